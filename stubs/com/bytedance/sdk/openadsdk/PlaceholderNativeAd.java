/* Stand-in for the CSJ (Pangle) ad SDK, written from the calls in this project: it fetches nothing. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* A native / feed / draw ad with placeholder texts and view: shown when the registered container is on
 * screen, a click on a registered view reports a click. */
class PlaceholderNativeAd implements TTDrawFeedAd {

    private final View adView;

    PlaceholderNativeAd(Context context) {
        adView = PlaceholderAdNative.placeholderView(context, "CSJ ad (stand-in)");
    }

    /**
     * The title, the empty texts, the null icon and the empty image list are fixed values, not the
     * creative the real SDK delivers, so callers get no icon or image to show.
     */
    @Override
    public String getTitle() {
        return "CSJ ad (stand-in)";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getSource() {
        return "";
    }

    @Override
    public String getButtonText() {
        return "";
    }

    @Override
    public TTImage getIcon() {
        return null;
    }

    @Override
    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(clicked -> listener.onAdClicked(clicked, this));
            }
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                v.setOnClickListener(clicked -> listener.onAdCreativeClick(clicked, this));
            }
        }
        if (container.isAttachedToWindow()) {
            PlaceholderAdNative.post(() -> listener.onAdShow(this));
        } else {
            PlaceholderAdNative.onFirstAttach(container, () -> listener.onAdShow(this));
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    @Override
    public void setActivityForDownloadApp(Activity activity) {
    }
}
