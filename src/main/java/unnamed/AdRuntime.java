package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Process-wide holder of the head loader of the chain that last finished building its loaders. */
public final class AdRuntime {
    public static volatile AdLoader headLoader;

    private AdRuntime() {
    }
}
