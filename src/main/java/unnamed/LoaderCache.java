/*
 * Wraps the AdLoaderPool group store as a cache of ad loaders keyed by slot. Most slot-based
 * methods build a group key by putting one decoded prefix before the slot id, then pass it to a
 * pool method such as takeLoader, pickLoaders, addLoader, removeLoader or clearGroup. Loaders
 * enter through registerLoader, which flags them as cached first, and leave through the take,
 * pick, pop, discard and clear paths. Each method times its own body and prints the elapsed
 * milliseconds only when they pass a fixed threshold. Within this file, only describeGroup reads
 * the pool's loaderGroups map directly.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class LoaderCache extends AdLoaderPool implements AdLoaderManager3 {
    /**
     * The no-argument constructor appends a decoded suffix to the inherited logTag, so its log
     * lines carry a tag that differs from the one the String constructor sets.
     */
    public LoaderCache() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reports through hasLoaderFor on the prefixed group key, passing the enabled flag through
     * unchanged.
     */
    @Override
    public boolean enablePlacement(String slotId, boolean enabled) {
        long startTime = System.currentTimeMillis();
        boolean result = hasLoaderFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, enabled);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes one loader with auto-close turned off, unlike getOrCreateLoader and removeLoader,
     * which request auto-close.
     */
    @Override
    public AdLoader getLoader(String slotId) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = takeLoader(LoadRequest.LoaderRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId).withAutoClose(false).build());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * The container is asked for loaders using the raw slot id, while the group being replaced is
     * looked up under the prefixed key, so the two ids differ.
     */
    public void replaceLoaders(String slotId, AdLoaderBase container) {
        long startTime = System.currentTimeMillis();
        replaceGroup(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, container.collectLoaders(slotId));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to registerLoader with the raw slot id, so the loader is marked cached and the
     * prefix is added there, not here.
     */
    @Override
    public void cacheLoader(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        registerLoader(slotId, loader);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a request that clears the slot id and token, turns on auto-close and debug, and
     * carries the caller's local loader and auto-create flag. pickLoaders returns the array
     * without any further change here.
     */
    @Override
    public AdLoader[] getLoaders(String slotId, @Nullable AdLoader localLoader, boolean isAutoCreate) {
        long startTime = System.currentTimeMillis();
        AdLoader[] loaders = pickLoaders(LoadRequest.LoaderRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId).withAutoClose(true).withSlotId(null).withToken(null).withAdLoader(localLoader).withEnabled(isAutoCreate).withDebug(true).build());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Builds a readable dump of one group. When the group key is absent, the result is only the
     * decoded header passed to the StringBuilder.
     */
    @Override
    public String describeGroup(String slotId) {
        long startTime = System.currentTimeMillis();
        String gid = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the pool's map directly instead of going through getGroupSet, so this gets the
        // live concurrent set and not a copy made by a helper.
        ConcurrentSkipListSet<PrioritizedAdLoader> set = loaderGroups.get(gid);
        if (set != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(gid);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A ConcurrentSkipListSet iterates in its sort order and is weakly consistent, so
            // loaders added or removed during the loop may or may not appear. Each description is
            // followed by a decoded separator.
            for (PrioritizedAdLoader loader : set) {
                builder.append(loader.loader.getDescription());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = builder.toString();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns whatever getGroupSet yields for the prefixed key, with no enabled filter, unlike
     * getGroupLoaders.
     */
    public Set<PrioritizedAdLoader> getLoaderSet(String slotId) {
        long startTime = System.currentTimeMillis();
        Set<PrioritizedAdLoader> result = getGroupSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Set<PrioritizedAdLoader> getGroupLoaders(String slotId, boolean isEnabled) {
        long startTime = System.currentTimeMillis();
        Set<PrioritizedAdLoader> result = getGroup(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, isEnabled);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Counts via countLoaders on the prefixed key, with isEnabled passed through as the filter
     * flag.
     */
    @Override
    public int getLoaderCount(String slotId, boolean isEnabled) {
        long startTime = System.currentTimeMillis();
        int size = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, isEnabled);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Uses no key, so it covers every group held by the pool, not just those for one slot.
     */
    public Collection<? extends SortedSet<PrioritizedAdLoader>> getAllLoaderSets() {
        long startTime = System.currentTimeMillis();
        Collection<? extends SortedSet<PrioritizedAdLoader>> result = getAllGroups();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns false on every call, and reads no pool state.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Asks takeLoader with auto-close on, handing over the caller's loader and the enabled flag.
     * Whether a new loader is created depends on the pool's handling of those flags.
     */
    @Override
    public AdLoader getOrCreateLoader(String slotId, @Nullable AdLoader adLoader, boolean isEnabled) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = takeLoader(LoadRequest.LoaderRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId).withAutoClose(true).withAdLoader(adLoader).withEnabled(isEnabled).build());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Removes one given loader from the prefixed group. Compare removeLoader(String), which takes
     * a loader out through the take path instead.
     */
    public void discardLoader(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, loader);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through getOrCreateLoader with no supplied loader and enabled false, so removal here is
     * a takeLoader call with auto-close on. The prefix is added inside getOrCreateLoader, so it is
     * not added again here.
     */
    @Override
    public AdLoader removeLoader(String slotId) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getOrCreateLoader(slotId, null, false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Passes both prefix arguments unchanged to popLoader, along with the prefixed group key.
     */
    public AdLoader lookupLoader(String slotId, String switcherPrefix, int loaderPrefix) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = popLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, switcherPrefix, loaderPrefix);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Clears only the group under the prefixed key. Other slots' groups stay as they are.
     */
    @Override
    public void clearLoaders(String slotId) {
        long startTime = System.currentTimeMillis();
        clearGroup(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for adding a loader. cacheLoader routes here too.
     */
    @Override
    public void registerLoader(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Marks the loader as cached before it becomes visible in the group, so any reader that
        // finds it there sees the flag already set.
        loader.markCached();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, loader);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the pool's empty-group callback by logging and then refreshing the BottomAdPoolCache
     * singleton.
     */
    @Override
    public void onEmptyGroup(int prefix) {
        long startTime = System.currentTimeMillis();
        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolCache.getInstance().refresh();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the tag to the pool unchanged. Unlike the no-argument constructor, it does not append
     * the decoded suffix to logTag.
     */
    public LoaderCache(String tag) {
        super(tag);
    }
}
