package unnamed;

/** Finds the value for a key (an object graph), asking the loader for what it does not hold yet. */
public interface Cache<T> {
    T getOrLoad(Object key, CacheLoader<T> loader);
}
