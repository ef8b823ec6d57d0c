package unnamed;

import java.util.Set;

/**
 * Common face of the loader pools (AdLoaderCache, AdLoaderManager3, AdLoaderManager4): the loaders kept under a key.
 * Every pool extends AdLoaderPool, whose getGroupSet answers it.
 */
public interface AdLoaderBase {
    Set<PrioritizedAdLoader> getGroupSet(String key);

    default Set<PrioritizedAdLoader> collectLoaders(String key) {
        return getGroupSet(key);
    }

    default Set<PrioritizedAdLoader> getLoadersFor(String key) {
        return getGroupSet(key);
    }
}
