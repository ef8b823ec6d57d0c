/*
 * Loads one Baidu express ad through a BaiduNativeManager and places its view in the page's
 * container. loadAd starts the request. The SDK callbacks keep the first returned response, record
 * its eCPM when the state is ready, attach interaction listeners and call render. The parent
 * listener hears onAdLoaded only after rendering succeeds. Each failure path calls onAdFailed and
 * then loadNext. showAd needs the stored response and its express view, so it must follow a
 * successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduExpressAd extends BiddingAdLoader {

    /**
     * Built once per instance from the parent's placementId, so each loader requests from a single
     * placement.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Null until onNativeLoad gets a non-empty list. It holds only the first ad of that list.
     */
    private ExpressResponse expressResponse;

    /**
     * Compared with getStyleType in showAd to pick the three-quarter-width layout.
     */
    private static final int EXPRESS_STYLE_TYPE_NARROW = 41;

    public BaiduExpressAd(Context context, AdSource2 adSourceInfo, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adRequestListener, PageState pageState, String tag) {
        super(context, adSourceInfo, positionConfigItem, adRequestListener, pageState, tag);
        nativeManager = new BaiduNativeManager(context, placementId);
    }

    @Override
    public boolean isBiddingSupported() {
        return super.isBiddingSupported();
    }

    @Override
    public void loadAd() {
        final RequestParameters requestParameters = buildRequestParameters().build();
        // The app SID is set from the settings' last update time value each time a load starts.
        nativeManager.setAppSid(AppBootstrap.getSettings().getLastUpdateTime());
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {

            @Override
            public void onNoAd(int i, String s) {
                // The error text joins the SDK code, a separator string and the SDK message. The
                // code given to onAdFailed is always -1, not the SDK code.
                String errorMsg = i + i11Ili.iIll(new byte[]{}, new byte[]{}) + s;
                LogUtils.logErrorNoFile(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}) + errorMsg);
                //请求广告失败
                onAdFailed(-1, errorMsg);
                loadNext();
            }

            @Override
            public void onNativeFail(int i, String s) {
                String errorMsg = i + i11Ili.iIll(new byte[]{}, new byte[]{}) + s;
                LogUtils.logErrorNoFile(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}) + errorMsg);
                //请求广告失败
                onAdFailed(-1, errorMsg);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                LogUtils.logInfoNoFile(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failure, the same as onNoAd.
                if (list == null || list.size() == 0) {
                    //返回广告为空
                    onAdFailed(-1, i11Ili.iIll(new byte[]{}, new byte[]{}));
                    loadNext();
                } else {
                    expressResponse = list.get(0);
                    // The eCPM parsed from getECPMLevel is stored only when isStateReady is true.
                    // Otherwise the ad still renders, but no price is set.
                    if (isStateReady()) {
                        double ecpm = parsePrice(expressResponse.getECPMLevel());
                        setEcpm(ecpm);
                    }
                    //获取广告回调成功
                    expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                        @Override
                        public void onAdClick() {
                            LogUtils.logErrorNoFile(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdExposed() {
                            LogUtils.logErrorNoFile(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdImpression();
                            }
                        }

                        @Override
                        public void onAdRenderSuccess(View view, float v, float v1) {
                            LogUtils.logErrorNoFile(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}) + v
                                    + i11Ili.iIll(new byte[]{}, new byte[]{}) + v1);
                            //渲染成功回调
                            if (adListener != null) {
                                // Loaded is reported on render success, not when the list arrives,
                                // so listeners only hear of an ad whose view was rendered.
                                adListener.onAdLoaded();
                            }
                        }

                        @Override
                        public void onAdRenderFail(View view, String s, int i) {
                            String errorMsg = i + i11Ili.iIll(new byte[]{}, new byte[]{}) + s;
                            LogUtils.logErrorNoFile(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}) + errorMsg);
                            // A render failure after a successful load still counts as a failed
                            // request and moves on to the next source.
                            onAdFailed(-1, errorMsg);
                            loadNext();
                        }

                        @Override
                        public void onAdUnionClick() {
                            LogUtils.logErrorNoFile(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}));
                        }
                    });
                    // render runs only after the interaction listener is attached, so the render
                    // callbacks above reach it.
                    expressResponse.render();
                }
            }

            @Override
            public void onLpClosed() {
                LogUtils.logInfoNoFile(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.logInfoNoFile(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logInfoNoFile(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}));
            }


        });
    }

    @Override
    public Object getAdObject() {
        return expressResponse;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a field of the response by reflection, with the field name coming from the string
        // helper. If the lookup fails, the error is thrown as the declared Throwable.
        return ReflectUtils.reflect(expressResponse).field(i11Ili.iIll(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void showAd(Activity activity) {
        // Without a stored response that is still available, error -100 is dispatched and nothing
        // is added.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            //expressResponse为空后的异常上报
            dispatchError(-100, i11Ili.iIll(new byte[]{}, new byte[]{}));
            return;
        }
        View adView = expressResponse.getExpressAdView();
        // Both the container and the express view must exist before addView, or the same -100
        // error is raised.
        if (pageState.getContainer() == null || adView == null) {
            dispatchError(-100, i11Ili.iIll(new byte[]{}, new byte[]{}));
            return;
        }
        ViewGroup.LayoutParams layoutParams;
        if (expressResponse.getStyleType() == EXPRESS_STYLE_TYPE_NARROW) {
            int screenWidth = ScreenUtils.getScreenWidth();
            // Multiplying before dividing in integers means a 1080-pixel screen gives 3240/4 =
            // 810, and 1081 gives 3243/4 = 810.
            int modifiedAdWidth = (screenWidth * 3) / 4;
            layoutParams = new ViewGroup.LayoutParams(modifiedAdWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // Any other style fills the container width. Height always wraps the content.
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        expressResponse.bindInteractionActivity(activity);
        pageState.getContainer().addView(adView, layoutParams);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Always reports the feed type, whatever the response style.
        return AdSourceType.FEED;
    }
}
