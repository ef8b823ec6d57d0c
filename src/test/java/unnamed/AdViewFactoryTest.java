/*
 * Checks the native feed path: DefaultLoaderFactory builds a loader for a type-4 item, whose load
 * fills nativeAdView; AdViewFactory then makes a style view for that ad, binds it, and the test
 * puts its root in a container, reads the bound description and clicks the style's button,
 * expecting the listener to see the load and then the click.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdViewFactoryTest {

    /**
     * A CSJ feed ad (the factory's loader for ad type 4, stand-in SDK) renders through the style the factory
     * picks into the app's container: its texts are bound and a click on the style's button reaches the listener.
     */
    @Test
    public void aLoadedNativeAdRendersThroughItsStyleIntoTheAppsContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // Ad type 4 selects the feed loader that produces a native ad view.
        item.setAdType(4);
        item.setAdId("945000004");
        List<String> events = new ArrayList<>();
        AdListener3 listener = new AdListener3() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }
        };
        AdLoader loader = new DefaultLoaderFactory().createLoader(activity, new MintegralStyleAdapter(), item, listener,
                new PageState(), "feed");
        loader.startLoad();
        // Load callbacks are posted to the main looper, so it is drained before nativeAdView is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // nativeAdView is only filled once the load has finished; the style calls below need it.
        assertNotNull(loader.nativeAdView);

        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // Style 1 is requested with the loaded ad; the trailing false is passed as is.
        AdCallback style = AdViewFactory.createAdViewForType(1, activity, container, loader.nativeAdView, false);
        // Binding is a separate step from creation; without it the description view would not hold
        // the ad's text.
        style.setNativeDate(loader.nativeAdView);
        // The test adds the root itself, so the parent check below shows the root was not already
        // attached elsewhere.
        container.addView(style.getRootContainer());

        assertSame(container, style.getRootContainer().getParent());
        assertEquals("CSJ ad (stand-in)", style.getDescriptionView().getText().toString());
        // The click goes through the style's button, proving the style wires its button to the
        // ad's click handling.
        style.getButtonView().performClick();
        // The click callback is posted as well, so the looper is drained again before the event
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "clicked"), events);
    }
}
