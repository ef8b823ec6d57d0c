/*
 * Keeps ad pools topped up through one eager singleton. For each watched position type it compares
 * the loader count in the shared AdLoaderPool tracker with a configured minimum, and it starts ad
 * loads one at a time until the list of pool entries runs out. setConfig or setHighEcpmConfig
 * supply the configuration and rebuild the watched types. refresh, sometimes after fetching the
 * high eCPM configuration, calls load, which walks the success and error pool entries through
 * loadItems and loadFirstItem; each started load resumes the walk from its callback, and a
 * per-type counter under a read-write lock caps loads started but not yet answered. When a walk
 * ends, refillIfNeeded rechecks the watched types and, while consecutive short checks stay below
 * maxFailures, posts another refresh to the main thread after 30 seconds; the loading and
 * retryScheduled flags make load return early meanwhile.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BottomAdPoolCache {
    /**
     * Delay passed to scheduleRetry by onLoadFailed: 30 000 ms, which scheduleRetry logs as 30
     * after dividing by 1000.
     */
    private static final int RETRY_DELAY_MILLIS = 30_000;
    /**
     * Starting value of maxFailures: with 2, one short check schedules a retry and a second short
     * check in a row stops retrying.
     */
    private static final int DEFAULT_MAX_FAILURES = 2;
    /**
     * Added to each watched type's minimum in setHighEcpmConfig when raising maxFailures.
     */
    public static final int BASE_COUNT = 2;
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Built eagerly and handed out by getInstance; the private constructor keeps other code from
     * creating more.
     */
    private static final BottomAdPoolCache INSTANCE = new BottomAdPoolCache();
    /**
     * Current pool configuration; null until setConfig or setHighEcpmConfig receives a non-null
     * value, and load does nothing while it is null.
     */
    private BottomAdPoolConfig config;

    /**
     * True from scheduleRetry until onRetryTimeout runs; load returns early while it is set, so no
     * walk starts ahead of the pending retry.
     */
    private boolean retryScheduled = false;
    /**
     * Counts consecutive refill checks that found an under-filled type; a check that finds none
     * resets it to 0, and so does reaching maxFailures.
     */
    private final AtomicInteger failureCount = new AtomicInteger(0);
    /**
     * Guards failureCounts only; no other field is accessed under this lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Position types that refillIfNeeded checks, rebuilt by updatePositionTypes from the success
     * pool entries only.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Limit on consecutive short checks before retries stop; setHighEcpmConfig can only raise it,
     * because it takes the max with the current value.
     */
    private int maxFailures = DEFAULT_MAX_FAILURES;
    // Number of loads started per position type key, guarded by lock
    private final Map<String, Integer> failureCounts = new HashMap<>();
    /**
     * True while a walk over pool entries is in progress: set when loadItems gets a non-empty list
     * and cleared only when it gets an empty one.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    private BottomAdPoolCache() {
    }

    /**
     * The first success entry with the type supplies its minCacheAdCount; a matching error entry,
     * or no match at all, gives 0. Success entries are searched first, so a type in both lists
     * uses the success value: success {type 5, min 3} with error {type 5} yields 3.
     */
    private int getMinCacheCount(int positionType) {
        long start = System.currentTimeMillis();
        if (config != null && config.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem configItem : config.poolConfigs) {
                if (positionType == configItem.getAdPositionType()) {
                    int count = configItem.minCacheAdCount;
                    LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1717489000088L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return count;
                }
            }
        }
        if (config != null && config.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem configItem : config.errorPoolConfigs) {
                if (positionType == configItem.getAdPositionType()) {
                    LogUtils.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1717489000088L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 0;
                }
            }
        }
        LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns the eagerly built singleton.
     */
    public static BottomAdPoolCache getInstance() {
        long start = System.currentTimeMillis();
        BottomAdPoolCache instance = INSTANCE;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * True when the tracker's loader count for the type is below getMinCacheCount; for example 1
     * cached with a minimum of 3 gives true, while 3 cached gives false.
     */
    private boolean needsFill(int positionType) {
        long start = System.currentTimeMillis();
        int count = this.queryCacheCount(positionType);
        int minCount = getMinCacheCount(positionType);
        boolean result = count < minCount;
        LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Marks a retry as pending and posts onRetryTimeout to the main thread after delay
     * milliseconds.
     */
    private void scheduleRetry(long delay) {
        long start = System.currentTimeMillis();
        retryScheduled = true;
        ThreadUtils2.postDelayedOnMainThread(this::onRetryTimeout, delay);
        LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delay / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isRetryScheduled() {
        long start = System.currentTimeMillis();
        boolean result = retryScheduled;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static entry used by the ad callbacks in loadFirstItem to continue the walk with the
     * remaining entries; the raw List goes straight to loadItems.
     */
    public static void startLoad(BottomAdPoolCache cache, List list) {
        long start = System.currentTimeMillis();
        cache.loadItems(list);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears retryScheduled before calling refresh; load returns early while the flag is set, so
     * the reverse order would make the retry skip its own load.
     */
    private void onRetryTimeout() {
        long start = System.currentTimeMillis();
        retryScheduled = false;
        LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        refresh();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when HighEcpmPositionManager reports the locally cached high eCPM configuration as
     * expired, which makes refresh fetch it before loading.
     */
    private boolean shouldUseHighEcpm() {
        long start = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = AdLocalCache.getHighEcpmConfig();
        boolean expired = HighEcpmPositionManager.getInstance().isConfigExpired(config);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * Handles a refill check that left some type short. With maxFailures 2, the first short check
     * gives a count of 1, below 2, so a retry is scheduled in 30 s. The next short check gives 2,
     * so retries stop and the count resets for the next cycle.
     */
    private void onLoadFailed() {
        long start = System.currentTimeMillis();
        int currentFailures = failureCount.incrementAndGet();
        if (currentFailures >= maxFailures) {
            LogUtils.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxFailures + StringDecoder.decode(new byte[]{}, new byte[]{}));
            failureCount.set(0);
        } else {
            scheduleRetry(RETRY_DELAY_MILLIS);
            LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentFailures + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxFailures);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry for the ad callbacks to lower the started-load count for a key once that load
     * has answered.
     */
    public static void decrementFailureCount(BottomAdPoolCache cache, String key) {
        long start = System.currentTimeMillis();
        cache.decrementCount(key);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lowers the started-load count under the write lock, clamped at 0 so an extra call cannot
     * make it negative.
     */
    private void decrementCount(String key) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            int count = failureCounts.get(key);
            count = Math.max(0, count - 1);
            failureCounts.put(key, count);
        } finally {
            lock.writeLock().unlock();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1717489000088L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Handles the head of the remaining entries. If its type needs fill and fewer loads are in
     * flight than its minimum, it records a started load, creates an AdController for the pool id,
     * removes the entry and leaves the walk to continue from the callback. Otherwise it removes
     * the entry and calls loadItems directly, so a run of skipped entries is handled synchronously
     * on one stack.
     */
    private void loadFirstItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long start = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem item = items.get(0);
        int positionType = item.getAdPositionType();
        String poolId = item.getAdPoolId();
        LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        // Key shared with incrementCount, decrementCount and isCountReached; it is the decimal
        // type string, the same form queryCacheCount gives the tracker.
        String key = String.valueOf(positionType);
        boolean needFill = needsFill(positionType);
        // needsFill checks what is already cached, while isCountReached caps loads started but not
        // yet answered. With a minimum of 2, 0 cached and 2 in flight, no third load starts.
        if (needFill && !isCountReached(key, positionType)) {
            // Counted before the controller is created, so the decrement in either callback pairs
            // with this increment.
            incrementCount(key);
            NameHolder holder = new NameHolder(poolId);
            new AdController(AppBootstrap.getApplication(), holder, new PageState(), new AdTimingListener() {
                // On failure, as on success, the in-flight count is lowered and the walk resumes
                // with the shared list, so entries are loaded one after another rather than in
                // parallel.
                @Override
                public void onAdFailed(String message) {
                    long adStart = System.currentTimeMillis();
                    super.onAdFailed(message);
                    BottomAdPoolCache.decrementFailureCount(BottomAdPoolCache.this, key);
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                    BottomAdPoolCache.startLoad(BottomAdPoolCache.this, items);
                    long adDuration = System.currentTimeMillis() - adStart;
                    if (adDuration > 1717489000087L) {
                        System.out.println(adDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Same steps as onAdFailed: a loaded ad also lowers the count and resumes the
                // walk.
                @Override
                public void onAdLoaded() {
                    long adStart = System.currentTimeMillis();
                    super.onAdLoaded();
                    BottomAdPoolCache.decrementFailureCount(BottomAdPoolCache.this, key);
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                    BottomAdPoolCache.startLoad(BottomAdPoolCache.this, items);
                    long adDuration = System.currentTimeMillis() - adStart;
                    if (adDuration > 1717489000087L) {
                        System.out.println(adDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).setLoadListener(new BottomAdPoolConfigHolder(item));
            // The callbacks hold this same list, so removing the entry here moves the next
            // loadItems call on to the following entry.
            items.remove(item);
            LogUtils.logInfoNoFile(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        } else {
            // Picks one log reason when no fill is needed and another when the in-flight cap is
            // reached.
            String reason = !needFill ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.logInfoNoFile(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            items.remove(item);
            this.loadItems(items);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the loader count for the type from the shared AdLoaderPool tracker, keyed by the
     * decimal type string, with false as the second argument.
     */
    private int queryCacheCount(int positionType) {
        long start = System.currentTimeMillis();
        int count = AdLoaderPool.getTracker().getLoaderCount(String.valueOf(positionType), false);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Adds one started load for the key under the write lock, starting at 1 when the key is
     * absent.
     */
    private void incrementCount(String key) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Integer count = failureCounts.get(key);
            int newCount = (count != null) ? count + 1 : 1;
            failureCounts.put(key, newCount);
        } finally {
            lock.writeLock().unlock();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1717489000088L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds a LinkedList of all success entries followed by all error entries; the walk removes
     * from its head, and a null or empty list adds nothing.
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectItems(BottomAdPoolConfig config) {
        long start = System.currentTimeMillis();
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();
        if (config.poolConfigs != null && !config.poolConfigs.isEmpty()) {
            items.addAll(config.poolConfigs);
        }
        if (config.errorPoolConfigs != null && !config.errorPoolConfigs.isEmpty()) {
            items.addAll(config.errorPoolConfigs);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Runs once a walk has drained its entries. If any watched type still needs fill the check
     * counts as failed; otherwise the consecutive failure count resets. Every watched type is
     * checked even after one is found short, so each gets its debug line from needsFill.
     */
    private void refillIfNeeded() {
        long start = System.currentTimeMillis();
        LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean needRetry = false;
        for (int type : positionTypes) {
            if (needsFill(type)) {
                needRetry = true;
            }
        }
        if (needRetry) {
            onLoadFailed();
        } else {
            LogUtils.logInfoNoFile(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            failureCount.set(0);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when the loads started for the key (0 if absent) already reach the type's minimum. With
     * a minimum of 0 this is always true, so error-pool and unlisted types never start a load.
     */
    private boolean isCountReached(String key, int positionType) {
        long start = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            int count = failureCounts.get(key) != null ? failureCounts.get(key) : 0;
            int minCount = getMinCacheCount(positionType);
            return count >= minCount;
        } finally {
            lock.readLock().unlock();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1717489000088L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Replaces the watched types with those of the success entries, deduplicated by the set; error
     * entries are never watched, and a null success list leaves the set empty.
     */
    private void updatePositionTypes(BottomAdPoolConfig config) {
        long start = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        positionTypes.clear();
        if (poolConfigs != null) {
            for (PositionConfigBean item : poolConfigs) {
                int type = item.getAdPositionType();
                positionTypes.add(type);
                LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the loading flag that load uses to refuse a second walk.
     */
    private boolean isLoading() {
        long start = System.currentTimeMillis();
        boolean result = loading.get();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Drives the walk. An empty or null list ends it by clearing loading and running
     * refillIfNeeded; otherwise loading is set and the head entry is handled.
     */
    private void loadItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long start = System.currentTimeMillis();
        boolean emptyItems = (items == null) || items.isEmpty();
        if (emptyItems) {
            loading.set(false);
            LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            refillIfNeeded();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1717489000088L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loading.set(true);
        loadFirstItem(items);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether sourceName may serve the entry's type, using the source config from
     * AdLocalCache; a missing item or config, or an empty list, allows it. The first pool config
     * whose adType equals the type decides: a non-empty positionIds list allows only names not in
     * it, otherwise it allows. For example, ids ["a","b"] with "b" gives false, with "c" gives
     * true; no matching adType gives true.
     */
    public boolean isAllowedByConfig(String sourceName, PositionConfigBean item) {
        long start = System.currentTimeMillis();
        AdConfig7 config = AdLocalCache.readSourceConfig();
        boolean invalidConfig = (item == null) || (config == null) || (config.basePoolConfigList == null) || (config.basePoolConfigList.size() == 0);
        if (invalidConfig) {
            LogUtils.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1717489000088L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // The whole pool config list is logged only once AppBootstrap reports the config as ready.
        if (AppBootstrap.isConfigReady()) {
            StringBuilder debugInfo = new StringBuilder();
            debugInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig7.PoolConfig poolConfig : config.basePoolConfigList) {
                debugInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(poolConfig.adType).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (poolConfig.positionIds != null) {
                    for (String id : poolConfig.positionIds) {
                        debugInfo.append(id).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                debugInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtils.logDebug(LOG_TAG, debugInfo.toString());
        }
        int positionType = item.getAdPositionType();
        for (AdConfig7.PoolConfig poolConfig : config.basePoolConfigList) {
            if (positionType == poolConfig.adType) {
                if ((poolConfig.positionIds != null) && !poolConfig.positionIds.isEmpty()) {
                    boolean allowed = !poolConfig.positionIds.contains(sourceName);
                    LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1717489000088L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return allowed;
                } else {
                    LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1717489000088L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts a walk only if the config is set and no walk or retry is pending; each guard logs a
     * warning and returns. An empty combined entry list only logs, leaving loading false.
     */
    public void load() {
        long start = System.currentTimeMillis();
        if (config == null) {
            LogUtils.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1717489000088L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isLoading()) {
            LogUtils.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1717489000088L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isRetryScheduled()) {
            LogUtils.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1717489000088L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // collectItems builds a new list on each call, so the walk's removals never touch the
        // config's own lists.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = collectItems(config);
        if (items.isEmpty()) {
            LogUtils.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            loadItems(items);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null config is ignored and the current one kept; otherwise it replaces the config and
     * rebuilds the watched types, leaving maxFailures unchanged.
     */
    public void setConfig(BottomAdPoolConfig config) {
        long start = System.currentTimeMillis();
        if (config == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1717489000088L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.config = config;
        LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.updatePositionTypes(config);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads directly, or when the cached high eCPM config is expired, first asks
     * HighEcpmPositionManager to fetch it and loads from whichever callback answers.
     */
    public void refresh() {
        long start = System.currentTimeMillis();
        if (shouldUseHighEcpm()) {
            LogUtils.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            HighEcpmPositionManager.getInstance().fetchConfig(new AdCallback6() {
                // Ignores the received items and calls load.
                public void onItemsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                    long cbStart = System.currentTimeMillis();
                    BottomAdPoolCache.this.load();
                    long cbDuration = System.currentTimeMillis() - cbStart;
                    if (cbDuration > 1717489000087L) {
                        System.out.println(cbDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFail(String s) {
                    long cbStart = System.currentTimeMillis();
                    BottomAdPoolCache.this.load();
                    long cbDuration = System.currentTimeMillis() - cbStart;
                    if (cbDuration > 1717489000087L) {
                        System.out.println(cbDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object object) {
                    long cbStart = System.currentTimeMillis();
                    this.onItemsLoaded((List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>) object);
                    long cbDuration = System.currentTimeMillis() - cbStart;
                    if (cbDuration > 1717489000087L) {
                        System.out.println(cbDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            load();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the config with one built from the bean's bottom and error pool lists, then
     * rebuilds the watched types. It then raises maxFailures to at least each watched type's
     * minimum plus BASE_COUNT: with minimums 1 and 3 and maxFailures 2, max(2, 3) then max(3, 5)
     * gives 5. A null bean is ignored.
     */
    public void setHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long start = System.currentTimeMillis();
        if (config == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1717489000088L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.config = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);
        LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        updatePositionTypes(this.config);
        for (int positionType : positionTypes) {
            int minCacheCount = getMinCacheCount(positionType) + BASE_COUNT;
            maxFailures = Math.max(maxFailures, minCacheCount);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
