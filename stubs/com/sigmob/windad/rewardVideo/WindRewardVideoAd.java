/* Stand-in for the Sigmob (WindAd) ad SDK, written from the calls in this project: it fetches nothing and answers every load with an error. */
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    /** Answers with an error through the listener. */
    public void loadAd() {
        WindRewardVideoAdListener l = listener;
        if (l != null) {
            WindAdError.post(() -> l.onRewardAdLoadError(WindAdError.NO_AD, request.getPlacementId()));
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
