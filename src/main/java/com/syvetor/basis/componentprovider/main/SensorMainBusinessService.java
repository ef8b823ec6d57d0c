package com.syvetor.basis.componentprovider.main;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * Base of the main business service: reports the app's launch, push opens and foreground
 * returns to Sensors analytics. The app's own service extends it and calls these as super.
 */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    private static final String EVENT_APP_START = "AppStart";
    private static final String EVENT_APP_FOREGROUND = "AppForeground";
    private static final String EVENT_OPEN_FROM_PUSH = "AppOpenFromPush";

    @Override
    public void handleLaunchParams(JSONObject params) {
        // launch parameters go with every event of this run
        if (params != null && params.length() > 0) {
            SensorsDataAPI.sharedInstance().registerSuperProperties(params);
        }
    }

    @Override
    public void handleOpenFromPush(JSONObject openFromPush) {
        SensorsDataAPI.sharedInstance().track(EVENT_OPEN_FROM_PUSH,
                openFromPush != null ? openFromPush : new JSONObject());
    }

    @Override
    public void onApplicationStart() {
        SensorsDataAPI.sharedInstance().track(EVENT_APP_START);
    }

    @Override
    public void onAppForeground() {
        SensorsDataAPI.sharedInstance().track(EVENT_APP_FOREGROUND);
    }
}
