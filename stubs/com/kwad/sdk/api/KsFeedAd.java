/* Stand-in for the Kuaishou ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

/** A loaded feed ad. */
public interface KsFeedAd {
    Map<String, Object> getMediaExtraInfo();

    View getFeedView(Context context);

    void setVideoSoundEnable(boolean enable);

    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
