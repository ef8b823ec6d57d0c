package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DurationReporterTest {

    private static long totalSeconds() throws Exception {
        Field field = DurationReporter.class.getDeclaredField("totalSeconds");
        field.setAccessible(true);
        return field.getLong(DurationReporter.getInstance());
    }

    /**
     * AppForegroundMonitor calls checkpoint() when the app comes to the foreground and stop() when it goes
     * to the background: in between the seconds are added up (a tick each minute), after stop() nothing.
     */
    @Test
    public void foregroundTimeIsSummedUntilTheAppGoesToTheBackground() throws Exception {
        DurationReporter reporter = DurationReporter.getInstance();
        long before = totalSeconds();
        reporter.checkpoint();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(before + 60, totalSeconds());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        reporter.stop();
        assertEquals(before + 90, totalSeconds());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals(before + 90, totalSeconds());
        // back in the foreground the count goes on from there
        reporter.checkpoint();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(before + 150, totalSeconds());
    }
}
