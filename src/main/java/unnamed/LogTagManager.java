/*
 * Keeps one shared set of enabled log tags and answers whether a given tag string matches any of
 * them. A static block fills a fixed default set, and the single instance, created through the
 * holder class, starts with a copy of it. disableTags resets the enabled set to the defaults and
 * then removes the given tags, so each call replaces the previous exclusions rather than adding to
 * them. matchesEnabledTag reports whether the string contains the value of any enabled tag.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

/**
 * 日志标签单例管理类（支持懒加载/线程安全）
 */
public class LogTagManager {
    // 静态内部类（懒加载+线程安全）
    public static class InstanceHolder {
        /**
         * The JVM initializes the holder once, on first access, under its class-initialization
         * lock, which gives lazy creation without explicit synchronization.
         */
        private static final LogTagManager INSTANCE = new LogTagManager();

        private InstanceHolder() {}

        public static LogTagManager getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            LogTagManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000821L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    // 默认标签集合
    private static final Set<LogConfigE> defaultTags = new HashSet<>();
    // 当前启用的标签集合（排除后仍生效的标签）
    private final Set<LogConfigE> enabledTags = new HashSet<>();

    // 获取单例实例
    public static LogTagManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        LogTagManager instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    // 静态初始化默认标签
    static {
        // The field initializer above runs before this block, so defaultTags already exists here.
        // The constructor copies this set, and class initialization guarantees it is filled before
        // the first instance is built.
        defaultTags.add(LogConfigE.USER_TAG);
        defaultTags.add(LogConfigE.AD_LOAD);
        defaultTags.add(LogConfigE.AUTO_AD_LOAD);
        defaultTags.add(LogConfigE.HIGH_ECPM);
        defaultTags.add(LogConfigE.AD_SOURCE);
        defaultTags.add(LogConfigE.AD_STATIST_LOG);
        defaultTags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultTags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultTags.add(LogConfigE.NET_REQUEST);
        defaultTags.add(LogConfigE.INNER_SENSORS_DATA);
        defaultTags.add(LogConfigE.WIND_CONTROL);
        defaultTags.add(LogConfigE.BEHAVIOR);
        defaultTags.add(LogConfigE.PUSH);
        defaultTags.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultTags.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultTags.add(LogConfigE.AD_CACHE_POOL);
    }

    // 私有化构造方法（单例核心）
    private LogTagManager() {
        // 初始化启用标签为默认值
        enabledTags.addAll(defaultTags);
    }

    /**
     * 排除过滤标签
     * @param excludeTags 要排除的标签集合
     */
    public void disableTags(LogConfigE[] excludeTags) {
        long currentTimeMillis = System.currentTimeMillis();
        // Clearing and refilling from the defaults first means that tags excluded in an earlier
        // call come back unless they are listed again; a null array simply restores all defaults.
        enabledTags.clear();
        enabledTags.addAll(defaultTags);
        if (excludeTags != null) {
            // 移除要排除的标签
            for (LogConfigE tag : excludeTags) {
                // Removing a tag that is absent, a duplicate entry or a null entry has no effect.
                enabledTags.remove(tag);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断标签是否生效
     * @param tag 标签值
     * @return 是否命中生效的标签
     */
    public boolean matchesEnabledTag(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        if (tag == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000821L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A null tag matches nothing, so the caller gets false instead of an exception.
            return false;
        }
        for (LogConfigE config : enabledTags) {
            // This is a substring test, not equality. For example, if an enabled tag's value were
            // AD, the string MY_AD_LOAD would match. HashSet iteration order does not change the
            // result, because only true or false comes back.
            if (tag.contains(config.getValue())) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000821L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
