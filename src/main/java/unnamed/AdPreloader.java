/*
 * Coordinates ad preloading through one shared instance. preload fetches a preload configuration,
 * and its success callback passes the PreLoadBean to handlePreloadBean, which starts up to
 * adLoadQueueSize loads from positionList. As each slot reports success or failure, its listener
 * starts the next remaining config. On a first request with nothing left in flight, it also starts
 * the high-eCPM queue. A read-write-locked set of position keys keeps one load per key in flight,
 * and preload slots and requestAd share that set. Compare-and-set flags guard the config fetch,
 * the queue start and the bottom-pool load against repeated starts.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载管理器
 * 负责管理广告的预加载、缓存和请求
 */
public class AdPreloader {

    private static final String TAG = StringDecoder.decode(new byte[]{},  new byte[]{});
    
    /**
     * 单例持有者
     */
    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first touched; the JVM's class-initialization locking
         * gives every caller this same instance without explicit synchronization.
         */
        private static final AdPreloader INSTANCE = new AdPreloader();

        private SingletonHolder() {}

        /**
         * 获取单例实例
         */
        public static AdPreloader getInstance() {
            long a = System.currentTimeMillis();
            AdPreloader i = INSTANCE;
            long b = System.currentTimeMillis();
            if (b - a > 1717489000080L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
            }
            return i;
        }
    }

    // 正在加载的广告位置集合
    private final Set<String> loadingPositions = new HashSet<>();
    // 加载中的广告配置列表
    private final List<PreLoadBean.AdConfigBean> loadedConfigs = new CopyOnWriteArrayList<>();
    // 读写锁
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    // 队列加载标记
    private final AtomicBoolean queueLoading = new AtomicBoolean(false);
    // 预加载标记
    private final AtomicBoolean preloading = new AtomicBoolean(false);
    // 底池缓存加载标记
    private final AtomicBoolean biddingStarted = new AtomicBoolean(false);

    // 最大队列大小
    private int maxQueueSize = 3;

    /**
     * 获取单例实例
     */
    public static AdPreloader getInstance() {
        long a = System.currentTimeMillis();
        // Delegates to the holder, so both getInstance methods return the same object.
        AdPreloader i = SingletonHolder.getInstance();
        long b = System.currentTimeMillis();
        if (b - a > 1717489000080L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return i;
    }

    /**
     * 检查广告位置是否正在加载中
     * @param positionId 广告位置ID
     * @return true - 正在加载
     */
    private boolean isPositionLoading(String positionId) {
        long a = System.currentTimeMillis();
        try {
            // The read lock lets membership checks run concurrently while markLoading and
            // unmarkLoading take the write lock; loadingPositions is a plain HashSet, and every
            // access to it in this class goes through this lock.
            lock.readLock().lock();
            return loadingPositions.contains(positionId);
        } finally {
            lock.readLock().unlock();
            long b = System.currentTimeMillis();
            if (b - a > 1717489000081L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
            }
        }
    }

    /**
     * 标记广告位置为加载中
     * @param positionId 广告位置ID
     */
    private void markLoading(String positionId) {
        long a = System.currentTimeMillis();
        // Adding a key that is already present changes nothing, so marking the same key twice
        // still needs only one unmark to clear it.
        lock.writeLock().lock();
        try {
            loadingPositions.add(positionId);
        } finally {
            lock.writeLock().unlock();
            long b = System.currentTimeMillis();
            if (b - a > 1717489000081L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
            }
        }
    }

    /**
     * 取消广告位置的加载中标记
     * @param positionId 广告位置ID
     */
    private void unmarkLoading(String positionId) {
        long a = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Removing a key that is not present leaves the set unchanged, so a repeated release
            // of the same key has no further effect.
            loadingPositions.remove(positionId);
        } finally {
            lock.writeLock().unlock();
            long b = System.currentTimeMillis();
            if (b - a > 1717489000081L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
            }
        }
    }

    /**
     * 加载队列中的广告
     * @param configs 广告配置列表
     * @param isFirstRequest 是否为首次请求
     */
    private void loadFirst(List<PreLoadBean.AdConfigBean> configs, boolean isFirstRequest) {
        long a = System.currentTimeMillis();
        // An empty list ends the chain. Otherwise only the head is attempted; loadAd removes it
        // and calls back here when it skips a config, so one call walks past every cached or
        // in-flight config until one load starts or the list runs out.
        if (!configs.isEmpty()) {
            loadAd(configs, configs.get(0), isFirstRequest);
        }
        long b = System.currentTimeMillis();
        if (b - a > 1717489000081L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * 加载指定的广告
     * @param configs 广告配置列表
     * @param config 要加载的具体广告配置
     * @param isFirstRequest 是否为首次请求
     */
    private void loadAd(List<PreLoadBean.AdConfigBean> configs, PreLoadBean.AdConfigBean config, boolean isFirstRequest) {
        long a = System.currentTimeMillis();
        // The dedup key is vAdPosId when it is non-empty, otherwise adPosId. Example: adPosId "p1"
        // with vAdPosId "" gives key "p1"; with vAdPosId "v2" the key is "v2". Two configs that
        // share adPosId but differ in vAdPosId therefore load independently.
        String adPosId = config.adPosId;
        String vAdPosId = config.vAdPosId;
        String positionKey = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;

        // A loader already recorded under the key means nothing needs loading. The config is
        // dropped from the caller's list and the next head is tried at once, without touching
        // loadingPositions or loadedConfigs.
        if (AdLoaderPool.getRecorder().exists(positionKey)) {
            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{},  new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{},  new byte[]{}) + vAdPosId);
            configs.remove(config);
            loadFirst(configs, isFirstRequest);
            long b = System.currentTimeMillis();
            if (b - a > 1717489000081L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
            }
            return;
        }

        // A key already in flight, whether from another config or from requestAd, is skipped the
        // same way rather than kept for later.
        if (isPositionLoading(positionKey)) {
            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{},  new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{},  new byte[]{}) + vAdPosId);
            configs.remove(config);
            loadFirst(configs, isFirstRequest);
        } else {
            // The key is marked before the slot is built, so a nested call for the same key during
            // setup is rejected; this slot's listener releases it on either outcome.
            markLoading(positionKey);

            // NameHolder receives adPosId even when the dedup key is vAdPosId.
            NameHolder nameHolder = new NameHolder(adPosId);

            AdController adSlot = new AdController(
                    AppBootstrap.getApplication(),
                    nameHolder,
                    new PageState(),
                    new AdTimingListener() {
                        @Override
                        public void onAdFailed(String errorMsg) {
                            long c = System.currentTimeMillis();
                            super.onAdFailed(errorMsg);
                            // Both outcomes run the same sequence: free the key, drop this config
                            // from loadedConfigs, start the next remaining config, then check the
                            // queue. The removal from loadedConfigs must come before
                            // triggerLoadQueue, because loadQueueIfNeeded starts the queue only
                            // when that list is empty.
                            releasePosition(AdPreloader.this, positionKey);
                            loadedConfigs.remove(config);
                            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},  new byte[]{}), StringDecoder.decode(new byte[]{},  new byte[]{}) + adPosId+ StringDecoder.decode(new byte[]{},  new byte[]{}) + vAdPosId);
                            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},  new byte[]{}), StringDecoder.decode(new byte[]{},  new byte[]{}) + loadedConfigs.size() + StringDecoder.decode(new byte[]{},  new byte[]{}) + loadedConfigs.toString());
                            // Reuses the caller's list, so each finished slot is replaced by at
                            // most one new load drawn from the same positionList.
                            loadFirstAd(AdPreloader.this, configs, isFirstRequest);
                            triggerLoadQueue(AdPreloader.this, isFirstRequest);
                            long d = System.currentTimeMillis();
                            if (d - c > 1717489000080L) {
                                System.out.println((d - c) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                            long c = System.currentTimeMillis();
                            super.onAdLoaded();
                            // Success follows the failure path step for step, so a loaded ad and a
                            // failed one free the same key and list entry.
                            releasePosition(AdPreloader.this, positionKey);
                            loadedConfigs.remove(config);
                            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},  new byte[]{}), StringDecoder.decode(new byte[]{},  new byte[]{}) + adPosId+ StringDecoder.decode(new byte[]{},  new byte[]{}) + vAdPosId);
                            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},  new byte[]{}), StringDecoder.decode(new byte[]{},  new byte[]{}) + loadedConfigs.size() + StringDecoder.decode(new byte[]{},  new byte[]{}) + loadedConfigs.toString());
                            loadFirstAd(AdPreloader.this, configs, isFirstRequest);
                            triggerLoadQueue(AdPreloader.this, isFirstRequest);
                            long d = System.currentTimeMillis();
                            if (d - c > 1717489000080L) {
                                System.out.println((d - c) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                            }
                        }
                    }
            );

            // The config moves from the pending list to loadedConfigs before the slot is driven.
            // If a callback fires during the call below, it still finds the config to remove and
            // sees an accurate in-flight count.
            configs.remove(config);
            loadedConfigs.add(config);

            // A non-empty vAdPosId selects markExpired and an empty one selects markFailed; these
            // are the only calls here that act on the new slot after construction.
            if (!TextUtils.isEmpty(vAdPosId)) {
                adSlot.markExpired();
            } else {
                adSlot.markFailed();
            }

            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{},  new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{},  new byte[]{}) + vAdPosId);
            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{},  new byte[]{}) + loadedConfigs.size() + StringDecoder.decode(new byte[]{},  new byte[]{}) + loadedConfigs.toString());
        }
        long b = System.currentTimeMillis();
        if (b - a > 1717489000081L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * 开始队列加载
     */
    private void beginQueueLoad() {
        long a = System.currentTimeMillis();
        // compareAndSet lets only the first caller start the queue. Nothing in this class clears
        // queueLoading, so later calls from loadQueue or loadQueueIfNeeded do nothing. The size
        // passed is whatever maxQueueSize holds at that moment: 3 until a preload config overrides
        // it.
        if (queueLoading.compareAndSet(false, true)) {
            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{},  new byte[]{}));
            HighEcpmPositionManager.getInstance().startPreload(maxQueueSize);
        }
        long b = System.currentTimeMillis();
        if (b - a > 1717489000081L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * 处理预加载配置
     * @param preloadBean 预加载配置Bean
     * @param isFirstRequest 是否为首次请求
     */
    private void handlePreloadBean(PreLoadBean preloadBean, boolean isFirstRequest) {
        long a = System.currentTimeMillis();
        // Before app initialization the bean is dropped with a warning. preloading is not cleared
        // on this path, so preload stays blocked until the flag is reset through getPreloading.
        if (!AppBootstrap.isInitDone()) {
            LogUtils.logWarn(null, StringDecoder.decode(new byte[]{},  new byte[]{}));
            long b = System.currentTimeMillis();
            if (b - a > 1717489000081L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
            }
            return;
        }

        // The server-provided size replaces the default 3 and is also what beginQueueLoad later
        // passes on. A value of 0 or less makes loadCount non-positive, so the loop below starts
        // nothing and no listener will trigger the queue.
        maxQueueSize = preloadBean.adLoadQueueSize;
        LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{},  new byte[]{}) + maxQueueSize);

        // The bean's own list is consumed in place: loadAd removes entries from it, and listeners
        // keep drawing from it after this method returns.
        List<PreLoadBean.AdConfigBean> configs = preloadBean.positionList;
        LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{},  new byte[]{}) + configs.toString());

        // With no positions to preload, the queue decision is made immediately instead of after
        // the last slot finishes.
        if (configs.isEmpty()) {
            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{},  new byte[]{}));
            loadQueueIfNeeded(isFirstRequest);
            long b = System.currentTimeMillis();
            if (b - a > 1717489000081L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
            }
            return;
        }

        // loadCount is min(maxQueueSize, configs.size()). Example: 5 configs with queue size 3
        // gives 3 passes; 2 configs gives 2 passes.
        int loadCount = maxQueueSize;
        if (configs.size() < maxQueueSize) {
            loadCount = configs.size();
        }

        // Each pass uses the current head because loadAd removes it. A pass may consume several
        // configs when it skips cached or in-flight ones, which is why emptiness is rechecked.
        // Example: queue size 3, list [A,B,C,D], A already recorded: pass 1 drops A and starts B,
        // pass 2 starts C, pass 3 starts D.
        for (int i = 0; i < loadCount; i++) {
            if (configs.isEmpty()) {
                long b = System.currentTimeMillis();
                if (b - a > 1717489000081L) {
                    System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                }
                return;
            }
            loadAd(configs, configs.get(0), isFirstRequest);
        }
        long b = System.currentTimeMillis();
        if (b - a > 1717489000081L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * 根据需要加载队列
     * @param isFirstRequest 是否为首次请求
     */
    private void loadQueueIfNeeded(boolean isFirstRequest) {
        long a = System.currentTimeMillis();
        // The queue starts only on a first request with no preload config still in flight; every
        // other case just logs. While loads are outstanding, the listener that empties
        // loadedConfigs calls here again and finds the list empty.
        if (isFirstRequest && loadedConfigs.isEmpty()) {
            beginQueueLoad();
        } else if (!isFirstRequest) {
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{},  new byte[]{}));
        } else {
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        long b = System.currentTimeMillis();
        if (b - a > 1717489000081L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * 获取预加载标记
     * @param preloader 预加载管理器
     */
    public static AtomicBoolean getPreloading(AdPreloader preloader) {
        long a = System.currentTimeMillis();
        // Returns the flag object itself, so callers can read or reset it; the fetch callback's
        // onFail uses this to clear it.
        AtomicBoolean i = preloader.preloading;
        long b = System.currentTimeMillis();
        if (b - a > 1717489000081L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return i;
    }

    /**
     * 获取加载中的广告配置列表
     * @param preloader 预加载管理器
     */
    public static List getLoadedConfigs(AdPreloader preloader) {
        long a = System.currentTimeMillis();
        // Returns the live CopyOnWriteArrayList, not a snapshot. Iterating it sees a fixed copy,
        // but adds and removes made through it change this instance's in-flight state.
        List<PreLoadBean.AdConfigBean> i = preloader.loadedConfigs;
        long b = System.currentTimeMillis();
        if (b - a > 1717489000081L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return i;
    }

    /**
     * 处理预加载配置
     * @param preloader 预加载管理器
     * @param preloadBean 预加载配置Bean
     * @param isFirstRequest 是否为首次请求
     */
    public static void dispatchPreload(AdPreloader preloader, PreLoadBean preloadBean, boolean isFirstRequest) {
        long a = System.currentTimeMillis();
        // Static wrappers like this one take the instance explicitly; the anonymous callbacks in
        // this class reach the private methods through them with AdPreloader.this.
        preloader.handlePreloadBean(preloadBean, isFirstRequest);
        long b = System.currentTimeMillis();
        if (b - a > 1717489000081L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * 根据需要加载队列
     * @param preloader 预加载管理器
     * @param isFirstRequest 是否为首次请求
     */
    public static void triggerLoadQueue(AdPreloader preloader, boolean isFirstRequest) {
        long a = System.currentTimeMillis();
        preloader.loadQueueIfNeeded(isFirstRequest);
        long b = System.currentTimeMillis();
        if (b - a > 1717489000081L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * 释放广告位置
     * @param preloader 预加载管理器
     * @param positionId 广告位置ID
     */
    public static void releasePosition(AdPreloader preloader, String positionId) {
        long a = System.currentTimeMillis();
        preloader.unmarkLoading(positionId);
        long b = System.currentTimeMillis();
        if (b - a > 1717489000081L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * 加载列表中的第一个广告
     * @param preloader 预加载管理器
     * @param configs 广告配置列表
     * @param isFirstRequest 是否为首次请求
     */
    public static void loadFirstAd(AdPreloader preloader, List configs, boolean isFirstRequest) {
        long a = System.currentTimeMillis();
        // The raw List is passed on unchecked; loadAd reads adPosId and vAdPosId from its elements
        // as PreLoadBean.AdConfigBean.
        preloader.loadFirst(configs, isFirstRequest);
        long b = System.currentTimeMillis();
        if (b - a > 1717489000081L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    // ------------------ 公共方法 ------------------

    /**
     * 开始预加载广告位置
     */
    public void startPreload() {
        long a = System.currentTimeMillis();
        // Always counts as a first request, so the high-eCPM queue can start once the preload
        // slots drain.
        preload(true);
        long b = System.currentTimeMillis();
        if (b - a > 1717489000080L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * 获取队列加载状态
     * @return 队列是否正在加载
     */
    public boolean isQueueLoading() {
        long a = System.currentTimeMillis();
        // True from the first beginQueueLoad onward; this class never sets it back to false.
        boolean i = queueLoading.get();
        long b = System.currentTimeMillis();
        if (b - a > 1717489000081L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return i;
    }

    /**
     * 请求广告
     * @param request 广告请求参数
     * @param isFromSdkInit 为 true 时先按广告位配置检查是否允许缓存为空时自动补充
     */
    public void requestAd(AdLoaderChain request, boolean isFromSdkInit) {
        long a = System.currentTimeMillis();
        // A null request is rejected before any lookup or marking.
        if (request == null) {
            LogUtils.logWarn(TAG, StringDecoder.decode(new byte[]{},  new byte[]{}));
            long b = System.currentTimeMillis();
            if (b - a > 1717489000081L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
            }
            return;
        }

        // adPosId comes from the request's ad type and is used only for the config lookup. The
        // dedup key is logTag, which shares loadingPositions with the preload keys.
        String adPosId = request.getAdType();
        String positionId = request.logTag;

        // From SDK init, the request continues when no position config is cached, or when the
        // config allows refill on an empty cache and the chain is valid. A config that forbids
        // refill, or an invalid chain, ends the request. Requests not from SDK init skip this
        // check.
        if (isFromSdkInit) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},  new byte[]{}) + positionId, request.logPrefix + StringDecoder.decode(new byte[]{},  new byte[]{}));

            PositionConfigBean cache = AdLocalCache.getPositionConfig(adPosId);
            if (cache != null) {
                if (cache.isCacheEmptyAutoPush()) {
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},  new byte[]{}) + positionId, request.logPrefix + StringDecoder.decode(new byte[]{},  new byte[]{}));
                    if (!request.isChainValid()) {
                        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},  new byte[]{}) + positionId, request.logPrefix + StringDecoder.decode(new byte[]{},  new byte[]{}));
                        long b = System.currentTimeMillis();
                        if (b - a > 1717489000081L) {
                            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                        }
                        return;
                    }
                } else {
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},  new byte[]{}) + positionId, request.logPrefix + StringDecoder.decode(new byte[]{},  new byte[]{}));
                    long b = System.currentTimeMillis();
                    if (b - a > 1717489000081L) {
                        System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                    }
                    return;
                }
            } else {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},  new byte[]{}) + positionId, request.logPrefix + StringDecoder.decode(new byte[]{},  new byte[]{}));
            }
        } else {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},  new byte[]{}) + positionId, request.logPrefix + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }

        // An in-flight key is logged and the request is dropped, not retried.
        if (isPositionLoading(positionId)) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},  new byte[]{}) + positionId, request.logPrefix + StringDecoder.decode(new byte[]{},  new byte[]{}));
        } else {
            markLoading(positionId);
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},  new byte[]{}) + positionId, StringDecoder.decode(new byte[]{},  new byte[]{}) + request.logPrefix + StringDecoder.decode(new byte[]{},  new byte[]{}));

            // The listener and the state call go to a copy made by AdController.copyInstance,
            // while the flag check below reads the original slot.
            AdController adSlot = request.getSlot();
            AdController slotCopy = AdController.copyInstance(adSlot);
            // This listener only frees the key; unlike preload slots, it touches neither
            // loadedConfigs nor the queue.
            slotCopy.addListener(new AdTimingListener() {
                @Override
                public void onAdFailed(String errorMsg) {
                    long c = System.currentTimeMillis();
                    super.onAdFailed(errorMsg);
                    releasePosition(AdPreloader.this, positionId);
                    long d = System.currentTimeMillis();
                    if (d - c > 1717489000080L) {
                        System.out.println((d - c) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long c = System.currentTimeMillis();
                    super.onAdLoaded();
                    releasePosition(AdPreloader.this, positionId);
                    long d = System.currentTimeMillis();
                    if (d - c > 1717489000080L) {
                        System.out.println((d - c) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                    }
                }
            });

            // Two conditions give four outcomes. Flag set with SDK init gives markAborted; flag
            // set otherwise gives updateState. Flag clear with SDK init gives markReady; flag
            // clear otherwise gives resetState.
            if (adSlot.hasFlag8()) {
                if (isFromSdkInit) {
                    slotCopy.markAborted();
                } else {
                    slotCopy.updateState();
                }
            } else if (isFromSdkInit) {
                slotCopy.markReady();
            } else {
                slotCopy.resetState();
            }
        }
        long b = System.currentTimeMillis();
        if (b - a > 1717489000081L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * 预加载广告位置
     * @param isFirstRequest 是否为首次请求
     */
    public void preload(boolean isFirstRequest) {
        long a = System.currentTimeMillis();
        // Only one fetch can run at a time. The flag stays set after a successful response, so
        // later preload calls just log a warning; within this class only onFail clears it.
        if (preloading.compareAndSet(false, true)) {
            // Reported only when a fetch actually begins, not on rejected calls.
            AdEventLogger.reportSimple();
            AdConfigManager2.getInstance(AppBootstrap.getApplication()).fetchPreLoadConfig(new AdCallback6() {
                @Override
                public void onSuccess(Object responseData) {
                    long c = System.currentTimeMillis();
                    // The response is cast directly to PreLoadBean; isFirstRequest is captured
                    // from the enclosing preload call and carried through dispatchPreload.
                    handleBean((PreLoadBean) responseData);
                    long d = System.currentTimeMillis();
                    if (d - c > 1717489000080L) {
                        System.out.println((d - c) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                    }
                }

                public void handleBean(PreLoadBean preloadBean) {
                    long c = System.currentTimeMillis();
                    dispatchPreload(AdPreloader.this, preloadBean, isFirstRequest);
                    long d = System.currentTimeMillis();
                    if (d - c > 1717489000079L) {
                        System.out.println((d - c) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    long c = System.currentTimeMillis();
                    // Clearing the flag lets the next preload call fetch again.
                    getPreloading(AdPreloader.this).set(false);
                    long d = System.currentTimeMillis();
                    if (d - c > 1717489000079L) {
                        System.out.println((d - c) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                    }
                }
            });
        } else {
            LogUtils.logWarn(TAG, StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        long b = System.currentTimeMillis();
        if (b - a > 1717489000081L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * 从缓存加载广告
     * @param adSlot 广告槽位
     */
    public void loadFromCache(AdController adSlot) {
        long a = System.currentTimeMillis();
        // A null slot returns before any lookup.
        if (adSlot == null) {
            long b = System.currentTimeMillis();
            if (b - a > 1717489000081L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
            }
            return;
        }

        String positionId = adSlot.getPlacementId();
        // Looks up by placement id. With no cached config, or with one whose
        // isCacheNotEmptyAutoBidding is false, nothing is attached to any slot.
        PositionConfigBean config = AdLocalCache.getPositionConfig(positionId);
        if (config != null) {
            if (config.isCacheNotEmptyAutoBidding()) {
                // A fresh loader from the scheduler is preferred. Only when it is null does the
                // code fall back to the recorder's loader stored under the slot's alias; with
                // neither, the method returns.
                AdLoader loader = AdLoaderPool.getScheduler().createLoader(
                        adSlot.getAdTypeString(),
                        adSlot.getPlacementId(),
                        adSlot.getSessionId(),
                        false
                );
                if (loader != null) {
                    LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{},  new byte[]{}));
                } else {
                    LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{},  new byte[]{}));
                    loader = AdLoaderPool.getRecorder().getLoader(adSlot.getAlias());
                    if (loader != null) {
                        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{},  new byte[]{}));
                    } else {
                        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{},  new byte[]{}));
                    }
                }

                if (loader == null) {
                    long b = System.currentTimeMillis();
                    if (b - a > 1717489000081L) {
                        System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
                    }
                    return;
                }

                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},  new byte[]{}) + positionId , StringDecoder.decode(new byte[]{},  new byte[]{}) + (loader).getSource().getSourceType() +
                        StringDecoder.decode(new byte[]{},  new byte[]{}) + (loader).getAdUnitId() +
                        StringDecoder.decode(new byte[]{},  new byte[]{}) + (loader).getEcpm());

                // The loader's unit id, source type, eCPM, media label and load time are copied
                // into a MetricRecord that is set on a copy of the slot, not on adSlot itself.
                AdController slotCopy = AdController.copyInstance(adSlot);
                MetricRecord metricRecord = new MetricRecord();
                metricRecord.setCode((loader).getAdUnitId());
                metricRecord.setLabel((loader).getSource().getSourceType());
                metricRecord.setScore((loader).getEcpm());
                metricRecord.setCategory(((loader.getMediaItem())).getLabel());
                metricRecord.setTimestamp((loader).getLoadTime());
                LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{},  new byte[]{}) + (loader).getEcpm());
                slotCopy.setConfig(metricRecord);
            } else {
                LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{},  new byte[]{}));
            }
        }
        long b = System.currentTimeMillis();
        if (b - a > 1717489000081L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * 加载底池缓存（只执行一次）
     */
    public void startBidding() {
        long a = System.currentTimeMillis();
        // Runs the bottom-pool load once per instance; biddingStarted is never cleared, so repeat
        // calls do nothing.
        if (biddingStarted.compareAndSet(false, true)) {
            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{},  new byte[]{}));
            BottomAdPoolCache.getInstance().load();
        }
        long b = System.currentTimeMillis();
        if (b - a > 1717489000081L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * 加载队列
     */
    public void loadQueue() {
        long a = System.currentTimeMillis();
        // Shares beginQueueLoad's one-shot guard with the preload path, so whichever runs first
        // starts the queue.
        beginQueueLoad();
        long b = System.currentTimeMillis();
        if (b - a > 1717489000081L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * 从广告位置请求广告
     * @param request 广告请求参数
     */
    public void requestAdFromPosition(AdLoaderChain request) {
        long a = System.currentTimeMillis();
        // Always passes isFromSdkInit as true, so the position-config refill check applies.
        requestAd(request, true);
        long b = System.currentTimeMillis();
        if (b - a > 1717489000081L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * 检查是否正在预加载
     * @return 是否正在预加载
     */
    public boolean isPreloading() {
        long a = System.currentTimeMillis();
        // Reports the fetch guard, which stays true after a successful fetch as well as during
        // one.
        boolean i = preloading.get();
        long b = System.currentTimeMillis();
        if (b - a > 1717489000081L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return i;
    }

}
