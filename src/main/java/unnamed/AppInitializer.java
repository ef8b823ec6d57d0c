package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App initialization singleton. Handles SDK init, component wiring, and analytics setup.
 * Duplicate initialization is guarded by single-shot flag.
 */
public class AppInitializer {

    private static final AppInitializer instance = SingletonHolder.initializeAll();

    /** Single-shot guard */
    private static boolean initialized = false;

    private AdRequest3 launchConfig;

    /** Crash reports: kept for the app's life, as the preferences hold its switch listener weakly */
    private final ReportInitializer reportInitializer = new ReportInitializer();

    private final Application application;

    /**
     * Constructor
     */
    private AppInitializer() {
        this.application = CommonHelper.getApplication();
    }

    /**
     * Initialize Umeng SDK
     * Configures Umeng analytics and crash reporting
     */
    private void initUmengSdk() {
        final String channelId = String.valueOf(ApkChannelReader.getChannel(CommonHelper.getApplication()));
        final String versionCode = Integer.toString(
                AppUtils2.getAppVersionCode(CommonHelper.getApplication(), CommonHelper.getApplication().getPackageName()));
        final String versionName = AppUtils2.getAppVersionName(CommonHelper.getApplication(), CommonHelper.getApplication().getPackageName());
        final String buildNumber = Integer.toString(
                DebugConfig.isDebug() ?
                        AppSettings.getInstance().getStoredIntValue() :
                        AdConfigConstants.configInt01
        );
        final String channelMeta = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UMConfigure.init(
                CommonHelper.getApplication(),
                channelMeta,
                channelId,
                UMConfigure.DEVICE_TYPE_PHONE,
                AdConfigConstants.umengPushSecret
        );
        UMCrash.setAppVersion(
                versionName,
                buildNumber,
                versionCode
        );
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        + buildNumber;
            }
        });
        FileLogger.getInstance().reportLog(channelId, versionName, buildNumber);
    }

    /**
     * Initialize all component modules
     */
    private void initComponentModules() {
        ComponentManager.Companion.getInstance().getModuleService().initModules();
    }

    /**
     * Start the SDK's event tracking once data collection is on and the modules are up:
     * EventReporter2's events then pass AdEventTracker's filter to the stat store and upload
     */
    private void initEventTracking() {
        EventTracker2.getInstance(application).reportDeviceInfo();
    }

    /**
     * Set up components once data collection is enabled
     */
    private void setupComponents() {
        String jPushId = ComponentManager.Companion.getInstance().getAccountService().getPushId();
        if (TextUtils.isEmpty(jPushId)) {
            jPushId = ApkChannelReader.getChannel(CommonHelper.getApplication());
        }
        try {
            JSONObject jsonObject  = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jPushId);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ComponentManager.Companion.getInstance().getSdkService().configure(application, false);
        ComponentManager.Companion.getInstance().getExtraSdkService().configure(application, false);
        launchConfig.targetActivity = MainActivity.class;
        ComponentManager.Companion.getInstance().getSdkService().init(application, launchConfig);
        ComponentManager.Companion.getInstance().getExtraSdkService().init(application, launchConfig);
        ComponentManager.Companion.getInstance().getStartupService().start(CommonHelper.getApplication());
        initRouter();
    }

    /**
     * Pre-initialize Umeng SDK
     * Called before main initialization
     */
    private void preInitUmeng() {
        // Enable debug logs if in debug mode
        UMConfigure.setLogEnabled(DebugConfig.isDebug());
        final String channelMeta1 = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 真实渠道号
        final String realChanel = String.valueOf(ApkChannelReader.getChannel(application));
        // 预初始化
        UMConfigure.preInit(application , channelMeta1 , realChanel);
        // 开启自动页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Configure the logger
     */
    private void initNetworkConfig() {
        // 日志打印
        LogConfig marsConfig = LogConfig.newBuilder()
                .setDebugMode(false)
                .setLevel(0)
                .setMaxLines(7)
                .setTag(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .build();
        // 设置日志打印器，仅在调试模式下输出
        LogWriter2.setFilter(new LogFilter(marsConfig) {
            @Override
            public boolean shouldLog(int level, @Nullable String tag) {
                return DebugConfig.isDebug();
            }
        });
    }

    /**
     * Get singleton instance
     *
     * @return AppInitializer singleton instance
     */
    public static AppInitializer getInstance() {
        return instance;
    }

    /**
     * Initialize all app modules including SDKs and components
     */
    private void initAnalytics() {
        // Setup core components
        setupComponents();

        // Initialize analytics SDKs
        initUmengSdk();

        // Report launch when an id is stored and settings are not stale
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAccountService().getStoredId())
                && !AppSettings.getInstance().isStale()) {
            ComponentManager.Companion.getInstance().getStatService().reportLaunch();
        }
        ComponentManager.Companion.getInstance().getStatService().openApp();
        ComponentManager.Companion.getInstance().getConfigService().refresh();

        // Set device properties
        String deviceId = DeviceInfoHelper.getDeviceIdentifier(
                CommonHelper.getApplication());
        SensorsDataAPI.sharedInstance().identify(
                AdConfigConstants.configText42
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        deviceId
        );
        try {
            JSONObject obj = new JSONObject();
            if (!TextUtils.isEmpty(deviceId)) {
                char lastChar = deviceId.charAt(deviceId.length() - 1);
                char lastCharLower = Character.toLowerCase(lastChar);
                int bucket = CodeUtils.charToBucket(lastCharLower);
                int codeLen = CodeUtils.computeCode(deviceId);
                obj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), lastCharLower); //末字符
                obj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), bucket);   //分桶
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), codeLen);
            }
            obj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Build.MANUFACTURER);
            SensorsAnalytics.setProfile(obj, true);
        } catch (Exception e) { /* ignore */ }
        ComponentManager.Companion.getInstance().getPushService().init(application);
        new OverScroller(CommonHelper.getApplication());
    }

    /**
     * Register all module components and initialize configuration
     */
    private void registerComponents() {
        // 开发配置：设备ID注入
        if(DebugConfig.isDebug() ){
            String localResult = DeviceInfoHelper.readStoredValue();
            if (!TextUtils.isEmpty(localResult)) {
                ComponentManager.Companion.getInstance().getSdkService().setDebugDeviceId(localResult);
            }
        }
        // 初始化模块
        ComponentManager.Companion.getInstance().getSdkService().configure(application, true);
        ComponentManager.Companion.getInstance().getExtraSdkService().configure(application, true);
        // 激活功能开关
        new FeatureFlags().activateAll();
        // 设置启动配置
        launchConfig.targetActivity = MainActivity.class;
        ComponentManager.Companion.getInstance().getSdkService().preInit(application, launchConfig);
        ComponentManager.Companion.getInstance().getExtraSdkService().preInit(application, launchConfig);
        ComponentManager.Companion.getInstance().getRouterService().init(application);
    }

    /**
     * Initialize router
     */
    public void initRouter() {
        ComponentManager.Companion.getInstance().getRouterService().start();
    }

    /**
     * Enable data collection after privacy policy acceptance
     * Must be called before app can collect user data
     */
    public void enableDataCollection() {
        if (initialized) {
            return;
        }
        initialized = true;

        AppSettings.getInstance().markPrefTrue();
        initAnalytics();
        initEventTracking();
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(
                AdConfigConstants.configText42
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        DeviceInfoHelper.getDeviceIdentifier(CommonHelper.getApplication())
        );
    }

    /**
     * Start application initialization
     * Initializes all components and analytics
     *
     * @param config Launch configuration
     */
    public void startApp(AdRequest3 config) {
        this.launchConfig = config;
        // App opening analytics
        ComponentManager.Companion.getInstance().getStatService().openApp();

        // Device initialization
        DimenUtils.init(application);

        SensorsAnalytics.init(application);

        // Background initialization
        ThreadUtils2.removeFromScheduler(() -> {
            ThreadUtils2.postToMainThread(() -> {
                ComponentManager.Companion.getInstance().getAccountService().initOnMainThread();
            });
            AppPreferences.warmUp();
        });

        // Component wiring
        registerComponents();
        // Anti-addiction gate: follows the activities and the app's foreground / background
        ActivityTracker.getInstance().init(application);

        // Store module version
        try {
            int sdkVersionInt = ComponentManager.Companion.getInstance().getSdkService().getSDKVersionCode();

            String sdkVersionString = ComponentManager.Companion.getInstance().getSdkService().getSDKVersionName();

            if (!TextUtils.isEmpty(sdkVersionString)) {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), sdkVersionInt);
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), sdkVersionString);
                SensorsDataAPI.sharedInstance().registerSuperProperties(json);
            }
        } catch (JSONException e) { /* ignore */ }

        if (AppSettings.getInstance().isMarkerSet()) {
            initialized = true;
            // Initialize analytics
            initAnalytics();
        }

        // Initialize component modules
        initComponentModules();
        if (initialized) {
            initEventTracking();
        }
    }

    /**
     * Pre-initialize core components and settings
     */
    public void initializeAll() {
        // Crash reports (own handler and upload of stored reports)
        reportInitializer.init(application);
        // Preference layer init
        MmkvManager.getInstance().init();
        // File downloads (AppHelper.startDownload)
        FileDownloader.setup(application);
        // Pre-init sdk
        preInitUmeng();
        // Configure logger
        initNetworkConfig();
        // Register for back-foreground detection
        AppForegroundMonitor.getInstance().registerLifecycle(application);
    }

    /**
     * Singleton holder
     */
    public static class SingletonHolder {
        private static final AppInitializer instance = new AppInitializer();

        private SingletonHolder() {
        }

        public static AppInitializer initializeAll() {
            return instance;
        }
    }
}
