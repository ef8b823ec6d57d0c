/*
 * Adapts a Baidu NativeResponse to the BaseNativeAdView contract, so the generic ad layer reads
 * text, images and the media view from the one response object given at construction. Getters read
 * straight from the response, while the media view and the image list are built lazily on first
 * request and cached in fields. Click and exposure tracking go through onAdViewsRegistered, which
 * bindAdView calls itself when reflection does not find the named method declared on
 * BaseNativeAdView. The SDK callbacks then forward to the base class's async dispatch methods.
 * Each method times its own body with System.currentTimeMillis and prints only when the elapsed
 * time passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAdItem extends BaseNativeAdView<NativeResponse> {
    /**
     * Needed only by getCloseButton to construct the XNativeView; while it is null that method
     * logs a warning and returns null.
     */
    private Context context;
    /**
     * Created on the first getCloseButton call that has a context; once built, later calls return
     * this same instance already bound to adObject.
     */
    private XNativeView nativeView;

    public BaiduNativeAdItem(Context context, NativeResponse adObject,
                             AdListener3 listener) {
        // super keeps the response and listener; the context is stored afterwards through the
        // public setter, which callers can also use later.
        super(adObject, listener);
        setContext(context);
    }

    @Override
    public String getTitle() {
        // Timing pattern: the elapsed milliseconds between the two currentTimeMillis calls are
        // printed only when larger than the 1717489000548 constant, and the result is returned
        // unchanged either way; the same block recurs in the other methods.
        long long0 = System.currentTimeMillis();
        String defResult = adObject.getTitle();
        long long1 = System.currentTimeMillis();
        long long2 = long1 - long0;
        if (long2 > 1717489000548L) {
            System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defResult;
    }

    @Override
    public String getDescriptionText() {
        long long0 = System.currentTimeMillis();
        // Reads the response's icon URL, not its description; getDescription and getBodyText below
        // are the ones that return getDesc.
        String defResult = adObject.getIconUrl();
        long long1 = System.currentTimeMillis();
        long long2 = long1 - long0;
        if (long2 > 1717489000548L) {
            System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defResult;
    }

    @Override
    public String getBrandName() {
        long long0 = System.currentTimeMillis();
        // getBrandName returns the description text from the response.
        String defResult = adObject.getDesc();
        long long1 = System.currentTimeMillis();
        long long2 = long1 - long0;
        if (long2 > 1717489000548L) {
            System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defResult;
    }

    @Override
    public String getSourceName() {
        long long0 = System.currentTimeMillis();
        // The response's brand name surfaces through getSourceName.
        String defResult = adObject.getBrandName();
        long long1 = System.currentTimeMillis();
        long long2 = long1 - long0;
        if (long2 > 1717489000548L) {
            System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defResult;
    }

    @Override
    public String getIconUrl() {
        long long0 = System.currentTimeMillis();
        String defResult = StringDecoder.decode(new byte[]{}, new byte[]{});
        long long1 = System.currentTimeMillis();
        long long2 = long1 - long0;
        if (long2 > 1717489000548L) {
            System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defResult;
    }

    @Override
    public int getBackgroundResId() {
        long long0 = System.currentTimeMillis();
        // Resource id from this module's mipmap, fixed regardless of the response content.
        int defResult = R.mipmap.ygsdk_baidu_ad_logo;
        long long1 = System.currentTimeMillis();
        long long2 = long1 - long0;
        if (long2 > 1717489000548L) {
            System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defResult;
    }

    @Override
    public String getButtonText() {
        long long0 = System.currentTimeMillis();
        // The button text slot receives the response's Baidu logo URL.
        String defResult = adObject.getBaiduLogoUrl();
        long long1 = System.currentTimeMillis();
        long long2 = long1 - long0;
        if (long2 > 1717489000548L) {
            System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defResult;
    }

    @Override
    public String getAdId() {
        long long0 = System.currentTimeMillis();
        // The label is chosen through isVideoAd: action type 2 yields the download string, any
        // other type the detail string, and the result is returned as getAdId.
        int resId = this.isVideoAd() ? R.string.baidu_ad_btn_ad_download
                : R.string.baidu_ad_btn_ad_detail;
        // Resolved against the application-wide resources from AppBootstrap rather than the stored
        // context, so it does not depend on setContext having been called.
        String defResult = AppBootstrap.getApplication().getResources()
                .getString(resId);
        long long10 = System.currentTimeMillis();
        long long20 = long10 - long0;
        if (long20 > 1717489000548L) {
            System.out.println(long20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defResult;
    }

    @Override
    public View getCloseButton() {
        long long0 = System.currentTimeMillis();
        // Without a context the XNativeView cannot be constructed, so callers must handle a null
        // return here.
        if (context == null) {
            LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long long1 = System.currentTimeMillis();
            long long20 = long1 - long0;
            if (long20 > 1717489000548L) {
                System.out.println(long20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Built only once; a context set later through setContext does not rebuild an existing
        // view.
        if (nativeView == null) {
            nativeView = new XNativeView(context);

            nativeView.setShowProgress(true);// 设置是否显示进度条
            nativeView.setProgressBarColor(0xFF888888);// 设置进度条颜色
            nativeView.setProgressBackgroundColor(0xFF000000);// 设置进度条背景颜色
            nativeView.setProgressHeightInDp(1);// 设置进度条高度(dp)
            // The response is attached before render so the view draws this ad's media.
            nativeView.setNativeItem(adObject);
            nativeView.render();
        }
        long long10 = System.currentTimeMillis();
        long long2 = long10 - long0;
        if (long2 > 1717489000548L) {
            System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeView;
    }

    @Override
    public boolean isVideoAd() {
        long long0 = System.currentTimeMillis();
        // Compares the SDK's action type against 2; no other value counts as a video ad.
        boolean defResult = adObject.getAdActionType() == 2;
        long long1 = System.currentTimeMillis();
        long long2 = long1 - long0;
        if (long2 > 1717489000548L) {
            System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defResult;
    }

    @Override
    public List<String> getImageUrls() {
        long long0 = System.currentTimeMillis();
        // labels is filled only on the first call; later calls return the same cached list object,
        // so later changes in the response are not seen, and edits by one caller are visible to
        // the next.
        if (labels == null) {
            labels = new ArrayList<>();
            // A single image URL takes priority; the multi-picture list is used only when that URL
            // is null or empty. If both are absent the list stays empty, and because it is
            // non-null that empty list is cached too.
            if (!TextUtils.isEmpty(adObject.getImageUrl())) {
                labels.add(adObject.getImageUrl());
            } else if (adObject.getMultiPicUrls() != null
                    && adObject.getMultiPicUrls().size() > 0) {
                labels.addAll(adObject.getMultiPicUrls());
            }
        }
        List<String> defResult = labels;
        long long1 = System.currentTimeMillis();
        long long2 = long1 - long0;
        if (long2 > 1717489000548L) {
            System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defResult;
    }

    @Override
    public void onAdLoaded() {
        // No work here beyond the timing block.
        long long0 = System.currentTimeMillis();
        long long1 = System.currentTimeMillis();
        long long2 = long1 - long0;
        if (long2 > 1717489000548L) {
            System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindAdView(@NonNull ViewGroup adContainer,
                           @NonNull View adView) {
        long long0 = System.currentTimeMillis();
        // Stays false when reflection does not find the method, which sends control into the
        // manual registration below.
        boolean isSelfRender = false;
        // Only register manually when the base class lacks the registration method
        try {
            // getDeclaredMethod looks only at methods declared directly on BaseNativeAdView with
            // parameters (ViewGroup, List), not at inherited ones.
            BaseNativeAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class, List.class);
            isSelfRender = true;
        } catch (NoSuchMethodException e) {
            // A missing method is an expected outcome here; the trace is printed and execution
            // continues.
            e.printStackTrace();
        }

        if (!isSelfRender) {
            LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The single adView becomes the only clickable view, so taps elsewhere inside
            // adContainer are not registered.
            List<View> list = new ArrayList<>();
            list.add(adView);
            onAdViewsRegistered(adContainer, list);
        }
        long long1 = System.currentTimeMillis();
        long long2 = long1 - long0;
        if (long2 > 1717489000548L) {
            System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdViewsRegistered(@NonNull ViewGroup adContainer,
                                    @NonNull List<View> clickableViews) {
        long long0 = System.currentTimeMillis();
        // Nothing is registered when there is no response or the clickable list is null or empty.
        if (adObject != null && clickableViews != null
                && clickableViews.size() > 0) {
            // Fallback for a null container: the first clickable view itself if it is a ViewGroup,
            // otherwise its parent. For example, a TextView inside a LinearLayout makes the
            // LinearLayout the container. A view with no parent leaves the container null, and it
            // is passed on as is.
            if (adContainer == null) {
                View view = clickableViews.get(0);
                if (view instanceof ViewGroup) {
                    adContainer = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    adContainer = (ViewGroup) view.getParent();
                }
            }
            // Copied into a final local because the anonymous listener captures it for
            // recordImpression.
            final View finalAdContainer = adContainer;
            // The same clickableViews list is passed as both view-list arguments.
            adObject.registerViewForInteraction(adContainer, clickableViews,
                    clickableViews, new NativeResponse.AdInteractionListener() {
                        @Override
                        public void onADExposed() {
                            long long0 = System.currentTimeMillis();
                            LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The impression is recorded on the container captured at
                            // registration, then listeners are notified through the base class's
                            // async exposure dispatch.
                            adObject.recordImpression(finalAdContainer);
                            dispatchAdExposedAsync();
                            long long1 = System.currentTimeMillis();
                            long long2 = long1 - long0;
                            if (long2 > 1717489000548L) {
                                System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onADStatusChanged() {
                            long long0 = System.currentTimeMillis();
                            long long1 = System.currentTimeMillis();
                            long long2 = long1 - long0;
                            if (long2 > 1717489000548L) {
                                System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdUnionClick() {
                            long long0 = System.currentTimeMillis();
                            long long1 = System.currentTimeMillis();
                            long long2 = long1 - long0;
                            if (long2 > 1717489000548L) {
                                System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdClick() {
                            long long0 = System.currentTimeMillis();
                            LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Only this click callback reaches the base listener; onAdUnionClick
                            // does not.
                            dispatchAdClickedAsync();
                            long long1 = System.currentTimeMillis();
                            long long2 = long1 - long0;
                            if (long2 > 1717489000548L) {
                                System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onADExposureFailed(int i) {
                            long long0 = System.currentTimeMillis();
                            long long1 = System.currentTimeMillis();
                            long long2 = long1 - long0;
                            if (long2 > 1717489000548L) {
                                System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        }
        long long1 = System.currentTimeMillis();
        long long2 = long1 - long0;
        if (long2 > 1717489000548L) {
            System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain assignment that accepts null; with a null context getCloseButton returns null until a
     * view has been built.
     */
    public void setContext(Context context) {
        long long0 = System.currentTimeMillis();
        this.context = context;
        long long1 = System.currentTimeMillis();
        long long2 = long1 - long0;
        if (long2 > 1717489000548L) {
            System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getDescription() {
        // getDescription and getBodyText both return the response's description, the same value as
        // getBrandName.
        return adObject.getDesc();
    }

    @Override
    public String getBodyText() {
        return adObject.getDesc();
    }
}
