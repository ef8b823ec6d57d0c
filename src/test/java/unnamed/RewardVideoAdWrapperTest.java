/*
 * Injects a KsRewardVideoAd into RewardVideoAdWrapper through setRewardVideoAd. The injected ad
 * records the listener the wrapper registers and plays nothing when shown. Dismissing the page
 * through that listener, without a verified reward first, must leave the reward count at 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdWrapperTest {

    private int rewards;
    /**
     * Filled when the wrapper registers its listener on the injected ad.
     */
    private KsRewardVideoAd.RewardAdInteractionListener sdkListener;

    /** Closing a Kuaishou reward video the SDK has not verified gives the user no reward. */
    @Test
    public void dismissingAnUnverifiedKuaishouRewardVideoGivesNoReward() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("ks-reward");
        RewardVideoAdWrapper ad = new RewardVideoAdWrapper(activity, new KsAdProvider(), item, new AdListener3() {
            @Override
            public void onRewardFinish() {
                rewards++;
            }
        }, new PageState(), "pos-reward");
        // Replaces the ad the wrapper would otherwise hold, so showing needs no network load.
        RewardVideoAdWrapper.setRewardVideoAd(ad, new KsRewardVideoAd() {
            @Override public Map<String, Object> getMediaExtraInfo() {
                return null;
            }

            @Override public boolean isAdEnable() {
                // Reports the ad as usable, so showAd goes ahead with it.
                return true;
            }

            @Override public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
                sdkListener = listener;
            }

            // Shows nothing, so the only SDK events are the ones the test calls itself.
            @Override public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
            }
        });
        // The call at the next step needs showAd to have registered the listener. Otherwise
        // sdkListener is still null.
        ad.showAd(activity);

        // No reward verification came first, so this is the unverified close.
        sdkListener.onPageDismiss();

        assertEquals(0, rewards);
    }
}
