/*
 * Holds the ad configuration as a tree of public fields that fastjson fills by the name in each
 * @JSONField annotation, so a JSON key can differ from its Java field name. Nested static classes
 * model the sub-objects: per-position ad type timing, platform impression limits, pool lists, risk
 * and cache settings. The deprecated PositionTypeLimit keeps two settings as raw JSON strings and
 * parses each one lazily on its first getter call, keeping the result in a private field.
 * PositionAdType.createDefault builds an instance with preset expiry and timeout values.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 广告配置
 */
public class AdConfig7 {
    /**
     * These are int flag values. isPositionTypeLimitOn compares against MODE_OFF only, so any
     * nonzero status counts as on, not just MODE_ON.
     */
    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;

    /**
     * The payload key ends in Dto and the field name does not. Parsing matches the annotation
     * name, not the field name.
     */
    @JSONField(name = "adReqFreqConfigDto")
    public CacheConfig adReqFreqConfig;

    @JSONField(name = "waterfallDropNum")
    public int waterfallDropNum;

    @JSONField(name = "waterfallParallelNum")
    public WaterfallConfig waterfallParallelNum;

    @JSONField(name = "impressionLimits")
    public List<PositionLimit> impressionLimits;

    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdType> positionAdTypeConfigs;

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    @JSONField(name = "projectId")
    public String projectId;

    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    /**
     * This is a boxed Integer, so it stays null when the key is absent. The int fields stay 0
     * instead.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    /**
     * CacheConfig uses the same key, isUserMustang, but as an int. Here it binds to a boolean.
     */
    @JSONField(name = "isUserMustang")
    public boolean isUserMustang;

    @JSONField(name = "wiPrice")
    public String wiPrice;

    @JSONField(name = "faPrice")
    public String faPrice;

    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    @JSONField(name = "riskShowEcpm")
    public RiskConfig riskShowEcpm;

    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;

    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;

    @JSONField(name = "presetStrategyTimeout")
    public int presetStrategyTimeout;

    @JSONField(name = "ip")
    public String ip;


    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList;

    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigList;

    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPosition;

    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    @JSONField(name = "filterEventList")
    public List<String> filterEventList;


    public static class PositionAdType {
        @JSONField(name = "adType")
        public int adType;

        @Deprecated
        @JSONField(name = "id")
        public int id;

        @JSONField(name = "expireTime")
        public int expireTime;

        @JSONField(name = "overTime")
        public int overTime;

        /** How many ads a load of this type should fill (AdController reports it with the load). */
        @JSONField(name = "fillCount")
        public int fillCount;

        /**
         * Sets expireTime to 30 and overTime to 5000, and leaves adType, id and fillCount at 0.
         */
        public static PositionAdType createDefault() {
            long start = System.currentTimeMillis();
            PositionAdType type = new PositionAdType();
            type.expireTime = 30;
            type.overTime = 5000;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000113L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return type;
        }
    }

    public static final class PlatformLimit {
        @JSONField(name = "limitedTime")
        public int limitedTime;

        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;

        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;
    }

    public static final class PositionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;

        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;
    }

    /**
     * Because ecpm is a boxed Double, a missing value is null rather than 0.0.
     * CacheConfig.highPriceUnShowRecycleFields holds a list of these.
     */
    public static class EcpmConfig {
        @JSONField(name = "positionType")
        public int positionType;

        @JSONField(name = "ecpm")
        public Double ecpm;


    }

    public static class PoolConfig {

        @JSONField(name = "poolId")
        public String poolId;

        /**
         * The JSON key is the singular positionId, but it binds to a list of strings.
         */
        @JSONField(name = "positionId")
        public List<String> positionIds;

        @JSONField(name = "adType")
        public int adType;

    }

    public static class RiskConfig {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    /**
     * Switches are split between boolean fields and int status fields. The boxed shareEcpm can be
     * null when the key is missing.
     */
    public static class CacheConfig {
        @JSONField(name = "isUserMustang")
        public int isUserMustang;

        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        /**
         * The field is declared as ArrayList rather than List, so fastjson creates an ArrayList
         * for it.
         */
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;
        /**
         * Despite the blank line below, this annotation applies to bidCacheStatus, because an
         * annotation attaches to the next declaration.
         */
        @JSONField(name = "bidCacheStatus")

        public boolean bidCacheStatus;

        @JSONField(name = "freqTime")
        public int freqTime;

        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        @JSONField(name = "adReqRepeatNotShowConfigList")
        public List<BidLimitConfig> adReqRepeatNotShowConfigList;

        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<EcpmConfig> highPriceUnShowRecycleFields;
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;

        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;

        @JSONField(name = "clientBid")
        public boolean clientBid;


        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;
    }

    public static class BidLimitConfig {
        @JSONField(name = "limitBid")
        public boolean limitBid;

        @JSONField(name = "adPositionTypeList")
        public List<Integer> adPositionTypeList;

        @JSONField(name = "platform")
        public String platform;

    }



    public static class WaterfallConfig {
        public int retryCount;
        public int timeoutMs;
        public int priority;
        public int minPrice;
        public int maxPrice;
    }

    /**
     * Keeps positionTypeLimit and platformLimit as JSON text. Typed views are built only when the
     * getters are called.
     */
    @Deprecated
    public static class PositionTypeLimit {
        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        /**
         * The first successful parse in getPositionTypeLimitMap fills this field. Nothing resets
         * it, so later reassigning positionTypeLimit does not change the returned map.
         */
        private Map<Integer, Integer> positionTypeLimitMapCache;

        public Map<Integer, Integer> getPositionTypeLimitMap() {
            long start = System.currentTimeMillis();
            // A null string returns null and leaves the cache untouched.
            if (positionTypeLimit == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717489000113L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Parses only once. The TypeReference turns the JSON object keys into Integer keys, so
            // the text {"2":5} yields a map with 2 mapped to 5.
            if (positionTypeLimitMapCache == null) {
                positionTypeLimitMapCache = JSON.parseObject(positionTypeLimit,
                        new TypeReference<Map<Integer, Integer>>() {
                        }.getType());
            }
            Map<Integer, Integer> result = positionTypeLimitMapCache;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000113L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;

        @JSONField(name = "platformLimit")
        public String platformLimit;

        /**
         * Any status other than 0 returns true.
         */
        public boolean isPositionTypeLimitOn() {
            long start = System.currentTimeMillis();
            boolean tmp = positionTypeLimitStatus != MODE_OFF;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000113L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tmp;
        }

        /**
         * Parsed from the platformLimit string. Any channel key missing from that JSON stays 0.
         */
        @SuppressWarnings({"unused", "FieldCanBeLocal"})
        public static class ChannelLimit {
            @JSONField(name = "csjLimit")
            public int csjLimit;
            @JSONField(name = "ksLimit")
            public int ksLimit;
            @JSONField(name = "bdLimit")
            public int bdLimit;
            @JSONField(name = "gdtLimit")
            public int gdtLimit;
            @JSONField(name = "totalLimit")
            public int totalLimit;
        }

        /**
         * getChannelLimit fills this once from platformLimit. It follows the same no-reset rule as
         * positionTypeLimitMapCache.
         */
        private ChannelLimit channelLimitCache;

        public ChannelLimit getChannelLimit() {
            long start = System.currentTimeMillis();
            if (platformLimit == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717489000113L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            // Parses platformLimit only on the first call. Later calls return the same
            // ChannelLimit object.
            if (channelLimitCache == null) {
                channelLimitCache = JSON.parseObject(platformLimit, ChannelLimit.class);
            }
            ChannelLimit result = channelLimitCache;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000113L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
