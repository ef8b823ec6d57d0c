package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseRewardVideoAdSourceTest {

    private int closing;
    private int closed;

    /** Closing a shown reward video tells the listener it is closing, then closed: each once. */
    @Test
    public void closingTheRewardVideoReportsItClosedOnce() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(6);
        item.setAdId("gdt-reward");
        PageState page = new PageState();
        page.setContainer(new FrameLayout(activity));
        BaseRewardVideoAdSource ad = new BaseRewardVideoAdSource(activity, new GdtSdkAdapter(), item, new AdListener3() {
            @Override public void onAdClosing() {
                closing++;
            }

            @Override public void onAdClosed() {
                closed++;
            }
        }, page, "pos-reward");
        ad.finishLose();
        Field sdkListener = BaseRewardVideoAdSource.getRewardAd(ad).getClass().getDeclaredField("listener");
        sdkListener.setAccessible(true);

        ((RewardVideoADListener) sdkListener.get(BaseRewardVideoAdSource.getRewardAd(ad))).onADClose();

        assertEquals(1, closing);
        assertEquals(1, closed);
    }
}
