package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Checks a loader for the controller that holds it (AdController.checkLoader).
 */
public interface LoaderChecker {
    boolean check(AdLoader loader);
}
