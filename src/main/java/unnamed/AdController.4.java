/*
 * AdController ties one ad position to its loaders, loader chain, listeners and config holder, and
 * keeps a small bit-flag field for state checks. The public static methods let other classes read
 * its private fields or call its private steps on a given instance. notifyLoadResult routes the
 * pooled config result to a new LoadErrorListener, or falls back to the composite listener when no
 * config is held. requestFromPool chooses one of three AdLoaderPool instances from state checks,
 * and showChain records and reports the request before showing the chain. Every method here times
 * its body with the wall clock and prints the elapsed time with a decoded string only when it
 * exceeds a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdController {
    /**
     * Bit set read by hasFlag. Only setFlag changes it here, and it only ORs bits in, so no method
     * shown clears a flag.
     */
    private int flags = 0;
    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_256 = 1 << 8;

    // True only when every bit of the given flag is set.
    private boolean hasFlag(int flag) {
        long startTime = System.currentTimeMillis();
        // A multi-bit mask needs all its bits. With flags = 4, FLAG_4 gives 4 & 4 == 4, which is
        // true. The mask FLAG_2 | FLAG_4 = 6 gives 4 & 6 = 4, which is not 6, so it is false.
        boolean result = (flags & flag) == flag;
        long endTime = System.currentTimeMillis();
        // The body's result is fixed before this check, so the print never changes the value
        // returned.
        if (endTime - startTime > 1717489000146L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    private void setFlag(int flag) {
        long startTime = System.currentTimeMillis();
        // OR makes repeat calls harmless. Setting FLAG_4 twice leaves flags at 4.
        flags |= flag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000146L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static final int BATCH_SIZE2 = 8;
    private AdLoader adLoader2;
    private BottomAdPoolConfigHolder adFilter;
    // Keeps whichever loader has the higher priority; a missing one loses.
    private AdLoader pickLoader(AdLoader adLoader, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();

        AdLoader result = adLoader;
        if (adLoader2 != null) {
            // Ties keep the first loader. With priorities 3 and 3 the result is adLoader; with 2
            // and 5 it is adLoader2. When both are null the result is null.
            if (adLoader == null || adLoader.getPriority() < adLoader2.getPriority()) {
                result = adLoader2;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000147L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Receives the request-start record in showChain before the chain is asked to show.
     */
    private final AdSlotManager dispatcher;

    private final AtomicBoolean active;
    private AdLoaderBase adSlotStore;
    private String logTag;
    private String sessionId;

    private int adPositionType;

    private final String adPositionKey;

    private final String positionId;
    private static final int BUFFER_SIZE2 = 2048;

    private CompositeAdListener listener;

    private AdListener adCallback;

    private static final EventTracker2 LOCK = new EventTracker2();

    private AdLoaderChain adChain;
    private MetricRecord adConfig;
    /**
     * Takes the config only from adFilter. A missing holder and a holder with a null config both
     * end in onAdFailed on the composite listener, if one is set.
     */
    private void notifyLoadResult() {
        long startTime = System.currentTimeMillis();

        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolConfigHolder configHolder = adFilter;
        if (configHolder != null && configHolder.getConfig() != null) {
            String pageId = EventReporter2.getIdentifier();
            // Stamps the page cache with uptime, a clock that counts from boot and is not moved by
            // wall-clock changes, before either callback runs.
            getPageCache(pageId).setDelay(SystemClock.uptimeMillis());
            if (this.adFilter.getConfig().isSuccess()) {
                // A fresh LoadErrorListener bound to this controller and the page id receives
                // either the loaded config or the error.
                new LoadErrorListener(this, pageId).onConfigLoaded(this.adFilter.getConfig());
            } else {
                // The error path always passes code -1 together with the config's errorMsg.
                new LoadErrorListener(this, pageId).onError(-1, this.adFilter.getConfig().errorMsg);
            }
        } else {
            // Reading the field into a local means the null check and the call use the same
            // reference.
            CompositeAdListener customAdListener = listener;
            if (customAdListener != null) {
                customAdListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000148L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every controller shares the one static tracker, so events from all instances go to the same
     * EventTracker2.
     */
    public static void trackEvent(final String eventLog) {
        long startTime = System.currentTimeMillis();

        LOCK.track(eventLog);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000148L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void releaseLoader(final AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        if (adLoader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000148L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Loading is stopped before the loader is destroyed. A null loader was already handled by
        // the early return.
        adLoader.stopLoad();
        adLoader.destroy();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000148L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives outside code the adLoader2 field, which may be null.
     */
    public static AdLoader getAdLoader(AdController adController) {
        long startTime = System.currentTimeMillis();

        AdLoader adLoader = adController.adLoader2;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000148L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Runs the private unregister step on the given controller.
     */
    public static void unregisterController(AdController adController) {
        long startTime = System.currentTimeMillis();

        adController.unregister();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000148L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void cancelTimeout(AdController adController) {
        long startTime = System.currentTimeMillis();

        adController.cancelLoadTimeout();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000148L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the activity, position type and position config straight to startAdLoad.
     */
    public static void startLoad(AdController adController, final Activity mainActivity, final int adPositionType, final PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();

        adController.startAdLoad(mainActivity, adPositionType, positionConfigBean);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000148L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showChain(Activity activity, int position) {
        long startTime = System.currentTimeMillis();

        // Nothing is recorded or shown once the controller is destroyed or when no chain is set.
        if (!isDestroyed()) {
            AdLoaderChain chain = adChain;
            if (chain != null) {
                // The dispatcher record and the report both run before showAd, so both see the
                // request before the chain shows anything.
                dispatcher.recordRequestStart(this, positionId, chain.getSlotId());
                EventReporter2.reportStrings(positionId, this.adChain.getSlotId());
                this.adChain.showAd(activity, position);
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000148L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPositionKey(AdController adController) {
        long startTime = System.currentTimeMillis();

        String result = adController.adPositionKey;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000148L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getAdCallback(AdController adController) {
        long startTime = System.currentTimeMillis();

        AdListener adListener = adController.adCallback;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000148L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * The strategy is fetched once and passed to whichever pool is chosen.
     */
    public void requestFromPool(final String adTestId) {
        long startTime = System.currentTimeMillis();

        AdLoaderBase adProviderStore = getStrategy();
        // isCached is checked first, so the config pool wins even when hasFlag1024 is also true.
        // The recorder pool is used only when both checks are false.
        if (isCached()) {
            AdLoaderPool config = AdLoaderPool.getConfig();
            config.request(adTestId, adProviderStore);
        } else if (hasFlag1024()) {
            AdLoaderPool tracker = AdLoaderPool.getTracker();
            tracker.request(adTestId, adProviderStore);
        } else {
            AdLoaderPool recorder = AdLoaderPool.getRecorder();
            recorder.request(adTestId, adProviderStore);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000147L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPageActive(String pageName) {
        long startTime = System.currentTimeMillis();

        // Returns whatever the page cache for this name reports; it is the same cache that
        // notifyLoadResult stamps.
        boolean isActive = getPageCache(pageName).isActive();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000147L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isActive;
    }

    public boolean hasFlag4() {
        long startTime = System.currentTimeMillis();

        // True when bit 2 is set. flags = 5 gives true, while flags = 2 gives false.
        boolean hasFlag = hasFlag(FLAG_4);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000146L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }
}
