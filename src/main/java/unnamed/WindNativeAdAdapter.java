/*
 * Wraps a native unified ad SDK in the interstitial adapter interface. finishLose builds the
 * request and a load listener. On success the listener keeps the first ad and wraps it in a
 * SigmobNativeAd, which showAd later renders. The lifecycle overrides run the base behaviour
 * first, then pause, resume or destroy the stored SDK objects. On every failure path loadNext is
 * called before the failure is reported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class WindNativeAdAdapter extends BaseInterstitialAdapter {
    private WindNativeUnifiedAd unifiedAd;
    private WindNativeAdData nativeAdData;

    public WindNativeAdAdapter(Context context,
                               AdSource2 sourceConfig,
                               PositionConfigBean.PositionConfigItem positionConfig,
                               AdListener3 listener,
                               PageState callback,
                               String logRootPath) {
        super(context, sourceConfig, positionConfig, listener, callback, logRootPath);
    }

    @Override
    public Object getAdUnit() throws Throwable {
        return null;
    }

    @Override
    public void finishLose() {
        // The request is keyed by placementId and the current user id, with null for the third
        // argument.
        WindNativeAdRequest request = new WindNativeAdRequest(placementId, getUserId(), null);
        unifiedAd = new WindNativeUnifiedAd(request);
        unifiedAd.setNativeAdLoadListener(new WindNativeUnifiedAd.WindNativeAdLoadListener() {
            @Override
            public void onAdError(WindAdError adError, String placementId) {
                // loadNext runs before onAdFailed, so the next source is already requested when
                // the failure is reported.
                loadNext();
                onAdFailed(-1, String.valueOf(adError));
            }

            @Override
            public void onAdLoad(List<WindNativeAdData> list, String placementId) {
                // A null or empty result list is treated as a failure with a decoded message.
                if (list != null && list.size() > 0) {
                    // Only the first ad is kept; any others in the list are ignored.
                    nativeAdData = list.get(0);
                    nativeAdView = new SigmobNativeAd(nativeAdData, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    onAdFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // 竞价模式且有竞价 token 时按 token 加载
        if (isBidding() && !TextUtils.isEmpty(positionId)) {
            // Both branches request a single ad; the bidding branch also passes positionId as the
            // token.
            unifiedAd.loadAd(positionId, 1);
        } else {
            unifiedAd.loadAd(1);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Both SDK objects stay null until finishLose runs and a load succeeds, which is why each
        // is checked before release.
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (nativeAdData != null) {
            nativeAdData.pauseVideo();
        }
    }

    @Override
    public void resume() {
        super.resume();
        if (nativeAdData != null) {
            nativeAdData.resumeVideo();
        }
    }

    @Override
    public void showAd(Activity activity) {
        ((SigmobNativeAd) nativeAdView).renderMediaView(activity);
        onShow();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports this source as a feed type even though it extends the interstitial adapter.
        return AdSourceType.FEED;
    }

    @Override
    public AdCallback wrapCallback(AdCallback oldConfig) {
        // Passes the callback through unchanged, with no wrapping.
        return oldConfig;
    }
}
