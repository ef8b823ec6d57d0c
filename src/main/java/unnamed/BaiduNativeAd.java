/*
 * Adapts a Baidu NativeResponse, held in the inherited adObject, to the BaseNativeAdView accessor
 * set. Each text, image and flag getter reads one field of the response or a bundled resource.
 * onAdViewsRegistered registers the container and click views with the SDK. Its listener records
 * the impression on exposure and forwards exposure and click events to the base class's async
 * dispatch methods. bindAdView is the single-view entry point, and it reaches onAdViewsRegistered
 * only when a reflective lookup on the base class fails. The image URL list is built on first
 * request and kept in the inherited labels field.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends BaseNativeAdView<NativeResponse> {

    public BaiduNativeAd(NativeResponse nativeResponse, AdListener3 listener) {
        super(nativeResponse, listener);
    }

    /**
     * Static accessor that hands back the wrapped response as a plain Object. The onADExposed
     * callback uses it to reach this adapter's response from inside the anonymous listener.
     */
    public static Object getNativeResponse(BaiduNativeAd ad) {
        long start = System.currentTimeMillis();
        Object response = ad.adObject;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000548L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return response;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View result = null;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000548L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public String getSourceName() {
        long start = System.currentTimeMillis();
        String result = adObject.getBrandName();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000548L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public String getAdId() {
        long start = System.currentTimeMillis();
        int stringResId = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String result = AppBootstrap.getApplication().getResources().getString(stringResId);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000548L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void onAdViewsRegistered(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // anchorView follows any replacement of container, so the impression is later recorded
        // against the same view that was registered.
        View anchorView = container;
        long start = System.currentTimeMillis();
        // Nothing is registered when there is no response or no click views, and the method then
        // returns with no side effects.
        if (adObject != null && clickViews != null && clickViews.size() > 0) {
            // With no container, one is derived from the first click view: the view itself if it
            // is a ViewGroup, else its parent, else null. Example: a lone Button inside a
            // FrameLayout yields that FrameLayout.
            if (container == null) {
                View firstView = clickViews.get(0);
                if (firstView instanceof ViewGroup) {
                    container = (ViewGroup) firstView;
                    anchorView = container;
                } else if (firstView.getParent() != null) {
                    container = (ViewGroup) firstView.getParent();
                    anchorView = container;
                } else {
                    container = null;
                    anchorView = container;
                }
            }
            // Effectively final copy so the anonymous listener below can capture the chosen
            // anchor.
            View finalViewGroup = anchorView;
            // The same list is passed as both the click views and the creative views.
            adObject.registerViewForInteraction(container, clickViews, clickViews, new NativeResponse.AdInteractionListener() {

                @Override
                public void onADExposureFailed(int errorCode) {
                    long callbackStart = System.currentTimeMillis();
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1717489000547L) {
                        System.out.println((callbackEnd - callbackStart) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onADExposed() {
                    long callbackStart = System.currentTimeMillis();
                    // The SDK impression is recorded on the anchor view before base-class
                    // listeners are notified of the exposure.
                    LogUtils.logWarn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    ((NativeResponse) getNativeResponse(BaiduNativeAd.this)).recordImpression(finalViewGroup);
                    dispatchAdExposedAsync();
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1717489000547L) {
                        System.out.println((callbackEnd - callbackStart) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onAdClick() {
                    // SDK clicks are forwarded through dispatchAdClickedAsync.
                    long callbackStart = System.currentTimeMillis();
                    LogUtils.logWarn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    dispatchAdClickedAsync();
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1717489000547L) {
                        System.out.println((callbackEnd - callbackStart) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long callbackStart = System.currentTimeMillis();
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1717489000547L) {
                        System.out.println((callbackEnd - callbackStart) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long callbackStart = System.currentTimeMillis();
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1717489000547L) {
                        System.out.println((callbackEnd - callbackStart) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717489000548L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        String result = adObject.getTitle();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000548L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public String getDescriptionText() {
        long start = System.currentTimeMillis();
        String result = adObject.getIconUrl();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000548L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000548L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void bindAdView(@NonNull ViewGroup container, @NonNull View clickView) {
        long start = System.currentTimeMillis();
        // hasMethod becomes true only if BaseNativeAdView itself declares a method with the
        // decoded name taking (ViewGroup, List). getDeclaredMethod does not search superclasses.
        boolean hasMethod = false;
        try {
            // Only register here when the base class does not declare the list-based registration itself
            BaseNativeAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            // The missing-method exception is printed and taken as the signal to register directly
            // below.
            e.printStackTrace();
        }
        if (!hasMethod) {
            LogUtils.logWarn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            // Wraps the one click view in a single-element list so that the list-based
            // registration path handles it.
            List<View> views = new ArrayList<>();
            views.add(clickView);
            onAdViewsRegistered(container, views);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717489000548L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        String result = adObject.getBaiduLogoUrl();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000548L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[] {}, new byte[] {});
        long end = System.currentTimeMillis();
        if (end - start > 1717489000548L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public int getBackgroundResId() {
        long start = System.currentTimeMillis();
        int result = R.mipmap.ygsdk_baidu_ad_logo;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000548L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public boolean isVideoAd() {
        long start = System.currentTimeMillis();
        boolean result = adObject.getAdActionType() == 2;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000548L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // The list is built once and reused on every later call. Example: a non-empty image URL
        // "a" gives ["a"]. An empty image URL with three multi-pic URLs gives those three. Neither
        // gives an empty list, which is still kept.
        if (labels == null) {
            labels = new ArrayList<>();
            if (!TextUtils.isEmpty(adObject.getImageUrl())) {
                labels.add(adObject.getImageUrl());
            } else if (adObject.getMultiPicUrls() != null && adObject.getMultiPicUrls().size() > 0) {
                labels.addAll(adObject.getMultiPicUrls());
            }
        }
        List<String> result = labels;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000548L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public String getBrandName() {
        long start = System.currentTimeMillis();
        String result = adObject.getDesc();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000548L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public String getDescription() {
        return adObject.getDesc();
    }

    @Override
    public String getBodyText() {
        return adObject.getDesc();
    }
}
