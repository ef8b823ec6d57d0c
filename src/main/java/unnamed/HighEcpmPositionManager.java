/*
 * Keeps ad loader pools for configured position types topped up to each item's minimum cache
 * count, using a list of config items taken from a locally saved config when it is under 12 hours
 * old, or otherwise from a remote fetch that falls back to the saved copy. startPreload fills the
 * shared queue `items` and drainItems starts up to maxCount loads; each completed load calls
 * preloadNext, which starts the next queued item, or hands off to AdPreloader.startBidding once
 * the queue is empty and nothing is in flight. loadAd, requestLoad and prefetch instead load the
 * one item matching a position key. After any load completes, startLoad posts a delayed recheck to
 * the main thread; the delay grows with a per-key attempt count until the cache is full. readyKeys
 * marks keys whose load is in flight, loadingKeys marks keys with a recheck pending, and listeners
 * get an AdSnapshot for each successful load.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * One shared instance is reached through InstanceHolder or getInstance. Of the mutable
 * collections, only readyKeys is guarded by the read-write lock and loadingKeys is a synchronized
 * set; items, counts and listeners are plain collections used from the fetch callbacks, the
 * controller callbacks and the main-thread rechecks.
 */
public final class HighEcpmPositionManager {

    /**
     * Preload queue for the current startPreload batch. setItems replaces it with the fresh list
     * that collectItems builds, so removing entries never touches the config object. drainItems
     * drops entries whose cache is already full, and loadItem removes each entry it handles, so
     * the head is always the next item to load.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();
    
    /**
     * Set only when a remote config fetch succeeds. isConfigExpired measures age from it, and
     * because it starts at 0 every config counts as expired until this instance completes one
     * remote fetch.
     */
    private long configFetchTime;
    /**
     * Stamped whenever a config is obtained: remote success, remote failure (with or without
     * fallback) and the fresh-cache path in fetchItems. loadItem and loadAdPool pass it to
     * configureBid together with requestTime.
     */
    private long cacheTime;
    /**
     * Stamped at the start of every fetchConfig and fetchItems call. The field is shared, so a
     * load passes configureBid the time of the most recent fetch made by any flow, not necessarily
     * the fetch that produced its item.
     */
    private long requestTime;

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Position keys whose load has been handed to an AdController and has not yet reported loaded
     * or failed. addReadyKey adds a key after configureBid and markNotReady removes it in both
     * controller callbacks. loadItem and loadAdPool skip a key found here, and preloadNext only
     * hands off to bidding when the set is empty.
     */
    private final Set<String> readyKeys = new HashSet<>();
    /**
     * Attempt number per position key for the retry delay. startLoad reads it and adds one,
     * onAdReady stores the attempt it ran for, and resetCount puts it back to 0 after a successful
     * load or once the cache is found full.
     */
    private final Map<String, Integer> counts = new HashMap<>();
    /**
     * Keys that have a delayed onAdReady recheck posted and not yet run. startLoad refuses to post
     * a second recheck for a key in this set, and prefetch skips such keys. onAdReady removes the
     * key on both of its paths.
     */
    private final Set<String> loadingKeys = Collections.synchronizedSet(new HashSet<String>());
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Registered in call order. dispatchEvent walks this list on every successful load, and the
     * same listener can be added more than once.
     */
    private final List<Listener2<AdSnapshot>> listeners = new ArrayList<>();
    /**
     * True while a startPreload batch is running. startPreload sets it; drainItems clears it when
     * nothing is left to load, preloadNext clears it when the queue is empty and no load is in
     * flight, and a failed fetch without fallback clears it. prefetch does nothing while it is
     * true.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Holder class for the single instance. INSTANCE is created when the JVM initializes this
     * nested class, which happens on the first call to get(), and class initialization makes that
     * creation happen once.
     */
    public static class InstanceHolder {
        private static final HighEcpmPositionManager INSTANCE = new HighEcpmPositionManager();
        public static HighEcpmPositionManager get() {
            long funcStart = System.currentTimeMillis();
            HighEcpmPositionManager instance = INSTANCE;
            long funcElapsed = System.currentTimeMillis() - funcStart;
            if (funcElapsed > 1717489000065L) {
                System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Returns the same object as InstanceHolder.get(). prefetch uses it to call loadAd, which
     * reaches this same instance.
     */
    public static HighEcpmPositionManager getInstance() {
        long funcStart = System.currentTimeMillis();
        HighEcpmPositionManager instance = HighEcpmPositionManager.InstanceHolder.get();
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000065L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Appends without checking for duplicates, so a listener added twice receives every AdSnapshot
     * twice.
     */
    public void addListener(Listener2<AdSnapshot> listener) {
        long funcStart = System.currentTimeMillis();
        listeners.add(listener);
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000065L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes only the first entry equal to the listener and returns false when it was not
     * registered. A listener added twice needs two calls.
     */
    public boolean removeListener(Listener2<AdSnapshot> listener) {
        long funcStart = System.currentTimeMillis();
        boolean removed = listeners.remove(listener);
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000065L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removed;
    }

    /**
     * Builds a separate AdSnapshot for each listener from the same loader info and position type,
     * passing the constant 2 as the middle argument. The listeners are called synchronously, in
     * the order they were registered, on whatever thread the controller's onAdLoaded callback
     * runs.
     */
    private void dispatchEvent(AdInfo5 loaderInfo, int positionType) {
        long funcStart = System.currentTimeMillis();
        for (Listener2<AdSnapshot> listener : listeners) {
            listener.onEvent(new AdSnapshot(
                    loaderInfo,
                    2,
                    positionType
            ));
        }
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000065L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads the single item whose position type matches positionKey. It goes through fetchConfig,
     * which always asks the remote service and uses the saved config only as a fallback. If the
     * matching item is already at its minimum cache count, nothing is loaded.
     */
    public void loadAd(String positionKey) {
        long funcStart = System.currentTimeMillis();
        LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
        fetchConfig(new AdCallback6<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                long funcStart = System.currentTimeMillis();
                // A null or empty item list ends the request after a log line. No load is started,
                // and the loading flag and retry counts are left as they were.
                if (list == null || list.isEmpty()) {
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long funcElapsed = System.currentTimeMillis() - funcStart;
                    if (funcElapsed > 1717489000064L) {
                        System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : list) {
                    // The key is compared with the string form of the item's position type. For
                    // example, the key "5" matches an item whose type is 5.
                    if (positionKey.equals(String.valueOf(item.getAdPositionType()))) {
                        // If the cache is below the item's minCacheCount, the load goes through
                        // loadAdPool, which returns at once when this key already has a load in
                        // flight.
                        if (!isSatisfied(HighEcpmPositionManager.this, item)) {
                            startLoadingAd(HighEcpmPositionManager.this, item);
                        } else {
                            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long funcElapsed = System.currentTimeMillis() - funcStart;
                        if (funcElapsed > 1717489000064L) {
                            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Stops at the first match, so later entries for the same position type,
                        // such as an error-pool item after a pool item, are never used here.
                        return;
                    }
                }
                // No item has this position type, so the request ends after this log line.
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long funcElapsed = System.currentTimeMillis() - funcStart;
                if (funcElapsed > 1717489000064L) {
                    System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(String msg) {
                long funcStart = System.currentTimeMillis();
                // Config failure with no saved fallback only logs. Nothing else changes.
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long funcElapsed = System.currentTimeMillis() - funcStart;
                if (funcElapsed > 1717489000064L) {
                    System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge the anonymous callbacks use to call the private loadAdPool.
     */
    public static void startLoadingAd(HighEcpmPositionManager manager, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long funcStart = System.currentTimeMillis();
        manager.loadAdPool(item);
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to hasEnoughCache. It returns true when the loader count for the item's
     * position type is at least minCacheCount.
     */
    public static boolean isSatisfied(HighEcpmPositionManager manager, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long funcStart = System.currentTimeMillis();
        boolean satisfied = manager.hasEnoughCache(item);
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return satisfied;
    }

    /**
     * Static bridge to preloadNext. The queue-load callbacks in loadItem call it so that each
     * completed load moves the batch on to the next item.
     */
    public static void schedulePreload(HighEcpmPositionManager manager) {
        long funcStart = System.currentTimeMillis();
        manager.preloadNext();
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to removeReady. It clears the in-flight mark under the write lock once a
     * controller reports loaded or failed.
     */
    public static void markNotReady(HighEcpmPositionManager manager, String positionKey) {
        long funcStart = System.currentTimeMillis();
        manager.removeReady(positionKey);
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to dispatchEvent, used from the onAdLoaded callbacks.
     */
    public static void dispatchEventTo(HighEcpmPositionManager manager, AdInfo5 loaderInfo, int positionType) {
        long funcStart = System.currentTimeMillis();
        manager.dispatchEvent(loaderInfo, positionType);
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delay in milliseconds before the given retry attempt, growing linearly
     * from minDuration to maxDuration (in seconds) over stepCount steps.
     */
    public static int computeDelayMillis(int attempt, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long funcStart = System.currentTimeMillis();
        // A stepCount of 0 or 1 is clamped to one step, which avoids dividing by zero. In that
        // case stepSize is the whole range, and the second attempt already reaches maxDuration.
        int steps = Math.max(1, item.stepCount - 1);
        int maxDuration = item.maxDuration;
        int minDuration = item.minDuration;
        // Integer division truncates. For example, minDuration 1, maxDuration 10 and stepCount 4
        // give 3 steps of 3 seconds: 1, 4, 7 and then 10. A maxDuration below minDuration gives a
        // negative step.
        int stepSize = (maxDuration - minDuration) / steps;
        // With minDuration 2, maxDuration 10 and stepCount 5, stepSize is 2. Attempt 1 waits 2 s,
        // attempt 3 waits 6 s, and attempt 7 would be 14 s but is capped to 10 s. startLoad always
        // passes an attempt of at least 1, because stored counts are never below 0.
        int delaySeconds = Math.min(minDuration + (attempt - 1) * stepSize, maxDuration);
        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + stepSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + delaySeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Converts seconds to milliseconds for postDelayedOnMainThread. For example, 10 s becomes
        // 10000 ms.
        int delayMillis = delaySeconds * 1000;
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delayMillis;
    }

    /**
     * Replaces the preload queue with the given raw list, without copying it, and returns that
     * same list. startPreload passes the fresh list built by collectItems.
     */
    public static List setItems(HighEcpmPositionManager manager, List list) {
        long funcStart = System.currentTimeMillis();
        manager.items = list;
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Static bridge to drainItems, called from startPreload's success callback.
     */
    public static void drainItemsFor(HighEcpmPositionManager manager, int maxCount) {
        long funcStart = System.currentTimeMillis();
        manager.drainItems(maxCount);
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a preload batch. It first removes the queued items whose cache is already full. If
     * none remain, it starts bidding and clears the loading flag. Otherwise it starts loads from
     * the head of the queue, at most maxCount of them; the rest wait for preloadNext, which each
     * completed load calls.
     */
    private void drainItems(int maxCount) {
        long funcStart = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> current = items;
        if (current != null && !current.isEmpty()) {
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> satisfied = new ArrayList<>();
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                if (hasEnoughCache(item)) {
                    satisfied.add(item);
                }
            }
            // removeAll uses equals, so every queue entry equal to a satisfied item is dropped,
            // not only the entry that was checked.
            items.removeAll(satisfied);
            if (items.isEmpty()) {
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdPreloader.getInstance().startBidding();
                loading.compareAndSet(true, false);
                long funcElapsed = System.currentTimeMillis() - funcStart;
                if (funcElapsed > 1717489000065L) {
                    System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Caps the number of starts at the queue size. With 5 items and maxCount 3, three
            // loads start now; with 2 items and maxCount 3, two start.
            if (items.size() < maxCount) {
                maxCount = items.size();
            }
            // loadItem always removes the item it is given. When that key is already in flight, it
            // also calls preloadNext, which can load the next entry as well, so one pass can use
            // up several entries. That is why the loop checks for an empty queue before each
            // get(0).
            for (int index = 0; index < maxCount; index++) {
                if (items.isEmpty()) {
                    long funcElapsed = System.currentTimeMillis() - funcStart;
                    if (funcElapsed > 1717489000065L) {
                        System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                loadItem(items.get(0));
            }
            long funcElapsed = System.currentTimeMillis() - funcStart;
            if (funcElapsed > 1717489000065L) {
                System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reached when the queue is null or empty before anything was filtered. It clears the flag
        // and hands off to bidding, just as the path where every item was already satisfied does.
        LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loading.compareAndSet(true, false);
        AdPreloader.getInstance().startBidding();
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000065L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared AtomicBoolean itself, not a copy of its value, so startPreload's failure
     * callback can compareAndSet it directly.
     */
    public static AtomicBoolean getLoadingFlag(HighEcpmPositionManager manager) {
        long funcStart = System.currentTimeMillis();
        AtomicBoolean flag = manager.loading;
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * The position type's string form is the key for the loader pool lookup. A count equal to
     * minCacheCount counts as enough: minCacheCount 2 with 2 cached loaders gives true, and with 1
     * gives false.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long funcStart = System.currentTimeMillis();
        String positionKey = String.valueOf(item.getAdPositionType());
        AdLoaderManager4 loaderManager = AdLoaderPool.getConfig();
        int cacheCount = loaderManager.getLoaderState(positionKey, true);
        boolean enough = cacheCount >= item.minCacheCount;
        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000065L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enough;
    }

    /**
     * Always asks the remote service for the config. On success it records the fetch time,
     * publishes the config to BottomAdPoolCache, delivers its items and saves it locally. On
     * failure it falls back to the config that was saved before this call, if there is one.
     */
    public void fetchConfig(final AdCallback6<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long funcStart = System.currentTimeMillis();
        requestTime = System.currentTimeMillis();
        // The saved config is read before the remote request, so the fallback uses the copy that
        // existed when this call began.
        final HighEcpmPositionConfigBean cachedConfig = AdLocalCache.getHighEcpmConfig();
        AdConfigManager2.getInstance(AppBootstrap.getApplication()).fetchHighEcpmConfig(new AdCallback6<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean config) {
                long funcStart = System.currentTimeMillis();
                // Only a remote success moves configFetchTime, so only this path restarts the
                // 12-hour freshness window that fetchItems and findItem check.
                setConfigFetchTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                setCacheTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                BottomAdPoolCache.getInstance().setHighEcpmConfig(config);
                // The callback runs before saveHighEcpmConfig, so the config is saved locally only
                // after the callback returns.
                callback.onSuccess(extractItems(HighEcpmPositionManager.this, config));
                AdLocalCache.saveHighEcpmConfig(config);
                long funcElapsed = System.currentTimeMillis() - funcStart;
                if (funcElapsed > 1717489000065L) {
                    System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(String msg) {
                long funcStart = System.currentTimeMillis();
                // Failure still stamps cacheTime but leaves configFetchTime unchanged. The config
                // therefore stays expired, and the next fetchItems goes back to the network.
                setCacheTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                EventPayload errorLog = new EventPayload();
                errorLog.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                errorLog.value = msg;
                // Every remote failure is reported as an event carrying the failure message,
                // whether or not a saved fallback follows.
                EventReporter2.reportPayload(errorLog);
                // With a saved config, the caller receives its items through onSuccess, so it
                // cannot tell fallback data from fresh data. Only when nothing is saved does
                // onFail reach the caller.
                if (cachedConfig != null) {
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BottomAdPoolCache.getInstance().setHighEcpmConfig(cachedConfig);
                    callback.onSuccess(extractItems(HighEcpmPositionManager.this, cachedConfig));
                } else {
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onFail(msg);
                }
                long funcElapsed = System.currentTimeMillis() - funcStart;
                if (funcElapsed > 1717489000065L) {
                    System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the time and returns the same value so the bridge can be used inside an expression.
     */
    public static long setConfigFetchTime(HighEcpmPositionManager manager, long time) {
        long funcStart = System.currentTimeMillis();
        manager.configFetchTime = time;
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Stores the time and returns it. It is used by both remote callbacks in fetchConfig and
     * fetchItems.
     */
    public static long setCacheTime(HighEcpmPositionManager manager, long time) {
        long funcStart = System.currentTimeMillis();
        manager.cacheTime = time;
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Raw-typed bridge to collectItems, so callers receive an unchecked List of config items.
     */
    public static List extractItems(HighEcpmPositionManager manager, HighEcpmPositionConfigBean config) {
        long funcStart = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result = manager.collectItems(config);
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a new list with the pool items first and then the error-pool items, skipping either
     * part when it is null or empty. The result is never null. The config itself must not be null:
     * findItem and the fresh-cache path in fetchItems reach here only when isConfigExpired has
     * ruled out null.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean config) {
        long funcStart = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        if (poolConfigs != null && !poolConfigs.isEmpty()) {
            result.addAll(poolConfigs);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorPoolConfigs = config.errorPoolConfigs;
        if (errorPoolConfigs != null && !errorPoolConfigs.isEmpty()) {
            result.addAll(errorPoolConfigs);
        }
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs after a load completes, with reset true on success and false on failure. It stops if
     * the cache is already full or a recheck is already pending for this key. Otherwise it posts
     * onAdReady to the main thread after a delay that grows with the attempt count, and marks the
     * key as pending.
     */
    private void startLoad(boolean reset, final String positionKey, final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long funcStart = System.currentTimeMillis();
        // A successful load sets the count back to 0, so the next attempt is 1 and the delay
        // starts again from minDuration.
        if (reset) {
            resetCount(positionKey);
        }
        if (hasEnoughCache(item)) {
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long funcElapsed = System.currentTimeMillis() - funcStart;
            if (funcElapsed > 1717489000065L) {
                System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loadingKeys.contains(positionKey)) {
            LogUtils.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long funcElapsed = System.currentTimeMillis() - funcStart;
            if (funcElapsed > 1717489000065L) {
                System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The next attempt is the stored count plus one. For example, a stored count of 2 gives
        // attempt 3, which waits minDuration plus twice the step, capped at maxDuration.
        int count = getCount(positionKey) + 1;
        final int delayMillis = computeDelayMillis(count, item);
        LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMillis + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        final int finalCount = count;
        ThreadUtils2.postDelayedOnMainThread(() -> onAdReady(item, positionKey, finalCount), delayMillis);
        // Marks a recheck as pending, so further completions for this key do not post a second
        // onAdReady before the first one runs.
        loadingKeys.add(positionKey);
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000065L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The delayed recheck. If the cache has filled, it resets the count and clears the pending
     * mark, which ends the cycle. Otherwise it stores this attempt number and calls requestLoad,
     * whose load completion calls startLoad again with the next, longer delay. For example, it
     * waits 2 s, then 4 s, then 6 s, until the cache is full or the cap is reached.
     */
    private void onAdReady(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String positionKey, int count) {
        long funcStart = System.currentTimeMillis();
        String tag = logTag;
        LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (hasEnoughCache(item)) {
            LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetCount(positionKey);
            loadingKeys.remove(positionKey);
            long funcElapsed = System.currentTimeMillis() - funcStart;
            if (funcElapsed > 1717489000066L) {
                System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Keeps the attempt number so the following startLoad, called with reset false after a
        // failed load, continues the growing delay instead of starting over.
        putCount(positionKey, count);
        // The pending mark must be cleared before requestLoad. Otherwise the startLoad that
        // follows the new load would find the key still pending and would not schedule the next
        // recheck.
        loadingKeys.remove(positionKey);
        requestLoad(positionKey);
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void resetCount(String positionKey) {
        long funcStart = System.currentTimeMillis();
        // Stores 0 rather than removing the key, so getCount later returns 0 without creating the
        // entry.
        counts.put(positionKey, 0);
        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void putCount(String positionKey, int count) {
        long funcStart = System.currentTimeMillis();
        // Overwrites any earlier count for the key. onAdReady passes the attempt number it was
        // scheduled with.
        counts.put(positionKey, count);
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls ensureCount first so the unboxing of counts.get cannot hit a missing or null entry. A
     * key seen for the first time reads as 0.
     */
    private int getCount(String positionKey) {
        long funcStart = System.currentTimeMillis();
        ensureCount(positionKey);
        int count = counts.get(positionKey);
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Covers both an absent key and a key explicitly mapped to null, writing 0 in either case.
     */
    private void ensureCount(String positionKey) {
        long funcStart = System.currentTimeMillis();
        if (!counts.containsKey(positionKey)) {
            counts.put(positionKey, 0);
        } else if (counts.get(positionKey) == null) {
            counts.put(positionKey, 0);
        }
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000065L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void addReadyKey(String positionKey) {
        long funcStart = System.currentTimeMillis();
        // The write lock keeps this add from overlapping with isReady and hasReadyKeys, which read
        // the set under the read lock.
        lock.writeLock().lock();
        try {
            readyKeys.add(positionKey);
        } finally {
            lock.writeLock().unlock();
            long funcElapsed = System.currentTimeMillis() - funcStart;
            if (funcElapsed > 1717489000066L) {
                System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Removing a key that is not in the set leaves it unchanged, so calling this twice for the
     * same load is harmless.
     */
    private void removeReady(String positionKey) {
        long funcStart = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            readyKeys.remove(positionKey);
        } finally {
            lock.writeLock().unlock();
            long funcElapsed = System.currentTimeMillis() - funcStart;
            if (funcElapsed > 1717489000066L) {
                System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private boolean isReady(String positionKey) {
        long funcStart = System.currentTimeMillis();
        try {
            // The lock is taken inside the try, and the finally block releases it after the
            // contains result has been computed.
            lock.readLock().lock();
            return readyKeys.contains(positionKey);
        } finally {
            lock.readLock().unlock();
            long funcElapsed = System.currentTimeMillis() - funcStart;
            if (funcElapsed > 1717489000066L) {
                System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private boolean hasReadyKeys() {
        long funcStart = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            // Used by preloadNext. Any in-flight load counts here, including a single-key load
            // from loadAdPool, and it delays the hand-off to bidding.
            return readyKeys.size() > 0;
        } finally {
            lock.readLock().unlock();
            long funcElapsed = System.currentTimeMillis() - funcStart;
            if (funcElapsed > 1717489000066L) {
                System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts a preload batch. The result of compareAndSet is ignored, so a second call made while
     * a batch is running still fetches again and replaces the queue. fetchItems serves a saved
     * config under 12 hours old without going to the network.
     */
    public void startPreload(final int maxCount) {
        long funcStart = System.currentTimeMillis();
        LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loading.compareAndSet(false, true);
        fetchItems(new AdCallback6<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                long funcStart = System.currentTimeMillis();
                // The fetched list becomes the queue before draining, so drainItems and every
                // later loadItem work on this list.
                setItems(HighEcpmPositionManager.this, list);
                drainItemsFor(HighEcpmPositionManager.this, maxCount);
                long funcElapsed = System.currentTimeMillis() - funcStart;
                if (funcElapsed > 1717489000063L) {
                    System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(String msg) {
                long funcStart = System.currentTimeMillis();
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // A failed fetch with no saved fallback ends the batch at once. Clearing the flag
                // lets prefetch run again.
                getLoadingFlag(HighEcpmPositionManager.this).compareAndSet(true, false);
                long funcElapsed = System.currentTimeMillis() - funcStart;
                if (funcElapsed > 1717489000063L) {
                    System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000065L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Re-requests a load for one key, as the retry step of onAdReady. It only proceeds while
     * AdPreloader reports its queue as loading; otherwise it returns after a warning, which ends
     * the retry cycle with the stored attempt count left in place. Unlike loadAd, it fetches
     * through fetchItems, which uses a fresh saved config first.
     */
    public void requestLoad(final String positionKey) {
        long funcStart = System.currentTimeMillis();
        AdPreloader preloader = AdPreloader.getInstance();
        boolean queueLoading = preloader.isQueueLoading();
        if (!queueLoading) {
            LogUtils.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long funcElapsed = System.currentTimeMillis() - funcStart;
            if (funcElapsed > 1717489000066L) {
                System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
        fetchItems(new AdCallback6<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                long funcStart = System.currentTimeMillis();
                // An empty or null list means there is nothing to retry, so the cycle for this key
                // ends here.
                if (list == null || list.isEmpty()) {
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long funcElapsed = System.currentTimeMillis() - funcStart;
                    if (funcElapsed > 1717489000064L) {
                        System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : list) {
                    // The first item whose position type matches the key is used, as in loadAd,
                    // and any later duplicates are ignored.
                    if (positionKey.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!isSatisfied(HighEcpmPositionManager.this, item)) {
                            startLoadingAd(HighEcpmPositionManager.this, item);
                        } else {
                            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long funcElapsed = System.currentTimeMillis() - funcStart;
                        if (funcElapsed > 1717489000064L) {
                            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                // The key no longer appears in the config, so no further load or recheck is
                // scheduled for it.
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long funcElapsed = System.currentTimeMillis() - funcStart;
                if (funcElapsed > 1717489000064L) {
                    System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(String msg) {
                long funcStart = System.currentTimeMillis();
                // Fetch failure with no saved config only logs, and the retry cycle for this key
                // stops.
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long funcElapsed = System.currentTimeMillis() - funcStart;
                if (funcElapsed > 1717489000064L) {
                    System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks one position and loads it when needed. It is skipped while a preload batch runs or a
     * recheck is pending for the key. positionAlias is used only in the log line.
     */
    public void prefetch(String positionKey, String positionAlias) {
        long funcStart = System.currentTimeMillis();
        if (loading.get()) {
            LogUtils.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long funcElapsed = System.currentTimeMillis() - funcStart;
            if (funcElapsed > 1717489000065L) {
                System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loadingKeys.contains(positionKey)) {
            LogUtils.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long funcElapsed = System.currentTimeMillis() - funcStart;
            if (funcElapsed > 1717489000065L) {
                System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // findItem returns null when the saved config is missing, when it is older than 12 hours
        // since this instance's last remote fetch, or when it has no item with this key.
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItem(positionKey);
        // A missing item also triggers loadAd, whose fetchConfig goes to the network, so prefetch
        // can refresh a stale or absent config as well as top up a cache below minimum.
        if (item == null || !hasEnoughCache(item)) {
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionAlias + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getInstance().loadAd(positionKey);
        }
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000065L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to startLoad, called from the controller callbacks with reset true after a
     * loaded ad and false after a failure.
     */
    public static void notifyLoadResult(HighEcpmPositionManager manager, boolean reset, String positionKey, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long funcStart = System.currentTimeMillis();
        manager.startLoad(reset, positionKey, item);
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks the key up in the locally saved config only, without any fetch. Until this instance
     * has completed one remote fetch, configFetchTime is 0, so the config counts as expired and
     * the method returns null.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItem(String positionKey) {
        long funcStart = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = AdLocalCache.getHighEcpmConfig();
        if (isConfigExpired(config)) {
            long funcElapsed = System.currentTimeMillis() - funcStart;
            if (funcElapsed > 1717489000066L) {
                System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = collectItems(config);
        // The first item in collectItems order wins, so a pool item takes precedence over an
        // error-pool item with the same position type.
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : list) {
            if (String.valueOf(item.getAdPositionType()).equals(positionKey)) {
                long funcElapsed = System.currentTimeMillis() - funcStart;
                if (funcElapsed > 1717489000066L) {
                    System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return item;
            }
        }
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Cache-first variant of fetchConfig. When the saved config is present and this instance
     * fetched remotely less than 12 hours ago, the callback runs synchronously before this method
     * returns. Otherwise it fetches remotely and falls back to the saved copy on failure.
     */
    private void fetchItems(final AdCallback6<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long funcStart = System.currentTimeMillis();
        requestTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cachedConfig = AdLocalCache.getHighEcpmConfig();
        // Expired covers both a null saved config and configFetchTime more than 12 hours ago,
        // including the initial value of 0.
        if (isConfigExpired(cachedConfig)) {
            AdConfigManager2 configManager = AdConfigManager2.getInstance(AppBootstrap.getApplication());
            configManager.fetchHighEcpmConfig(new AdCallback6<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean config) {
                    long funcStart = System.currentTimeMillis();
                    HighEcpmPositionManager.setConfigFetchTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                    setCacheTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                    BottomAdPoolCache.getInstance().setHighEcpmConfig(config);
                    callback.onSuccess(extractItems(HighEcpmPositionManager.this, config));
                    AdLocalCache.saveHighEcpmConfig(config);
                    long funcElapsed = System.currentTimeMillis() - funcStart;
                    if (funcElapsed > 1717489000064L) {
                        System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFail(String msg) {
                    long funcStart = System.currentTimeMillis();
                    setCacheTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                    EventPayload errorLog = new EventPayload();
                    errorLog.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                    errorLog.value = msg;
                    EventReporter2.reportPayload(errorLog);
                    if (cachedConfig != null) {
                        BottomAdPoolCache.getInstance().setHighEcpmConfig(cachedConfig);
                        callback.onSuccess(extractItems(HighEcpmPositionManager.this, cachedConfig));
                    } else {
                        callback.onFail(msg);
                    }
                    long funcElapsed = System.currentTimeMillis() - funcStart;
                    if (funcElapsed > 1717489000064L) {
                        System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // The fresh-cache path stamps cacheTime but not configFetchTime, so serving from cache
            // does not extend the 12-hour window.
            cacheTime = System.currentTimeMillis();
            BottomAdPoolCache.getInstance().setHighEcpmConfig(cachedConfig);
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = collectItems(cachedConfig);
            callback.onSuccess(list);
        }
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether positionId may be shown for the bean's position type. It returns true
     * whenever the data needed to decide is missing, no pool entry has the type, or the matching
     * entry lists no ids. It returns false only when the first matching entry lists positionId.
     * For example, for an entry with type 3 and ids [a, b], type 3 with id a gives false, type 3
     * with id c gives true, and type 4 gives true.
     */
    public boolean checkShowLimit(String positionId, PositionConfigBean bean) {
        long funcStart = System.currentTimeMillis();
        AdConfig7 sourceConfig = AdLocalCache.readSourceConfig();
        if (bean == null || sourceConfig == null) {
            LogUtils.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long funcElapsed = System.currentTimeMillis() - funcStart;
            if (funcElapsed > 1717489000066L) {
                System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (sourceConfig.highPoolConfigList == null || sourceConfig.highPoolConfigList.size() == 0) {
            LogUtils.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long funcElapsed = System.currentTimeMillis() - funcStart;
            if (funcElapsed > 1717489000066L) {
                System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Builds a debug dump of every pool's type and ids only when AppBootstrap reports the
        // config as ready. It has no effect on the result.
        if (AppBootstrap.isConfigReady()) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig7.PoolConfig poolConfig : sourceConfig.highPoolConfigList) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(poolConfig.adType);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (poolConfig.positionIds != null) {
                    for (String id : poolConfig.positionIds) {
                        builder.append(id);
                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtils.logDebug(logTag, builder.toString());
        }
        int positionType = bean.getAdPositionType();
        // Only the first pool entry whose adType equals the bean's type is consulted. Later
        // entries with the same type are ignored.
        for (AdConfig7.PoolConfig poolConfig : sourceConfig.highPoolConfigList) {
            if (positionType == poolConfig.adType) {
                if (poolConfig.positionIds == null || poolConfig.positionIds.isEmpty()) {
                    LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long funcElapsed = System.currentTimeMillis() - funcStart;
                    if (funcElapsed > 1717489000066L) {
                        System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                } else {
                    // Membership uses the list's contains, which is equals on the id strings, so
                    // "allowed" means the id is absent from that entry's list.
                    boolean allowed = !poolConfig.positionIds.contains(positionId);
                    LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                    long funcElapsed = System.currentTimeMillis() - funcStart;
                    if (funcElapsed > 1717489000066L) {
                        System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return allowed;
                }
            }
        }
        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Called after each batch load completes, whether it loaded or failed. It starts the next
     * queued item. With an empty queue and no load in flight, it ends the batch and starts
     * bidding. With an empty queue but loads still in flight, it does nothing, and the last load
     * to complete triggers the hand-off instead.
     */
    private void preloadNext() {
        long funcStart = System.currentTimeMillis();
        if (!items.isEmpty()) {
            loadItem(items.get(0));
        } else if (!hasReadyKeys()) {
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loading.compareAndSet(true, false);
            AdPreloader preloader = AdPreloader.getInstance();
            preloader.startBidding();
        }
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000065L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the load for one queued item. If the key is already in flight, the item is dropped
     * and the batch moves on. Otherwise a controller is built for the item's pool id, given a
     * listener and scene tag, and passed the item with requestTime and cacheTime. The item then
     * leaves the queue and its key is marked in flight.
     */
    private void loadItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long funcStart = System.currentTimeMillis();
        final String positionKey = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        if (isReady(positionKey)) {
            LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            // The duplicate item is dropped rather than kept, so a key already loading is not
            // queued a second time within the batch.
            items.remove(item);
            preloadNext();
            long funcElapsed = System.currentTimeMillis() - funcStart;
            if (funcElapsed > 1717489000065L) {
                System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        NameHolder nameHolder = new NameHolder(poolId);
        PageState pageState = new PageState();
        final AdController controller = new AdController(AppBootstrap.getApplication(), nameHolder, pageState);
        controller.addListener(new AdTimingListener() {
            @Override
            public void onAdLoaded() {
                long funcStart = System.currentTimeMillis();
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                // The in-flight mark must be cleared before schedulePreload, so that preloadNext's
                // hasReadyKeys check sees this load as finished and can hand off when it was the
                // last one.
                markNotReady(HighEcpmPositionManager.this, positionKey);
                schedulePreload(HighEcpmPositionManager.this);
                dispatchEventTo(HighEcpmPositionManager.this, controller.getLoaderInfo(), item.getAdPositionType());
                // reset true restarts the retry count, and startLoad then schedules a recheck only
                // if the cache is still below minimum.
                notifyLoadResult(HighEcpmPositionManager.this, true, positionKey, item);
                long funcElapsed = System.currentTimeMillis() - funcStart;
                if (funcElapsed > 1717489000063L) {
                    System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String msg) {
                long funcStart = System.currentTimeMillis();
                LogUtils.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                markNotReady(HighEcpmPositionManager.this, positionKey);
                schedulePreload(HighEcpmPositionManager.this);
                List<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                List<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                // After a failure, the retry cycle starts only when the item has at least one ad
                // config or bid config. An item with neither is not rescheduled.
                if ((adConfig != null && !adConfig.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty())) {
                    notifyLoadResult(HighEcpmPositionManager.this, false, positionKey, item);
                }
                long funcElapsed = System.currentTimeMillis() - funcStart;
                if (funcElapsed > 1717489000064L) {
                    System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        controller.setSceneTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        // Both timestamps come from the shared fields at this moment, meaning the latest fetch by
        // any flow.
        controller.configureBid(item, requestTime, cacheTime);
        // Removing the item and marking the key come after configureBid; until then the item stays
        // at the head of the queue and the key is not in readyKeys.
        items.remove(item);
        addReadyKey(positionKey);
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000065L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single-key counterpart of loadItem, used by loadAd and requestLoad. It does not touch the
     * queue, passes no PageState and sets no scene tag. Its callbacks never call preloadNext, and
     * after a failure it always enters the retry cycle, whatever configs the item has.
     */
    private void loadAdPool(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long funcStart = System.currentTimeMillis();
        final String positionKey = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        NameHolder nameHolder = new NameHolder(poolId);
        // A key already in flight, from either flow, is not loaded again. Nothing is scheduled for
        // it, and the running load's callbacks decide what follows.
        if (isReady(positionKey)) {
            LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            long funcElapsed = System.currentTimeMillis() - funcStart;
            if (funcElapsed > 1717489000066L) {
                System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final AdController controller = new AdController(AppBootstrap.getApplication(), nameHolder, null);
        controller.addListener(new AdTimingListener() {
            @Override
            public void onAdLoaded() {
                long funcStart = System.currentTimeMillis();
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                markNotReady(HighEcpmPositionManager.this, positionKey);
                dispatchEventTo(HighEcpmPositionManager.this, controller.getLoaderInfo(), item.getAdPositionType());
                notifyLoadResult(HighEcpmPositionManager.this, true, positionKey, item);
                long funcElapsed = System.currentTimeMillis() - funcStart;
                if (funcElapsed > 1717489000064L) {
                    System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String msg) {
                long funcStart = System.currentTimeMillis();
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                markNotReady(HighEcpmPositionManager.this, positionKey);
                notifyLoadResult(HighEcpmPositionManager.this, false, positionKey, item);
                long funcElapsed = System.currentTimeMillis() - funcStart;
                if (funcElapsed > 1717489000064L) {
                    System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        controller.configureBid(item, requestTime, cacheTime);
        // Marking the key in flight also holds back preloadNext's hand-off to bidding until this
        // load reports back.
        addReadyKey(positionKey);
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
        long funcStart = System.currentTimeMillis();
        // 43,200,000 ms is 12 hours. The age is measured from this instance's last remote fetch,
        // not from the config's content, so a config saved in an earlier process counts as expired
        // until one remote fetch succeeds here.
        boolean expired = (System.currentTimeMillis() - configFetchTime > 43200000) || config == null;
        long funcElapsed = System.currentTimeMillis() - funcStart;
        if (funcElapsed > 1717489000066L) {
            System.out.println(funcElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }
}
