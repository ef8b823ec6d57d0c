/*
 * Holds one snapshot of ad, app and SDK settings, which the nested Builder assembles. The Builder
 * records which of nineteen options were set, and in build it takes the value of a private static
 * default method for each one left unset: adPosition becomes 1, sourceWeight -1, and splashUrl and
 * useCache true. Most instance getters return a single field, often one whose name differs from
 * the getter's. Another 24 accessors pass a field, or null, as the fallback to resolveConfigValue,
 * which first looks the value up in the shared AdSourceConfigManager map. toBuilder feeds every
 * field back into a new Builder, and a few setters change an instance after build, so an instance
 * is not fixed once made.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ad configuration snapshot. Use {@link Builder} to create instances; the
 * builder fills options that were not set with the static defaults.
 * Every method measures its own running time and prints a message when the
 * elapsed time exceeds a fixed limit.
 */
public class AdConfig6 {

    /**
     * Values compared with adPosition: isTestMode checks for 2 (MODE_CUSTOM) and isSandbox checks
     * for 1 (MODE_DEFAULT). A Builder that never sets adPosition ends with 1, so isSandbox is true
     * by default.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_CUSTOM = 2;
    public static final int MODE_DEFAULT = 1;
    /**
     * Shares the value 1 with MODE_DEFAULT, so a comparison cannot tell the two apart.
     */
    public static final int MODE_ALT = 1;
    /**
     * Set by Builder.setAdPosition or its alias setEnvironment. It is the only field read by
     * isTestMode and isSandbox, and getAdPosition returns it as stored.
     */
    private int adPosition;
    /**
     * The Builder keeps no set flag for this option, so a Builder that never calls setEnabled
     * passes false. isEnabled and isAdsAllowed both return it.
     */
    private boolean enabled;
    /**
     * Read only by getAppNameText. getAppName does not read this field; it asks AppBootstrap
     * instead.
     */
    private String appName;
    /**
     * Filled by the Builder alias setAppId. ensureReady uses it as the fallback for index 0 of the
     * source lookup.
     */
    private String appVersion;
    /**
     * getDefaultValue passes this as the fallback for index 0, so a non-empty configured app id
     * takes precedence over it.
     */
    private String appKey;
    /**
     * Filled by setChannelId. getChannel returns it unchanged, while getTopActivity returns a
     * configured app id first and this value only as fallback.
     */
    private String channel;
    /**
     * Filled by setAppSecret and its alias setMetaDataAppId. getLastUpdateTime uses it as the
     * fallback for index 0.
     */
    private String appSecret;
    /**
     * Filled by setAdUnitId and its alias setMediaId, and returned by getExtraData.
     */
    private String adUnitId;
    /**
     * Filled by setSceneId and its alias setProductId, and returned by getAdUnitId12.
     */
    private String sceneId;
    /**
     * Filled by setSourceName and its alias setAppCode, and returned by getAppIdText.
     */
    private String sourceName;
    /**
     * Returned by buildDeviceInfo. It is one of the few fields that can change after build,
     * through the instance method setAdTitle.
     */
    private String adTitle;
    /**
     * Returned by getSubTitle, and replaceable after build through setAdDescription.
     */
    private String adDescription;
    /**
     * Returned by getTokenCache.
     */
    private String adTypeName;
    /**
     * Returned by getAdUnitId, not by a getter named after the style.
     */
    private String adStyle;
    /**
     * Filled by setAdTag and its alias setSourceTag, and returned by getDataCache.
     */
    private String adTag;
    /**
     * Filled by setTimeoutMillis and its alias setTaskMode, and returned by getMustangUserNum.
     * There is no set flag, so an unset value is 0. The static getTimeoutMillis does not read this
     * field.
     */
    private int timeoutMillis;
    /**
     * Filled by setLoadMode and its alias setChannelMode, and returned by getUserNick.
     */
    private int loadMode;
    /**
     * Filled by setPlacement and its alias setOpenAppId, and returned by getSourceName.
     */
    private String placement;
    /**
     * Returned by getLogLevel.
     */
    private String sourceId;
    /**
     * Returned unchanged by isPrivacyAgreed, despite that method's boolean-sounding name.
     */
    private AppBootstrap.Callback2 sourceType;
    /**
     * Filled by setAdSlotName and its alias setPositionId. isLoginRequired uses it as the fallback
     * for index 0.
     */
    private String adSlotName;
    /**
     * Filled by setCacheKey and its alias setDefaultPositionId. isVipValid uses it as the fallback
     * for index 1 (the app key).
     */
    private String cacheKey;
    /**
     * getAppKey uses it as the fallback for index 0 (the app id), not index 1.
     */
    private String bidPrice;
    /**
     * Filled by setPlatform and its alias setProductCode. getVideoMode uses it as the fallback for
     * index 0.
     */
    private String platform;
    /**
     * Filled by setStageName and its alias setVersionName. getLogPrefix uses it as the fallback
     * for index 1.
     */
    private String stageName;
    /**
     * Filled by setPageName and its alias setOpenAppKey, and returned by getLandingName.
     */
    private String pageName;
    /**
     * getEndpoint returns it unchanged; getSourceKey uses it only when no app id is configured.
     */
    private String pageUrl;
    /**
     * Filled by setTargetClass and its alias setOpenAppName. getExtraText uses it as the fallback
     * for index 1.
     */
    private String targetClass;
    /**
     * Filled by setExtraInfo and its alias setFunctionId. hasToken uses it as the fallback for
     * index 0 and returns a String.
     */
    private String extraInfo;
    /**
     * Filled by setMainTitle and its alias setFunctionKey. getPlacement uses it as the fallback
     * for index 0; getMainTitle does not read it.
     */
    private String mainTitle;
    /**
     * Filled by setSubTitle and its alias setFunctionName. refreshSession uses it as the fallback
     * for index 1.
     */
    private String subTitle;
    /**
     * Defaults to true when unset, through isVipActive and trueFlag. flushLogs and isReportEnabled
     * both return it.
     */
    private boolean splashUrl;
    /**
     * Defaults to the decoded text from getBalance when unset, and is returned by getDebugTag.
     */
    private String debugTag;
    /**
     * Defaults to the decoded text from getAliUserId2 when unset, and is returned by getLabel.
     */
    private String appLabel;
    /**
     * Returned by getExtraMap as the same list the Builder received, with no copy made.
     */
    private List<String> ruleList;
    /**
     * Returned by checkInitialized.
     */
    private boolean allowCache;
    /**
     * Returned by isAllowCacheFlag. The instance method setAllowNetwork does not write this field.
     */
    private boolean allowNetwork;
    /**
     * Filled by setLogLevel and its alias setExtraConfig, and returned by isInBackground.
     */
    private String logLevel;
    /**
     * Returned by isNotTestMode.
     */
    private String logPath;
    /**
     * getTagList uses it as the fallback for index 0 and returns a String, not a list.
     */
    private String reportUrl;
    /**
     * Filled by setReportKey and its alias setExtra. getReportExtra returns it unchanged, while
     * getReportKey returns a configured app id first.
     */
    private String reportKey;
    /**
     * Filled by setIconUrl and its alias setDeviceId, and returned by getIconUrl.
     */
    private String iconUrl;
    /**
     * Filled by setLandingUrl and its alias setPageHost. getHost returns it unchanged;
     * getAutoPlayValue and getLandingUrlValue both resolve index 0 with it as fallback and give
     * the same result.
     */
    private String landingUrl;
    /**
     * getAppVersionText uses it as the fallback for index 0.
     */
    private String deepLink;
    /**
     * Filled by setActivityClassName and its alias setChannelName. getFlavor returns it unchanged,
     * while isConfigReady resolves index 0 with it as fallback.
     */
    private String activityClassName;
    /**
     * Returned by both isAllowNetwork and isRestricted.
     */
    private boolean autoPlay;
    /**
     * Defaults to false when unset, through getSessionId, and is returned by isRetryEnabled.
     */
    private boolean showSkip;
    /**
     * Defaults to false when unset, through getLevel and getListener, and is read only by
     * isAdTitleVisibleFlag.
     */
    @Deprecated
    private boolean adTitleVisible;
    /**
     * getMainTitle returns it when it is non-empty and a decoded constant otherwise.
     */
    private String fallbackText;
    /**
     * Returned by getRewardName.
     */
    private String showClose;
    /**
     * Returned by getRegion.
     */
    private String rewardName;
    /**
     * Filled by setRewardAmount and its alias setOaid. applyPendingLog uses it as the fallback for
     * index 0.
     */
    private String rewardAmount;
    /**
     * getUserKey returns it when it is non-empty, and getAppId uses it as the fallback for index
     * 1. setUserId can replace it after build.
     */
    private String userId;
    /**
     * Returned by both isCheckedFlag and isTrialMode.
     */
    private boolean userGroup;
    /**
     * Defaults to false when unset, through getSessionKey, and is returned by isPreloadFlag.
     */
    private boolean extraParams;
    /**
     * Filled by setSourceWeight and its alias setVersionCode, and returned by getVipService. An
     * unset Builder gives -1 here, through getApplication and minusOneValue, not 0.
     */
    private int sourceWeight;
    /**
     * Defaults to false when unset, through getUniqueId. isSessionFlag and isShowPrivacyDirectly
     * both return it.
     */
    private boolean forceLoad;
    /**
     * Defaults to false when unset, through checkFalseFlagD, and is returned by isPreloadEnabled.
     */
    private boolean preloadEnabled;
    /**
     * Returned by getConfigClass as a String.
     */
    private String errorCode;
    /**
     * A boolean despite its name. It defaults to false when unset, through bypassHiddenApi, and is
     * returned by isVideoPlayable.
     */
    private boolean retryCount;
    /**
     * Filled by setConfigClass or setEventDispatcherClass. startSession and getServiceClass both
     * return it.
     */
    private Class<? extends Component> configClass;
    /**
     * Returned by getSettings.
     */
    private Class<? extends RewardActivity> receiverClass;
    /**
     * Returned by getCallbackRef, and replaceable after build through setCallback.
     */
    private AdCallback7 callback;
    /**
     * Returned by getLoadStrategyRef, and replaceable after build through setLoadStrategy.
     */
    private AdLoadStrategy loadStrategy;
    /**
     * Neither the constructor nor any method in this class assigns this field, so
     * getBlockedUserIds returns null on every instance.
     */
    private List<String> blockedUserIds;
    /**
     * Never assigned in this class, so it keeps Java's default of 0.
     */
    private int blockStatus;
    /**
     * Returned by getInnerBuy.
     */
    private Class<? extends Activity> activityClass;
    /**
     * Filled by setSourceGroup and its alias setAvailabilityChecker. getUserId and getSourceGroup
     * both return it.
     */
    private AdSourceGroup sourceGroup;
    /**
     * Returned by getVersionCode as a String.
     */
    private String cacheDir;
    /**
     * Returned by getPreloadFlagValue.
     */
    private String receiverClassRef;
    /**
     * Defaults to false when unset, through syncUserInfo. getStrictModeFlag and isDebugMode both
     * return it; it has no connection to strictMode.
     */
    private boolean debugMode;
    /**
     * Defaults to null when unset, through loadLogConfigs and emptyLogConfigs. getReceiverClass
     * returns this array itself, not a copy.
     */
    private LogConfigE[] sourceConfigs;
    /**
     * Filled by setStrictMode and its alias setRelease, with no set flag, so it is false when
     * unset. isShowFlag returns it and isDebug returns its negation.
     */
    private boolean strictMode;
    /**
     * Filled by setAdTypeId and its alias setChannelType. It defaults to 0 through flushAll and is
     * returned by getRetryCount.
     */
    private int adTypeId;
    /**
     * Returned by getMode.
     */
    private List<String> tagList;
    /**
     * Filled by setMaxRetry and its alias setChannelEnabled. It defaults to 0 through getCacheKey
     * and is returned by getLoadMode.
     */
    private int maxRetry;
    /**
     * Returned by getPrivacyText.
     */
    private QueryStringSigner extraData;
    /**
     * Defaults to true when unset, through getBidPrice and getAdPositionText.
     */
    private boolean useCache;
    /**
     * Defaults to false when unset, through getPlatform. flushCache returns it, and the instance
     * setAllowNetwork overwrites it.
     */
    private boolean preload;
    /**
     * Defaults to false when unset, through getStageName, and is returned by isExtraMap.
     */
    private boolean extraMap;
    /**
     * An unset Builder gives a new empty HashMap here, so getExtraValuesFor returns null for any
     * key instead of failing. Passing null explicitly keeps null.
     */
    private Map<String, List<String>> extraMapValues;

    /**
     * Stores each argument as given, without null checks or defensive copies, so the lists, the
     * map and the array remain shared with whoever passed them. The argument order must match the
     * field order exactly: many neighbouring parameters share a type, so two swapped Strings would
     * still compile. userIdSupplier is not a parameter, and Builder.build assigns it right after
     * this call.
     */
    public AdConfig6(int adPosition, boolean enabled, String appName, String appVersion, String appKey,
                     String channel, String appSecret, String adUnitId, String sceneId, String sourceName,
                     String adTitle, String adDescription, String adTypeName, String adStyle, String adTag,
                     int timeoutMillis, int loadMode, String placement, String sourceId,
                     AppBootstrap.Callback2 sourceType, String adSlotName, String cacheKey,
                     String bidPrice, String platform, String stageName, String pageName, String pageUrl,
                     String targetClass, String extraInfo, String mainTitle, String subTitle,
                     boolean splashUrl, String debugTag, String appLabel, List<String> ruleList,
                     boolean allowCache, boolean allowNetwork, String logLevel, String logPath,
                     String reportUrl, String reportKey, String iconUrl, String landingUrl,
                     String deepLink, String activityClassName, boolean autoPlay, boolean showSkip,
                     boolean adTitleVisible, String fallbackText, String showClose,
                     String rewardName, String rewardAmount, String userId, boolean userGroup,
                     boolean extraParams, int sourceWeight, boolean forceLoad, boolean preloadEnabled,
                     String errorCode, boolean retryCount, Class<? extends Component> configClass,
                     Class<? extends RewardActivity> receiverClass, AdCallback7 callback,
                     AdLoadStrategy loadStrategy, Class<? extends Activity> activityClass,
                     AdSourceGroup sourceGroup, String cacheDir, String receiverClassRef,
                     boolean debugMode, LogConfigE[] sourceConfigs, boolean strictMode,
                     int adTypeId, List<String> tagList, int maxRetry, QueryStringSigner extraData,
                     boolean useCache, boolean preload, boolean extraMap,
                     Map<String, List<String>> extraMapValues) {
        this.adPosition = adPosition;
        this.enabled = enabled;
        this.appName = appName;
        this.appVersion = appVersion;
        this.appKey = appKey;
        this.channel = channel;
        this.appSecret = appSecret;
        this.adUnitId = adUnitId;
        this.sceneId = sceneId;
        this.sourceName = sourceName;
        this.adTitle = adTitle;
        this.adDescription = adDescription;
        this.adTypeName = adTypeName;
        this.adStyle = adStyle;
        this.adTag = adTag;
        this.timeoutMillis = timeoutMillis;
        this.loadMode = loadMode;
        this.placement = placement;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.adSlotName = adSlotName;
        this.cacheKey = cacheKey;
        this.bidPrice = bidPrice;
        this.platform = platform;
        this.stageName = stageName;
        this.pageName = pageName;
        this.pageUrl = pageUrl;
        this.targetClass = targetClass;
        this.extraInfo = extraInfo;
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
        this.splashUrl = splashUrl;
        this.debugTag = debugTag;
        this.appLabel = appLabel;
        this.ruleList = ruleList;
        this.allowCache = allowCache;
        this.allowNetwork = allowNetwork;
        this.logLevel = logLevel;
        this.logPath = logPath;
        this.reportUrl = reportUrl;
        this.reportKey = reportKey;
        this.iconUrl = iconUrl;
        this.landingUrl = landingUrl;
        this.deepLink = deepLink;
        this.activityClassName = activityClassName;
        this.autoPlay = autoPlay;
        this.showSkip = showSkip;
        this.adTitleVisible = adTitleVisible;
        this.fallbackText = fallbackText;
        this.showClose = showClose;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
        this.userId = userId;
        this.userGroup = userGroup;
        this.extraParams = extraParams;
        this.sourceWeight = sourceWeight;
        this.forceLoad = forceLoad;
        this.preloadEnabled = preloadEnabled;
        this.errorCode = errorCode;
        this.retryCount = retryCount;
        this.configClass = configClass;
        this.receiverClass = receiverClass;
        this.callback = callback;
        this.loadStrategy = loadStrategy;
        this.activityClass = activityClass;
        this.sourceGroup = sourceGroup;
        this.cacheDir = cacheDir;
        this.receiverClassRef = receiverClassRef;
        this.debugMode = debugMode;
        this.sourceConfigs = sourceConfigs;
        this.strictMode = strictMode;
        this.adTypeId = adTypeId;
        this.tagList = tagList;
        this.maxRetry = maxRetry;
        this.extraData = extraData;
        this.useCache = useCache;
        this.preload = preload;
        this.extraMap = extraMap;
        this.extraMapValues = extraMapValues;
    }

    /**
     * Supplies the default adPosition through getTimeoutMillis. The result 1 equals MODE_DEFAULT,
     * so a config built without an environment answers true from isSandbox and false from
     * isTestMode.
     */
    private static int getAppSecret() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return 1;
    }

    /**
     * Creates a new map on each call, so two configs built without setExtraMapValues never share
     * one map. Entries added to one config's map do not appear in another's.
     */
    private static Map<String, List<String>> emptyConfigMap() {
        long start = System.currentTimeMillis();
        HashMap<String, List<String>> map = new HashMap<>();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return map;
    }

    /**
     * Gives the default for sourceConfigs through loadLogConfigs. An unset option therefore leaves
     * the array null, and getReceiverClass returns null.
     */
    private static LogConfigE[] emptyLogConfigs() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Reached through getUniqueId as the default for forceLoad.
     */
    private static boolean falseFlagA() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    /**
     * Reached through syncUserInfo as the default for debugMode.
     */
    private static boolean falseFlagB() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    /**
     * Passes falseFlagB's result through unchanged. Builder.build calls it only when setDebugMode
     * was never called.
     */
    public static boolean syncUserInfo() {
        long start = System.currentTimeMillis();
        boolean value = falseFlagB();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Gives -1 through getApplication as the default for sourceWeight, so an unset version code
     * reads as -1 in getVipService.
     */
    private static int minusOneValue() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return -1;
    }

    /**
     * Passes falseFlagG's false through as the default for preload. Unlike the field of the same
     * name, it does not read platform.
     */
    public static boolean getPlatform() {
        long start = System.currentTimeMillis();
        boolean value = falseFlagG();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Reached through bypassHiddenApi as the default for retryCount.
     */
    private static boolean falseFlagC() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    /**
     * Reached through checkFalseFlagD as the default for preloadEnabled.
     */
    private static boolean falseFlagD() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    /**
     * Passes falseFlagD's result through. Builder.build calls it only when setPreloadEnabled was
     * never called.
     */
    public static boolean checkFalseFlagD() {
        long start = System.currentTimeMillis();
        boolean value = falseFlagD();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Reached through getStageName as the default for extraMap.
     */
    private static boolean falseFlagE() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    /**
     * Decodes a fixed pair of arrays on each call. Through getBalance, its result is the debugTag
     * a config gets when setDebugTag was never called.
     */
    private static String getAdStyle() {
        long start = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[] {}, new byte[] {});
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Gives 0 through getCacheKey as the default for maxRetry.
     */
    private static int getAdUnitIdValue() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return 0;
    }

    /**
     * Static and unrelated to the cacheKey field: it forwards getAdUnitIdValue's 0, which
     * Builder.build uses for an unset maxRetry.
     */
    public static int getCacheKey() {
        long start = System.currentTimeMillis();
        int value = getAdUnitIdValue();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Forwards falseFlagE's false. Builder.build uses it only when setExtraMap was never called.
     */
    public static boolean getStageName() {
        long start = System.currentTimeMillis();
        boolean value = falseFlagE();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Forwards trueFlag's true, so a config built without setSplashUrl has splashUrl true.
     * flushLogs and isReportEnabled then answer true.
     */
    public static boolean isVipActive() {
        long start = System.currentTimeMillis();
        boolean value = trueFlag();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Forwards falseFlagA's false as the default for forceLoad.
     */
    public static boolean getUniqueId() {
        long start = System.currentTimeMillis();
        boolean value = falseFlagA();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns a new Builder with no options set. Building it right away gives the all-defaults
     * config: adPosition 1, sourceWeight -1, splashUrl true, useCache true, and null or false for
     * the options that have no set flag.
     */
    public static Builder getProcessName() {
        long start = System.currentTimeMillis();
        Builder builder = new Builder();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder;
    }

    /**
     * Forwards ensureSessionValid's false as the default for showSkip.
     */
    public static boolean getSessionId() {
        long start = System.currentTimeMillis();
        boolean value = ensureSessionValid();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns the app id (0), app key (1) or app secret (2) configured for the
     * given ad source, or the fallback when the index is -1 or nothing is
     * configured.
     *
     * @param fallback default value.
     * @param field    ad source name, looked up in upper case.
     * @return resolved field value.
     */
    private String resolveConfigValue(String fallback, String field, int sourceIndex) {
        // fallback may be null, which is what getSdkKey and getWebKey pass. In that case, a source
        // with no configured value yields null.
        long start = System.currentTimeMillis();

        // The -1 case returns before the shared map is read. Every caller in this class passes 0,
        // 1 or 2, so this branch is reached only through a new caller.
        if (sourceIndex == -1) {
            long end = System.currentTimeMillis();
            if (end - start > 1717489000156L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return fallback;
        }

        // Reads the map held by the AdSourceConfigManager singleton on each call, so a change to
        // that map shows up on the next accessor call without rebuilding the config.
        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getConfigMap();
        // Keys are matched in upper case, so the map must store upper-case source names. field
        // must not be null, and toUpperCase uses the default locale.
        String key = field.toUpperCase();
        // A key present with a null value passes containsKey but fails the null check below, and
        // so falls through to the fallback just like an absent key.
        if (configs.containsKey(key)) {
            AdSourceIDConfig config = configs.get(key);
            if (config != null) {
                String value = null;
                // Example: index 1 with a config whose appKey is non-empty returns that appKey. An
                // index outside 0 to 2 leaves value null and so ends in the fallback.
                switch (sourceIndex) {
                    case 0:
                        value = config.appId;
                        break;
                    case 1:
                        value = config.appKey;
                        break;
                    case 2:
                        value = config.appSecret;
                        break;
                }
                // TextUtils.isEmpty treats both null and an empty string as missing. A source
                // configured with an empty appId therefore still yields the fallback.
                if (!TextUtils.isEmpty(value)) {
                    // The debug message includes the field name and the resolved value, which for
                    // index 2 is the configured appSecret.
                    LogUtils.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + field + StringDecoder.decode(new byte[] {}, new byte[] {}) + value);
                    long end = System.currentTimeMillis();
                    if (end - start > 1717489000156L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return value;
                }
            }
        }

        // Reached when the index is 0 to 2 but nothing usable is configured. The fallback is
        // logged before it is returned.
        LogUtils.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + field + StringDecoder.decode(new byte[] {}, new byte[] {}) + fallback);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return fallback;
    }

    /**
     * Reached through getLevel as the default for adTitleVisible.
     */
    private static boolean getListener() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    /**
     * Forwards minusOneValue's -1, which Builder.build uses for sourceWeight when setSourceWeight
     * and setVersionCode were never called.
     */
    public static int getApplication() {
        long start = System.currentTimeMillis();
        int value = minusOneValue();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Forwards falseFlagF's false as the default for extraParams.
     */
    public static boolean getSessionKey() {
        long start = System.currentTimeMillis();
        boolean value = falseFlagF();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Forwards getAdPositionText's true, which Builder.build uses for useCache when setUseCache
     * was never called. It does not read the bidPrice field.
     */
    public static boolean getBidPrice() {
        long start = System.currentTimeMillis();
        boolean value = getAdPositionText();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Only forwards falseFlagC's false, which Builder.build uses as the default for retryCount. It
     * takes no other action.
     */
    public static boolean bypassHiddenApi() {
        long start = System.currentTimeMillis();
        boolean value = falseFlagC();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Forwards emptyLogConfigs' null, so an unset sourceConfigs option becomes null, not an empty
     * array.
     */
    public static LogConfigE[] loadLogConfigs() {
        long start = System.currentTimeMillis();
        LogConfigE[] configs = emptyLogConfigs();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return configs;
    }

    /**
     * Reached through getSessionId as the default for showSkip.
     */
    private static boolean ensureSessionValid() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    /**
     * Forwards getListener's false as the default for adTitleVisible.
     */
    public static boolean getLevel() {
        long start = System.currentTimeMillis();
        boolean value = getListener();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Reached through getSessionKey as the default for extraParams.
     */
    private static boolean falseFlagF() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    /**
     * Reached through getPlatform as the default for preload.
     */
    private static boolean falseFlagG() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    /**
     * Forwards getAdTag's decoded text as the default appLabel.
     */
    public static String getAliUserId2() {
        long start = System.currentTimeMillis();
        String value = getAdTag();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Forwards getAdStyle's decoded text as the default debugTag.
     */
    public static String getBalance() {
        long start = System.currentTimeMillis();
        String value = getAdStyle();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * The raw Map return type makes Builder.build's assignment into its typed map unchecked. The
     * value is always the new HashMap from emptyConfigMap.
     */
    public static Map getPageNameValue() {
        long start = System.currentTimeMillis();
        Map<String, List<String>> map = emptyConfigMap();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return map;
    }

    /**
     * Reached through getBidPrice, and it gives true, unlike most of the default methods here.
     */
    private static boolean getAdPositionText() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    /**
     * Decodes a fixed pair of arrays on each call, giving the default appLabel through
     * getAliUserId2.
     */
    private static String getAdTag() {
        long start = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[] {}, new byte[] {});
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * This static method is separate from Builder.build. flushAll calls it, and the 0 it returns
     * becomes the default adTypeId.
     */
    private static int build() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return 0;
    }

    /**
     * Static and unrelated to the timeoutMillis field: it forwards getAppSecret's 1, which
     * Builder.build uses as the default adPosition.
     */
    public static int getTimeoutMillis() {
        long start = System.currentTimeMillis();
        int value = getAppSecret();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Reached through isVipActive as the default for splashUrl.
     */
    private static boolean trueFlag() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    /**
     * Forwards the static build's 0. Builder.build uses that value for adTypeId when neither
     * setAdTypeId nor setChannelType was called.
     */
    public static int flushAll() {
        long start = System.currentTimeMillis();
        int value = build();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns sceneId, the value set through setSceneId or setProductId.
     */
    public String getAdUnitId12() {
        long start = System.currentTimeMillis();
        String value = sceneId;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns receiverClassRef.
     */
    public String getPreloadFlagValue() {
        long start = System.currentTimeMillis();
        String value = receiverClassRef;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns the app id configured for the source named by the decoded key, or activityClassName
     * when none is configured.
     */
    public String isConfigReady() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(activityClassName, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns sourceConfigs itself, which is null for a config built without setSourceConfigs or
     * setLogConfigs.
     */
    public LogConfigE[] getReceiverClass() {
        long start = System.currentTimeMillis();
        LogConfigE[] value = sourceConfigs;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Uses index 0, so it returns the configured app id, not the app key. bidPrice is used only as
     * the fallback.
     */
    public String getAppKey() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(bidPrice, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns the configured app id for index 0, falling back to appSecret.
     */
    public String getLastUpdateTime() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(appSecret, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Copies every field into a new Builder. The set flags of the nineteen flagged options are all
     * raised, so rebuilding keeps the current values instead of the defaults: a config with
     * sourceWeight 0 stays at 0 and does not become -1. Lists, the map, the array and the supplier
     * are passed by reference, so the copy shares them with this instance.
     */
    public Builder toBuilder() {
        long start = System.currentTimeMillis();
        Builder builder = new Builder().setAdPosition(adPosition).setEnabled(enabled).setAppName(appName).setAppVersion(appVersion).setAppKey(appKey).setChannel(channel).setAppSecret(appSecret).setAdUnitId(adUnitId).setSceneId(sceneId).setSourceName(sourceName).setAdTitle(adTitle).setAdDescription(adDescription).setAdTypeName(adTypeName).setAdStyle(adStyle).setAdTag(adTag).setTimeoutMillis(timeoutMillis).setLoadMode(loadMode).setPlacement(placement).setSourceId(sourceId).setSourceType(sourceType).setAdSlotName(adSlotName).setCacheKey(cacheKey).setBidPrice(bidPrice).setPlatform(platform).setStageName(stageName).setPageName(pageName).setPageUrl(pageUrl).setTargetClass(targetClass).setExtraInfo(extraInfo).setMainTitle(mainTitle).setSubTitle(subTitle).setSplashUrl(splashUrl).setDebugTag(debugTag).setAppLabel(appLabel).setRuleList(ruleList).setAllowCache(allowCache).setAllowNetwork(allowNetwork).setLogLevel(logLevel).setLogPath(logPath).setReportUrl(reportUrl).setReportKey(reportKey).setIconUrl(iconUrl).setLandingUrl(landingUrl).setDeepLink(deepLink).setActivityClassName(activityClassName).setAutoPlay(autoPlay).setShowSkip(showSkip).setAdTitleVisible(adTitleVisible).setFallbackText(fallbackText).setShowClose(showClose).setRewardName(rewardName).setRewardAmount(rewardAmount).setUserId(userId).setUserGroup(userGroup).setExtraParams(extraParams).setSourceWeight(sourceWeight).setForceLoad(forceLoad).setPreloadEnabled(preloadEnabled).setErrorCode(errorCode).setRetryCount(retryCount).setConfigClass(configClass).setReceiverClass(receiverClass).setCallback(callback).setLoadStrategy(loadStrategy).setActivityClass(activityClass).setSourceGroup(sourceGroup).setCacheDir(cacheDir).setReceiverClassRef(receiverClassRef).setDebugMode(debugMode).setSourceConfigs(sourceConfigs).setStrictMode(strictMode).setAdTypeId(adTypeId).setTagList(tagList).setMaxRetry(maxRetry).setExtraData(extraData).setUseCache(useCache).setPreload(preload).setExtraMap(extraMap).setExtraMapValues(extraMapValues).setUserIdSupplier(userIdSupplier);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder;
    }

    /**
     * Returns debugTag, which holds the getBalance text when setDebugTag was never called.
     */
    public String getDebugTag() {
        long start = System.currentTimeMillis();
        String value = debugTag;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Uses index 1, so it returns the configured app key, with userId as the fallback.
     */
    public String getAppId() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(userId, StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns splashUrl, which is true by default.
     */
    public boolean flushLogs() {
        long start = System.currentTimeMillis();
        boolean value = splashUrl;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Asks AppBootstrap on every call and ignores this instance's appName field, which only
     * getAppNameText returns.
     */
    public String getAppName() {
        long start = System.currentTimeMillis();
        String value = AppBootstrap.getAppName();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns autoPlay, the same field that isRestricted returns; the allowNetwork field is read
     * by isAllowCacheFlag.
     */
    public boolean isAllowNetwork() {
        long start = System.currentTimeMillis();
        boolean value = autoPlay;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns allowCache.
     */
    public boolean checkInitialized() {
        long start = System.currentTimeMillis();
        boolean value = allowCache;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns the configured app id, falling back to appVersion, which is the value given to
     * setAppId.
     */
    public String ensureReady() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(appVersion, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns the configured app id, falling back to deepLink.
     */
    public String getAppVersionText() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(deepLink, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns debugMode, not strictMode.
     */
    public boolean getStrictModeFlag() {
        long start = System.currentTimeMillis();
        boolean value = debugMode;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * One of the few fields that can change after build; buildDeviceInfo returns the new value
     * from then on.
     */
    public void setAdTitle(String adTitle) {
        long start = System.currentTimeMillis();
        this.adTitle = adTitle;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the configured app id, falling back to adSlotName, which is the value given to
     * setPositionId.
     */
    public String isLoginRequired() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(adSlotName, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Replaces loadStrategy after build; getLoadStrategyRef reflects the change.
     */
    public void setLoadStrategy(AdLoadStrategy loadStrategy) {
        long start = System.currentTimeMillis();
        this.loadStrategy = loadStrategy;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns adTypeId, which is 0 when unset.
     */
    public int getRetryCount() {
        long start = System.currentTimeMillis();
        int value = adTypeId;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns the configured app id, falling back to pageUrl. getEndpoint returns pageUrl without
     * the lookup.
     */
    public String getSourceKey() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(pageUrl, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Replaces the callback that getCallbackRef returns.
     */
    public void setCallback(AdCallback7 callback) {
        long start = System.currentTimeMillis();
        this.callback = callback;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /** 一个广告源的应用 id（Builder.setPageHost 存在 landingUrl） */
    public String getAutoPlayValue() {
        // Gives the same result as getLandingUrlValue: the configured app id for index 0, or
        // landingUrl when none is set.
        return resolveConfigValue(landingUrl, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    }

    /** 快手的 appKey（广告源配置里的 appKey） */
    public String getSdkKey() {
        // Uses null as the fallback, so with no configured app key for the decoded source, this
        // returns null.
        return resolveConfigValue(null, StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
    }

    /** 快手的 appWebKey（广告源配置里的 appSecret） */
    public String getWebKey() {
        // Index 2 selects the configured appSecret; with none configured the result is null.
        return resolveConfigValue(null, StringDecoder.decode(new byte[] {}, new byte[] {}), 2);
    }

    /**
     * Returns the configured app id, falling back to reportKey. getReportExtra returns reportKey
     * without the lookup.
     */
    public String getReportKey() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(reportKey, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns the configured app id, falling back to mainTitle, which is the value given to
     * setFunctionKey.
     */
    public String getPlacement() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(mainTitle, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns the configured app id, falling back to appKey.
     */
    public String getDefaultValue() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(appKey, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns appLabel, which holds the getAliUserId2 text when setAppLabel was never called.
     */
    public String getLabel() {
        long start = System.currentTimeMillis();
        String value = appLabel;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * The one accessor that returns the appName field given to the Builder.
     */
    public String getAppNameText() {
        long start = System.currentTimeMillis();
        String value = appName;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns pageName, which is the value given to setOpenAppKey.
     */
    public String getLandingName() {
        long start = System.currentTimeMillis();
        String value = pageName;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns logPath as a String.
     */
    public String isNotTestMode() {
        long start = System.currentTimeMillis();
        String value = logPath;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns tagList, the same list object that was given to setTagList.
     */
    public List<String> getMode() {
        long start = System.currentTimeMillis();
        List<String> value = tagList;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns iconUrl, which is the value given to setDeviceId.
     */
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        String value = iconUrl;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns placement, which is the value given to setOpenAppId, not sourceName.
     */
    public String getSourceName() {
        long start = System.currentTimeMillis();
        String value = placement;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns preloadEnabled, which is false when unset.
     */
    public boolean isPreloadEnabled() {
        long start = System.currentTimeMillis();
        boolean value = preloadEnabled;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns timeoutMillis, which is the value given to setTaskMode.
     */
    public int getMustangUserNum() {
        long start = System.currentTimeMillis();
        int value = timeoutMillis;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns the configured app id, falling back to platform, which is the value given to
     * setProductCode.
     */
    public String getVideoMode() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(platform, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns userGroup, the same field as isTrialMode.
     */
    public boolean isCheckedFlag() {
        long start = System.currentTimeMillis();
        boolean value = userGroup;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns sourceGroup, not a user id.
     */
    public AdSourceGroup getUserId() {
        long start = System.currentTimeMillis();
        AdSourceGroup value = sourceGroup;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Uses index 1: returns the configured app key, falling back to targetClass, which is the
     * value given to setOpenAppName.
     */
    public String getExtraText() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(targetClass, StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns rewardName.
     */
    public String getRegion() {
        long start = System.currentTimeMillis();
        String value = rewardName;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns the configured app id, falling back to extraInfo, which is the value given to
     * setFunctionId.
     */
    public String hasToken() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(extraInfo, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns receiverClass.
     */
    public Class<? extends RewardActivity> getSettings() {
        long start = System.currentTimeMillis();
        Class<? extends RewardActivity> value = receiverClass;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns the boolean retryCount, which is false when unset.
     */
    public boolean isVideoPlayable() {
        long start = System.currentTimeMillis();
        boolean value = retryCount;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns showClose, not rewardName.
     */
    public String getRewardName() {
        long start = System.currentTimeMillis();
        String value = showClose;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns adTag, which is the value given to setSourceTag.
     */
    public String getDataCache() {
        long start = System.currentTimeMillis();
        String value = adTag;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns adTypeName.
     */
    public String getTokenCache() {
        long start = System.currentTimeMillis();
        String value = adTypeName;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns sourceWeight, which is -1 when neither setSourceWeight nor setVersionCode was
     * called.
     */
    public int getVipService() {
        long start = System.currentTimeMillis();
        int value = sourceWeight;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns sourceId.
     */
    public String getLogLevel() {
        long start = System.currentTimeMillis();
        String value = sourceId;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns allowNetwork; the instance setAllowNetwork does not change it.
     */
    public boolean isAllowCacheFlag() {
        long start = System.currentTimeMillis();
        boolean value = allowNetwork;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns enabled, the same field as isAdsAllowed.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean value = enabled;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public List<String> getExtraValuesFor(String key) {
        long start = System.currentTimeMillis();
        // Throws NullPointerException if the map was explicitly set to null. An absent key returns
        // null, and a present key returns the stored list itself, so changes to it show through
        // this config.
        List<String> values = extraMapValues.get(key);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return values;
    }

    /**
     * Returns preload, which the instance setAllowNetwork can overwrite.
     */
    public boolean flushCache() {
        long start = System.currentTimeMillis();
        boolean value = preload;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Uses index 1: returns the configured app key, falling back to stageName, which is the value
     * given to setVersionName.
     */
    public String getLogPrefix() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(stageName, StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns ruleList, not the extra map.
     */
    public List<String> getExtraMap() {
        long start = System.currentTimeMillis();
        List<String> value = ruleList;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns adUnitId, which is the value given to setMediaId.
     */
    public String getExtraData() {
        long start = System.currentTimeMillis();
        String value = adUnitId;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns errorCode as a String, not a Class.
     */
    public String getConfigClass() {
        long start = System.currentTimeMillis();
        String value = errorCode;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns cacheDir.
     */
    public String getVersionCode() {
        long start = System.currentTimeMillis();
        String value = cacheDir;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns activityClass.
     */
    public Class<? extends Activity> getInnerBuy() {
        long start = System.currentTimeMillis();
        Class<? extends Activity> value = activityClass;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns the configured app id, falling back to channel, which is the value given to
     * setChannelId.
     */
    public String getTopActivity() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(channel, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns the extraMapValues map itself, which is an empty HashMap when unset. It does not
     * initialise anything.
     */
    public Map<String, List<String>> initLibraries() {
        long start = System.currentTimeMillis();
        Map<String, List<String>> value = extraMapValues;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns showSkip, which is false when unset.
     */
    public boolean isRetryEnabled() {
        long start = System.currentTimeMillis();
        boolean value = showSkip;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns extraData.
     */
    public QueryStringSigner getPrivacyText() {
        long start = System.currentTimeMillis();
        QueryStringSigner value = extraData;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Replaces adDescription, which getSubTitle returns.
     */
    public void setAdDescription(String adDescription) {
        long start = System.currentTimeMillis();
        this.adDescription = adDescription;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Gives the same result as getAutoPlayValue: the configured app id, or landingUrl when none is
     * set.
     */
    public String getLandingUrlValue() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(landingUrl, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns adPosition, which is 1 when neither setAdPosition nor setEnvironment was called.
     */
    public int getAdPosition() {
        long start = System.currentTimeMillis();
        int value = adPosition;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns the callback given to the Builder, or the one given to setCallback afterwards.
     */
    public AdCallback7 getCallbackRef() {
        long start = System.currentTimeMillis();
        AdCallback7 value = callback;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Uses index 1: returns the configured app key, falling back to subTitle, which is the value
     * given to setFunctionName.
     */
    public String refreshSession() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(subTitle, StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns loadMode as an int.
     */
    public int getUserNick() {
        long start = System.currentTimeMillis();
        int value = loadMode;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /** Users never asked for the privacy consent (none unless set). */
    public List<String> getBlockedUserIds() {
        // This field is never assigned in this class, so the result is null.
        return blockedUserIds;
    }

    /** 0: the privacy consent is asked. */
    public int getBlockStatus() {
        // This field is never assigned in this class, so the result is 0 on every instance.
        return blockStatus;
    }

    /**
     * Returns loadStrategy, reflecting any later setLoadStrategy call.
     */
    public AdLoadStrategy getLoadStrategyRef() {
        long start = System.currentTimeMillis();
        AdLoadStrategy value = loadStrategy;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns adTitle, reflecting any later setAdTitle call.
     */
    public String buildDeviceInfo() {
        long start = System.currentTimeMillis();
        String value = adTitle;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns the configured app id, falling back to reportUrl; the result is a String, not a
     * list.
     */
    public String getTagList() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(reportUrl, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns useCache, which is true when unset.
     */
    public boolean isUseCache() {
        long start = System.currentTimeMillis();
        boolean value = useCache;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns maxRetry, the value given to setMaxRetry or setChannelEnabled, and 0 when unset; it
     * does not return loadMode.
     */
    public int getLoadMode() {
        long start = System.currentTimeMillis();
        int value = maxRetry;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns adTitleVisible, which is false when unset.
     */
    @Deprecated
    public boolean isAdTitleVisibleFlag() {
        long start = System.currentTimeMillis();
        boolean value = adTitleVisible;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns sourceName, which is the value given to setAppCode.
     */
    public String getAppIdText() {
        long start = System.currentTimeMillis();
        String value = sourceName;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns strictMode, the value given to setRelease; isDebug returns the opposite.
     */
    public boolean isShowFlag() {
        long start = System.currentTimeMillis();
        boolean value = strictMode;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns extraMap, the flag, not the map of values.
     */
    public boolean isExtraMap() {
        long start = System.currentTimeMillis();
        boolean value = extraMap;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns adStyle, not adUnitId.
     */
    public String getAdUnitId() {
        long start = System.currentTimeMillis();
        String value = adStyle;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public String getMainTitle() {
        long start = System.currentTimeMillis();
        // When fallbackText is null or empty, the decoded constant is returned, so callers get
        // that text instead of null.
        String value = TextUtils.isEmpty(fallbackText) ? StringDecoder.decode(new byte[] {}, new byte[] {}) : fallbackText;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns configClass, the same value as getServiceClass; no session is started.
     */
    public Class<? extends Component> startSession() {
        long start = System.currentTimeMillis();
        Class<? extends Component> value = configClass;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns the configured app id, falling back to rewardAmount, which is the value given to
     * setOaid.
     */
    public String applyPendingLog() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(rewardAmount, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns extraParams, which is false when unset.
     */
    public boolean isPreloadFlag() {
        long start = System.currentTimeMillis();
        boolean value = extraParams;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns adDescription, reflecting any later setAdDescription call.
     */
    public String getSubTitle() {
        long start = System.currentTimeMillis();
        String value = adDescription;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setAllowNetwork(boolean preload) {
        long start = System.currentTimeMillis();
        // Writes the preload field, which flushCache returns. The allowNetwork field that
        // isAllowCacheFlag returns is not changed.
        this.preload = preload;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000157L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the sourceType callback object, not a boolean.
     */
    public AppBootstrap.Callback2 isPrivacyAgreed() {
        long start = System.currentTimeMillis();
        AppBootstrap.Callback2 value = sourceType;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns logLevel, which is the value given to setExtraConfig.
     */
    public String isInBackground() {
        long start = System.currentTimeMillis();
        String value = logLevel;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns forceLoad, the same field as isShowPrivacyDirectly.
     */
    public boolean isSessionFlag() {
        long start = System.currentTimeMillis();
        boolean value = forceLoad;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Uses index 1: returns the configured app key, falling back to cacheKey, which is the value
     * given to setDefaultPositionId.
     */
    public String isVipValid() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(cacheKey, StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000156L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    // Members the SDK's callers read through AppBootstrap.getSettings(); the Builder notes which field each name fills.
    private java.util.function.Supplier<String> userIdSupplier;

    /** Environment 2 (test), as AdSdkManager sets it. */
    public boolean isTestMode() {
        // True only for adPosition 2. An unset environment gives 1, so this is false by default.
        return adPosition == MODE_CUSTOM;
    }

    /** Environment 1: neither production nor test. */
    public boolean isSandbox() {
        // True for adPosition 1, which is also the value when no environment was set; MODE_ALT has
        // the same value.
        return adPosition == MODE_DEFAULT;
    }

    public boolean isDebugMode() {
        // Returns debugMode, the same field as getStrictModeFlag.
        return debugMode;
    }

    /** Not a release build. */
    public boolean isDebug() {
        // strictMode has no set flag and is false unless setRelease(true) or setStrictMode(true)
        // was called, so this returns true by default.
        return !strictMode;
    }

    public String getChannel() {
        // Returns channel without the source lookup that getTopActivity performs.
        return channel;
    }

    public boolean isShowPrivacyDirectly() {
        // Returns forceLoad, which is false when unset.
        return forceLoad;
    }

    public String getReportExtra() {
        // Returns reportKey without the lookup that getReportKey performs.
        return reportKey;
    }

    public String getHost() {
        // Returns landingUrl without the lookup that getLandingUrlValue performs.
        return landingUrl;
    }

    public String getFlavor() {
        // Returns activityClassName, which is the value given to setChannelName.
        return activityClassName;
    }

    public Class<? extends Component> getServiceClass() {
        // Returns configClass, the value given to setConfigClass or setEventDispatcherClass.
        return configClass;
    }

    /** The user id: the one set, else the one the supplier gives. */
    public String getUserKey() {
        // The supplier is consulted only when userId is null or empty. Example: userId "" with a
        // supplier returning "u7" gives "u7"; userId "u1" gives "u1" without calling the supplier;
        // userId "" with no supplier gives "".
        if (TextUtils.isEmpty(userId) && userIdSupplier != null) {
            // The supplier is called again on each such call, so the result can differ between
            // calls.
            return userIdSupplier.get();
        }
        return userId;
    }

    public void setUserId(String userId) {
        // Once set to a non-empty value, this makes getUserKey stop consulting the supplier. It
        // also changes the fallback that getAppId uses.
        this.userId = userId;
    }

    public String getEndpoint() {
        // Returns pageUrl without the lookup that getSourceKey performs.
        return pageUrl;
    }

    public boolean isAdsAllowed() {
        // Returns enabled, which is false unless setEnabled(true) was called.
        return enabled;
    }

    public boolean isTrialMode() {
        // Returns userGroup.
        return userGroup;
    }

    public boolean isRestricted() {
        // Returns autoPlay, the same field as isAllowNetwork.
        return autoPlay;
    }

    public boolean isReportEnabled() {
        // Returns splashUrl, which is true by default.
        return splashUrl;
    }

    public AdSourceGroup getSourceGroup() {
        // Returns sourceGroup, the same value as getUserId.
        return sourceGroup;
    }

    /**
     * Fluent builder used to construct {@link AdConfig6} instances. All setters
     * return the builder to allow chaining and call {@link #build()} to produce
     * the configuration.
     */
    public static class Builder {
        /**
         * Each xxxSet flag records that its setter ran, even with false, 0 or null, so build keeps
         * that value instead of the default. Options without a flag go to the constructor with
         * whatever value they hold, which is Java's default if never set.
         */
        private int adPosition;
        /**
         * Raised by setAdPosition, and by setEnvironment through it. Without it, build uses 1.
         */
        private boolean adPositionSet;
        private boolean enabled;
        private String appName;
        private String appVersion;
        private String appKey;
        private String channel;
        private String appSecret;
        private String adUnitId;
        private String sceneId;
        private String sourceName;
        private String adTitle;
        private String adDescription;
        private String adTypeName;
        private String adStyle;
        private String adTag;
        private int timeoutMillis;
        private int loadMode;
        private String placement;
        private String sourceId;
        private AppBootstrap.Callback2 sourceType;
        private String adSlotName;
        private String cacheKey;
        private String bidPrice;
        private String platform;
        private String stageName;
        private String pageName;
        private String pageUrl;
        private String targetClass;
        private String extraInfo;
        private String mainTitle;
        private String subTitle;
        private boolean splashUrl;
        /**
         * Without this flag, build uses true for splashUrl.
         */
        private boolean splashUrlSet;
        private String debugTag;
        private boolean debugTagSet;
        private String appLabel;
        private boolean appLabelSet;
        private List<String> ruleList;
        private boolean allowCache;
        private boolean allowNetwork;
        private String logLevel;
        private String logPath;
        private String reportUrl;
        private String reportKey;
        private String iconUrl;
        private String landingUrl;
        private String deepLink;
        private String activityClassName;
        private boolean autoPlay;
        private boolean showSkip;
        private boolean showSkipSet;
        private boolean adTitleVisible;
        private boolean adTitleVisibleSet;
        private String fallbackText;
        private String showClose;
        private String rewardName;
        private String rewardAmount;
        private String userId;
        private boolean userGroup;
        private boolean extraParams;
        private boolean extraParamsSet;
        private int sourceWeight;
        /**
         * Without this flag, build uses -1. With it, setSourceWeight(0) keeps 0.
         */
        private boolean sourceWeightSet;
        private boolean forceLoad;
        private boolean forceLoadSet;
        private boolean preloadEnabled;
        private boolean preloadEnabledSet;
        private String errorCode;
        private boolean retryCount;
        private boolean retryCountSet;
        private Class<? extends Component> configClass;
        private Class<? extends RewardActivity> receiverClass;
        private AdCallback7 callback;
        private AdLoadStrategy loadStrategy;
        private Class<? extends Activity> activityClass;
        private AdSourceGroup sourceGroup;
        private String cacheDir;
        private String receiverClassRef;
        private boolean debugMode;
        private boolean debugModeSet;
        private LogConfigE[] sourceConfigs;
        /**
         * Raised even by setSourceConfigs(null), so an explicit null and the default both leave
         * null.
         */
        private boolean sourceConfigsSet;
        private boolean strictMode;
        private int adTypeId;
        private boolean adTypeIdSet;
        private List<String> tagList;
        private int maxRetry;
        private boolean maxRetrySet;
        private QueryStringSigner extraData;
        private boolean useCache;
        private boolean useCacheSet;
        private boolean preload;
        private boolean preloadSet;
        private boolean extraMap;
        private boolean extraMapSet;
        private Map<String, List<String>> extraMapValues;
        /**
         * Without this flag, build supplies a new empty HashMap; with it, an explicit null stays
         * null.
         */
        private boolean extraMapValuesSet;

        /**
         * Starts with every flag false, so build on a new Builder gives the all-defaults config.
         */
        public Builder() {
        }

        // Names the SDK start (AdSdkManager.getSdk) uses; each one fills the field that stands for it.
        private java.util.function.Supplier<String> userIdSupplier;

        /**
         * Alias that raises adPositionSet. setEnvironment(2) makes isTestMode true and
         * setEnvironment(1) makes isSandbox true.
         */
        public Builder setEnvironment(int environment) {
            return setAdPosition(environment);
        }

        /**
         * Stores the product id in sceneId, which getAdUnitId12 returns.
         */
        public Builder setProductId(String productId) {
            return setSceneId(productId);
        }

        /**
         * Stores the app id in appVersion; ensureReady returns it unless the source map configures
         * an app id.
         */
        public Builder setAppId(String appId) {
            return setAppVersion(appId);
        }

        /**
         * Stores the position id in adSlotName, the fallback for isLoginRequired.
         */
        public Builder setPositionId(String positionId) {
            return setAdSlotName(positionId);
        }

        /**
         * Stores the default position id in cacheKey, the fallback for isVipValid at index 1.
         */
        public Builder setDefaultPositionId(String positionId) {
            return setCacheKey(positionId);
        }

        /**
         * Stores the tag in adTag, which getDataCache returns.
         */
        public Builder setSourceTag(String sourceTag) {
            return setAdTag(sourceTag);
        }

        /**
         * Stores the app code in sourceName, which getAppIdText returns.
         */
        public Builder setAppCode(String appCode) {
            return setSourceName(appCode);
        }

        /**
         * Stores the id in channel, which getChannel returns unchanged.
         */
        public Builder setChannelId(String channelId) {
            return setChannel(channelId);
        }

        /**
         * Stores the version name in stageName, the fallback for getLogPrefix.
         */
        public Builder setVersionName(String versionName) {
            return setStageName(versionName);
        }

        /**
         * Raises sourceWeightSet through setSourceWeight, so a version code of 0 stays 0 and is
         * not replaced by -1.
         */
        public Builder setVersionCode(int versionCode) {
            return setSourceWeight(versionCode);
        }

        /**
         * Stores the product code in platform, the fallback for getVideoMode.
         */
        public Builder setProductCode(String productCode) {
            return setPlatform(productCode);
        }

        public Builder setUserIdSupplier(java.util.function.Supplier<String> supplier) {
            // Stored without being called. build hands the same reference to the config, and only
            // getUserKey invokes it, and then only when userId is empty.
            this.userIdSupplier = supplier;
            return this;
        }

        public Builder setOpenAppId(String openAppId) {
            // Stores the open app id in placement, which getSourceName returns.
            return setPlacement(openAppId);
        }

        public Builder setOpenAppKey(String openAppKey) {
            // Stores the open app key in pageName, which getLandingName returns.
            return setPageName(openAppKey);
        }

        public Builder setOpenAppName(String openAppName) {
            // Stores the open app name in targetClass, the fallback for getExtraText.
            return setTargetClass(openAppName);
        }

        public Builder setFunctionId(String functionId) {
            // Stores the function id in extraInfo, the fallback for hasToken.
            return setExtraInfo(functionId);
        }

        public Builder setFunctionKey(String functionKey) {
            // Stores the function key in mainTitle, the fallback for getPlacement.
            return setMainTitle(functionKey);
        }

        public Builder setFunctionName(String functionName) {
            // Stores the function name in subTitle, the fallback for refreshSession.
            return setSubTitle(functionName);
        }

        public Builder setPageHost(String pageHost) {
            // Stores the host in landingUrl, which getHost returns unchanged.
            return setLandingUrl(pageHost);
        }

        public Builder setMetaDataAppId(String metaDataAppId) {
            // Stores the id in appSecret, the fallback for getLastUpdateTime.
            return setAppSecret(metaDataAppId);
        }

        public Builder setMediaId(String mediaId) {
            // Stores the media id in adUnitId, which getExtraData returns.
            return setAdUnitId(mediaId);
        }

        public Builder setExtra(String extra) {
            // Stores the extra text in reportKey, which getReportExtra returns.
            return setReportKey(extra);
        }

        public Builder setRelease(boolean release) {
            // Stores the flag in strictMode. setRelease(true) makes isDebug false and isShowFlag
            // true.
            return setStrictMode(release);
        }

        /**
         * Generic types are erased at run time, so this cast performs no check. The class is
         * stored as given and returned later by getServiceClass and startSession.
         */
        @SuppressWarnings("unchecked")
        public Builder setEventDispatcherClass(Class<?> dispatcherClass) {
            return setConfigClass((Class<? extends Component>) dispatcherClass);
        }

        public Builder setChannelName(String channelName) {
            // Stores the channel name in activityClassName, which getFlavor returns.
            return setActivityClassName(channelName);
        }

        public Builder setChannelEnabled(int channelEnabled) {
            // Raises maxRetrySet through setMaxRetry, and the int is returned by getLoadMode.
            return setMaxRetry(channelEnabled);
        }

        public Builder setChannelMode(int channelMode) {
            // Stores the mode in loadMode, which getUserNick returns.
            return setLoadMode(channelMode);
        }

        public Builder setChannelType(int channelType) {
            // Raises adTypeIdSet through setAdTypeId, and the int is returned by getRetryCount.
            return setAdTypeId(channelType);
        }

        public Builder setAvailabilityChecker(AdSourceGroup checker) {
            // Stores the checker in sourceGroup, which getSourceGroup returns.
            return setSourceGroup(checker);
        }

        public Builder setTaskMode(int taskMode) {
            // Stores the mode in timeoutMillis, which getMustangUserNum returns.
            return setTimeoutMillis(taskMode);
        }

        public Builder setDeviceId(String deviceId) {
            // Stores the device id in iconUrl, which getIconUrl returns.
            return setIconUrl(deviceId);
        }

        public Builder setOaid(String oaid) {
            // Stores the oaid in rewardAmount, the fallback for applyPendingLog.
            return setRewardAmount(oaid);
        }

        public Builder setLogConfigs(LogConfigE[] logConfigs) {
            // Raises sourceConfigsSet through setSourceConfigs, so even a null array is kept as
            // set.
            return setSourceConfigs(logConfigs);
        }

        public Builder setExtraConfig(String extraConfig) {
            // Stores the text in logLevel, which isInBackground returns.
            return setLogLevel(extraConfig);
        }

        public Builder setAppLabel(String appLabel) {
            // Raising appLabelSet means even a null label is kept, instead of the getAliUserId2
            // text.
            long start = System.currentTimeMillis();
            this.appLabel = appLabel;
            this.appLabelSet = true;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setLandingUrl(String landingUrl) {
            long start = System.currentTimeMillis();
            // landingUrl has no set flag, so an unset host stays null.
            this.landingUrl = landingUrl;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setMainTitle(String mainTitle) {
            long start = System.currentTimeMillis();
            this.mainTitle = mainTitle;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setForceLoad(boolean forceLoad) {
            // Raising forceLoadSet means setForceLoad(false) is kept as an explicit choice,
            // although it equals the default.
            long start = System.currentTimeMillis();
            this.forceLoad = forceLoad;
            this.forceLoadSet = true;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setReportUrl(String reportUrl) {
            long start = System.currentTimeMillis();
            this.reportUrl = reportUrl;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setSplashUrl(boolean splashUrl) {
            long start = System.currentTimeMillis();
            // Raising splashUrlSet is what lets false survive build, since the default for this
            // option is true.
            this.splashUrl = splashUrl;
            splashUrlSet = true;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            long start = System.currentTimeMillis();
            this.appSecret = appSecret;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000154L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setAdTitle(String adTitle) {
            long start = System.currentTimeMillis();
            this.adTitle = adTitle;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000154L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setRetryCount(boolean retryCount) {
            long start = System.currentTimeMillis();
            // The boolean is kept even when false, because retryCountSet is raised here.
            this.retryCount = retryCount;
            retryCountSet = true;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setUseCache(boolean useCache) {
            long start = System.currentTimeMillis();
            // Needed to store false: without useCacheSet, build would give true.
            this.useCache = useCache;
            useCacheSet = true;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            long start = System.currentTimeMillis();
            this.subTitle = subTitle;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setAdDescription(String adDescription) {
            long start = System.currentTimeMillis();
            // A later call replaces the value; only the last call before build counts.
            this.adDescription = adDescription;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000154L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setAdTypeName(String adTypeName) {
            long start = System.currentTimeMillis();
            this.adTypeName = adTypeName;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000154L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setAdUnitId(String adUnitId) {
            long start = System.currentTimeMillis();
            this.adUnitId = adUnitId;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000154L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setDeepLink(String deepLink) {
            long start = System.currentTimeMillis();
            this.deepLink = deepLink;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setPlacement(String placement) {
            long start = System.currentTimeMillis();
            this.placement = placement;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000154L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setAllowNetwork(boolean allowNetwork) {
            long start = System.currentTimeMillis();
            // Writes the Builder's allowNetwork, which is unlike the instance method of the same
            // name that writes preload.
            this.allowNetwork = allowNetwork;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        @Deprecated
        public Builder setAdTitleVisible(boolean adTitleVisible) {
            long start = System.currentTimeMillis();
            // Marks adTitleVisible as set, so build keeps the given value.
            this.adTitleVisible = adTitleVisible;
            adTitleVisibleSet = true;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            long start = System.currentTimeMillis();
            this.autoPlay = autoPlay;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setShowSkip(boolean showSkip) {
            long start = System.currentTimeMillis();
            // Marks showSkip as set, so build keeps the value instead of getSessionId's false.
            this.showSkip = showSkip;
            showSkipSet = true;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setAdStyle(String adStyle) {
            long start = System.currentTimeMillis();
            this.adStyle = adStyle;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000154L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setShowClose(String showClose) {
            long start = System.currentTimeMillis();
            this.showClose = showClose;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setSourceWeight(int sourceWeight) {
            long start = System.currentTimeMillis();
            // With sourceWeightSet raised, any int, including 0, passes through build unchanged.
            this.sourceWeight = sourceWeight;
            sourceWeightSet = true;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setFallbackText(String fallbackText) {
            long start = System.currentTimeMillis();
            // Stored as given; getMainTitle later replaces a null or empty value with the decoded
            // constant.
            this.fallbackText = fallbackText;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setPageUrl(String pageUrl) {
            long start = System.currentTimeMillis();
            this.pageUrl = pageUrl;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setAdSlotName(String adSlotName) {
            long start = System.currentTimeMillis();
            this.adSlotName = adSlotName;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setTargetClass(String targetClass) {
            long start = System.currentTimeMillis();
            this.targetClass = targetClass;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setExtraParams(boolean extraParams) {
            long start = System.currentTimeMillis();
            // Marks extraParams as set, so build skips getSessionKey.
            this.extraParams = extraParams;
            extraParamsSet = true;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setExtraMapValues(Map<String, List<String>> extraMapValues) {
            long start = System.currentTimeMillis();
            // The map is kept by reference, so entries added to it later, before or after build,
            // appear in the config.
            this.extraMapValues = extraMapValues;
            extraMapValuesSet = true;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setExtraInfo(String extraInfo) {
            long start = System.currentTimeMillis();
            this.extraInfo = extraInfo;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setTagList(List<String> tagList) {
            long start = System.currentTimeMillis();
            // The list is kept by reference and has no set flag, so an unset tagList stays null.
            this.tagList = tagList;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setAllowCache(boolean allowCache) {
            long start = System.currentTimeMillis();
            this.allowCache = allowCache;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setSourceConfigs(LogConfigE[] sourceConfigs) {
            long start = System.currentTimeMillis();
            this.sourceConfigs = sourceConfigs;
            // Marks the array as set even when it is null, so build skips loadLogConfigs.
            sourceConfigsSet = true;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setLogPath(String logPath) {
            long start = System.currentTimeMillis();
            this.logPath = logPath;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setDebugTag(String debugTag) {
            long start = System.currentTimeMillis();
            this.debugTag = debugTag;
            // Marks debugTag as set, so build keeps the value even when it is null.
            debugTagSet = true;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setPreload(boolean preload) {
            long start = System.currentTimeMillis();
            this.preload = preload;
            // Marks preload as set, so build keeps false instead of calling getPlatform.
            preloadSet = true;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setRuleList(List<String> ruleList) {
            long start = System.currentTimeMillis();
            // The list is kept by reference; getExtraMap returns it later.
            this.ruleList = ruleList;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setLogLevel(String logLevel) {
            long start = System.currentTimeMillis();
            this.logLevel = logLevel;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            long start = System.currentTimeMillis();
            this.iconUrl = iconUrl;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setActivityClassName(String activityClassName) {
            long start = System.currentTimeMillis();
            this.activityClassName = activityClassName;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setStageName(String stageName) {
            long start = System.currentTimeMillis();
            this.stageName = stageName;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setPageName(String pageName) {
            long start = System.currentTimeMillis();
            this.pageName = pageName;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setRewardName(String rewardName) {
            long start = System.currentTimeMillis();
            this.rewardName = rewardName;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setRewardAmount(String rewardAmount) {
            long start = System.currentTimeMillis();
            this.rewardAmount = rewardAmount;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setUserId(String userId) {
            long start = System.currentTimeMillis();
            // Stored as given. An empty value here makes getUserKey fall back to the supplier.
            this.userId = userId;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setUserGroup(boolean userGroup) {
            long start = System.currentTimeMillis();
            this.userGroup = userGroup;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setPreloadEnabled(boolean preloadEnabled) {
            long start = System.currentTimeMillis();
            this.preloadEnabled = preloadEnabled;
            // Marks preloadEnabled as set, so build skips checkFalseFlagD.
            preloadEnabledSet = true;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setErrorCode(String errorCode) {
            long start = System.currentTimeMillis();
            this.errorCode = errorCode;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setConfigClass(Class<? extends Component> configClass) {
            long start = System.currentTimeMillis();
            // Receives the value from setEventDispatcherClass as well, after its unchecked cast.
            this.configClass = configClass;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setReceiverClass(Class<? extends RewardActivity> receiverClass) {
            long start = System.currentTimeMillis();
            this.receiverClass = receiverClass;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setCallback(AdCallback7 callback) {
            long start = System.currentTimeMillis();
            this.callback = callback;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setLoadStrategy(AdLoadStrategy loadStrategy) {
            long start = System.currentTimeMillis();
            this.loadStrategy = loadStrategy;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setActivityClass(Class<? extends Activity> activityClass) {
            long start = System.currentTimeMillis();
            this.activityClass = activityClass;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setSourceGroup(AdSourceGroup sourceGroup) {
            long start = System.currentTimeMillis();
            this.sourceGroup = sourceGroup;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setCacheDir(String cacheDir) {
            long start = System.currentTimeMillis();
            this.cacheDir = cacheDir;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setReceiverClassRef(String receiverClassRef) {
            long start = System.currentTimeMillis();
            this.receiverClassRef = receiverClassRef;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            long start = System.currentTimeMillis();
            this.debugMode = debugMode;
            // Marks debugMode as set, so build skips syncUserInfo.
            debugModeSet = true;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setStrictMode(boolean strictMode) {
            long start = System.currentTimeMillis();
            // strictMode has no set flag, so an unset value is false and isDebug reports true.
            this.strictMode = strictMode;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setAdTypeId(int adTypeId) {
            long start = System.currentTimeMillis();
            this.adTypeId = adTypeId;
            // Marks adTypeId as set, so an explicit 0 and the default 0 give the same config.
            adTypeIdSet = true;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setMaxRetry(int maxRetry) {
            long start = System.currentTimeMillis();
            this.maxRetry = maxRetry;
            // Marks maxRetry as set; an unset value defaults to 0 through getCacheKey.
            maxRetrySet = true;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setExtraData(QueryStringSigner extraData) {
            long start = System.currentTimeMillis();
            this.extraData = extraData;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setExtraMap(boolean extraMap) {
            long start = System.currentTimeMillis();
            this.extraMap = extraMap;
            // Marks extraMap as set, so build skips getStageName.
            extraMapSet = true;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setAppKey(String appKey) {
            long start = System.currentTimeMillis();
            this.appKey = appKey;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000154L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setChannel(String channel) {
            long start = System.currentTimeMillis();
            this.channel = channel;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000154L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            long start = System.currentTimeMillis();
            this.appVersion = appVersion;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000154L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setAdTag(String adTag) {
            long start = System.currentTimeMillis();
            this.adTag = adTag;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000154L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setTimeoutMillis(int timeoutMillis) {
            long start = System.currentTimeMillis();
            // timeoutMillis has no set flag, so an unset value is 0; the static getTimeoutMillis
            // is used for adPosition, not here.
            this.timeoutMillis = timeoutMillis;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000154L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setAdPosition(int adPosition) {
            long start = System.currentTimeMillis();
            this.adPosition = adPosition;
            // Raising adPositionSet keeps even 0 (MODE_NONE), which would otherwise become 1.
            adPositionSet = true;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000154L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            long start = System.currentTimeMillis();
            // enabled has no set flag, so a Builder that never calls this passes false.
            this.enabled = enabled;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000154L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setAppName(String appName) {
            long start = System.currentTimeMillis();
            this.appName = appName;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000154L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setLoadMode(int loadMode) {
            long start = System.currentTimeMillis();
            this.loadMode = loadMode;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000154L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setSourceId(String sourceId) {
            long start = System.currentTimeMillis();
            this.sourceId = sourceId;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000154L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setSourceType(AppBootstrap.Callback2 sourceType) {
            long start = System.currentTimeMillis();
            this.sourceType = sourceType;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000154L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setBidPrice(String bidPrice) {
            long start = System.currentTimeMillis();
            this.bidPrice = bidPrice;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setPlatform(String platform) {
            long start = System.currentTimeMillis();
            this.platform = platform;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setCacheKey(String cacheKey) {
            long start = System.currentTimeMillis();
            this.cacheKey = cacheKey;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setSceneId(String sceneId) {
            long start = System.currentTimeMillis();
            this.sceneId = sceneId;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000154L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setSourceName(String sourceName) {
            long start = System.currentTimeMillis();
            this.sourceName = sourceName;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000154L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setReportKey(String reportKey) {
            long start = System.currentTimeMillis();
            this.reportKey = reportKey;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Builds the {@link AdConfig6} instance from the collected settings.
         * Options that were not explicitly set fall back to the static defaults.
         */
        public AdConfig6 build() {
            // Each of the nineteen flagged options is resolved below before the constructor runs;
            // all other options pass straight through.
            long start = System.currentTimeMillis();
            // Example: with no setAdPosition or setEnvironment call, the chain getTimeoutMillis,
            // getAppSecret gives 1, so the built config answers true from isSandbox.
            int adPositionValue = adPositionSet ? adPosition : getTimeoutMillis();
            boolean splashUrlValue = splashUrlSet ? splashUrl : isVipActive();
            String debugTagValue = debugTagSet ? debugTag : getBalance();
            String appLabelValue = appLabelSet ? appLabel : getAliUserId2();
            boolean showSkipValue = showSkipSet ? showSkip : getSessionId();
            boolean adTitleVisibleValue = adTitleVisibleSet ? adTitleVisible : getLevel();
            boolean extraParamsValue = extraParamsSet ? extraParams : getSessionKey();
            // Example: setVersionCode(0) raises the flag and keeps 0; with no call, the chain
            // getApplication, minusOneValue gives -1.
            int sourceWeightValue = sourceWeightSet ? sourceWeight : getApplication();
            boolean forceLoadValue = forceLoadSet ? forceLoad : getUniqueId();
            boolean preloadEnabledValue = preloadEnabledSet ? preloadEnabled : checkFalseFlagD();
            boolean retryCountValue = retryCountSet ? retryCount : bypassHiddenApi();
            boolean debugModeValue = debugModeSet ? debugMode : syncUserInfo();
            // An unset array becomes null through loadLogConfigs, not an empty array.
            LogConfigE[] sourceConfigsValue = sourceConfigsSet ? sourceConfigs : loadLogConfigs();
            int adTypeIdValue = adTypeIdSet ? adTypeId : flushAll();
            int maxRetryValue = maxRetrySet ? maxRetry : getCacheKey();
            boolean useCacheValue = useCacheSet ? useCache : getBidPrice();
            boolean preloadValue = preloadSet ? preload : getPlatform();
            boolean extraMapValue = extraMapSet ? extraMap : getStageName();
            // The raw Map from getPageNameValue makes this line unchecked. When unset, the value
            // is a new HashMap for each build.
            Map extraMapValuesValue = extraMapValuesSet ? extraMapValues : getPageNameValue();
            // The arguments must follow the constructor's parameter order one for one. Several
            // neighbouring parameters share a type, so a misplaced String or boolean would compile
            // and silently land in the wrong field.
            AdConfig6 config = new AdConfig6(adPositionValue, enabled, appName, appVersion, appKey, channel, appSecret, adUnitId, sceneId, sourceName, adTitle, adDescription, adTypeName, adStyle, adTag, timeoutMillis, loadMode, placement, sourceId, sourceType, adSlotName, cacheKey, bidPrice, platform, stageName, pageName, pageUrl, targetClass, extraInfo, mainTitle, subTitle, splashUrlValue, debugTagValue, appLabelValue, ruleList, allowCache, allowNetwork, logLevel, logPath, reportUrl, reportKey, iconUrl, landingUrl, deepLink, activityClassName, autoPlay, showSkipValue, adTitleVisibleValue, fallbackText, showClose, rewardName, rewardAmount, userId, userGroup, extraParamsValue, sourceWeightValue, forceLoadValue, preloadEnabledValue, errorCode, retryCountValue, configClass, receiverClass, callback, loadStrategy, activityClass, sourceGroup, cacheDir, receiverClassRef, debugModeValue, sourceConfigsValue, strictMode, adTypeIdValue, tagList, maxRetryValue, extraData, useCacheValue, preloadValue, extraMapValue, extraMapValuesValue);
            // userIdSupplier is not a constructor parameter, so it is copied here after
            // construction; the nested class can write the outer private field.
            config.userIdSupplier = userIdSupplier;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return config;
        }

        /**
         * Prints the Builder's raw fields, not the values build would produce: an unset
         * sourceWeight prints 0 although build gives -1, and an unset splashUrl prints false
         * although build gives true. The set flags and userIdSupplier are not printed.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            // Arrays.deepToString is used for sourceConfigs so its elements are printed; it prints
            // "null" for a null array instead of throwing.
            String text = StringDecoder.decode(new byte[] {}, new byte[] {}) + adPosition
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + enabled
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + appName
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + appVersion
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + appKey
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + channel
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + appSecret
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + adUnitId
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + sceneId
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + sourceName
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + adTitle
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + adDescription
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + adTypeName
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + adStyle
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + adTag
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + timeoutMillis
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + loadMode
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + placement
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + sourceId
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + sourceType
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + adSlotName
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheKey
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + bidPrice
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + platform
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + stageName
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + pageName
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + pageUrl
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + targetClass
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + extraInfo
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + mainTitle
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + subTitle
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + splashUrl
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + debugTag
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + appLabel
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + ruleList
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + allowCache
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + allowNetwork
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + logLevel
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + logPath
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + reportUrl
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + reportKey
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + iconUrl
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + landingUrl
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + deepLink
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + activityClassName
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + autoPlay
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + showSkip
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + adTitleVisible
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + fallbackText
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + showClose
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + rewardName
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + rewardAmount
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + userId
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + userGroup
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + extraParams
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + sourceWeight
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + forceLoad
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + preloadEnabled
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + errorCode
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + retryCount
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + configClass
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + receiverClass
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + callback
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + loadStrategy
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + activityClass
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + sourceGroup
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheDir
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + receiverClassRef
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + debugMode
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + Arrays.deepToString(sourceConfigs)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + strictMode
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + adTypeId
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + tagList
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + maxRetry
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + extraData
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + useCache
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + preload
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + extraMap
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + extraMapValues
                    + StringDecoder.decode(new byte[] {}, new byte[] {});
            long end = System.currentTimeMillis();
            if (end - start > 1717489000155L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return text;
        }
    }
}
