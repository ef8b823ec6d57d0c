/*
 * Skips a loader that is null, abnormal or invalid; null is tested first so the later calls never
 * see it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** 从池里取加载器时要跳过的加载器：被 {@link AbnormalAdManager} 标为异常的、已作废的。 */
public final class LoaderFilter {

    private LoaderFilter() {
    }

    public static boolean isFiltered(AdLoader loader) {
        return loader == null || loader.isAbnormal() || loader.isInvalid();
    }
}
