/*
 * Checks that AdLoaderFactory builds a NativeAdLoader for ad type 11 through GdtSdkAdapter, and
 * that show(activity) fires onAdImpression by itself once loading has finished. The listener
 * records events in the order they arrive. The main looper is idled after startLoad and again
 * after show so that posted callbacks have run. The list must then hold exactly "loaded" followed
 * by "shown".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {

    /** A GDT native ad shown in an activity reports the show itself, before any view of it is drawn. */
    @Test
    public void aNativeAdShownInAnActivityReportsTheShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // Type 11 is the value for which the factory is required to return a NativeAdLoader, as
        // the instanceof assertion below checks.
        item.setAdType(11);
        item.setAdId("8000000000000011");
        List<String> events = new ArrayList<>();
        AdListener3 listener = new AdListener3() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdImpression() {
                events.add("shown");
            }
        };

        // The PageState has no container, so the impression has to be reported without the ad
        // being drawn anywhere.
        AdLoader loader = new AdLoaderFactory().createLoader(activity, new GdtSdkAdapter(), item, listener, new PageState(), "feed");
        assertTrue(loader instanceof NativeAdLoader);
        loader.startLoad();
        shadowOf(Looper.getMainLooper()).idle();
        // show is called only after idling, so onAdLoaded has already been recorded and the
        // impression lands second.
        loader.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("loaded", "shown"), events);
    }
}
