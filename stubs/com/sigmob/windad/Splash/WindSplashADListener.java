/* Stand-in for the Sigmob (WindAd) ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

public interface WindSplashADListener {
    void onSplashAdLoadSuccess(String placementId);

    void onSplashAdLoadFail(WindAdError error, String placementId);

    void onSplashAdShow(String placementId);

    void onSplashAdShowError(WindAdError error, String placementId);

    void onSplashAdClick(String placementId);

    void onSplashAdSkip(String placementId);

    void onSplashAdClose(String placementId);
}
