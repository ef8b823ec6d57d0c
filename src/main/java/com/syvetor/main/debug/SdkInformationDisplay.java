/*
 * Formats the ad SDK's version from ComponentManager's SdkService, for example "sdk version: 3.1.0
 * (310)".
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.syvetor.basis.componentprovider.ComponentManager;

/**
 * Debug text: the ad SDK's version.
 */
public final class SdkInformationDisplay {

    private SdkInformationDisplay() {
    }

    public static String getSdkInfo(Activity activity) {
        // The activity argument is not read; the version comes from the SdkService that
        // ComponentManager holds.
        ComponentManager.SdkService sdk = ComponentManager.Companion.getInstance().getSdkService();
        return "sdk version: " + sdk.getSDKVersionName() + " (" + sdk.getSDKVersionCode() + ")";
    }
}
