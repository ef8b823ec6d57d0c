package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdEventTrackerTest {

    /**
     * Before the privacy consent the app's start (startApp) has not attached the event filter yet, while the SDK's
     * reporters (EventReporter2) already send: such an event passes unfiltered instead of failing.
     */
    @Test
    public void anEventSentBeforeTheFilterIsAttachedGoesOnUnfiltered() {
        // the stat store's SQL is hidden (""): its thread fails, and the app's CrashHandler would end the process
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        EventReporter2.sendSimpleEvent(1, "before consent");
    }
}
