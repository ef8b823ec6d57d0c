/*
 * Declares, without any behavior, the values an implementation hands the SDK: the application
 * object, platform ids, keys, URLs and ids, a long run of numbered extra strings, and paging,
 * retry, timeout and scale settings. Every method is abstract, so each implementation must supply
 * all of them.
 */
package unnamed;

import android.app.Application;

/**
 * App and SDK values an app hands to the SDK (AppConfigProvider reads them from the app's constants and
 * manifest meta-data).
 */
public interface AppInfoProvider {
    Application getApplication();
    int getPlatformType();
    int getPlatformId();
    String getSdkVersionName();
    String getMetaDataValue();
    String getAppKey();
    String getPrivacyPolicyUrl();
    String getAppName();
    String getServerHost();
    String getBaseUrl();
    String getReportUrl();
    String getSlotId();
    String getDefaultSlotId();
    String getAppSecret();
    String getChannelId();
    String getAdConfigKey();
    String getLogTag();
    String getDeviceIdKey();
    /**
     * The numbered extras are all plain Strings; the interface gives them no meaning, so what each
     * one holds is set by the implementation and its callers.
     */
    String getExtraOne();
    String getExtraTwo();
    String getExtraThree();
    String getExtraFour();
    String getExtraFive();
    String getExtraSix();
    String getExtraSeven();
    String getExtraEight();
    String getExtraNine();
    String getExtraTen();
    String getExtraEleven();
    String getExtraTwelve();
    String getExtraThirteen();
    String getExtraFourteen();
    String getExtraFifteen();
    String getExtraSixteen();
    String getExtraSeventeen();
    String getExtraEighteen();
    String getExtraNineteen();
    String getExtraTwenty();
    int getPageSize();
    int getMaxRetryCount();
    /**
     * A long, so it can hold millisecond counts beyond the int range.
     */
    long getTimeoutMillis();
    String getUserAgentSuffix();
    String getExtraTwentyOne();
    String getExtraTwentyTwo();
    String getExtraTwentyThree();
    String getExtraTwentyFour();
    String getExtraTwentyFive();
    String getExtraTwentySix();
    String getExtraTwentySeven();
    String getExtraTwentyEight();
    String getExtraTwentyNine();
    String getExtraThirty();
    String getExtraThirtyOne();
    String getExtraThirtyTwo();
    /**
     * Returns a boxed Float, so unlike the int and long getters it may be null; unboxing a null
     * throws NullPointerException.
     */
    Float getScaleRatio();
    String getExtraThirtyThree();
    String getExtraThirtyFour();
    String getExtraThirtyFive();
    String getExtraThirtySix();
    String getExtraThirtySeven();
    String getExtraThirtyEight();
    String getExtraThirtyNine();
    String getExtraForty();
    String getExtraFortyOne();
    String getExtraFortyTwo();
    String getExtraFortyThree();
    String getExtraFortyFour();
}
