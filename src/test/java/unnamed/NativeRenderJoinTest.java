/*
 * Checks that a feed loader of ad type 4 and style 1, built by DefaultLoaderFactory over
 * MintegralStyleAdapter, draws its ad into its PageState's container when shown. The same
 * FrameLayout is the activity's content view and the page's container. After startLoad and an idle
 * of the main looper, show must add exactly one child. That child's tag under
 * R.id.tag_native_render must be a NativeAdView.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.talratra.guang.R;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeRenderJoinTest {

    /** A shown feed ad is drawn, in the style its position names (AdViewFactory style 1), into the page's container. */
    @Test
    public void aShownFeedAdIsDrawnIntoThePagesContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(4);
        item.setAdStyle(1);
        item.setAdId("945000004");
        FrameLayout container = new FrameLayout(activity);
        // Setting the container as the content view puts it in the activity's view hierarchy
        // before the ad is added to it.
        activity.setContentView(container);
        PageState page = new PageState();
        page.setContainer(container);
        AdLoader loader = new DefaultLoaderFactory().createLoader(activity, new MintegralStyleAdapter(), item,
                new AdListener3() {}, page, "feed");
        loader.startLoad();
        // Idling runs what startLoad posted to the main looper, so the loader has finished loading
        // before show is called.
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity);

        assertEquals(1, container.getChildCount());
        // The tag under R.id.tag_native_render is how the test tells that the added child was
        // rendered from a NativeAdView, not some other view.
        assertTrue(container.getChildAt(0).getTag(R.id.tag_native_render) instanceof NativeAdView);
    }
}
