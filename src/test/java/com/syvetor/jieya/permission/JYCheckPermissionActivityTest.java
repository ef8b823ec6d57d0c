/*
 * Drives the storage-permission screen under Robolectric through one callback that writes each
 * answer into a shared string, so the tests can check both the order and the number of rejections
 * and allowances. The first test denies storage and drains the main looper so the refusal is
 * stored. It then checks that a screen created afterwards finishes at once and reports a second
 * rejection. The second test calls the permission check directly and expects an allowed answer and
 * a finishing screen.
 */
package com.syvetor.jieya.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JYCheckPermissionActivityTest {

    /**
     * Collects one token per callback answer, in the order the answers arrive; JUnit makes a new
     * test instance for each test method, so each test starts with it empty.
     */
    private final StringBuilder answers = new StringBuilder();

    private final JYCheckPermissionActivity.PermissionCallback callback =
            new JYCheckPermissionActivity.PermissionCallback() {
                @Override
                public void onRejected() {
                    answers.append("rejected;");
                }

                @Override
                public void onAllowed() {
                    answers.append("allowed;");
                }
            };

    @Test
    public void remembersARefusal() {
        Application app = RuntimeEnvironment.getApplication();
        // The screen reads this static field, so it must be assigned before the screen is built.
        JYCheckPermissionActivity.mJYPermissionCallback = callback;
        // get() without create() returns the activity without running onCreate, so only the denial
        // call below answers the callback.
        JYCheckPermissionActivity screen = Robolectric.buildActivity(JYCheckPermissionActivity.class).get();
        screen.onStorageDenied();
        shadowOf(Looper.getMainLooper()).idle(); // the preferences write lands on the main thread
        assertEquals("rejected;", answers.toString());
        // The check now returns false because the refusal was remembered.
        assertFalse(JYCheckPermissionActivity.needRequestPermission(app));

        // opened again within the day, the screen answers at once with the remembered refusal
        JYCheckPermissionActivity again = Robolectric.buildActivity(JYCheckPermissionActivity.class).create().get();
        assertTrue(again.isFinishing());
        // Two tokens: one from the denial, one from the reopened screen's create().
        assertEquals("rejected;rejected;", answers.toString());
    }

    @Test
    public void grantedPermissionsAnswerAllowed() {
        JYCheckPermissionActivity.mJYPermissionCallback = callback;
        JYCheckPermissionActivity screen = Robolectric.buildActivity(JYCheckPermissionActivity.class).get();
        screen.checkStorageNeedPermission();
        assertEquals("allowed;", answers.toString());
        assertTrue(screen.isFinishing());
    }
}
