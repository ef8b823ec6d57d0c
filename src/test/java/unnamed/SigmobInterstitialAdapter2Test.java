/*
 * Drives the close callback of a Sigmob interstitial adapter without the SDK showing anything. The
 * test builds the adapter with a listener that counts `onAdClosing` and `onAdClosed`. It then
 * reads the SDK listener the adapter keeps in its private `adListener` field through reflection
 * and calls its close method directly. Counts of exactly one rule out both a missing report and a
 * repeated one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SigmobInterstitialAdapter2Test {

    /**
     * These counters start at 0 for each test instance; each listener callback adds one.
     */
    private int closing;
    private int closed;

    /** Closing a shown Sigmob interstitial tells the listener it is closing, then closed: each once. */
    @Test
    public void closingTheInterstitialReportsItClosedOnce() throws Exception {
        // Exceptions that reach the default handler on any thread are swallowed from here on, so
        // stray SDK background errors cannot break the run.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("sigmob-interstitial");
        PageState page = new PageState();
        page.setContainer(new FrameLayout(activity));
        // The adapter takes the activity, a `WindAdsAdapter` source, the config item with the ad
        // id, the counting listener, a page state with a container, and a position name.
        SigmobInterstitialAdapter2 ad = new SigmobInterstitialAdapter2(activity, new WindAdsAdapter(), item, new AdListener3() {
            @Override public void onAdClosing() {
                closing++;
            }

            @Override public void onAdClosed() {
                closed++;
            }
        }, page, "pos-interstitial");
        // `finishLose` runs on the adapter before the test takes over its SDK listener.
        ad.finishLose();
        // `adListener` is private, so reflection is the only way to reach the
        // `WindNewInterstitialAdListener` that the adapter hands to the SDK.
        Field sdkListener = SigmobInterstitialAdapter2.class.getDeclaredField("adListener");
        sdkListener.setAccessible(true);

        ((WindNewInterstitialAdListener) sdkListener.get(ad)).onInterstitialAdClosed("sigmob-interstitial");

        // A value of 1 rather than 0 or 2 shows the close path reported closing and closed exactly
        // once each.
        assertEquals(1, closing);
        assertEquals(1, closed);
    }
}
