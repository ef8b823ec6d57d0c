package unnamed;

import java.util.Set;

/**
 * Common face of the loader pools (AdLoaderCache, AdLoaderManager3, AdLoaderManager4): the loaders kept under a key.
 * Every pool extends AdLoaderPool, whose getGroupSet answers it.
 */
public interface AdLoaderBase {
    Set<PrioritizedAdLoader> getGroupSet(String key);

    /** 一个分组的加载器，cleanExpired 时先清掉过期的 */
    Set<PrioritizedAdLoader> getGroup(String key, boolean cleanExpired);

    /** 广告位 id 在池里的分组 key */
    String buildKey(String id);

    default Set<PrioritizedAdLoader> collectLoaders(String key) {
        return getGroupSet(key);
    }

    default Set<PrioritizedAdLoader> getLoadersFor(String key) {
        return getGroupSet(key);
    }
}
