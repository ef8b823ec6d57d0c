package unnamed;

import android.content.Context;

/**
 * Entry of the own (meteor) ad SDK (AdLoaderImpl2, from AdLoaderRegistry.getHelper()): loads each ad
 * kind and sends the bid reports.
 */
public interface AdLoader3 {
    void loadSplashAd(Context context, ConfigEntry config);
    void preloadSplashAd(Context context, ConfigEntry config);
    void loadInterstitial(Context context, AdRequestConfig config, AdCallback8 callback);
    void loadRewardVideo(Context context, AdRequestConfig config, ResultListener listener);
    void loadBanner(Context context, AdRequestConfig config, AdLoadListener listener);
    void loadDrawAd(Context context, AdRequestConfig config, AdCallback2 callback);
    void loadFullScreenAd(Context context, AdRequestConfig config, FullScreenListener listener);
    void loadNativeAd(Context context, AdRequestConfig config, NativeListener listener);
    void loadExpressAd(Context context, ConfigEntry2 config, AdLoadListener2 listener);
}
