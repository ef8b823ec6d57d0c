/* Stand-in for the GDT (Tencent) ad SDK, written from the calls in this project: it loads a placeholder ad and calls back on the main thread. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;

public class UnifiedInterstitialAD implements IBidding {

    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> params, String token) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }

    /** Loads the placeholder interstitial: received, then rendered. */
    public void loadAD() {
        AdError.post(() -> {
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    /** Loads the placeholder full-screen interstitial: received, then its video cached. */
    public void loadFullScreenAD() {
        AdError.post(() -> {
            listener.onADReceive();
            listener.onVideoCached();
        });
    }

    public void show(Activity activity) {
        AdError.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
        });
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void destroy() {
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
