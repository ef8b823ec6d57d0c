package com.syvetor.jieya;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

import unnamed.ActivityAdTracker;
import unnamed.ActivityLifecycleTracker;
import unnamed.AdConfig6;
import unnamed.AdCacheController;
import unnamed.AdConfigManager;
import unnamed.AdLoaderPool2;
import unnamed.AdPreloader;
import unnamed.AdRequest3;
import unnamed.AdSdkManager;
import unnamed.AppBootstrap;
import unnamed.BlackBoxManager;
import unnamed.DeviceIdProvider;
import unnamed.IdFetcher;
import unnamed.ImageCacheHelper;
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
        // the image loader the native and interstitial ad views draw their images with
        ImageCacheHelper.initImageLoader(application);
    }

    @Override
    public void init(Application application, AdRequest3 request) {
        if (sdkStarted) {
            return;
        }
        sdkStarted = true;
        AdConfig6 config = AdSdkManager.getInstance().getSdk(request);
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(config));
        // touch tracking on the ad activities the reward-video sources name (ActivityAdTracker.putRule)
        application.registerActivityLifecycleCallbacks(ActivityAdTracker.getInstance());
        AdSourceManager.getInstance(config);
        // device risk fingerprint (black box) for the fraud checks
        BlackBoxManager.initialize(application);
        // device ids the SDK's requests carry: the id service's query id and the MSA OAID
        DeviceIdProvider.getInstance().init(application, config);
        IdFetcher.getInstance(application).fetchId(application, null);
        // the eCPM / price reporters of the shown ads
        AdLoaderPool2.getInstance().notifyRequest();
        // hears the global config that AdConfigManager posts (StateChecker) and starts / stops the cache monitor
        new AdCacheController().registerBus();
        AdConfigManager.getInstance().init();
        // preload pools: preload positions, then the high-eCPM positions, then the bottom pool
        AdPreloader.getInstance().startPreload();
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
