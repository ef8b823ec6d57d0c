/*
 * Builds the ad SDK configuration once and hands the same object to every caller. getSdk assembles
 * an AdConfig6 through its builder from the first request's app key, user id, task mode, target
 * activity and log flags, plus constants, environment and channel checks, device identifiers and
 * the app name. toLogConfigs turns the request's flags into log categories. The built object is
 * kept in cachedSdk, so values from later requests never reach the SDK config. The single instance
 * comes from the nested SingletonHolder.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdSdkManager {

    private AdSdkManager() {
    }

    /**
     * Taken from SingletonHolder, which creates the one instance through the private constructor.
     */
    private static final AdSdkManager instance = SingletonHolder.getInstance();

    public static AdSdkManager getInstance() {
        return instance;
    }

    /**
     * Null until the first getSdk call; nothing in this class resets it.
     */
    private AdConfig6 cachedSdk;

    /**
     * Only the first request shapes the config: a later call with a different appKey, userId,
     * taskMode, targetActivity or logFlags still returns the cached object.
     */
    public AdConfig6 getSdk(@NonNull AdRequest3 request3) {
        if (cachedSdk == null) {
            // The same id is passed as both the position id and the default position id.
            String positionId = SdkConstants.POSITION_ID;
            // Environment is 0 when production, else 2 when test, else 1; production is checked
            // first, so it wins if both checks are true. The user id supplier is a lambda read
            // only when invoked, while setUserId copies request3.userId at build time.
            AdConfig6.Builder builder = AdConfig6.getProcessName()
                    .setAppKey(request3.appKey)
                    .setEnvironment(EnvironmentChecker.isProduction() ? 0 : EnvironmentChecker.isTest() ? 2 : 1)
                    .setProductId(SdkConstants.PRODUCT_ID)
                    .setAppId(SdkConstants.APP_ID)
                    .setPositionId(positionId).setDefaultPositionId(positionId).setSourceTag(StringDecoder.decode(new byte[]{},  new byte[]{}))
                    .setAppCode(SdkConstants.APP_CODE).setChannelId(ApkChannelReader.getChannel(CommonHelper.getApplication())).setVersionName(SdkConstants.VERSION_NAME).setVersionCode
                            (SdkConstants.VERSION_CODE).setProductCode(SdkConstants.PRODUCT_CODE).setAppName(CommonHelper.getApplication().getResources().getString(R.string.app_name))
                    .setUserIdSupplier(() -> ComponentManager.Companion.getInstance().getUserService().getUserId())
                    .setOpenAppId(SdkConstants.OPEN_APP_ID).setOpenAppKey(SdkConstants.OPEN_APP_KEY).setOpenAppName(SdkConstants.OPEN_APP_NAME)
                    .setFunctionId(SdkConstants.FUNCTION_ID).setFunctionKey(SdkConstants.FUNCTION_KEY).setFunctionName(SdkConstants.FUNCTION_NAME)
                    .setPageUrl(SdkConstants.PAGE_URL).setPageHost(SdkConstants.PAGE_HOST)
                    .setMetaDataAppId(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{},  new byte[]{})))
                    .setMediaId(SdkConstants.MEDIA_ID)
                    .setExtra(StringDecoder.decode(new byte[]{},  new byte[]{}))
                    .setUserId(request3.userId)
                    .setRelease(BuildChecker.isRelease())
                    .setEnabled(true)
                    .setEventDispatcherClass(EventDispatcher.class)
                    .setChannelName(ChannelChecker.getChannelName())
                    .setChannelEnabled(ChannelChecker.isChannelEnabled() ? 1 : 0)
                    .setChannelMode(0)
                    .setChannelType(ChannelChecker.getChannelType())
                    .setAvailabilityChecker(new AvailabilityChecker())
                    .setTaskMode(request3.taskMode)
                    .setActivityClass(request3.targetActivity)
                    .setDeviceId(DeviceInfoHelper.getDeviceIdentifier(CommonHelper.getApplication()))
                    .setOaid(DeviceInfoHelper.getOaid(CommonHelper.getApplication()))
                    .setLogConfigs(toLogConfigs(request3.logFlags));
            // Any Throwable from setting the extra config, including linkage errors, is dropped,
            // so the build still goes ahead without it.
            try {
                builder.setExtraConfig(SdkConstants.EXTRA_CONFIG);
            } catch (Throwable ignored) {

            }
            cachedSdk = builder.build();
        }
        return cachedSdk;
    }

    /**
     * A null flags object gives the default pair AD_LOAD and AD_SOURCE, but flags with every
     * getter false give an empty array, not the default. Otherwise each true flag adds one
     * category in the fixed order below; for example, only active and dirty true yields [AD_LOAD,
     * AD_SOURCE].
     */
    private LogConfigE[] toLogConfigs(FeatureFlags flags) {
        if (flags == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }
        List<LogConfigE> list = new ArrayList<>();
        if (flags.getEnabled()) {
            list.add(LogConfigE.USER_TAG);
        }
        if (flags.getVisible()) {
            list.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (flags.getLocked()) {
            list.add(LogConfigE.AD_STATIST_LOG);
        }
        if (flags.getPending()) {
            list.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (flags.getActive()) {
            list.add(LogConfigE.AD_LOAD);
        }
        if (flags.getReady()) {
            list.add(LogConfigE.HIGH_ECPM);
        }
        if (flags.getLoaded()) {
            list.add(LogConfigE.NET_REQUEST);
        }
        if (flags.getExpired()) {
            list.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (flags.getMuted()) {
            list.add(LogConfigE.WIND_CONTROL);
        }
        if (flags.getHidden()) {
            list.add(LogConfigE.BEHAVIOR);
        }
        if (flags.getDirty()) {
            list.add(LogConfigE.AD_SOURCE);
        }
        if (flags.getPaused()) {
            list.add(LogConfigE.PUSH);
        }
        if (flags.getClosed()) {
            list.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        // A zero-length array argument makes toArray allocate a result of exactly the list's size.
        return list.toArray(new LogConfigE[0]);
    }

    /**
     * Holds the instance in a static final field, so it is created when this class is initialised.
     */
    public static class SingletonHolder {
        private static final AdSdkManager instance = new AdSdkManager();

        private SingletonHolder() {
        }

        public static AdSdkManager getInstance() {
            return instance;
        }
    }
}
