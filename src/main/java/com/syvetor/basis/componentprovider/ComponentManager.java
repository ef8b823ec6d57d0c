/*
 * Resolves each component service interface to one shared object for the whole process. A getter
 * asks get() for a type. get() scans IMPLEMENTATIONS in order, builds each listed class once
 * through implementation(), and takes the first one that is an instance of the type; otherwise it
 * uses the getter's fallback, which for most getters is the single Defaults object. The chosen
 * object is cached per type, so later calls return it without scanning. Defaults answers with
 * empty values and forwards app lifecycle and splash questions to the main business service, which
 * it looks up through this same instance.
 */
package com.syvetor.basis.componentprovider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.AdEventListener3;
import unnamed.AdInstance;
import unnamed.AdRequest2;
import unnamed.AdRequest3;
import unnamed.CommonHelper;
import unnamed.MdidInfoBean;

/**
 * Hands out the app's component services (Kotlin-style: {@code ComponentManager.Companion.getInstance()}).
 * A service is the first of the implementation classes below that implements it (created once,
 * by class name, as ARouter would create an IProvider); else a plain default that answers
 * "nothing there".
 */
public final class ComponentManager {

    /**
     * Static handle so callers can write ComponentManager.Companion.getInstance(); it holds no
     * state of its own.
     */
    public static final Companion Companion = new Companion();

    /** Implementations, by class name; the app's main business service is ARouter's "/main_business/service/main". */
    private static final String[] IMPLEMENTATIONS = {
            "com.syvetor.jieya.router.JYMainBusinessService",
            "com.syvetor.jieya.JYSdkService",
            "com.syvetor.jieya.JYModuleService",
            "com.syvetor.jieya.JYAdProvider",
    };

    /**
     * Class name that Defaults.getSplashClassName returns whenever no listed implementation
     * provides SplashProvider.
     */
    private static final String SPLASH_CLASS_NAME = "com.syvetor.main.view.SplashScreen";

    /**
     * Created eagerly when the class loads; both getInstance methods return this same object.
     */
    private static final ComponentManager INSTANCE = new ComponentManager();

    /**
     * Every object implementation() has built, keyed by class name. A scan for one type may fill
     * it with classes that match other types, and no class is ever built twice once it is stored.
     */
    private final Map<String, Object> implementations = new HashMap<>();
    /**
     * Resolved service per requested interface. Once an entry is present, get() returns it and
     * never scans again, so the choice for a type is fixed for the life of the process.
     */
    private final Map<Class<?>, Object> services = new HashMap<>();
    /**
     * One Defaults object is the fallback for every type, so for example getUserService() and
     * getAdProvider() can return the very same instance.
     */
    private final Defaults defaults = new Defaults();
    /**
     * A separate Defaults object that is never looked up or cached. getAccountProvider() returns
     * it even when a listed class implements UserService, and its getUserId() gives an empty
     * string.
     */
    private final UserService accountProvider = new Defaults();
    /**
     * Fallback for RouterService only, used when no listed class implements it.
     */
    private final RouterService router = new ARouterService();

    private ComponentManager() {
    }

    /** For Kotlin callers: {@code ComponentManager.getInstance()}. */
    public static ComponentManager getInstance() {
        return INSTANCE;
    }

    public static final class Companion {

        private Companion() {
        }

        public ComponentManager getInstance() {
            return INSTANCE;
        }

        /**
         * Defaults implements ComponentProvider and returns itself for both components, so without
         * a listed implementation the app and user components are the Defaults object as well.
         */
        public ComponentProvider getProvider() {
            return INSTANCE.get(ComponentProvider.class, INSTANCE.defaults);
        }
    }

    /**
     * Synchronized on the instance so that the scan, construction and caching for a type run once
     * even with several calling threads; the lock stays held while reflective construction and
     * IProvider.init run.
     */
    private synchronized <T> T get(Class<T> type, T fallback) {
        Object service = services.get(type);
        if (service == null) {
            // Order matters: the first listed class that implements the type wins, and every class
            // before it is built and initialised along the way even though it does not match.
            for (String name : IMPLEMENTATIONS) {
                Object impl = implementation(name);
                if (type.isInstance(impl)) {
                    service = impl;
                    break;
                }
            }
            // Example: if none of the four classes implements ErrorCodes, getErrorCodes() resolves
            // to the shared Defaults, whose getDeferredCode() returns -1.
            if (service == null) {
                service = fallback;
            }
            // A null fallback is not cached, so getProvider() for IMainBusinessService rescans on
            // each call until a match exists. After the first scan this is cheap, because
            // implementation() returns cached objects.
            if (service != null) {
                services.put(type, service);
            }
        }
        // Class.cast accepts null, so a null result passes through to the caller.
        return type.cast(service);
    }

    /**
     * Returns the cached object for a class name, or builds it on first request; only get() calls
     * it, so it runs under get()'s lock.
     */
    private Object implementation(String className) {
        if (implementations.containsKey(className)) {
            return implementations.get(className);
        }
        Object impl;
        try {
            // Needs an accessible no-argument constructor. A missing class, a constructor that is
            // absent or not accessible, and a constructor that throws all end in the catch below.
            impl = Class.forName(className).getDeclaredConstructor().newInstance();
            // ARouter providers are initialised with the application before they are cached, so a
            // cached object is never initialised again.
            if (impl instanceof com.alibaba.android.arouter.facade.template.IProvider) {
                ((com.alibaba.android.arouter.facade.template.IProvider) impl).init(CommonHelper.getApplication());
            }
        } catch (ReflectiveOperationException e) {
            // The failure is not skipped: any lookup whose scan reaches this class fails with
            // IllegalStateException and caches nothing for that type.
            throw new IllegalStateException(e);
        }
        implementations.put(className, impl);
        return impl;
    }

    /** The main project's business service (JYMainBusinessService). */
    public IMainBusinessService getProvider() {
        // Passes no fallback, so this returns null when no listed class implements
        // IMainBusinessService; the Defaults lifecycle methods check for that null.
        return get(IMainBusinessService.class, null);
    }

    public UserService getUserService() {
        return get(UserService.class, defaults);
    }

    /** The signed-in Alipay account. */
    public UserService getAccountProvider() {
        // Bypasses get() and always returns the separate Defaults object from the field, never a
        // listed implementation.
        return accountProvider;
    }

    public AdProvider getAdProvider() {
        return get(AdProvider.class, defaults);
    }

    public ErrorCodes getErrorCodes() {
        return get(ErrorCodes.class, defaults);
    }

    public RemoteConfig getRemoteConfig() {
        return get(RemoteConfig.class, defaults);
    }

    public UserProvider getUserProvider() {
        return get(UserProvider.class, defaults);
    }

    public AppProvider getAppProvider() {
        return get(AppProvider.class, defaults);
    }

    public AppProvider getBasisProvider() {
        // Uses the same lookup and cache entry as getAppProvider(), so both return one object.
        return get(AppProvider.class, defaults);
    }

    public DeviceIdProvider getDeviceIdProvider() {
        return get(DeviceIdProvider.class, defaults);
    }

    public AppInfoProvider getAppInfoProvider() {
        return get(AppInfoProvider.class, defaults);
    }

    public CounterProvider getCounterProvider() {
        return get(CounterProvider.class, defaults);
    }

    public ConfigProvider getConfigProvider() {
        return get(ConfigProvider.class, defaults);
    }

    public SwitchProvider getSwitchProvider() {
        return get(SwitchProvider.class, defaults);
    }

    public SwitchConfig getConfig() {
        return get(SwitchConfig.class, defaults);
    }

    public IPushService getPushService() {
        // Defaults implements IPushService with an init that does nothing, so without a push
        // implementation push setup is skipped without notice.
        return get(IPushService.class, defaults);
    }

    public LoginService getLoginService() {
        return get(LoginService.class, defaults);
    }

    public AccountService getAccountService() {
        return get(AccountService.class, defaults);
    }

    public StatService getStatService() {
        return get(StatService.class, defaults);
    }

    public SdkService getSdkService() {
        return get(SdkService.class, defaults);
    }

    /** A second SDK beside the ad SDK; none by default. */
    public SdkService getExtraSdkService() {
        // Bypasses get() and always returns the shared Defaults, whose SDK methods do nothing and
        // report version 0 and an empty name.
        return defaults;
    }

    public StartupService getStartupService() {
        return get(StartupService.class, defaults);
    }

    public RouterService getRouterService() {
        // Unlike the other getters, this one falls back to the ARouterService, since Defaults does
        // not implement RouterService.
        return get(RouterService.class, router);
    }

    public ModuleService getModuleService() {
        return get(ModuleService.class, defaults);
    }

    public ConfigService getConfigService() {
        return get(ConfigService.class, defaults);
    }

    public LifecycleProvider getLifecycleProvider() {
        return get(LifecycleProvider.class, defaults);
    }

    public SplashProvider getSplashProvider() {
        return get(SplashProvider.class, defaults);
    }

    // ---- the services ----

    public interface UserService {
        String getUserId();
    }

    public interface AdProvider {
        AdInstance createAd(AdRequest2 request, AdEventListener3 listener);

        AdInstance createSizedAd(Activity activity, JSONObject message, AdEventListener3 listener);

        AdInstance createAdInstance(AdRequest2 request);

        void showAd(Activity activity, JSONObject message, AdInstance ad);

        boolean isSourceEnabled(String sourceKey);

        /** Whether the component caps the ads of this position now. */
        boolean isAdLimited(String adId);

        void uploadEvent(String event, JSONObject data);
    }

    public interface ErrorCodes {
        /** The error code whose report waits for a later action. */
        int getDeferredCode();
    }

    public interface RemoteConfig {
        /** The channel switch from the fetched config; null if there is none. */
        Boolean getChannelSwitch();
    }

    public interface UserProvider {
        UserInfo getUserInfo();
    }

    public interface AppProvider {
        String getChannel();

        void clearAppData(Context context, Runnable done);
    }

    public interface DeviceIdProvider {
        String encodeDeviceId(String deviceId);

        MdidInfoBean getMdidInfo();
    }

    public interface AppInfoProvider {
        String getInfoValue();

        String getSupplierId();
    }

    public interface CounterProvider {
        int getCount(String codeId);
    }

    public interface ConfigProvider {
        boolean isEnabled();

        boolean isBlocked();
    }

    public interface SwitchProvider {
        /** A switch value set from outside; null if none. */
        Boolean getSwitchOverride();
    }

    public interface SwitchConfig {
        boolean isSwitchOn();
    }

    public interface LoginService {
        void reset();
    }

    public interface AccountService {
        String getAccountId();

        String getPushId();

        String getStoredId();

        void initOnMainThread();
    }

    public interface StatService {
        void openApp();

        void reportLaunch();
    }

    public interface SdkService {
        void configure(Application application, boolean beforeInit);

        void preInit(Application application, AdRequest3 request);

        void init(Application application, AdRequest3 request);

        void setDebugDeviceId(String deviceId);

        int getSDKVersionCode();

        String getSDKVersionName();
    }

    public interface StartupService {
        void start(Context context);
    }

    public interface RouterService {
        void init(Application application);

        void start();
    }

    public interface ModuleService {
        void initModules();
    }

    public interface ConfigService {
        void refresh();
    }

    public interface LifecycleProvider {
        boolean shouldSuppressSplash();

        void onAppForeground();

        void onAppBackground();

        void onForegroundRefresh();

        void onBackgroundSync();
    }

    public interface SplashProvider {
        String getSplashClassName();
    }

    public interface ComponentProvider {
        AppComponent getAppComponent();

        UserComponent getUserComponent();
    }

    public interface AppComponent {
        String getVersion();
    }

    public interface UserComponent {
        void refresh();
    }

    /** The router is ARouter. */
    private static class ARouterService implements RouterService {

        @Override
        public void init(Application application) {
            try {
                ARouter.init(application);
            } catch (RuntimeException e) {
                // ARouter finds no route table (its annotation processor did not run): routes stay unknown
            }
        }

        @Override
        public void start() {
        }
    }

    /**
     * What stands in for a service that no built class implements: nothing is there, nothing is
     * fetched. The app's lifecycle goes to the main business service.
     */
    private static class Defaults implements UserService, AdProvider, ErrorCodes, RemoteConfig, UserProvider,
            AppProvider, DeviceIdProvider, AppInfoProvider, CounterProvider, ConfigProvider, SwitchProvider,
            SwitchConfig, IPushService, LoginService, AccountService, StatService, SdkService, StartupService,
            ModuleService, ConfigService, LifecycleProvider, SplashProvider, ComponentProvider,
            AppComponent, UserComponent {

        /**
         * An empty string, not null, stands for no user; getChannel, getAccountId and the other id
         * getters below follow the same rule.
         */
        @Override
        public String getUserId() {
            return "";
        }

        @Override
        public AdInstance createAd(AdRequest2 request, AdEventListener3 listener) {
            // The three create methods return null, and showAd below ignores a null ad.
            return null;
        }

        @Override
        public AdInstance createSizedAd(Activity activity, JSONObject message, AdEventListener3 listener) {
            return null;
        }

        @Override
        public AdInstance createAdInstance(AdRequest2 request) {
            return null;
        }

        @Override
        public void showAd(Activity activity, JSONObject message, AdInstance ad) {
            // With a real instance, the ad shows itself on the given activity; the message
            // argument is not used here.
            if (ad != null) {
                ad.showAd(activity);
            }
        }

        @Override
        public boolean isSourceEnabled(String sourceKey) {
            return false;
        }

        @Override
        public boolean isAdLimited(String adId) {
            return false;
        }

        @Override
        public void uploadEvent(String event, JSONObject data) {
        }

        @Override
        public int getDeferredCode() {
            return -1;
        }

        @Override
        public Boolean getChannelSwitch() {
            return null;
        }

        @Override
        public UserInfo getUserInfo() {
            return null;
        }

        @Override
        public String getChannel() {
            return "";
        }

        @Override
        public void clearAppData(Context context, Runnable done) {
            // Only the contents of the cache directory are removed, not the directory itself and
            // no other app storage. done runs on the calling thread after the deletion, whatever
            // each delete returned.
            deleteContents(context.getCacheDir());
            if (done != null) {
                done.run();
            }
        }

        private static void deleteContents(File dir) {
            // A null dir, or one whose listing fails (listFiles returns null), ends the walk at
            // once.
            File[] files = dir != null ? dir.listFiles() : null;
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (file.isDirectory()) {
                    // Children go first because File.delete cannot remove a non-empty directory;
                    // for example, cache/a/b.txt is deleted before cache/a.
                    deleteContents(file);
                }
                file.delete();
            }
        }

        @Override
        public String encodeDeviceId(String deviceId) {
            return deviceId;
        }

        @Override
        public MdidInfoBean getMdidInfo() {
            // Returns a fresh, empty bean on each call rather than null.
            return new MdidInfoBean();
        }

        @Override
        public String getInfoValue() {
            return "";
        }

        @Override
        public String getSupplierId() {
            return "";
        }

        @Override
        public int getCount(String codeId) {
            return 0;
        }

        @Override
        public boolean isEnabled() {
            // In the defaults the config counts as enabled and not blocked, whereas isSwitchOn()
            // answers false.
            return true;
        }

        @Override
        public boolean isBlocked() {
            return false;
        }

        @Override
        public Boolean getSwitchOverride() {
            return null;
        }

        @Override
        public boolean isSwitchOn() {
            return false;
        }

        /**
         * This method is IPushService.init. RouterService is not implemented by Defaults, so
         * Defaults never serves as a router.
         */
        @Override
        public void init(Application application) {
            // no push module
        }

        @Override
        public void reset() {
        }

        @Override
        public String getAccountId() {
            return "";
        }

        @Override
        public String getPushId() {
            return "";
        }

        @Override
        public String getStoredId() {
            return "";
        }

        @Override
        public void initOnMainThread() {
        }

        @Override
        public void openApp() {
        }

        @Override
        public void reportLaunch() {
        }

        @Override
        public void configure(Application application, boolean beforeInit) {
        }

        @Override
        public void preInit(Application application, AdRequest3 request) {
        }

        @Override
        public void init(Application application, AdRequest3 request) {
        }

        @Override
        public void setDebugDeviceId(String deviceId) {
        }

        @Override
        public int getSDKVersionCode() {
            return 0;
        }

        @Override
        public String getSDKVersionName() {
            return "";
        }

        @Override
        public void start(Context context) {
        }

        @Override
        public void initModules() {
        }

        @Override
        public void refresh() {
            // ConfigService and UserComponent: nothing to fetch
        }

        @Override
        public boolean shouldSuppressSplash() {
            // Example: with a main service whose isSplashEnabled() is false, this returns true.
            // With no main service it returns false, so the splash is not suppressed.
            IMainBusinessService main = INSTANCE.getProvider();
            return main != null && !main.isSplashEnabled();
        }

        @Override
        public void onAppForeground() {
            // Forwarded only when a main business service exists; onForegroundRefresh and
            // onBackgroundSync below are not forwarded.
            IMainBusinessService main = INSTANCE.getProvider();
            if (main != null) {
                main.onAppForeground();
            }
        }

        @Override
        public void onAppBackground() {
            IMainBusinessService main = INSTANCE.getProvider();
            if (main != null) {
                main.onAppBackground();
            }
        }

        @Override
        public void onForegroundRefresh() {
        }

        @Override
        public void onBackgroundSync() {
        }

        @Override
        public String getSplashClassName() {
            return SPLASH_CLASS_NAME;
        }

        @Override
        public AppComponent getAppComponent() {
            // Returns itself, so getProvider().getAppComponent().getVersion() reaches getVersion
            // below.
            return this;
        }

        @Override
        public UserComponent getUserComponent() {
            return this;
        }

        @Override
        public String getVersion() {
            try {
                Context context = CommonHelper.getApplication();
                // Reads versionName from the installed package; any failure, including a null
                // application from CommonHelper, yields an empty string.
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return info.versionName;
            } catch (Exception e) {
                return "";
            }
        }
    }
}
