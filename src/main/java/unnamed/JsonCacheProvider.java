/*
 * Answers get by asking a ReflectiveSerializer cache, built with argument 8, for the key. It
 * passes a ReflectiveJsonExtractor as the loader the cache uses when it must load a value. Each
 * lookup is timed.
 */
package unnamed;

import org.json.JSONObject;

/**
 * JSON缓存提供者类
 * 作为CacheProvider的一个具体实现，用于缓存JSONObject数据
 */
public class JsonCacheProvider implements CacheProvider {

    /**
     * JSON缓存实例，使用ReflectiveSerializer实现，构造参数为8
     */
    private final Cache<JSONObject> jsonCache = new ReflectiveSerializer(8);

    /**
     * JSON加载器实例，交给缓存用于加载JSON对象
     */
    private final CacheLoader<JSONObject> jsonLoader = new ReflectiveJsonExtractor();

    /**
     * 根据给定的键获取JSON对象
     *
     * @param key 指定JSON对象的键，可以是任意类型
     * @return 返回缓存得到的对象
     */
    @Override
    public Object get(Object key) {
        // Only the getOrLoad call is timed, using wall-clock milliseconds.
        long startTime = System.currentTimeMillis();
        // 使用jsonCache和jsonLoader获取对应键的JSON对象
        Object object = jsonCache.getOrLoad(key, jsonLoader);
        long endTime = System.currentTimeMillis();
        // The message is printed only when the elapsed time exceeds this fixed constant. The
        // object is returned in both cases.
        if (endTime - startTime > 1717489000170L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

}
