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

public class WindNativeAdAdapter extends AdViewBase {
    private WindNativeUnifiedAd unifiedAd;
    private WindNativeAdData nativeAdData;

    public WindNativeAdAdapter(Context context,
                               AdSourceConfig sourceConfig,
                               PositionConfigBean.PositionConfigItem positionConfig,
                               AdStateListener listener,
                               AdCallback3 callback,
                               String logRootPath) {
        super(context, sourceConfig, positionConfig, listener, callback, logRootPath);
    }

    @Override
    public Object prepareAd() throws Throwable {
        return null;
    }

    @Override
    public void finishLose() {
        WindNativeAdRequest request = new WindNativeAdRequest(placementId, getUserId(), null);
        unifiedAd = new WindNativeUnifiedAd(request);
        unifiedAd.setNativeAdLoadListener(new WindNativeUnifiedAd.WindNativeAdLoadListener() {
            @Override
            public void onAdError(WindAdError adError, String placementId) {

            }

            @Override
            public void onAdLoad(List<WindNativeAdData> list, String placementId) {
                if (list != null && list.size() > 0) {
                    nativeAdData = list.get(0);
                    nativeAd = new SigmobNativeAd(nativeAdData, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    onNoFill();
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // 竞价模式且有竞价 token 时按 token 加载
        if (isBidding() && !TextUtils.isEmpty(bidToken)) {
            unifiedAd.loadAd(bidToken, 1);
        } else {
            unifiedAd.loadAd(1);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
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
    public void bindActivity(Activity activity) {
        ((SigmobNativeAd) nativeAd).renderMediaView(activity);
        afterRender();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public BaseNativeAdView2 transformConfig(BaseNativeAdView2 oldConfig) {
        return oldConfig;
    }
}
