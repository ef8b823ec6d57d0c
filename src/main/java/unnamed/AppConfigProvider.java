/*
 * Supplies fixed configuration values to the SDK through the AppInfoProvider interface. Its only
 * state is the Application passed to the constructor. Every other getter returns a constant, a
 * value from another constants class, a string built by SdkConstants.decode, or an app meta-data
 * entry looked up by a decoded key. The numbered extra getters return an empty string, except
 * getExtraTen and getExtraFortyOne, which return null, so callers must not assume non-null for
 * those two.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppConfigProvider implements AppInfoProvider {

    /**
     * Set once in the constructor and returned unchanged by getApplication; nothing here checks it
     * for null.
     */
    private Application application;

    public AppConfigProvider(Application application) {
        this.application = application;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public int getPlatformType() {
        // The platform type comes from the shared ConfigValues constant, not from anything read at
        // runtime.
        return AppConstants3.ConfigValues.apiVersionCode;
    }

    @Override
    public int getPlatformId() {
        // The platform id reuses AdConstants4.DEFAULT_SIZE_, so changing that constant also
        // changes what this method reports.
        return AdConstants4.DEFAULT_SIZE_;
    }

    @Override
    public String getSdkVersionName() {
        return SdkConstants.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getMetaDataValue() {
        // Reads a meta-data entry declared at application level in the manifest, using a key built
        // by decode. The value depends on the installed app's manifest, not on this class.
        return MetaDataUtils.getMetaDataInApp(SdkConstants.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public String getAppKey() {
        return SdkConstants.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return SdkConstants.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppName() {
        return SdkConstants.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getServerHost() {
        return SdkConstants.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getBaseUrl() {
        return SdkConstants.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getReportUrl() {
        return SdkConstants.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * If the first decoded slot id is empty, the method falls back to getDefaultSlotId. Otherwise
     * it calls decode a second time and returns that result, so both decode calls must yield the
     * same string for the check to match the returned value.
     */
    @Override
    public String getSlotId() {
        if (TextUtils.isEmpty(SdkConstants.decode(new byte[]{},
                new byte[]{}))) {
            return getDefaultSlotId();
        } else {
            return SdkConstants.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public String getDefaultSlotId() {
        return SdkConstants.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppSecret() {
        return SdkConstants.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getChannelId() {
        return SdkConstants.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getAdConfigKey() {
        // The ad config key is a plain constant from AdConfigConstants and is not decoded.
        return AdConfigConstants.configText42;
    }

    @Override
    public String getLogTag() {
        return SdkConstants.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDeviceIdKey() {
        return SdkConstants.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getExtraOne() {
        // The extra getters from here on return an empty string rather than null unless noted, so
        // callers can concatenate or call isEmpty on them directly.
        return "";
    }

    @Override
    public String getExtraTwo() {
        return "";
    }

    @Override
    public String getExtraThree() {
        return "";
    }

    @Override
    public String getExtraFour() {
        return "";
    }

    @Override
    public String getExtraFive() {
        return "";
    }

    @Override
    public String getExtraSix() {
        return "";
    }

    @Override
    public String getExtraSeven() {
        return "";
    }

    @Override
    public String getExtraEight() {
        return "";
    }

    @Override
    public String getExtraNine() {
        return "";
    }

    @Override
    public String getExtraTen() {
        // Unlike its neighbours, this returns null, so callers must null-check it before use.
        return null;
    }

    @Override
    public String getExtraEleven() {
        return "";
    }

    @Override
    public String getExtraTwelve() {
        return "";
    }

    @Override
    public String getExtraThirteen() {
        return "";
    }

    @Override
    public String getExtraFourteen() {
        return "";
    }

    @Override
    public String getExtraFifteen() {
        return "";
    }

    @Override
    public String getExtraSixteen() {
        return "";
    }

    @Override
    public String getExtraSeventeen() {
        return "";
    }

    @Override
    public String getExtraEighteen() {
        return "";
    }

    @Override
    public String getExtraNineteen() {
        return "";
    }

    @Override
    public String getExtraTwenty() {
        return "";
    }

    @Override
    public int getPageSize() {
        // A fixed page size of 100 items per request.
        return 100;
    }

    @Override
    public int getMaxRetryCount() {
        // The retry count is taken from AdConstants4.TIMEOUT_LIMIT, so it follows that constant
        // rather than a value set here.
        return AdConstants4.TIMEOUT_LIMIT;
    }

    @Override
    public long getTimeoutMillis() {
        // 600000 ms is 600 seconds, or 10 minutes.
        return 600000L;
    }

    @Override
    public String getUserAgentSuffix() {
        return SdkConstants.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getExtraTwentyOne() {
        return "";
    }

    @Override
    public String getExtraTwentyTwo() {
        return "";
    }

    @Override
    public String getExtraTwentyThree() {
        return "";
    }

    @Override
    public String getExtraTwentyFour() {
        return "";
    }

    @Override
    public String getExtraTwentyFive() {
        return "";
    }

    @Override
    public String getExtraTwentySix() {
        return "";
    }

    @Override
    public String getExtraTwentySeven() {
        return "";
    }

    @Override
    public String getExtraTwentyEight() {
        return "";
    }

    @Override
    public String getExtraTwentyNine() {
        return "";
    }

    @Override
    public String getExtraThirty() {
        return "";
    }

    @Override
    public String getExtraThirtyOne() {
        return "";
    }

    @Override
    public String getExtraThirtyTwo() {
        return "";
    }

    @Override
    public Float getScaleRatio() {
        // Returns a boxed null, so unboxing it to float without a check throws
        // NullPointerException.
        return null;
    }

    @Override
    public String getExtraThirtyThree() {
        return "";
    }

    @Override
    public String getExtraThirtyFour() {
        return "";
    }

    @Override
    public String getExtraThirtyFive() {
        return "";
    }

    @Override
    public String getExtraThirtySix() {
        return "";
    }

    @Override
    public String getExtraThirtySeven() {
        return "";
    }

    @Override
    public String getExtraThirtyEight() {
        return "";
    }

    @Override
    public String getExtraThirtyNine() {
        return "";
    }

    @Override
    public String getExtraForty() {
        return "";
    }

    @Override
    public String getExtraFortyOne() {
        // Returns null like getExtraTen, while the getters around it return an empty string.
        return null;
    }

    @Override
    public String getExtraFortyTwo() {
        return "";
    }

    @Override
    public String getExtraFortyThree() {
        return "";
    }

    @Override
    public String getExtraFortyFour() {
        return "";
    }
}
