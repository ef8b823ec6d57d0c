/* Stand-in for the CSJ (Pangle) ad SDK, written from the calls in this project: it fetches nothing. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/* A full-screen / reward video ad without a video: show() puts a placeholder view over the activity and
 * reports the show; a click on it closes it, as skipped (no video was watched, no reward is granted). */
class PlaceholderVideoAd implements TTFullScreenVideoAd, TTRewardVideoAd {

    private FullScreenVideoAdInteractionListener fullScreenListener;
    private RewardAdInteractionListener rewardListener;

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.fullScreenListener = listener;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.rewardListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        show(activity);
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
        show(activity);
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        show(activity);
    }

    @Override
    public long getExpirationTimestamp() {
        return System.currentTimeMillis() + 60 * 60 * 1000L;
    }

    private void show(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        View view = PlaceholderAdNative.placeholderView(activity, "CSJ video ad (stand-in)");
        view.setOnClickListener(v -> {
            content.removeView(v);
            if (fullScreenListener != null) {
                fullScreenListener.onSkippedVideo();
                fullScreenListener.onAdClose();
            }
            if (rewardListener != null) {
                rewardListener.onSkippedVideo();
                rewardListener.onAdClose();
            }
        });
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (fullScreenListener != null) {
            fullScreenListener.onAdShow();
        }
        if (rewardListener != null) {
            rewardListener.onAdShow();
        }
    }
}
