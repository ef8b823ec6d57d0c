/* Stand-in for the Baidu mobile ads SDK, written from the calls in this project: it fetches nothing and answers every load with "no ad". */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashMap;

public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;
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

    /** Answers "no ad" through the listener. */
    public void load() {
        ExpressInterstitialListener l = listener;
        if (l != null) {
            StandIn.post(() -> l.onNoAd(StandIn.NO_AD_CODE, StandIn.NO_AD_MSG));
        }
    }

    public boolean isReady() {
        return false;
    }

    /** Nothing was loaded, so nothing is shown. */
    public void show(Activity activity) {
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String price, LinkedHashMap<String, Object> params) {
    }

    public void biddingFail(String reason, LinkedHashMap<String, Object> params) {
    }
}
