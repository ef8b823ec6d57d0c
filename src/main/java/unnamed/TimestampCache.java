/*
 * A process-wide singleton that maps string keys to the wall-clock millisecond time at which
 * recordTimestamp last saw each key. getTimestamp returns 0 for unknown or null keys. A
 * ConcurrentHashMap backs it, so threads can record and read without extra locking. Each method is
 * timed and prints only when a call exceeds a fixed threshold.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {

    // 单例模式实现
    private static volatile TimestampCache instance;

    // 懒汉式单例，双重检查锁定
    public static TimestampCache getInstance() {
        // Double-checked locking: the volatile field lets a thread that skips the lock see a fully
        // built instance, and the inner check stops two threads that both saw null from creating
        // two instances.
        long startTime = System.currentTimeMillis(); if (instance == null) {
            synchronized (TimestampCache.class) {
                if (instance == null) {
                    instance = new TimestampCache();
                }
            }
        } TimestampCache result = instance; long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1717488999879L) System.out.println(elapsed + StringDecoder.decode(new byte[]{ } , new byte[]{ })); return result;
    }

    // 存储容器（key为唯一标识，value为毫秒级时间戳）
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    /**
     * 获取指定标识的时间戳（毫秒级）
     *
     * @param key 唯一标识
     * @return 对应的时间戳，若不存在则返回0
     */
    public long getTimestamp(String key) {
        // A null key returns 0 early, because ConcurrentHashMap rejects null keys and get would
        // throw.
        long startTime = System.currentTimeMillis(); if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1717488999879L) System.out.println(elapsed + StringDecoder.decode(new byte[]{ } , new byte[]{ })); return 0;
        }
        Long timestamp = timestamps.get(key);
        // 0 doubles as "not recorded". Real entries are current epoch times and so are far above
        // 0.
        long result = timestamp != null ? timestamp : 0;
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1717488999879L) System.out.println(elapsed + StringDecoder.decode(new byte[]{ } , new byte[]{ })); return result;
    }

    /**
     * 记录指定标识的时间戳（使用当前系统时间）
     *
     * @param key 唯一标识
     */
    public void recordTimestamp(String key) {
        long startTime = System.currentTimeMillis(); if (key != null) {
            // Recording the same key again overwrites the value, so only the latest time is kept.
            timestamps.put(key, System.currentTimeMillis());
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1717488999879L) System.out.println(elapsed + StringDecoder.decode(new byte[]{ } , new byte[]{ }));
    }
}
