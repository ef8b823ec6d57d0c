/*
 * Adapts a NativeAdData, held in the inherited adObject, to the BaseNativeAdView contract. Most
 * getters forward one call to adObject, and a few add a fallback, a cache or a JSON lookup.
 * Binding hands the views to adObject.registerViewForInteraction with a callback. That callback
 * relays show, click, close, render-failure and video events to the base dispatch methods, to
 * AdLifecycleHelper, and to adEventListener through the static accessors. Most methods time
 * themselves and print the elapsed milliseconds only when they exceed a fixed limit.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 封装 Native 广告数据
 */
public class NativeAdWrapper extends BaseNativeAdView<NativeAdData> {

    private final AdLoader adLoader;

    /**
     * The ad data and listener go to the base constructor, and this class later reads them through
     * the inherited fields adObject and adEventListener.
     */
    public NativeAdWrapper(NativeAdData nativeAdData, AdListener3 adEventListener, AdLoader adLoader) {
        super(nativeAdData, adEventListener);
        this.adLoader = adLoader;
    }

    @Override
    public String getTitle() {
        // This starts the timing wrapper repeated across the class. The work's duration in
        // milliseconds is compared with the fixed limit below, and a line is printed only when it
        // is exceeded, so ordinary calls print nothing.
        long startTime = System.currentTimeMillis();

        String result = adObject.getTitle();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000693L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDescriptionText() {
        long startTime = System.currentTimeMillis();

        // The value comes from adObject.getIconUrl(), so this wrapper's description text is the
        // ad's icon URL.
        String result = adObject.getIconUrl();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000693L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSourceName() {
        long startTime = System.currentTimeMillis();

        String result = adObject.getSource();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000693L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the ad's button text. TextUtils.isEmpty treats both null and "" as empty, and in
     * either case a fixed decoded fallback string is used instead.
     */
    @Override
    public String getAdId() {
        long startTime = System.currentTimeMillis();

        String result;
        String buttonText = adObject.getButtonText();
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        result = buttonText;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000693L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses reflection to check whether BaseNativeAdView itself declares a method with the decoded
     * name taking (ViewGroup, List). getDeclaredMethod ignores inherited methods. The class
     * literal is fixed, so every call gets the same outcome. Only when the lookup fails does it
     * log a warning and register adView alone as the single click view.
     */
    @Override
    public void bindAdView(@NonNull ViewGroup adContainer, @NonNull View adView) {
        long startTime = System.currentTimeMillis();

        boolean containsNewFunc = false;

        try {
            Class<? extends BaseNativeAdView> aClass = BaseNativeAdView.class;
            aClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            containsNewFunc = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!containsNewFunc) {
            LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            List<View> clickViewS = new ArrayList<>();
            clickViewS.add(adView);
            onAdViewsRegistered(adContainer, clickViewS);
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000693L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdViewsRegistered(@NonNull ViewGroup container, @NonNull List<View> clickViewS) {
        long startTime = System.currentTimeMillis();

        if (adObject != null && clickViewS != null && clickViewS.size() > 0) {
            // With no container given, the first view is used if it is a ViewGroup, otherwise its
            // parent. If that view has no parent, container stays null and is passed on as null.
            if (container == null) {
                View firstView = clickViewS.get(0);
                if (firstView instanceof ViewGroup) {
                    container = (ViewGroup) firstView;
                } else {
                    if (firstView.getParent() != null) {
                        container = (ViewGroup) firstView.getParent();
                    }
                }
            }
            // Two separate copies are passed, one as click views and one as image views. Work done
            // on either argument therefore cannot change the caller's list or the other argument.
            List<View> clickViewsCopy = new ArrayList<>(clickViewS);
            List<View> images = new ArrayList<>(clickViewS);
            // The anonymous callback turns SDK events into this wrapper's notifications. Inside
            // it, this refers to the callback, and NativeAdWrapper.this refers to the wrapper.
            adObject.registerViewForInteraction(container, clickViewsCopy, images, null, new AdInteractionCallback() {
                @Override
                public void onAdShow() {
                    long startTime = System.currentTimeMillis();

                    // Exposure is reported through the base class's asynchronous dispatch, not by
                    // calling the listener directly.
                    dispatchAdExposedAsync();

                    long l = System.currentTimeMillis() - startTime;
                    if (l > 1717489000693L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClosed() {
                    long startTime = System.currentTimeMillis();

                    // The listener may be null, so it is tested before onAdClosed is called. Both
                    // accessors return the same adEventListener field.
                    if (getCloseCallbackOrNull(NativeAdWrapper.this) != null) {
                        getCloseCallback(NativeAdWrapper.this).onAdClosed();
                    }

                    long l = System.currentTimeMillis() - startTime;
                    if (l > 1717489000693L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();

                    dispatchAdClickedAsync();

                    long l = System.currentTimeMillis() - startTime;
                    if (l > 1717489000693L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRenderFail(int type, String descInfo) {
                    long startTime = System.currentTimeMillis();

                    // The SDK's type code and description are wrapped in an ErrorInfo and reported
                    // through onAdError.
                    onAdError(new ErrorInfo(type, descInfo));

                    long l = System.currentTimeMillis() - startTime;
                    if (l > 1717489000693L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(int type, String descInfo) {
                    // Here this is the callback object, not the wrapper, so AdLifecycleHelper
                    // receives the callback. The same holds for the other AdLifecycleHelper calls
                    // in this callback.
                    AdLifecycleHelper.onError(this, type, descInfo);
                }

                @Override
                public void onVideoSkipped() {
                    long startTime = System.currentTimeMillis();

                    // AdLifecycleHelper.onStop runs first, then the listener's onSkippedVideo if a
                    // listener is set.
                    AdLifecycleHelper.onStop(this);

                    if (getSkipCallbackOrNull(NativeAdWrapper.this) != null) {
                        getSkipCallback(NativeAdWrapper.this).onSkippedVideo();
                    }

                    long l = System.currentTimeMillis() - startTime;
                    if (l > 1717489000693L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoComplete() {
                    long startTime = System.currentTimeMillis();

                    // On completion, AdLifecycleHelper.onStart is called before the listener's
                    // onVideoFinish.
                    AdLifecycleHelper.onStart(this);

                    if (getCompleteCallbackOrNull(NativeAdWrapper.this) != null) {
                        getCompleteCallback(NativeAdWrapper.this).onVideoFinish();
                    }

                    long l = System.currentTimeMillis() - startTime;
                    if (l > 1717489000693L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    // Video start is passed only to AdLifecycleHelper.onReady; no listener method
                    // is called.
                    AdLifecycleHelper.onReady(this);
                }
            });
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000693L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        // Calls adObject.destroy() and ignores any Exception it throws, so teardown failures never
        // reach the caller.
        long startTime = System.currentTimeMillis();

        try {
            adObject.destroy();
        } catch (Exception ignored) {
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000693L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();

        // The view returned as the close button is whatever adObject.getAdView() returns.
        View result = adObject.getAdView();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000693L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();

        // Whether the ad counts as a video is decided by the interaction type alone: code 4 gives
        // true, and any other code gives false.
        boolean result = adObject.getInteractionType() == 4;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000693L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();

        // Returns a fixed decoded string and does not read adObject at all.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000693L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();

        // The brand name is taken from the ad's description.
        String result = adObject.getDescription();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000693L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();

        // The list is built once and cached in the inherited labels field. The first call copies
        // the non-empty entries of getImageList, and later calls return that same list. For
        // example, ["a", "", null, "b"] gives ["a", "b"]. A null image list gives an empty list,
        // which is also cached.
        if (labels == null) {
            labels = new ArrayList<>();

            List<String> imageList = ((NativeAdData) adObject).getImageList();

            if (imageList != null) {
                for (String model : imageList) {
                    if (!TextUtils.isEmpty(model)) {
                        labels.add(model);
                    }
                }
            }
        }

        List<String> result = labels;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000693L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBodyText() {
        long startTime = System.currentTimeMillis();

        String logoUrl = "";
        // The media extra map may be null, in which case the empty default is returned.
        Map<String, Object> originMediaExtraInfo = ((NativeAdData) adObject).getMediaExtraInfo();
        if (originMediaExtraInfo != null) {
            try {
                // The entry under a decoded key is cast to JSONObject. If the value is of another
                // type, the ClassCastException is swallowed and the result stays "".
                JSONObject mediaInfo = (JSONObject) originMediaExtraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mediaInfo != null) {
                    // optString returns "" when the field is absent, so a missing logo field never
                    // yields null.
                    logoUrl = mediaInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } catch (Exception ignored) {
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000693L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoUrl;
    }

    @Override
    public int getBackgroundResId() {
        long startTime = System.currentTimeMillis();

        // The ad's image mode integer is returned unchanged as the background resource id.
        int result = adObject.getImageMode();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000693L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * All six static accessors return the same adEventListener field with no null check. The
     * OrNull and plain variants therefore give identical results: callers use the first as a null
     * test and the second to make the call. Passing a null wrapper throws NullPointerException.
     */
    public static AdListener3 getCompleteCallbackOrNull(NativeAdWrapper nativeAdWrapper) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = nativeAdWrapper.adEventListener;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000693L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getCompleteCallback(NativeAdWrapper nativeAdWrapper) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = nativeAdWrapper.adEventListener;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000693L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getSkipCallbackOrNull(NativeAdWrapper nativeAdWrapper) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = nativeAdWrapper.adEventListener;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000693L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getSkipCallback(NativeAdWrapper nativeAdWrapper) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = nativeAdWrapper.adEventListener;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000693L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getCloseCallbackOrNull(NativeAdWrapper nativeAdWrapper) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = nativeAdWrapper.adEventListener;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000693L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getCloseCallback(NativeAdWrapper nativeAdWrapper) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = nativeAdWrapper.adEventListener;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000693L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards straight to adObject.getDescription(), without the timing wrapper used in the other
     * methods.
     */
    @Override
    public String getDescription() {
        return adObject.getDescription();
    }
}
