/* Stand-in for the Sigmob (WindAd) ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.sigmob.windad.newInterstitial;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

public class WindNewInterstitialAd {
    private final WindNewInterstitialAdRequest request;
    private WindNewInterstitialAdListener listener;
    private boolean ready;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads a placeholder ad and reports it through the listener. */
    public void loadAd() {
        WindNewInterstitialAdListener l = listener;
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

    /** The placeholder has nothing to play: it shows and closes at once. */
    public void show(HashMap<String, String> options) {
        WindNewInterstitialAdListener l = listener;
        if (l != null && ready) {
            ready = false;
            l.onInterstitialAdShow(request.getPlacementId());
            l.onInterstitialAdClosed(request.getPlacementId());
        }
    }

    public void destroy() {
        listener = null;
    }
}
