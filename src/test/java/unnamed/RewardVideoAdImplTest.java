/*
 * Builds RewardVideoAdImpl for ad type 5 on a fresh activity. One test reads the source type from
 * its ad info. The other loads the ad, pulls the SDK's private callback out of the RewardVideoAd
 * by reflection, and fires a verified reward through it. The rewards field counts calls to
 * onRewardFinish.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdImplTest {

    /**
     * Counts onRewardFinish calls. JUnit makes a new instance per test, so it starts at 0.
     */
    private int rewards;

    /** The Baidu rewarded-video loader reports its ad as a rewarded video. */
    @Test
    public void theAdInfoOfABaiduRewardVideoLoaderNamesRewardVideo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(5);
        item.setAdId("7000001");
        // The listener overrides nothing here, since only the source type is checked.
        RewardVideoAdImpl loader = new RewardVideoAdImpl(activity, new AdSdkInitializer(), item, new AdListener3() {
        }, new PageState(), "reward");

        assertEquals(AdSourceType.REWARD_VIDEO, loader.getAdInfo().getSourceType());
    }

    /** A Baidu rewarded video whose reward the SDK verifies gives the user the reward. */
    @Test
    public void aVerifiedBaiduRewardReachesTheListener() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(5);
        item.setAdId("7000001");
        RewardVideoAdImpl loader = new RewardVideoAdImpl(activity, new AdSdkInitializer(), item, new AdListener3() {
            @Override
            public void onRewardFinish() {
                rewards++;
            }
        }, new PageState(), "reward");
        // Loading creates the SDK's RewardVideoAd, so getRewardVideoAd has an object to read.
        loader.loadAd();
        // The SDK keeps its callback in a private field named listener. setAccessible lets the
        // test call it as the SDK would.
        Field sdkListener = RewardVideoAd.class.getDeclaredField("listener");
        sdkListener.setAccessible(true);

        ((RewardVideoAd.RewardVideoAdListener) sdkListener.get(RewardVideoAdImpl.getRewardVideoAd(loader))).onRewardVerify(true);

        // Exactly 1: a verified reward reaches onRewardFinish once, not zero times or twice.
        assertEquals(1, rewards);
    }
}
