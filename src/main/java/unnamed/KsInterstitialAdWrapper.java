/*
 * Runs a Kuaishou interstitial ad inside the KsBiddingAd flow. finishLose starts
 * loadInterstitialAd once runWhenSdkReady allows it. A successful load keeps the first ad, passes
 * its media extra info to handleCallbackParams and reports onAdLoaded, while an error or empty
 * result calls loadNext and then onAdFailed. showAd attaches an interaction listener that maps SDK
 * clicks, shows and dismissals onto adListener, then shows the ad with landscape turned off.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手插屏广告（AdLoaderCreator 的广告类型 9）
 */
public class KsInterstitialAdWrapper extends KsBiddingAd {

    /**
     * Null until a load succeeds; showAd returns early while it is null.
     */
    private KsInterstitialAd interstitialAd;

    public KsInterstitialAdWrapper(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem config,
                                   AdListener3 listener, PageState pageState, String positionId) {
        super(context, adSource, config, listener, pageState, positionId);
    }

    private void loadInterstitialAd() {
        KsAdSDK.getLoadManager().loadInterstitialAd(buildSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.logErrorNoFile(logTag, code + ":" + msg);
                loadNext();
                onAdFailed(code, msg);
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                // An empty list or a null first entry is reported like an SDK error, with code -1.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    interstitialAd = list.get(0);
                    handleCallbackParams(interstitialAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    onAdFailed(-1, "no ad");
                }
            }
        });
    }

    @Override
    public Object fetchAdInfo() throws Throwable {
        // 与其他快手广告相同：广告信息在 SDK 广告对象的私有字段里
        Field field = interstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getDeclaredField searches only the ad's own class, and a missing field or an access
        // error leaves fetchAdInfo throwing to its caller.
        field.setAccessible(true);
        return field.get(interstitialAd);
    }

    @Override
    public void finishLose() {
        runWhenSdkReady(this::loadInterstitialAd);
    }

    @Override
    public void showAd(Activity activity) {
        // Any failed check returns without calling adListener, so the caller gets no callback for
        // a skipped show.
        if (interstitialAd == null || !interstitialAd.isAdEnable() || activity == null) {
            return;
        }
        interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                if (adListener != null) {
                    adListener.onAdImpression();
                }
            }

            @Override
            public void onPageDismiss() {
                if (adListener != null) {
                    // Closing and closed both come from the single dismiss callback, always in
                    // this order.
                    adListener.onAdClosing();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                LogUtils.logInfoNoFile(logTag, code + ":" + extra);
            }
        });
        // showLandscape(false) asks the SDK to play in portrait.
        interstitialAd.showInterstitialAd(activity, new KsVideoPlayConfig.Builder().showLandscape(false).build());
    }
}
