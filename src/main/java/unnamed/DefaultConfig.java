/*
 * Exposes a keyed pool of ad loaders through the AdLoaderManager4 interface, mostly by forwarding
 * each call to an inherited AdLoaderPool operation. The key argument of each keyed method is first
 * prefixed with a decoded string, so callers pass bare keys while the pool stores prefixed ones.
 * Retrieval methods build a LoadRequest with fixed or caller-given flags and hand it to takeLoader
 * or pickLoaders. The remaining methods map to add, replace, count, clear and pop operations, and
 * describeGroup reads the loaderGroups map directly. Each public method measures its own
 * wall-clock duration and prints it when it exceeds a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Final, so the timing and key-prefixing wrappers cannot be overridden; pool storage and the
 * helper operations come from AdLoaderPool.
 */
public final class DefaultConfig extends AdLoaderPool implements AdLoaderManager4 {
    /**
     * Appends a decoded suffix to the inherited logTag, which onEmptyGroup later logs under; the
     * name-taking constructor at the end leaves logTag as the superclass sets it.
     */
    public DefaultConfig() {
        this.logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public AdLoader getLoader(final String slotId) {
        // Takes one loader for the prefixed slot with a request whose autoClose and enabled flags
        // are both false and which has no preset loader; getOrCreateLoader and createLoader use
        // the same takeLoader path with different flags.
        final long currentTimeMillis = System.currentTimeMillis();
        final AdLoader takeFirstTimeLoader = this.takeLoader(LoadRequest.LoaderRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId)
                .withAutoClose(false).withAdLoader(null).withEnabled(false).build());
        // Elapsed time comes from the wall clock, so a clock change during the call can make it
        // negative or inflated; the same measure, compare and print pattern wraps every method
        // below.
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Reports calls that took longer than the threshold
        if (elapsed > 1717489000104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return takeFirstTimeLoader;
    }

    @Override
    public AdLoader[] getLoaders(final String str, @Nullable final AdLoader adLoader, final boolean b) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Unlike getLoader, asks pickLoaders for an array of loaders, explicitly clearing slot id
        // and token, forcing debug on and passing the caller's loader and enabled flag through.
        final AdLoader[] loaders = this.pickLoaders(LoadRequest.LoaderRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + str)
                .withAutoClose(true).withSlotId(null).withToken(null)
                .withAdLoader(adLoader).withEnabled(b).withDebug(true).build());
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public void putLoader(final String str, final AdLoader adLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        // onAddedToPool runs before the loader is stored, so a null adLoader fails here with a
        // NullPointerException and addLoader is never reached.
        adLoader.onAddedToPool();
        this.addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoader);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void saveEntries(final String str, final AdLoaderBase adLoaderHandler) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The handler is queried with the bare key while the replaced group uses the prefixed key;
        // for str "a", handler.getEntries("a") supplies the group stored under the prefix plus
        // "a".
        this.replaceGroup(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoaderHandler.getEntries(str));
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void refreshLoader(final String str, final AdLoader adLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Delegates to this class's putLoader with the bare key, which applies the prefix and
        // calls onAddedToPool itself; prefixing here as well would store the loader under a doubly
        // prefixed key. The time measured here includes putLoader's own timing and print.
        this.putLoader(str, adLoader);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(final String str) {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean hasUsableLoader = this.hasUsableLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasUsableLoader;
    }

    @Override
    public String describeGroup(final String str) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The prefixed key is used both for the lookup and in the output text, so the description
        // shows the stored key rather than the caller's.
        final String string = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        final StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ConcurrentSkipListSet<PrioritizedAdLoader> set = this.loaderGroups.get(string);
        // A missing group leaves only the decoded opening text; an existing but empty group adds
        // the header with no ids.
        if (set != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(string);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Iterates the skip-list set in its sorted order, appending each loader's ad unit id
            // followed by a decoded separator, so the separator also follows the last id.
            for (final PrioritizedAdLoader prioritizedAdLoader : set) {
                sb.append(prioritizedAdLoader.loader.getAdUnitId());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        final String sb2 = sb.toString();
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }

    @Override
    public Set<PrioritizedAdLoader> getEntries(final String str) {
        final long currentTimeMillis = System.currentTimeMillis();
        // getEntries and getSortedEntries reach different pool helpers, getGroupSet and getGroup,
        // and only the latter takes the caller's boolean.
        final Set<PrioritizedAdLoader> groupSet = this.getGroupSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return groupSet;
    }

    @Override
    public Set<PrioritizedAdLoader> getSortedEntries(final String str, final boolean b) {
        final long currentTimeMillis = System.currentTimeMillis();
        final Set<PrioritizedAdLoader> group = this.getGroup(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, b);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public int getLoaderState(final String str, final boolean b) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Despite the method name, the returned int is the value countLoaders gives for the
        // prefixed key and flag.
        final int countLoaders = this.countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, b);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countLoaders;
    }

    @Override
    public Collection<? extends SortedSet<PrioritizedAdLoader>> getAllEntries() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Takes no key, so no prefix is applied; the raw Collection from getAllGroups is returned
        // as the declared generic type without a check.
        final Collection allGroups = this.getAllGroups();
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allGroups;
    }

    @Override
    public void removeLoader(final String str) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Clears the group under the prefixed key as a whole rather than a single loader;
        // cacheLoader is the method that passes one specific loader.
        this.clearGroup(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cacheLoader(final String str, final AdLoader adLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Calls the inherited two-argument removeLoader, not the one-argument override above,
        // passing the given loader along with the prefixed key.
        this.removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoader);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getOrCreateLoader(final String str, @Nullable final AdLoader adLoader, final boolean b, final boolean b2) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Same takeLoader path as getLoader, but autoClose is true and the loader, enabled and
        // debug values come from the caller instead of being fixed.
        final AdLoader takeFirstTimeLoader = this.takeLoader(LoadRequest.LoaderRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + str)
                .withAutoClose(true).withAdLoader(adLoader).withEnabled(b)
                .withDebug(b2).build());
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return takeFirstTimeLoader;
    }

    @Override
    public AdLoader createLoader(final String str, final String s, final int n) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Only the first argument gets the prefix; s and n go to popLoader unchanged.
        final AdLoader popLoader = this.popLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, s, n);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return popLoader;
    }

    @Override
    public void onEmptyGroup(final int num) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Zero or negative counts skip both the log and the prefetch; for num 3 the prefetch is
        // requested for position "3" with an empty second argument.
        if (num > 0) {
            LogUtils.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + num + StringDecoder.decode(new byte[]{}, new byte[]{}));
            HighEcpmPositionManager.getInstance().prefetch(String.valueOf(num), "");
        }
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createLoader(final String str, final boolean b) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Like getLoader but with autoClose true and debug taken from b; there is still no preset
        // loader and enabled stays false.
        final AdLoader takeFirstTimeLoader = this.takeLoader(LoadRequest.LoaderRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + str)
                .withAutoClose(true).withAdLoader(null).withEnabled(false)
                .withDebug(b).build());
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return takeFirstTimeLoader;
    }

    /**
     * Passes name to AdLoaderPool and skips the logTag suffix that the no-argument constructor
     * adds.
     */
    public DefaultConfig(final String name) {
        super(name);
    }
}
