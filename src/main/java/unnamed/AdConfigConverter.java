/*
 * Converts two server responses into the app's ad configuration beans. toPositionConfigBean maps
 * one ad-position response into a PositionConfigBean. toAdSettings maps the global response into
 * an AdConfig7. Both public methods hand nested lists and messages to private convert helpers,
 * which return null for null input and otherwise build a new list or object field by field. Every
 * method wraps its body in a try/finally that measures elapsed milliseconds and prints only above
 * a fixed threshold. The class has no fields, so calls share no state and can happen in any order.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdConfigConverter {

    /**
     * 转化重复曝光配置数据
     */
    private static List<AdConfig7.BidLimitConfig> convertRepeatNotShowConfigs(List<GlobalConfigBeanPb.PlatformAdReqRepeatNotShowConfigDto> list) {
        // The start time feeds the finally block, which runs on every exit path: the early null
        // return, the normal return, and any exception thrown by a getter.
        long curTime = System.currentTimeMillis();
        try {
            // Unlike the other list helpers, an empty list also returns null. Input of size 0
            // gives null, while size 2 gives a list of two BidLimitConfig objects in the same
            // order.
            if (null == list || list.size() == 0) {
                return null;
            }
            List<AdConfig7.BidLimitConfig> limitConfigList = new ArrayList<>();
            for (GlobalConfigBeanPb.PlatformAdReqRepeatNotShowConfigDto reqRepeatNotShowConfig : list) {
                AdConfig7.BidLimitConfig bidLimitConfig = new AdConfig7.BidLimitConfig();
                bidLimitConfig.limitBid = reqRepeatNotShowConfig.getLimitBid();
                bidLimitConfig.platform = reqRepeatNotShowConfig.getPlatform();
                // The position type list is copied into a new ArrayList, so later changes to the
                // source list do not reach the config.
                bidLimitConfig.adPositionTypeList = new ArrayList<>(reqRepeatNotShowConfig.getAdPositionTypeListList());
                limitConfigList.add(bidLimitConfig);
            }
            return limitConfigList;
        } finally {
            long consume = System.currentTimeMillis() - curTime;
            // The message is printed only when the elapsed milliseconds exceed this constant; the
            // same timing pattern closes every method in this class.
            if (consume > 1717488999886L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 转换 PlatformLimit 数据
     */
    private static List<AdConfig7.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> list) {
        long curTime = System.currentTimeMillis();
        try {
            // Only null returns null here; an empty list yields an empty ArrayList, which differs
            // from convertRepeatNotShowConfigs.
            if (null == list) {
                return null;
            }
            List<AdConfig7.PlatformLimit> platformLimits = new ArrayList<>();
            for (GlobalConfigBeanPb.PlatformLimitVO limitVO : list) {
                AdConfig7.PlatformLimit limits = new AdConfig7.PlatformLimit();
                // Each PlatformLimitVO becomes one PlatformLimit with its three limited fields
                // copied directly, keeping the input order.
                limits.limitedBidding = limitVO.getLimitedBidding();
                limits.limitedPlatform = limitVO.getLimitedPlatform();
                limits.limitedTime = limitVO.getLimitedTime();
                platformLimits.add(limits);
            }
            return platformLimits;
        } finally {
            long consume = System.currentTimeMillis() - curTime;
            if (consume > 1717488999886L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 转换 impression 数据
     */
    private static List<AdConfig7.PositionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> list) {
        // Used by toAdSettings for impressionLimits; each ImpressionLimitVO becomes one
        // PositionLimit.
        long curTime = System.currentTimeMillis();
        try {
            if (null == list) {
                return null;
            }
            List<AdConfig7.PositionLimit> positionLimitList = new ArrayList<>();
            for (GlobalConfigBeanPb.ImpressionLimitVO impressionLimitVO : list) {
                AdConfig7.PositionLimit adConfig = new AdConfig7.PositionLimit();
                adConfig.adPositionType = impressionLimitVO.getAdPositionType();
                // The nested platform limits go through convertPlatformLimits, so each
                // PositionLimit gets its own newly built list in source order.
                adConfig.platformLimits = convertPlatformLimits(impressionLimitVO.getPlatformLimitsList());
                positionLimitList.add(adConfig);
            }
            return positionLimitList;
        } finally {
            long consume = System.currentTimeMillis() - curTime;
            if (consume > 1717488999886L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Turns each high-price-unshown recycle field into an EcpmConfig holding its ecpm and position
     * type. convertAdReqFreqConfig uses it to fill CacheConfig.highPriceUnShowRecycleFields; null
     * input gives null output.
     */
    private static List<AdConfig7.EcpmConfig> convertHighPriceUnshowFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> originData) {
        long curTime = System.currentTimeMillis();
        try {
            if (null == originData) {
                return null;
            }
            List<AdConfig7.EcpmConfig> highPriceUnShowRecycleFieldList = new ArrayList<>();
            for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field : originData) {
                AdConfig7.EcpmConfig config = new AdConfig7.EcpmConfig();
                config.ecpm = field.getEcpm();
                config.positionType = field.getPositionType();
                highPriceUnShowRecycleFieldList.add(config);
            }
            return highPriceUnShowRecycleFieldList;
        } finally {
            long consume = System.currentTimeMillis() - curTime;
            if (consume > 1717488999886L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 将原始 {@link AdConfigProto.AdConfigResp} 对象转换为 {@link PositionConfigBean}
     */
    public static PositionConfigBean toPositionConfigBean(AdConfigProto.AdConfigResp originData) {
        long curTime = System.currentTimeMillis();
        try {
            if (null == originData) {
                return null;
            }

            {
                // Strings are set only when TextUtils.isEmpty is false, so null or empty strings
                // leave the bean's own defaults in place.
                PositionConfigBean adSettings = new PositionConfigBean();
                // Each rule config becomes a PositionConfigItem through convertAdRuleConfig.
                // setAdConfig is skipped when the list is null or empty, leaving adConfig
                // untouched.
                if (null != originData.getConfigsList() && originData.getConfigsList().size() > 0) {
                    ArrayList<PositionConfigBean.PositionConfigItem> components = new ArrayList<>();
                    for (AdConfigProto.AdConfigResp.AdRuleConfig config : originData.getConfigsList()) {
                        PositionConfigBean.PositionConfigItem configItem = convertAdRuleConfig(config);
                        components.add(configItem);
                    }
                    adSettings.setAdConfig(components);
                }

                adSettings.setAdPositionType(originData.getAdPositionType());
                if (!TextUtils.isEmpty(originData.getAdPositionTypeName())) {
                    adSettings.setAdPositionTypeName(originData.getAdPositionTypeName());
                }
                if (!TextUtils.isEmpty(originData.getAdPosName())) {
                    adSettings.setAdPosName(originData.getAdPosName());
                }

                // The crowd id is written twice under the same non-empty check: here as the
                // audience id, and below through setCrowdId.
                if (!TextUtils.isEmpty(originData.getCrowdId())) {
                    adSettings.setAudienceId(originData.getCrowdId());
                }
                // Bid configs reuse convertAdRuleConfig but end up in a separate list from the
                // configs list above.
                if (null != originData.getBidConfigsList() && originData.getBidConfigsList().size() > 0) {
                    ArrayList<PositionConfigBean.PositionConfigItem> components = new ArrayList<>();
                    for (AdConfigProto.AdConfigResp.AdRuleConfig config : originData.getBidConfigsList()) {
                        PositionConfigBean.PositionConfigItem configItem = convertAdRuleConfig(config);
                        components.add(configItem);
                    }
                    adSettings.setBidConfigs(components);
                }

                // Values without a presence check are copied as they are, so the response value
                // always overwrites the bean's default.
                adSettings.setCacheEmptyAutoPush(originData.getCacheAfterShow());
                adSettings.setCacheNotEmptyAutoBidding(originData.getPriceRatioStatus());
                if (!TextUtils.isEmpty(originData.getCpAdPosId())) {
                    adSettings.setCpAdPosId(originData.getCpAdPosId());
                }
                if (!TextUtils.isEmpty(originData.getCrowdId())) {
                    adSettings.setCrowdId(originData.getCrowdId());
                }

                adSettings.setEnableCache(originData.getSupportCacheStatus());
                adSettings.setEnableCacheHighEcpmAdPool(originData.getHighStatus());

                // The int cast narrows the interval. If the source is a long, a value above
                // Integer.MAX_VALUE wraps instead of failing; for example, 2147483648 becomes
                // -2147483648.
                adSettings.setIntervalTime((int) originData.getIntervalTime());

                // The ad id and platform limit lists are copied into new ArrayLists and set only
                // when non-empty.
                if (null != originData.getLimitAdIdList() && originData.getLimitAdIdList().size() > 0) {
                    adSettings.setLimitAdId(new ArrayList<>(originData.getLimitAdIdList()));
                }

                if (null != originData.getLimitPlatformList() && originData.getLimitPlatformList().size() > 0) {
                    adSettings.setLimitPlatform(new ArrayList<>(originData.getLimitPlatformList()));
                }

                if (!TextUtils.isEmpty(originData.getLimitStg())) {
                    adSettings.setLimitStg(originData.getLimitStg());
                }

                // A module id of 0 is treated as absent. Any other value is stored as its decimal
                // string, so 42 becomes "42".
                if (0 != originData.getModuleId()) {
                    adSettings.setModuleId(String.valueOf(originData.getModuleId()));
                }
                if (!TextUtils.isEmpty(originData.getModuleName())) {
                    adSettings.setModuleName(originData.getModuleName());
                }

                adSettings.setMuted(originData.getMuted());
                if (!TextUtils.isEmpty(originData.getStgId())) {
                    adSettings.setStgId(originData.getStgId());
                }

                if (!TextUtils.isEmpty(originData.getStgName())) {
                    adSettings.setStgName(originData.getStgName());
                }
                adSettings.setUsePreStg(originData.getUsePreStg());
                if (!TextUtils.isEmpty(originData.getVrAdPosId())) {
                    adSettings.setVAdPosId(originData.getVrAdPosId());
                }
                if (!TextUtils.isEmpty(originData.getVrAdPosName())) {
                    adSettings.setVadPosName(originData.getVrAdPosName());
                }


                /// 本地模型预估Ecpm参数
                adSettings.setAlgStrategy(originData.getAlgStrategy());
                // The predict-ecpm map is copied into a new HashMap only when it has at least one
                // entry.
                if (null != originData.getPredictEcpmMapMap() && originData.getPredictEcpmMapCount() > 0) {
                    adSettings.setPredictEcpmMap(new HashMap<>(originData.getPredictEcpmMapMap()));
                }
                adSettings.setPredictId(originData.getPredictId());

                // The fill target is clamped to at least 1: a response value of 0 or below becomes
                // 1, while 3 stays 3.
                adSettings.setFillAdTargetNum(Math.max(1, originData.getFillAdTargetNum()));

                adSettings.setBidEcpmLimit(originData.getBidShowTargetEcpm());
                adSettings.setAutoStrategyType(originData.getStrategyAudienceType());
                adSettings.setAutoStrategyId(originData.getAutoStrategyId());
                adSettings.setIp(originData.getIp());
                adSettings.setBidStrategyType(originData.getRealTimeBidType());

                return adSettings;
            }
        } finally {
            long consume = System.currentTimeMillis() - curTime;
            if (consume > 1717488999885L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 转换riskshow数据
     */
    private static AdConfig7.RiskConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo riskShowEcpm) {
        long curTime = System.currentTimeMillis();
        try {
            // A null risk message gives a null RiskConfig; otherwise only riskEcpm is carried
            // over.
            if (null == riskShowEcpm) {
                return null;
            }
            AdConfig7.RiskConfig riskConfig = new AdConfig7.RiskConfig();
            riskConfig.riskEcpm = riskShowEcpm.getRiskEcpm();
            return riskConfig;
        } finally {
            long consume = System.currentTimeMillis() - curTime;
            if (consume > 1717488999886L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 将原始 {@link GlobalConfigBeanPb.Resp} 对象转换为 {@link AdConfig7}
     */
    public static AdConfig7 toAdSettings(GlobalConfigBeanPb.Resp originData) {
        long curTime = System.currentTimeMillis();
        try {
            if (null == originData) {
                return null;
            }
            // Nested structures go through the private helpers, which return null for null input,
            // so the matching AdConfig7 fields stay null in that case.
            AdConfig7 adConfig = new AdConfig7();
            {
                adConfig.appSourceConfig = originData.getAppSourceConfig();
                adConfig.isUserMustang = originData.getUserMustang();
                adConfig.projectId = originData.getProjectId();
                // Both prices are stored as strings through String.valueOf rather than as numbers.
                adConfig.wiPrice = String.valueOf(originData.getWiPrice());
                adConfig.faPrice = String.valueOf(originData.getFaPrice());
                adConfig.uploadRate = originData.getUploadRate();
                // These lists are assigned directly rather than copied, so AdConfig7 holds the
                // same list objects the getters return. toPositionConfigBean, by contrast, makes
                // copies.
                adConfig.uploadMissPosition = originData.getUploadMissPositionList();
                adConfig.closePositionList = originData.getClosePositionListList();
                adConfig.filterEventList = originData.getFilterEventListList();
                adConfig.bidCacheTime = originData.getBidCacheTime();
                adConfig.positionAdTypeConfigs = convertPositionAdTypeConfigs(originData.getPositionAdTypeConfigsList());
                adConfig.impressionLimits = convertImpressionLimits(originData.getImpressionLimitsList());
                adConfig.adReqFreqConfig = convertAdReqFreqConfig(originData.getAdReqFreqConfigDto());
                // The base and high pool lists are converted by the same helper, each into its own
                // new list.
                adConfig.basePoolConfigList = convertPoolConfigs(originData.getBasePoolConfigListList());
                adConfig.highPoolConfigList = convertPoolConfigs(originData.getHighPoolConfigListList());
                adConfig.ip = originData.getIp();
                adConfig.ksMediaId = originData.getKsMediaId();
                adConfig.riskShowEcpm = convertRiskShow(originData.getRiskShowEcpm());
                adConfig.bidCacheLimit = originData.getBidCacheLimit();

                adConfig.presetStrategyTimeout = originData.getPresetStrategyTimeout();
                adConfig.waterfallDropNum = originData.getWaterfallDropNum();
                // A null waterfall message leaves waterfallParallelNum null.
                adConfig.waterfallParallelNum = convertWaterfallParallel(originData.getWaterfallParallelNum());
            }

            // The debug log is written only when AppBootstrap.isConfigReady() returns true, and it
            // is handed to TaskRunner.executeTask instead of running inline. The lambda captures
            // the returned adConfig instance, so it serializes whatever state that object holds
            // when the task runs.
            if (AppBootstrap.isConfigReady()) {
                TaskRunner.executeTask(() -> {
                    long curTime1 = System.currentTimeMillis();
                    try {
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(adConfig));
                    } finally {
                        long consume = System.currentTimeMillis() - curTime1;
                        if (consume > 1717488999886L) {
                            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }

            return adConfig;
        } finally {
            long consume = System.currentTimeMillis() - curTime;
            if (consume > 1717488999885L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private static List<AdConfig7.PositionAdType> convertPositionAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> originData) {
        long curTime = System.currentTimeMillis();
        try {
            if (null == originData) {
                return null;
            }
            List<AdConfig7.PositionAdType> adTypeList = new ArrayList<>();
            for (GlobalConfigBeanPb.PositionAdTypeConfig typeConfig : originData) {
                // factory method invoked through a typed null reference
                AdConfig7.PositionAdType adType = ((AdConfig7.PositionAdType) null).createDefault();
                try {
                    // adType arrives as a string and is parsed to an int. A non-numeric value such
                    // as "abc" throws NumberFormatException, which is rethrown as a
                    // RuntimeException and ends the whole conversion instead of skipping that
                    // entry.
                    adType.adType = Integer.parseInt(typeConfig.getAdType());
                } catch (NumberFormatException e) {
                    throw new RuntimeException(e);
                }
                // Expire and over times are applied only when positive, so 0 or negative values
                // keep the defaults from createDefault.
                if (typeConfig.getExpireTime() > 0) {
                    adType.expireTime = typeConfig.getExpireTime();
                }
                if (typeConfig.getOverTime() > 0) {
                    adType.overTime = typeConfig.getOverTime();
                }
                adTypeList.add(adType);
            }
            return adTypeList;
        } finally {
            long consume = System.currentTimeMillis() - curTime;
            if (consume > 1717488999886L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig originData) {
        long curTime = System.currentTimeMillis();
        try {
            if (null == originData) {
                return null;
            }
            // Strings are set only when non-empty and adStyle only when non-zero; otherwise the
            // item keeps its defaults. The remaining fields are copied without checks.
            PositionConfigBean.PositionConfigItem component = new PositionConfigBean.PositionConfigItem();
            if (!TextUtils.isEmpty(originData.getAdId())) {
                component.setAdId(originData.getAdId());
            }
            if (!TextUtils.isEmpty(originData.getAdName())) {
                component.setAdName(originData.getAdName());
            }
            if (!TextUtils.isEmpty(originData.getAdPlatform())) {
                component.setAdPlatform(originData.getAdPlatform());
            }
            if (0 != originData.getAdStyle()) {
                component.setAdStyle(originData.getAdStyle());
            }
            component.setAdType(originData.getAdType());
            if (!TextUtils.isEmpty(originData.getAdTypeName())) {
                component.setAdTypeName(originData.getAdTypeName());
            }

            component.setOpenShare(originData.getOpenShare());
            // Several fields are renamed in the mapping: outSort becomes priorityS, ecpm becomes
            // thirdEcpm, and inSort becomes weightL.
            component.setPriorityS(originData.getOutSort());
            component.setProperty(originData.getProperty());
            component.setRevealEcpm(originData.getRevealEcpm());
            component.setShakeStatus(originData.getShakeStatus());
            component.setThirdEcpm(originData.getEcpm());
            component.setUseIcon(originData.getUseIcon());
            component.setWeightL(originData.getInSort());

            return component;
        } finally {
            long consume = System.currentTimeMillis() - curTime;
            if (consume > 1717488999885L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private static AdConfig7.CacheConfig convertAdReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto originData) {
        long curTime = System.currentTimeMillis();
        try {
            if (null == originData) {
                return null;
            }
            AdConfig7.CacheConfig cacheConfig = new AdConfig7.CacheConfig();
            cacheConfig.fillSkipRate = originData.getFillSkipRate();
            // The fill audience list is copied into a new ArrayList whenever originData is
            // non-null. The unused share pool list below is copied only when its count is positive
            // and otherwise keeps CacheConfig's default.
            cacheConfig.fillAudience = new ArrayList<>(originData.getFillAudienceList());
            cacheConfig.freqTime = originData.getFreqTime();
            cacheConfig.freqAdIdCeil = originData.getFreqAdIdCeil();
            cacheConfig.shareEcpm = originData.getShareEcpm();
            cacheConfig.shareStatus = originData.getShareStatus();
            cacheConfig.mergeStatus = originData.getMergeStatus();
            cacheConfig.firstUnshowRecycleStatus = originData.getFirstUnshowRecycleStatus();
            // High-price unshown fields are converted by convertHighPriceUnshowFields, so an empty
            // source gives an empty list rather than null.
            cacheConfig.highPriceUnShowRecycleFields = convertHighPriceUnshowFields(originData.getHighPriceUnShowRecycleFieldsList());
            cacheConfig.highPriceCacheTime = originData.getHighPriceCacheTime();
            cacheConfig.highPriceBackendNotify = originData.getHighPriceBackendNotify();
            cacheConfig.highPriceUnshowRecycleStatus = originData.getHighPriceUnshowRecycleStatus();
            cacheConfig.bidCacheStatus = originData.getBidCacheStatus();
            if (originData.getUnusedSharePoolPositionListCount() > 0) {
                cacheConfig.unusedSharePoolPositionList = new ArrayList<>(originData.getUnusedSharePoolPositionListList());
            }
            cacheConfig.clientBid = originData.getClientBid();
            // An empty repeat-not-show list leaves this field null, because
            // convertRepeatNotShowConfigs returns null for empty input.
            cacheConfig.adReqRepeatNotShowConfigList = convertRepeatNotShowConfigs(originData.getAdReqRepeatNotShowConfigListList());
            return cacheConfig;
        } finally {
            long consume = System.currentTimeMillis() - curTime;
            if (consume > 1717488999886L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private static AdConfig7.WaterfallConfig convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel originData) {
        long curTime = System.currentTimeMillis();
        try {
            if (null == originData) {
                return null;
            }
            AdConfig7.WaterfallConfig waterfallConfig = new AdConfig7.WaterfallConfig();
            // The five getters are copied one-to-one into the WaterfallConfig fields in the order
            // shown, with no conversion or range check.
            waterfallConfig.timeoutMs = originData.getCsjParallelNum();
            waterfallConfig.minPrice = originData.getGdtParallelNum();
            waterfallConfig.retryCount = originData.getBaiduParallelNum();
            waterfallConfig.maxPrice = originData.getKsParallelNum();
            waterfallConfig.priority = originData.getElsePlatformParallelNum();
            return waterfallConfig;
        } finally {
            long consume = System.currentTimeMillis() - curTime;
            if (consume > 1717488999886L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private static List<AdConfig7.PoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> originData) {
        long curTime = System.currentTimeMillis();
        try {
            if (null == originData) {
                return null;
            }
            List<AdConfig7.PoolConfig> poolConfigList = new ArrayList<>();
            for (GlobalConfigBeanPb.PoolConfig poolConfig : originData) {
                AdConfig7.PoolConfig config = new AdConfig7.PoolConfig();
                config.adType = poolConfig.getAdType();
                config.poolId = poolConfig.getPoolId();
                // Position ids are assigned by reference rather than copied, unlike the lists in
                // convertRepeatNotShowConfigs.
                config.positionIds = poolConfig.getPositionIdList();
                poolConfigList.add(config);
            }
            return poolConfigList;
        } finally {
            long consume = System.currentTimeMillis() - curTime;
            if (consume > 1717488999886L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
