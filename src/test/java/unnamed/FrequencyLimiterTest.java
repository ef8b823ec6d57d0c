package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FrequencyLimiterTest {

    @Test
    public void requestsBeyondTheLimitInTheWindowAreRefused() {
        // the global config's freqTime / freqAdIdCeil (AdConfigManager passes them on like this): 2 requests per 60 s
        TimedServiceCalls.timedBatch(60, 2, 0, null);
        TimedServiceCalls.timedUpdate("ad1", "csj", "");
        assertEquals(0, TimedServiceCalls.timedQueryInt("ad1", "", "", false, false));
        // the first request ends and counts in the window; a second one is running
        TimedServiceCalls.timedSet("ad1", "csj", "", 0, "");
        TimedServiceCalls.timedUpdate("ad2", "csj", "");
        assertEquals(6, TimedServiceCalls.timedQueryInt("ad3", "", "", false, false));
    }

    @Test
    public void anAdAlreadyShownTodayOnALimitedSlotIsRefusedAtTheConfiguredRate() {
        TimedServiceCalls.timedBatch(0, 0, 100, Collections.singletonList("slot"));
        assertEquals(0, TimedServiceCalls.timedQueryInt("ad1", "", "slot", false, false));
        // an impression (event 20001) of ad1
        TimedServiceCalls.timedSet("show", "ad1", "", 20001, "");
        assertEquals(5, TimedServiceCalls.timedQueryInt("ad1", "", "slot", false, false));
        assertEquals(0, TimedServiceCalls.timedQueryInt("ad1", "", "other", false, false));
        assertEquals(0, TimedServiceCalls.timedQueryInt("ad1", "", "slot", true, false));
    }
}
