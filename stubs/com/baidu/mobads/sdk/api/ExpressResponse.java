/* Stand-in for the Baidu mobile ads SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.View;

import java.util.LinkedHashMap;

/** A loaded express (template) ad; the stand-in never hands one out. */
public interface ExpressResponse {
    String getECPMLevel();

    int getStyleType();

    boolean isAdAvailable();

    View getExpressAdView();

    void setInteractionListener(ExpressInteractionListener listener);

    void render();

    void bindInteractionActivity(Activity activity);

    void biddingSuccess(String price, LinkedHashMap<String, Object> params);

    void biddingFail(String reason, LinkedHashMap<String, Object> params);

    interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String message, int code);

        void onAdUnionClick();
    }
}
