/*
 * Checks that InterstitialAdAdapter turns one SDK close into exactly one onAdClosing and one
 * onAdClosed. The test builds the adapter with a GdtSdkAdapter and a page that holds a container.
 * It reaches the SDK ad in the adapter's private field "ad", and that ad's private listener, by
 * reflection. It then calls onADClosed on the listener as the SDK would.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdAdapterTest {

    /**
     * Incremented by the adapter listener's two close callbacks; each must end at 1.
     */
    private int closing;
    private int closed;

    /** Closing a shown GDT interstitial tells the listener it is closing, then closed: each once. */
    @Test
    public void closingTheInterstitialReportsItClosedOnce() throws Exception {
        // Swallows uncaught exceptions from other threads so they do not end the test run.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("gdt-interstitial");
        PageState page = new PageState();
        page.setContainer(new FrameLayout(activity));
        InterstitialAdAdapter ad = new InterstitialAdAdapter(activity, new GdtSdkAdapter(), item, new AdListener3() {
            @Override public void onAdClosing() {
                closing++;
            }

            @Override public void onAdClosed() {
                closed++;
            }
        }, page, "pos-interstitial");
        ad.finishLose();
        Field sdkAd = InterstitialAdAdapter.class.getDeclaredField("ad");
        sdkAd.setAccessible(true);
        Field sdkListener = UnifiedInterstitialAD.class.getDeclaredField("listener");
        sdkListener.setAccessible(true);

        ((UnifiedInterstitialADListener) sdkListener.get(sdkAd.get(ad))).onADClosed();

        // One SDK close must not be counted twice by either callback.
        assertEquals(1, closing);
        assertEquals(1, closed);
    }
}
