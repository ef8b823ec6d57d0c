/*
 * Picks one cached ad loader per ad position type from two pools and hands the picks to a listener
 * or to a per-position callback. Each entry in a pool's sorted sets passes through a filter chain
 * (minimum cache age, price floor, validity). Each source keeps the first accepted entry per set,
 * and a composite source merges the two sources' maps by price. With autoDestroy set, busy entries
 * win their slot and are then dropped, so loadAds reports only non-busy picks while requestAd can
 * return a busy one. Most methods wrap their body in a wall-clock timing block that prints to
 * standard output only past a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 广告缓存加载管理类
 */
public class AdLoadManager {
    /**
     * Turns elapsed milliseconds into whole seconds for the expiry log lines; integer division
     * truncates, so 119999 ms logs as 119.
     */
    public static final int MILLIS_PER_SECOND = 1000;

    /**
     * ExpiryFilter multiplies this by the configured minute count; for example, 10 minutes gives a
     * bar of 600000 ms.
     */
    public static final int MILLIS_PER_MINUTE = 60 * 1000;

    /**
     * Minimum cache age in minutes that ExpiryFilter uses when getConfig returns null.
     */
    public static final int DEFAULT_EXPIRE_MINUTES = 10;

    /**
     * Log tag for this manager's own debug lines; the filters and sources build their tag
     * arguments separately.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The composite of both cache sources; every load goes through it, so its merge rules decide
     * the final pick for each position.
     */
    private final AdSource loader;

    /**
     * May be null; loadAds then still runs the load, including any busy marking in mergeEntry, but
     * reports nothing.
     */
    private final AdResultListener listener;

    /**
     * Head of the filter chain; only this outermost filter is called directly, and it reaches the
     * others through next.
     */
    private final AdFilter filter;

    /**
     * Builds the chain from the inside out: ExpiryFilter has no next, PriceThresholdFilter wraps
     * it, and AvailabilityFilter wraps that.
     */
    public AdLoadManager(AdResultListener listener) {
        this.listener = listener;

        // 过滤器链：先判断过期，再判断金额，最后判断可用性
        ExpiryFilter expiryFilter = new ExpiryFilter(null);
        // Each filter asks next before running its own test, so the innermost filter runs first,
        // and a rejection there skips the price and validity checks along with their log lines.
        PriceThresholdFilter priceThresholdFilter = new PriceThresholdFilter(expiryFilter);
        this.filter = new AvailabilityFilter(priceThresholdFilter);

        AdSource secondaryCacheLoader = new SecondaryCacheLoader();
        AdSource primaryCacheLoader = new PrimaryCacheLoader();
        // Source order matters only when merging. The secondary map is merged first, so on a price
        // tie with autoDestroy set its entry keeps the slot; without autoDestroy, the
        // later-created entry wins whichever source it came from.
        this.loader = new CompositeLoader(new AdSource[]{secondaryCacheLoader, primaryCacheLoader});
    }

    /**
     * Returns at most one entry per position type, keyed by that type; with autoDestroy set, a
     * busy accepted entry overrides an earlier pick for its position.
     */
    public interface AdSource {
        HashMap<Integer, PrioritizedAdLoader> load(AdFilter filter, boolean autoDestroy);
    }

    /**
     * Receives the merged map from loadAds on the calling thread, and gets an empty map rather
     * than null.
     */
    public interface AdResultListener {
        void onResult(HashMap<Integer, PrioritizedAdLoader> result);
    }

    /**
     * Invoked on the main thread by requestAd, with null when no entry passed the filters for the
     * requested position.
     */
    public interface AdLoadCallback {
        void onResult(TimedValue value);
    }

    /**
     * Decides whether a pooled entry may be picked; the filters in this class also log each
     * decision they reach.
     */
    public interface AdFilter {
        boolean accept(PrioritizedAdLoader entry);
    }

    /**
     * Writes one debug line per picked entry, with a bid-type label chosen by isServerBidding
     * first, then isBidding, then a default. It writes a single line when the map is empty, and
     * skips null entries and null loaders.
     */
    private static void logLoadedAds2(HashMap<Integer, PrioritizedAdLoader> result) {
        long startTime = System.currentTimeMillis();
        {
            if (result.size() > 0) {
                for (Integer positionKey : result.keySet()) {
                    PrioritizedAdLoader entry = result.get(positionKey);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        String bidType = loader.isServerBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (loader.isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bidType + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis();
        {
            long duration = ((endTime) - (startTime));
            if (duration > 1717488999876L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Meant for worker threads; the listener runs synchronously on the same calling thread.
     */
    @WorkerThread
    public void loadAds() {
        long startTime = System.currentTimeMillis();
        {
            // autoDestroy true makes each source prefer busy entries and the composite then remove
            // every busy pick, so the listener sees only entries that were not busy at merge time.
            HashMap<Integer, PrioritizedAdLoader> loadedAds = loader.load(filter, true);
            if (listener != null) {
                // The composite source returns a new map on each call; this guard still ensures
                // the listener never receives null, whichever source is plugged in.
                if (loadedAds == null) {
                    loadedAds = new HashMap<>();
                }
                listener.onResult(loadedAds);
            }
        }
        long endTime = System.currentTimeMillis();
        {
            long duration = ((endTime) - (startTime));
            if (duration > 1717488999875L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Takes a raw HashMap and passes it on unchecked, so callers must supply Integer keys and
     * PrioritizedAdLoader values, or the reads in logLoadedAds2 throw ClassCastException.
     */
    public static void logLoadedAds(HashMap result) {
        long startTime = System.currentTimeMillis();
        {
            logLoadedAds2(result);
        }
        long endTime = System.currentTimeMillis();
        {
            long duration = ((endTime) - (startTime));
            if (duration > 1717488999876L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Looks up a single position and always answers through callback on the main thread, with null
     * when nothing passed the filters. callback must be non-null, because it is dereferenced
     * inside the posted runnable.
     */
    @WorkerThread
    public void requestAd(final int positionKey, final AdLoadCallback callback) {
        long startTime = System.currentTimeMillis();
        {
            // autoDestroy false skips both the busy preference and the busy removal, so the entry
            // returned for a position may be busy.
            HashMap<Integer, PrioritizedAdLoader> loadedAds = loader.load(filter, false);
            // positionKey is boxed to Integer for the lookup; the composite source never returns
            // null, so the map is read without a guard.
            final PrioritizedAdLoader entry = loadedAds.get(positionKey);

            if (entry == null) {
                LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ThreadUtils2.postToMainThread(() -> {
                    long callbackStart = System.currentTimeMillis();
                    {
                        callback.onResult(null);
                    }
                    long callbackEnd = System.currentTimeMillis();
                    {
                        long callbackDuration = ((callbackEnd) - (callbackStart));
                        if (callbackDuration > 1717488999876L) {
                            System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                ThreadUtils2.postToMainThread(() -> {
                    long callbackStart = System.currentTimeMillis();
                    {
                        // The loader's ecpm and the remaining time are read when the runnable runs
                        // on the main thread, not at lookup time, so the remaining millis include
                        // the posting delay.
                        callback.onResult(new TimedValue(entry.loader.getPositionType(), entry.loader.getEcpm(), entry.getRemainingMillis()));
                    }
                    long callbackEnd = System.currentTimeMillis();
                    {
                        long callbackDuration = ((callbackEnd) - (callbackStart));
                        if (callbackDuration > 1717488999876L) {
                            System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        long endTime = System.currentTimeMillis();
        {
            long duration = ((endTime) - (startTime));
            if (duration > 1717488999875L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Shared base for chained filters: subclasses consult next first and run their own test only
     * if it passed. next is public and mutable, so the chain can be rewired after construction.
     */
    public abstract static class BaseFilter implements AdFilter {
        // 链中的上一个过滤器，先于当前过滤器判断
        public AdFilter next;

        public BaseFilter(AdFilter next) {
            this.next = next;
        }

        /**
         * Reads the locally cached source config twice, once for the null check and once for the
         * field, and returns its adReqFreqConfig, or null when there is no config. Filters call
         * this more than once per check, so each call sees whatever the cache holds at that
         * moment.
         */
        public AdConfig7.CacheConfig getConfig() {
            long startTime = System.currentTimeMillis();
            {
                AdConfig7.CacheConfig config = AdLocalCache.readSourceConfig() != null ? AdLocalCache.readSourceConfig().adReqFreqConfig : null;
                long endTime = System.currentTimeMillis();
                {
                    long duration = ((endTime) - (startTime));
                    if (duration > 1717488999873L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return config;
            }
        }
    }

    // 1. 过期时间过滤器
    public static final class ExpiryFilter extends BaseFilter {
        public ExpiryFilter(AdFilter next) {
            super(next);
        }

        /**
         * Passes an entry only when the earlier filter passed, the entry is not timed out, and it
         * has been cached for at least highPriceCacheTime minutes (10 when there is no config).
         * With 10 minutes the bar is 600000 ms, so an entry created 720000 ms ago passes and one
         * created 300000 ms ago fails.
         */
        @Override
        public boolean accept(PrioritizedAdLoader entry) {
            long startTime = System.currentTimeMillis();
            boolean pass = next == null || next.accept(entry);
            {
                if (pass) {
                    int expiryFilterExpireMins;
                    if (getConfig() != null) {
                        expiryFilterExpireMins = getConfig().highPriceCacheTime;
                    } else {
                        expiryFilterExpireMins = DEFAULT_EXPIRE_MINUTES;
                    }
                    long cacheTimeMillis = entry.getCreatedAtMillis();
                    // The created time must come from SystemClock.elapsedRealtime for this
                    // difference to be a real age; that clock keeps counting through deep sleep
                    // and ignores wall-clock changes.
                    long elapsedSinceCache = SystemClock.elapsedRealtime() - cacheTimeMillis;
                    int positionKey = entry.loader.getPositionType();
                    String adName = entry.loader.getAdName();

                    // A timed-out entry is rejected outright, whatever its age, and the age test
                    // is skipped.
                    if (entry.isTimedOut()) {
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}) + (elapsedSinceCache / MILLIS_PER_SECOND) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        pass = false;
                    } else {
                        // Casting to long makes the product a long, so a large configured minute
                        // count cannot overflow int. The test admits an entry once its age reaches
                        // the bar, not before.
                        pass = elapsedSinceCache >= expiryFilterExpireMins * (long) MILLIS_PER_MINUTE;
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}) + (elapsedSinceCache / MILLIS_PER_SECOND) + StringDecoder.decode(new byte[]{}, new byte[]{}) + expiryFilterExpireMins + StringDecoder.decode(new byte[]{}, new byte[]{}) + (pass ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            {
                long duration = ((endTime) - (startTime));
                if (duration > 1717488999875L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return pass;
        }
    }

    // 2. 报价阈值过滤器
    public static final class PriceThresholdFilter extends BaseFilter {
        public PriceThresholdFilter(AdFilter next) {
            super(next);
        }

        /**
         * Rejects an entry unless the first config row whose positionType matches it sets a floor
         * that the entry's ecpm meets or exceeds. For example, a row with floor 50.0 passes ecpm
         * 60.0 and 50.0 and rejects 40.0; later rows for the same position are never read because
         * of the break.
         */
        @Override
        public boolean accept(PrioritizedAdLoader entry) {
            long startTime = System.currentTimeMillis();
            boolean priceFilterAccept = next == null || next.accept(entry);
            {
                if (priceFilterAccept) {
                    AdLoader loader = entry.loader;

                    int positionKey = loader.getPositionType();
                    double price = loader.getEcpm();
                    List<AdConfig7.EcpmConfig> highPriceUnShowRecycleFields = null;
                    if (getConfig() != null) {
                        highPriceUnShowRecycleFields = getConfig().highPriceUnShowRecycleFields;
                    }
                    boolean found = false;

                    if (highPriceUnShowRecycleFields != null) {
                        for (AdConfig7.EcpmConfig ecpmConfig : highPriceUnShowRecycleFields) {
                            if (positionKey == ecpmConfig.positionType) {
                                priceFilterAccept = price >= ecpmConfig.ecpm;
                                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmConfig.ecpm + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + (priceFilterAccept ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                                found = true;
                                break;
                            }
                        }
                    }
                    // A position with no matching row, an empty or missing list, or no config at
                    // all is rejected, so a position can be picked only if it has a floor row.
                    if (!found) {
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        priceFilterAccept = false;
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            {
                long duration = ((endTime) - (startTime));
                if (duration > 1717488999873L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return priceFilterAccept;
        }
    }

    // 3. 可用性过滤器
    public static final class AvailabilityFilter extends BaseFilter {
        public AvailabilityFilter(AdFilter next) {
            super(next);
        }

        /**
         * Last test in the chain: rejects entries whose loader reports itself invalid, and logs
         * the decision only when the earlier filters passed.
         */
        @Override
        public boolean accept(PrioritizedAdLoader entry) {
            long startTime = System.currentTimeMillis();
            boolean filterAccept = next == null || next.accept(entry);
            {
                if (filterAccept) {
                    filterAccept = !entry.loader.isInvalid();
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.isInvalid() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (filterAccept ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
            long endTime = System.currentTimeMillis();
            {
                long duration = ((endTime) - (startTime));
                if (duration > 1717488999874L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return filterAccept;
        }
    }

    /**
     * Draws from the pool returned by AdLoaderPool.getConfig(); the private constructor means only
     * the enclosing class creates instances.
     */
    public static final class SecondaryCacheLoader implements AdSource {
        private SecondaryCacheLoader() {
        }

        /**
         * Walks each sorted set in its comparator order and stops at the first entry the filter
         * accepts, so each set contributes at most one entry. Every entry before that one goes
         * through the whole filter chain and its logging.
         */
        @Override
        public HashMap<Integer, PrioritizedAdLoader> load(AdFilter filter, boolean autoDestroy) {
            long startTime = System.currentTimeMillis();
            {
                // 1. 获取缓存中的所有广告条目
                Collection<? extends SortedSet<PrioritizedAdLoader>> entriesPool = AdLoaderPool.getConfig().getAllEntries();
                // An empty pool only logs; the loop then does nothing and an empty map is
                // returned, never null.
                if (entriesPool.size() == 0) {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                HashMap<Integer, PrioritizedAdLoader> loaded = new HashMap<>();

                // 2. 应用过滤条件，每组只取第一个通过的广告
                for (SortedSet<PrioritizedAdLoader> entries : entriesPool) {
                    for (PrioritizedAdLoader entry : entries) {
                        if (filter.accept(entry)) {
                            AdLoader loader = entry.loader;
                            int positionKey = loader.getPositionType();

                            // Storing unconditionally here lets a busy entry replace an earlier
                            // non-busy pick for the same position, so the composite later sees it
                            // as busy and removes the position.
                            if (autoDestroy && entry.isBusy()) {
                                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                loaded.put(positionKey, entry);
                                break;
                            } else {
                                // Without the busy override, the first set that yields an entry
                                // for a position keeps it, and later sets with the same position
                                // type lose.
                                PrioritizedAdLoader existEntry = loaded.get(positionKey);

                                if (existEntry == null) {
                                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getEcpm());
                                    loaded.put(positionKey, entry);
                                }
                            }
                            // This break ends the set after its first accepted entry, even when
                            // that entry was not stored because the position was already taken, so
                            // such a set contributes nothing.
                            break;
                        }
                    }
                }
                // Logs every stored pick, or a single line when nothing was picked.
                if (loaded.size() > 0) {
                    for (Integer positionKey : loaded.keySet()) {
                        PrioritizedAdLoader entry = loaded.get(positionKey);
                        AdLoader loader = entry != null ? entry.loader : null;
                        if (loader != null) {
                            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getEcpm());
                        }
                    }
                } else {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long endTime = System.currentTimeMillis();
                {
                    long duration = ((endTime) - (startTime));
                    if (duration > 1717488999874L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return loaded;
            }
        }
    }

    /**
     * Applies the same first-accepted-per-set selection as SecondaryCacheLoader, but to the pool
     * from AdLoaderPool.getScheduler().
     */
    public static final class PrimaryCacheLoader implements AdSource {
        private PrimaryCacheLoader() {
        }

        @Override
        public HashMap<Integer, PrioritizedAdLoader> load(AdFilter filter, boolean autoDestroy) {
            long startTime = System.currentTimeMillis();
            {
                // 1. 获取缓存中的所有广告条目
                Collection<? extends SortedSet<PrioritizedAdLoader>> entriesPool = AdLoaderPool.getScheduler().getAllEntries();
                if (entriesPool.size() == 0) {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                HashMap<Integer, PrioritizedAdLoader> loaded = new HashMap<>();

                // 2. 应用过滤条件，每组只取第一个通过的广告
                for (SortedSet<PrioritizedAdLoader> entries : entriesPool) {
                    for (PrioritizedAdLoader entry : entries) {
                        if (filter.accept(entry)) {
                            AdLoader loader = entry.loader;
                            int positionKey = loader.getPositionType();

                            // As in the secondary source, a busy entry with autoDestroy set
                            // overwrites any earlier pick for its position, so that the composite
                            // can remove it.
                            if (autoDestroy && entry.isBusy()) {
                                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                loaded.put(positionKey, entry);
                                break;
                            } else {
                                PrioritizedAdLoader existEntry = loaded.get(positionKey);
                                //当前列表里面没有才会放入
                                if (existEntry == null) {
                                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getEcpm());
                                    loaded.put(positionKey, entry);
                                }
                            }

                            break;
                        }
                    }
                }
                if (loaded.size() > 0) {
                    for (Integer positionKey : loaded.keySet()) {
                        PrioritizedAdLoader entry = loaded.get(positionKey);
                        AdLoader loader = entry != null ? entry.loader : null;
                        if (loader != null) {
                            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getEcpm());
                        }
                    }
                } else {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long endTime = System.currentTimeMillis();
                {
                    long duration = ((endTime) - (startTime));
                    if (duration > 1717488999875L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return loaded;
            }
        }
    }

    /**
     * Runs each source in list order with the same filter and flag, and folds their maps into a
     * single map with one entry per position.
     */
    public static final class CompositeLoader implements AdSource {
        private final List<AdSource> loaders;

        private CompositeLoader(AdSource... loaders) {
            // Arrays.asList returns a fixed-size list backed by the varargs array, which fits a
            // source set fixed at construction.
            this.loaders = Arrays.asList(loaders);
        }

        // 辅助函数：处理positionKey冲突
        private void mergeEntry(HashMap<Integer, PrioritizedAdLoader> loaded, Integer positionKey, PrioritizedAdLoader entry, boolean autoDestroy) {
            long startTime = System.currentTimeMillis();
            {
                // The first entry for a position is stored as is; later ones compete by ecpm, and
                // a higher price takes the slot. For example, an existing 30.0 against an incoming
                // 45.0 gives cmp 1 and is replaced, while an incoming 20.0 leaves 30.0 in place.
                if (!loaded.containsKey(positionKey)) {
                    loaded.put(positionKey, entry);
                } else {
                    PrioritizedAdLoader existEntry = loaded.get(positionKey);
                    // A missing existing entry or loader counts as price 0.0, so any positive
                    // incoming price replaces it.
                    double existPrice = (existEntry != null && existEntry.loader != null) ? existEntry.loader.getEcpm() : 0.0;

                    // 使用Double.compare处理浮点数比较
                    int cmp = Double.compare(entry.loader.getEcpm(), existPrice);

                    // Double.compare orders NaN above every other value and -0.0 below 0.0, so an
                    // incoming NaN price wins every comparison.
                    if (cmp > 0) {
                        // 当前价格更高 → 直接替换
                        loaded.put(positionKey, entry);
                    } else if (cmp == 0) {
                        // On a price tie with autoDestroy set, the existing entry keeps the slot
                        // but becomes busy if either side is busy, so removeMarked then drops the
                        // position. setBusy marks the pooled entry object itself, and the mark
                        // outlasts this call.
                        if (autoDestroy) {
                            if (existEntry.isBusy() || entry.isBusy()) {
                                existEntry.setBusy(true);
                            }
                        } else {
                            // Without autoDestroy, a tie goes to the later-created entry, and
                            // equal times keep the existing one. For example, an existing entry
                            // created at 1000 is replaced by one created at 2000.
                            if (existEntry.getCreatedAtMillis() < entry.getCreatedAtMillis()) {
                                loaded.put(positionKey, entry);
                            }
                        }
                    }
                }
                long endTime = System.currentTimeMillis();
                {
                    long duration = ((endTime) - (startTime));
                    if (duration > 1717488999874L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }

        /**
         * Removes every busy entry from the merged map and logs each removal with its bid-type
         * label. Keys are gathered first and removed in a second pass, because removing from a
         * HashMap while iterating its entrySet can throw ConcurrentModificationException.
         */
        private void removeMarked(HashMap<Integer, PrioritizedAdLoader> loaded) {
            long startTime = System.currentTimeMillis();
            {
                // A null or empty map is left as it is.
                if (loaded != null && loaded.size() > 0) {
                    List<Integer> removePositionKeys = new ArrayList<>();
                    for (Map.Entry<Integer, PrioritizedAdLoader> entry : loaded.entrySet()) {
                        if (entry.getValue().isBusy()) {
                            removePositionKeys.add(entry.getKey());
                        }
                    }

                    if (removePositionKeys.size() > 0) {
                        for (Integer key : removePositionKeys) {
                            PrioritizedAdLoader entry = loaded.remove(key);
                            if (entry != null) {
                                AdLoader loader = entry.loader;
                                String bidType = loader.isServerBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (loader.isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bidType + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            {
                long duration = ((endTime) - (startTime));
                if (duration > 1717488999874L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Always returns a new non-null map: sources are merged in list order, busy entries are
         * removed only when autoDestroy is set, and the final map is logged before it is returned.
         * With autoDestroy off, busy entries stay, which is how requestAd can return one.
         */
        @Override
        public HashMap<Integer, PrioritizedAdLoader> load(AdFilter filter, boolean autoDestroy) {
            long startTime = System.currentTimeMillis();
            {
                HashMap<Integer, PrioritizedAdLoader> loaded = new HashMap<>();

                // 1. 收集所有加载器的结果
                for (AdSource loader : loaders) {
                    HashMap<Integer, PrioritizedAdLoader> result = loader.load(filter, autoDestroy);
                    // A null result from a source is skipped rather than merged.
                    if (result != null) {
                        // 2. 合并结果（处理positionKey冲突）
                        for (Map.Entry<Integer, PrioritizedAdLoader> entry : result.entrySet()) {
                            mergeEntry(loaded, entry.getKey(), entry.getValue(), autoDestroy);
                        }
                    }
                }

                // 3. 移除被标记的广告
                if (autoDestroy) {
                    // Removal runs only after all merges, so a busy mark set on a tie in
                    // mergeEntry is counted.
                    removeMarked(loaded);
                }
                // 4. 打印日志
                AdLoadManager.logLoadedAds(loaded);
                long endTime = System.currentTimeMillis();
                {
                    long duration = ((endTime) - (startTime));
                    if (duration > 1717488999874L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return loaded;
            }
        }
    }

}
