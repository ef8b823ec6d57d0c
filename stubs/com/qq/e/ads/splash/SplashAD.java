/* Stand-in for the GDT (Tencent) ad SDK, written from the calls in this project: it loads a placeholder ad and calls back on the main thread. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;

public class SplashAD implements IBidding {

    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.listener = listener;
    }

    /** Loads the placeholder splash, valid for 30 minutes. */
    public void fetchAdOnly() {
        AdError.post(() -> listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L));
    }

    /** Shows a plain coloured view in the container. */
    public void showAd(ViewGroup container) {
        View view = new View(container.getContext());
        view.setBackgroundColor(Color.LTGRAY);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        AdError.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
        });
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
