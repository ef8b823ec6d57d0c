/*
 * Collects extra parameters keyed by name, stores every value as a string, and can write them as
 * one nested object into a JSON payload. putString, putInt and putBoolean store the value, log it,
 * then call reportChange. reportChange logs a warning when NativeAdManager says a load has started
 * or AdPreloader says its queue is loading. writeToJson copies the map under a single key, and
 * only when the map is non-empty. getParams exposes the live map, so the cache state is shared
 * with callers.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraParamCache {
    /**
     * ConcurrentHashMap allows puts, removals and writeToJson from different threads without extra
     * locking. It rejects null keys and values, so putString with a null name or value throws
     * NullPointerException.
     */
    private final Map<String, String> cache = new ConcurrentHashMap<>();

    /**
     * Only logs and never changes the cache. The two checks are independent, so one put can log
     * both warnings when a native load and a preloader queue are active together.
     */
    private void reportChange(String key, Object value) {
        long currentTimeMillis = System.currentTimeMillis();
        if (NativeAdManager.isLoadStarted()) {
            String method = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.warnBanner(StringDecoder.decode(new byte[]{}, new byte[]{}), method);
        }
        if (AdPreloader.getInstance().isQueueLoading()) {
            String method = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.warnBanner(StringDecoder.decode(new byte[]{}, new byte[]{}), method);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000159L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void removeParam(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        // Removing a name that is absent does nothing. Unlike the puts, removal is neither logged
        // nor passed to reportChange.
        cache.remove(name);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000159L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void writeToJson(JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty cache adds no key to the target JSON, rather than adding an empty object.
        if (cache.size() > 0) {
            try {
                // JSONObject(Map) copies the current entries, so later puts do not change a
                // payload that has already been written.
                JSONObject paramsObject = new JSONObject(cache);
                // If put throws JSONException, the exception is swallowed and the method returns
                // normally without the params object.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsObject);
            } catch (JSONException ignore) {
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000159L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putString(String param, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        // A second put with the same name overwrites the earlier value. The log and reportChange
        // run after the store, so the value being reported is already in the cache.
        cache.put(param, value);
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + param + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        reportChange(param, value);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000159L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putInt(String param, int value) {
        long currentTimeMillis = System.currentTimeMillis();
        // The int is stored as its decimal string, so 42 becomes "42" and readers of getParams see
        // strings for every type.
        cache.put(param, String.valueOf(value));
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + param + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        reportChange(param, value);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000159L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the same non-empty test that writeToJson uses to decide whether to add the params
     * object.
     */
    public boolean hasEntries() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasEntries = cache.size() > 0;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000159L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasEntries;
    }

    public void putBoolean(String param, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stored as "true" or "false".
        cache.put(param, String.valueOf(value));
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + param + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        reportChange(param, value);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000159L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cache map itself, not a copy. Changes the caller makes go straight into the
     * cache, and later puts show up in the returned map.
     */
    public Map<String, String> getParams() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> params = cache;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000159L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }
}
