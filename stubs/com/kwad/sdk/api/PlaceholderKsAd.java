/* Stand-in for the Kuaishou ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* One loaded stand-in ad of any Kuaishou kind. Its views are plain placeholders; a full-screen ad is shown as a
 * placeholder over the activity, and a click on it closes it as skipped (no video was watched, no reward). */
class PlaceholderKsAd implements KsRewardVideoAd, KsFullScreenVideoAd, KsNativeAd, KsFeedAd, KsDrawAd,
        KsSplashScreenAd, KsInterstitialAd {

    private RewardAdInteractionListener rewardListener;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private KsInterstitialAd.AdInteractionListener interstitialListener;
    private KsFeedAd.AdInteractionListener feedListener;
    private KsDrawAd.AdInteractionListener drawListener;

    static View placeholderView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    private static void onAttach(View view, Runnable action) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                action.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    /**
     * Always answers true in this stub, since a placeholder never expires; the real SDK's answer
     * depends on whether the loaded ad can still be shown.
     */
    @Override
    public boolean isAdEnable() {
        return true;
    }

    // ---- full-screen kinds ----

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        rewardListener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        showFullScreen(activity);
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        fullScreenListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        showFullScreen(activity);
    }

    @Override
    public void setAdInteractionListener(KsInterstitialAd.AdInteractionListener listener) {
        interstitialListener = listener;
    }

    @Override
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        showFullScreen(activity);
    }

    private void showFullScreen(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        View view = placeholderView(activity, "Kuaishou ad (stand-in)");
        view.setOnClickListener(v -> {
            content.removeView(v);
            if (rewardListener != null) {
                rewardListener.onVideoSkipToEnd(0);
                rewardListener.onPageDismiss();
            }
            if (fullScreenListener != null) {
                fullScreenListener.onSkippedVideo();
                fullScreenListener.onPageDismiss();
            }
            if (interstitialListener != null) {
                interstitialListener.onPageDismiss();
            }
        });
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (rewardListener != null) {
            rewardListener.onVideoPlayStart();
        }
        if (fullScreenListener != null) {
            fullScreenListener.onVideoPlayStart();
        }
        if (interstitialListener != null) {
            interstitialListener.onAdShow();
        }
    }

    // ---- view kinds ----

    @Override
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = placeholderView(context, "Kuaishou splash ad (stand-in)");
        onAttach(view, listener::onAdShowStart);
        view.setOnClickListener(v -> listener.onSkippedAd());
        return view;
    }

    @Override
    public void setAdInteractionListener(KsFeedAd.AdInteractionListener listener) {
        feedListener = listener;
    }

    @Override
    public View getFeedView(Context context) {
        View view = placeholderView(context, "Kuaishou feed ad (stand-in)");
        onAttach(view, () -> {
            if (feedListener != null) {
                feedListener.onAdShow();
            }
        });
        return view;
    }

    /**
     * The flag is ignored here because the placeholder has no sound, unlike the real SDK, where it
     * switches the feed video's sound on or off.
     */
    @Override
    public void setVideoSoundEnable(boolean enable) {
    }

    @Override
    public void setAdInteractionListener(KsDrawAd.AdInteractionListener listener) {
        drawListener = listener;
    }

    @Override
    public View getDrawView(Context context) {
        View view = placeholderView(context, "Kuaishou draw ad (stand-in)");
        onAttach(view, () -> {
            if (drawListener != null) {
                drawListener.onAdShow();
            }
        });
        return view;
    }

    // ---- native (self-rendered) ----

    @Override
    public String getAppName() {
        return "";
    }

    @Override
    public String getAppIconUrl() {
        return "";
    }

    @Override
    public String getAdSource() {
        return "";
    }

    @Override
    public String getAdDescription() {
        return "";
    }

    @Override
    public String getActionDescription() {
        return "";
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public List<KsImage> getImageList() {
        return new ArrayList<>();
    }

    @Override
    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        return placeholderView(context, "Kuaishou native ad (stand-in)");
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews,
                                           KsNativeAd.AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClicked(v, this));
            }
        }
        if (container.isAttachedToWindow()) {
            listener.onAdShow(this);
        } else {
            onAttach(container, () -> listener.onAdShow(this));
        }
    }
}
