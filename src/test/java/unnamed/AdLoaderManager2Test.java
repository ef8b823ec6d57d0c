package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderManager2Test {

    /** A pooled-ad load that breaks off part-way does not leave the manager busy: the next load goes through the pool again. */
    @Test
    public void aLoadThatBreaksOffDoesNotRefuseTheLoadsAfterIt() {
        Application app = RuntimeEnvironment.getApplication();
        // the source config lets source "gdt" load for position type 1 (its hidden store and key are "")
        MmkvHelper.getMmkv("").encode("", "{\"adReqFreqConfigDto\":{\"adReqRepeatNotShowConfigList\":"
                + "[{\"platform\":\"gdt\",\"adPositionTypeList\":[1]}]}}");
        // a loaded, pooled loader without an ad source: looking at it throws
        AdLoader sourceless = new AdLoader(app, null, null, null, null, "20001") {
        };
        sourceless.startLoad();
        sourceless.onAdLoaded();
        AdLoaderPool.getConfig().putLoader("3", sourceless);

        int reachedPool = 0;
        for (int i = 0; i < 2; i++) {
            try {
                AdLoaderManager2.loadAds(app, "gdt", "scene1", "session1", 1, false);
            } catch (NullPointerException e) {
                reachedPool++;
            }
        }
        assertEquals(2, reachedPool);
    }

    /** Before any ad source config is kept, a source counts as not limited instead of crashing the waterfall. */
    @Test
    public void aSourceIsNotLimitedWhileNoSourceConfigIsKept() {
        MmkvHelper.getMmkv("").removeValueForKey("");
        assertFalse(AdLoaderManager2.isSourceEnabled("gdt", 1, false));
    }
}
