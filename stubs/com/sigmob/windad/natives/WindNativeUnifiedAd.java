/* Stand-in for the Sigmob (WindAd) ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdError;

import java.util.Collections;
import java.util.List;

public class WindNativeUnifiedAd {
    private final WindNativeAdRequest request;
    private WindNativeAdLoadListener listener;

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        this.request = request;
    }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) {
        this.listener = listener;
    }

    /** Loads one placeholder ad and reports it through the listener. */
    public void loadAd(int adCount) {
        WindNativeAdLoadListener l = listener;
        if (l != null) {
            WindAdError.post(() -> l.onAdLoad(Collections.singletonList(new PlaceholderNativeAdData()),
                    request.getPlacementId()));
        }
    }

    public void loadAd(String bidToken, int adCount) {
        loadAd(adCount);
    }

    public void destroy() {
        listener = null;
    }

    public interface WindNativeAdLoadListener {
        void onAdLoad(List<WindNativeAdData> list, String placementId);

        void onAdError(WindAdError error, String placementId);
    }
}
