package com.syvetor.jieya;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

import unnamed.ActivityLifecycleTracker;
import unnamed.AdConfig6;
import unnamed.AdConfigManager;
import unnamed.AdRequest3;
import unnamed.AdSdkManager;
import unnamed.AppBootstrap;
import unnamed.AdSourceConfigManager;
import unnamed.AdSourceManager;
import unnamed.SdkConstants;

/**
 * The app's ad-SDK service, joined to the SDK's classes. ComponentManager creates it by class name.
 */
public class JYSdkService implements ComponentManager.SdkService {

    private boolean sdkStarted;

    @Override
    public void configure(Application application, boolean beforeInit) {
        // the SDK takes all its settings from the launch request (preInit / init)
    }

    @Override
    public void preInit(Application application, AdRequest3 request) {
        // builds the SDK's settings once, from the launch request, and hands them to the SDK's facade
        AppBootstrap.init(application, AdSdkManager.getInstance().getSdk(request));
        AdSourceConfigManager.init(application);
    }

    @Override
    public void init(Application application, AdRequest3 request) {
        if (sdkStarted) {
            return;
        }
        sdkStarted = true;
        AdConfig6 config = AdSdkManager.getInstance().getSdk(request);
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(config));
        AdSourceManager.getInstance(config);
        AdConfigManager.getInstance().init();
    }

    @Override
    public void setDebugDeviceId(String deviceId) {
        // the SDK reads the device id itself (DeviceInfoHelper)
    }

    @Override
    public int getSDKVersionCode() {
        return SdkConstants.VERSION_CODE;
    }

    @Override
    public String getSDKVersionName() {
        return SdkConstants.VERSION_NAME;
    }
}
