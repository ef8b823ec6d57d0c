/*
 * Schedules a repeating counter and cancels it at once. After ten idled seconds on the main
 * looper, the count is still 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class RepeatingTaskTest {

    /** A task cancelled right after it was scheduled never runs. */
    @Test
    public void aTaskCancelledRightAfterSchedulingNeverRuns() {
        // Initialises CommonHelper with the test application before RepeatingTask is used.
        CommonHelper.init(RuntimeEnvironment.getApplication());
        AtomicInteger runs = new AtomicInteger();
        RepeatingTask repeating = new RepeatingTask();

        repeating.schedule(runs::incrementAndGet, 1000, 1000);
        repeating.cancel();
        // Ten seconds of idling gives any run left queued by schedule the time to fire. A count of
        // 0 shows cancel removed it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, runs.get());
    }
}
