/*
 * Checks that DefaultLoaderFactory.createLoader, given an ad type 2 item, returns a
 * RewardVideoAdProvider. Its load, show and close reach the AdListener3 as loaded, shown and
 * closed, in that order. The events list keeps callbacks in arrival order. The main looper is
 * idled after startLoad and again after show, so posted work runs before the next step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultLoaderFactoryTest {

    @Test
    public void aCsjRewardVideoLoaderFromTheFactoryLoadsAndShowsAnAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(2);
        item.setAdId("945000001");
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

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        };

        // the factory C registers for CSJ; BackupAdLoaderFactory asks it for the ad controller's loaders
        AdLoader loader = new DefaultLoaderFactory().createLoader(activity, new MintegralStyleAdapter(), item, listener,
                new PageState(), "reward");
        assertTrue(loader instanceof RewardVideoAdProvider);
        loader.startLoad();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // the stand-in SDK put its placeholder over the activity; the user closes it
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Clicking the content view's last child, the view that show added on top, is what fires
        // the close.
        content.getChildAt(content.getChildCount() - 1).performClick();
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
    }
}
