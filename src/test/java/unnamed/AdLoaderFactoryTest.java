/*
 * Checks the splash path end to end: AdLoaderFactory builds a SplashAdWrapper for a type-8 item
 * with a GdtSdkAdapter, the loader is started and then shown, and the listener must see load
 * before impression while the ad's view lands in the page's container.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderFactoryTest {

    @Test
    public void theGdtFactoryMakesASplashLoaderThatLoadsAndShowsTheAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container is attached to the activity so the shown ad has a live view tree to join.
        activity.setContentView(container);
        PageState pageState = new PageState();
        // The page state carries the container; show places the ad into this view.
        pageState.setContainer(container);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // Ad type 8 is the type the instanceof check below expects to map to SplashAdWrapper.
        item.setAdType(8);
        item.setAdId("8000000000000001");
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

        AdLoader loader = new AdLoaderFactory().createLoader(activity, new GdtSdkAdapter(), item, listener, pageState, "splash");
        assertTrue(loader instanceof SplashAdWrapper);
        loader.startLoad();
        // The main looper is drained after each of load and show because each step's callbacks are
        // posted to it.
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // Order matters: show must follow a finished load, so "shown" before "loaded" would fail.
        assertEquals(List.of("loaded", "shown"), events);
        // Exactly one child means the splash view was added once, not duplicated by the show.
        assertEquals(1, container.getChildCount());
    }
}
