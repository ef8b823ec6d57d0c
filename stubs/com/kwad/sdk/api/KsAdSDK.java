/* Stand-in for the Kuaishou ad SDK, written from the calls in this project: it fetches nothing and answers every load with an error. */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class KsAdSDK {
    static final int NO_AD_CODE = 40003;
    static final String NO_AD_MSG = "no ad (stand-in SDK)";

    private static SdkConfig config;
    private static boolean started;
    private static boolean personalRecommend = true;
    private static KsLoadManager loadManager;

    public static synchronized boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        loadManager = new NoAdLoadManager();
        return true;
    }

    public static void start() {
        started = true;
    }

    public static void setPersonalRecommend(boolean enable) {
        personalRecommend = enable;
    }

    /** Null until {@link #init} ran, as callers expect. */
    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    /** Answers every load with an error, later on the main thread. */
    private static final class NoAdLoadManager implements KsLoadManager {
        private static void post(Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }

        @Override
        public String getBidRequestToken(KsScene scene) {
            return "";
        }

        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }

        @Override
        public void loadNativeAd(KsScene scene, NativeAdListener listener) {
            post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }

        @Override
        public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
            post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }

        @Override
        public void loadDrawAd(KsScene scene, DrawAdListener listener) {
            post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }

        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }

        @Override
        public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
            post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }
    }
}
