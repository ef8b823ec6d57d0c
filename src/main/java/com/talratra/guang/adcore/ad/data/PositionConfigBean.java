/*
 * Carries one ad position's server-side settings: identity and strategy fields, a waterfall list
 * (adConfig) and a bidding list (bidConfigs) of PositionConfigItem entries, and flags for caching,
 * limits and where the config came from. Apart from plain accessors, only isEmpty, isBidStrategy
 * and isAutoStrategy derive anything, each from a single field. Each item repeats many
 * position-level fields by name and adds the per-source ad id, platform, type and price, which
 * AdLoader reads. The pool item classes of BottomAdPoolConfig and HighEcpmPositionConfigBean
 * extend this bean. Both classes implement Serializable with no declared serialVersionUID, so Java
 * derives one from the class shape and adding, removing or retyping a field makes earlier
 * serialized copies fail to load.
 */
package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 广告位配置（服务端下发，见 AdConfigConverter；本地缓存为 JSON）
 */
public class PositionConfigBean implements Serializable {

    /**
     * Plain int, 0 when never set; nothing here ties it to adPositionTypeName.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String adPosName;
    private String audienceId;
    private String crowdId;
    /**
     * Waterfall entries; may stay null, and isEmpty treats null and an empty list alike.
     */
    private ArrayList<PositionConfigItem> adConfig;
    /**
     * Starts as an empty list rather than null, so isBidStrategy is false on a fresh bean.
     */
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();
    /**
     * Plain flags, false when never set; no method in this class reads them.
     */
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private String cpAdPosId;
    /**
     * Two independent cache switches; this class links neither to the other, so one may be true
     * while the other is false.
     */
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private int intervalTime;
    /**
     * Both limit lists start null, not empty, so readers must check for null before iterating.
     */
    private ArrayList<String> limitAdId;
    private ArrayList<String> limitPlatform;
    /**
     * A single string, unlike the two list-valued limits above it.
     */
    private String limitStg;
    private String moduleId;
    private String moduleName;
    private boolean muted;
    private String stgId;
    private String stgName;
    private boolean usePreStg;
    private String vAdPosId;
    private String vadPosName;
    /**
     * Stored apart from autoStrategyType; isAutoStrategy ignores it.
     */
    private boolean algStrategy;
    /**
     * May be null, and its Double values are boxed and may be null too, so unboxing a looked-up
     * value needs a check.
     */
    private HashMap<String, Double> predictEcpmMap;
    private String predictId;
    /**
     * Stored as given with no range check; 0 when unset.
     */
    private int fillAdTargetNum;
    /**
     * A double, unlike the int ecpmLimit, and 0.0 when unset rather than a maximum.
     */
    private double bidEcpmLimit;
    /**
     * Only its sign matters in this class: isAutoStrategy reads any value above 0 as on.
     */
    private int autoStrategyType;
    private String autoStrategyId;
    private String ip;
    private int bidStrategyType;
    /**
     * configFromCache, usePresetCache and localCacheConfig are three separate flags; none is
     * derived from another here.
     */
    private boolean configFromCache;
    private String useLocalStgReason;
    private boolean usePresetCache;
    private boolean localCacheConfig;
    private String adPoolId;
    private String adPoolName;
    /**
     * Defaults to 0 and has no large default like ecpmLimit below.
     */
    private int showLimit;
    /**
     * Defaults to Integer.MAX_VALUE, not 0, so a bean whose limit is never set carries the largest
     * int.
     */
    private int ecpmLimit = Integer.MAX_VALUE;

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getAudienceId() {
        return audienceId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    /**
     * Returns the live list, not a copy; adding to it changes this bean's waterfall.
     */
    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    /**
     * Keeps the caller's list by reference.
     */
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    /**
     * Null is accepted; isBidStrategy then returns false instead of throwing.
     */
    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isEnableCacheHighEcpmAdPool() {
        return enableCacheHighEcpmAdPool;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    /**
     * Returns the stored list or null; there is no empty-list default.
     */
    public ArrayList<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(ArrayList<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public ArrayList<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(ArrayList<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    public HashMap<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public void setPredictEcpmMap(HashMap<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public double getBidEcpmLimit() {
        return bidEcpmLimit;
    }

    public void setBidEcpmLimit(double bidEcpmLimit) {
        this.bidEcpmLimit = bidEcpmLimit;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public boolean isUsePresetCache() {
        return usePresetCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    /**
     * Replaces the MAX_VALUE default; 0 or a negative value is stored as is, with no clamping.
     */
    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    /**
     * Same value as isMuted; both read the muted field.
     */
    public boolean getMuted() {
        return muted;
    }

    /** 没有瀑布流配置 */
    public boolean isEmpty() {
        // A position that has only bidConfigs still counts as empty, because only adConfig is
        // checked.
        return adConfig == null || adConfig.isEmpty();
    }

    /** 有竞价配置 */
    public boolean isBidStrategy() {
        // Example: one entry in bidConfigs gives true; null or an empty list gives false.
        return bidConfigs != null && !bidConfigs.isEmpty();
    }

    /** 有自动策略（人群类型） */
    public boolean isAutoStrategy() {
        // Example: autoStrategyType 2 gives true; 0 or -1 gives false.
        return autoStrategyType > 0;
    }

    /**
     * 广告位下的一条广告源配置
     */
    public static class PositionConfigItem implements Serializable {

        /**
         * adId feeds getRecordShowCountKey, and AdLoader's constructor copies it into all five of
         * its id aliases.
         */
        private String adId;
        /**
         * adName and adPlatform reach callers unchanged through AdLoader.getAdName and
         * getAdPlatform.
         */
        private String adName;
        private String adPlatform;
        /**
         * AdLoader passes adStyle to the page's layout provider or to AdViewFactory to pick the
         * native layout; 0 when unset.
         */
        private int adStyle;
        private int adType;
        private String adTypeName;
        private boolean openShare;
        /**
         * priorityS surfaces as AdLoader.getPriority.
         */
        private int priorityS;
        private int property;
        private double revealEcpm;
        private boolean shakeStatus;
        /**
         * Boxed so a missing price stays null; AdLoader's constructor copies only a non-null value
         * into its ecpm, and getEcpmPrice turns null into 0, while revealEcpm is a primitive that
         * reads 0.0 when unset.
         */
        private Double thirdEcpm;
        private boolean useIcon;
        /**
         * weightL surfaces as AdLoader.getWeight and goes into the AdInfo5 that getAdInfo builds.
         */
        private int weightL;
        private String adProductID;
        private String adPositionID;
        /**
         * From here down the item repeats many PositionConfigBean fields by name; nothing in this
         * class fills them from a parent bean, so each item holds only what was set on it.
         */
        private String vAdPosId;
        private String vadPosName;
        /**
         * AdLoader.getStrategyId reads this item-level stgId, not the bean's.
         */
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        /**
         * AdLoader.getPositionType returns this item-level value, which is set apart from the
         * bean's own adPositionType.
         */
        private int adPositionType;
        private String adPositionTypeName;
        /**
         * Stored as given; 0 when never set.
         */
        private int maxShowCount;
        /**
         * Same MAX_VALUE default as the position-level ecpmLimit, set independently of it.
         */
        private int ecpmLimit = Integer.MAX_VALUE;
        /**
         * AdLoader reads this item-level flag: true makes a new loader start with soundMode 1.
         */
        private boolean muted;
        private String ip;
        private String autoStrategyId;
        private int autoStrategyType;
        private int bidStrategyType;
        private boolean usePresetCache;
        private String useLocalStgReason;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getAdTypeName() {
            return adTypeName;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public boolean isOpenShare() {
            return openShare;
        }

        public void setOpenShare(boolean openShare) {
            this.openShare = openShare;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public int getProperty() {
            return property;
        }

        public void setProperty(int property) {
            this.property = property;
        }

        public double getRevealEcpm() {
            return revealEcpm;
        }

        public void setRevealEcpm(double revealEcpm) {
            this.revealEcpm = revealEcpm;
        }

        public boolean isShakeStatus() {
            return shakeStatus;
        }

        public void setShakeStatus(boolean shakeStatus) {
            this.shakeStatus = shakeStatus;
        }

        /**
         * Null for an item without a price; use getEcpmPrice when a number is needed.
         */
        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        public void setThirdEcpm(Double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public int getWeightL() {
            return weightL;
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
        }

        public String getAdProductID() {
            return adProductID;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public String getAdPositionID() {
            return adPositionID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public String getVAdPosId() {
            return vAdPosId;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public String getVadPosName() {
            return vadPosName;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public String getStgId() {
            return stgId;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public String getStgName() {
            return stgName;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public String getCrowdId() {
            return crowdId;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getCpAdPosId() {
            return cpAdPosId;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public String getAdPosName() {
            return adPosName;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public String getAdPositionTypeName() {
            return adPositionTypeName;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public int getEcpmLimit() {
            return ecpmLimit;
        }

        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public boolean isMuted() {
            return muted;
        }

        public void setMuted(boolean muted) {
            this.muted = muted;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public int getAutoStrategyType() {
            return autoStrategyType;
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
        }

        public int getBidStrategyType() {
            return bidStrategyType;
        }

        public void setBidStrategyType(int bidStrategyType) {
            this.bidStrategyType = bidStrategyType;
        }

        public boolean isUsePresetCache() {
            return usePresetCache;
        }

        public void setUsePresetCache(boolean usePresetCache) {
            this.usePresetCache = usePresetCache;
        }

        public String getUseLocalStgReason() {
            return useLocalStgReason;
        }

        public void setUseLocalStgReason(String useLocalStgReason) {
            this.useLocalStgReason = useLocalStgReason;
        }

        /**
         * Same value as isMuted.
         */
        public boolean getMuted() {
            return muted;
        }

        /**
         * Example: thirdEcpm null gives 0.0, thirdEcpm 15.5 gives 15.5; unboxing happens only on
         * the non-null branch.
         */
        public double getEcpmPrice() {
            return thirdEcpm == null ? 0 : thirdEcpm;
        }

        /** 展示次数统计 key；没有广告 id 时不统计 */
        public String getRecordShowCountKey() {
            // Returns null rather than a partial key, so callers must read null as do not count.
            if (adId == null || adId.isEmpty()) {
                return null;
            }
            // The two strings are joined with no separator, for example adPositionID "p1" and adId
            // "a9" give "p1a9"; a null adPositionID is joined as the text "null".
            return adPositionID + adId;
        }
    }
}
