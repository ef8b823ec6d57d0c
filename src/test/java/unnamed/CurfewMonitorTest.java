/*
 * Checks CurfewMonitor. Of the hours tried, isCurfewHour accepts only 20. Starting an update from
 * a GameLoginController leaves a blocking dialog showing once the main looper runs.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CurfewMonitorTest {

    @Test
    public void theCurfewHourIsEightPm() {
        assertTrue(CurfewMonitor.isCurfewHour(20));
        assertFalse(CurfewMonitor.isCurfewHour(19));
        assertFalse(CurfewMonitor.isCurfewHour(21));
    }

    /** Once signed in, the curfew check runs at once and blocks a player who has no play time left. */
    @Test
    public void signedInWithoutPlayTimeLeftTheBlockingDialogComesUp() {
        // An activity is created and resumed before the check starts; the dialog shown later is
        // found through ShadowDialog.
        Robolectric.buildActivity(Activity.class).setup();
        GameLoginController host = new GameLoginController();
        UpdateManager.getInstance().startUpdate(host);
        // Idling the main looper runs any posted work before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(host.isAnyDialogShowing());
    }
}
