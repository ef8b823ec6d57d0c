/*
 * Caches ad loaders by key by passing each provider call to a pool method inherited from
 * AdLoaderPool. Each call is wrapped in a wall-clock timer that prints to standard output only
 * when the elapsed time exceeds a fixed threshold. Lookups build a LoadRequest through
 * LoaderRequestBuilder and pass it to pickLoaders or takeLoader, while writes end in addLoader.
 * filterLoaders is the one method with its own logic. It checks the scheduler's loader group for
 * an ad id against the configured floor price, hands loaders that qualify to the shared
 * scheduler's cache, then passes the remaining set and the removed entries to mergeGroup.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class LoaderCacheImpl extends AdLoaderPool implements LoaderProvider {
    public LoaderCacheImpl() {
        // Appends to the inherited logTag instead of replacing it, so log lines keep the base
        // prefix.
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void filterLoaders(String adId, AdLoaderBase scheduler) {
        long startTime = System.currentTimeMillis();
        // The group comes from the scheduler passed in, not from this cache. A null and an empty
        // group are treated the same and only produce an info log.
        Set<PrioritizedAdLoader> loaders = scheduler.getLoadersFor(adId);
        if ((loaders != null) && (!loaders.isEmpty())) {
            // Removals are collected and applied after the loop, because removing from the set
            // while iterating over it can break the iteration for many set types.
            Set<PrioritizedAdLoader> loadersToRemove = new HashSet<>();
            if (AdConfigManager.isAdEnabled()) {
                // When no floor price is configured, nothing is filtered. Only a debug line is
                // written, and mergeGroup still runs with an empty removal set.
                Double floorPrice = AdConfigManager.getFloorPrice();
                if (floorPrice != null) {
                    double finalFloorPrice = floorPrice.doubleValue();
                    LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalFloorPrice);
                    for (PrioritizedAdLoader prioritizedAdLoader : loaders) {
                        AdLoader loader = prioritizedAdLoader.loader;
                        // Released loaders are dropped whatever their price or load state.
                        if (loader.isReleased()) {
                            loadersToRemove.add(prioritizedAdLoader);
                        } else {
                            String sdkName = loader.getLoaderId();
                            // A loader qualifies only if it is loaded and its price meets the
                            // floor. With a floor of 2.0, a loaded loader priced 2.5 is cached and
                            // removed from the group, while one priced 1.5 stays with no log.
                            if ((loader.isLoaded()) && (loader.getPrice() >= finalFloorPrice)) {
                                LogUtils.logDebug(logTag, loader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalFloorPrice);
                                // String.valueOf turns a null loader id into the key "null"
                                // instead of passing null to cacheLoader.
                                AdLoaderPool.getScheduler().cacheLoader(String.valueOf(sdkName), prioritizedAdLoader.loader);
                                loadersToRemove.add(prioritizedAdLoader);
                            } else if (!loader.isLoaded()) {
                                LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                    // If removeAll reports no change, remove the entries one by one
                    if ((!loadersToRemove.isEmpty()) && (!loaders.removeAll(loadersToRemove))) {
                        for (PrioritizedAdLoader prioritizedAdLoader : loadersToRemove) {
                            loaders.remove(prioritizedAdLoader);
                        }
                    }
                    LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.size()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Runs on every path where the group was non-empty, including disabled ads or a
            // missing floor, where loadersToRemove is empty.
            mergeGroup(adId, loaders, loadersToRemove);
        } else {
            LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // Timing is measured around the whole filter, and the print fires only past this
        // threshold.
        if (elapsed > 1717489000099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cacheLoader(String key, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Goes through putLoader, which times itself, so this write is timed twice.
        putLoader(key, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] getLoaders(String key, @Nullable AdLoader adLoader, boolean remove) {
        long startTime = System.currentTimeMillis();
        // autoClose and debug are always true here, slot id and token are null, and the remove
        // flag is passed as the builder's enabled flag. pickLoaders returns every match as an
        // array.
        AdLoader[] defaultValue = pickLoaders(LoadRequest.LoaderRequestBuilder.create(key).withAutoClose(true).withSlotId(null)
                .withToken(null).withAdLoader(adLoader).withEnabled(remove).withDebug(true).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    @Override
    public AdLoader getLoader(String key) {
        long startTime = System.currentTimeMillis();
        // Calls the four-argument overload with no loader and both flags false, so the lookup ends
        // in takeLoader.
        AdLoader defaultValue = getLoader(key, null, false, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    @Override
    public AdLoader getLoader(String key, boolean checkPrice) {
        long startTime = System.currentTimeMillis();
        // Same request as the four-argument overload but with no loader and enabled fixed to
        // false. checkPrice is passed as the debug flag.
        AdLoader defaultValue = takeLoader(LoadRequest.LoaderRequestBuilder.create(key).withAutoClose(true).withAdLoader(null)
                .withEnabled(false).withDebug(checkPrice).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    @Override
    public boolean exists(String key) {
        long startTime = System.currentTimeMillis();
        // The existence check depends on hasUsableLoader, so a key that holds only unusable
        // loaders may report false.
        boolean defaultValue = hasUsableLoader(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    @Override
    public Set<PrioritizedAdLoader> getLoadersFor(String key) {
        long startTime = System.currentTimeMillis();
        // Returns the pool's group for the key through getGroupSet. filterLoaders calls this
        // through the LoaderProvider interface on its scheduler argument.
        Set<PrioritizedAdLoader> defaultValue = getGroupSet(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    @Override
    public Set<PrioritizedAdLoader> getLoaderSet(String key, boolean isDebugMode) {
        long startTime = System.currentTimeMillis();
        // Unlike getLoadersFor, this passes the debug-mode flag to getGroup.
        Set<PrioritizedAdLoader> defaultValue = getGroup(key, isDebugMode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    @Override
    public Collection<? extends SortedSet<PrioritizedAdLoader>> getAllLoaderSets() {
        long startTime = System.currentTimeMillis();
        // Returns every group as a sorted set, in the form the pool's getAllGroups exposes.
        Collection<? extends SortedSet<PrioritizedAdLoader>> defaultValue = getAllGroups();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    @Override
    public void removeLoaders(String key) {
        long startTime = System.currentTimeMillis();
        // Drops the whole group for the key through clearGroup.
        clearGroup(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String key, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        addLoader(key, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cleanExpired(ConcurrentSkipListSet<PrioritizedAdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        // Adds only timing around the pool's own expiry sweep.
        super.cleanExpired(loaders);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void storeLoader(String key, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Writes through addLoader directly, like putLoader, but without the extra timed layer
        // that cacheLoader adds.
        addLoader(key, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoader(String key, @Nullable AdLoader adLoader, boolean remove, boolean checkPrice) {
        long startTime = System.currentTimeMillis();
        // The general lookup: remove maps to the enabled flag and checkPrice to the debug flag,
        // with autoClose always on.
        AdLoader defaultValue = takeLoader(LoadRequest.LoaderRequestBuilder.create(key).withAutoClose(true).withAdLoader(adLoader)
                .withEnabled(remove).withDebug(checkPrice).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    @Override
    public AdLoader getLoader(String key, String subKey, int index) {
        long startTime = System.currentTimeMillis();
        // Index-based lookup within a sub-key, handled entirely by popLoader.
        AdLoader defaultValue = popLoader(key, subKey, index);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    public LoaderCacheImpl(String tag) {
        // Passes the tag to the base constructor, so the no-argument constructor's logTag suffix
        // is not added here.
        super(tag);
    }

    public LoaderCacheImpl(String tag, boolean enabled) {
        super(tag);
        // Stores the enabled argument in the inherited paused field after the base constructor has
        // run.
        this.paused = enabled;
    }
}
