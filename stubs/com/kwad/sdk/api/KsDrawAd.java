/* Stand-in for the Kuaishou ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

/** A loaded draw (full-screen feed video) ad. */
public interface KsDrawAd {
    Map<String, Object> getMediaExtraInfo();

    View getDrawView(Context context);

    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
