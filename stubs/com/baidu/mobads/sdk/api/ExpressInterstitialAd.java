/* Stand-in for the Baidu mobile ads SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashMap;

public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;
    private boolean ready;
    private RequestParameters requestParameters;
    private String appSid;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters requestParameters) {
        this.requestParameters = requestParameters;
    }

    /** Loads a placeholder ad and reports it through the listener. */
    public void load() {
        ExpressInterstitialListener l = listener;
        if (l != null) {
            StandIn.post(() -> {
                ready = true;
                l.onADLoaded();
                l.onVideoDownloadSuccess();
            });
        }
    }

    public boolean isReady() {
        return ready;
    }

    /** Puts a placeholder over the activity; a click on it closes it. */
    public void show(Activity activity) {
        ExpressInterstitialListener l = listener;
        if (ready && l != null && StandIn.showOver(activity, "Baidu interstitial ad (stand-in)", l::onAdClose)) {
            ready = false;
            l.onADExposed();
        }
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String price, LinkedHashMap<String, Object> params) {
    }

    public void biddingFail(String reason, LinkedHashMap<String, Object> params) {
    }
}
