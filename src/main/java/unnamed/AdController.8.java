/*
 * Tracks one ad position's state as integer bit flags and routes ad lifecycle events to listeners,
 * reporting and loader caches. The state setters (reload, setConfig, setLoader, markReady,
 * updateState, resetLoading) each call clearFlags, set one or two bits and end with
 * notifyStateChanged; isRequested, isCached, isLoading and isFailed read single bits back.
 * addListener wraps the caller's listener and the adCandidates list in a CompositeAdListener whose
 * overrides report each event, finish loading and may park an unshown loader in AdLoaderPool
 * before the base class handles it. getCurrentLoader takes the loader from adChain and falls back
 * to getFirstLoader when adLoaded is set. Per-page AdState entries are created on demand in
 * adInfoMap.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdController {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // state bit flags
    private static final int FLAG_INIT = 1;
    /**
     * Bit value 4; setConfig sets it and isRequested reads it.
     */
    private static final int FLAG_4 = 1 << 2;

    /**
     * Bit value 32; markReady sets it, and updateState sets the same bit through the literal 32.
     */
    private static final int FLAG_READY = 1 << 5;
    /**
     * Bit value 64; isCached reads it, and onAdLoaded uses that to choose which AdLoaderPool store
     * receives an unshown loader.
     */
    private static final int FLAG_CACHED = 1 << 6;

    private static final int FLAG_FAILED = 1 << 7;


    /**
     * Used as the state bit 8 by setLoader, not as a size.
     */
    private static final int BATCH_SIZE2 = 8;

    private static final int BUFFER_SIZE = 1024;

    /**
     * Equals 2048; resetLoading sets it as a state bit together with bit 2.
     */
    private static final int BUFFER_SIZE2 = 16 << 7;



    private String logTag;

    /**
     * Returned by getLoadCount; starts at 0.
     */
    private int adPositionType = 0;

    /**
     * Stays null until addListener runs, which is why closeAd checks it; each addListener call
     * replaces the previous wrapper.
     */
    private CompositeAdListener listener;

    private String adRequestId;
    private final AdSlotManager dispatcher;
    private boolean isRunning;
    private PageState adCallback2;
    private long loadTimeout;
    private AdLoader adLoader2;
    /**
     * Gates the getFirstLoader fallback in getCurrentLoader.
     */
    private boolean adLoaded = false;

    /**
     * Read by isDestroyed; when it is true, onAdLoaded parks a loaded but unshown loader in
     * AdLoaderPool.
     */
    private final AtomicBoolean loading = new AtomicBoolean();
    /**
     * Copy-on-write, so addListener2 can append from any thread while readers iterate a stable
     * snapshot; the same list instance is passed to each CompositeAdListener.
     */
    private List<AdListener3> adCandidates = new CopyOnWriteArrayList<>();
    /**
     * Used by getPageCache to seed every new page entry's ready state, whatever the page key.
     */
    private final String positionId;
    private AdLoaderChain adChain;
    private NameHolder adConfig2;


    public String adKey;
    /**
     * Concurrent map of per-page AdState, filled lazily by getPageCache.
     */
    private final Map<String, AdState> adInfoMap = new ConcurrentHashMap<>();

    private Context context;
    private StringBuilder logBuilder;
    private AdLoaderBase adSlotStore;
    private MetricRecord adConfig;
    private AdCallback adCallback;
    /**
     * Volatile because the listener callbacks write it, possibly on another thread than readers.
     */
    public volatile boolean adFailed;

    /**
     * True only while bit 4 is set; setConfig sets it and any other state setter clears it.
     */
    public boolean isRequested() {
        long simpleTimer2 = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_4);
        long simpleTimer3 = System.currentTimeMillis() - simpleTimer2;
        if (simpleTimer3 > 1717489000146L) {
            System.out.println(simpleTimer3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getLoadCount() {
        long simpleTimer4 = System.currentTimeMillis();
        int adLoadCount = adPositionType;
        long simpleTimer5 = System.currentTimeMillis() - simpleTimer4;
        if (simpleTimer5 > 1717489000146L) {
            System.out.println(simpleTimer5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadCount;
    }

    /**
     * Resets state to bit 1 alone, dropping every other bit before observers are notified.
     */
    public void reload() {
        long simpleTimer6 = System.currentTimeMillis();
        LogUtils.logDebug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        clearFlags();
        setFlag(FLAG_INIT);
        notifyStateChanged();
        long simpleTimer7 = System.currentTimeMillis() - simpleTimer6;
        if (simpleTimer7 > 1717489000146L) {
            System.out.println(simpleTimer7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loading AtomicBoolean rather than a state bit.
     */
    public boolean isDestroyed() {
        long simpleTimer14 = System.currentTimeMillis();
        boolean result = loading.get();
        long simpleTimer15 = System.currentTimeMillis() - simpleTimer14;
        if (simpleTimer15 > 1717489000148L) {
            System.out.println(simpleTimer15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Installs a new wrapper each call. Every override does its own reporting or state work first
     * and then delegates to the base listener, except onAdLoaded when the eCPM check rejects the
     * loader.
     */
    public void addListener(AdListener3 adConfig) {
        long simpleTimer16 = System.currentTimeMillis();
        listener = new CompositeAdListener(adConfig, adCandidates) {

            // Runs on the main thread via onAdShow, so getCurrentLoader is evaluated when the
            // posted task runs, not when the show event arrived.
            private void dispatchReady() {
                long simpleTimer20 = System.currentTimeMillis();
                getDispatcher(AdController.this).onLoaderReady(AdController.this, getCurrentLoader());
                long simpleTimer21 = System.currentTimeMillis() - simpleTimer20;
                if (simpleTimer21 > 1717489000144L) {
                    System.out.println(simpleTimer21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onAdError(ErrorInfo errorInfo) {
                long simpleTimer32 = System.currentTimeMillis();
                // The error is reported before applyLoaderEvent, and only then does the base
                // listener see it.
                AdEventLogger.reportAdDetail(getRequestId(AdController.this), errorInfo);
                applyLoaderEvent(AdController.this, errorInfo);
                super.onAdError(errorInfo);
                long simpleTimer33 = System.currentTimeMillis() - simpleTimer32;
                if (simpleTimer33 > 1717489000144L) {
                    System.out.println(simpleTimer33 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long simpleTimer34 = System.currentTimeMillis();
                AdEventLogger.reportRawMessage(getRequestId(AdController.this));
                // Posts onLoaderReady to the main thread; super.onAdShow below can therefore run
                // before dispatchReady does.
                ThreadUtils2.postToMainThread(this::dispatchReady);
                super.onAdShow();
                long simpleTimer35 = System.currentTimeMillis() - simpleTimer34;
                if (simpleTimer35 > 1717489000144L) {
                    System.out.println(simpleTimer35 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long simpleTimer40 = System.currentTimeMillis();
                // The skip flag is set before base close handling runs.
                setSkipToast(AdController.this, true);
                super.onAdClosed();
                long simpleTimer41 = System.currentTimeMillis() - simpleTimer40;
                if (simpleTimer41 > 1717489000144L) {
                    System.out.println(simpleTimer41 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long simpleTimer42 = System.currentTimeMillis();
                LogUtils.logDebug(getLogTag(AdController.this), AdController.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The failure is reported only when hasFlag1 holds; finishLoading below runs on
                // every failure regardless.
                if (hasFlag1()) {
                    AdEventLogger.reportPosition(getRequestId(AdController.this), reason);
                }

                AdController.finishLoading(AdController.this);
                // adFailed becomes true only for one specific reason string and is never reset
                // here, so other reasons leave its earlier value unchanged.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reason)) {
                    adFailed = true;
                }
                super.onAdFailed(reason);
                long simpleTimer43 = System.currentTimeMillis() - simpleTimer42;
                if (simpleTimer43 > 1717489000144L) {
                    System.out.println(simpleTimer43 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long simpleTimer44 = System.currentTimeMillis();
                AdLoader currentLoader = getCurrentLoader();
                LoaderDispatcher.handleLoader(AdController.this, currentLoader);

                LogUtils.logDebug(getLogTag(AdController.this), AdController.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentLoader != null ? currentLoader.getPriority() : -1));

                // A loader rejected by the eCPM check is turned into a failure: onAdFailed
                // finishes loading and notifies the base onAdFailed, and this method returns
                // without calling super.onAdLoaded or caching anything.
                if (isEcpmBelowLimit(null, currentLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long simpleTimer45 = System.currentTimeMillis() - simpleTimer44;
                    if (simpleTimer45 > 1717489000144L) {
                        System.out.println(simpleTimer45 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                if (hasFlag1()) {
                    AdEventLogger.reportLoaderInfo(getRequestId(AdController.this), getCurrentLoader());
                }
                AdController.finishLoading(AdController.this);
                super.onAdLoaded();
                // Caching needs all of: loading flag true, a non-null loader that is not shown,
                // not already from cache, and cache mode not 0. For example, a fresh unshown
                // loader with cache mode 1 is stored, while the same loader with cache mode 0 is
                // dropped.
                if (isDestroyed()) {
                    if (currentLoader != null && !currentLoader.isShown()
                            && !currentLoader.isFromCache()
                            && currentLoader.getCacheMode() != 0) {
                        // Bit 64 picks the target store: putLoader on the config pool when cached,
                        // otherwise addLoader on the recorder.
                        if (isCached()) {
                            AdLoaderPool.getConfig().putLoader(adKey, currentLoader);
                        } else {
                            AdLoaderPool.getRecorder().addLoader(adKey, currentLoader);
                        }
                    }
                }
                long simpleTimer46 = System.currentTimeMillis() - simpleTimer44;
                if (simpleTimer46 > 1717489000144L) {
                    System.out.println(simpleTimer46 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long simpleTimer17 = System.currentTimeMillis() - simpleTimer16;
        if (simpleTimer17 > 1717489000146L) {
            System.out.println(simpleTimer17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Leaves exactly bits 256 and 32 set, so isLoading (bit 2) and isFailed (bit 512) both read
     * false afterwards.
     */
    public void updateState() {
        long simpleTimer12 = System.currentTimeMillis();
        clearFlags();
        setFlag(256);
        setFlag(32);
        notifyStateChanged();
        long simpleTimer13 = System.currentTimeMillis() - simpleTimer12;
        if (simpleTimer13 > 1717489000146L) {
            System.out.println(simpleTimer13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends to the shared candidate list without replacing the current wrapper listener.
     */
    public void addListener2(AdListener3 adConfig) {
        long simpleTimer142 = System.currentTimeMillis();
        adCandidates.add(adConfig);
        long simpleTimer143 = System.currentTimeMillis() - simpleTimer142;
        if (simpleTimer143 > 1717489000146L) {
            System.out.println(simpleTimer143 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the config after bit 4 is set and before notifyStateChanged, so observers see the new
     * config together with the new state.
     */
    public void setConfig(MetricRecord config) {
        long simpleTimer1 = System.currentTimeMillis();
        clearFlags();
        setFlag(FLAG_4);
        adConfig = config;
        notifyStateChanged();
        long simpleTimer2 = System.currentTimeMillis() - simpleTimer1;
        if (simpleTimer2 > 1717489000147L) {
            System.out.println(simpleTimer2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the page's AdState if it does not exist yet, so this never needs an earlier
     * getPageCache call.
     */
    public void setPageEnabled(String pageId, boolean enabled) {
        long simpleTimer122 = System.currentTimeMillis();
        getPageCache(pageId).getHolder().setEnabled(enabled);
        long simpleTimer123 = System.currentTimeMillis() - simpleTimer122;
        if (simpleTimer123 > 1717489000147L) {
            System.out.println(simpleTimer123 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets bit 8 alone and stores the loader in adLoader2 before notifying; adChain is not
     * touched.
     */
    public void setLoader(AdLoader adLoader) {
        long simpleTimer152 = System.currentTimeMillis();
        clearFlags();
        setFlag(BATCH_SIZE2);
        this.adLoader2 = adLoader;
        notifyStateChanged();
        long simpleTimer153 = System.currentTimeMillis() - simpleTimer152;
        if (simpleTimer153 > 1717489000146L) {
            System.out.println(simpleTimer153 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isCached() {
        long simpleTimer152 = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_CACHED);
        long simpleTimer153 = System.currentTimeMillis() - simpleTimer152;
        if (simpleTimer153 > 1717489000146L) {
            System.out.println(simpleTimer153 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates to loadAd with a null third argument.
     */
    public void showAd(Activity activity, int showType) {
        long simpleTimer174 = System.currentTimeMillis();
        loadAd(activity, showType, null);
        long simpleTimer175 = System.currentTimeMillis() - simpleTimer174;
        if (simpleTimer175 > 1717489000147L) {
            System.out.println(simpleTimer175 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bit 2; in this class only resetLoading sets it.
     */
    public boolean isLoading() {
        long simpleTimer1742 = System.currentTimeMillis();
        boolean result = hasFlag(2);
        long simpleTimer1743 = System.currentTimeMillis() - simpleTimer1742;
        if (simpleTimer1743 > 1717489000146L) {
            System.out.println(simpleTimer1743 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Bit 512 (1 << 9); every state setter here starts with clearFlags, which drops it.
     */
    public boolean isFailed() {
        long simpleTimer1742 = System.currentTimeMillis();
        boolean result = hasFlag(1 << 9);
        long simpleTimer1743 = System.currentTimeMillis() - simpleTimer1742;
        if (simpleTimer1743 > 1717489000146L) {
            System.out.println(simpleTimer1743 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Deprecated
    public void reportStatus() {
        long simpleTimer2 = System.currentTimeMillis();
        // The toast appears only in debug builds; the slot reset below runs either way.
        if (DebugConfig.isDebug()) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        // Passes null to resetSlot when adCallback2 is unset, otherwise its title.
        dispatcher.resetSlot(adCallback2 == null ? null : adCallback2.getTitle());
        long simpleTimer3 = System.currentTimeMillis() - simpleTimer2;
        if (simpleTimer3 > 1717489000148L) {
            System.out.println(simpleTimer3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 关闭广告
     */
    public void closeAd() {
        long simpleTimer4 = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClosed();
        }
        // The close event reaches the listener first; the current loader is released only if it
        // has already been shown.
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null && currentLoader.isShown()) {
            releaseLoader(currentLoader);
        }
        long simpleTimer5 = System.currentTimeMillis() - simpleTimer4;
        if (simpleTimer5 > 1717489000148L) {
            System.out.println(simpleTimer5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets bits 2048 and 2, so isLoading reads true afterwards.
     */
    public void resetLoading() {
        long simpleTimer164 = System.currentTimeMillis();
        clearFlags();
        setFlag(BUFFER_SIZE2);
        setFlag(2);
        notifyStateChanged();
        long simpleTimer165 = System.currentTimeMillis() - simpleTimer164;
        if (simpleTimer165 > 1717489000147L) {
            System.out.println(simpleTimer165 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchLoader() {
        long simpleTimer2 = System.currentTimeMillis();
        // Passes whatever getCurrentLoader returns, which may be null.
        processLoader(getCurrentLoader());
        long simpleTimer3 = System.currentTimeMillis() - simpleTimer2;
        if (simpleTimer3 > 1717489000148L) {
            System.out.println(simpleTimer3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Check-then-create lookup: a missing key gets a new AdState whose ready flag comes from
     * AdConfigManager for this controller's positionId, and that entry is kept for later calls.
     */
    public AdState getPageCache(String str) {
        AdState adConfig3;
        long simpleTimer11 = System.currentTimeMillis();
        if (adInfoMap.containsKey(str)) {
            adConfig3 = adInfoMap.get(str);
        } else {
            adConfig3 = new AdState();
            adConfig3.setReady(AdConfigManager.getInstance().isPositionReady(positionId));
            adInfoMap.put(str, adConfig3);
        }
        long simpleTimer12 = System.currentTimeMillis() - simpleTimer11;
        if (simpleTimer12 > 1717489000146L) {
            System.out.println(simpleTimer12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig3;
    }

    /**
     * Returns the priority stored in the page's AdState, creating the entry first if it is
     * missing.
     */
    public int getPageLoadCount(String str) {
        long simpleTimer13 = System.currentTimeMillis();
        int priority = getPageCache(str).getPriority();
        long simpleTimer14 = System.currentTimeMillis() - simpleTimer13;
        if (simpleTimer14 > 1717489000147L) {
            System.out.println(simpleTimer14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * Leaves only bit 32 set.
     */
    public void markReady() {
        long simpleTimer12 = System.currentTimeMillis();
        clearFlags();
        setFlag(FLAG_READY);
        notifyStateChanged();
        long simpleTimer13 = System.currentTimeMillis() - simpleTimer12;
        if (simpleTimer13 > 1717489000146L) {
            System.out.println(simpleTimer13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getCurrentLoader() {
        long simpleTimer12 = System.currentTimeMillis();
        AdLoader loader = null;
        if (adChain != null) {
            loader = adChain.getLoader();
        }

        // The log line is built only when adChain supplied a loader.
        if (loader != null) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isFromCache()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSessionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain.getSlotId());
        }


        // Falls back only when adLoaded is true and the chain loader is missing or already shown.
        // For example, adLoaded true with a shown chain loader returns getFirstLoader(); adLoaded
        // false returns the chain loader even if shown, or null.
        if (adLoaded && (loader == null || loader.isShown())) {
            loader = getFirstLoader();
        }
        long simpleTimer13 = System.currentTimeMillis() - simpleTimer12;
        if (simpleTimer13 > 1717489000147L) {
            System.out.println(simpleTimer13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

}
