package unnamed;

/**
 * Gives the cached value for a key (building and caching it when missing).
 */
public interface CacheProvider {

    Object get(Object key);
}
