/*
 * Checks how BaseRewardVideoAdSource turns events from the GDT reward-video SDK listener into
 * AdListener3 calls. gdtRewardVideo builds the source for an ad type 6 item on a fresh activity.
 * sdkListenerOf pulls the SDK listener out of the source's reward ad by reflection, so each test
 * can fire SDK events directly without loading a real ad. The counters are instance fields, and
 * JUnit makes a new instance for each test, so every test starts from zero.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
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
    private int failures;
    private int finishes;

    /** Closing a shown reward video tells the listener it is closing, then closed: each once. */
    @Test
    public void closingTheRewardVideoReportsItClosedOnce() throws Exception {
        BaseRewardVideoAdSource ad = gdtRewardVideo(new AdListener3() {
            @Override public void onAdClosing() {
                closing++;
            }

            @Override public void onAdClosed() {
                closed++;
            }
        });

        sdkListenerOf(ad).onADClose();

        assertEquals(1, closing);
        assertEquals(1, closed);
    }

    /** An error while a loaded GDT reward video plays reaches a plain listener as a failure, not as a finished video. */
    @Test
    public void anErrorOfALoadedRewardVideoIsAFailureForAPlainListener() throws Exception {
        BaseRewardVideoAdSource ad = gdtRewardVideo(new AdListener3() {
            @Override public void onAdFailedInternal() {
                failures++;
            }

            @Override public void onVideoFinish() {
                finishes++;
            }
        });
        // Marking the source loaded puts the error in the case where a loaded ad plays, not in the
        // load-failure case.
        BaseRewardVideoAdSource.setLoaded(ad, true);

        sdkListenerOf(ad).onError(new AdError(5002, "play error"));

        assertEquals(1, failures);
        assertEquals(0, finishes);
    }

    private static BaseRewardVideoAdSource gdtRewardVideo(AdListener3 listener) {
        // Any exception thrown on another thread during setup is swallowed so it cannot end the
        // test run.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(6);
        item.setAdId("gdt-reward");
        PageState page = new PageState();
        page.setContainer(new FrameLayout(activity));
        BaseRewardVideoAdSource ad = new BaseRewardVideoAdSource(activity, new GdtSdkAdapter(), item, listener, page, "pos-reward");
        ad.finishLose();
        return ad;
    }

    private static RewardVideoADListener sdkListenerOf(BaseRewardVideoAdSource ad) throws Exception {
        // The field named listener is looked up on the runtime class of the reward ad object.
        // getDeclaredField does not search superclasses, so that class itself must declare the
        // field.
        Field sdkListener = BaseRewardVideoAdSource.getRewardAd(ad).getClass().getDeclaredField("listener");
        sdkListener.setAccessible(true);
        return (RewardVideoADListener) sdkListener.get(BaseRewardVideoAdSource.getRewardAd(ad));
    }
}
