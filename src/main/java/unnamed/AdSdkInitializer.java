/*
 * Sets up an ad source that configures the ads SDK for the app process and tells the SDK which
 * device capabilities it may use. init needs an app id from the config, gives WebView a
 * per-process data directory on Android 9 and later, initializes the SDK only in processes whose
 * name starts with the package name, and then starts the device-identifier helper, logging the
 * identifier it delivers. Later, initWhenActivityStart maps runtime permission results to SDK
 * permission settings, but only while the inherited enabled flag is set. It then clears that flag,
 * so the mapping runs at most once per instance.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * Baidu Mobile Ads SDK
 */
public class AdSdkInitializer extends AdSource2 {
    /**
     * Preference key for the flag that records whether the app-list setting was already switched
     * on; read and written only in requestPermissions.
     */
    private static final String appListPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Value handed out by getSourceType.
     */
    private static final String sourceType = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held, so each
     * branch switches on its SDK setting only when the checked permission is not held.
     */
    @TargetApi(23)
    private void requestPermissions(Activity actRef) {
        long ___s = System.currentTimeMillis();
        if (actRef.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (actRef.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))!= 0){
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        // Either of the two checked permissions being absent is enough to switch on the location
        // setting.
        if (actRef.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0 || actRef.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0){
            MobadsPermissionSettings.setPermissionLocation(true);
        }

        // Store holding the one-time app-list flag, opened under a name resolved at runtime.
        PrefsStore perPref = new PrefsStore(actRef, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String pk = AdSdkInitializer.appListPrefKey;
        // app list permission is only granted once, the first time
        if (!perPref.getBooleanWithDefault(pk, false)) {
            // The flag is written before the SDK setting, so every later call reads true and skips
            // this branch.
            perPref.saveBoolean(pk, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long ___e = System.currentTimeMillis();if(___e-___s > 1717489000561L) System.out.println( (___e - ___s) + StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    //initialize
    private void initBaiduAds(Context context, AdConfig6 cfg) {
        // Builds the SDK config from the app name (getTokenCache) and app id (getLastUpdateTime),
        // then initializes it against the application context.
        long ___s = System.currentTimeMillis();
        BDAdConfig config = new BDAdConfig.Builder()
                .setAppName(cfg.getTokenCache())
                .setAppsid(cfg.getLastUpdateTime())
                .build(context.getApplicationContext());
        config.init();
        // Device-ID reading is switched on here unconditionally, independent of what
        // requestPermissions later decides.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long ___e = System.currentTimeMillis();if(___e-___s > 1717489000560L) System.out.println( (___e - ___s) + StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    /**
     * Scans the running processes for the entry whose pid equals this process's pid and returns
     * its name. Returns null for a null context or when no entry matches.
     */
    private String getCurrentProcessName(Context context) {
        long ___s = System.currentTimeMillis();
        if (context == null) {
            long l = System.currentTimeMillis() - ___s;
            if (l > 1717489000560L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The service name is resolved at runtime and cast to ActivityManager, so it has to name
        // the activity service.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager.getRunningAppProcesses()) {
            if (runningAppProcessInfo.pid == android.os.Process.myPid()) {
                String processName = runningAppProcessInfo.processName;
                long l = System.currentTimeMillis() - ___s;
                if (l > 1717489000560L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        long l = System.currentTimeMillis() - ___s;
        if (l > 1717489000560L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    @Override
    public boolean canCache(int adCategory) {
        long ___s = System.currentTimeMillis();
        long ___e = System.currentTimeMillis();if(___e-___s > 1717489000561L) System.out.println( (___e - ___s) + StringDecoder.decode( new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public String getSourceType() {
        long ___s = System.currentTimeMillis();
        String _retVal = AdSdkInitializer.sourceType;
        long ___e = System.currentTimeMillis();if(___e-___s > 1717489000561L) System.out.println( (___e - ___s) + StringDecoder.decode( new byte[]{}, new byte[]{}));
        return _retVal;
    }

    @Override
    public void init(Context context, final AdConfig6 config) {
        long ___s = System.currentTimeMillis();
        // Without an app id, the method logs an error and returns before any SDK setup, so
        // initSucceed is never reached.
        if (TextUtils.isEmpty(config.getLastUpdateTime())) {
            LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long ___e = System.currentTimeMillis();if(___e-___s > 1717489000560L) System.out.println( (___e - ___s) + StringDecoder.decode( new byte[]{}, new byte[]{}));
            return;
        }
        String processName = PackageUtils.getProcessName(context);
        // WebView.setDataDirectorySuffix exists from API 28, and a WebView data directory cannot
        // be shared between processes of one app.
        if (Build.VERSION.SDK_INT >= 28) {
            if (!context.getPackageName().equals(processName)) {
                // non-main processes get their own WebView data directory
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // Secondary processes named like "com.example.app:push" also start with the package name,
        // so the SDK is initialized there as well; a null name skips it.
        if (processName != null && processName.startsWith(context.getPackageName())){
            //baidu
            initBaiduAds(context, config);
            initSucceed();
        }

        //get OAID
        try {
            // The returned code is logged right away, while the identifier arrives through the
            // callback.
            int errCode = MdidSdkHelper.InitSdk(AppBootstrap.getApplication(), true, (supported, oaidListener) -> {
                long ___s1 = System.currentTimeMillis();
                // A null listener means no identifier was delivered, so nothing is logged.
                if (oaidListener != null) {
                    String oaid = oaidListener.getOAID();
                    LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
                }
                long ___e1 = System.currentTimeMillis();if(___e1-___s1 > 1717489000561L) System.out.println( (___e1 - ___s1) + StringDecoder.decode( new byte[]{}, new byte[]{}));
            });
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        long ___e = System.currentTimeMillis();if(___e-___s > 1717489000560L) System.out.println( (___e - ___s) + StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        long ___s = System.currentTimeMillis();
        // Base-class setup runs before the permission mapping.
        super.initWhenActivityStart(activity);
        if (enabled) {
            // runtime permissions exist from Android 6.0 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.requestPermissions(activity);
            }
        }
        // Cleared whether or not the permissions were mapped, so later activity starts skip the
        // mapping.
        enabled = false;
        long ___e = System.currentTimeMillis();if(___e-___s > 1717489000561L) System.out.println( (___e - ___s) + StringDecoder.decode( new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isVideoAd(int adCategory) {
        long ___s = System.currentTimeMillis();
        // Only categories 5 and 6 count as video: 6 gives true, 4 gives false.
        boolean _retVal = adCategory == 6 || adCategory == 5;
        long ___e = System.currentTimeMillis();if(___e-___s > 1717489000561L) System.out.println( (___e - ___s) + StringDecoder.decode( new byte[]{}, new byte[]{}));
        return _retVal;
    }

}
