/*
 * Checks that KsSplashAdProvider passes an SDK show error on to its AdListener4. The test puts a
 * hand-written KsSplashScreenAd into the provider's private splashAd field. That ad's getView
 * captures the interaction listener the provider passes in. After showAd, calling onAdShowError on
 * the captured listener must lead to exactly one onError call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KsSplashAdProviderTest {

    private int errors;
    /**
     * Set by the fake ad's getView during showAd; it stays null until then.
     */
    private KsSplashScreenAd.SplashScreenAdInteractionListener sdkListener;

    /** A Kuaishou splash ad that fails to show tells the listener of the failure, so the splash page can go on. */
    @Test
    public void aSplashShowErrorReachesTheListener() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("ks-splash");
        PageState page = new PageState();
        page.setContainer(new FrameLayout(activity));
        KsSplashAdProvider ad = new KsSplashAdProvider(activity, new KsAdProvider(), item, new AdListener4() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                errors++;
            }
        }, page, "pos-splash");
        Field splashAd = KsSplashAdProvider.class.getDeclaredField("splashAd");
        splashAd.setAccessible(true);
        // Sets the provider's ad directly, so showAd uses this object without any load.
        splashAd.set(ad, new KsSplashScreenAd() {
            @Override public Map<String, Object> getMediaExtraInfo() {
                return null;
            }

            @Override public View getView(Context context, SplashScreenAdInteractionListener listener) {
                sdkListener = listener;
                // Returns no view, since the test only needs the listener.
                return null;
            }
        });
        ad.showAd(activity);

        // The code 4001 and the message are arbitrary; only the number of errors is checked.
        sdkListener.onAdShowError(4001, "show error");

        assertEquals(1, errors);
    }
}
