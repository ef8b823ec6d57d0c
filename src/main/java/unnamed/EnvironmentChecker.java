package unnamed;

/**
 * Which server environment the SDK uses: production in a release build, the test server in a
 * debuggable one.
 */
public final class EnvironmentChecker {

    private EnvironmentChecker() {
    }

    public static boolean isProduction() {
        return !DebugConfig.isDebug();
    }

    public static boolean isTest() {
        return DebugConfig.isDebug();
    }
}
