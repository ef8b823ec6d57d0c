/*
 * Starts the update check with a dialog host that counts `showConfirmDialog` calls. The test then
 * advances the main looper clock by two hours. With the login state at 0, no confirm dialog may
 * appear.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.pack.dialog.BaseAntiDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UsageCheckerTest {

    private int timeUp;

    /**
     * Only `showConfirmDialog` records anything. The other dialog methods do nothing, and
     * `getErrorDialog` returns null.
     */
    private final DialogHost host = new DialogHost() {
        @Override
        public void showConfirmDialog() {
            timeUp++;
        }

        @Override
        public void showRetryDialog() {
        }

        @Override
        public BaseAntiDialog getErrorDialog() {
            return null;
        }

        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void showTipDialog() {
        }
    };

    /** The guest cut-off counts guests only: with no guest session the check stops without cutting off. */
    @Test
    public void theCutOffCountsGuestsOnly() {
        // The test requires login state 0 before the check starts.
        assertEquals(0, ActivityTracker.getInstance().getLoginState());
        UpdateManager.getInstance().startUpdate(host);
        // `idleFor` moves the looper clock forward two hours and runs every delayed post due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        assertEquals(0, timeUp);
    }
}
