/*
 * Implements AdLoader3 by passing each ad format to its own loader. Most methods create a fresh
 * loader per call and hand it the context, config and listener unchanged, so no state carries over
 * between requests. The two splash methods fetch JSON through RequestLauncher and only log success
 * or failure, never telling the caller. The express method fetches a list of items and passes
 * either the list or an error code and message to its listener.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.meteor.core.NativeAdImpl;

/**
 * 广告加载实现类
 * 将各类广告请求分派给对应的加载器
 */
public class AdLoaderImpl2 implements AdLoader3 {

    @Override
    public void loadSplashAd(Context context, ConfigEntry config) {
        // No callback is taken, so the result of this request shows up only in the log.
        RequestLauncher.fetchJson(context, config, response -> {
            // 请求成功，仅记录日志
            LogUtils.log(StringCipher.decrypt(new byte[]{},
                    new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }, error -> {
            // 请求失败，仅记录日志
            LogUtils.log(StringCipher.decrypt(new byte[]{},
                    new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
        });
    }

    @Override
    public void loadInterstitial(Context context, AdRequestConfig adRequestConfig, AdCallback8 callback) {
        // Each interstitial request gets a new AdWrapper; none is reused across calls.
        new AdWrapper().load(context, adRequestConfig, callback);
    }

    @Override
    public void loadRewardVideo(Context context, AdRequestConfig config, ResultListener listener) {
        new FullVideoAd2().loadAd(context, config, listener);
    }

    @Override
    public void loadBanner(Context context, AdRequestConfig adRequestConfig, AdLoadListener adLoadListener) {
        new AdViewWrapper().loadAdWithListener(context, adRequestConfig, adLoadListener);
    }

    @Override
    public void loadDrawAd(Context context, AdRequestConfig adRequestConfig, AdCallback2 callback) {
        new SigmobInterstitialAd().load(context, adRequestConfig, callback);
    }

    @Override
    public void preloadSplashAd(Context context, ConfigEntry config) {
        // Runs the same fetch-and-log path as loadSplashAd, so preloading and loading a splash ad
        // behave the same here.
        RequestLauncher.fetchJson(context, config, response -> {
            // 请求成功，仅记录日志
            LogUtils.log(StringCipher.decrypt(new byte[]{},
                    new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }, error -> {
            // 请求失败，仅记录日志
            LogUtils.log(StringCipher.decrypt(new byte[]{},
                    new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
        });
    }

    @Override
    public void loadFullScreenAd(Context context, AdRequestConfig config, FullScreenListener fullScreenListener) {
        new FullScreenLoader().loadAd(context, config, fullScreenListener);
    }

    @Override
    public void loadNativeAd(Context context, AdRequestConfig config, NativeListener nativeListener) {
        new NativeAdImpl().load(context, config, nativeListener);
    }

    @Override
    public void loadExpressAd(Context context, ConfigEntry2 config, AdLoadListener2 adLoadListener) {

        RequestLauncher.fetchItems(context, config, feedAdList -> {
            // A null listener is allowed: the fetch still runs and its result is dropped.
            if (adLoadListener != null) {
                adLoadListener.onSuccess(feedAdList);
            }
        }, error -> {
            if (adLoadListener != null) {
                // The error is turned into a code and a message through ServerRequests before it
                // reaches the listener.
                adLoadListener.onFail(ServerRequests.getErrorCode2(error), ServerRequests.getErrorMessage(error));
            }
        });
    }

}
