package unnamed;

/**
 * Result of caching a file (CacheManager2.preloadUrl): whether it is cached, a code (percent done, or
 * an error code), a message and the local path.
 */
public interface ResultCallback2<T> {
    void onResult(boolean success, T code, String message, String path);
}
