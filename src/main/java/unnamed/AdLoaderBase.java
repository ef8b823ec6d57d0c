package unnamed;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * Common face of the loader pools (AdLoaderCache, AdLoaderManager3, AdLoaderManager4): the loaders kept under a key.
 * Every pool extends AdLoaderPool, whose getGroupSet answers it.
 */
public interface AdLoaderBase {
    Set<PrioritizedAdLoader> getGroupSet(String key);

    /** 一个分组的加载器，cleanExpired 时先清掉过期的 */
    Set<PrioritizedAdLoader> getGroup(String key, boolean cleanExpired);

    /** 池里的全部分组 */
    Collection<? extends SortedSet<PrioritizedAdLoader>> getAllGroups();

    /** 广告位 id 在池里的分组 key */
    String buildKey(String id);

    /** 按别名取分组（各个池加上自己的前缀） */
    default Set<PrioritizedAdLoader> getEntries(String key) {
        return getGroupSet(key);
    }

    default Set<PrioritizedAdLoader> collectLoaders(String key) {
        return getGroupSet(key);
    }

    default Set<PrioritizedAdLoader> getLoadersFor(String key) {
        return getGroupSet(key);
    }
}
