/*
 * Runs the privacy-policy check on a fresh activity with a splash holder that records the status
 * it receives and whether it completed. The check shows an alert dialog. Until the positive button
 * is pressed the splash waits; after the click it gets status 1 and completes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyManagerTest {

    /**
     * Starts at -1, so a 0 after the check shows setStatus was really called rather than left at a
     * default.
     */
    private int status = -1;
    private boolean completed;

    private final AdHolder splash = new AdHolder() {
        @Override
        public void setStatus(int s) {
            status = s;
        }

        @Override
        public void complete() {
            completed = true;
        }
    };

    /**
     * Idling after the check lets the dialog show, so ShadowAlertDialog can hand back the latest
     * one.
     */
    private AlertDialog check() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrivacyPolicyManager.getInstance().checkPrivacyPolicy(activity, splash);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theScreenWaitsUntilTheUserAgrees() {
        AlertDialog dialog = check();
        // Status 0 with no completion is the waiting state while the dialog is open.
        assertEquals(0, status);
        assertFalse(completed);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, status);
        assertTrue(completed);
        // The manager is a shared instance, so this flag stays as set here for any later test in
        // the same run.
        assertTrue(PrivacyPolicyManager.getInstance().isLoggedOut());
    }
}
