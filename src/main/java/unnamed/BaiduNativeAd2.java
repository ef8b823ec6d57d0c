/*
 * Adapts a Baidu SDK NativeResponse to the BaseNativeAdView contract, answering text, image, icon
 * and video queries by reading the response held in adObject. bindAdView uses reflection to check
 * whether BaseNativeAdView declares a method taking a ViewGroup and a List, and registers the fake
 * view itself only when that lookup fails. onAdViewsRegistered hands the container and clickable
 * views to the SDK and forwards its click and exposure callbacks to dispatchAdClickedAsync and
 * dispatchAdExposedAsync. getCloseButton lazily builds one XNativeView for video ads, which needs
 * the context passed to the constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度信息流广告 wrapper
 */
public class BaiduNativeAd2 extends BaseNativeAdView<NativeResponse> {

    /**
     * Read only by getCloseButton; while it is null, that method returns null.
     */
    private Context mContext;


    /**
     * 视频模式 使用广告组件 显示进度条
     */
    public XNativeView nativeView;

    /**
     * The superclass receives the response and listener; the context is stored afterwards so
     * getCloseButton can build a video view later.
     */
    public BaiduNativeAd2(Context context, NativeResponse responseInfo, AdListener3 adListener) {
        super(responseInfo, adListener);
        setContext(context);
    }

    @Override
    public String getTitle() {
        return adObject.getTitle();
    }

    @Override
    public String getDescription() {
        return adObject.getDesc();
    }

    @Override
    public void onAdLoaded() {
    }

    /**
     * getDeclaredMethod looks only at methods declared on BaseNativeAdView itself, not on this
     * subclass or further ancestors. When the lookup throws, the trace is printed and hasMethod
     * stays false; when it succeeds, nothing is registered here.
     */
    @Override
    public void bindAdView(@NonNull ViewGroup rootView, @NonNull View fakeView) {
        Class<?> clazz = BaseNativeAdView.class;
        boolean hasMethod = false;
        try {
            clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // 父类没有声明该注册方法时,由这里注册点击视图
        if (!hasMethod) {
            LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // fakeView becomes the only clickable view, and rootView serves as both container and
            // impression anchor.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(fakeView);
            onAdViewsRegistered(rootView, clickableViews);
        }
    }

    @Override
    public void onAdViewsRegistered(@NonNull ViewGroup rootGroup, @NonNull List<View> clickableViews) {
        // Does nothing unless adObject is set and at least one clickable view is given. The
        // container is chosen in this order: rootGroup, then the first clickable view if it is a
        // ViewGroup, then that view's parent, otherwise null. For example, with rootGroup null and
        // a lone TextView inside a LinearLayout, the LinearLayout becomes the container.
        if (adObject != null && (clickableViews != null && clickableViews.size() > 0)) {
            ViewGroup container = null;
            View anchor = null;
            if (rootGroup != null) {
                container = rootGroup;
                anchor = rootGroup;
            } else {
                View firstView = clickableViews.get(0);
                if (firstView instanceof ViewGroup) {
                    container = (ViewGroup) firstView;
                    anchor = container;
                } else {
                    if (firstView.getParent() != null) {
                        container = (ViewGroup) firstView.getParent();
                        anchor = container;
                    } else {
                        anchor = null;
                        container = null;
                    }
                }
            }
            // In every branch the anchor equals the container. It is copied to a final local so
            // the anonymous listener can capture it.
            final View impressionView = anchor;
            // The same clickableViews list is passed for both list arguments.
            adObject.registerViewForInteraction(container, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {

                @Override
                public void onAdClick() {
                    LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // Each SDK click is logged, then forwarded to the async click dispatch.
                    dispatchAdClickedAsync();
                }

                @Override
                public void onADExposed() {
                    LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) getResponse(BaiduNativeAd2.this)).recordImpression(impressionView);
                    dispatchAdExposedAsync();

                }

                @Override
                public void onADExposureFailed(int reason) {
                }

                @Override
                public void onADStatusChanged() {
                    // Status changes and union clicks are only logged and dispatch nothing.
                    LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                }

                @Override
                public void onAdUnionClick() {
                    LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
    }

    @Override
    public String getAdId() {
        // Chooses between two string resources based on isVideoAd, reading them through the
        // application instance from AppBootstrap.
        return AppBootstrap.getApplication().getResources().getString(isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public String getSourceName() {
        return adObject.getBrandName();
    }

    @Override
    public String getButtonText() {
        // Logs the response's logo URL and returns it.
        LogUtils.logInfoNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adObject.getBaiduLogoUrl());
        return adObject.getBaiduLogoUrl();
    }

    @Override
    public boolean isVideoAd() {
        // True only when the action type is exactly 2; every other value counts as non-video.
        return adObject.getAdActionType() == 2;
    }

    @Override
    public String getIconUrl() {
        return adObject.getIconUrl();
    }

    @Override
    public String getBrandName() {
        // Returns a fixed decoded string that does not depend on the response; getSourceName
        // returns the response's brand name.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached in labels. A non-empty single image URL is used first, and the
        // multi-picture list only when that URL is empty. If neither exists, an empty list is
        // cached and returned on every later call.
        if (labels == null) {
            labels = new ArrayList<>();
            if (!TextUtils.isEmpty(adObject.getImageUrl())) {
                labels.add(adObject.getImageUrl());
            } else if (adObject.getMultiPicUrls() != null && adObject.getMultiPicUrls().size() > 0) {
                labels.addAll(adObject.getMultiPicUrls());
            }
        }
        return labels;
    }

    /**
     * 百度广告 logo 的资源 id
     */
    @Override
    public int getBackgroundResId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public View getCloseButton() {
        // Returns null unless the response has a non-empty video URL and a positive duration.
        if (TextUtils.isEmpty(adObject.getVideoUrl()) || adObject.getDuration() <= 0) {
            LogUtils.logInfoNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (mContext == null) {
            LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // Created, styled with a 1dp gray progress bar on black, bound to the response and
        // rendered only once; later calls return the same instance.
        if (nativeView == null) {
            nativeView = new XNativeView(mContext);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(adObject);
            nativeView.render();
        }
        return nativeView;
    }

    /**
     * Changing the context after nativeView exists does not rebuild that view.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Lets the anonymous exposure listener reach adObject.
     */
    public static Object getResponse(BaiduNativeAd2 baiduNativeAd) {
        return baiduNativeAd.adObject;
    }

    @Override
    public String getBodyText() {
        return adObject.getDesc();
    }
}
