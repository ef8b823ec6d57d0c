/*
 * Contract for a keyed store of loaded AdLoaders that is itself an AdLoaderBase. Loaders enter
 * through putLoader, storeLoader, addLoader and cacheLoader and leave through the getLoader and
 * getLoaders variants, some of which can remove them or check price. Each key's
 * PrioritizedAdLoader set can also be read or cleared as a whole.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 按广告位记下的加载器池（{@link AdLoaderPool#getRecorder()}，实现是 {@link LoaderCacheImpl}）：
 * 已加载好、还没展示的加载器按 key 存放，之后按价格取出。
 */
public interface LoaderProvider extends AdLoaderBase {

    /** 把达到底价的加载器转进 scheduler 池 */
    void filterLoaders(String adId, AdLoaderBase scheduler);

    void cacheLoader(String key, AdLoader adLoader);

    /** 取价格最高的两个加载器 */
    AdLoader[] getLoaders(String key, @Nullable AdLoader adLoader, boolean remove);

    AdLoader getLoader(String key);

    AdLoader getLoader(String key, boolean checkPrice);

    AdLoader getLoader(String key, @Nullable AdLoader adLoader, boolean remove, boolean checkPrice);

    AdLoader getLoader(String key, String subKey, int index);

    boolean exists(String key);

    Set<PrioritizedAdLoader> getLoaderSet(String key, boolean isDebugMode);

    Collection<? extends SortedSet<PrioritizedAdLoader>> getAllLoaderSets();

    void removeLoaders(String key);

    void putLoader(String key, AdLoader adLoader);

    void storeLoader(String key, AdLoader adLoader);

    void addLoader(String key, AdLoader adLoader);

    /**
     * Takes a ConcurrentSkipListSet, whose thread-safe iteration lets expired entries be removed
     * while other threads read the set.
     */
    void cleanExpired(ConcurrentSkipListSet<PrioritizedAdLoader> loaders);
}
