/* Stand-in for the CSJ (Pangle) ad SDK, written from the calls in this project: it fetches nothing. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/* An express (template) ad: render() succeeds with a placeholder view, which reports its show when put
 * on screen and a click when clicked; an interaction ad shows it over the activity, a click closes it. */
class PlaceholderExpressAd implements TTNativeExpressAd {

    private final View view;
    private ExpressAdInteractionListener listener;

    PlaceholderExpressAd(Context context) {
        view = PlaceholderAdNative.placeholderView(context, "CSJ express ad (stand-in)");
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, 0);
            }
        });
        PlaceholderAdNative.onFirstAttach(view, () -> {
            if (listener != null) {
                listener.onAdShow(view, 0);
            }
        });
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    @Override
    public void render() {
        PlaceholderAdNative.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, -1, -2);
            }
        });
    }

    @Override
    public View getExpressAdView() {
        return view;
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || view.getParent() != null) {
            return;
        }
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, 0);
            }
            content.removeView(v);
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
    }

    @Override
    public void destroy() {
    }
}
