/*
 * Robolectric test that follows the real start path. The manifest's launch intent opens
 * SplashScreen, the splash starts the permission screen, a refusal there sends the app to
 * MainActivity, and then the main window and the SDK settings are checked. Each step reads the
 * next started activity from Robolectric's record. That read consumes the entry, so the assertions
 * only hold in this order.
 */
package com.syvetor.jieya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import com.syvetor.jieya.permission.JYCheckPermissionActivity;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppBootstrap;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsFromTheManifestAndReachesTheMainScreenThroughTheBusinessHooks() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof JYApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // Runs the work posted to the main thread, so the splash's start-up steps have finished
        // before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        // onSplashActivityCreate made the status bar transparent; checkPermission asked for the permission screen
        assertEquals(Color.TRANSPARENT, splash.getWindow().getStatusBarColor());
        // getNextStartedActivity removes the intent it returns, so the next call yields the screen
        // started after this one.
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(JYCheckPermissionActivity.class.getName(), asked.getComponent().getClassName());

        // the user refuses there: the splash moves on to the main screen
        Robolectric.buildActivity(JYCheckPermissionActivity.class, asked).get().onStorageDenied();
        // Idling lets the splash react to the refusal, start MainActivity and finish, before the
        // next started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The main screen is built from the exact intent the splash started, so it sees the same
        // extras a real launch would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // setupMainActivityWindow painted the navigation bar white
        assertEquals(Color.WHITE, main.getWindow().getNavigationBarColor());
        // the SDK's settings open the main screen the start named (LaunchActivityHandler, ActionRouter)
        assertEquals(MainActivity.class, AppBootstrap.getSettings().getInnerBuy());
    }
}
