/* Stand-in for the Sigmob (WindAd) ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    /** Loads a placeholder ad and reports it through the listener. */
    public void loadAd() {
        WindRewardVideoAdListener l = listener;
        if (l != null) {
            WindAdError.post(() -> {
                ready = true;
                l.onRewardAdLoadSuccess(request.getPlacementId());
            });
        }
    }

    public void loadAd(String bidToken) {
        loadAd();
    }

    public boolean isReady() {
        return ready;
    }

    /** The placeholder has no video: it starts and closes at once, unwatched and without reward. */
    public void show(HashMap<String, String> options) {
        WindRewardVideoAdListener l = listener;
        if (l != null && ready) {
            ready = false;
            l.onRewardAdPlayStart(request.getPlacementId());
            l.onRewardAdClosed(request.getPlacementId());
        }
    }

    public void destroy() {
        listener = null;
    }
}
