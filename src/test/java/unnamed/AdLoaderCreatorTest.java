/*
 * Checks that AdLoaderCreator turns a KsAdProvider and a type-1 position item into a
 * RewardVideoAdWrapper, and that starting it reports onAdLoaded once the main looper has run.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderCreatorTest {

    @Test
    public void theKuaishouFactoryMakesARewardVideoLoaderThatLoadsFromTheSdk() {
        Application app = RuntimeEnvironment.getApplication();
        KsAdProvider source = new KsAdProvider();
        // The provider must be initialised before createLoader, since the loader it yields loads
        // through that provider.
        source.init(app, new AdConfig6.Builder().setPlatform("1").build());
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // Ad type 1 is the type that the instanceof check below expects to map to
        // RewardVideoAdWrapper.
        item.setAdType(1);
        item.setAdId("123");
        // A one-element array lets the anonymous listener record the call, because a captured
        // local cannot be reassigned.
        boolean[] loaded = {false};
        AdLoader loader = new AdLoaderCreator().createLoader(app, source, item, new AdListener3() {
            @Override
            public void onAdLoaded() {
                loaded[0] = true;
            }
        }, new PageState(), "1");

        assertTrue(loader instanceof RewardVideoAdWrapper);
        loader.startLoad();
        // Load results are posted to the main looper, so it is drained before the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loaded[0]);
    }
}
