package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import java.lang.reflect.Method;


import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoaderChainShowTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    {
        // the stat store's SQL is hidden (""): its thread fails, and the app's CrashHandler would end the process
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        // a chain that shows nothing reports it through the event tracking (its filter is set at the start): this
        // filter keeps the SDK's statistics out of the stat store, whose thread dies on its start (hidden SQL)
        AdEventTracker.getInstance(activity).attachFilter((name, data) -> true);
    }

    /** A Sigmob banner (AdLoaderFactory2, ad type 5) loaded on a page of its own, as a pool holds it. */
    private AdLoader loadedBanner() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(5);
        item.setAdStyle(1);
        item.setAdId("sigmob-banner");
        PageState poolPage = new PageState();
        poolPage.setContainer(new FrameLayout(activity));
        AdLoader loader = AdLoaderFactory2.createAdLoader(activity, new WindAdsAdapter(), item, new AdListener3() {}, poolPage, "pool");
        loader.startLoad();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(loader.nativeAdView);
        return loader;
    }

    /** The chain's state: its position (slot), request id and page. */
    private ConfigState chainState(String positionId, FrameLayout container) {
        PageState page = new PageState();
        page.setContainer(container);
        ConfigState state = new ConfigState();
        state.setHeader(new AdController(activity, new NameHolder(positionId)));
        state.setTag("request-1");
        state.setOwner(page);
        state.setContext(activity);
        return state;
    }

    /** The position's bid limit (AdController.isBelowBidLimit reads it from the local cache). */
    private static void bidLimit(String positionId, double ecpm) {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setBidEcpmLimit(ecpm);
        AdLocalCache.putMemoryPositionConfig(positionId, bean);
    }

    /**
     * A waterfall shows a copy of its loaded loader, bound to the chain's page and request, and only when the
     * position's bid limit lets the loader's bid through; the pooled loader itself stays unshown.
     */
    @Test
    public void theWaterfallShowsACopyOfItsLoadedLoaderWhenTheBidLimitLetsItThrough() {
        FrameLayout container = new FrameLayout(activity);
        AdLoader loaded = loadedBanner();
        WaterfallAdLoader2 chain = new WaterfallAdLoader2(chainState("pos-open", container));
        chain.appendLoader(loaded);
        chain.loadSucceeded = true;

        chain.showAd(activity, 1);

        assertEquals(1, container.getChildCount());
        assertFalse(loaded.isShown);

        FrameLayout limited = new FrameLayout(activity);
        bidLimit("pos-limited", 1000);
        AdLoader belowLimit = loadedBanner();
        WaterfallAdLoader2 limitedChain = new WaterfallAdLoader2(chainState("pos-limited", limited));
        limitedChain.appendLoader(belowLimit);
        limitedChain.loadSucceeded = true;

        limitedChain.showAd(activity, 1);

        assertEquals(0, limited.getChildCount());
        assertFalse(belowLimit.isShown);
    }

    /**
     * A cascade shows a copy of its loaded loader on the chain's page; a loader whose ad was made void
     * (AdLoader.invalidate, e.g. its source's ad is already cached) is not shown.
     */
    @Test
    public void theCascadeShowsACopyOfAValidLoaderAndNotAVoidOne() {
        FrameLayout container = new FrameLayout(activity);
        AdLoader loaded = loadedBanner();
        CascadeAdLoader chain = new CascadeAdLoader(chainState("pos-cascade", container));
        chain.insertLoader(loaded);
        chain.loadSucceeded = true;

        chain.showAd(activity, 1);

        assertEquals(1, container.getChildCount());
        assertFalse(loaded.isShown);

        FrameLayout voidContainer = new FrameLayout(activity);
        AdLoader voided = loadedBanner();
        voided.invalidate(null);
        CascadeAdLoader voidChain = new CascadeAdLoader(chainState("pos-cascade-void", voidContainer));
        voidChain.insertLoader(voided);
        voidChain.loadSucceeded = true;

        voidChain.showAd(activity, 1);

        assertEquals(0, voidContainer.getChildCount());
        assertFalse(voided.isShown);
    }

    /**
     * Picking the best loader (AbstractAdChain.showBestLoader; private, and called by nothing) moves the chain's
     * next loader to its head once; a later pick changes nothing.
     */
    @Test
    public void theBestLoaderIsMovedToTheHeadOnce() throws Exception {
        WaterfallAdLoader chain = new WaterfallAdLoader(chainState("pos-best", new FrameLayout(activity)));
        AdLoader best = loadedBanner();
        chain.appendLoader(loadedBanner());
        chain.appendLoader(best);
        chain.loadSucceeded = true;
        Method showBestLoader = AbstractAdChain.class.getDeclaredMethod("showBestLoader");
        showBestLoader.setAccessible(true);

        showBestLoader.invoke(chain);
        assertSame(best, chain.headLoader);

        chain.appendLoader(loadedBanner());
        showBestLoader.invoke(chain);
        assertSame(best, chain.headLoader);
    }
}
