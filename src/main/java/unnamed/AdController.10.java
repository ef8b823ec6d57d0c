/*
 * Holds the loading state of one ad position (flags, ids, main-thread handler, candidate
 * listeners) and, through the nested LoadErrorListener, reacts when that position's config bean
 * arrives. The callback first copies the bean's ids and type into the controller and enqueues the
 * bean on the dispatcher. It then takes the first path that applies: a deduplicated request, a
 * freshly built loader, an existing loader, or a preloaded loader. Otherwise it reports the
 * config, and then either posts a fallback for an empty strategy or starts the ad manager and
 * schedules a retry. Each return measures elapsed wall time and prints it only above a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdController {

    private static final ExtraParamCache LOCK = new ExtraParamCache();
    private static final int DEFAULT_FILL_COUNT = 64;
    private static final int FLAG_READY = 32;
    private static final int FLAG_FAILED = 128;
    private static final int FLAG_512 = 512;
    private static final int FLAG_INIT = 1;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Public, static and mutable, so one value is shared by every controller; the default is 5000
     * ms.
     */
    public static long timeoutMillis = 5000L;

    /**
     * Atomic so the in-flight flag can be read and changed from different threads without extra
     * locking.
     */
    private final AtomicBoolean loading = new AtomicBoolean();
    private final Handler mainHandler;
    private final String positionId;
    private final String adPositionKey;
    private AdLoader adLoader2;
    private AdLoaderChain adChain;
    private Context context;
    private int adPositionType;
    private boolean autoRefresh;
    private long loadStartMillis;
    private String sessionId;
    private long loadTimeout;
    private long lastRequestTime;
    /**
     * Copy-on-write, so iterating the candidates never throws ConcurrentModificationException
     * while another thread adds or removes entries; each write copies the whole list.
     */
    private List<AdListener2> adCandidates = new CopyOnWriteArrayList<>();
    /**
     * Public and rewritten on every config callback, either to the alias or to the decimal string
     * of the position type.
     */
    public String adKey;
    private static final int BATCH_SIZE2 = 8;
    private static final int BUFFER_SIZE2 = 2048;
    private static final int FLAG_4 = 4;
    private static final int FLAG_256 = 256;
    private static final int BUFFER_SIZE = 1024;
    private static final int FLAG_2 = 2;
    private static final int BATCH_SIZE = 16;
    /**
     * Receives a position config for one controller and decides, from the controller's flags and
     * cached loaders, how that position gets its ad. It also sends the matching reports.
     */
    public static class LoadErrorListener implements AdCallback {

        /**
         * May be null; the callback checks it before touching any controller state, and does
         * nothing but timing when it is null or destroyed.
         */
        private final AdController loader;
        /**
         * Key of the page or placement this request is for; it is passed to the dispatcher, the
         * page-state lookup and every report built below.
         */
        private final String positionKey;

        @Override
        public void onConfigLoaded(PositionConfigBean bean) {
            // Wall-clock start of this callback; every exit subtracts it from the current time for
            // the slow-callback check.
            long j = System.currentTimeMillis();
            if (loader != null && !loader.isDestroyed()) {
                // Forwards the bean to the loader chain first, when one is attached, before any
                // controller fields are overwritten.
                AdLoaderChain adChain = AdController.getAdChain(loader);
                if (adChain != null) {
                    adChain.onConfigLoaded(bean);
                }
                // The request id set here is what the logs and reports below read back through
                // getRequestId, so it must be set before any of them.
                AdController.setRequestId(loader, bean.getVAdPosId());
                // 缓存广告类型和广告id
                AdController.setPositionType(loader, bean.getAdPositionType());
                AdController.setPlacementId(loader, bean.getAdPositionTypeName());
                // Enqueued on every non-destroyed path; the preloaded branch later removes the
                // bean, and the reporting branches mark it loaded.
                AdController.getDispatcher(loader).enqueue(bean, positionKey);
                // Chooses the key: alias when the controller is neither cached nor has flag 1024,
                // otherwise the position type as text, e.g. type 3 gives "3".
                if (!loader.isCached() && !loader.hasFlag1024()) {
                    loader.adKey = loader.getAlias();
                } else {
                    loader.adKey = String.valueOf(bean.getAdPositionType());
                }
                // An auto or bid strategy asks the config manager for a forced load; the call
                // itself does not change which branch runs next.
                if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                    LogUtils.logInfoNoFile(EventReporter2.TAG, loader.getSceneTag() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdConfigManager.getInstance().markForceLoad();
                }
                // For flag 1 with a non-empty ad unit id, a true result from addRequest ends the
                // callback here. A false result, or an empty unit id, falls through to building a
                // loader from the bean.
                if (loader.hasFlag1()) {
                    if (!TextUtils.isEmpty(AdController.getAdUnitId(loader))) {
                        if (!AdRequestCache.getInstance().addRequest(AdController.getAdUnitId(loader), loader)) {
                            LogUtils.logVerbose(AdController.getLogTag(loader), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getRequestId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getAdUnitId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtils.logVerbose(AdController.getLogTag(loader), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getRequestId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getAdUnitId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Elapsed milliseconds for this callback; it is printed only when it
                            // exceeds the fixed threshold, and the method returns either way.
                            long l = System.currentTimeMillis() - j;
                            if (l > 1717489000145L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return;
                            }
                            return;
                        }
                    }
                    // Passing false here, unlike the true in the flag 128 check. A null loader
                    // drops through to the flag 8, flag 128 and reporting checks instead of
                    // returning.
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
                // Reuses the loader the controller already holds, so it needs flag 8 and a
                // non-null loader.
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
                // The loader built here is only tested for null and then discarded. When it is
                // non-null, the bean is removed from the dispatcher and the listener is told the
                // ad loaded, without any report or manager start.
                if (loader.hasFlag128() && AdController.createAdLoader(loader, bean, true) != null) {
                    LogUtils.logDebug(AdController.getLogTag(loader), AdController.getRequestId(loader) + " " + AdController.getAdUnitId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdController.getDispatcher(loader).remove(bean);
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
                // From here on the config is reported rather than served by a ready loader, so the
                // dispatcher records the bean as loaded.
                AdController.getDispatcher(loader).markLoaded(bean);
                int adPositionType = bean.getAdPositionType();
                // Reads the fill count for this position type from the ad-source config. It
                // assumes getAdSource returns an object for the type, since its field is read
                // directly.
                int i = AdConfigManager.getInstance().getAdSource(adPositionType).fillCount;
                // Page state keyed by positionKey; its delay is captured here, before setStartTime
                // is called further down.
                AdState adState = loader.getPageCache(positionKey);
                long delay = adState.getDelay();
                // An empty bean that still carries a strategy id gets a single report, then a
                // fallback posted to the main thread; nothing is held in the page state.
                if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                    MediaItem mediaItemCreate = MediaItem.create(bean);
                    // Stamps the report with this controller's hashCode so reports from different
                    // controllers on the same position can be told apart.
                    mediaItemCreate.setPriority2(loader.hashCode());
                    EventReporter2.applyLimitConfig(mediaItemCreate, bean);
                    mediaItemCreate.setPlacement(positionKey);
                    mediaItemCreate.setPlacementId(AdController.getRequestId(loader)); // 设置placementId
                    mediaItemCreate.setLastSyncTime(SystemClock.uptimeMillis());
                    // The message comes from the first matching state, checked in this order:
                    // requested, cached, flag 1024, flag 256, failed, flag 2048, then config
                    // origin. A controller that is both cached and failed therefore gets the
                    // cached message; the same order is repeated for each report below.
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
                    // Cached controllers report their load start time; all others report the
                    // current uptime.
                    if (loader.isCached()) {
                        mediaItemCreate.setExpireTime(AdController.getLoadStartMillis(loader));
                    } else {
                        mediaItemCreate.setExpireTime(SystemClock.uptimeMillis());
                    }
                    mediaItemCreate.setPageCount(0);
                    mediaItemCreate.setFillCount(i);
                    mediaItemCreate.setNote(loader.getAdPlatform());
                    if (AdController.getPositionInfo(loader) != null) {
                        mediaItemCreate.setExtras(AdController.getPositionInfo(loader).getMaxBytes());
                    }
                    EventReporter2.sendDetails(mediaItemCreate);
                    LogUtils.logVerbose(AdController.getLogTag(loader), AdController.getRequestId(loader) + " " + AdController.getAdUnitId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The fallback runs later on the main thread, so this callback returns before
                    // it starts.
                    ThreadUtils2.postToMainThread(() -> loadFallback(bean));
                    long l6 = System.currentTimeMillis() - j;
                    if (l6 > 1717489000145L) {
                        System.out.println(l6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // One uptime reading feeds both the page state's start time and the held item's
                // sync time, so the two match exactly.
                long uptimeMillis = SystemClock.uptimeMillis();
                adState.setStartTime(uptimeMillis);
                // This first item is stored as the page state's holder and is not sent; the second
                // item below is the one passed to sendDetails.
                MediaItem mediaItemCreate = MediaItem.create(bean);
                mediaItemCreate.setPlacement(positionKey);
                mediaItemCreate.setPlacementId(AdController.getRequestId(loader));  // 设置placementId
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
                    mediaItemCreate.setExtras(AdController.getPositionInfo(loader).getMaxBytes());
                }
                // Only the held item carries the score, the target fill count, the preset-cache
                // flag and the controller's hashCode is left off it.
                mediaItemCreate.setScore(loader.getScore());
                EventReporter2.applyLimitConfig(mediaItemCreate, bean);
                adState.setHolder(mediaItemCreate);
                // Second item, sent immediately; its sync time is the page delay captured earlier
                // rather than the current uptime.
                MediaItem mediaItemCreate2 = MediaItem.create(bean);
                EventReporter2.applyLimitConfig(mediaItemCreate2, bean);
                mediaItemCreate2.setPlacement(positionKey);
                mediaItemCreate2.setPriority2(loader.hashCode());
                mediaItemCreate2.setPlacementId(AdController.getRequestId(loader)); // 设置placementId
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
                // Same expiry rule as the empty-strategy report: load start when cached, current
                // uptime otherwise.
                if (loader.isCached()) {
                    mediaItemCreate2.setExpireTime(AdController.getLoadStartMillis(loader));
                } else {
                    mediaItemCreate2.setExpireTime(SystemClock.uptimeMillis());
                }
                mediaItemCreate2.setPageCount(0);
                mediaItemCreate2.setFillCount(i);
                mediaItemCreate2.setNote(loader.getAdPlatform());
                if (AdController.getPositionInfo(loader) != null) {
                    mediaItemCreate2.setExtras(AdController.getPositionInfo(loader).getMaxBytes());
                }
                EventReporter2.sendDetails(mediaItemCreate2);
                // Appends the stage tag, request id, both position ids, position name and strategy
                // id to the controller's log in that order.
                loader.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getStageTag(loader));
                loader.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getRequestId(loader));
                loader.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getCpAdPosId());
                loader.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
                loader.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getAdPosName());
                loader.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getStgId());
                LogUtils.logDebug(AdController.getLogTag(loader), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getStageTag(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getRequestId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logDebug(AdController.getLogTag(loader), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getStageTag(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getRequestId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
                // Recorded before the manager check, so the load is recorded even when no manager
                // exists.
                AdController.recordLoad(loader, positionKey, bean);
                // Without an ad manager the load cannot start; failure is posted to the main
                // thread and the callback returns without clearing the loading state.
                if (AdController.getAdManager(loader) == null) {
                    LogUtils.logErrorNoFile(AdController.getLogTag(loader), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getStageTag(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getRequestId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ThreadUtils2.postToMainThread(() -> notifyFailure());
                    long l4 = System.currentTimeMillis() - j;
                    if (l4 > 1717489000145L) {
                        System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Results are delivered and the loading flag cleared before the manager starts, so
                // a callback fired by onStart sees the controller as not loading.
                AdController.notifyResult(loader, positionKey);
                LogUtils.logDebug(AdController.getLogTag(loader), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController.getRequestId(loader));
                AdController.setLoading(loader, false);
                AdController.getAdManager(loader).onStart();
                int loadChain = loader.countChain();
                // A null token removes every pending callback and message on the handler, so at
                // most one retry from this callback stays queued.
                AdController.getMainHandler(loader).removeCallbacksAndMessages(null);
                // Retry delay is the chain count times the manager's delay, read now; for example
                // 3 loaders × 2000 ms gives 6000 ms, and a count of 0 retries on the next handler
                // pass.
                AdController.getMainHandler(loader).postDelayed(() -> {
                    long j2 = System.currentTimeMillis();
                    AdController.retryLoad(loader);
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
            // Reached only when the controller is null or destroyed; nothing else is done, but the
            // elapsed time is still checked.
            long l8 = System.currentTimeMillis() - j;
            if (l8 > 1717489000145L) {
                System.out.println(l8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }
}
