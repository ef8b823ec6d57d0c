package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAd5 extends BiddingAdLoader {

    private BaiduNativeManager nativeManager;

    private NativeResponse nativeResponse;

    public BaiduFeedAd5(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adSpaceId, AdLoadListener adLoadListener, PageState pageState, String flag) {
        super(context, adSource, adSpaceId, adLoadListener, pageState, flag);
        nativeManager = new BaiduNativeManager(context, adPositionId);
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
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list == null || list.size() == 0) {
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();
                    return;
                }
                nativeResponse = list.get(0);
                //  设置ecpm
                if (isStateReady()) {
                    double ecpmValue = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(ecpmValue);
                }
                if (nativeResponse.getStyleType() == 37) {
                    //  视频类型，需要预加载资源
                    LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adDelegate = new BaiduNativeAdItem(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    //  其他类型广告
                    LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    adDelegate = new BaiduNativeAd(nativeResponse, adListener);
                }
                if (adListener != null) {
                    //  通知信息流广告加载成功
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onLpClosed() {
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAd(int i, String msg) {
                String errMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                setErrorMessage(errMsg);
                notifyLoadFailed();
            }

            @Override
            public void onNativeFail(int i, String msg) {
                String errMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                setErrorMessage(errMsg);
                notifyLoadFailed();
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }


    @Override
    public Object getAdObject() {
        return nativeResponse;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        return ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
    }

    @Override
    public void showAd(Activity activity) {
        if (adDelegate instanceof BaiduNativeAdItem) {
            ((BaiduNativeAdItem) adDelegate).setContext(activity);
        }
        if (adDelegate != null) {
            adDelegate.setAdEventListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }
            });
        }
        state = 2;
        markShown();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
