/* Stand-in for the Sigmob (WindAd) ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.sigmob.windad.interstitial;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

public class WindInterstitialAd {
    private final WindInterstitialAdRequest request;
    private WindInterstitialAdListener listener;
    private boolean ready;

    public WindInterstitialAd(WindInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads a placeholder ad and reports it through the listener. */
    public void loadAd() {
        WindInterstitialAdListener l = listener;
        if (l != null) {
            WindAdError.post(() -> {
                ready = true;
                l.onInterstitialAdLoadSuccess(request.getPlacementId());
            });
        }
    }

    public void loadAd(String bidToken) {
        loadAd();
    }

    public boolean isReady() {
        return ready;
    }

    /** The placeholder has no video: it starts and closes at once. */
    public void show(HashMap<String, String> options) {
        WindInterstitialAdListener l = listener;
        if (l != null && ready) {
            ready = false;
            l.onInterstitialAdPlayStart(request.getPlacementId());
            l.onInterstitialAdClosed(request.getPlacementId());
        }
    }

    public void destroy() {
        listener = null;
    }
}
