package unnamed;

import com.blankj.utilcode.util.AppUtils;

/**
 * Debug switches of the app: on in a debuggable build (logs, test server, debug checks), off in a release.
 */
public final class DebugConfig {

    private DebugConfig() {
    }

    /** Whether the app is a debuggable build. */
    public static boolean isDebug() {
        return CommonHelper.getApplication() != null && AppUtils.isAppDebug();
    }

    /** Whether the debug features (logs, test server) are on. */
    public static boolean isEnabled() {
        return isDebug();
    }

    public static boolean isDebugEnabled() {
        return isEnabled();
    }

    public static boolean getDebugFlag() {
        return isEnabled();
    }

    public static boolean isDebugMode() {
        return isEnabled();
    }
}
