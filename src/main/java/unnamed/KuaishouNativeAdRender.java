/*
 * Adapts a KsNativeAd SDK object, held in the inherited adObject field, to the getters and
 * registration hooks of BaseNativeAdView. Most getters read a single SDK accessor, but the mapping
 * does not follow the names: getTitle returns the app name, getDescriptionText returns the app
 * icon URL, getAdId returns the action description, and getCloseButton returns the video view.
 * bindAdView may fall back to onAdViewsRegistered, which registers the views with the SDK and
 * forwards SDK click and show callbacks to dispatchAdClickedAsync and dispatchAdExposedAsync on
 * the base class. getImageUrls builds the inherited labels list once and returns that same list on
 * later calls.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KuaishouNativeAdRender extends BaseNativeAdView<KsNativeAd> {

    /**
     * Only hands the ad and listener to the base class, so no SDK accessor runs until a getter or
     * registration method is called.
     */
    public KuaishouNativeAdRender(KsNativeAd ksNativeAd, AdListener3 adListener) {
        super(ksNativeAd, adListener);
    }

    /**
     * Returns the SDK's video view, not a close control, so callers that place it as a close
     * button get the ad's video instead. Every call runs getVideoView again with a fresh config
     * and the application context from AppBootstrap, so keep the returned view rather than calling
     * this twice.
     */
    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        KSAdVideoPlayConfigImpl adVideoPlayConfig = new KSAdVideoPlayConfigImpl();
        // Video playback starts muted; changing this changes the audio of every screen that shows
        // this view.
        adVideoPlayConfig.setVideoSoundEnable(false);
        View videoView = adObject.getVideoView(AppBootstrap.getApplication(), adVideoPlayConfig);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717488999737L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoView;
    }

    @Override
    public String getSourceName() {
        long currentTimeMillis = System.currentTimeMillis();
        String adSource = adObject.getAdSource();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717488999737L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    /**
     * Returns the SDK's action description. When that is null or empty (TextUtils.isEmpty covers
     * both), it returns a fixed fallback from StringDecoder instead, so callers receive the
     * fallback and never the SDK's null.
     */
    @Override
    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        String actionDescription = adObject.getActionDescription();
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717488999737L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionDescription;
    }

    /**
     * Does nothing when adObject is null or the list is null or empty. When viewGroup is null, the
     * container is taken from the first listed view: that view itself if it is a ViewGroup, else
     * its parent, else null. For example, a list holding one button inside a FrameLayout registers
     * with that FrameLayout. The SDK then reports clicks and impressions through the listener
     * built below.
     */
    @Override
    public void onAdViewsRegistered(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adObject != null && list != null && list.size() > 0) {
            if (viewGroup == null) {
                View view = list.get(0);
                if (view instanceof ViewGroup) {
                    viewGroup = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    viewGroup = (ViewGroup) view.getParent();
                } else {
                    viewGroup = null;
                }
            }
            adObject.registerViewForInteraction(viewGroup, list, new KsNativeAd.AdInteractionListener() {
                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1717488999736L) {
                        System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long currentTimeMillis = System.currentTimeMillis();
                    KuaishouNativeAdRender.this.dispatchAdClickedAsync();
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1717488999736L) {
                        System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long currentTimeMillis = System.currentTimeMillis();
                    KuaishouNativeAdRender.this.dispatchAdExposedAsync();
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1717488999736L) {
                        System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1717488999736L) {
                        System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1717488999736L) {
                        System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717488999737L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the SDK app name, not an ad headline.
     */
    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String appName = adObject.getAppName();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717488999737L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * Returns the app icon URL, so a caller that shows this as text shows a URL.
     */
    @Override
    public String getDescriptionText() {
        long currentTimeMillis = System.currentTimeMillis();
        String appIconUrl = adObject.getAppIconUrl();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717488999737L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appIconUrl;
    }

    /**
     * No work is done on load; all SDK reads happen in the getters.
     */
    @Override
    public void onAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717488999737L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives callers the SDK object cast to KsNativeAd so they can use SDK calls this wrapper does
     * not expose.
     */
    public KsNativeAd getAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsNativeAd ksNativeAd = (KsNativeAd) adObject;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717488999737L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }

    /**
     * Registers the single view here only when BaseNativeAdView lacks the list-based method looked
     * up by reflection. When the method exists, nothing is registered by this method. A missing
     * method raises NoSuchMethodException, whose stack trace is printed before the fallback runs.
     */
    @Override
    public void bindAdView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        try {
            // getDeclaredMethod searches only methods declared directly on BaseNativeAdView, of
            // any visibility. A matching method inherited from its superclasses does not count and
            // leads to the fallback.
            BaseNativeAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{ViewGroup.class, List.class});
            z = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Base class lacks the list-based method: register the single view here instead
        if (!z) {
            LogUtils.logWarn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wraps the single view in a one-element list so it can reuse the same registration
            // path as a multi-view caller.
            ArrayList arrayList = new ArrayList();
            arrayList.add(view);
            onAdViewsRegistered(viewGroup, arrayList);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717488999737L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a fixed string from StringDecoder, the same for every ad, not a URL read from the
     * SDK.
     */
    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717488999737L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Returns the drawable from the kuaishousource resource package, which differs from the
     * package used by the style layout.
     */
    @Override
    public int getBackgroundResId() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.drawable.ygsdk_kuaishou_ad_tag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717488999737L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * True only when the SDK interaction type equals 1; every other value, including unknown ones,
     * returns false.
     */
    @Override
    public boolean isVideoAd() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = adObject.getInteractionType() == 1;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717488999737L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Builds the list once, when the inherited labels field is null, then returns that same
     * instance on every call, so changes a caller makes to it persist. For example, two KsImage
     * entries yield two URLs in SDK order. A null image list leaves an empty list cached, and the
     * SDK is not asked again.
     */
    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        if (labels == null) {
            labels = new ArrayList();
            List<KsImage> imageList = ((KsNativeAd) adObject).getImageList();
            if (imageList != null) {
                for (KsImage imageUrl : imageList) {
                    // Adds each URL as the SDK returns it, so a null URL becomes a null entry.
                    labels.add(imageUrl.getImageUrl());
                }
            }
        }
        List<String> list = labels;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717488999737L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns the ad description. getDescription and getBodyText below return the same value, so
     * all three getters always agree.
     */
    @Override
    public String getBrandName() {
        long currentTimeMillis = System.currentTimeMillis();
        String adDescription = adObject.getAdDescription();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717488999737L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDescription;
    }

    @Override
    public String getDescription() {
        return adObject.getAdDescription();
    }

    @Override
    public String getBodyText() {
        return adObject.getAdDescription();
    }
}
