package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdImplTest {

    /** The Baidu rewarded-video loader reports its ad as a rewarded video. */
    @Test
    public void theAdInfoOfABaiduRewardVideoLoaderNamesRewardVideo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(5);
        item.setAdId("7000001");
        RewardVideoAdImpl loader = new RewardVideoAdImpl(activity, new AdSdkInitializer(), item, new AdListener3() {
        }, new PageState(), "reward");

        assertEquals(AdSourceType.REWARD_VIDEO, loader.getAdInfo().getSourceType());
    }
}
