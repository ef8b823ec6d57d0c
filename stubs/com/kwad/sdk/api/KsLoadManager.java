/* Stand-in for the Kuaishou ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    String getBidRequestToken(KsScene scene);

    void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener);

    void loadNativeAd(KsScene scene, NativeAdListener listener);

    void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener);

    void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener);

    void loadDrawAd(KsScene scene, DrawAdListener listener);

    void loadConfigFeedAd(KsScene scene, FeedAdListener listener);

    void loadInterstitialAd(KsScene scene, InterstitialAdListener listener);

    interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }

    interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> adList);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> adList);
    }

    interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);

        void onRewardVideoResult(List<KsRewardVideoAd> adList);
    }

    interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> adList);
    }

    interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> adList);
    }

    interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);
    }
}
