/* Stand-in for the Kuaishou ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

/** A loaded interstitial ad. */
public interface KsInterstitialAd {
    Map<String, Object> getMediaExtraInfo();

    boolean isAdEnable();

    void setAdInteractionListener(AdInteractionListener listener);

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);
    }
}
