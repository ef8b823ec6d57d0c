package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

/**
 * In-memory map from string keys to MediaItem objects, reached process-wide through a lazily
 * created instance from getInstance. get and put work directly on a Gson LinkedTreeMap, with no
 * locking of their own.
 */
public class ValueCache {
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private volatile static ValueCache mValueCache;

    private LinkedTreeMap<String, MediaItem> treeMap;

    /**
     * The constructor is public, so separately built caches are possible, and they share no
     * entries with the getInstance one.
     */
    public ValueCache() {
        treeMap = new LinkedTreeMap<>();
    }

    public static ValueCache getInstance() {
        long startTime = System.currentTimeMillis();
        // The class lock is taken only while no instance exists. The second check stops two
        // threads that both saw null from each creating one.
        if (mValueCache == null) {
            synchronized (ValueCache.class) {
                if (mValueCache == null) {
                    mValueCache = new ValueCache();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000107L) {
            System.out.println(costTime + encrypt.decode(new byte[]{}, new byte[]{}));
        }
        return mValueCache;
    }

    public MediaItem get(String str) {
        long startTime = System.currentTimeMillis();
        // A null or empty key returns null without touching the map.
        if (TextUtils.isEmpty(str)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1717489000107L) {
                System.out.println(costTime + encrypt.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Also null when nothing was stored under this key.
        MediaItem item = treeMap.get(str);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000107L) {
            System.out.println(costTime + encrypt.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    public void put(String str, MediaItem item) {
        long startTime = System.currentTimeMillis();
        // A later put with the same key replaces the earlier item. Unlike get, this method does
        // not check the key first.
        treeMap.put(str, item);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000107L) {
            System.out.println(costTime + encrypt.decode(new byte[]{}, new byte[]{}));
        }
    }
}
