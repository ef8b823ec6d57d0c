/*
 * Covers the own splash loader, `SplashAdapter`, through three failure paths, each built on a page
 * state with a container and a config item of ad type 5. Without an ad id, the loader that
 * `AdLoadCoordinator.createAdLoader` returns fails inside `startBidding` itself. With an ad id, it
 * fails once the main looper runs its posted work. A failed show, fed in through a proxy
 * `AdResult`, must reach the listener as a failure and never as an impression.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Proxy;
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
        // Every test here uses ad type 5 and is named for the own splash; no ad id is set in this
        // first test.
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
        // The coordinator must pick `SplashAdapter` for this item, or the rest of the test would
        // exercise another loader.
        assertTrue(loader instanceof SplashAdapter);

        // The looper is never idled here, so `isLoadFailed` being true shows the failure is set
        // synchronously inside `startBidding`.
        loader.startBidding();
        assertTrue(loader.isLoadFailed());
        // `List.equals` compares elements, so an empty `List.of()` equals the empty `ArrayList`
        // only if `onAdLoaded` never fired.
        assertEquals(List.of(), events);
    }

    @Test
    public void aRefusedBidRequestFailsTheOwnSplashLoader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PageState pageState = new PageState();
        pageState.setContainer(new FrameLayout(activity));
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(5);
        // With an ad id set, the loader gets as far as sending a bid request, and the refusal
        // arrives later.
        item.setAdId("9000000000000001");

        AdLoader loader = AdLoadCoordinator.createAdLoader(activity, new AdSourceAdapter(""), item, new AdListener3() {}, pageState, "splash");
        loader.startBidding();
        // Idling the main looper runs the posted responses; only after that is the loader expected
        // to be failed.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(loader.isLoadFailed());
    }

    /** An own splash ad that fails to show is reported to a plain listener as a failure, not as an impression. */
    @Test
    public void aFailedShowOfTheOwnSplashIsAFailureForAPlainListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PageState pageState = new PageState();
        pageState.setContainer(new FrameLayout(activity));
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(5);
        List<String> events = new ArrayList<>();
        SplashAdapter loader = new SplashAdapter(activity, new AdSourceAdapter(""), item, new AdListener3() {
            @Override
            public void onAdImpression() {
                events.add("impression");
            }

            @Override
            public void onAdFailedInternal() {
                events.add("failed");
            }
        }, pageState, "splash");
        // The proxy below captures the `AdRequest4` callback that the loader passes to `setData`.
        List<AdRequest4> shown = new ArrayList<>();
        // The proxy implements `AdResult`, records the argument of `setData`, returns a fresh
        // `View` for `getView`, and returns null for every other method.
        SplashAdapter.setSplashAd(loader, (AdResult) Proxy.newProxyInstance(AdResult.class.getClassLoader(), new Class<?>[]{AdResult.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("setData")) {
                        shown.add((AdRequest4) args[0]);
                    }
                    return method.getName().equals("getView") ? new View(activity) : null;
                }));
        // `showAd` must call `setData` on the proxy; otherwise `shown.get(0)` below throws.
        loader.showAd(activity);

        // The captured callback is failed directly, as a render failure would be.
        shown.get(0).onAdFailed(40020, "render failed");

        assertTrue(events.contains("failed"));
        assertFalse(events.contains("impression"));
    }
}
