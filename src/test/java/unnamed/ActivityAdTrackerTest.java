package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityAdTrackerTest {

    /**
     * Registered on the app (JYSdkService.init), the tracker notes which rule's activity (named by a reward
     * video source before it shows its ad) was opened; removing the rule tells whether it was.
     */
    @Test
    public void ruleReportsWhetherItsActivityWasOpened() {
        ActivityAdTracker tracker = ActivityAdTracker.getInstance();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);
        tracker.putRule("reward", new ArrayList<>(List.of("Activity")));
        tracker.putRule("never", new ArrayList<>(List.of("NoSuchScreen")));

        Robolectric.buildActivity(Activity.class).create();
        assertTrue(tracker.removeRule("reward"));
        assertFalse(tracker.removeRule("reward"));
        assertFalse(tracker.removeRule("never"));
    }

    /** A touch that lands twice on the same spot of a wrapped ad screen counts as "still" (a scripted click). */
    @Test
    public void repeatedTouchOnTheSameSpotIsStill() {
        ActivityAdTracker tracker = ActivityAdTracker.getInstance();
        ProxyAdFrameLayout layout = new ProxyAdFrameLayout(RuntimeEnvironment.getApplication());
        layout.dispatchTouchEvent(touch(100f, 200f));
        assertFalse(tracker.isTouchStill());
        layout.dispatchTouchEvent(touch(100f, 200f));
        assertTrue(tracker.isTouchStill());
    }

    /** An id is seen once per group: the second time it is a duplicate. */
    @Test
    public void duplicateIdsAreFoundPerGroup() {
        ActivityAdTracker tracker = ActivityAdTracker.getInstance();
        assertFalse(tracker.checkDuplicate("ads", "a1"));
        assertTrue(tracker.checkDuplicate("ads", "a1"));
        assertFalse(tracker.checkDuplicate("other", "a1"));
        assertFalse(tracker.checkDuplicate("ads", ""));
    }

    private static MotionEvent touch(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    }
}
