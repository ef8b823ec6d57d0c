/*
 * Holds the app's ad configuration in one shared instance: it copies a fetched or cached AdConfig7
 * into its fields, keeps the product-to-position mappings, and answers queries from other ad code.
 * Config arrives through fetchConfig, which uses the network and falls back to the locally cached
 * config on failure, or through loadConfigOrCache, which reuses a recently synced cache. Both
 * paths end in applyConfig. Position mappings start from a saved source map or an assets file and
 * are replaced once a remote mapping fetch, started from init or resumePendingLoad, returns
 * entries; reads and writes of both maps go through cacheLock. A separate strategy request,
 * requestConfig, runs one at a time under the loading flag, and its outcome sets lastAttemptMs,
 * which refreshIfStale and shouldUpload use to decide when to ask again.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * The constructor is private and the only instance is created by InstanceHolder, so every caller
 * of getInstance shares the same fields.
 */
public class AdConfigManager {

    /**
     * 12 * 60 * 60 * 1000 = 43,200,000 ms, twelve hours. It is compared against
     * SystemClock.elapsedRealtime differences in refreshIfStale and shouldUpload.
     */
    private static final long refreshIntervalMs = 12 * 60 * 60 * 1000;
    private static final long retryIntervalMs = 5 * 60 * 1000;

    /**
     * Static set of product ids for which requestProductConfig has already started a request. Ids
     * are added only in that method and never removed in this class, so each id triggers
     * requestConfig through that method at most once.
     */
    private static final Set<String> pendingIds = new HashSet<>();
    /**
     * Guards the two position maps. loadAssetPositions and the remote mapping callback take the
     * write lock; getPositionId and hasPosition take the read lock.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Filled by the remote mapping fetch. Once it holds any entry, lookups use it instead of
     * assetPositionMap.
     */
    private final Map<String, String> remotePositionMap = new HashMap<>();
    /**
     * Fallback mapping loaded from the saved source map or the assets file. It is cleared as soon
     * as the remote map has entries.
     */
    private final Map<String, String> assetPositionMap = new HashMap<>();
    /**
     * PositionAdType entries keyed by adType, added by applyConfig. A later entry with the same
     * adType replaces the earlier one, and entries are never removed here.
     */
    private final Map<Integer, AdConfig7.PositionAdType> adSourceMap = new HashMap<>();
    /**
     * Ad ids that shouldUpload accepts without sampling. applyConfig sets this from
     * uploadMissPosition, or to an empty list when no config is available.
     */
    public List<String> adIdList;
    /**
     * Sampling threshold used by shouldUpload. It is taken from uploadRate and falls back to 100
     * when that is null or no config exists.
     */
    public int showRate = 100;
    /**
     * Copied from bidCacheLimit. getRetryLimit reports 3 whenever this is below 1.
     */
    public int retryLimit = 3;
    private List<String> allowList;
    private boolean autoRefresh;
    private BigDecimal bidMultiplier;
    private Integer bidType;
    private String configVersion;
    private BigDecimal priceMultiplier;
    /**
     * Elapsed-realtime stamp of the last strategy success or deliberate skip. It is set to 0 after
     * a failure and starts at -1. refreshIfStale requests at once on 0, requests after twelve
     * hours when positive, and does nothing when negative.
     */
    private long lastAttemptMs = -1;
    /**
     * Set by init when the product-position load is deferred. resumePendingLoad clears it and runs
     * the load.
     */
    private boolean pendingLoad = false;
    /**
     * True while a strategy request is in flight. requestConfig sets it with compareAndSet,
     * onLoadSuccess and onLoadError clear it, and requestProductConfig reads it to avoid queuing
     * another request.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    private final AtomicBoolean cacheLoading = new AtomicBoolean(false);
    /**
     * Once markForceLoad sets it, nothing in this class clears it, so shouldForceLoad returns true
     * for the rest of the instance's life.
     */
    private boolean forceLoad;
    /**
     * Elapsed-realtime stamp of the last config applied from the network or a fresh cache. It is
     * set to 0 when fetchConfig fails and starts at -1. shouldUpload refetches when it is
     * non-negative and older than twelve hours.
     */
    private long lastSuccessMs = -1;

    private AdConfigManager() {
    }

    /**
     * 获取缓存配置中的共享 ECPM
     *
     * @return 共享 ECPM，配置缺失时返回 null
     */
    public static Double getFloorPrice() {
        // Reads the config from AdLocalCache on every call instead of using the fields applyConfig
        // fills. Like every method here, it records a start time and compares the elapsed time
        // with a fixed threshold before returning.
        long start = System.currentTimeMillis();
        AdConfig7 config = AdLocalCache.readSourceConfig();
        if (config != null && config.adReqFreqConfig != null) {
            Double shareEcpm = config.adReqFreqConfig.shareEcpm;
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000111L) {
                System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            }
            return shareEcpm;
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 必要时刷新广告配置
     */
    private void refreshIfStale() {
        long start = System.currentTimeMillis();
        // lastAttemptMs is set to 0 only by onLoadError, so a failed strategy request is retried
        // on the next call that reaches here.
        boolean neverLoaded = lastAttemptMs == 0L;
        // A positive stamp comes from a success or a deliberate skip. For example, a stamp of
        // 1,000 ms makes a new request due once elapsedRealtime passes 43,201,000 ms.
        boolean dueByTime = lastAttemptMs > 0
                && SystemClock.elapsedRealtime() - lastAttemptMs > refreshIntervalMs;
        if (neverLoaded || dueByTime) {
            LogUtils.logInfoNoFile(StringEncryption.decrypt(new byte[]{}, new byte[]{}), StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            requestConfig();
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static AdConfigManager getInstance() {
        long start = System.currentTimeMillis();
        // Delegates to InstanceHolder, whose static field creates the single instance when that
        // class is first initialised.
        AdConfigManager instance = InstanceHolder.getInstance();
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000110L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Reads shareStatus from the cached config on each call and returns false when the config or
     * its adReqFreqConfig is missing.
     */
    public static boolean isAdEnabled() {
        long start = System.currentTimeMillis();
        AdConfig7 config = AdLocalCache.readSourceConfig();
        if (config != null && config.adReqFreqConfig != null) {
            boolean shareStatus = config.adReqFreqConfig.shareStatus;
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000110L) {
                System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            }
            return shareStatus;
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000110L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Static bridge to the private applyConfig, used by the callbacks in fetchConfig.
     */
    public static void applyConfigOf(AdConfigManager manager, AdConfig7 config) {
        long start = System.currentTimeMillis();
        manager.applyConfig(config);
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the instance's own lock object, so a caller locking it excludes the same readers and
     * writers as the methods of this class.
     */
    public static ReadWriteLock getCacheLock(AdConfigManager manager) {
        long start = System.currentTimeMillis();
        ReadWriteLock result = manager.cacheLock;
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static bridge to the private loadProductPositions, used by the runnable posted in
     * resumePendingLoad.
     */
    public static void triggerProductLoad(AdConfigManager manager) {
        long start = System.currentTimeMillis();
        manager.loadProductPositions();
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从 assets 中加载产品 ID 到广告位映射的备用数据
     */
    private void loadAssetPositions() {
        // Reads the mapping file from the app assets as one string and parses it as a JSON array
        // of AdProdID2PosAdIDBean.
        long start = System.currentTimeMillis();
        String assetContent = ResourceUtils.readAssets2String(StringEncryption.decrypt(
                new byte[]{}, new byte[]{}));
        if (assetContent != null) {
            List<AdProdID2PosAdIDBean> entries = null;
            // A parse failure is printed and leaves entries null, so the map is left untouched.
            try {
                entries = JSON.parseArray(assetContent, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (entries != null) {
                try {
                    cacheLock.writeLock().lock();
                    // Entries are added to the existing map without clearing it first. A later
                    // bean with the same productID overwrites the earlier one.
                    for (int i = 0; i < entries.size(); i++) {
                        AdProdID2PosAdIDBean bean = entries.get(i);
                        assetPositionMap.put(bean.productID, bean.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live map field itself, so changes made through it affect later lookups. Callers
     * should hold cacheLock while touching it.
     */
    public static Map getAssetPositionMap(AdConfigManager manager) {
        long start = System.currentTimeMillis();
        Map result = manager.assetPositionMap;
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static bridge used by fetchConfig's callbacks. It returns the stored value unchanged.
     */
    public static long setLastSuccessMs(AdConfigManager manager, long time) {
        long start = System.currentTimeMillis();
        manager.lastSuccessMs = time;
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Looks up one source config from AdSourceConfigManager by a fixed key. When none is found,
     * bidType keeps its previous value, so getBidType repeats this lookup on every call while
     * bidType is null.
     */
    private void applyBidType() {
        long start = System.currentTimeMillis();
        AdSourceIDConfig config = AdSourceConfigManager.getInstance().getSourceConfig(StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        if (config != null) {
            bidType = config.bidType;
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000110L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path of requestConfig. Clearing loading lets the next requestConfig start a new
     * request, and setting lastAttemptMs to 0 makes refreshIfStale retry on its next call.
     */
    private void onLoadError(VolleyError error) {
        long start = System.currentTimeMillis();
        LogUtils.logWarn(StringEncryption.decrypt(new byte[]{}, new byte[]{}), StringEncryption.decrypt(new byte[]{}, new byte[]{}) + error.getMessage());
        loading.set(false);
        lastAttemptMs = 0;
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the remote product-to-position fetch. stats carries the uptime at the start and at
     * the end, plus a page count of 0 when entries arrived or -1 on failure, and is reported
     * through EventReporter2.timeImpression.
     */
    private void loadProductPositions() {
        long start = System.currentTimeMillis();
        MediaItem stats = new MediaItem();
        stats.setLastSyncTime(SystemClock.uptimeMillis());
        AdConfigManager2.getInstance(AppBootstrap.getApplication()).fetchProdPosMapping(new AdCallback6() {
            public void handleProducts(List<AdProdID2PosAdIDBean> list) {
                long start = System.currentTimeMillis();
                // An empty result returns early, so neither map changes and no timing event is
                // reported.
                if (list.isEmpty()) {
                    long end = System.currentTimeMillis() - start;
                    if (end > 1717489000110L) {
                        System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                stats.setExpireTime(SystemClock.uptimeMillis());
                stats.setPageCount(0);
                EventReporter2.timeImpression(stats);
                try {
                    AdConfigManager.getCacheLock(AdConfigManager.this).writeLock().lock();
                    // Remote entries are merged into remotePositionMap under the write lock, so
                    // readers never see a half-filled map while the lock is held.
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean bean = list.get(i);
                        AdConfigManager.getRemotePositionMap(AdConfigManager.this).put(bean.productID, bean.positionId);
                    }
                    // Once the remote map has entries, the fallback map is emptied and the remote
                    // map is saved with AdLocalCache.saveSourceMap.
                    if (!AdConfigManager.getRemotePositionMap(AdConfigManager.this).isEmpty()) {
                        AdConfigManager.getAssetPositionMap(AdConfigManager.this).clear();
                        AdLocalCache.saveSourceMap(AdConfigManager.getRemotePositionMap(AdConfigManager.this));
                    }
                } finally {
                    AdConfigManager.getCacheLock(AdConfigManager.this).writeLock().unlock();
                    long end = System.currentTimeMillis() - start;
                    if (end > 1717489000110L) {
                        System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onFail(String message) {
                long start = System.currentTimeMillis();
                // A page count of -1 marks the failed fetch in the reported stats.
                stats.setPageCount(-1);
                stats.setExpireTime(SystemClock.uptimeMillis());
                EventReporter2.timeImpression(stats);
                long end = System.currentTimeMillis() - start;
                if (end > 1717489000110L) {
                    System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object data) {
                long start = System.currentTimeMillis();
                // The callback hands back an untyped object, so a value that is not a List fails
                // here with ClassCastException.
                handleProducts((List<AdProdID2PosAdIDBean>) data);
                long end = System.currentTimeMillis() - start;
                if (end > 1717489000110L) {
                    System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000110L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Success path of requestConfig. The catalog is serialised for the debug log only when logging
     * is enabled, so serialisation is skipped otherwise.
     */
    private void onLoadSuccess(Catalog catalog) {
        long start = System.currentTimeMillis();
        if (LogUtils.getEnabled()) {
            LogUtils.logDebug(StringEncryption.decrypt(new byte[]{}, new byte[]{}), StringEncryption.decrypt(new byte[]{}, new byte[]{}) + AdStrategyConverter.serializeStrategy(catalog));
        }
        // Clears loading so the next requestConfig can start a new request.
        loading.set(false);
        AdLocalCache.saveShowCounts(catalog);
        // Restarts the twelve-hour window that refreshIfStale measures from.
        lastAttemptMs = SystemClock.elapsedRealtime();
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live remote map field. The mapping callback writes into it under cacheLock's
     * write lock.
     */
    public static Map getRemotePositionMap(AdConfigManager manager) {
        long start = System.currentTimeMillis();
        Map result = manager.remotePositionMap;
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 从缓存中加载广告位映射，缓存为空时回退到 assets
     */
    private void loadCachedPositions() {
        long start = System.currentTimeMillis();
        // A non-empty saved map is copied straight into the fallback map. Otherwise
        // loadAssetPositions is handed to TaskRunner to fill it from the assets file.
        Map<String, String> rawMap = AdLocalCache.getSourceMap();
        if (rawMap != null && !rawMap.isEmpty()) {
            assetPositionMap.putAll(rawMap);
        } else {
            TaskRunner.executeTask(() -> {
                loadAssetPositions();
            });
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000110L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the config into the fields. A null config only resets adIdList to an empty list and
     * showRate to 100, and leaves every other field as it was. StateChecker is posted in both
     * cases, carrying null in the fallback case.
     */
    private void applyConfig(AdConfig7 config) {
        long start = System.currentTimeMillis();
        if (config != null) {
            adIdList = config.uploadMissPosition;
            showRate = config.uploadRate != null ? config.uploadRate : 100;
            AdConfig7.CacheConfig policy = config.adReqFreqConfig;
            // When adReqFreqConfig is null, allowList and autoRefresh keep their previous values.
            if (policy != null) {
                allowList = policy.unusedSharePoolPositionList;
                autoRefresh = policy.clientBid;
            }
            // If either constructor throws, the exception is swallowed. Because priceMultiplier is
            // assigned first, a failure on faPrice keeps the new price multiplier and the previous
            // bid multiplier.
            try {
                priceMultiplier = new BigDecimal(config.wiPrice);
                bidMultiplier = new BigDecimal(config.faPrice);
            } catch (Exception ignored) {
            }
            String configJson = config.appSourceConfig;
            configVersion = config.projectId;
            // A non-empty appSourceConfig is saved, AdSourceConfigManager is reset, the sources
            // are re-registered and bidType is read again. If registration throws, applyBidType is
            // skipped and the old bidType stays.
            if (!TextUtils.isEmpty(configJson)) {
                AdLocalCache.saveAdSourceJson(configJson);
                AdSourceConfigManager.reset();
                try {
                    AdSourceManager.requireInstance().registerConfigSources();
                    applyBidType();
                } catch (Exception ignored) {
                }
            }
            List<AdConfig7.PositionAdType> positionTypes = config.positionAdTypeConfigs;
            // Only a non-empty list updates adSourceMap. Entries from an earlier config that the
            // new one does not mention are kept.
            if (positionTypes != null && !positionTypes.isEmpty()) {
                for (AdConfig7.PositionAdType type : config.positionAdTypeConfigs) {
                    adSourceMap.put(type.adType, type);
                }
            }
            AdCacheManager2.refreshCache(config);
            // Copied as given. getRetryLimit maps values below 1 to 3.
            retryLimit = config.bidCacheLimit;
        } else {
            adIdList = new ArrayList<>();
            showRate = 100;
        }
        EventBus.getDefault().post(new StateChecker(config));
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000110L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks in the remote map when it has any entry and otherwise in the asset map. For example,
     * with remote {"a":"p1"}, "a" returns "p1" and "b" returns "b". A mapped value that is null or
     * empty also falls back to productId itself.
     */
    public String getPositionId(String productId) {
        long start = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> targetMap = assetPositionMap;
            if (remotePositionMap != null && !remotePositionMap.isEmpty()) {
                targetMap = remotePositionMap;
            }
            if (targetMap != null && targetMap.containsKey(productId)) {
                String posKey = targetMap.get(productId);
                if (!TextUtils.isEmpty(posKey)) {
                    return posKey;
                }
            }
            return productId;
        } finally {
            cacheLock.readLock().unlock();
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000110L) {
                System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the cached config's ip field, or an empty string when no config is cached.
     */
    public String getConfigLabel() {
        long start = System.currentTimeMillis();
        AdConfig7 config = AdLocalCache.readSourceConfig();
        String result = config != null ? config.ip : "";
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sets up the default source config and the fallback positions first, so lookups have data
     * even when ads are not allowed and the method returns early without scheduling the remote
     * load.
     */
    public void init() {
        long start = System.currentTimeMillis();
        AdSourceConfigManager.initDefault();
        loadCachedPositions();
        if (!AppBootstrap.getSettings().isAdsAllowed()) {
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000110L) {
                System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean background = AppBootstrap.isInBackground();
        // In the foreground or in trial mode the remote load waits for resumePendingLoad. In the
        // background it is posted to the main thread after 3,000 ms.
        if (!background || AppBootstrap.getSettings().isTrialMode()) {
            pendingLoad = true;
        } else {
            AdConfigManager manager = this;
            ThreadUtils2.postDelayedOnMainThread(() -> manager.loadProductPositions(), 3000L);
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000110L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The flag is cleared before the load is posted, so a second call after the first does nothing
     * until init sets pendingLoad again.
     */
    public void resumePendingLoad() {
        long start = System.currentTimeMillis();
        if (pendingLoad) {
            pendingLoad = false;
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long startInner = System.currentTimeMillis();
                    triggerProductLoad(AdConfigManager.this);
                    long endInner = System.currentTimeMillis() - startInner;
                    if (endInner > 1717489000109L) {
                        System.out.println(endInner + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000110L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void requestConfig() {
        long start = System.currentTimeMillis();
        // compareAndSet lets exactly one caller start a request while loading is false. Other
        // callers return without requesting until onLoadSuccess or onLoadError clears the flag.
        if (loading.compareAndSet(false, true)) {
            LogUtils.logDebug(StringEncryption.decrypt(new byte[]{}, new byte[]{}), StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            AdStrategyLoader.getInstance().loadStrategyFile(catalog -> onLoadSuccess(catalog), error -> onLoadError(error));
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the entry applyConfig stored for this adType when one exists.
     */
    public AdConfig7.PositionAdType getAdSource(int adType) {
        long start = System.currentTimeMillis();
        if (adSourceMap.containsKey(adType)) {
            AdConfig7.PositionAdType result = adSourceMap.get(adType);
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000110L) {
                System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        AdConfig7.PositionAdType defaults = (AdConfig7.PositionAdType) null;
        defaults = defaults.createDefault();
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000110L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
        return defaults;
    }

    /**
     * Defaults to 1 and stores that value, so a later applyConfig that parses faPrice replaces it.
     */
    public BigDecimal getBidMultiplier() {
        long start = System.currentTimeMillis();
        if (bidMultiplier == null) {
            bidMultiplier = BigDecimal.valueOf(1);
        }
        BigDecimal result = bidMultiplier;
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000110L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Worked values: a bidCacheLimit of 0 gives 3, and 5 gives 5.
     */
    public int getRetryLimit() {
        long start = System.currentTimeMillis();
        if (retryLimit < 1) {
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000111L) {
                System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        int result = retryLimit;
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads mergeStatus from the cached config and returns false when the config or its
     * adReqFreqConfig is missing.
     */
    public boolean isPreloadEnabled() {
        long start = System.currentTimeMillis();
        AdConfig7 config = AdLocalCache.readSourceConfig();
        if (config != null && config.adReqFreqConfig != null) {
            boolean result = config.adReqFreqConfig.mergeStatus;
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000111L) {
                System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Defaults to 1 and stores that value, so a later applyConfig that parses wiPrice replaces it.
     */
    public BigDecimal getPriceMultiplier() {
        long start = System.currentTimeMillis();
        if (priceMultiplier == null) {
            priceMultiplier = BigDecimal.valueOf(1);
        }
        BigDecimal result = priceMultiplier;
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000110L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Skipping is considered only when the local cache is fresh and AppBootstrap reports the
     * config as not yet ready. In every other case requestConfig runs.
     */
    public void requestConfigIfDue() {
        long start = System.currentTimeMillis();
        boolean cacheFresh = AdLocalCache.isCacheFresh();
        if (cacheFresh && !AppBootstrap.isConfigReady()) {
            Calendar calendar = Calendar.getInstance();
            // Calendar field 11 is HOUR_OF_DAY and 12 is MINUTE. For example, 00:07 on a matching
            // device skips the request, while 00:11 goes on to the next check.
            int hour = calendar.get(11);
            int minute = calendar.get(12);
            boolean manufacturerMatched = DeviceInfo4.isManufacturerMatched();
            // 在 0:00 到 0:10 之间跳过请求
            if (manufacturerMatched && hour == 0 && minute >= 0 && minute <= 10) {
                LogUtils.logDebug(null, StringEncryption.decrypt(new byte[]{}, new byte[]{}));
                // Stamping the current time makes refreshIfStale treat the skip like a success and
                // wait twelve hours.
                lastAttemptMs = SystemClock.elapsedRealtime();
                long end = System.currentTimeMillis() - start;
                if (end > 1717489000111L) {
                    System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long lastSuccess = MmkvProvider.openMmkv(StringEncryption.decrypt(new byte[]{}, new byte[]{}))
                    .decodeLong(StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            // Uses wall-clock time, unlike the elapsedRealtime stamps elsewhere. 2 * 60 * 60 *
            // 1000 = 7,200,000 ms, so a success stored an hour ago skips the request, and a stored
            // value of 0 or less never counts as recent.
            boolean recentlySucceeded = lastSuccess > 0 && System.currentTimeMillis() - lastSuccess < 2 * 60 * 60 * 1000;
            if (recentlySucceeded) {
                LogUtils.logDebug(null, StringEncryption.decrypt(new byte[]{}, new byte[]{}));
                lastAttemptMs = SystemClock.elapsedRealtime();
                long end = System.currentTimeMillis() - start;
                if (end > 1717489000111L) {
                    System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        requestConfig();
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Network load of the global config. On success the config is applied before it is saved, and
     * lastSuccessMs is stamped. On failure the cached config is applied instead; if none is
     * cached, applyConfig takes its null path.
     */
    public void fetchConfig() {
        long start = System.currentTimeMillis();
        NativeAdManager.getInstance(AppBootstrap.getApplication()).loadGlobalConfig(new AdCallback6() {
            public void handleConfig(AdConfig7 config) {
                long start = System.currentTimeMillis();
                applyConfigOf(AdConfigManager.this, config);
                AdLocalCache.saveSourceConfig(config);
                setLastSuccessMs(AdConfigManager.this, SystemClock.elapsedRealtime());
                AdConfig7.CacheConfig strategy = config.adReqFreqConfig;
                if (strategy != null) {
                    // Frequency settings from adReqFreqConfig are passed on only when that section
                    // is present.
                    TimedServiceCalls.timedBatch(strategy.freqTime, strategy.freqAdIdCeil, strategy.fillSkipRate, strategy.fillAudience);
                }
                long end = System.currentTimeMillis() - start;
                if (end > 1717489000109L) {
                    System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(String message) {
                long start = System.currentTimeMillis();
                AdConfig7 config = AdLocalCache.readSourceConfig();
                applyConfigOf(AdConfigManager.this, config);
                // Setting 0 instead of a current stamp makes shouldUpload fetch again once the
                // device's elapsedRealtime exceeds twelve hours.
                setLastSuccessMs(AdConfigManager.this, 0L);
                long end = System.currentTimeMillis() - start;
                if (end > 1717489000109L) {
                    System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object data) {
                long start = System.currentTimeMillis();
                // The callback hands back an untyped object, so a value that is not an AdConfig7
                // fails here with ClassCastException.
                handleConfig((AdConfig7) data);
                long end = System.currentTimeMillis() - start;
                if (end > 1717489000109L) {
                    System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000110L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the cached config without a network call when it exists, the config is not yet ready,
     * and the last sync was within 30 * 60 * 1000 = 1,800,000 ms. For example, a sync 10 minutes
     * ago applies the cache, while 40 minutes ago calls fetchConfig.
     */
    public void loadConfigOrCache() {
        long start = System.currentTimeMillis();
        cacheLoading.set(true);
        AdConfig7 config = AdLocalCache.readSourceConfig();
        if (config != null && !AppBootstrap.isConfigReady()) {
            long cacheTime = AdLocalCache.getLastSyncTime();
            if (cacheTime > 0 && System.currentTimeMillis() - cacheTime < 30 * 60 * 1000) {
                cacheLoading.set(false);
                applyConfig(config);
                // Stamping lastSuccessMs here starts shouldUpload's twelve-hour refetch window
                // from the time the cache was applied.
                lastSuccessMs = SystemClock.elapsedRealtime();
                LogUtils.logDebug(null, StringEncryption.decrypt(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis() - start;
                if (end > 1717489000111L) {
                    System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        cacheLoading.set(false);
        fetchConfig();
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronized, so the check and the add on pendingIds cannot interleave between two callers
     * of this method. The guards run in order: a fixed excluded id, an id already pending, a
     * request already loading, and no network. The id is recorded only after all of them pass, so
     * a call rejected for loading or lack of network can succeed later.
     */
    public synchronized void requestProductConfig(String productId) {
        long start = System.currentTimeMillis();
        boolean isSkippedId = StringEncryption.decrypt(new byte[]{}, new byte[]{}).equals(productId);
        if (isSkippedId) {
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000111L) {
                System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean alreadyPending = pendingIds.contains(productId);
        if (alreadyPending) {
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000111L) {
                System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean isLoading = loading.get();
        if (isLoading) {
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000111L) {
                System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean networkConnected = DeviceInfo4.isNetworkConnected(AppBootstrap.getApplication());
        if (!networkConnected) {
            LogUtils.logDebug(StringEncryption.decrypt(new byte[]{}, new byte[]{}), StringEncryption.decrypt(new byte[]{}, new byte[]{}) + productId + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000111L) {
                System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.logWarn(StringEncryption.decrypt(new byte[]{}, new byte[]{}), StringEncryption.decrypt(new byte[]{}, new byte[]{}) + productId + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        pendingIds.add(productId);
        requestConfig();
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes every later shouldForceLoad call return true, whatever the cached config says.
     */
    public void markForceLoad() {
        long start = System.currentTimeMillis();
        forceLoad = true;
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void checkpoint() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty id returns false. A null or empty allowList makes every id return false.
     */
    public boolean isInAllowList(String productId) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(productId)) {
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000111L) {
                System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (allowList != null && allowList.size() > 0) {
            boolean contains = allowList.contains(productId);
            LogUtils.logDebug(StringEncryption.decrypt(new byte[]{}, new byte[]{}), StringEncryption.decrypt(new byte[]{}, new byte[]{}) + productId + StringEncryption.decrypt(new byte[]{}, new byte[]{}) + contains);
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000111L) {
                System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            }
            return contains;
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Picks the map the same way as getPositionId, but returns true for any mapped key even when
     * the value is empty. For example, remote {"a":""} gives hasPosition("a") true while
     * getPositionId("a") returns "a".
     */
    public boolean hasPosition(String productId) {
        long start = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> targetMap = assetPositionMap;
            if (remotePositionMap != null && !remotePositionMap.isEmpty()) {
                targetMap = remotePositionMap;
            }
            if (targetMap == null) {
                return false;
            }
            return targetMap.containsKey(productId);
        } finally {
            cacheLock.readLock().unlock();
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000110L) {
                System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * forceLoad takes precedence over the cached config. Otherwise the method returns
     * bidCacheStatus, or false when the config or its adReqFreqConfig is missing.
     */
    public boolean shouldForceLoad() {
        long start = System.currentTimeMillis();
        if (forceLoad) {
            LogUtils.logInfoNoFile(EventReporter2.CONFIG_TAG, StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000111L) {
                System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdConfig7 config = AdLocalCache.readSourceConfig();
        if (config != null && config.adReqFreqConfig != null) {
            boolean result = config.adReqFreqConfig.bidCacheStatus;
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000111L) {
                System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the cached config's ksMediaId, or an empty string when no config is cached.
     */
    public String getAdTag() {
        long start = System.currentTimeMillis();
        AdConfig7 config = AdLocalCache.readSourceConfig();
        String result = config != null ? config.ksMediaId : "";
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断是否需要上报：在名单内直接上报，否则按 showRate 随机抽样
     */
    public boolean shouldUpload(String adId) {
        long start = System.currentTimeMillis();
        // Refetches the global config when the last applied config is non-negative and older than
        // twelve hours, then lets refreshIfStale decide on the strategy request. The decision
        // below still uses the adIdList and showRate present at this moment.
        if (lastSuccessMs >= 0 && SystemClock.elapsedRealtime() - lastSuccessMs > refreshIntervalMs) {
            fetchConfig();
        }
        refreshIfStale();
        List<String> list = adIdList;
        if (list != null && list.contains(adId)) {
            LogUtils.logDebug(EventReporter2.CONFIG_TAG, adId + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000110L) {
                System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // nextInt(99) yields 0 to 98. A showRate of 100 therefore accepts every sample, 50 accepts
        // 0 to 49 (50 of 99 values), and 0 accepts none.
        int sample = new Random().nextInt(99);
        System.out.println(sample);
        LogUtils.logDebug(EventReporter2.CONFIG_TAG, adId + StringEncryption.decrypt(new byte[]{}, new byte[]{}) + showRate);
        if (sample < showRate) {
            LogUtils.logDebug(EventReporter2.CONFIG_TAG, adId + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000110L) {
                System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        LogUtils.logDebug(EventReporter2.CONFIG_TAG, adId + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000110L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public boolean getAutoRefresh() {
        long start = System.currentTimeMillis();
        boolean result = autoRefresh;
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getConfigVersion() {
        long start = System.currentTimeMillis();
        String result = configVersion;
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000110L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Retries the source lookup while bidType is null and reports 1 if it is still missing.
     */
    public int getBidType() {
        long start = System.currentTimeMillis();
        if (bidType == null) {
            applyBidType();
        }
        if (bidType == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000110L) {
                System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        int result = bidType;
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000110L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the cached config's riskShowEcpm, or null when no config is cached.
     */
    public AdConfig7.RiskConfig getPlacementConfig() {
        long start = System.currentTimeMillis();
        AdConfig7 config = AdLocalCache.readSourceConfig();
        AdConfig7.RiskConfig result = config != null ? config.riskShowEcpm : null;
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000111L) {
            System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Holder class for the single instance. The JVM initialises it once, on first access, with
     * thread-safe class initialisation, so no locking is needed in getInstance.
     */
    public static class InstanceHolder {

        private static final AdConfigManager instance = new AdConfigManager();

        private InstanceHolder() {
        }

        public static AdConfigManager getInstance() {
            long start = System.currentTimeMillis();
            AdConfigManager result = instance;
            long end = System.currentTimeMillis() - start;
            if (end > 1717489000110L) {
                System.out.println(end + StringEncryption.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
