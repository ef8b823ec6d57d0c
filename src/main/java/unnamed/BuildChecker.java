package unnamed;

/**
 * Whether this is a release build.
 */
public final class BuildChecker {

    private BuildChecker() {
    }

    public static boolean isRelease() {
        return !DebugConfig.isDebug();
    }
}
