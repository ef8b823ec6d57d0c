/*
 * Drives the ad of one position from the config request to display and the final report. The
 * integer flags word selects a load mode: reload, setConfig, setLoader, configureBid,
 * setLoadListener, markFailed and the other mode setters clear the word, set their bits and call
 * notifyStateChanged. notifyStateChanged either reuses a pooled loader through tryLoadAd or asks
 * AdConfigManager2 for the position config, with a LoadErrorListener as the callback.
 * LoadErrorListener.onSuccess builds the loader chain through startLoad and schedules dispatchLoad
 * on the main handler. Its onFailed and the CompositeAdListener built in addListener report
 * outcomes and end the load through cancelLoadTimeout, while showing runs through fetchAd and
 * startAdLoad or through showChain. adChain, flags, adLoader, the active claim and the per-key
 * AdState map are the state these paths share.
 */
package unnamed;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONObject;

/**
 * Loads and shows the ad of one position (merged from the pieces AdController.java, .2 - .10, AdTask.java, AdTask.2.java).
 */
public class AdController {

    /**
     * Extra listeners handed to every CompositeAdListener that addListener builds; addListener2
     * appends here. Because the list is copy-on-write, an append from one thread never disturbs a
     * walk over the list already under way on another.
     */
    private List<AdListener3> adCandidates = new CopyOnWriteArrayList<>();

    /**
     * Key under which this position's loaders are pooled. tryLoadAd sets it from the pool its
     * winner came from, and LoadErrorListener.onSuccess and notifyStateChanged set it from
     * getAlias or the position type. getStrategy, selectTopLoaders and onAdLoaded read it, so its
     * value at the first getStrategy call fixes the key of the pool that is created.
     */
    public String adKey;

    /**
     * Position type from the latest config. getCountString and getCountValue turn it into the key
     * of the high-eCPM pool, so it has to be refreshed from the config before tryLoadAd runs.
     */
    private int adPositionType;

    /**
     * Name holder given at construction. Its text was resolved into positionId; it is passed on as
     * the chain listener in startLoad and reused by copyInstance for the copy.
     */
    private NameHolder adConfig2;

    /**
     * Page state of the caller. showAd and loadAd replace it only with a non-null callback,
     * destroy clears it, and several report builders copy its title and extras only while it is
     * present.
     */
    private PageState adCallback2;


    private String adPositionKey;

    /**
     * Bit 1, set only by reload(). hasFlag1 tests it to enable the registration and pool-reuse
     * route of notifyStateChanged and the extra reports in the listener wrapper.
     */
    private static final int FLAG_INIT = 1;

    /**
     * Bit 2, tested by isLoading. resetState, resetLoading, markFailed, markReady and markExpired
     * set it.
     */
    private static final int FLAG_2 = 2;

    /**
     * Bit 4, set only by setConfig together with adConfig, so code that reads adConfig while
     * isRequested() is true finds it assigned.
     */
    private static final int FLAG_4 = 4;

    /**
     * Used as flag bit 8 by setLoader; hasFlag8 selects the routes that build a chain around
     * adLoader2.
     */
    private static final int BATCH_SIZE2 = 8;

    /**
     * Used as flag bit 2048 by resetLoading; hasFlag2048 tests it.
     */
    private static final int BUFFER_SIZE2 = 2048;

    /**
     * Claim on an in-progress load. notifyStateChanged takes it with compareAndSet(false, true)
     * and stops when another load holds it; cancelLoadTimeout and unregister give it back, and
     * dispatchLoad posts error 500 when it is still held after the slot manager ran.
     */
    private final AtomicBoolean active;

    public volatile boolean destroyed;

    private Context context;

    /**
     * Per-position slot manager keyed by positionId; it receives config, timing, strategy and
     * request results from the load, show and report paths.
     */
    private final AdSlotManager dispatcher;

    /**
     * Handler bound to the main looper. onSuccess schedules dispatchLoad on it after removing
     * every queued callback, and cancelLoadTimeout removes them all again, which cancels a
     * dispatch that has not run yet.
     */
    private final Handler mainHandler;

    /**
     * Start time handed to configureBid; failure and request reports use it as the expire time
     * while the cached flag (64) is set.
     */
    private long loadStartMillis;

    /**
     * Head of the current loader chain; deeper levels are reached through getParent. startLoad
     * destroys the old head before replacing it, while prepareAdRequest and requestAdLoad
     * overwrite it directly.
     */
    private AdLoaderChain adChain;

    /**
     * Log prefix joined with positionId in the constructor; setSceneTag replaces it and
     * getSceneTag returns it.
     */
    private String logTag;

    /**
     * One parameter store shared by every controller in the process; storeAt and reportEvent write
     * into it, and AdStatsFacade reads and serializes it.
     */
    private static final ExtraParamCache LOCK = new ExtraParamCache();


    /**
     * Bit 32, tested by isShowing; markAborted and updateState set it.
     */
    private static final int FLAG_READY = 32;


    /**
     * The position name when the config manager knows the constructor's text, otherwise null.
     */
    private final String adPositionKey2;

    /**
     * Position id resolved once in the constructor. It keys the slot manager, local config
     * lookups, the closed-position check and most reports, and it is never reassigned.
     */
    private final String positionId;

    /**
     * Destroyed marker: destroy sets it and isDestroyed returns it, so every path guarded by
     * isDestroyed stops after destroy.
     */
    private final AtomicBoolean loading = new AtomicBoolean();

    /**
     * Config callback installed by fetchAd when no cached config exists;
     * LoadErrorListener.onFailed forwards each config failure to it before its own reporting.
     */
    private ReportMeta adCallback;

    /**
     * Mode bits. Every mode setter clears the word before setting its bits, so one setter's
     * combination is active at a time; startLoading alone adds bit 16 on top without clearing.
     * Zero means no mode was chosen, and fetchAd and startAdLoad then do nothing.
     */
    private int flags = 0;

    /**
     * Set true by cancelLoadTimeout once a load ends, or by setAutoRefresh. While true,
     * startAdLoad hands out the current chain loader directly, unregister keeps the AdRequestCache
     * registration, and fetchAd fails at once with code 701 when no config is cached.
     */
    private boolean autoRefresh;

    /**
     * True after startAdLoad handed out a loader; notifyStateChanged clears it at the start of
     * each load. While true, getCurrentLoader falls back to the top-ranked pooled loader when the
     * chain offers none or only an exposed one.
     */
    private boolean adLoaded = false;

    private String adPositionTypeName;

    /**
     * Config id of the position (VAdPosId). getAlias prefers it over positionId, and
     * notifyStateChanged and onSuccess register it with AdRequestCache.
     */
    private String sessionId;

    /**
     * Bit 64, tested by isCached and set only by configureBid; it routes notifyStateChanged to
     * handleConfigResult instead of any request.
     */
    private static final int FLAG_CACHED = 1 << 6;

    /**
     * Bit 128 under a name; hasFlag128 and markExpired use the literal value.
     */
    private static final int FLAG_FAILED = 1 << 7;

    private static final int FLAG_256 = 1 << 8;

    /**
     * Bit 512 under a name; isFailed tests 1 << 9, and markAborted and markReady set it.
     */
    private static final int FLAG_512 = 1 << 9;

    private static final int DEFAULT_FILL_COUNT = 1 << 6;

    private static final int BATCH_SIZE = 1 << 4;

    private static final int BUFFER_SIZE = 1024;

    private static final int SMALL_SIZE = 128;

    private static final int LARGE_SIZE = 1024;

    @Deprecated
    public static final String LEGACY_CONSTANT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private long lastRequestTime;

    /**
     * Optional check used by checkLoader, which answers false while it is null.
     */
    private LoaderChecker loaderChecker;


    /**
     * Listener wrapper rebuilt by each addListener call. The constructor always calls addListener,
     * so after construction this is never null, even when no listener was passed in.
     */
    private CompositeAdListener listener;


    /**
     * Identifier from EventReporter2.getIdentifier made at the start of each notifyStateChanged
     * load; getScene returns it, reports carry it, and selectTopLoaders uses it to pop pooled
     * loaders.
     */
    private String adRequestId;

    /**
     * Chain-start marker. onSuccess clears it through setRunning before starting a chain, and
     * startLoad clears it when it destroys an old chain; startLoad reads it to decide whether to
     * warn about an unloaded loader.
     */
    private boolean isRunning;

    /**
     * Uptime stamped at the start of a network load in notifyStateChanged; startLoad passes the
     * time elapsed since then to the coordinator.
     */
    private long loadTimeout;

    /**
     * Loader given through setLoader; the flag-8 routes build a chain around it. The static
     * getAdLoader(AdController) returns this field, not adLoader.
     */
    private AdLoader adLoader2;

    /**
     * Per-key state holding timings, counters and the pending report, filled lazily by
     * getPageCache; the keys are request ids, trigger keys, adapter names and page slot ids.
     */
    private final Map<String, AdState> adInfoMap = new ConcurrentHashMap<>();

    /**
     * Load log built by appendLog and read by getLoadLog; created on first use by either.
     */
    private StringBuilder logBuilder;

    /**
     * Loader store for this position, created once by getStrategy according to the mode flags
     * current at that moment.
     */
    private AdLoaderBase adSlotStore;

    /**
     * Metric record from setConfig. getEcpm reads its score, and markLoadFailed copies its
     * timestamp, code, label, score and category into requested-mode reports.
     */
    private MetricRecord adConfig;

    public volatile boolean adFailed;

    /**
     * High-eCPM config item from configureBid. handleConfigResult treats it as the position
     * config, and getBidLimitEcpm reads its limit.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    /**
     * Set true by requestAdLoad, both on this controller and on the controller that owns the
     * pooled loader; isEnabled returns it.
     */
    private boolean enabled;

    /**
     * Time handed to configureBid. handleConfigResult stores it as the AdState delay, the base of
     * the duration that onFailed logs.
     */
    private long lastLoadTime;

    /**
     * Loader last handed out by startAdLoad. showLoadedAd attaches the chain to it, and
     * markLoadFailed prefers it over the chain's loader when its session matches and its eCPM is
     * higher.
     */
    private AdLoader adLoader = null;

    /**
     * Bottom-pool holder from setLoadListener; notifyLoadResult reads its config.
     */
    private BottomAdPoolConfigHolder adFilter;

    private final String slotName;

    private int adType;


    private String tag;


    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static long timeoutMillis = 5000L;

    /**
     * Builds a controller with no page state and no extra listener.
     */
    public AdController(Context context, @NonNull NameHolder config) {
        this(context, config, null, null);
    }

    /**
     * Builds a controller with page state but no extra listener.
     */
    public AdController(Context context, @NonNull NameHolder adConfig, PageState callback) {
        this(context, adConfig, callback, null);
    }


    /**
     * Resolves the position id before anything that depends on it: the log tag and the slot
     * manager are both keyed by positionId, so it must be known first. addListener runs even with
     * a null listener and still installs a CompositeAdListener wrapping the shared candidate list.
     */
    public AdController(Context context, @NonNull NameHolder adConfig, PageState callback, AdListener3 listener) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // A known position name is resolved to its id; anything else is taken as the id itself
        if (AdConfigManager.getInstance().hasPosition(adConfig.getText())) {
            this.adPositionKey2 = adConfig.getText();
            this.positionId = AdConfigManager.getInstance().getPositionId(adPositionKey2);
        } else {
            this.adPositionKey2 = null;
            this.positionId = adConfig.getText();
        }
        this.adCallback2 = callback;
        addListener(listener);
        this.adConfig2 = adConfig;
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        this.active = new AtomicBoolean(false);
        dispatcher = new AdSlotManager(positionId);
        this.slotName = positionId;
        this.destroyed = false;
    }


    /**
     * Callback for one position-config request, bound to a controller and to the AdState key
     * positionKey. onSuccess picks the load route from the controller's mode flags and starts it;
     * onFailed and the notify helpers report the failure and reach the controller's listener on
     * the main thread.
     */
    public static class LoadErrorListener implements ReportMeta {
        private final String positionKey;
        private final AdController loader;

        public LoadErrorListener(AdController loader, String positionKey) {
            this.positionKey = positionKey;
            this.loader = loader;
        }

        /**
         * Failure path for a config that produced no chain. In requested mode (flag 4) it first
         * writes the final report through markLoadFailed for this key; then the listener hears
         * onAdFailed with the position key and request id in the message.
         */
        private void notifyFailure() {
            long start = System.currentTimeMillis();
            if (loader.isRequested()) {
                LogUtils.logInfoNoFile(getLogTag(loader), StringDecoder.decode(new byte[]{}, new byte[]{}));
                loader.markLoadFailed(positionKey);
            }
            if (getAdListener(loader) != null) {
                getAdListener(loader).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long end = System.currentTimeMillis();
            if (end - start > 1717489000145L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Appends the error to the load log before telling the listener, so getLoadLog already
         * holds the message when onAdFailed runs.
         */
        private void notifyFailureMessage(String errorMessage) {
            long start = System.currentTimeMillis();
            loader.appendLog(errorMessage);
            if (getAdListener(loader) != null) {
                getAdListener(loader).onAdFailed(errorMessage);
            }
            long end = System.currentTimeMillis();
            if (end - start > 1717489000145L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Failure for an empty config: the position name goes to the load log and into the message
         * the listener receives.
         */
        private void notifyFailureBean(PositionConfigBean errorMessage) {
            long start = System.currentTimeMillis();
            loader.appendLog(errorMessage.getAdPosName());
            if (getAdListener(loader) != null) {
                getAdListener(loader).onAdFailed(errorMessage.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long end = System.currentTimeMillis();
            if (end - start > 1717489000145L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onFailed(int errorCode, String errorMessage) {
            long start = System.currentTimeMillis();
            if (loader == null || loader.isDestroyed()) {
                long end = System.currentTimeMillis();
                if (end - start > 1717489000145L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (getAdCallback(loader) != null) {
                getAdCallback(loader).onFailed(errorCode, errorMessage);
            }
            MediaItem details;
            // The AdState delay holds the uptime at which this request started, as stored by
            // handleConfigResult and notifyLoadResult. Example: delay 1000 and uptime 1350 give a
            // logged duration of 350 ms.
            long loadStart = loader.getPageCache(positionKey).getDelay();
            // Code -2 gets several extra error lines; every other code gets one line with the
            // request id, code and message.
            if (errorCode == -2) {
                LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + " " + errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.logErrorNoFile(null, getRequestId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + " " + errorMessage);
            }
            long duration = SystemClock.uptimeMillis() - loadStart;
            LogUtils.logInfoNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
            details = new MediaItem();
            details.setPriority2(loader.hashCode());
            details.setLabel(positionKey);
            details.setRequestId(getRequestId(loader));
            details.setLastSyncTime(loadStart);
            // In cached mode the expire time is the start time handed to configureBid; in any
            // other mode it is the current uptime.
            if (loader.isCached()) {
                details.setExpireTime(getLoadStartMillis(loader));
            } else {
                details.setExpireTime(SystemClock.uptimeMillis());
            }
            // Mode precedence for the report message: requested, cached, bottom-pool (1024), flag
            // 256, failed (512), flag 2048, else the default. The first set bit wins; for example
            // flags 256|2 from markFailed pick the flag-256 message.
            if (loader.isRequested()) {
                details.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.isCached()) {
                details.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.hasFlag1024()) {
                details.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.hasFlag256()) {
                details.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.isFailed()) {
                details.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.hasFlag2048()) {
                details.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                details.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            details.setPageCount(errorCode);
            details.setDisplayName(errorMessage);
            details.setPlatform(loader.getAdPlatform());
            // Page extras are copied only while page state is present; destroy clears it, so
            // reports after destroy carry none.
            if (getPositionInfo(loader) != null) {
                details.setExtras(getPositionInfo(loader).getExtras());
            }
            EventReporter2.sendDetails(details);
            EventTracker2
                    .getInstance(getAppContext(loader))
                    .reportRetention(3, getRequestId(loader), "", "", errorMessage);
            // Posted so the listener runs on the main thread, whatever thread delivered the config
            // failure.
            ThreadUtils2.postToMainThread(() -> notifyFailureMessage(errorMessage));
            long end = System.currentTimeMillis();
            if (end - start > 1717489000145L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    

        @Override
        public void onSuccess(PositionConfigBean bean) {
            long j = System.currentTimeMillis();
            if (loader != null && !loader.isDestroyed()) {
                // The old chain, if any, sees the new config before startLoad may destroy and
                // replace it.
                AdLoaderChain adChain = AdController.getAdChain(loader);
                if (adChain != null) {
                    adChain.onConfigLoaded(bean);
                }
                AdController.setSessionId(loader, bean.getVAdPosId());
                // 缓存广告类型和广告id
                AdController.setPositionType(loader, bean.getAdPositionType());
                AdController.setPlacementId(loader, bean.getAdPositionTypeName());
                AdController.getDispatcher(loader).applyPositionConfig(bean, positionKey);
                // Outside cached and bottom-pool modes the pool key is the alias (sessionId, or
                // positionId when that is empty); in those two modes it is the position type as
                // text, so type 3 gives the key 3.
                if (!loader.isCached() && !loader.hasFlag1024()) {
                    loader.adKey = loader.getAlias();
                } else {
                    loader.adKey = String.valueOf(bean.getAdPositionType());
                }
                // Auto or bid strategies make the config manager force a fresh load.
                if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                    LogUtils.logInfoNoFile(EventReporter2.TAG, loader.getSceneTag() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdConfigManager.getInstance().markForceLoad();
                }
                if (loader.hasFlag1()) {
                    // With a config id present, AdRequestCache may take this request: when
                    // addRequest returns true this load stops here, and when it returns false
                    // loading goes on below.
                    if (!TextUtils.isEmpty(AdController.getAdUnitId(loader))) {
                        if (!AdRequestCache.getInstance().addRequest(AdController.getAdUnitId(loader), loader)) {
                            LogUtils.logVerbose(AdController.getLogTag(loader), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getRequestId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getAdUnitId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtils.logVerbose(AdController.getLogTag(loader), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getRequestId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getAdUnitId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l = System.currentTimeMillis() - j;
                            if (l > 1717489000145L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return;
                            }
                            return;
                        }
                    }
                    // Looks for a pooled loader and, with one found, builds a chain around it
                    // through requestAdLoad; with none, control falls through to the later routes.
                    AdLoader loadBeanCache = AdController.createAdLoader(loader, bean, false);
                    if (loadBeanCache != null) {
                        AdController.loadWithBean(loader, bean, loadBeanCache, positionKey);
                        long l2 = System.currentTimeMillis() - j;
                        if (l2 > 1717489000145L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    }
                }
                // A loader given through setLoader gets a chain built by prepareAdRequest, and
                // nothing more is loaded here.
                if (loader.hasFlag8() && AdController.getAdLoader(loader) != null) {
                    AdController.loadBean(loader, bean, AdController.getAdLoader(loader));
                    LogUtils.logVerbose(AdController.getLogTag(loader), AdController.getRequestId(loader) + " " + AdController.getAdUnitId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long l3 = System.currentTimeMillis() - j;
                    if (l3 > 1717489000145L) {
                        System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // tryLoadAd with isNeedPaused true leaves the pooled loader disabled; a hit is
                // reported as loaded and the auto strategy applied, without building any chain.
                if (loader.hasFlag128() && AdController.createAdLoader(loader, bean, true) != null) {
                    LogUtils.logDebug(AdController.getLogTag(loader), AdController.getRequestId(loader) + " " + AdController.getAdUnitId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdController.getDispatcher(loader).applyAutoStrategy(bean);
                    if (AdController.getAdListener(loader) != null) {
                        AdController.getAdListener(loader).onAdLoaded();
                    }
                    long l7 = System.currentTimeMillis() - j;
                    if (l7 > 1717489000145L) {
                        System.out.println(l7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Network route. fillCount comes from the ad source configured for this position
                // type and is copied into each report below.
                AdController.getDispatcher(loader).applyConfig(bean);
                int adPositionType = bean.getAdPositionType();
                int i = AdConfigManager.getInstance().getAdSource(adPositionType).fillCount;
                AdState adState = loader.getPageCache(positionKey);
                long delay = adState.getDelay();
                // An empty config that still carries a strategy id is reported as a request with
                // zero pages and ends as a failure naming the position, without building a chain.
                if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                    MediaItem mediaItemCreate = MediaItem.create(bean);
                    mediaItemCreate.setPriority2(loader.hashCode());
                    EventReporter2.applyLimitConfig(mediaItemCreate, bean);
                    mediaItemCreate.setPlacement(positionKey);
                    mediaItemCreate.setRequestId(AdController.getRequestId(loader)); // 设置placementId
                    mediaItemCreate.setLastSyncTime(SystemClock.uptimeMillis());
                    if (loader.isRequested()) {
                        mediaItemCreate.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (loader.isCached()) {
                        mediaItemCreate.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (loader.hasFlag1024()) {
                        mediaItemCreate.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (loader.hasFlag256()) {
                        mediaItemCreate.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (loader.isFailed()) {
                        mediaItemCreate.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (loader.hasFlag2048()) {
                        mediaItemCreate.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        mediaItemCreate.setMessage(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    mediaItemCreate.setActive(bean.isConfigFromCache());
                    if (loader.isCached()) {
                        mediaItemCreate.setExpireTime(AdController.getLoadStartMillis(loader));
                    } else {
                        mediaItemCreate.setExpireTime(SystemClock.uptimeMillis());
                    }
                    mediaItemCreate.setPageCount(0);
                    mediaItemCreate.setFillCount(i);
                    mediaItemCreate.setNote(loader.getAdPlatform());
                    if (AdController.getPositionInfo(loader) != null) {
                        mediaItemCreate.setExtras(AdController.getPositionInfo(loader).getExtras());
                    }
                    EventReporter2.sendDetails(mediaItemCreate);
                    LogUtils.logVerbose(AdController.getLogTag(loader), AdController.getRequestId(loader) + " " + AdController.getAdUnitId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ThreadUtils2.postToMainThread(() -> notifyFailureBean(bean));
                    long l6 = System.currentTimeMillis() - j;
                    if (l6 > 1717489000145L) {
                        System.out.println(l6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Stamps the request start on the AdState before any chain work, so timing in
                // markLoadFailed measures from this point.
                long uptimeMillis = SystemClock.uptimeMillis();
                adState.setStartTime(uptimeMillis);
                // This report is kept as the AdState holder rather than sent now; markLoadFailed
                // and recordBid fill it in later, and its rank becomes the loader's campaign id in
                // showLoadedAd.
                MediaItem mediaItemCreate = MediaItem.create(bean);
                mediaItemCreate.setPlacement(positionKey);
                mediaItemCreate.setRequestId(AdController.getRequestId(loader));  // 设置placementId
                mediaItemCreate.setRank(bean.getFillAdTargetNum());
                mediaItemCreate.setLastSyncTime(uptimeMillis);
                if (loader.isRequested()) {
                    mediaItemCreate.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (loader.isCached()) {
                    mediaItemCreate.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (loader.hasFlag1024()) {
                    mediaItemCreate.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (loader.hasFlag256()) {
                    mediaItemCreate.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (loader.isFailed()) {
                    mediaItemCreate.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (loader.hasFlag2048()) {
                    mediaItemCreate.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    mediaItemCreate.setMessage(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                mediaItemCreate.setFillCount(i);
                mediaItemCreate.setActive(bean.isConfigFromCache());
                mediaItemCreate.setUsePresetCache(bean.isUsePresetCache());
                mediaItemCreate.setNote2(bean.getUseLocalStgReason());
                mediaItemCreate.setNote(loader.getAdPlatform());
                if (AdController.getPositionInfo(loader) != null) {
                    mediaItemCreate.setExtras(AdController.getPositionInfo(loader).getExtras());
                }
                mediaItemCreate.setScore(loader.getScore());
                EventReporter2.applyLimitConfig(mediaItemCreate, bean);
                adState.setHolder(mediaItemCreate);
                // A second report, with the request start (delay) as sync time and zero pages, is
                // sent at once to mark that the chain load begins.
                MediaItem mediaItemCreate2 = MediaItem.create(bean);
                EventReporter2.applyLimitConfig(mediaItemCreate2, bean);
                mediaItemCreate2.setPlacement(positionKey);
                mediaItemCreate2.setPriority2(loader.hashCode());
                mediaItemCreate2.setRequestId(AdController.getRequestId(loader)); // 设置placementId
                mediaItemCreate2.setLastSyncTime(delay);
                if (loader.isRequested()) {
                    mediaItemCreate2.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (loader.isCached()) {
                    mediaItemCreate2.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (loader.hasFlag1024()) {
                    mediaItemCreate2.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (loader.hasFlag256()) {
                    mediaItemCreate2.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (loader.isFailed()) {
                    mediaItemCreate2.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (loader.hasFlag2048()) {
                    mediaItemCreate2.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    mediaItemCreate2.setMessage(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{29}, new byte[]{}) : StringDecoder.decode(new byte[]{28}, new byte[]{}));
                }
                mediaItemCreate2.setActive(bean.isConfigFromCache());
                mediaItemCreate2.setNote2(bean.getUseLocalStgReason());
                if (loader.isCached()) {
                    mediaItemCreate2.setExpireTime(AdController.getLoadStartMillis(loader));
                } else {
                    mediaItemCreate2.setExpireTime(SystemClock.uptimeMillis());
                }
                mediaItemCreate2.setPageCount(0);
                mediaItemCreate2.setFillCount(i);
                mediaItemCreate2.setNote(loader.getAdPlatform());
                if (AdController.getPositionInfo(loader) != null) {
                    mediaItemCreate2.setExtras(AdController.getPositionInfo(loader).getExtras());
                }
                EventReporter2.sendDetails(mediaItemCreate2);
                // The load log receives the scene tag, request id, both position ids, the position
                // name and the strategy id, in that order.
                loader.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSceneTag());
                loader.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getRequestId(loader));
                loader.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getCpAdPosId());
                loader.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
                loader.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getAdPosName());
                loader.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getStgId());
                LogUtils.logDebug(AdController.getLogTag(loader), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSceneTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getRequestId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logDebug(AdController.getLogTag(loader), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSceneTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getRequestId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
                // Builds the chain; startLoad returns without one when the config has neither an
                // ad config nor a bid strategy, and the coordinator may also return none.
                AdController.startLoadTimed(loader, positionKey, bean);
                // No chain means nothing to dispatch, so the failure path runs on the main thread
                // instead.
                if (AdController.getAdManager(loader) == null) {
                    LogUtils.logErrorNoFile(AdController.getLogTag(loader), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSceneTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getRequestId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ThreadUtils2.postToMainThread(() -> notifyFailure());
                    long l4 = System.currentTimeMillis() - j;
                    if (l4 > 1717489000145L) {
                        System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Names the chain layout on the AdState, clears the running marker, then starts
                // the chain before the delayed dispatch.
                AdController.notifyResult(loader, positionKey);
                LogUtils.logDebug(AdController.getLogTag(loader), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getRequestId(loader));
                AdController.setRunning(loader, false);
                AdController.getAdManager(loader).onStart();
                // The dispatch delay grows with chain depth: countChain levels times the chain's
                // delay, so 3 levels at 400 ms give 1200 ms. Queued callbacks are removed first,
                // so only the newest request dispatches.
                int loadChain = loader.countChain();
                AdController.getMainHandler(loader).removeCallbacksAndMessages(null);
                AdController.getMainHandler(loader).postDelayed(() -> {
                    long j2 = System.currentTimeMillis();
                    loader.dispatchLoad(loader.getCurrentLoader());
                    long l5 = System.currentTimeMillis() - j2;
                    if (l5 > 1717489000145L) {
                        System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, loadChain * AdController.getAdManager(loader).getDelayMillis());
                long l5 = System.currentTimeMillis() - j;
                if (l5 > 1717489000145L) {
                    System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            long l8 = System.currentTimeMillis() - j;
            if (l8 > 1717489000145L) {
                System.out.println(l8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }


    /**
     * Thin access object: its static methods reach the process-wide parameter store, its instance
     * methods act on one controller's slot manager or page state.
     */
    public static final class AdStatsFacade {
        private final AdController manager;

        public AdStatsFacade(AdController loadManager) {
            this.manager = loadManager;
        }

        /**
         * Writes every stored parameter into the given JSON object.
         */
        public static void reportJson(JSONObject extras) {
            long start = System.currentTimeMillis();
            getSharedStore().writeToJson(extras);
            long end = System.currentTimeMillis();
            if (end - start > 1717489000144L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the stored parameters from the shared store.
         */
        public static Map<String, String> getStats() {
            long start = System.currentTimeMillis();
            Map<String, String> params = getSharedStore().getParams();
            long end = System.currentTimeMillis();
            if (end - start > 1717489000144L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }

        /**
         * Reports whether the shared store holds any entry.
         */
        public static boolean isEnabled() {
            long start = System.currentTimeMillis();
            boolean hasEntries = getSharedStore().hasEntries();
            long end = System.currentTimeMillis();
            if (end - start > 1717489000144L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hasEntries;
        }

        /**
         * Writes a bid's price (as both rate and price) and its rule id into the pending report of
         * the AdState keyed by adapterName. getPageCache creates that state when absent, and its
         * holder may be null, in which case nothing is written.
         */
        public void recordBid(double price, String ruleId, String adapterName) {
            long start = System.currentTimeMillis();
            MediaItem adInfo = manager.getPageCache(adapterName).getHolder();
            if (adInfo != null) {
                adInfo.setRate(price);
                adInfo.setPrice(price);
                adInfo.setTitle2(ruleId);
                adInfo.setRegion2(ruleId);
            }
            long end = System.currentTimeMillis();
            if (end - start > 1717489000144L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Marks the fallback on the slot manager.
         */
        public void flush() {
            long start = System.currentTimeMillis();
            getDispatcher(manager).markFallback();
            long end = System.currentTimeMillis();
            if (end - start > 1717489000144L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the controller's autoRefresh value through isLoaded.
         */
        public boolean checkFlag() {
            long start = System.currentTimeMillis();
            boolean loaded = isLoaded(manager);
            long end = System.currentTimeMillis();
            if (end - start > 1717489000144L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaded;
        }

        /**
         * Has the slot manager load with its ad config.
         */
        public void reset() {
            long start = System.currentTimeMillis();
            getDispatcher(manager).loadWithAdConfig();
            long end = System.currentTimeMillis();
            if (end - start > 1717489000144L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Sets the slot manager's strategy id from a resolved eCPM range.
         */
        public void addListener(RangeResolver.ResolvedResult applyConfig) {
            long start = System.currentTimeMillis();
            getDispatcher(manager).setStrategyId(applyConfig);
            long end = System.currentTimeMillis();
            if (end - start > 1717489000144L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }


    /**
     * Returns positionId; callers use it as the request id in logs, reports and error messages.
     */
    public static String getRequestId(AdController controller) {
        long __st = System.currentTimeMillis();
        String __r = controller.positionId;
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000148L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
        return __r;
    }


    /**
     * Static entry that builds a chain around a pooled loader, with key as the request tag.
     */
    public static void loadWithBean(AdController controller, PositionConfigBean bean, AdLoader loader, String key) {
        long __st = System.currentTimeMillis();
        controller.requestAdLoad(bean, loader, key);
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000148L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Finds a ready loader for this position in three pools and returns the best one, or null. The
     * high-eCPM pool is keyed by the position type, the render cache by the ad type and the
     * pre-cache by the alias. The winner is enabled unless isNeedPaused is set, and adKey is set
     * to the key of the pool it came from.
     */
    private AdLoader tryLoadAd(PositionConfigBean bean, boolean isNeedPaused) {
        long __st = System.currentTimeMillis();
        String mixKey = getAlias();
        String reentrantKey = getCountString();
        String bulkInsertBuffer = getAdTypeString();

        // A locked page state keeps the high-eCPM pool out of the choice.
        boolean isPlayAdLock = getAdListener() != null && getAdListener().isLocked();

        // High eCPM fast reuse
        AdLoader highEcpmLoader;
        // The high-eCPM pool is asked only when its show-limit check allows it; when it has no
        // loader, a refill is requested for this position type.
        if (!isPlayAdLock && HighEcpmPositionManager.getInstance().checkShowLimit(positionId, bean)) {
            LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}));
            highEcpmLoader = AdLoaderPool.getConfig().createLoader(reentrantKey, false);
            if (highEcpmLoader != null) {
                LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}) + highEcpmLoader.getSourceId());
                LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}) + highEcpmLoader.getEcpm());
            } else {
                LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}));
                HighEcpmPositionManager.getInstance().requestLoad(reentrantKey);
            }
        } else {
            if (isPlayAdLock) {
                LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}));
            }
            highEcpmLoader = null;
        }

        // try render cache
        AdLoader cacheRetLoader = AdLoaderPool.getScheduler().createLoader(bulkInsertBuffer, getPlacementId(), getSessionId(),
                false);
        // Whether the scheduler holds a ready candidate for the alias and ad type; below it
        // decides whether a render-cache hit alone may be used.
        boolean hasCandidate = AdLoaderPool.getScheduler().isLoaderReady(mixKey, bulkInsertBuffer);
        if (cacheRetLoader != null) {
            LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}) + cacheRetLoader.getSourceId());
            LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}) + cacheRetLoader.getEcpm());
        } else {
            LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}));
        }

        // try pre-cache load when caching is enabled
        AdLoader preCacheLoader;
        // The pre-cache is consulted only when the config enables caching.
        if (bean.isEnableCache()) {
            LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}));
            preCacheLoader = AdLoaderPool.getTracker().getLoader(mixKey);
            if (preCacheLoader != null) {
                LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}) + preCacheLoader.getSourceId());
                LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}) + preCacheLoader.getEcpm());
            } else {
                LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}));
            preCacheLoader = null;
        }

        // Priority merge: pickLoader keeps its first argument unless that is null or has a
        // strictly lower priority. Example: high-eCPM 3, render cache 5, pre-cache 4 → the inner
        // pick gives the cache loader (5), the outer keeps it since 4 < 5; at a tie the pre-cache
        // loader would win.
        AdLoader retLoader = pickLoader(preCacheLoader, pickLoader(highEcpmLoader, cacheRetLoader));
        // With neither a high-eCPM nor a pre-cache loader, a render-cache hit is used only when
        // the scheduler reports a ready candidate.
        if (highEcpmLoader == null && preCacheLoader == null && !hasCandidate) {
            LogUtils.logw(logTag, Degaussing.separate(new byte[]{}, new byte[]{}));
            retLoader = null;
        }

        if (retLoader != null) {
            // When a high-eCPM loader lost, its report keeps its own eCPM as rate and the winner's
            // eCPM as price.
            if (highEcpmLoader != null && retLoader != highEcpmLoader) {
                highEcpmLoader.getMediaItem().setRate(highEcpmLoader.getEcpm());
                double eCPM = retLoader.getEcpm();
                highEcpmLoader.getMediaItem().setPrice(eCPM);
            }

            LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}) + retLoader.getSourceId());
            if (!isNeedPaused) {
                retLoader.enable();
            }
            // adKey follows the winner's pool: high-eCPM state gives the position type text, a
            // cache ad gives the ad type text, anything else gives the alias; later pool writes
            // use this key.
            if (retLoader.hasState(AdLoader.POOL_HIGH_ECPM)) {
                this.adKey = reentrantKey;
            } else if (retLoader.isCacheAd()) {
                this.adKey = bulkInsertBuffer;
            } else {
                this.adKey = mixKey;
            }
            {
                long __d = System.currentTimeMillis() - __st;
                if (__d > 1717489000147L) {
                    System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
                }
            }
            return retLoader;
        }
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000147L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }


    /**
     * Static entry to markChainState for the given trigger key.
     */
    public static void notifyResult(AdController controller, String chainName) {
        long __st = System.currentTimeMillis();
        controller.markChainState(chainName);
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000148L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Returns the stored context, which destroy sets to null.
     */
    public static Context getAppContext(AdController controller) {
        long __st = System.currentTimeMillis();
        Context __r = controller.context;
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000148L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
        return __r;
    }


    /**
     * Returns adChain, the chain head.
     */
    public static AdLoaderChain getAdManager(AdController controller) {
        long __st = System.currentTimeMillis();
        AdLoaderChain __r = controller.adChain;
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000148L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
        return __r;
    }


    /**
     * Hands the event to the slot manager on the main thread.
     */
    private void postDispatch(ErrorInfo errorInfo) {
        long __st = System.currentTimeMillis();
        ThreadUtils2.postToMainThread(() -> {
            dispatchEvent(errorInfo);
        });
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000146L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Posts handleConfigResult to the main thread; notifyStateChanged reaches this from a
     * TaskRunner task in cached mode.
     */
    private void postInit() {
        long __st = System.currentTimeMillis();
        ThreadUtils2.postToMainThread(() -> {
            handleConfigResult();
        });
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000147L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Returns sessionId, the config id of the position.
     */
    public static String getAdUnitId(AdController controller) {
        long __st = System.currentTimeMillis();
        String __r = controller.sessionId;
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000148L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
        return __r;
    }


    /**
     * Stores the position type name and returns it, so callers can assign and use it in one
     * expression.
     */
    public static String setPlacementId(AdController controller, String placementId) {
        long __st = System.currentTimeMillis();
        controller.adPositionTypeName = placementId;
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000148L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
        return placementId;
    }


    /**
     * Returns the process-wide parameter store.
     */
    public static ExtraParamCache getSharedStore() {
        long __st = System.currentTimeMillis();
        ExtraParamCache __r = LOCK;
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000148L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
        return __r;
    }


    /**
     * Stores an int in the shared parameter store under key.
     */
    public static void storeAt(String key, int value) {
        long __st = System.currentTimeMillis();
        LOCK.putInt(key, value);
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000148L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
    }


    private void clearFlag(int flag) {
        long __st = System.currentTimeMillis();
        flags = flags & ~flag;
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000146L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * First of the merged top two loaders; may be null.
     */
    private AdLoader getFirstLoader() {
        long __st = System.currentTimeMillis();
        AdLoader __r = selectTopLoaders()[0];
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000147L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
        return __r;
    }


    /**
     * Drops every mode bit; each mode setter except startLoading calls this first.
     */
    private void clearFlags() {
        long __st = System.currentTimeMillis();
        flags = 0;
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000146L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Flag 4 marks the metric-record mode set by setConfig.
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


    /**
     * Switches to mode flag 1 and runs the load flow, which enables registration with
     * AdRequestCache and pool reuse.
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
     * True once destroy has run.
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
     * Replaces the listener wrapper with one around adConfig and the shared candidate list. Each
     * override updates controller state before calling super, so delegates see that state already
     * changed. A later call drops the earlier wrapper together with its delegate.
     */
    public void addListener(AdListener3 adConfig) {
        long simpleTimer16 = System.currentTimeMillis();
        listener = new CompositeAdListener(adConfig, adCandidates) {

            // Tells the slot manager which loader became ready; posted from onAdImpression.
            private void dispatchReady() {
                long simpleTimer20 = System.currentTimeMillis();
                getDispatcher(AdController.this).onLoaderReady(AdController.this, getCurrentLoader());
                long simpleTimer21 = System.currentTimeMillis() - simpleTimer20;
                if (simpleTimer21 > 1717489000144L) {
                    System.out.println(simpleTimer21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onError(ErrorInfo errorInfo) {
                long simpleTimer32 = System.currentTimeMillis();
                AdEventLogger.reportAdDetail(getRequestId(AdController.this), errorInfo);
                applyLoaderEvent(AdController.this, errorInfo);
                super.onError(errorInfo);
                long simpleTimer33 = System.currentTimeMillis() - simpleTimer32;
                if (simpleTimer33 > 1717489000144L) {
                    System.out.println(simpleTimer33 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdImpression() {
                long simpleTimer34 = System.currentTimeMillis();
                AdEventLogger.reportRawMessage(getRequestId(AdController.this));
                ThreadUtils2.postToMainThread(this::dispatchReady);
                super.onAdImpression();
                long simpleTimer35 = System.currentTimeMillis() - simpleTimer34;
                if (simpleTimer35 > 1717489000144L) {
                    System.out.println(simpleTimer35 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long simpleTimer40 = System.currentTimeMillis();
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
                if (hasFlag1()) {
                    AdEventLogger.reportPosition(getRequestId(AdController.this), reason);
                }

                AdController.finishLoading(AdController.this);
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

                if (isBelowBidLimit(null, currentLoader)) {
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
                if (isDestroyed()) {
                    if (currentLoader != null && !currentLoader.isExposed()
                            && !currentLoader.isCacheAd()
                            && currentLoader.getLoadType() != 0) {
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
     * Adds a listener to the candidate list shared with the current and any later wrapper.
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
     * Metric-record mode: flag 4 and the record are set together before the load flow, because
     * requested-mode reports read the record.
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
     * Enables or disables the pending report of the page; that report has to exist, since
     * getPageCache creates the state but not its holder.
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
     * Given-loader mode (flag 8): the loader is stored in adLoader2 before the load flow, which
     * builds a chain around it when a config is cached.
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


    /**
     * Flag 64 marks the high-eCPM config mode set by configureBid.
     */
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
     * Loads with the given show type and keeps the current page state.
     */
    public void showAd(Activity activity, int showType) {
        long simpleTimer174 = System.currentTimeMillis();
        loadAdWithType(activity, showType, null);
        long simpleTimer175 = System.currentTimeMillis() - simpleTimer174;
        if (simpleTimer175 > 1717489000147L) {
            System.out.println(simpleTimer175 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Flag 2 is part of most failure and reset modes.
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
     * Tests bit 512, set by markAborted and markReady.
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


    /**
     * Debug builds show a toast; the slot manager then resets the slot named by the page title, or
     * null without page state.
     */
    @Deprecated
    public void reportStatus() {
        long simpleTimer2 = System.currentTimeMillis();
        if (DebugConfig.isDebug()) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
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
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null && currentLoader.isExposed()) {
            releaseLoader(currentLoader);
        }
        long simpleTimer5 = System.currentTimeMillis() - simpleTimer4;
        if (simpleTimer5 > 1717489000148L) {
            System.out.println(simpleTimer5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Mode 2048 together with 2; the load flow then takes the network route.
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


    /**
     * Hands the current chain loader to LoaderDispatcher.
     */
    public void dispatchLoader() {
        long simpleTimer2 = System.currentTimeMillis();
        LoaderDispatcher.handleLoader(this, getCurrentLoader());
        long simpleTimer3 = System.currentTimeMillis() - simpleTimer2;
        if (simpleTimer3 > 1717489000148L) {
            System.out.println(simpleTimer3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the state for a key, creating and storing it on first use with its ready marker
     * taken from the config manager's upload setting for this position.
     */
    public AdState getPageCache(String str) {
        AdState adConfig3;
        long simpleTimer11 = System.currentTimeMillis();
        if (adInfoMap.containsKey(str)) {
            adConfig3 = adInfoMap.get(str);
        } else {
            adConfig3 = new AdState();
            adConfig3.setReady(AdConfigManager.getInstance().shouldUpload(positionId));
            adInfoMap.put(str, adConfig3);
        }
        long simpleTimer12 = System.currentTimeMillis() - simpleTimer11;
        if (simpleTimer12 > 1717489000146L) {
            System.out.println(simpleTimer12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig3;
    }


    /**
     * Asks the chain for its first loader. When a loader was handed out (adLoaded) and the chain
     * gives none or an exposed one, the top pooled loader is returned instead, which may also be
     * null.
     */
    public AdLoader getCurrentLoader() {
        long simpleTimer12 = System.currentTimeMillis();
        AdLoader loader = null;
        if (adChain != null) {
            loader = adChain.pollFirstLoader();
        }

        if (loader != null) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isCacheAd()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSessionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain.getSlotId());
        }


        if (adLoaded && (loader == null || loader.isExposed())) {
            loader = getFirstLoader();
        }
        long simpleTimer13 = System.currentTimeMillis() - simpleTimer12;
        if (simpleTimer13 > 1717489000147L) {
            System.out.println(simpleTimer13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }


    /**
     * 加载广告，支持多条链路
     *
     * @param triggerSourceKey 触发广告的关键字
     * @param bean             广告配置
     */
    private void startLoad(String triggerSourceKey, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        if (bean.getAdConfig() == null && !bean.isBidStrategy()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000146L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adChain != null) {
            if (AppBootstrap.isConfigReady()) {
                AdLoader curLoader = getCurrentLoader();
                if (curLoader != null && !curLoader.isLoaded() && !isRunning) {
                    LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            //处理为新的loader则销毁所有广告
            isRunning = false;
            adChain.destroy();
        }

        // The coordinator is told to bid whenever any of flags 2, 4, 32, 64 or 2048 is set.
        final boolean hasCache = isLoading() || isRequested() || isShowing() || isCached() || hasFlag2048();
        // Elapsed time since the load began; loadTimeout 10000 and uptime 10420 give 420.
        long ts = SystemClock.uptimeMillis() - loadTimeout;

        AdLoadCoordinator.AdLoadParams params = new AdLoadCoordinator.AdLoadParams();
        params.adSource = triggerSourceKey;
        params.positionKey = adPositionKey;
        params.bidding = hasCache;

        params.context = context;
        params.session = this;
        params.positionConfig = bean;
        params.listener = adConfig2;
        params.timeout = ts;
        adChain = AdLoadCoordinator.loadAds(params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000146L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * 将记录的状态同步到详情中
     *
     * @param info 需要同步状态的数据信息
     */
    private void applyCacheState(MediaItem info, AdStateStore item) {
        long startTime = System.currentTimeMillis();
        info.setSummary(item.getSessionId());
        if (isRequested()) {
            info.setMode(3);
        } else if (isCached()) {
            info.setMode(4);
        } else if (isLoading() || isShowing()) {
            if (hasFlag256()) {
                info.setMode(1);
            } else if (isFailed()) {
                info.setMode(2);
            } else if (hasFlag128()) {
                info.setMode(2);
            } else {
                info.setMode(0);
            }
        } else {
            info.setMode(0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000147L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * 将当前链路交给已加载的广告实例
     */
    private void showLoadedAd(PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        if (adLoader != null && adChain != null) {
            adLoader.setChain(adChain);
            if (adLoader.getMediaItem() != null) {
                adLoader.setCampaignId(adLoader.getMediaItem().getRank());
            } else {
                //提示没有cateId
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000147L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * 获取任务的日志TAG
     *
     * @return 获取任务的日志TAG
     */
    public static String getLogTag(AdController controller) {
        long startTime = System.currentTimeMillis();
        String logTag = controller.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }


    /**
     * 设置会话ID并返回设置的值
     */
    public static String setSessionId(AdController controller, String sessionId) {
        long startTime = System.currentTimeMillis();
        controller.sessionId = sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }



    /**
     * 广告链路加载完成
     */
    private void handleConfigResult() {
        long startTime = System.currentTimeMillis();
        if (highEcpmItem != null) {
            String pageKey = EventReporter2.getIdentifier();
            AdState info = getPageCache(pageKey);
            info.setDelay(lastLoadTime);
            if (highEcpmItem.isSuccess()) {
                LoadErrorListener listener1 = new LoadErrorListener(this, pageKey);
                listener1.onSuccess(highEcpmItem);
            } else {
                LoadErrorListener listener1 = new LoadErrorListener(this, pageKey);
                listener1.onFailed(-1, highEcpmItem.errorMsg);
            }
        } else if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * 将请求结果回调给调度器
     *
     * @param info 广告事件相关信息
     */
    private void dispatchEvent(ErrorInfo info) {
        long startTime = System.currentTimeMillis();
        dispatcher.onRequestResult(this, getCurrentLoader(), info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Names the chain layout on the AdState of triggerSourceKey. Levels with fewer than two
     * loaders count as single, others as multi, and the walk stops once both kinds were seen. The
     * name depends on whether a multi level exists and whether the head is an AbstractAdChain;
     * levels of 1 and 3 loaders count as multi.
     */
    private void markChainState(String triggerSourceKey) {
        long startTime = System.currentTimeMillis();
        final AdLoaderChain chain = adChain;
        final boolean abstractChain = chain instanceof AbstractAdChain;

        //标记链路状态，是否有单链路
        boolean hasS = false;
        //标记链路状态，是否有多链路
        boolean hasM = false;

        //遍历所有的链路进行分析
        AdLoaderChain cur = chain;
        while (cur != null) {
            if (cur.countLoaders() < 2) {
                if (!hasS) {
                    hasS = true;
                }
            } else if (!hasM) {
                hasM = true;
            }
            if (hasS && hasM) {
                break;
            }
            cur = cur.getParent();
        }
        String name = hasM ?
                (abstractChain ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{})) :
                (abstractChain ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

        getPageCache(triggerSourceKey).setName(name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000146L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取调度器
     */
    public static AdSlotManager getDispatcher(AdController controller) {
        long startTime = System.currentTimeMillis();
        AdSlotManager dispatcher = controller.dispatcher;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dispatcher;
    }


    /**
     * Static entry to prepareAdRequest.
     */
    public static void loadBean(AdController controller, PositionConfigBean bean, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        controller.prepareAdRequest(bean, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Load flow: checks init and closed state, reuses a cached or shared loader where possible,
    // otherwise requests a new load.
    private void notifyStateChanged() {
        long methodTimeMillis = System.currentTimeMillis();
        // Before app init the load fails at once and nothing else runs.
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
        // A destroyed controller only logs.
        if (isDestroyed()) {
            LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTimeMillis = (System.currentTimeMillis() - methodTimeMillis);
            if (costTimeMillis > 1717489000147L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A new load clears the outcome markers of the previous one.
        adFailed = false;
        adLoaded = false;

        AdConfig7 adConfig = AdLocalCache.readSourceConfig();
        List<String> closePositionList = null;
        if (adConfig != null) {
            closePositionList = adConfig.closePositionList;
        }
        // Positions on the locally cached close list fail without any request.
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

        // The slot manager state is reset only once the load really proceeds.
        dispatcher.resetState();

        // Cached mode: handleConfigResult runs on the main thread after a TaskRunner hop.
        if (isCached()) {
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskRunner.getInstance().execute(this::postInit);
            long costTimeMillis = (System.currentTimeMillis() - methodTimeMillis);
            if (costTimeMillis > 1717489000147L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Bottom-pool mode: notifyLoadResult runs on the main thread after a TaskRunner hop.
        if (hasFlag1024()) {
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskRunner.getInstance().execute(this::scheduleNextLoad);
            long costTimeMillis = (System.currentTimeMillis() - methodTimeMillis);
            if (costTimeMillis > 1717489000147L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Start of a network load; startLoad measures from this moment.
        loadTimeout = SystemClock.uptimeMillis();
        
        // Locally cached config, possibly null; bidStrategyType stays 0 without it.
        PositionConfigBean config = AdLocalCache.getPositionConfig(positionId);
        int bidStrategyType = 0;
        if (config != null) {
            bidStrategyType = config.getBidStrategyType();
        }
        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Report.statusLabel(bidStrategyType));

        // A new request id for this load; the flag-1 reports and the config request below carry
        // it.
        String requestId = EventReporter2.getIdentifier();
        adRequestId = requestId;

        // Flag-1 route: report the request, register the config id, claim the load, then reuse a
        // running chain or a pooled loader; control reaches the later routes only when none fits.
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
                    // A true result from addRequest ends this load here, as it does in onSuccess.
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

            // One load at a time: a second one stops here until cancelLoadTimeout or unregister
            // gives the claim back.
            if (!active.compareAndSet(false, true)) {
                LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTimeMillis = (System.currentTimeMillis() - methodTimeMillis);
                if (costTimeMillis > 1717489000147L) {
                    System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // While some chain level still has unfinished loaders, a current, unexpired loader
            // that passes the bid limit and that PrioritizedAdLoader will not reload is reported
            // as loaded.
            if (!isAllChecksPassed()) {
                AdLoader loader = getCurrentLoader();
                if (loader != null && !loader.isExpired()) {

                    if (!isBelowBidLimit(config, loader) && !PrioritizedAdLoader.canLoad(loader)) {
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

            // The slot manager learns the page title as slot id, or null without page state.
            String slotId = null;
            if (getAdListener() != null) {
                slotId = getAdListener().getTitle();
            }
            dispatcher.setLoadedSlotId(slotId);

            if (config != null) {
                sessionId = config.getVAdPosId();
                adPositionType = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();

                // Pool lookup with the loader enabled; a hit above the bid limit gets a chain
                // through requestAdLoad, and a config request is still sent for bid strategy types
                // that are not active codes.
                AdLoader loader = tryLoadAd(config, false);

                if (loader != null && !isBelowBidLimit(config, loader)) {
                    requestAdLoad(config, loader, requestId);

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

        // Given-loader route; without a stored loader it only sets the ids and returns.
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

        // Paused pool route: a hit is reported loaded without building a chain.
        if (hasFlag128() && config != null) {
            sessionId = config.getVAdPosId();

            AdLoader loader = tryLoadAd(config, true);

            if (loader != null && !isBelowBidLimit(config, loader)) {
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

        // Network route: ask for the position config; the LoadErrorListener keyed by this request
        // id continues in onSuccess or onFailed, and the page's archived marker rides along.
        LogUtils.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getPageCache(requestId).setStartTime(SystemClock.uptimeMillis());

        adPositionType = config != null ? config.getAdPositionType() : 0;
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
     * Returns the main-thread handler.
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
     * Static entry to tryLoadAd; cacheOnly is passed as isNeedPaused.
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
     * Makes a fresh controller for the same position. A context nulled by destroy is replaced by
     * the application, the page state is copied, and listeners and candidates are not carried
     * over.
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


    // True only when every bit of the given flag is set.
    private boolean hasFlag(int flag) {
        long startTime = System.currentTimeMillis();
        // Example: flags 6 (2|4) → hasFlag(2) and hasFlag(6) are true, hasFlag(10) is false
        // because 6 & 10 is 2.
        boolean result = (flags & flag) == flag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000146L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Adds bits without clearing others.
     */
    private void setFlag(int flag) {
        long startTime = System.currentTimeMillis();
        flags |= flag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000146L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Releases, then destroys the loader; a null loader is ignored.
     */
    private void releaseLoader(final AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        if (adLoader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000148L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        adLoader.release();
        adLoader.destroy();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000148L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns adLoader2, the setLoader loader, unlike the instance getAdLoader().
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
     * Static entry to startAdLoad.
     */
    public static void startLoad(AdController adController, final Activity mainActivity, final int adPositionType, final PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();

        adController.startAdLoad(mainActivity, adPositionType, positionConfigBean);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000148L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns adPositionKey.
     */
    public static String getPositionKey(AdController adController) {
        long startTime = System.currentTimeMillis();

        String result = adController.adPositionKey;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000148L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Returns the fetchAd callback, possibly null.
     */
    public static ReportMeta getAdCallback(AdController adController) {
        long startTime = System.currentTimeMillis();

        ReportMeta adListener = adController.adCallback;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000148L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }



    /**
     * Sends the final result report for one AdState key once. If the state is not yet active, it
     * builds the report from the best loader or from the pending holder, fills timing and
     * counters, sends it, marks the state active and commits the chain node when visible. It then
     * unregisters in every case and shows the loaded ad when a report was sent; synchronized so
     * two threads cannot report the same key.
     */
    synchronized public void markLoadFailed(String adKey) {
        long start = System.currentTimeMillis();
        boolean shouldRetry = false;

        AdState pageCache = getPageCache(adKey);

        // Counters snapshot before the report: index from incrementShowCount, level from
        // reportLoadedCount and priority from incrementRequestCount; they are copied back below as
        // index, index2 and level.
        boolean active = pageCache.isActive();

        int index = pageCache.getIndex();
        int index2 = pageCache.getLevel();
        int level = pageCache.getPriority();
        String name = pageCache.getName();

        MediaItem itemHolder = pageCache.getHolder();
        int rank = itemHolder.getRank();
        boolean active1 = itemHolder.isActive();
        String note2 = itemHolder.getAuthor2();

        // The summary becomes the slot manager's loaded id.
        itemHolder.setSummary(dispatcher.getLoadedId());
        if (!active) {

            MediaItem resultCopy;

            AdLoader adLoader = getCurrentLoader();

            long startTime = itemHolder.getBaseTime();
            long endTime = SystemClock.uptimeMillis();

            // Prefer the stored loader for this key when it has the higher ecpm
            AdLoader loader = this.adLoader;
            // adKey here is the parameter, which shadows the field. The handed-out loader replaces
            // the chain loader when its session id equals the key and either the chain has none or
            // its eCPM is lower.
            if (loader != null && loader.getSessionId().equals(adKey)) {
                if (adLoader == null || adLoader.getEcpm() < loader.getEcpm()) {
                    adLoader = loader;
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId());
                }
            }
            if (adLoader != null) {
                AdLoader loader1 = adLoader;
                // A cache ad from another session is not reported as this key's ad: the pending
                // holder is used, in requested mode filled from its own fields.
                if (loader1.isCacheAd() && !loader1.getSessionId().equals(adKey)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    resultCopy = itemHolder;

                    if (isRequested()) {
                        resultCopy.setTag(resultCopy.getCategory3());
                        resultCopy.setTag2(resultCopy.getDescription3());
                        resultCopy.setRatio(resultCopy.getDistance());
                        resultCopy.setSummary2(resultCopy.getLabel());
                        // Requested mode has adConfig set, since setConfig assigns it together
                        // with flag 4.
                        resultCopy.setTimestamp(SystemClock.elapsedRealtime() - adConfig.getTimestamp());
                    }
                } else {
                    // Otherwise the loader's own report is used, filled with its source, eCPM,
                    // label and load time.
                    loader1 = adLoader;
                    resultCopy = loader1.getMediaItem();

                    resultCopy.setSourceId(loader1.getSourceId());
                    if (isRequested()) {
                        resultCopy.setTag(loader1.getSourceId());
                        resultCopy.setTag2(loader1.getSource().getSourceType());
                        resultCopy.setRatio(loader1.getEcpm());
                        resultCopy.setSummary2(loader1.getMediaItem().getLabel());
                        resultCopy.setTimestamp(loader1.getLoadTime() - adConfig.getTimestamp());
                    }
                }

                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCopy.getCategory3() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCopy.getSlotIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCopy.getDistance());

                applyCacheState(resultCopy, getConfig());

                if (isRequested()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    resultCopy.setHostName2(adConfig.getCode());
                    resultCopy.setUrl(adConfig.getLabel());
                    resultCopy.setProgress(adConfig.getScore());
                    resultCopy.setMessage2(adConfig.getCategory());
                } else if (isCached()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag1024()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag256()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFailed()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag2048()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (loader1.getAdObject() != null) {
                    resultCopy.setPriority2(loader1.getAdObject().hashCode());
                }
                resultCopy.setPreset(itemHolder.getPreset());


                resultCopy.setIndex(index);
                resultCopy.setIndex2(index2);
                resultCopy.setLevel(level);
                resultCopy.setAvatarUrl(name);
                resultCopy.setRank(rank);
                resultCopy.setActive(active1);
                resultCopy.setNote2(note2);


                long startTime2 = pageCache.getStartTime();
                long diff = endTime - startTime2;
                // A non-positive span means the start was stamped at or after endTime, so a fresh
                // uptime is used. Example: start 5000 and end 5000 give 0, and a fresh uptime of
                // 5003 gives 3.
                if (diff <= 0) {
                    diff = SystemClock.uptimeMillis() - startTime2;
                }
                dispatcher.setRequestTime(diff);
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCopy.getCategory3() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + diff);
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                EventReporter2.sendFullReport(resultCopy, startTime2, endTime, diff);

                // Marking active makes later calls for this key only log.
                pageCache.setActive(true);
                if (pageCache.isVisible()) {
                    pageCache.setVisible(false);

                    dispatcher.commitNodeResult(adChain);
                }


                MediaItem result = adLoader.getMediaItem();

                // A record of the shown ad goes to RecordCache with the current wall time.
                RecordCache.getInstance().putRecord(true, result.getUrl(), adLoader.getAdUnitId(),
                        adLoader.getSourceId(), adLoader.getSourceType(), result.getSlotIndex(),
                        result.getRate(), result.getDescription3(), false, System.currentTimeMillis());

                shouldRetry = true;
            } else {

                // No loader: the pending holder is reported with its own load duration and the
                // current uptime as expire time.
                resultCopy = itemHolder;

                applyCacheState(resultCopy, getConfig());


                if (isRequested()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isCached()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag1024()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag256()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFailed()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag2048()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                resultCopy.setPriority2(hashCode());
                resultCopy.setIndex(index);
                resultCopy.setIndex2(index2);
                resultCopy.setLevel(level);
                resultCopy.setAvatarUrl(name);
                resultCopy.setExpireTime(SystemClock.uptimeMillis());

                EventReporter2.sendFullReport(resultCopy, startTime, endTime, resultCopy.getLoadDuration());

                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCopy.getLoadDuration());
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                dispatcher.setRequestTime(resultCopy.getLoadDuration());
                pageCache.setActive(true);
                if (pageCache.isVisible()) {
                    pageCache.setVisible(false);

                    dispatcher.commitNodeResult(adChain);
                }

                shouldRetry = true;
            }

        } else {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Gives back the active claim and, unless autoRefresh is set, cancels the AdRequestCache
        // registration.
        unregister();

        if (shouldRetry) {
            showLoadedAd(null);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000147L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Returns the request id of the latest load.
     */
    public String getScene() {
        long startTime = System.currentTimeMillis();
        String str = this.adRequestId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000148L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }


    /**
     * A null or empty sessionId gives positionId; any other sessionId is returned as it is.
     */
    public String getAlias() {

        long startTime = System.currentTimeMillis();

        String alias = TextUtils.isEmpty(sessionId) ? positionId : sessionId;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000146L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return alias;
    }


    /**
     * Counts chain levels for the dispatch delay. For an AbstractAdChain the count starts at its
     * parent2, otherwise at the head; a missing start counts as 1, so the delay is never
     * multiplied by zero. Example: a plain head with one parent gives 2.
     */
    public int countChain() {
        long start = System.currentTimeMillis();
        AdLoaderChain chain = this.adChain;

        AdLoaderChain current;

        if (chain instanceof AbstractAdChain) {
            current = ((AbstractAdChain) chain).parent2;
        } else {
            current = chain;
        }

        int count = 0;

        // An empty chain still counts as one
        if (current == null) {
            count = 1;
        }

        while (current != null) {
            count++;
            current = current.getParent();

        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }


    /**
     * Ad info of the current loader, null without one.
     */
    public AdInfo5 getLoaderInfo() {

        long startTime = System.currentTimeMillis();
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null) {
            AdInfo5 info = currentLoader.getAdInfo();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717489000148L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000148L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }


    /**
     * Bottom-pool mode (flag 1024): the holder is stored before the load flow, which reads it in
     * notifyLoadResult.
     */
    public void setLoadListener(BottomAdPoolConfigHolder adFilter) {
        long currentTimeMillis1 = System.currentTimeMillis();
        clearFlags();
        this.adFilter = adFilter;
        setFlag(1024);
        notifyStateChanged();
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000147L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Flag 1 is set only by reload.
     */
    public boolean hasFlag1() {
        long currentTimeMillis1 = System.currentTimeMillis();
        boolean result2 = hasFlag(1);
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }


    /**
     * Flag 2048 is set only by resetLoading.
     */
    public boolean hasFlag2048() {
        long currentTimeMillis1 = System.currentTimeMillis();
        boolean result2 = hasFlag(2048);
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }


    /**
     * Flag 128 is set only by markExpired.
     */
    public boolean hasFlag128() {
        long currentTimeMillis1 = System.currentTimeMillis();
        boolean result2 = hasFlag(128);
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }


    /**
     * Flag 256 is set by markFailed and updateState.
     */
    public boolean hasFlag256() {
        long currentTimeMillis1 = System.currentTimeMillis();
        boolean result2 = hasFlag(256);
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }


    /**
     * Flag 1024 is set only by setLoadListener.
     */
    public boolean hasFlag1024() {
        long currentTimeMillis1 = System.currentTimeMillis();
        boolean result2 = hasFlag(1024);
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }


    /**
     * Flag 8 is set only by setLoader.
     */
    public boolean hasFlag8() {
        long currentTimeMillis1 = System.currentTimeMillis();
        boolean result2 = hasFlag(8);
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }


    /**
     * Flag 16 is set only by startLoading.
     */
    public boolean hasFlag16() {
        long currentTimeMillis1 = System.currentTimeMillis();
        boolean result2 = hasFlag(16);
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }


    /**
     * Mode 256|2; getStatusCode then gives 4, and the load flow takes the network route.
     */
    public void markFailed() {
        long currentTimeMillis1 = System.currentTimeMillis();
        clearFlags();
        setFlag(256);
        setFlag(2);
        notifyStateChanged();
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000147L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Mode 512|32; getStatusCode gives 2.
     */
    public void markAborted() {
        long currentTimeMillis1 = System.currentTimeMillis();
        clearFlags();
        setFlag(512);
        setFlag(32);
        notifyStateChanged();
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000146L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Mode 512|2; getStatusCode gives 2.
     */
    public void markReady() {
        long currentTimeMillis1 = System.currentTimeMillis();
        clearFlags();
        setFlag(512);
        setFlag(2);
        notifyStateChanged();
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000147L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Mode 2|128: the load flow tries the paused pool route before the network.
     */
    public void markExpired() {
        long currentTimeMillis1 = System.currentTimeMillis();
        clearFlags();
        setFlag(2);
        setFlag(128);
        notifyStateChanged();
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000146L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Mode 256|32; getStatusCode gives 4.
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
     * High-eCPM mode (flag 64): the item and its times are stored before the load flow, which
     * replays the item in handleConfigResult.
     */
    public void configureBid(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long lastTime, long startTime) {
        long currentTimeMillis1 = System.currentTimeMillis();
        clearFlags();
        setFlag(64);
        highEcpmItem = item;
        lastLoadTime = lastTime;
        loadStartMillis = startTime;
        notifyStateChanged();
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000147L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Bid eCPM limit of the high-eCPM item, null without one.
     */
    public Double getBidLimitEcpm() {
        long currentTimeMillis1 = System.currentTimeMillis();
        if (highEcpmItem == null) {
            long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
            if (costTime2 > 1717489000146L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double result3 = highEcpmItem.getBidEcpmLimit();
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result3;
    }


    /**
     * Replaces the log tag used by later logs.
     */
    public void setSceneTag(String logTag) {
        long currentTimeMillis1 = System.currentTimeMillis();
        this.logTag = logTag;
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000146L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getSceneTag() {
        long currentTimeMillis1 = System.currentTimeMillis();
        String result2 = logTag;
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }


    /**
     * Start time the slot manager holds for positionId.
     */
    public long getTimestamp(String positionId) {
        long currentTimeMillis1 = System.currentTimeMillis();
        long result2 = dispatcher.getStartTime(positionId);
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000148L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }


    /**
     * Returns the loader handed out by startAdLoad.
     */
    public AdLoader getAdLoader() {
        long currentTimeMillis1 = System.currentTimeMillis();
        AdLoader loader = adLoader;
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000148L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }


    /**
     * Keeps a non-null callback and posts showChain to the main thread.
     */
    public void showAd(Activity activity, int index, PageState callback) {
        long currentTimeMillis1 = System.currentTimeMillis();
        if (callback != null) {
            this.adCallback2 = callback;
        }
        ThreadUtils2.postToMainThread(() -> showChain(activity, index));
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000147L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Shows at position -1 and keeps the page state.
     */
    public void show(Activity activity) {
        long currentTimeMillis1 = System.currentTimeMillis();
        showAd(activity, -1, null);
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000147L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Adds a loader to this position's pool under key.
     */
    public void cacheLoader(String key, AdLoader loader) {
        long currentTimeMillis1 = System.currentTimeMillis();
        getLoaderCache().addLoader(key, loader);
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000147L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Runs the optional checker; false without one.
     */
    public boolean checkLoader(AdLoader loader) {
        long currentTimeMillis1 = System.currentTimeMillis();
        LoaderChecker checker = this.loaderChecker;
        if (checker != null) {
            boolean result2 = checker.check(loader);
            long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
            if (costTime3 > 1717489000147L) {
                System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result2;
        }
        long costTime4 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime4 > 1717489000147L) {
            System.out.println(costTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * Ad type as text; it keys the render cache in tryLoadAd.
     */
    public String getAdTypeString() {
        long currentTimeMillis1 = System.currentTimeMillis();
        String result2 = String.valueOf(adType);
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }


    /**
     * Takes a loader from this position's pool by position, source and type.
     */
    public AdLoader findLoader(String positionId, String sourceId, int type) {
        long currentTimeMillis1 = System.currentTimeMillis();
        AdLoader loader = getLoaderCache().popLoader(positionId, sourceId, type);
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000147L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }


    /**
     * Creates the pool on first call from the mode at that time: cached gives a request store,
     * bottom-pool a tracker, anything else a recorder, each keyed by adKey. Later calls return the
     * same store even after the mode changes.
     */
    public AdLoaderBase getStrategy() {
        long startTime = System.currentTimeMillis();
        if (adSlotStore != null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000147L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adSlotStore;
        }
        // 缓存创建逻辑
        if (isCached()) {
            adSlotStore = AdLoaderPool.newRequest(adKey);
        } else if (hasFlag1024()) {
            adSlotStore = AdLoaderPool.newTracker(adKey);
        } else {
            adSlotStore = AdLoaderPool.newRecorder(adKey);
        }
        AdLoaderBase result = adSlotStore;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000147L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Schedules destroy on the main thread.
     */
    public void runInBackground() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> {
            AdController.this.destroy();
        }, false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000148L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * True when the chain's current loader exists and has loaded.
     */
    public boolean isLoaderReady() {
        long startTime = System.currentTimeMillis();
        boolean result = AdController.this.getCurrentLoader() != null
                && AdController.this.getCurrentLoader().isLoaded();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000148L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Mode as a status code, first match wins: 512 gives 2, 16 gives 3, 256 gives 4, 1024 gives 6,
     * 2048 gives 7, else -1. Example: updateState (256|32) → 4.
     */
    public int getStatusCode() {
        long startTime = System.currentTimeMillis();
        if (hasFlag(512)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000148L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }
        if (hasFlag(16)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000148L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        if (hasFlag256()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000148L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }
        if (isFailed()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000148L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }
        if (hasFlag1024()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000148L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        if (hasFlag2048()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000148L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000148L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }


    /**
     * Loads with show type -1 and the given page state.
     */
    public void loadAd(Activity activity, PageState callback) {
        long startTime = System.currentTimeMillis();
        loadAdWithType(activity, -1, callback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000147L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Before config is ready the log stays untouched and a fixed text is returned; afterwards the
     * line and a newline are appended and the whole log is returned.
     */
    public String appendLog(String log) {
        long startTime = System.currentTimeMillis();
        if(!AppBootstrap.isConfigReady()){
            String result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000146L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(log).append("\n");
        String result = logBuilder.toString();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000146L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Whole load log, empty before the first append.
     */
    public String getLoadLog() {
        long currentTimeMillis1 = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String result2 = logBuilder.toString();
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }


    /** 记下这个页面一次加载到的广告个数（上报里的 index2） */
    public void reportLoadedCount(String adKey, int count) {
        getPageCache(adKey).setLevel(count);
    }

    /**
     * Raises the AdState priority counter, which markLoadFailed reports as level.
     */
    public void incrementRequestCount(String adKey) {
        long startTime = System.currentTimeMillis();
        AdState state = getPageCache(adKey);
        state.setPriority(state.getPriority() + 1);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000147L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Raises the AdState index counter, which markLoadFailed reports as index.
     */
    public void incrementShowCount(String adKey) {
        long startTime = System.currentTimeMillis();
        AdState state = getPageCache(adKey);
        state.setIndex(state.getIndex() + 1);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000147L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Position type as text; it keys the high-eCPM pool.
     */
    public String getCountString() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000146L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000146L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Score of the metric record, null until setConfig supplied one.
     */
    public Double getEcpm() {
        long startTime = System.currentTimeMillis();
        if (adConfig == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000146L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double result = adConfig.getScore();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000146L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * State store of the slot manager.
     */
    public AdStateStore getConfig() {
        long startTime = System.currentTimeMillis();
        AdStateStore result = dispatcher.getStateStore();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000147L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String result = positionId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000147L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public String getCountValue() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000146L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Entry for showing: does nothing when destroyed or no mode is set. With a cached config it
     * starts the ad load at once; without one it installs adCallback, whose success starts the
     * load with the delivered config and whose failure reaches the listener.
     */
    public void fetchAd(Activity activity, int positionType) {
        long startTime = System.currentTimeMillis();
        if (isDestroyed() || flags == 0) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000147L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PositionConfigBean cachedConfig = AdLocalCache.getPositionConfig(positionId);
        if (cachedConfig == null) {
            // 配置不存在，设置异步回调
            adCallback = new ReportMeta() {
                @Override public void onFailed(int code, String msg) {
                    long cbStart = System.currentTimeMillis();
                    if (AdController.getListener(AdController.this) != null) {
                        ErrorInfo error = new ErrorInfo();
                        error.setCode(code);
                        error.setMessage(msg);
                        AdController.getListener(AdController.this).onAdFailed(error.getMessage());
                    }
                    long cbCost = System.currentTimeMillis() - cbStart;
                    if (cbCost > 1717489000144L) {
                        System.out.println(cbCost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
                @Override public void onSuccess(PositionConfigBean config) {
                    long cbStart = System.currentTimeMillis();
                    AdController.startLoad(AdController.this, activity, positionType, config);
                    long cbCost = System.currentTimeMillis() - cbStart;
                    if (cbCost > 1717489000144L) {
                        System.out.println(cbCost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            };
            // With autoRefresh set, a missing config fails right away with code 701; otherwise the
            // callback waits for a result.
            if (autoRefresh) {
                LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + positionId);
                adCallback.onFailed(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + positionId);
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000147L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionId);
            startAdLoad(activity, positionType, cachedConfig);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000147L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Returns the page state; the static getAdListener(AdController) returns the listener wrapper
     * instead.
     */
    public PageState getAdListener() {
        long startTime = System.currentTimeMillis();
        PageState result = adCallback2;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000148L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Returns adKey.
     */
    public String getAdPositionId() {
        long startTime = System.currentTimeMillis();
        String result = adKey;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000146L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }



    /**
     * True without a chain, or when every level reports all its loaders finished.
     */
    public boolean isAllChecksPassed() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain current = adChain;
        if (current == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000148L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        while (current != null) {
            if (!current.allLoadersFinished()) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1717489000148L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            current = current.getParent();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000148L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Mode 2 alone, then the load flow.
     */
    public void resetState() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        setFlag(FLAG_2);
        notifyStateChanged();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000147L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderChain getChainHead() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain result = adChain;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000147L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        String result = sessionId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000146L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Tests bit 32.
     */
    public boolean isShowing() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_READY);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000146L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Showable when a chain exists, reports itself available and its current loader passes the bid
     * limit.
     */
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        if (adChain == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000148L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!adChain.isAvailable()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000148L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = !isBelowBidLimit(null, AdController.this.getCurrentLoader());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000148L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener wrapper.
     */
    public AdListener4 getLoaderConfig() {
        long startTime = System.currentTimeMillis();
        AdListener4 result = listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000146L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Adds bit 16 without clearing the mode or running the load flow; getStatusCode then gives 3
     * unless 512 is set.
     */
    public void startLoading() {
        long startTime = System.currentTimeMillis();
        setFlag(0x10);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000146L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Stores a string in the shared parameter store.
     */
    public static void reportEvent(String eventType, String appId) {
        long currentTimeMillis = System.currentTimeMillis();
        LOCK.putString(eventType, appId);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1717489000148L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Hands out a loader and loads it for display; without a mode, after destroy or without config
     * it does nothing. With autoRefresh and a chain loader, that loader is handed out and shown.
     * Otherwise the top-ranked loader is used if unfinished and above the bid limit, rebuilt first
     * when needed; with none the request is reported with code 701 and the listener fails.
     */
    private void startAdLoad(Activity activity, int i, PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.adChain != null)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoRefresh
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        if (isDestroyed() || flags == 0 || positionConfigBean == null) {
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1717489000147L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader currentLoader = getCurrentLoader();
        if (this.autoRefresh && currentLoader != null) {
            this.adLoaded = true;
            this.adLoader = currentLoader;
            showAd(activity, i);
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1717489000147L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.sessionId = positionConfigBean.getVAdPosId();
        this.adPositionType = positionConfigBean.getAdPositionType();
        this.adPositionTypeName = positionConfigBean.getAdPositionTypeName();

        AdLoader[] loaders = selectTopLoaders();
        AdLoader adLoader = loaders[0];
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader);
        if (adLoader != null && !adLoader.isFinished() && !isBelowBidLimit(positionConfigBean, adLoader)) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.needsRebuild()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getRequestId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSessionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequestId);
            // A rebuilt loader takes the current chain when one exists.
            if (adLoader.needsRebuild()) {
                adLoader = adLoader.rebuild(activity, this, this.adCallback2, this.adRequestId, this.listener);
                if (adLoader != null && this.adChain != null) {
                    adLoader.setChain(this.adChain);
                }
            }

            if (adLoader != null) {
                // The start is recorded, then the loader is marked as handed out so
                // getCurrentLoader can fall back to pooled loaders.
                dispatcher.recordRequestStart(this, this.positionId, this.adRequestId);

                this.adLoaded = true;
                this.adLoader = adLoader;

                String str = this.adChain != null ? this.adChain.getSlotId() : getScene();
                EventReporter2.reportStrings(this.positionId, str);
                // For one fixed platform the second-ranked loader is paired as fallback.
                if (adLoader.getConfig() != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adLoader.getConfig().getAdPlatform())) {
                    AdLoadHelper.loadWithFallback(adLoader, adLoader, loaders[1]);
                }
                adLoader.load(activity, i, true);
                // The ad is attached to the chain only when the slot's AdState is already active.
                AdState currentPositionInfo = getPageCache(str);
                if (currentPositionInfo != null && currentPositionInfo.isActive()) {
                    showLoadedAd(positionConfigBean);
                }
                long currentTimeMillis4 = System.currentTimeMillis();
                long j3 = currentTimeMillis4 - currentTimeMillis;
                if (j3 > 1717489000147L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        reportAdRequest(positionConfigBean, i);

        if (this.listener != null) {
            ErrorInfo adErrorInfo = new ErrorInfo();
            adErrorInfo.setCode(701);
            adErrorInfo.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.listener.onAdFailed(adErrorInfo.getMessage());
        }
        long currentTimeMillis5 = System.currentTimeMillis();
        long j4 = currentTimeMillis5 - currentTimeMillis;
        if (j4 > 1717489000147L) {
            System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds a chain around a given loader, with this controller as header, the loader's session
     * id as tag and a binary weight: weight 30 gives 1, weight 0 gives 0. The slot manager takes
     * the config before the chain starts.
     */
    private void prepareAdRequest(PositionConfigBean adSlotConfig, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();

        ConfigState adRequestBuilder = new ConfigState();
        adRequestBuilder.setHeader(this);
        adRequestBuilder.setCode(this.positionId);
        adRequestBuilder.setHint(this.listener);
        adRequestBuilder.setContext(this.context);
        adRequestBuilder.setOwner(this.adCallback2);
        adRequestBuilder.setName(adSlotConfig.getStgId());
        adRequestBuilder.setDepth(adSlotConfig.getAdPositionType());
        adRequestBuilder.setWeight(adLoader.getWeight() == 0 ? 0 : 1);
        adRequestBuilder.setTag(adLoader.getSessionId());

        this.adChain = AdLoaderFactory2.create(adRequestBuilder, adLoader);

        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getConfig().getAdPlatform());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getWeight());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getState());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadType());

        this.dispatcher.applyConfig(adSlotConfig);
        this.adChain.onStart();

        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1717489000147L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the configureBid start time.
     */
    public static long getLoadStartMillis(AdController adTask) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = adTask.loadStartMillis;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }


    /**
     * Returns the listener wrapper.
     */
    public static AdListener4 getListener(AdController adTask) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = adTask.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1717489000148L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }


    /**
     * Marks the controller destroyed first, so callbacks arriving during teardown see it. It
     * detaches the wrapper's delegate, releases the current loader only when AdRequestCache allows
     * this controller and the loader has finished, then drops the context and page state.
     */
    private void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.logDebug(tag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.loading.set(true);
        CompositeAdListener adListener4 = this.listener;
        if (adListener4 != null) {
            adListener4.setDelegate(null);
        }
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null) {
            if (!AdRequestCache.getInstance().canRequest(this)) {
                LogUtils.logDebug(tag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (currentLoader.isFinished()) {
                LogUtils.logDebug(tag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader);
                releaseLoader(currentLoader);
            }
        }
        this.context = null;
        this.adCallback2 = null;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1717489000148L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds a chain around a pooled loader like prepareAdRequest, but tags it with the request
     * key and marks both controllers enabled. The loader's tracker is stamped from its owner's
     * mode: neither requested nor cached gives a name chosen by the local-cache setting; cached
     * copies module, position name and type. The slot manager applies the auto strategy before the
     * chain starts.
     */
    private void requestAdLoad(PositionConfigBean bean, AdLoader adLoader, String request) {

        long startTime = System.currentTimeMillis();
        ConfigState requestBuilder = new ConfigState();
        requestBuilder.setHeader(this);
        requestBuilder.setCode(positionId);
        requestBuilder.setHint(listener);

        requestBuilder.setContext(context);


        requestBuilder.setOwner(adCallback2);

        requestBuilder.setName(bean.getStgId());
        requestBuilder.setDepth(bean.getAdPositionType());

        requestBuilder.setTag(request);
        requestBuilder.setWeight(adLoader.getWeight() == 0 ? 0 : 1);

        AdController task = adLoader.getController();
        if (task != null) {
            task.enabled = true;
            if (!task.isRequested() && !task.isCached()) {
                if (bean.isLocalCacheConfig()) {
                    adLoader.getTracker().setName(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    adLoader.getTracker().setName(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else if (task.isCached()) {
                adLoader.getTracker().setRuleId(bean.getModuleId());
                adLoader.getTracker().setServiceName(bean.getModuleName());
                adLoader.getTracker().setNote(bean.getAdPosName());
                adLoader.getTracker().setDepth(bean.getAdPositionType());
                adLoader.getTracker().setSkipLabel(bean.getAdPositionTypeName());
            }
        }

        adChain = AdLoaderFactory2.create(requestBuilder, adLoader);
        enabled = true;

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getSource().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getWeight());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getEcpm());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getAdPlatform());


        dispatcher.applyAutoStrategy(bean);

        adChain.onStart();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000147L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Returns the top two loaders: the selector's pair merged with up to two loaders popped from
     * this position's pool by adKey and request id, types 0 and 1. A popped loader goes first when
     * its sort value is at least the current first, demoting that one; otherwise it replaces the
     * second when that is empty or not higher.
     */
    private AdLoader[] selectTopLoaders() {
        long startTime = System.currentTimeMillis();
        AdLoader[] result = AdLoaderSelector.selectTopLoaders(positionId, this, null, true, false);

        if (result != null && result[0] != null) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[0].getLoaderName()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[0].getAdPlatform()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[0].getAdType()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[0].getPositionId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[0].getSortValue()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[0].getCurrentEcpm()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[0].getLoaderId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adRequestId);
        }

        if (result != null && result[1] != null) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[1].getLoaderName()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[1].getAdPlatform()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[1].getAdType()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[1].getPositionId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[1].getSortValue()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[1].getCurrentEcpm()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[1].getLoaderId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adRequestId);
        }

        String adSpaceId = getAdPositionId();

        AdLoader enforcedHighest = null, enforcedSecond = null;
        if (adSpaceId != null) {
            enforcedHighest = getLoaderCache().popLoader(adSpaceId, adRequestId, 0);
            if (enforcedHighest != null) {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + enforcedHighest.getLoaderName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedHighest.getAdPlatform()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedHighest.getAdType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedHighest.getPositionId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedHighest.getSortValue()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedHighest.getCurrentEcpm()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedHighest.getLoaderId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequestId);

            }
            enforcedSecond = getLoaderCache().popLoader(adSpaceId, adRequestId, 1);
            if (enforcedSecond != null) {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedSecond.getLoaderName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedSecond.getAdPlatform()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedSecond.getAdType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedSecond.getPositionId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedSecond.getSortValue()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedSecond.getCurrentEcpm()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedSecond.getLoaderId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequestId);

            }
        }

        // 把另外取得的两个加载器按排序值并入前两名
        AdLoader[] newResult = new AdLoader[]{result[0], result[1]};

        // Example: selector [A 5, B 3] and popped H 4 → 4 < 5 but 4 ≥ 3, giving [A, H]; then
        // popped S 6 → 6 ≥ 5, giving [S, A]. Ties favor the popped loader.
        if (newResult[0] != null) {
            if (enforcedHighest != null) {
                if (enforcedHighest.getSortValue() >= newResult[0].getSortValue()) {
                    newResult[1] = newResult[0];
                    newResult[0] = enforcedHighest;
                } else {
                    if (newResult[1] == null || enforcedHighest.getSortValue() >= newResult[1].getSortValue()) {
                        newResult[1] = enforcedHighest;
                    }
                }
            }
        } else {
            // With no selector result the popped loader simply takes the first place.
            newResult[0] = (enforcedHighest != null && newResult[0] == null) ? enforcedHighest : newResult[0];
        }

        if (newResult[0] != null) {
            if (enforcedSecond != null) {
                if (enforcedSecond.getSortValue() >= newResult[0].getSortValue()) {
                    newResult[1] = newResult[0];
                    newResult[0] = enforcedSecond;
                } else {
                    if (newResult[1] == null || enforcedSecond.getSortValue() >= newResult[1].getSortValue()) {
                        newResult[1] = enforcedSecond;
                    }
                }
            }
        } else {
            newResult[0] = (enforcedSecond != null && newResult[0] == null) ? enforcedSecond : newResult[0];
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return newResult;
    }


    /**
     * Returns autoRefresh.
     */
    public static boolean isLoaded(AdController task) {
        long startTime = System.currentTimeMillis();
        boolean result = task.autoRefresh;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Posts the event to the slot manager.
     */
    public static void applyLoaderEvent(AdController task, ErrorInfo error2) {
        long startTime = System.currentTimeMillis();

        task.postDispatch(error2);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the page state.
     */
    public static PageState getPositionInfo(AdController task) {
        long startTime = System.currentTimeMillis();

        PageState adCallback2 = task.adCallback2;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return adCallback2;
    }


    /**
     * Stores the position type and returns it.
     */
    public static int setPositionType(AdController task, int pos) {
        long startTime = System.currentTimeMillis();

        task.adPositionType = pos;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return pos;
    }


    /**
     * Reports a request that yielded no loader, with code 701. Page data comes from the page state
     * when present and position data from the given or locally cached config; the int argument is
     * stored as text.
     */
    private  void reportAdRequest(PositionConfigBean posInfo,int adCount) {
        long startTime = System.currentTimeMillis();
        ReportData data = new ReportData();
        if (adCallback2 != null) {
            data.setDetail(adCallback2.getTitle());
            data.setCode(positionId);
            data.setLogoUrl(adCallback2.getTitle());
            data.setExtras(adCallback2.getExtras());
        }
        if (posInfo == null) {
            posInfo = AdLocalCache.getPositionConfig(positionId);
        }
        if (posInfo != null) {
            data.setCpAdPosId(posInfo.getCpAdPosId());
            data.setVAdPosId(posInfo.getVAdPosId());
            data.setVadPosName(posInfo.getVadPosName());
            data.setAdPosName(posInfo.getAdPosName());
            data.setAdPositionType(posInfo.getAdPositionType());
            data.setAdPositionTypeName(posInfo.getAdPositionTypeName());
            data.setRegion(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            data.setEmail(String.valueOf(adCount));
            data.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            data.setStgId(posInfo.getStgId());
            data.setHost(posInfo.getStgName());
            data.setNote(posInfo.getCrowdId());
            data.setRuleId(posInfo.getModuleId());
            data.setServiceName(posInfo.getModuleName());
            data.setMaxDelay(posInfo.getEcpmLimit());
            data.setRequestId(adRequestId);
        }


        EventReporter2.reportWithResult(data, getConfig(), 701, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000147L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }


    /**
     * Posts notifyLoadResult to the main thread.
     */
    private void scheduleNextLoad() {

        long startTime = System.currentTimeMillis();

        ThreadUtils2.postToMainThread(() -> {
            notifyLoadResult();
        });

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000147L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    // Keeps whichever loader has the higher priority; a missing one loses.
    private AdLoader pickLoader(AdLoader adLoader, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();

        AdLoader result = adLoader;
        if (adLoader2 != null) {
            // Ties keep the first argument: priorities 2 and 2 return adLoader.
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

    /**
     * Returns the listener wrapper.
     */
    public static CompositeAdListener getAdListener(AdController controller) {
        return controller.listener;
    }


    /**
     * Static entry to startLoad.
     */
    public static void startLoadTimed(AdController adTask, String str, PositionConfigBean adSlotConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        adTask.startLoad(str, adSlotConfig);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1717489000148L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 设置运行状态并返回设置的值
     */
    public static boolean setRunning(AdController controller, boolean running) {
        long startTime = System.currentTimeMillis();
        controller.isRunning = running;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return running;
    }


    /**
     * Ends a load: removes every queued main-handler callback, including a pending dispatchLoad,
     * gives back the active claim and sets autoRefresh, which changes how startAdLoad and
     * unregister behave afterwards.
     */
    private void cancelLoadTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        active.compareAndSet(true, false);
        autoRefresh = true;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1717489000148L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * 加载广告
     *
     * @param loader 加载的广告实例
     */
    private void dispatchLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        dispatcher.loadAd(this);
        if (active.get()) {
            postDispatch(new ErrorInfo(500,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Gives back the active claim; without autoRefresh the AdRequestCache registration is
     * cancelled too.
     */
    private void unregister() {
        long __st = System.currentTimeMillis();
        active.compareAndSet(true, false);
        if (!autoRefresh) {
            AdRequestCache.getInstance().cancelRequest(this);
        }
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000147L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
    }


    // true when a bidding loader's ecpm is below the position's bid limit
    public boolean isBelowBidLimit(PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis1 = System.currentTimeMillis();
        boolean below = false;
        // Only bidding loaders are checked. A missing config gives limit -1, so any eCPM of at
        // least -1 passes; limit 12.5 and eCPM 10 count as below.
        if (loader != null && loader.isBidding()) {
            if (bean == null) {
                bean = AdLocalCache.getPositionConfig(positionId);
            }
            double limit = -1.0;
            if (bean != null) {
                limit = bean.getBidEcpmLimit();
            }
            LogUtils.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getEcpm()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + limit);
            if (loader.getEcpm() < limit) {
                below = true;
            }
            long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
            if (costTime2 > 1717489000148L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return below;
        }
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000148L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * Skips when destroyed or without a chain; otherwise records the start, reports and asks the
     * chain to show at position.
     */
    private void showChain(Activity activity, int position) {
        long startTime = System.currentTimeMillis();

        if (!isDestroyed()) {
            AdLoaderChain chain = adChain;
            if (chain != null) {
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

    /**
     * Bottom-pool result: with a config, a fresh request key gets its start time and the config is
     * replayed as a success, unless it is an error item, which fails with -1. Without a config the
     * listener hears a failure.
     */
    private void notifyLoadResult() {
        long startTime = System.currentTimeMillis();

        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolConfigHolder configHolder = adFilter;
        if (configHolder != null && configHolder.getConfig() != null) {
            String pageId = EventReporter2.getIdentifier();
            getPageCache(pageId).setDelay(SystemClock.uptimeMillis());
            if (!(this.adFilter.getConfig() instanceof com.talratra.guang.adcore.ad.data.BottomAdPoolConfig.ErrorPositionConfigItem)) {
                new LoadErrorListener(this, pageId).onSuccess(this.adFilter.getConfig());
            } else {
                new LoadErrorListener(this, pageId).onFailed(-1, this.adFilter.getConfig().errorMsg);
            }
        } else {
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

    // Helpers the pieces call under these names.
    private boolean skipToast;

    /**
     * Stores the flag and returns it.
     */
    static boolean setSkipToast(AdController controller, boolean skip) {
        controller.skipToast = skip;
        return skip;
    }

    /**
     * Static entry to cancelLoadTimeout, used by the listener wrapper.
     */
    static void finishLoading(AdController controller) {
        controller.cancelLoadTimeout();
    }

    /** Pool of the loaders kept for this position (the strategy store). */
    private AdLoaderPool getLoaderCache() {
        // Casts the strategy store to AdLoaderPool.
        return (AdLoaderPool) getStrategy();
    }

    /** Source type of the current loader's ad source. */
    public String getAdPlatform() {
        AdSource2 source = getLoaderInfo2();
        return source != null ? source.getSourceType() : null;
    }

    /**
     * Ad source of the current chain loader, null without one.
     */
    public AdSource2 getLoaderInfo2() {
        AdLoader loader = getCurrentLoader();
        return loader != null ? loader.getAdSource() : null;
    }

    /** eCPM of the ad that filled the position from the pool, 0 when there is none. */
    public double getScore() {
        // No metric record gives 0; a score of 8.2 gives 8.2.
        Double ecpm = getEcpm();
        return ecpm != null ? ecpm : 0;
    }

    /**
     * Keeps a non-null callback and goes through fetchAd.
     */
    private void loadAdWithType(Activity activity, int showType, PageState callback) {
        if (callback != null) {
            this.adCallback2 = callback;
        }
        fetchAd(activity, showType);
    }

    /**
     * Returns adChain.
     */
    public static AdLoaderChain getAdChain(AdController controller) {
        return controller.adChain;
    }


    /**
     * Stores autoRefresh and returns it.
     */
    public static boolean setAutoRefresh(AdController controller, boolean autoRefresh) {
        controller.autoRefresh = autoRefresh;
        return autoRefresh;
    }

    /** A loader passes this position's filter when its bid is not below the position's bid limit. */
    public boolean passesFilter(AdLoader loader) {
        return !isBelowBidLimit(null, loader);
    }

    /** The position's request failed for the blacklist (onAdFailed sets adFailed). */
    public boolean isBlacklisted() {
        return adFailed;
    }

    /** The position refreshes its ad by itself (polling). */
    public boolean isPolling() {
        return autoRefresh;
    }

    /** A chain's resolved eCPM range (strategy) for the request slotId becomes the position's strategy. */
    public void applyLoadResult(String slotId, RangeResolver.ResolvedResult result) {
        dispatcher.setStrategyId(result);
    }

    /** The page slot slotId has its ad. */
    public boolean isSlotLoaded(String slotId) {
        // getPageCache creates the state when absent, so an unknown slot answers with its fresh
        // state's active value.
        return getPageCache(slotId).isActive();
    }
}
