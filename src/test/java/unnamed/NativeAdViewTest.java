package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewTest {

    /**
     * A Sigmob native ad (stand-in SDK) in the app's native style: its image goes to the image loader, which the
     * start has set up (ImageLoader refuses to display before it is set up).
     */
    @Test
    public void aNativeAdsImageGoesThroughTheImageLoaderTheStartSetUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(6);
        item.setAdId("p1");
        AdLoader loader = new DefaultAdLoaderFactory().createLoader(activity, new WindAdsAdapter(), item,
                new AdListener3() {
                }, new PageState(), "feed");
        loader.startLoad();
        shadowOf(Looper.getMainLooper()).idle();

        AdCallback style = AdViewFactory.createAdViewForType(1, activity, new FrameLayout(activity), loader.nativeAdView, false);
        style.setNativeDate(loader.nativeAdView);
        assertEquals(View.VISIBLE, style.getImageView().getVisibility());
    }
}
