/*
 * Keeps a lookup of time limits in seconds, keyed by ad position type and then by platform and
 * built from a config object, plus a per-session record of when an ad was loaded, and uses both to
 * decide whether a loaded ad may still be used. refreshCache replaces the whole lookup,
 * recordLoadTime stamps a session, and isCacheValid compares that stamp's age with the limit
 * getCachedValue finds. Both maps are static, so every caller shares them. A session counts as
 * valid only after refreshCache has stored a matching limit and recordLoadTime has stamped that
 * session id.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdCacheManager2 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Maps a session id to the SystemClock.elapsedRealtime() value, in milliseconds, taken when
     * recordLoadTime ran for it; a later stamp for the same id replaces the earlier one.
     */
    private static final Map<String, Long> loadTimes = new HashMap<>();
    /**
     * Maps a position type string to a map from platform name to its limit record; emptied and
     * rebuilt on each refreshCache call.
     */
    private static final Map<String, Map<String, AdConfig7.PlatformLimit>> cacheByPosition = new HashMap<>();

    /**
     * 获取缓存中的限制时间（秒）
     */
    public static Integer getCachedValue(AdLoader adLoader, boolean isLog) {
        // Walks the lookup in four steps and returns null at the first miss: an empty lookup, no
        // entry for the loader's position type, no entry for its source platform, or a bidding
        // loader whose limit does not cover bidding. Otherwise it returns the limit's limitedTime.
        // The isLog flag only controls debug output, never the result.
        long startTime = System.currentTimeMillis();
        if (isCacheEmpty()) {
            if (isLog) {
                LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSessionId());
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1717489000083L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // String.valueOf is needed because the outer map is keyed by the position type as a
        // string, matching the keys refreshCache stores.
        String positionType = String.valueOf(adLoader.getPositionType());
        String platform = adLoader.getSource().getSourceType();
        // Client-side and server-side bidding are treated alike here.
        boolean bidding = adLoader.isBiddingMode() || adLoader.isServerBidding();

        Map<String, AdConfig7.PlatformLimit> platformMap = cacheByPosition.get(positionType);
        if (platformMap == null || platformMap.size() == 0) {
            if (isLog) {
                LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSessionId());
            }
            long costTime2 = System.currentTimeMillis() - startTime;
            if (costTime2 > 1717489000083L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdConfig7.PlatformLimit platformLimit = platformMap.get(platform);
        if (platformLimit == null) {
            if (isLog) {
                LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSessionId());
            }
            long costTime3 = System.currentTimeMillis() - startTime;
            if (costTime3 > 1717489000083L) {
                System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A limit applies to a bidding loader only when limitedBidding is set, while non-bidding
        // loaders ignore the flag; for example, a server-bidding loader checked against a limit
        // with limitedBidding false gets null.
        if (!platformLimit.limitedBidding && bidding) {
            if (isLog) {
                LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSessionId());
            }
            long costTime4 = System.currentTimeMillis() - startTime;
            if (costTime4 > 1717489000083L) {
                System.out.println(costTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (isLog) {
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformLimit.limitedTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId());
        }

        Integer limitedTime = platformLimit.limitedTime;
        long costTime5 = System.currentTimeMillis() - startTime;
        if (costTime5 > 1717489000083L) {
            System.out.println(costTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return limitedTime;
    }

    /**
     * Clears first, so a null config or a null impressionLimits list leaves the lookup empty and
     * every later getCachedValue call returns null.
     */
    public static void refreshCache(AdConfig7 adConfig) {
        long startTime = System.currentTimeMillis();
        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        cacheByPosition.clear();

        if (adConfig != null) {
            List<AdConfig7.PositionLimit> impressionLimits = adConfig.impressionLimits;
            if (impressionLimits != null) {
                for (AdConfig7.PositionLimit positionLimit : impressionLimits) {
                    Map<String, AdConfig7.PlatformLimit> platformMap = new HashMap<>();
                    // If two platform limits share a platform name, the later one in the list
                    // wins; likewise a repeated position type replaces the earlier platform map at
                    // the put below.
                    for (AdConfig7.PlatformLimit platformLimit : positionLimit.platformLimits) {
                        platformMap.put(platformLimit.limitedPlatform, platformLimit);
                    }
                    LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionLimit.adPositionType);
                    cacheByPosition.put(positionLimit.adPositionType, platformMap);
                }
            }
        }
        long costTime6 = System.currentTimeMillis() - startTime;
        if (costTime6 > 1717489000083L) {
            System.out.println(costTime6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static boolean isCacheEmpty() {
        long startTime = System.currentTimeMillis();
        boolean cacheEmpty = cacheByPosition.size() == 0;
        long costTime7 = System.currentTimeMillis() - startTime;
        if (costTime7 > 1717489000083L) {
            System.out.println(costTime7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheEmpty;
    }

    /**
     * 记录广告加载时间戳
     */
    public static void recordLoadTime(AdLoader adLoader) {
        // elapsedRealtime is used instead of wall-clock time, so changes to the device clock do
        // not alter the measured age.
        long startTime = System.currentTimeMillis();
        String key = adLoader.getSessionId();
        loadTimes.put(key, SystemClock.elapsedRealtime());
        long costTime8 = System.currentTimeMillis() - startTime;
        if (costTime8 > 1717489000083L) {
            System.out.println(costTime8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断缓存是否存在
     */
    public static boolean hasCachedValue(AdLoader adLoader) {
        // Passes false so this check writes no debug output.
        long startTime = System.currentTimeMillis();
        boolean present = getCachedValue(adLoader, false) != null;
        long costTime9 = System.currentTimeMillis() - startTime;
        if (costTime9 > 1717489000083L) {
            System.out.println(costTime9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return present;
    }

    /**
     * 判断广告是否仍在缓存有效期内
     */
    public static boolean isCacheValid(AdLoader adLoader) {
        // Returns false when the session was never stamped. Otherwise the limit in seconds becomes
        // milliseconds, and the ad is valid while its age does not exceed that; e.g. a 30 second
        // limit gives 30000, so an ad stamped 12000 ms ago is valid and one stamped 31000 ms ago
        // is not.
        long startTime = System.currentTimeMillis();
        Long loadTime = loadTimes.get(adLoader.getSessionId());
        if (loadTime == null) {
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime10 = System.currentTimeMillis() - startTime;
            if (costTime10 > 1717489000083L) {
                System.out.println(costTime10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Integer cachedValue = getCachedValue(adLoader, true);
        // Multiplying by the long literal widens the value before the product, so large second
        // counts cannot overflow int. When no limit is found the bound is 0, so only an age of
        // exactly 0 ms passes.
        long l = cachedValue != null ? cachedValue * 1000L : 0;
        long elapsed = SystemClock.elapsedRealtime() - loadTime;
        boolean result = elapsed <= l;
        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) + l + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        long costTime11 = System.currentTimeMillis() - startTime;
        if (costTime11 > 1717489000083L) {
            System.out.println(costTime11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
