/* Stand-in for the CSJ (Pangle) ad SDK, written from the calls in this project: it fetches nothing. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;

/* Every load answers on the main thread, through the listener it was given, with one placeholder ad
 * whose view is a plain coloured TextView. */
class PlaceholderAdNative implements TTAdNative {

    private final Context context;

    PlaceholderAdNative(Context context) {
        this.context = context;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static TextView placeholderView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        return view;
    }

    /** Runs {@code onShow} once, when the view is first attached to a window (the ad is on screen). */
    static void onFirstAttach(View view, Runnable onShow) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * The slot and timeout are ignored and no fail callback is ever called; the real SDK requests
     * the ad over the network, can time out and reports failures through onSplashLoadFail or
     * onSplashRenderFail.
     */
    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        PlaceholderSplashAd ad = new PlaceholderSplashAd(context);
        post(() -> {
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    @Override
    public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
        post(() -> listener.onNativeAdLoad(Collections.singletonList(new PlaceholderNativeAd(context))));
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        post(() -> listener.onFeedAdLoad(Collections.singletonList(new PlaceholderNativeAd(context))));
    }

    @Override
    public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
        post(() -> listener.onDrawFeedAdLoad(Collections.singletonList(new PlaceholderNativeAd(context))));
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(new PlaceholderExpressAd(context))));
    }

    /**
     * Draw, banner and interaction express loads all get the same placeholder express ad, while
     * the real SDK serves a different format for each.
     */
    @Override
    public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadNativeExpressAd(adSlot, listener);
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadNativeExpressAd(adSlot, listener);
    }

    @Override
    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadNativeExpressAd(adSlot, listener);
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        PlaceholderVideoAd ad = new PlaceholderVideoAd();
        post(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        PlaceholderVideoAd ad = new PlaceholderVideoAd();
        post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }
}
