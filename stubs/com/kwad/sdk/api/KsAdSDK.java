/* Stand-in for the Kuaishou ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class KsAdSDK {
    private static SdkConfig config;
    private static boolean started;
    private static boolean personalRecommend = true;
    private static KsLoadManager loadManager;

    /**
     * Always returns true and ignores the context, while the real init sets up the SDK and can
     * fail.
     */
    public static synchronized boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        loadManager = new PlaceholderLoadManager();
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

    /** Hands out one placeholder ad for every load, later on the main thread. */
    private static final class PlaceholderLoadManager implements KsLoadManager {
        private static void post(Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }

        private static <T> List<T> one(T ad) {
            return Collections.singletonList(ad);
        }

        @Override
        public String getBidRequestToken(KsScene scene) {
            return "";
        }

        /**
         * Every load here answers with exactly one placeholder and never reports a failure, unlike
         * the real SDK, which requests ads over the network and can come back with no fill or an
         * error.
         */
        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            post(() -> {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new PlaceholderKsAd());
            });
        }

        @Override
        public void loadNativeAd(KsScene scene, NativeAdListener listener) {
            post(() -> listener.onNativeAdLoad(one(new PlaceholderKsAd())));
        }

        @Override
        public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
            post(() -> {
                List<KsFullScreenVideoAd> ads = one(new PlaceholderKsAd());
                listener.onFullScreenVideoResult(ads);
                listener.onFullScreenVideoAdLoad(ads);
            });
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            post(() -> {
                List<KsRewardVideoAd> ads = one(new PlaceholderKsAd());
                listener.onRewardVideoResult(ads);
                listener.onRewardVideoAdLoad(ads);
            });
        }

        @Override
        public void loadDrawAd(KsScene scene, DrawAdListener listener) {
            post(() -> listener.onDrawAdLoad(one(new PlaceholderKsAd())));
        }

        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            post(() -> listener.onFeedAdLoad(one(new PlaceholderKsAd())));
        }

        @Override
        public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
            post(() -> listener.onInterstitialAdLoad(one(new PlaceholderKsAd())));
        }
    }
}
