/*
 * Loads a Baidu native feed ad for one placement and adapts it to the shared bidding loader base
 * class. loadAd sets the app sid and requests a feed ad. The SDK listener then either reports
 * failure through onAdFailed followed by loadNext, or stores the first response, records its eCPM
 * when the state check allows, wraps it in BaiduNativeAd2 and notifies the listener. showAd
 * attaches the showing activity and an event listener to that wrapper, sets the load state to 2
 * and calls onShow. The many private getters return the same inherited posId or listener fields.
 */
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

    /**
     * Built once per loader from the inherited placementId; every loadAd call reuses it.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Set only in onNativeLoad, to the first entry of a non-empty list; until then it is null, and
     * getAdObject returns that null as-is.
     */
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
        // The app sid given to the SDK is the settings' last update time value, set again before
        // each request.
        nativeManager.setAppSid(AppBootstrap.getSettings().getLastUpdateTime());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNoAd(int errorCode, String message) {
                // Error text joins the numeric code, a decoded string and the SDK message; the
                // same text goes to the log and to onAdFailed with code -1.
                String errorMsg = errorCode + StringCipher.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils.logErrorNoFile(getPosIdForNoAd(), StringCipher.decode(new byte[]{}, new byte[]{}) + errorMsg);
                applyNoAdError(errorMsg);
                // The failure is reported before loadNext is called, the same order used in
                // onNativeFail and the empty-list branch.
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
                // A null or empty list is handled like onNoAd: report with -1, then loadNext, and
                // no response is stored.
                if (list == null || list.size() == 0) {
                    applyLoadError(StringCipher.decode(new byte[]{}, new byte[]{}));
                    failLoadEmpty();
                    return;
                }

                // Only the first response is kept; any further entries are ignored.
                setNativeResponse(list.get(0));
                // The eCPM is parsed and stored only when the inherited state check passes;
                // otherwise the ad is still wrapped and announced without a price.
                if (isStateReady()) {
                    double cpm = parsePrice(getNativeResponse().getECPMLevel());
                    reportEcpm(cpm);
                }

                setAdWrapper(new BaiduNativeAd2(getContext(), getNativeResponse(), getAdCallback()));
                // The listener may be null, so onAdLoaded fires only when one is set.
                if (getAdCallbackForLoad() != null) {
                    getAdCallbackSafe().onAdLoaded();
                }
            }

            @Override
            public void onLpClosed() {
                LogUtils.logInfoNoFile(getPosIdForLog(), StringCipher.decode(new byte[]{}, new byte[]{}));
                // As with loading, onAdClosed is sent only when a listener is set.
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
        // The field name comes from a decoded string; any exception from the reflective read
        // propagates to the caller as Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void showAd(Activity activity) {
        // With no wrapper, meaning no successful load, listener setup is skipped, but the state
        // still moves to 2 and onShow still runs.
        if (nativeAdView != null) {
            // The wrapper receives the showing activity in place of the context it was built with.
            if (nativeAdView instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) nativeAdView).setContext(activity);
            }

            // CompositeAdListener gets the loader's listener and null; the onAdImpression override
            // only delegates to super.
            nativeAdView.setAdEventListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
        }
        loadState = 2;
        onShow();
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
        this.nativeAdView = baseNativeAdView;
        return baseNativeAdView;
    }

    /**
     * Each failure path reports code -1 here, then moves on through loadNext in its paired method.
     */
    private void applyNoAdError(String errorMsg) {
        onAdFailed(-1, errorMsg);
    }

    private void failLoadOnNoAd() {
        loadNext();
    }

    private void applyFailReason(String errorMsg) {
        onAdFailed(-1, errorMsg);
    }

    private void failLoadOnError() {
        loadNext();
    }

    private void applyLoadError(String s) {
        onAdFailed(-1, s);
    }

    private void failLoadEmpty() {
        loadNext();
    }

    private AdListener3 getAdCallback() {
        return listener;
    }

    /**
     * Stores the parsed price through the base class's setEcpm.
     */
    private void reportEcpm(double cpm) {
        setEcpm(cpm);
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
