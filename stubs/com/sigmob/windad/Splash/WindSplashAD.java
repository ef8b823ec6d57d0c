/* Stand-in for the Sigmob (WindAd) ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sigmob.windad.WindAdError;

public class WindSplashAD {
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private boolean ready;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    /** Loads a placeholder ad and reports it through the listener. */
    public void loadAd() {
        WindAdError.post(() -> {
            ready = true;
            listener.onSplashAdLoadSuccess(request.getPlacementId());
        });
    }

    public void loadAd(String bidToken) {
        loadAd();
    }

    public boolean isReady() {
        return ready;
    }

    /** Puts a placeholder over the activity; a click on it skips and closes it. */
    public void show(Activity activity) {
        ViewGroup content = activity == null ? null : activity.findViewById(android.R.id.content);
        if (!ready || content == null) {
            return;
        }
        ready = false;
        TextView view = new TextView(activity);
        view.setText("Sigmob splash ad (stand-in)");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> {
            content.removeView(v);
            listener.onSplashAdSkip(request.getPlacementId());
            listener.onSplashAdClose(request.getPlacementId());
        });
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onSplashAdShow(request.getPlacementId());
    }

    public void destroy() {
    }
}
