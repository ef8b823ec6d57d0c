/*
 * Singleton that reloads the ad source config from local storage at most once a minute and answers
 * three questions from it. Each answer falls back to a fixed default when the config or its
 * frequency section is missing.
 */
package unnamed;

import java.util.List;

/**
 * 加载器池用的全局广告设置（{@link AdConfig7}，服务端下发后存在本地）：缓存广告的过期检查、
 * 竞价缓存的上限、不走共享池的代码位。设置一分钟重读一次。
 */
public class AdConfigCenter {

    private static final long RELOAD_INTERVAL_MS = 60 * 1000L;

    private static final AdConfigCenter INSTANCE = new AdConfigCenter();

    private AdConfig7 config;
    private long loadedAt;

    public static AdConfigCenter getInstance() {
        return INSTANCE;
    }

    private synchronized AdConfig7 getConfig() {
        long now = System.currentTimeMillis();
        // Reloads when nothing is cached or more than 60 000 ms have passed. If storage returns
        // null, the next call tries again.
        if (config == null || now - loadedAt > RELOAD_INTERVAL_MS) {
            config = AdLocalCache.getSourceConfig();
            loadedAt = now;
        }
        return config;
    }

    /** 缓存的广告是否检查过期（竞价缓存开关） */
    public boolean isCacheCheckEnabled() {
        AdConfig7 cfg = getConfig();
        // False when the config or its frequency section is absent.
        return cfg != null && cfg.adReqFreqConfig != null && cfg.adReqFreqConfig.bidCacheStatus;
    }

    /** 一个分组最多留几个加载器；没配置时不限 */
    public int getCacheLimit() {
        AdConfig7 cfg = getConfig();
        // Zero or negative limits count as unset and give Integer.MAX_VALUE.
        return cfg != null && cfg.bidCacheLimit > 0 ? cfg.bidCacheLimit : Integer.MAX_VALUE;
    }

    /** 这个代码位不用共享池，只取它自己的加载器 */
    public boolean isSourceRestricted(String sourceId) {
        AdConfig7 cfg = getConfig();
        // A null id, or a missing config or section, means the source is not restricted.
        if (sourceId == null || cfg == null || cfg.adReqFreqConfig == null) {
            return false;
        }
        List<String> list = cfg.adReqFreqConfig.unusedSharePoolPositionList;
        return list != null && list.contains(sourceId);
    }
}
