/* Stand-in for the Sigmob (WindAd) ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.sigmob.windad.natives;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.windad.WindAdError;

import java.util.List;

/** A loaded native ad; the stand-in never hands one out. */
public interface WindNativeAdData {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getCTAText();

    /** 1 video, 2 and 3 images. */
    int getAdPatternType();

    void bindViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, View dislikeView, NativeADEventListener listener);

    void bindImageViews(List<ImageView> imageViews, int defaultImageRes);

    void bindMediaView(ViewGroup mediaLayout, NativeADMediaListener listener);

    void pauseVideo();

    void resumeVideo();

    void destroy();

    interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();

        void onVideoError(WindAdError error);
    }
}
