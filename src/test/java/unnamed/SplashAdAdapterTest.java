/*
 * Feeds a show error into a Sigmob splash adapter and checks that the app's `AdListener4` sees it.
 * The test builds the adapter and calls `finishLose`. It then follows two private fields through
 * reflection: the adapter's `WindSplashAD`, and that SDK object's listener. Finally it calls
 * `onSplashAdShowError` on the listener directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.WindAdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAdAdapterTest {

    /**
     * Each `onError` adds one; exactly one is expected.
     */
    private int errors;

    /** A Sigmob splash ad that fails to show tells the listener of the failure, so the splash page can go on. */
    @Test
    public void aSplashShowErrorReachesTheListener() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("sigmob-splash");
        SplashAdAdapter ad = new SplashAdAdapter(activity, new WindAdsAdapter(), item, new AdListener4() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                errors++;
            }
        }, new PageState(), "pos-splash");
        ad.finishLose();
        // The first reflection hop reads the adapter's private `splashAd` field, which holds the
        // SDK splash object.
        Field splashAd = SplashAdAdapter.class.getDeclaredField("splashAd");
        splashAd.setAccessible(true);
        // The second hop reads the `listener` field declared in the SDK's own `WindSplashAD`
        // class, which is where the adapter's callback was registered.
        Field sdkListener = WindSplashAD.class.getDeclaredField("listener");
        sdkListener.setAccessible(true);

        ((WindSplashADListener) sdkListener.get(splashAd.get(ad))).onSplashAdShowError(new WindAdError(600, "show error"), "sigmob-splash");

        // One error means the SDK failure was forwarded once and not dropped.
        assertEquals(1, errors);
    }
}
