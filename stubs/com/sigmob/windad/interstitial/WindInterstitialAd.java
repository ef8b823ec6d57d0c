/* Stand-in for the Sigmob (WindAd) ad SDK, written from the calls in this project: it fetches nothing and answers every load with an error. */
package com.sigmob.windad.interstitial;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

public class WindInterstitialAd {
    private final WindInterstitialAdRequest request;
    private WindInterstitialAdListener listener;

    public WindInterstitialAd(WindInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Answers with an error through the listener. */
    public void loadAd() {
        WindInterstitialAdListener l = listener;
        if (l != null) {
            WindAdError.post(() -> l.onInterstitialAdLoadError(WindAdError.NO_AD, request.getPlacementId()));
        }
    }

    public void loadAd(String bidToken) {
        loadAd();
    }

    public boolean isReady() {
        return false;
    }

    /** Nothing was loaded, so nothing is shown. */
    public void show(HashMap<String, String> options) {
    }

    public void destroy() {
        listener = null;
    }
}
