/*
 * Drives ad loading for a single ad position and offers a few static helpers other classes use.
 * The main load method first rejects the request if app init is not done, the controller is
 * destroyed, or the position is on the closed list. Otherwise it tries, in order, a cached result,
 * a shared request keyed by session id, an existing or cached loader, and finally a fresh request
 * sent to AdConfigManager2. Each load stamps a new request id and refreshes the session and
 * position-type fields from PositionConfigBean, and the reports and page cache use those values.
 * The static methods expose the main handler, forward to tryLoadAd, write shared cached flags, and
 * build a copy of a controller.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdController {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * This field is public, static and not final, so a change made through any caller applies to
     * every controller. The default of 5000 is in milliseconds.
     */
    public static long timeoutMillis = 5000;

    /**
     * Each constant shifts 1 left by its index, so the twelve values are the distinct bits 1, 2, 4
     * up to 2048. OR-ing them never collides; for example, FLAG_8 | FLAG_128 gives 136.
     */
    private static final int FLAG_1 = 1 << 0;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_8 = 1 << 3;
    private static final int FLAG_16 = 1 << 4;
    private static final int FLAG_32 = 1 << 5;
    private static final int FLAG_64 = 1 << 6;
    private static final int FLAG_128 = 1 << 7;
    private static final int FLAG_256 = 1 << 8;
    private static final int FLAG_512 = 1 << 9;
    private static final int FLAG_1024 = 1 << 10;
    private static final int FLAG_2048 = 1 << 11;

    /**
     * A single static store shared by all controllers. setCachedFlag writes per-key booleans into
     * it.
     */
    private static final ExtraParamCache LOCK = new ExtraParamCache();

    /**
     * Volatile so that other threads see the reset to false. The reset happens at the start of
     * every load that passes the init and destroyed guards.
     */
    public volatile boolean adFailed;
    /**
     * Claimed with compareAndSet in the flag-1 branch. Only a caller that finds it false goes on
     * to load, and later calls return early while it stays true.
     */
    private final AtomicBoolean active;

    /**
     * Reset to false together with adFailed. Early guard returns leave both flags holding the
     * previous result.
     */
    private boolean adLoaded = false;
    private Context context;
    private PageState adCallback2;
    private NameHolder adConfig2;
    private CompositeAdListener listener;
    private final String adPositionKey;
    private final String positionId;
    private MetricRecord adConfig;
    private final AdSlotManager dispatcher;
    private String logTag;
    /**
     * Holds the EventReporter2 identifier of the most recent load that got past the cached and
     * flag-1024 shortcuts.
     */
    private String adRequestId;
    private long lastLoadTime;
    private final Handler mainHandler;
    /**
     * Filled from config.getVAdPosId(). When it is non-empty, it is the key under which
     * AdRequestCache groups requests.
     */
    private String sessionId;
    private int adPositionType;
    private String adPositionTypeName;
    private AdLoader adLoader2;
    /**
     * Set to SystemClock.uptimeMillis() when a fresh load begins, so it holds a point on the
     * uptime clock rather than a length of time.
     */
    private long loadTimeout;
    /**
     * Public, and set from getAlias() in the flag-1 and flag-8 branches only.
     */
    public String adKey;
    private long loadStartMillis;

    // Load flow: checks init and closed state, reuses a cached or shared loader where possible,
    // otherwise requests a new load.
    private void notifyStateChanged() {
        // Start time for the elapsed-time check repeated before every return. The elapsed time is
        // printed only when it exceeds the threshold constant.
        long methodTimeMillis = System.currentTimeMillis();
        // Init must be complete before anything else runs. The listener, if any, is told of the
        // failure, and no state is touched.
        if (!AppBootstrap.isInitDone()) {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long costTimeMillis = (System.currentTimeMillis() - methodTimeMillis);
            if (costTimeMillis > 1717489000147L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Unlike the init guard, a destroyed controller only logs and does not call the listener.
        if (isDestroyed()) {
            LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTimeMillis = (System.currentTimeMillis() - methodTimeMillis);
            if (costTimeMillis > 1717489000147L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adFailed = false;
        adLoaded = false;

        // A missing source config or a null list means no position is treated as closed.
        AdConfig7 adConfig = AdLocalCache.readSourceConfig();
        List<String> closePositionList = null;
        if (adConfig != null) {
            closePositionList = adConfig.closePositionList;
        }
        // Positions listed as closed fail through the listener and never reach the dispatcher or a
        // request.
        if (closePositionList != null && closePositionList.size() > 0 && closePositionList.contains(positionId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});

            LogUtils.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long costTimeMillis = (System.currentTimeMillis() - methodTimeMillis);
            if (costTimeMillis > 1717489000147L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The dispatcher is reset before every later path, so cached, shared and fresh loads all
        // start from a clean dispatcher state.
        dispatcher.resetState();

        // A cached result is handed to postInit on TaskRunner and the method returns at once. No
        // request id is assigned on this path.
        if (isCached()) {
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskRunner.getInstance().execute(this::postInit);
            long costTimeMillis = (System.currentTimeMillis() - methodTimeMillis);
            if (costTimeMillis > 1717489000147L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Also returns immediately after queueing scheduleNextLoad on TaskRunner, again before any
        // request id or timestamp is set.
        if (hasFlag1024()) {
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskRunner.getInstance().execute(this::scheduleNextLoad);
            long costTimeMillis = (System.currentTimeMillis() - methodTimeMillis);
            if (costTimeMillis > 1717489000147L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loadTimeout = SystemClock.uptimeMillis();
        
        // config may be null. In that case bidStrategyType stays 0, and the flag-8 and flag-128
        // branches are skipped.
        PositionConfigBean config = AdLocalCache.getPositionConfig(positionId);
        int bidStrategyType = 0;
        if (config != null) {
            bidStrategyType = config.getBidStrategyType();
        }
        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Report.statusLabel(bidStrategyType));

        // One id is used for every report, the cache lookup and the dispatcher call in this load,
        // so they can be matched to each other.
        String requestId = EventReporter2.getIdentifier();
        adRequestId = requestId;

        // An impression report carrying positionId and requestId is written before any dedupe or
        // loader check.
        if (hasFlag1()) {
            MediaItem productData = new MediaItem();
            productData.setPositionId(positionId);
            productData.setRequestId(requestId);
            EventReporter2.writeImpressionReport(productData);

            if (config != null) {
                sessionId = config.getVAdPosId();
                adPositionType = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();

                dispatcher.applyPositionConfig(config, requestId);

                adKey = getAlias();
                if (!TextUtils.isEmpty(sessionId)) {
                    // If AdRequestCache accepts this controller under sessionId, the load stops
                    // here without claiming active or sending its own request. If it refuses, the
                    // flow goes on.
                    if (AdRequestCache.getInstance().addRequest(sessionId, this)) {
                        LogUtils.logVerbose(logTag, positionId + " " + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long costTimeMillis = (System.currentTimeMillis() - methodTimeMillis);
                        if (costTimeMillis > 1717489000147L) {
                            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        LogUtils.logVerbose(logTag, positionId + " " + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            // A second load while active is already true logs an error and returns. The listener
            // is not told.
            if (!active.compareAndSet(false, true)) {
                LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTimeMillis = (System.currentTimeMillis() - methodTimeMillis);
                if (costTimeMillis > 1717489000147L) {
                    System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // If an unexpired current loader exists and neither isEcpmBelowLimit nor
            // PrioritizedAdLoader.canLoad allows a reload, the listener is told the ad is loaded
            // and the existing loader is kept.
            if (!isAllChecksPassed()) {
                AdLoader loader = getCurrentLoader();
                if (loader != null && !loader.isExpired()) {

                    if (!isEcpmBelowLimit(config, loader) && !PrioritizedAdLoader.canLoad(loader)) {
                        LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                        long costTimeMillis = (System.currentTimeMillis() - methodTimeMillis);
                        if (costTimeMillis > 1717489000147L) {
                            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }

            // The slot id is null when there is no ad listener. It is still passed on, which
            // clears any earlier slot id on the dispatcher.
            String slotId = null;
            if (getAdListener() != null) {
                slotId = getAdListener().getSlotId();
            }
            dispatcher.setLoadedSlotId(slotId);

            if (config != null) {
                sessionId = config.getVAdPosId();
                adPositionType = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();

                // A non-cache-only lookup. A loader is used only if its eCPM is not below the
                // limit. Otherwise control falls through to the later branches.
                AdLoader loader = tryLoadAd(config, false);

                if (loader != null && !isEcpmBelowLimit(config, loader)) {
                    requestAdLoad(config, loader, requestId);

                    // The extra load report goes to AdConfigManager2 only for strategies that
                    // Report.isActiveCode rejects.
                    if (!Report.isActiveCode(bidStrategyType)) {
                        Report.ReportBuilder builder = Report.builder()
                                .withLabel(adPositionKey)
                                .withSummary(positionId)
                                .withCount(adPositionType)
                                .withHeading(requestId)
                                .withScore(getEcpm())
                                .withLevel(getStatusCode())
                                .withRank(bidStrategyType);
                        AdConfigManager2.getInstance(context).loadAd(builder.build());
                    }
                    long costTimeMillis = (System.currentTimeMillis() - methodTimeMillis);
                    if (costTimeMillis > 1717489000147L) {
                        System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        // This branch always returns. If adLoader2 is null, nothing is requested and the listener
        // is not called.
        if (hasFlag8() && config != null) {
            sessionId = config.getVAdPosId();
            adPositionType = config.getAdPositionType();
            adPositionTypeName = config.getAdPositionTypeName();

            adKey = getAlias();

            if (adLoader2 != null) {
                prepareAdRequest(config, adLoader2);
                LogUtils.logVerbose(logTag, positionId + " " + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long costTimeMillis = (System.currentTimeMillis() - methodTimeMillis);
            if (costTimeMillis > 1717489000147L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (hasFlag128() && config != null) {
            sessionId = config.getVAdPosId();

            // A cache-only lookup. On success, the auto strategy is applied and onAdLoaded fires.
            // On failure, control drops to the full request below.
            AdLoader loader = tryLoadAd(config, true);

            if (loader != null && !isEcpmBelowLimit(config, loader)) {
                LogUtils.logDebug(logTag, positionId + " " + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                dispatcher.applyAutoStrategy(config);
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long costTimeMillis = (System.currentTimeMillis() - methodTimeMillis);
                if (costTimeMillis > 1717489000147L) {
                    System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Reached only when every earlier branch declined to serve the ad.
        LogUtils.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Records the start uptime in the page cache entry for this request id, so completion can
        // later be measured against it.
        getPageCache(requestId).setLoadStartTime(SystemClock.uptimeMillis());

        // Defaults to 0 when no position config exists, so the report always carries a count.
        adPositionType = config != null ? config.getAdPositionType() : 0;
        // Unlike the flag-1 report, this one attaches a LoadErrorListener holding this controller
        // and the request id. Its enabled flag is true only when adCallback2 exists and
        // isArchived() returns true.
        Report.ReportBuilder builder = Report.builder()
                .withLabel(adPositionKey)
                .withSummary(positionId)
                .withCount(adPositionType)
                .withHeading(requestId)
                .withScore(getEcpm())
                .withLevel(getStatusCode())
                .withRank(bidStrategyType)
                .withMeta(new LoadErrorListener(this, requestId))
                .withEnabled(adCallback2 != null && adCallback2.isArchived());
        AdConfigManager2.getInstance(context).loadAd(builder.build());
        long costTimeMillis = (System.currentTimeMillis() - methodTimeMillis);
        if (costTimeMillis > 1717489000147L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A static accessor that lets other classes reach the private handler of a given controller.
     */
    public static Handler getMainHandler(AdController controller) {
        long methodTimeMillis = System.currentTimeMillis();
        Handler result = controller.mainHandler;
        long costTimeMillis = (System.currentTimeMillis() - methodTimeMillis);
        if (costTimeMillis > 1717489000148L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A static bridge to the private tryLoadAd. cacheOnly is passed through unchanged.
     */
    public static AdLoader createAdLoader(AdController controller, PositionConfigBean config, boolean cacheOnly) {
        long methodTimeMillis = System.currentTimeMillis();
        AdLoader result = controller.tryLoadAd(config, cacheOnly);
        long costTimeMillis = (System.currentTimeMillis() - methodTimeMillis);
        if (costTimeMillis > 1717489000148L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes into the static LOCK store, so the flag is visible to every controller that reads the
     * same key.
     */
    public static void setCachedFlag(String key, boolean cached) {
        long methodTimeMillis = System.currentTimeMillis();
        LOCK.putBoolean(key, cached);
        long costTimeMillis = (System.currentTimeMillis() - methodTimeMillis);
        if (costTimeMillis > 1717489000148L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The new controller is built from only the context, adConfig2 and a page state. The context
     * falls back to the application when null, and the page state is callback.copy() rather than
     * the source's own object.
     */
    public static AdController copyInstance(AdController source) {
        long methodTimeMillis = System.currentTimeMillis();
        Context context = source.context;
        if (context == null) {
            context = AppBootstrap.getApplication();
        }
        PageState callback = source.adCallback2;
        if (callback != null) {
            callback = callback.copy();
        }
        AdController result = new AdController(context, source.adConfig2, callback);
        long costTimeMillis = (System.currentTimeMillis() - methodTimeMillis);
        if (costTimeMillis > 1717489000146L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
