/* Stand-in for the Kuaishou ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

/** A loaded reward video ad. */
public interface KsRewardVideoAd {
    Map<String, Object> getMediaExtraInfo();

    boolean isAdEnable();

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);

    interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }
}
