/* Stand-in for the GDT (Tencent) ad SDK, written from the calls in this project: the native ad whose loads hand it out. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A plain picture-less native ad: text fields only, a coloured view when bound. */
class PlaceholderNativeADData implements NativeUnifiedADData {

    private NativeADEventListener eventListener;

    @Override
    public String getTitle() {
        return "GDT stand-in ad";
    }

    @Override
    public String getDesc() {
        return "placeholder";
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImgUrl() {
        return null;
    }

    @Override
    public List<String> getImgList() {
        return Collections.emptyList();
    }

    @Override
    public String getButtonText() {
        return null;
    }

    @Override
    public int getAdPatternType() {
        return 1;
    }

    @Override
    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public String getECPMLevel() {
        return null;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }

    /** Puts a coloured view into the container and reports the exposure. */
    @Override
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews) {
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        container.addView(view, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        if (eventListener != null) {
            eventListener.onADExposed();
        }
    }

    @Override
    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
