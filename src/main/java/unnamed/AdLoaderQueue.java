/*
 * Collects the loaders created for one position code, dropping nulls, and later points each
 * collected loader at a chain through bindChain.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次请求为某个广告位（code）建出的加载器；链建好后用 bindChain 把它们都挂到这条链上。
 */
public class AdLoaderQueue {

    public final String code;
    private final List<AdLoader> loaders = new ArrayList<>();

    public AdLoaderQueue(String code) {
        this.code = code;
    }

    public void add(AdLoader loader) {
        if (loader != null) {
            loaders.add(loader);
        }
    }

    public void bindChain(AdLoaderChain chain, String code) {
        // A null chain is ignored, so each loader keeps whatever chain it had before.
        if (chain == null) {
            return;
        }
        for (AdLoader loader : loaders) {
            loader.setChain(chain);
        }
    }
}
