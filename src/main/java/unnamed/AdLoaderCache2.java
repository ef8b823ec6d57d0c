/*
 * Caches one ad loader per ad place id, along with its load time, in a process-wide singleton, and
 * limits how many loads run at once. loadAd, which requestAd and preloadAds call, skips ids that
 * are cached and fresh or already loading. Once five loads are in flight it parks further requests
 * on a FIFO queue; otherwise it starts an AdController whose listener records the result. Every
 * completion, success or failure, clears the loading mark, tries at most one queued request, then
 * runs the stale sweep, which re-requests expired entries only when nothing is loading or waiting.
 * Consumers read entries with getValidLoader, remove them with takeLoader, or drop one specific
 * instance with removeLoaderIfSame.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告缓存
 * 功能：
 * 1. 管理广告加载实例 AdLoader
 * 2. 控制同时最大加载数量（5 个）
 * 3. 加载中队列排队，完成后自动加载下一个
 * 4. 加载结束后巡检过期广告，两次巡检间隔不少于过期时间
 * 5. 提供获取已加载广告的接口
 */
public class AdLoaderCache2 {

    /**
     * Log tag passed to several of the LogUtils calls below.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    //同时加载的最大数量
    private static final int MAX_LOADING_COUNT = 5;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to threads that skip the synchronized block.
     */
    private static volatile AdLoaderCache2 instance;

    /**
     * Starts at 0, so the first reloadStale call passes the interval test; after that it holds the
     * start time of the last sweep that actually ran.
     */
    private volatile long lastCheckTime;

    //存储广告加载实例. key = 广告唯一ID
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();

    //正在加载中的广告
    private volatile Set<NameHolder> loadingAds = new HashSet<>();

    //等待加载的广告队列
    private Queue<NameHolder> waitingQueue = new LinkedBlockingQueue<>();

    // 记录广告加载时间（用于判断是否需要重新获取）
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();

    //设置广告过期时间=45分钟,超过45分钟就重新获取
    private static long expireMillis = TimeUnit.MINUTES.toMillis(45);

    //并发读写锁，读操作上读锁，写操作上写锁
    private ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Private, so instances come only from getInstance.
     */
    private AdLoaderCache2() {}

    /** 单例获取 */
    public static AdLoaderCache2 getInstance() {
        long t = System.currentTimeMillis();
        try {
            // The first check, without the lock, keeps the usual path lock-free; the second check,
            // inside the lock, stops two threads that both saw null from each creating an
            // instance.
            if (instance == null) {
                synchronized (AdLoaderCache2.class) {
                    if (instance == null) {
                        instance = new AdLoaderCache2();
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1717488999868L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // ======================== 加载入队逻辑 ========================

    /** 读锁下判断该广告是否正在加载中 */
    private boolean isLoading(NameHolder nameHolder) {
        long t = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            // Matches by the holder's text, not by NameHolder identity, so a fresh NameHolder
            // built for the same id, as preloadAds does, is still recognised as in flight.
            for (NameHolder holder : loadingAds) {
                if (holder.getText().equals(nameHolder.getText())) {
                    return true;
                }
            }
            return false;
        }finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1717488999868L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /** 读写锁标记正在加载中的广告 */
    private void markLoading(NameHolder nameHolder) {
        long t = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Stores the holder object itself; removeLoading later clears entries by text, so all
            // holders sharing an id are removed together.
            loadingAds.add(nameHolder);
        }finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1717488999868L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /** 读写锁移除正在加载广告 */
    private void removeLoading(String adPlaceId) {
        long t = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Matches are collected first and removed after the loop, because removing from a
            // HashSet inside its for-each loop throws ConcurrentModificationException. Example:
            // holders with text "a", "a" and "b" and id "a" leave only "b".
            List<NameHolder> removeList = new ArrayList<>();
            for (NameHolder holder : loadingAds) {
                if (holder.getText().equals(adPlaceId)) {
                    removeList.add(holder);
                }
            }
            loadingAds.removeAll(removeList);
        }finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1717488999868L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    //将广告加入排队队列
    private void enqueue(NameHolder id) {
        long t = System.currentTimeMillis();
        // The queue is unbounded, so add never blocks or rejects; it does not filter duplicates,
        // but a repeated id is dropped later when loadAd re-checks the cache and the loading set.
        waitingQueue.add(id);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717488999868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 队列中取出下一个需要加载的广告 */
    private void loadNextQueued() {
        long t = System.currentTimeMillis();
        // Without a top activity nothing is polled, and queued requests stay in place until a
        // later completion calls this again.
        Activity topActivity = AppBootstrap.getTopActivity();
        if (topActivity != null) {
            // Takes one request per call; an entry with empty text is discarded without polling
            // another. requestAd may still find it cached, already loading, or re-queue it at the
            // tail.
            NameHolder nextAd = waitingQueue.poll();
            if (nextAd != null && !TextUtils.isEmpty(nextAd.getText())){
                // 递归加载队列中的下一个
                requestAd(topActivity, nextAd);
            }
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717488999868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ======================== 巡检功能 ========================
    //检查已加载广告是否过期并重新加载，两次检查间隔不少于过期时间
    private void reloadStale() {
        long t = System.currentTimeMillis();
        // The sweep below runs only if at least expireMillis has passed since the last sweep and
        // no load is running or queued. With the default 2,700,000 ms, a sweep at time T blocks
        // further sweeps until T + 2,700,000 ms.
        long currentTimeMillis =  System.currentTimeMillis();
        //正在加载的广告和等待队列都为空时，才进行"reloadStale"动作
        if ((currentTimeMillis - lastCheckTime >= expireMillis) && 0 == loadingAds.size() && 0 == waitingQueue.size()){
            //打印检测日志方便排查动作
            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before any re-request starts, so those requests' own completions, which call
            // back into this method, fall inside the interval and do not start a second sweep.
            lastCheckTime = currentTimeMillis;
            //遍历已经加载的广告
            for (String id : loaders.keySet()) {
                // 过期则重新加载 || 实际加载器为：null，则重新加载
                if (loaders.get(id) == null || isExpired(id)){
                    // An id with no recorded load time counts as expired here. Iterating a
                    // ConcurrentHashMap key set is weakly consistent, so loads that store entries
                    // during the loop do not break it.
                    Activity topActivity = AppBootstrap.getTopActivity();
                    if (topActivity != null){
                        // Re-requests with the stale loader's own slot info. The stale instance
                        // stays in the map until a successful load overwrites it, and past five
                        // the re-requests queue like any other.
                        AdLoader adloader = loaders.get(id);
                        if(null != adloader){
                            // 重新排队加载
                            requestAd(topActivity, adloader.getSlotInfo());
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717488999869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断广告是否过期
     */
    private boolean isExpired(String adPlaceId) {
        long t = System.currentTimeMillis();
        // A missing load time means expired. The test is inclusive: an entry stored at T with the
        // default 45 minutes is fresh at T + 2,699,999 ms and expired at T + 2,700,000 ms.
        Long loadTime = loadTimes.get(adPlaceId);
        boolean expired;
        if (loadTime == null) {
            expired = true;
        }else{
            expired = (System.currentTimeMillis() - loadTime) >= expireMillis;
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717488999868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * 获取有效的广告加载实例（未过期）
     */
    public AdLoader getValidLoader(String adPlaceId) {
        long t = System.currentTimeMillis();
        // An expired entry is reported as null but is not removed here.
        AdLoader adLoader = loaders.get(adPlaceId);
        if (adLoader != null && !isExpired(adPlaceId)) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1717488999868L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717488999868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 开始加载广告（核心：加载入队空闲检测）
     */
    public void loadAd(Activity activity, NameHolder holder, boolean enabled) {
        long t = System.currentTimeMillis();
        // A null activity or context only logs a warning; the request is neither started nor
        // queued.
        if (activity == null || activity.getApplicationContext() == null) {
            LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1717488999868L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The holder must not be null, since its text is read without a check. The checks run in
        // order (fresh cache hit, then in flight, then capacity), so a queued request never
        // duplicates one that is cached or running at that moment.
        String adPlaceId = holder.getText();
        // 1. 广告缓存校验：存在 && 未过期 则不再加载
        if (loaders.get(adPlaceId) != null && !isExpired(adPlaceId)) {
            LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlaceId);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1717488999868L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 2. 避免重复加载同一个广告的请求
        if (isLoading(holder)) {
            LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlaceId);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1717488999868L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 3. 加载入队逻辑：如果当前加载中列表满了，入队等待
        if (loadingAds.size() >= MAX_LOADING_COUNT) {
            // With five ids in flight, a sixth distinct id waits here until a completion frees a
            // slot and loadNextQueued polls it.
            enqueue(holder);
            LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlaceId);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1717488999868L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 4. 允许加载，标记为加载中
        LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlaceId);
        // PageState is marked loaded and carries the caller's enabled flag; requestAd, and through
        // it every queued, swept or preloaded request, passes false.
        PageState pageState = new PageState();
        pageState.setLoaded(true);
        pageState.setEnabled(enabled);
        AdController controller = new AdController(activity, holder, pageState);
        controller.addListener(new AdTimingListener() {
            @Override
            public void onAdLoaded() {
                long t = System.currentTimeMillis();
                // With no current loader nothing is cached, but the slot is still freed below.
                // Storing the target loader and then a new time replaces any stale pair for the id
                // and restarts its expiry.
                AdLoader currentLoader = controller.getCurrentLoader();
                if (currentLoader != null) {
                    // 保存广告加载实例
                    // key：广告唯一id
                    // value：广告加载实例
                    getLoaders(AdLoaderCache2.this).put(adPlaceId, currentLoader.getTargetLoader());
                    // 记录广告加载时间
                    getLoadTimes(AdLoaderCache2.this).put(adPlaceId, System.currentTimeMillis());
                    // Below, the loading mark is cleared before the queue is polled, so the next
                    // request sees the freed slot; otherwise, with five in flight, loadAd would
                    // push it back onto the queue. The sweep runs last because it acts only when
                    // nothing is loading or queued.
                    LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlaceId);
                }

                // 移除加载中状态
                removeLoadingFor(AdLoaderCache2.this, adPlaceId);

                // 加载下一个排队的广告
                triggerLoadNext(AdLoaderCache2.this);

                // 检测其他过期广告
                triggerReload(AdLoaderCache2.this);
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1717488999868L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String message) {
                // A failure stores nothing, and this listener does not retry the id; it loads
                // again only on a new request, or in the sweep if an older loader for it is still
                // cached.
                long t = System.currentTimeMillis();
                // 加载失败，也移除状态
                removeLoadingFor(AdLoaderCache2.this, adPlaceId);

                // 加载下一个排队的广告
                triggerLoadNext(AdLoaderCache2.this);
                LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlaceId);

                // 检测其他过期广告
                triggerReload(AdLoaderCache2.this);
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1717488999868L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Marked before reload(), so that if the controller reports back during reload() the entry
        // already exists for removeLoading to clear, instead of being added afterwards and holding
        // a slot with no callback left to free it.
        markLoading(holder);
        controller.reload();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717488999868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 主动加载广告
     */
    public void requestAd(Activity activity, NameHolder holder) {
        long t = System.currentTimeMillis();
        // Always passes enabled = false.
        loadAd(activity, holder, false);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717488999868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取出有效的广告加载实例，并从缓存中移除
     */
    public AdLoader takeLoader(String adPlaceId) {
        long t = System.currentTimeMillis();
        // A null id returns null without touching the map. Only a fresh entry is removed, while an
        // expired one stays cached. The load time stays in loadTimes, but once the loader is gone,
        // getValidLoader and loadAd treat the id as absent.
        if (adPlaceId == null) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1717488999868L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (getValidLoader(adPlaceId) == null) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1717488999868L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader adLoader = loaders.remove(adPlaceId);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717488999868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 预加载多个广告
     */
    public void preloadAds(Activity activity, List<String> adPlaceIds) {
        long t = System.currentTimeMillis();
        // A null or empty list does nothing.
        if (adPlaceIds == null || adPlaceIds.isEmpty()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1717488999868L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each id gets a new NameHolder and the usual checks. Example: seven uncached ids with
        // nothing in flight start five loads and queue two, and a repeat of an id that already
        // started is skipped as loading.
        for (String adPlaceId : adPlaceIds) {
            requestAd(activity, new NameHolder(adPlaceId));
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717488999868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 仅当缓存中的实例与给定实例相同时移除广告缓存
     */
    public void removeLoaderIfSame(String adPlaceId, AdLoader target) {
        long t = System.currentTimeMillis();
        // Compares by reference, so a newer loader stored under the same id by a later load is
        // kept; loadTimes is not changed.
        if (loaders.get(adPlaceId) == target) {
            loaders.remove(adPlaceId);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717488999868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置过期时间（单位：分钟）
     */
    public void setExpiryMinutes(int minutes) {
        long t = System.currentTimeMillis();
        // The field is static, so the new value applies at once to every freshness check and to
        // the sweep interval, including entries already stored. Zero makes every stored entry
        // count as expired on its next check.
        expireMillis = TimeUnit.MINUTES.toMillis(minutes);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717488999868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ======================== 静态访问方法 ========================
    // 供加载监听器访问私有方法和字段

    public static void triggerLoadNext(AdLoaderCache2 cache) {
        long t = System.currentTimeMillis();
        // These static methods are what the load listener in loadAd calls; this one tries at most
        // one queued request.
        cache.loadNextQueued();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717488999869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void triggerReload(AdLoaderCache2 cache) {
        long t = System.currentTimeMillis();
        // Runs the stale sweep, which does nothing unless the interval has passed and no load is
        // running or queued.
        cache.reloadStale();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717488999869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeLoadingFor(AdLoaderCache2 cache, String id) {
        long t = System.currentTimeMillis();
        // Clears every loading entry whose text equals id.
        cache.removeLoading(id);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717488999869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ConcurrentMap getLoadTimes(AdLoaderCache2 cache) {
        long t = System.currentTimeMillis();
        // Returns the live map rather than a copy, so writes through it change freshness checks
        // directly; the raw type drops the String and Long type checks.
        ConcurrentMap loadTimes = cache.loadTimes;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717488999869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadTimes;
    }

    public static ConcurrentMap getLoaders(AdLoaderCache2 cache) {
        long t = System.currentTimeMillis();
        // Also the live map; onAdLoaded stores its results through it.
        ConcurrentMap loaders = cache.loaders;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717488999869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }
}
