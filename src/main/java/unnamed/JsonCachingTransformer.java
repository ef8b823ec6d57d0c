/*
 * Answers each get by passing the item and a JSON-building loader to a JSONObject cache, which
 * returns its entry or loads one.
 */
package unnamed;

import org.json.JSONObject;

public class JsonCachingTransformer implements CacheProvider {
    /**
     * The cache is built with the argument 10; both fields are created once per instance and
     * shared by every get call.
     */
    private final Cache<JSONObject> cache = new ReflectiveSerializer(10);
    private final CacheLoader<JSONObject> loader = new JsonReflectionSerializer();

    public JsonCachingTransformer() {
    }

    @Override
    public Object get(Object item) {
        long startTime = System.currentTimeMillis();
        Object result = cache.getOrLoad(item, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000171L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
