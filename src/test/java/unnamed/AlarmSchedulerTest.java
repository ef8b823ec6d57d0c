/*
 * Checks AlarmScheduler's life cycle: scheduling registers an alarm with AlarmManager and an
 * entry, a broadcast with the scheduler's action and the alarm's id runs the callback and removes
 * the entry, cancel removes both, and a null callback is refused.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AlarmSchedulerTest {

    /** The service name is a hidden string (""): this context answers it with the alarm service. */
    private static Context context() {
        Context base = RuntimeEnvironment.getApplication();
        // The wrapper redirects one service name to the alarm service and passes every other name
        // to the base context.
        return new ContextWrapper(base) {
            @Override
            public Object getSystemService(String name) {
                return "".equals(name) ? base.getSystemService(Context.ALARM_SERVICE) : super.getSystemService(name);
            }
        };
    }

    @Test
    public void oneShotAlarmIsSetFiresOnceThroughItsReceiverAndCanBeCancelled() {
        Context ctx = context();
        // ALARM_SERVICE is not redirected, so this is the real alarm manager that the scheduler's
        // alarms reach.
        AlarmManager alarms = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        AlarmScheduler scheduler = new AlarmScheduler(ctx, "unnamed.test.ALARM");
        List<Integer> fired = new ArrayList<>();
        // One minute ahead keeps the alarm from being due at once; it fires only through the
        // broadcast sent below.
        long at = System.currentTimeMillis() + 60_000;

        scheduler.scheduleAlarm(7, at, true, fired::add);
        assertTrue(scheduler.hasEntry(7));
        // One scheduled alarm shows scheduleAlarm handed the time to AlarmManager, not just to its
        // own table.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        // the extra's name is the same hidden string
        ctx.sendBroadcast(new Intent("unnamed.test.ALARM").putExtra("", 7));
        // The receiver runs on the main looper, so it is drained before the fired list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(7), fired);
        // After firing, entry 7 is gone, so the same id could be scheduled again.
        assertFalse(scheduler.hasEntry(7));

        scheduler.scheduleAlarm(8, at, false, fired::add);
        // The count is 2 because the broadcast was sent by hand, so alarm 7 is still listed by the
        // alarm manager.
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        scheduler.cancel(8);
        assertFalse(scheduler.hasEntry(8));
        // Back to 1 shows cancel removed alarm 8 from the alarm manager as well as from the
        // scheduler's table.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        // A null callback is rejected with IllegalArgumentException when the alarm is scheduled.
        assertThrows(IllegalArgumentException.class, () -> scheduler.scheduleAlarm(9, at, true, null));
    }
}
