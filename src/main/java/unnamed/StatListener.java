package unnamed;

/**
 * Told when the own (meteor) ad SDK is ready (AdLoaderRegistry.init, through StatTimers.initStats).
 */
public interface StatListener {
    void onSuccess();
}
