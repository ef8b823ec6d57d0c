package unnamed;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseAdLoaderManagerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    {
        // the stat store's SQL is hidden (""): its thread fails, and the app's CrashHandler would end the process
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        AdEventTracker.getInstance(activity).attachFilter((name, data) -> true);
    }

    /** A Sigmob banner (ad type 5) on a page of its own, marked loaded, with the given price. */
    private AdLoader loadedBanner(double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(5);
        item.setAdStyle(1);
        item.setAdId("sigmob-banner");
        PageState page = new PageState();
        page.setContainer(new FrameLayout(activity));
        AdLoader loader = AdLoaderFactory2.createAdLoader(activity, new WindAdsAdapter(), item, new AdListener3() {}, page, "pool");
        loader.setEcpm(ecpm);
        loader.loadState = AdLoader.STATE_LOADED;
        return loader;
    }

    /** A loader that loads after the chain has shown one, at a lower price, leaves the better-paying best loader. */
    @Test
    public void aCheaperLoadedLoaderKeepsTheBetterPayingBestLoader() {
        PageState page = new PageState();
        page.setContainer(new FrameLayout(activity));
        ConfigState state = new ConfigState();
        AdController position = new AdController(activity, new NameHolder("pos-best-price"));
        position.adKey = "pos-best-price";
        state.setHeader(position);
        state.setTag("request-1");
        state.setOwner(page);
        state.setContext(activity);
        state.setWeight(1);
        state.setEntry(new ConfigState.Slot());
        CascadeAdLoader chain = new CascadeAdLoader(state);
        AdLoader best = loadedBanner(10);
        chain.insertLoader(best);
        chain.bestLoader = best;
        chain.fallbackShown = true;

        chain.handleLoaderResult(loadedBanner(5));

        assertSame(best, chain.bestLoader);
    }
}
