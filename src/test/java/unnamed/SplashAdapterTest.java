package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class SplashAdapterTest {

    @Test
    public void anOwnSplashPositionWithoutAnAdIdFailsAtOnceAndHandsOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PageState pageState = new PageState();
        pageState.setContainer(new FrameLayout(activity));
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(5);
        List<String> events = new ArrayList<>();
        AdListener3 listener = new AdListener3() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }
        };

        // the coordinator asks the standard (own-ad) factory first, as the chain does for each position
        AdLoader loader = AdLoadCoordinator.createAdLoader(activity, new AdSourceAdapter(""), item, listener, pageState, "splash");
        assertTrue(loader instanceof SplashAdapter);

        loader.startBidding();
        assertTrue(loader.isLoadFailed());
        assertEquals(List.of(), events);
    }

    @Test
    public void aRefusedBidRequestFailsTheOwnSplashLoader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PageState pageState = new PageState();
        pageState.setContainer(new FrameLayout(activity));
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(5);
        item.setAdId("9000000000000001");

        AdLoader loader = AdLoadCoordinator.createAdLoader(activity, new AdSourceAdapter(""), item, new AdListener3() {}, pageState, "splash");
        loader.startBidding();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(loader.isLoadFailed());
    }
}
