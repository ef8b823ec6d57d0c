/*
 * Answers get by asking a CachedPathResolver cache, built with argument 5, for the key. It passes
 * an ObjectFinder as the loader the cache uses when it must load a value. Each lookup is timed.
 */
package unnamed;

/**
 * 对象缓存提供者类
 * 作为CacheProvider的一个具体实现，缓存通用Object类型数据
 */
public class ObjectCacheProvider implements CacheProvider {

    /**
     * 对象缓存实例，使用CachedPathResolver实现，构造参数为5
     */
    private final Cache<Object> objectCache = new CachedPathResolver(5);

    /**
     * 对象加载器实例，交给缓存用于加载对象
     */
    private final CacheLoader<Object> objectLoader = new ObjectFinder();

    /**
     * 根据给定的键获取对象
     *
     * @param key 指定对象的键，可以是任意类型
     * @return 返回缓存得到的对象
     */
    @Override
    public Object get(Object key) {
        // Only the getOrLoad call is timed, using wall-clock milliseconds.
        long startTime = System.currentTimeMillis();
        // 使用objectCache和objectLoader获取对应键的对象
        Object object = objectCache.getOrLoad(key, objectLoader);
        long endTime = System.currentTimeMillis();
        // Output is printed only when the elapsed time exceeds this fixed constant. The object is
        // returned in both cases.
        if (endTime - startTime > 1717489000173L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

}
