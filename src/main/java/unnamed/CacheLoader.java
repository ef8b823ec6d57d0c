package unnamed;

/** Builds a value from one object of a class, for a {@link Cache}; some classes it does not look into. */
public interface CacheLoader<T> {

    T extractJson(Object target, Class clazz) throws Exception;

    boolean isExcludedClass(Class clazz);
}
