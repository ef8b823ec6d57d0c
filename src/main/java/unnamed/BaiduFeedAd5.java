/*
 * Loads one native feed ad through the Baidu mobile ads SDK and fits it into the BiddingAdLoader
 * lifecycle. The constructor creates a BaiduNativeManager for the inherited placementId. loadAd
 * sends the request, and the SDK callback keeps the first response, records its eCPM, wraps it in
 * nativeAdView and notifies adListener. Every failure path reports -1 through onAdFailed and then
 * calls loadNext so the next source can try. showAd only attaches listeners once the callback has
 * set nativeAdView.
 */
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

    /**
     * Created once per loader in the constructor and reused by every loadAd call.
     */
    private BaiduNativeManager nativeManager;

    /**
     * Null until the first successful load callback, then replaced by each later successful load.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd5(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem adSpaceId, AdListener3 adLoadListener, PageState pageState, String flag) {
        super(context, adSource, adSpaceId, adLoadListener, pageState, flag);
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
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated like a failed load, so the fallback chain still
                // advances through loadNext.
                if (list == null || list.size() == 0) {
                    onAdFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    return;
                }
                // Only the first response is used and any further responses in the list are
                // ignored.
                nativeResponse = list.get(0);
                //  设置ecpm
                if (isStateReady()) {
                    // The SDK's eCPM level string goes through parsePrice, and setEcpm runs only
                    // when isStateReady is true.
                    double ecpmValue = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(ecpmValue);
                }
                // Style 37 responses get a BaiduNativeAdItem and a video preload through the
                // XAdNativeResponse cast, and all other styles get a BaiduNativeAd wrapper.
                if (nativeResponse.getStyleType() == 37) {
                    //  视频类型，需要预加载资源
                    LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAdView = new BaiduNativeAdItem(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    //  其他类型广告
                    LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    nativeAdView = new BaiduNativeAd(nativeResponse, adListener);
                }
                // The view is built even when no listener is set, so showAd can still use it.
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
                // onAdFailed always receives -1, so the SDK's own error code survives only inside
                // this message text.
                String errMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                onAdFailed(-1, errMsg);
                loadNext();
            }

            @Override
            public void onNativeFail(int i, String msg) {
                // Handled the same way as onNoAd.
                String errMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                onAdFailed(-1, errMsg);
                loadNext();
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
        // Returns the raw SDK response, which is null before any successful load.
        return nativeResponse;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a field of the SDK response by reflection, and any lookup failure propagates as a
        // Throwable.
        return ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
    }

    @Override
    public void showAd(Activity activity) {
        // The item was built with the load-time context and is rebound to the showing activity
        // before display.
        if (nativeAdView instanceof BaiduNativeAdItem) {
            ((BaiduNativeAdItem) nativeAdView).setContext(activity);
        }
        if (nativeAdView != null) {
            // Wraps adListener for the display phase, and the onAdClosed override only delegates
            // to the wrapper.
            nativeAdView.setAdEventListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }
            });
        }
        // loadState is updated before onShow runs, so onShow sees the new state.
        loadState = 2;
        onShow();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
