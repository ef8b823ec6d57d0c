/* Stand-in for the CSJ (Pangle) ad SDK, written from the calls in this project: it fetches nothing. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/* A splash ad whose view is a placeholder: shown when attached, a click reports a click and closes it
 * (close type 1, skipped). */
class PlaceholderSplashAd implements CSJSplashAd {

    private final View view;
    private SplashAdListener listener;

    PlaceholderSplashAd(Context context) {
        view = PlaceholderAdNative.placeholderView(context, "CSJ splash ad (stand-in)");
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            if (listener != null) {
                listener.onSplashAdClose(this, 1);
            }
        });
        PlaceholderAdNative.onFirstAttach(view, () -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        });
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
    }

    @Override
    public void showSplashView(ViewGroup container) {
        if (view.getParent() == null) {
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public View getSplashView() {
        return view;
    }

    /**
     * The click-eye size is null here and showSplashClickEyeView draws nothing, so callers must
     * cope with a null array.
     */
    @Override
    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    @Override
    public void showSplashClickEyeView(ViewGroup container) {
    }
}
