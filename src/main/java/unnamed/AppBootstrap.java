package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONObject;

import java.util.UUID;

/**
 * Facade of the ad / account / statistics SDK: the application, the SDK settings
 * ({@link AdConfig6}, built by {@code AdSdkManager.getSdk}) and the ids the SDK shares.
 * The app calls {@link #init(Application, AdConfig6)} once the settings are built.
 */
public final class AppBootstrap {

    private static final int UPLOAD_SAMPLE_RATE = 100;

    private static Application application;
    private static volatile AdConfig6 settings;
    private static volatile boolean initDone;
    private static volatile String channel;
    private static final String sessionId = UUID.randomUUID().toString();
    private static final DataCache dataCache = new DataCache();

    private AppBootstrap() {
    }

    public static void init(Application app, AdConfig6 config) {
        application = app;
        settings = config;
        initDone = true;
    }

    public static boolean isInitDone() {
        return initDone;
    }

    public static Application getApplication() {
        return application != null ? application : CommonHelper.getApplication();
    }

    public static AdConfig6 getSettings() {
        return settings;
    }

    public static AdConfig6 getConfig() {
        return settings;
    }

    /** Debug build of the SDK: extra logs and checks. */
    public static boolean isConfigReady() {
        return isDebugMode();
    }

    public static boolean isDebugMode() {
        AdConfig6 config = settings;
        return config != null && config.isDebugMode();
    }

    public static boolean isNotTestMode() {
        AdConfig6 config = settings;
        return config == null || !config.isTestMode();
    }

    /** Server environment: 0 production, 1 test, 2 development. */
    public static int getMode() {
        AdConfig6 config = settings;
        return config != null ? config.getAdPosition() : 0;
    }

    public static String getAppKey() {
        AdConfig6 config = settings;
        return config != null ? config.getAppKey() : null;
    }

    public static String getAppId() {
        AdConfig6 config = settings;
        return config != null ? config.getAppId() : null;
    }

    public static String getChannel() {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        AdConfig6 config = settings;
        return config != null ? config.getChannel() : null;
    }

    public static void setChannel(String value) {
        channel = value;
    }

    public static String getRegion() {
        return getChannel();
    }

    public static String getAppName() {
        return AppUtils.getAppName();
    }

    public static int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    public static String getProcessName() {
        return ProcessUtils.getCurrentProcessName();
    }

    /** The config reload waits until the SDK is set up. */
    public static boolean isLoginRequired() {
        return !initDone;
    }

    public static boolean isInBackground() {
        return !AppUtils.isAppForeground();
    }

    public static boolean isPrivacyAgreed() {
        return PrivacyPolicyManager.getInstance().isPrivacyAgreed();
    }

    public static int getUploadSampleRate() {
        return UPLOAD_SAMPLE_RATE;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String getSessionKey() {
        return getUniqueId();
    }

    /** The device id the SDK uses; the Android id until the id service reports one. */
    public static String getUniqueId() {
        String deviceId = dataCache.getDeviceId();
        return !TextUtils.isEmpty(deviceId) ? deviceId : getAndroidId(getApplication());
    }

    public static void putDeviceId(String deviceId) {
        dataCache.deviceId = deviceId;
    }

    public static void setDeviceId(String deviceId) {
        dataCache.deviceId = deviceId;
    }

    public static DataCache getUserData() {
        return dataCache;
    }

    public static DataCache getDataCache() {
        return dataCache;
    }

    /** The Android id. */
    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId != null ? androidId : "";
    }

    public static JSONObject buildDeviceInfo() {
        return DeviceInfo5.buildDeviceInfo(getApplication());
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    /** The in-app purchase module (registered for {@link ConfigServiceContract}). */
    public static FunctionInnerBuy getInnerBuy() {
        return ModuleRegistry.getModule(ConfigServiceContract.class);
    }

    /** Callback an {@link AdConfig6} may carry for the app. */
    public interface Callback2 {
    }

    /** Device ids the SDK shares: the id service's device id and the MSA ids. */
    public static final class DataCache {
        private volatile String deviceId;

        public String getDeviceId() {
            return deviceId;
        }

        public String getOaid() {
            MdidInfoBean mdid = ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo();
            return mdid != null ? mdid.getOaid() : "";
        }

        /** MSA ids this build has no source for. */
        public String getBuildId() {
            return "";
        }

        public String getAccountKey() {
            return "";
        }

        public String getProjectId() {
            return "";
        }

        public String getCachedConfig() {
            return "deviceId=" + deviceId + ", oaid=" + getOaid();
        }
    }
}
