package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLoadScheduler2Test {

    /**
     * A start asked for while the channels' load still runs (here with no source id, as the scheduler's own
     * follow-up message sends it) is kept for when that load ends.
     */
    @Test
    public void aStartWhileALoadRunsIsKeptForAFollowUpLoad() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        AdLoadScheduler2 scheduler = new AdLoadScheduler2(null);
        Vector<AdEntry> channels = new Vector<>();
        channels.add(new AdEntry());
        scheduler.setChannelList(channels);
        // the running load walks the channel list, and waits for it here
        synchronized (channels) {
            scheduler.startLoad(null, -1);
            scheduler.startLoad(null, -1);
            assertTrue(scheduler.retryPending.get());
        }
    }
}
