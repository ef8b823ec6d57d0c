/* Stand-in for the Sigmob (WindAd) ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.sigmob.windad;

import android.content.Context;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();

    private WindAdOptions options;

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public static String getVersion() {
        return "0";
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        this.options = options;
        return true;
    }

    /** No bidding token: the stand-in takes part in no auction. */
    public String getSDKToken() {
        return "";
    }
}
