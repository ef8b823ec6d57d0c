package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdStatsTrackerTest {

    /** A loader without an ad source still counts for its ad type. */
    @Test
    public void aLoadWithoutAnAdSourceIsCountedForItsType() {
        // the hidden store and key names are all "": start from an empty store
        MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).clearAll();
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, null, null, null, "p") {
        };

        AdStatsTracker.getInstance().recordLoad(loader);

        assertEquals(1, AdStatsTracker.getInstance().getLoadCount(loader.getAdType()));
    }
}
