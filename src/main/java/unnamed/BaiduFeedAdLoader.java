package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAdLoader extends BiddingAdLoader {

    private final BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionConfig,
                             AdListener3 listener, PageState pageState, String posId) {
        super(context, adSource, positionConfig, listener, pageState, posId);
        nativeManager = new BaiduNativeManager(context, placementId);

    }

    @Override
    public boolean isBiddingSupported() {
        return super.isBiddingSupported();
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParameters().build();
        nativeManager.setAppSid(AppBootstrap.getSettings().getLastUpdateTime());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNoAd(int errorCode, String message) {
                String errorMsg = errorCode + StringCipher.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils.logErrorNoFile(getPosIdForNoAd(), StringCipher.decode(new byte[]{}, new byte[]{}) + errorMsg);
                applyNoAdError(errorMsg);
                failLoadOnNoAd();
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                String errorMsg = errorCode + StringCipher.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils.logErrorNoFile(getPosIdForFail(), StringCipher.decode(new byte[]{}, new byte[]{}) + errorMsg);
                applyFailReason(errorMsg);
                failLoadOnError();
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logInfoNoFile(getPosIdForVideo(), StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.logErrorNoFile(getPosId(), StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtils.logInfoNoFile(getPosIdChecked(), StringCipher.decode(new byte[]{}, new byte[]{}));
                if (list == null || list.size() == 0) {
                    applyLoadError(StringCipher.decode(new byte[]{}, new byte[]{}));
                    failLoadEmpty();
                    return;
                }

                setNativeResponse(list.get(0));
                if (isStateReady()) {
                    double cpm = parsePrice(getNativeResponse().getECPMLevel());
                    reportEcpm(cpm);
                }

                setAdWrapper(new BaiduNativeAd2(getContext(), getNativeResponse(), getAdCallback()));
                if (getAdCallbackForLoad() != null) {
                    getAdCallbackSafe().onAdLoaded();
                }
            }

            @Override
            public void onLpClosed() {
                LogUtils.logInfoNoFile(getPosIdForLog(), StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getAdCallbackChecked() != null) {
                    getAdCallbackOrNull().onAdClosed();
                }
            }
        });
    }


    @Override
    public Object getAdObject() {
        return nativeResponse;
    }

    // Reads an internal field of the SDK response via reflection.
    @Override
    public Object fetchAdObject() throws Throwable {
        return ReflectUtils.reflect(nativeResponse).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void showAd(Activity activity) {
        if (adWrapper != null) {
            if (adWrapper instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) adWrapper).setContext(activity);
            }

            adWrapper.setAdEventListener(new CompositeAdListener(listener, null) {
                @Override
                public void onEvent() {
                    super.onEvent();
                }
            });
        }
        state = 2;
        notifyShown();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    private String getPosId() {
        return posId;
    }

    private String getPosIdChecked() {
        return posId;
    }

    private String getPosIdForLog() {
        return posId;
    }

    private String getPosIdForFail() {
        return posId;
    }

    private String getPosIdForVideo() {
        return posId;
    }

    private String getPosIdForNoAd() {
        return posId;
    }

    private NativeResponse getNativeResponse() {
        return nativeResponse;
    }

    private NativeResponse setNativeResponse(NativeResponse nativeResponse) {
        this.nativeResponse = nativeResponse;
        return nativeResponse;
    }

    private Context getContext() {
        return context;
    }

    private BaseNativeAdView setAdWrapper(BaseNativeAdView baseNativeAdView) {
        this.adWrapper = baseNativeAdView;
        return baseNativeAdView;
    }

    private void applyNoAdError(String errorMsg) {
        recordError(errorMsg);
    }

    private void failLoadOnNoAd() {
        notifyLoadFailed();
    }

    private void applyFailReason(String errorMsg) {
        recordError(errorMsg);
    }

    private void failLoadOnError() {
        notifyLoadFailed();
    }

    private void applyLoadError(String s) {
        recordError(s);
    }

    private void failLoadEmpty() {
        notifyLoadFailed();
    }

    private AdListener3 getAdCallback() {
        return listener;
    }

    private void reportEcpm(double cpm) {
        updateEcpm(cpm);
    }

    private AdListener3 getAdCallbackChecked() {
        return listener;
    }

    private AdListener3 getAdCallbackOrNull() {
        return listener;
    }

    private AdListener3 getAdCallbackForLoad() {
        return listener;
    }

    private AdListener3 getAdCallbackSafe() {
        return listener;
    }
}
