/*
 * Feeds a load error into a Sigmob native adapter and checks that the failure moves down the
 * loader chain. A counting `AdLoader` is linked as the next loader. The test reaches the SDK's
 * load listener through two reflection hops and calls `onAdError` on it. Afterwards the adapter
 * must be marked failed, and the next loader's `startLoad` must have run exactly once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeUnifiedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindNativeAdAdapterTest {

    /**
     * Counts calls to the next loader's `startLoad`; it starts at 0 for each test instance.
     */
    private int nextStarts;

    /** A Sigmob native ad that fails to load marks its loader failed and hands on to the next source. */
    @Test
    public void aFailedNativeLoadFailsAndStartsTheNextSource() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("sigmob-native");
        WindNativeAdAdapter ad = new WindNativeAdAdapter(activity, new WindAdsAdapter(), item, new AdListener3() {
        }, new PageState(), "pos-native");
        // The next loader is an anonymous `AdLoader` with null arguments; only its `startLoad` is
        // overridden, and it just counts.
        ad.setNext(new AdLoader(activity, null, null, null, null, "next") {
            @Override
            public void startLoad() {
                nextStarts++;
            }
        });
        ad.finishLose();
        // The first hop reads the private `unifiedAd` field; the second reads the `listener` field
        // of the SDK's `WindNativeUnifiedAd`.
        Field unifiedAd = WindNativeAdAdapter.class.getDeclaredField("unifiedAd");
        unifiedAd.setAccessible(true);
        Field sdkListener = WindNativeUnifiedAd.class.getDeclaredField("listener");
        sdkListener.setAccessible(true);

        ((WindNativeUnifiedAd.WindNativeAdLoadListener) sdkListener.get(unifiedAd.get(ad))).onAdError(new WindAdError(500, "no ad"), "sigmob-native");

        // After the error, the adapter must report itself failed.
        assertTrue(ad.isLoadFailed());
        // A count of 1 shows the chain handed on exactly once.
        assertEquals(1, nextStarts);
    }
}
