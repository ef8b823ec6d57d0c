/* Stand-in for the Sigmob (WindAd) ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdError;

public interface NativeADEventListener {
    void onAdExposed();

    void onAdClicked();

    void onAdError(WindAdError error);

    void onAdDetailShow();

    void onAdDetailDismiss();
}
