/*
 * Decides whether ad loading is allowed for a source group and placement type, using a locally
 * cached request-frequency config, then gathers matching loaders and starts them. loadAds checks
 * isSourceEnabled and takes the isLoading flag. It then fills one alias-keyed map from the
 * tracker, config, scheduler and recorder pools through collectMatchingLoaders, and hands it to
 * startLoaders. startLoaders filters each entry through canStartLoader before startLoader builds a
 * fresh controller. Separately, recordEvent stores material info and calls refreshIfExpired, which
 * schedules startRefresh when lastRefreshTime is no longer on the same adjusted day as the synced
 * clock.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoaderManager2 {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Single-flight guard for loadAds: a call that finds it already true returns at once instead
     * of waiting, so overlapping requests are dropped, not queued.
     */
    private static final AtomicBoolean isLoading = new AtomicBoolean(); // 是否正在加载
    public static String sourcePrefix = "";
    public static String sourceTag = "";
    /**
     * Written only inside the task that startRefresh hands to TaskRunner and read by
     * refreshIfExpired, so it is volatile to make the task's write visible to whichever thread
     * reads it next.
     */
    private static volatile long lastRefreshTime = 0L;

    /**
     * Starts every loader in the map that passes canStartLoader; a null or empty map does nothing.
     * Entries with a null value are skipped without counting toward hasLoader.
     */
    private static void startLoaders(Context context, ArrayMap<String, AdLoader> loaderMap) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loaderMap != null && !loaderMap.isEmpty()) {
            // 是否有需要发起的请求，用于排查中止的原因
            boolean hasLoader = false;
            for (String alias : loaderMap.keySet()) {
                AdLoader adLoader = loaderMap.get(alias);
                if (adLoader != null && canStartLoader(adLoader)) {
                    hasLoader = true;
                    // 执行加载
                    startLoader(context, adLoader);
                }
            }
            // Reached when the map had entries but canStartLoader rejected all of them, or all
            // values were null.
            if (!hasLoader) {
                LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long delta = System.currentTimeMillis() - currentTimeMillis;
            if (delta > 1717489000122L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long delta = System.currentTimeMillis() - currentTimeMillis;
            if (delta > 1717489000122L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs a fixed chain of rejections and returns true only if none applies. The order is null
     * loader or controller, cached, flag 1024, flag 256, alias already in the tracker pool, then
     * the config pool (only for listeners without multi-request support), then the scheduler pool
     * and finally the recorder pool. The first matching check returns false with its own log line,
     * so reordering changes which reason is reported.
     */
    private static boolean canStartLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null || adLoader.getAdController() == null) {
            long delta = System.currentTimeMillis() - currentTimeMillis;
            if (delta > 1717489000122L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdController ladController = adLoader.getAdController();
        // A controller that already holds a cached ad is not requested again.
        if (ladController.isCached()) {
            LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long delta = System.currentTimeMillis() - currentTimeMillis;
            if (delta > 1717489000122L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (ladController.hasFlag1024()) {
            LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long delta = System.currentTimeMillis() - currentTimeMillis;
            if (delta > 1717489000122L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (ladController.hasFlag256()) {
            LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long delta = System.currentTimeMillis() - currentTimeMillis;
            if (delta > 1717489000122L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // An entry in the tracker pool under the controller's alias counts as a request already in
        // flight for that alias.
        if (AdLoaderPool.getTracker().getLoader(ladController.getAlias()) != null) {
            LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long delta = System.currentTimeMillis() - currentTimeMillis;
            if (delta > 1717489000122L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // A null listener is treated as not supporting multiple requests, so the config-pool check
        // below then applies.
        boolean isSupportMultiRequests = ladController.getAdListener() != null && ladController.getAdListener().supportsMultipleRequests();
        // The config pool is only consulted for single-request listeners; a multi-request listener
        // skips it and goes on to the scheduler and recorder checks.
        if (!isSupportMultiRequests && AdLoaderPool.getConfig().createLoader(ladController.getCountString(), true) != null) {
            LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long delta = System.currentTimeMillis() - currentTimeMillis;
            if (delta > 1717489000122L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Looks up the scheduler pool by ad type, placement and session together, so the same
        // placement under another session id does not block this one.
        if (AdLoaderPool.getScheduler().createLoader(ladController.getAdTypeString(), ladController.getPlacementId(), ladController.getSessionId(), true) != null) {
            LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long delta = System.currentTimeMillis() - currentTimeMillis;
            if (delta > 1717489000122L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (AdLoaderPool.getRecorder().getLoader(ladController.getCountValue()) != null) {
            LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long delta = System.currentTimeMillis() - currentTimeMillis;
            if (delta > 1717489000122L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long delta = System.currentTimeMillis() - currentTimeMillis;
        if (delta > 1717489000122L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 可以请求
        return true;
    }

    /**
     * Returns false for an empty group code or a placementType of zero or less. Otherwise it walks
     * the cached adReqRepeatNotShowConfigList and lets the first entry whose platform equals
     * groupCode and whose type list contains placementType decide. Example: an entry {platform
     * "A", types [1, 3], limitBid false} with groupCode "A" and type 3 gives false when
     * checkBidLimit is true and true when it is false. With no matching entry, or no config, the
     * result is false.
     */
    public static boolean isSourceEnabled(String groupCode, int placementType, boolean checkBidLimit) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(groupCode) || placementType <= 0) {
            long delta = System.currentTimeMillis() - currentTimeMillis;
            if (delta > 1717489000122L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Any missing link in the chain (config, its frequency block or the list) leaves the list
        // null, which falls through to the final false.
        AdConfig7 sourceConfig = AdLocalCache.readSourceConfig();
        AdConfig7.CacheConfig configBean = sourceConfig != null ? sourceConfig.adReqFreqConfig : null;
        List<AdConfig7.BidLimitConfig> adReqRepeatNotShowConfigList = configBean != null ? configBean.adReqRepeatNotShowConfigList : null;
        if (adReqRepeatNotShowConfigList != null && adReqRepeatNotShowConfigList.size() > 0) {
            for (AdConfig7.BidLimitConfig bidLimitConfig : adReqRepeatNotShowConfigList) {
                if (groupCode.equals(bidLimitConfig.platform)) {
                    List<Integer> positionTypes = bidLimitConfig.adPositionTypeList;
                    // An entry with the right platform but a type list lacking placementType is
                    // skipped, and the search continues with later entries.
                    if (positionTypes != null && positionTypes.contains(placementType)) {
                        // With checkBidLimit the entry's limitBid flag is the answer; without it,
                        // a platform and type match alone enables the source.
                        if (checkBidLimit) {
                            if (bidLimitConfig.limitBid) {
                                long delta = System.currentTimeMillis() - currentTimeMillis;
                                if (delta > 1717489000122L) {
                                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return true;
                            } else {
                                long delta = System.currentTimeMillis() - currentTimeMillis;
                                if (delta > 1717489000122L) {
                                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return false;
                            }
                        } else {
                            long delta = System.currentTimeMillis() - currentTimeMillis;
                            if (delta > 1717489000122L) {
                                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long delta = System.currentTimeMillis() - currentTimeMillis;
        if (delta > 1717489000122L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Triggers startRefresh when the stored refresh time and the synced time fall on different
     * adjusted days. Because lastRefreshTime is only updated once the background task runs, calls
     * arriving before then can schedule further refreshes.
     */
    private static void refreshIfExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TimeWindowUtils.isSameAdjustedDay(lastRefreshTime, TimeWindowUtils.getSyncedTime())) {
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            startRefresh();
        }
        long delta = System.currentTimeMillis() - currentTimeMillis;
        if (delta > 1717489000122L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for loading. sourceType is guaranteed non-empty once isSourceEnabled passes, and
     * scene is checked here. sessionId is compared with equals in collectMatchingLoaders, so it
     * must be non-null whenever a pool holds a loader.
     */
    public static void loadAds(Context context, String sourceType, String scene, String sessionId, int placementType, boolean checkBidLimit) {
        long currentTimeMillis = System.currentTimeMillis();
        // isSourceEnabled runs even when scene is empty; the debug line below is skipped in that
        // case, so an empty scene returns without logging.
        if (!isSourceEnabled(sourceType, placementType, checkBidLimit) || TextUtils.isEmpty(scene)) {
            if (!TextUtils.isEmpty(scene)) {
                LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementType + StringDecoder.decode(new byte[]{}, new byte[]{}) + (checkBidLimit ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long delta = System.currentTimeMillis() - currentTimeMillis;
            if (delta > 1717489000122L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + scene);

        // 防止并发加载
        if (!isLoading.compareAndSet(false, true)) {
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long delta = System.currentTimeMillis() - currentTimeMillis;
            if (delta > 1717489000122L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            // Keyed by alias, so a loader found in a later pool replaces an earlier one with the
            // same alias. With pools read as tracker, config, scheduler, recorder, the recorder's
            // entry wins on a clash.
            ArrayMap<String, AdLoader> loaderMap = new ArrayMap<>();
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectMatchingLoaders(AdLoaderPool.getTracker().getAllGroups(), sourceType, scene, sessionId, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectMatchingLoaders(AdLoaderPool.getConfig().getAllGroups(), sourceType, scene, sessionId, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectMatchingLoaders(AdLoaderPool.getScheduler().getAllGroups(), sourceType, scene, sessionId, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectMatchingLoaders(AdLoaderPool.getRecorder().getAllGroups(), sourceType, scene, sessionId, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            startLoaders(context, loaderMap);
        } finally {
            isLoading.set(false);
        }
        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long delta = System.currentTimeMillis() - currentTimeMillis;
        if (delta > 1717489000122L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the event in MaterialInfoRepository first and then checks the refresh window. The
     * first event recorded on a new adjusted day is therefore what schedules the daily refresh.
     */
    public static void recordEvent(String category, String eventLabel, String scene) {
        long currentTimeMillis = System.currentTimeMillis();
        MaterialInfoRepository.getInstance().addInfo(category, eventLabel, scene);

        // 检查是否应刷新
        refreshIfExpired();

        long delta = System.currentTimeMillis() - currentTimeMillis;
        if (delta > 1717489000122L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scans every sorted set in the collection and picks loaders whose source type, session id and
     * controller scene all equal the requested values. It marks each one as loading and puts it in
     * loaderMap under its alias. poolName is only used in log lines. A null or empty collection
     * adds nothing and logs that the pool is empty.
     */
    private static void collectMatchingLoaders(
            Collection<? extends SortedSet<PrioritizedAdLoader>> loaderSetCollection,
            String adGroup,
            String scene,
            String sessionId,
            ArrayMap<String, AdLoader> loaderMap,
            String poolName
    ) {
        long startTime = System.currentTimeMillis();
        if (loaderSetCollection != null && !loaderSetCollection.isEmpty()) {
            boolean hasLoader = false;
            for (SortedSet<PrioritizedAdLoader> loaderSet : loaderSetCollection) {
                if (loaderSet != null) {
                    for (PrioritizedAdLoader prioritizedAdLoader : loaderSet) {
                        if (prioritizedAdLoader != null && prioritizedAdLoader.loader != null) {
                            AdLoader adLoader = prioritizedAdLoader.loader;
                            String loaderSessionId = adLoader.getSessionId();
                            // A loader without a controller gets a null scene, which never equals
                            // the non-empty scene, so such loaders are never selected.
                            String loaderScene = adLoader.getController() == null ? null : adLoader.getController().getScene();
                            if (adGroup.equals(adLoader.getSource().getSourceType()) && sessionId.equals(loaderSessionId) && scene.equals(loaderScene)) {
                                // The alias falls back to the position id when there is no
                                // controller or its alias is empty. Two loaders sharing an alias
                                // keep only the last one seen.
                                String alias = adLoader.getController() == null || TextUtils.isEmpty(adLoader.getController().getAlias()) ? adLoader.getPositionId() : adLoader.getController().getAlias();
                                LogUtils.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName + StringDecoder.decode(new byte[]{}, new byte[]{}) + alias + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderScene);
                                // The state is set here, before startLoaders filters the map, so a
                                // loader that canStartLoader later rejects still carries the
                                // loading state.
                                adLoader.loadState = AdLoader.STATE_LOADING;
                                adLoader.updateLoadState(8);
                                loaderMap.put(alias, adLoader);
                                hasLoader = true;
                            }
                        }
                    }
                }
            }
            // Logged when the pool had sets but none of their loaders matched type, session and
            // scene.
            if (!hasLoader) {
                LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName + StringDecoder.decode(new byte[]{}, new byte[]{}) + scene + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long delta = System.currentTimeMillis() - startTime;
            if (delta > 1717489000122L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long delta = System.currentTimeMillis() - startTime;
            if (delta > 1717489000122L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns after handing work to TaskRunner. The task stamps lastRefreshTime first, then prunes
     * stale material info through logCacheCount, then reloads today's infos, so the pruning always
     * precedes the reload.
     */
    public static void startRefresh() {
        // 记录开始时间
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TaskRunner.executeTask(() -> {
            // 记录开始时间
            long startTime = System.currentTimeMillis();
            // Stamped before the slower work so that refreshIfExpired calls made while the task
            // runs see the current day and do not schedule another refresh.
            lastRefreshTime = TimeWindowUtils.getSyncedTime();
            logCacheCount();
            MaterialInfoRepository.getInstance().loadTodayInfos();
            // 记录耗时
            long delta = System.currentTimeMillis() - startTime;
            if (delta > 1717489000122L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long delta = System.currentTimeMillis() - currentTimeMillis;
        if (delta > 1717489000122L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to MaterialInfoRepository.hasInfo for the group code and session id.
     */
    public static boolean hasCachedAd(String groupCode, String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasInfo = MaterialInfoRepository.getInstance().hasInfo(groupCode, sessionId);
        long delta = System.currentTimeMillis() - currentTimeMillis;
        if (delta > 1717489000122L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasInfo;
    }

    /**
     * 打印缓存的条目数量
     */
    private static void logCacheCount() {
        long currentTimeMillis = System.currentTimeMillis();
        // Despite the method's name and Javadoc, this removes stale entries, and the number logged
        // is the count removeStaleInfos returns.
        int removedCount = MaterialInfoRepository.getInstance().removeStaleInfos();
        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + removedCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long delta = System.currentTimeMillis() - currentTimeMillis;
        if (delta > 1717489000122L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns without action when context or loader is null. Otherwise only the loader's position
     * id reaches the new controller, through a NameHolder, and the controller is reset with
     * resetLoading. The loader object itself is not passed on.
     */
    private static void startLoader(Context context, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null || adLoader == null) {
            long delta = System.currentTimeMillis() - currentTimeMillis;
            if (delta > 1717489000122L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        NameHolder nameHolder = new NameHolder(adLoader.getPositionId());
        AdController adController = new AdController(context, nameHolder);
        adController.resetLoading();
        long delta = System.currentTimeMillis() - currentTimeMillis;
        if (delta > 1717489000122L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
