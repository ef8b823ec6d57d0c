/* Stand-in for the Baidu mobile ads SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/* A loaded feed / express ad without material: no texts or images. As a feed ad it is of the video style (37),
 * whose XNativeView shows a placeholder; as an express ad its view is a placeholder. Bound views report the
 * exposure once attached and a click when clicked. */
class PlaceholderResponse implements XAdNativeResponse, ExpressResponse {

    private final Context context;
    private View expressView;
    private ExpressInteractionListener expressListener;

    PlaceholderResponse(Context context) {
        this.context = context;
    }

    @Override
    public String getECPMLevel() {
        return "";
    }

    @Override
    public int getStyleType() {
        return 37;
    }

    @Override
    public void biddingSuccess(String price, LinkedHashMap<String, Object> params) {
    }

    @Override
    public void biddingFail(String reason, LinkedHashMap<String, Object> params) {
    }

    // ---- feed (self-rendered) ----

    @Override
    public int getAdActionType() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public String getPublisher() {
        return "";
    }

    @Override
    public String getAppPermissionLink() {
        return "";
    }

    @Override
    public String getAppPrivacyLink() {
        return "";
    }

    @Override
    public void recordImpression(View view) {
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClick());
            }
        }
        StandIn.onAttach(container, listener::onADExposed);
    }

    @Override
    public void preloadVideoMaterial() {
    }

    // ---- express (rendered by the SDK) ----

    @Override
    public boolean isAdAvailable() {
        return true;
    }

    @Override
    public View getExpressAdView() {
        if (expressView == null) {
            expressView = StandIn.placeholderView(context, "Baidu express ad (stand-in)");
            expressView.setOnClickListener(v -> {
                if (expressListener != null) {
                    expressListener.onAdClick();
                }
            });
            StandIn.onAttach(expressView, () -> {
                if (expressListener != null) {
                    expressListener.onAdExposed();
                }
            });
        }
        return expressView;
    }

    @Override
    public void setInteractionListener(ExpressInteractionListener listener) {
        expressListener = listener;
    }

    @Override
    public void render() {
        View view = getExpressAdView();
        StandIn.post(() -> {
            if (expressListener != null) {
                expressListener.onAdRenderSuccess(view, 0, 0);
            }
        });
    }

    @Override
    public void bindInteractionActivity(Activity activity) {
    }
}
