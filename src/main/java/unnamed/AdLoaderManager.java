/*
 * Exposes the AdLoaderCache operations as thin wrappers over the inherited AdLoaderPool. Each
 * caller-supplied alias, placement or key becomes a pool group key by putting a decoded prefix in
 * front of it before the call is delegated. Retrieval calls build a LoadRequest whose flags
 * (auto-close, slot, token, current loader, enabled, debug) differ per entry point, then hand it
 * to pickLoaders or takeLoader. Each method times itself with System.currentTimeMillis and prints
 * the elapsed time only above a fixed threshold. The inherited loaderGroups map is read directly
 * by describeGroup and isLoaderReady, while the other methods reach the pool through base-class
 * calls.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderManager extends AdLoaderPool implements AdLoaderCache{
    public AdLoaderManager(){
        super();
        // Extends the inherited logTag with a decoded suffix; this runs after super(), so the
        // base-class value is the starting point.
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 根据请求条件取出加载器
     */
    @Override
    public AdLoader[] loadAds(String alias, @Nullable String slotId, @Nullable String token, @Nullable AdLoader curLoader, boolean isEnabled){
        long start = System.currentTimeMillis();
        // Batch request: auto-close is on, the caller's current loader and enabled flag are
        // carried over, and debug is forced on whatever the caller wants.
        LoadRequest loadRequest = LoadRequest.LoaderRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + alias)
                .withAutoClose(true).withSlotId(slotId).withToken(token)
                .withAdLoader(curLoader)
                .withEnabled(isEnabled).withDebug(true).build();
        // pickLoaders returns an array, unlike the takeLoader-based getters in this class, which
        // return a single loader.
        AdLoader[] adLoaders = pickLoaders(loadRequest);
        long time = System.currentTimeMillis() - start;
        // Same timing check in every method: the elapsed milliseconds are printed with a decoded
        // label only when they exceed this fixed threshold.
        if (time > 1717489000100L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaders;
    }

    @Override
    public AdLoader getLoader(String alias, @Nullable String slotId, @Nullable String token) {
        long start = System.currentTimeMillis();
        // Unlike the other takeLoader calls, auto-close is off and no current loader, enabled flag
        // or debug flag is set, so the builder's defaults apply to those.
        AdLoader adLoader = takeLoader(LoadRequest.LoaderRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + alias).withAutoClose(false)
                .withSlotId(slotId).withToken(token)
                .build());
        long time = System.currentTimeMillis() - start;
        if (time > 1717489000100L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public void putConfig(String adAlias, AdLoaderBase adLoaderHandler) {
        long start = System.currentTimeMillis();
        // Only the group key gets the prefix; getEntries receives the plain adAlias.
        replaceGroup(StringDecoder.decode(new byte[]{}, new byte[]{}) + adAlias, adLoaderHandler.getEntries(adAlias));
        long time = System.currentTimeMillis() - start;
        if (time > 1717489000100L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String key, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // The key is passed raw because registerLoader below adds the prefix; prefixing here as
        // well would store the loader under a doubly prefixed key.
        registerLoader(key, adLoader);
        long time = System.currentTimeMillis() - start;
        if (time > 1717489000100L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeLoader(String key) {
        long start = System.currentTimeMillis();
        // Clears the whole prefixed group through clearGroup, whereas cacheLoader passes one
        // specific loader along with its key.
        clearGroup(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long time = System.currentTimeMillis() - start;
        if (time > 1717489000100L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String describeGroup(String placement) {
        long start = System.currentTimeMillis();
        StringBuilder info = new StringBuilder();
        info.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String adAlias = StringDecoder.decode(new byte[]{}, new byte[]{}) + placement;
        // Reads loaderGroups directly; when no group exists for the prefixed key, the result is
        // just the header appended above.
        ConcurrentSkipListSet<PrioritizedAdLoader> group = loaderGroups.get(adAlias);
        if (group != null) {
            info.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adAlias)
                    .append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            // Iteration follows the skip-list set's sort order, so ad unit ids appear in that
            // order, each followed by a decoded separator.
            for (PrioritizedAdLoader entry : group) {
                info.append(entry.loader.getAdUnitId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = info.toString();
        long time = System.currentTimeMillis() - start;
        if (time > 1717489000100L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void cacheLoader(String key, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // Calls the inherited two-argument removeLoader, not this class's one-argument override,
        // passing the given loader with the prefixed key.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, adLoader);
        long time = System.currentTimeMillis() - start;
        if (time > 1717489000100L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<PrioritizedAdLoader> getLoaderSet(String placementId) {
        long start = System.currentTimeMillis();
        // Same prefixing as getLoaders, but without the isCached flag that getLoaders passes on to
        // getGroup.
        Set<PrioritizedAdLoader> result = getGroupSet( StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
        long time = System.currentTimeMillis() - start;
        if (time > 1717489000100L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader loadOrGetLoader(String placementId, @Nullable String slotId, @Nullable String token, @Nullable AdLoader curLoader, boolean isEnabled, boolean isDebug) {
        long start = System.currentTimeMillis();
        // Same request as loadAds except that the caller chooses the debug flag and a single
        // loader comes back through takeLoader.
        AdLoader adLoader = takeLoader(LoadRequest.LoaderRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId).withAutoClose(true)
                .withSlotId(slotId).withToken(token).withAdLoader(curLoader)
                .withEnabled(isEnabled).withDebug(isDebug).build());
        long time = System.currentTimeMillis() - start;
        if (time > 1717489000100L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public Set<PrioritizedAdLoader> getLoaders(String placementId, boolean isCached) {
        long start = System.currentTimeMillis();
        // isCached is forwarded to getGroup unchanged.
        Set<PrioritizedAdLoader> result = getGroup(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, isCached);
        long time = System.currentTimeMillis() - start;
        if (time > 1717489000100L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Collection<? extends SortedSet<PrioritizedAdLoader>> getAllLoaderSets() {
        long start = System.currentTimeMillis();
        // There is no key here, so no prefix is added; the collection from getAllGroups is
        // returned as is.
        Collection<? extends SortedSet<PrioritizedAdLoader>> result = getAllGroups();
        long time = System.currentTimeMillis() - start;
        if (time > 1717489000100L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean hasLoader(String alias, @Nullable String slotId, @Nullable String token) {
        long start = System.currentTimeMillis();
        // Only the alias is prefixed; slotId and token go to hasLoader2 unchanged and may be null.
        boolean result = hasLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + alias, slotId, token);
        long time = System.currentTimeMillis() - start;
        if (time > 1717489000100L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader createLoader(String alias, @Nullable String slotId, @Nullable String token, boolean isDebug) {
        long start = System.currentTimeMillis();
        // Like loadOrGetLoader, but without a current loader or enabled flag, so the builder's
        // defaults apply to those.
        AdLoader adLoader = takeLoader(LoadRequest.LoaderRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + alias).withAutoClose(true)
                .withSlotId(slotId).withToken(token)
                .withDebug(isDebug).build());
        long time = System.currentTimeMillis() - start;
        if (time > 1717489000100L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public boolean isLoaderReady(String placementAlias, String adAlias) {
        long start = System.currentTimeMillis();
        // A null adAlias returns false before any key is built; the timing check is repeated on
        // each return path.
        if(adAlias == null){
            long time = System.currentTimeMillis() - start;
            if (time > 1717489000100L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String curAlias = StringDecoder.decode(new byte[]{}, new byte[]{}) + adAlias;
        // containsKey and get are separate map reads; the null check below guards cleanExpired
        // against a group that comes back null.
        if (loaderGroups.containsKey(curAlias)) {
            ConcurrentSkipListSet<PrioritizedAdLoader> loaders = loaderGroups.get(curAlias);
            Set<PrioritizedAdLoader> list2;
            // cleanExpired runs only on a group that is present and non-empty.
            if(loaders != null && !loaders.isEmpty()){
                cleanExpired(loaders);
            }
            list2 = loaders;
            if (DebugConfig.isDebug()) {
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + curAlias
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.toString());
            }
            // With force-load on, loaders that isExpired flags are copied out into a fresh HashSet
            // first, so they cannot count as ready. Example: if only loader A has a controller
            // alias equal to placementAlias and A is still in the group but expired, the result is
            // true without force-load and false with it.
            if (AdConfigManager.getInstance().shouldForceLoad()) {
                // 只保留未过期的加载器
                Set<PrioritizedAdLoader> list = new HashSet<>();
                for (PrioritizedAdLoader entry : loaders) {
                    if (isExpired(entry.loader)) {
                        continue;
                    }
                    list.add(entry);
                }
                list2 = list;
            }
            // Ready means some loader has a non-null controller whose alias equals placementAlias;
            // the first match returns true, and no match falls through to false.
            for (PrioritizedAdLoader entry : list2) {
                AdController task = entry.loader.getController();
                if (task != null && task.getAlias().equals(placementAlias)) {
                    long time = System.currentTimeMillis() - start;
                    if (time > 1717489000100L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1717489000100L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 根据slotId和index取出广告对象
     *
     * @return AdLoader
     */
    @Override
    public AdLoader getLoaderByIndex(String alias, String slotId, int index) {
        long start = System.currentTimeMillis();
        // popLoader receives the prefixed alias, while slotId and index are passed unchanged.
        AdLoader adLoader = popLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + alias, slotId, index);
        long time = System.currentTimeMillis() - start;
        if (time > 1717489000100L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 加载器加入缓存
     *
     * @param adLoader 加载器对象
     */
    @Override
    public void registerLoader(String alias, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // onCached is called on the loader before it is added to the pool.
        adLoader.onCached();
        // This is where the prefix is added for loaders registered through putLoader as well.
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + alias, adLoader);
        long time = System.currentTimeMillis() - start;
        if (time > 1717489000100L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
