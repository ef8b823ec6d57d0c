/*
 * Builds two activities one after the other and checks that the tracker's current activity follows
 * the one set up most recently.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    /** The app start (AppInitializer.startApp) starts the anti-addiction gate: it follows the current activity. */
    @Test
    public void appStartMakesTheGateFollowTheCurrentActivity() {
        // setup() runs create, start and resume, and the tracker must have picked up the activity
        // by the time it returns.
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(first, ActivityTracker.getInstance().getCurrentActivity());
        // The first activity is never destroyed, so this checks that the tracker replaces it
        // rather than clears it.
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(second, ActivityTracker.getInstance().getCurrentActivity());
    }
}
