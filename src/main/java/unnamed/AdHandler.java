/*
 * Single-method hook that takes an item and its finished loader so they can be placed in a pool.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** 把加载好的加载器放进它所属的池（见 {@link AdHandlerFactory}）。 */
public interface AdHandler {
    void load(MediaItem item, AdLoader adLoader);
}
