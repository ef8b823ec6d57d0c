/*
 * Adapts a TTNativeAd from the ad SDK to the BaseNativeAdView contract, so the rest of the program
 * can read the ad's text and images and register its views through one shared interface. Each
 * getter reads from adObject, which the base class holds, and sometimes substitutes a fallback for
 * an empty or missing value. onAdViewsRegistered connects the SDK's show and click callbacks to
 * the base class's exposure and click dispatch. bindAdView calls onAdViewsRegistered itself only
 * when a reflective lookup on the base class fails. The AdLoader passed in is used only to build
 * the download tracker when views are registered.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAdAdapter extends BaseNativeAdView<TTNativeAd> {

    /**
     * Used only to build the AdDownloadTracker in onAdViewsRegistered, and never checked for null
     * here.
     */
    private AdLoader loader;

    public CsjNativeAdAdapter(TTNativeAd ad, AdListener3 listener, AdLoader loader) {
        super(ad, listener);
        this.loader = loader;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Returns the SDK-rendered ad view itself as the close button.
        View adView = adObject.getAdView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        String source = adObject.getSource();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        // The id comes from the SDK's button text; when that is null or empty, TextUtils.isEmpty
        // is true and a decoded fallback string is returned instead.
        String adId = adObject.getButtonText();
        if (TextUtils.isEmpty(adId)) {
            adId = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    @Override
    public void onAdViewsRegistered(@NonNull ViewGroup adContainer, @NonNull List<View> views) {
        long startTime = System.currentTimeMillis();
        // Registration is skipped entirely when the ad object is null or no views are given, so no
        // listener is attached and no exposure or click is ever dispatched for this ad.
        if (adObject != null && views != null && views.size() > 0) {
            // Although it is annotated @NonNull, adContainer can still arrive null; then the first
            // view is used if it is itself a ViewGroup, otherwise its parent, so a Button inside a
            // FrameLayout makes the FrameLayout the container.
            if (adContainer == null) {
                View firstView = views.get(0);
                if (firstView instanceof ViewGroup) {
                    adContainer = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    adContainer = (ViewGroup) firstView.getParent();
                } else {
                    // With no parent the container stays null and is passed to the SDK as it is.
                    adContainer = null;
                }
            }
            // The same views serve as both click views and creative views, each in its own copy so
            // the two lists passed to the SDK are separate from the caller's list.
            List<View> clickViewList = new ArrayList<>(views);
            List<View> creativeViewList = new ArrayList<>(views);
            // The download listener is set before registration so download events from this ad
            // reach the tracker built on the loader.
            adObject.setDownloadListener(new AdDownloadTracker(loader));
            adObject.registerViewForInteraction(adContainer, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdShow(TTNativeAd ad) {
                    long startTime = System.currentTimeMillis();
                    // An SDK show event becomes an exposure dispatch through the base class.
                    dispatchAdExposedAsync();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000458L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long startTime = System.currentTimeMillis();
                    // Creative clicks and ordinary clicks both go to dispatchAdClickedAsync, so
                    // callers see one click event whichever area was tapped.
                    dispatchAdClickedAsync();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000458L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long startTime = System.currentTimeMillis();
                    dispatchAdClickedAsync();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000458L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = adObject.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getDescriptionText() {
        long startTime = System.currentTimeMillis();
        // Returns the icon's image URL as the description text, or null when the ad has no icon.
        TTImage img = adObject.getIcon();
        if (img != null) {
            String imageUrl = img.getImageUrl();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000458L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imageUrl;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        try {
            // Releases the SDK ad object; any exception from destroy is swallowed, so this
            // callback always returns normally.
            adObject.destroy();
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindAdView(@NonNull ViewGroup adContainer, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        // getDeclaredMethod finds a method with the decoded name and (ViewGroup, List) parameters
        // only if BaseNativeAdView itself declares it, not if it only inherits it.
        boolean newMethodAdd = false;
        try {
            BaseNativeAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Class[]{ViewGroup.class, List.class});
            newMethodAdd = true;
        } catch (NoSuchMethodException e) {
            // 方法不存在
            e.printStackTrace();
        }
        // Only when the lookup failed does this method register the single view itself, wrapped in
        // a one-element list; when the method exists, nothing is registered here.
        if (!newMethodAdd) {
            LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(view);
            onAdViewsRegistered(adContainer, views);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        // The icon URL is a fixed decoded string and is not read from the ad.
        String iconUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getBodyText() {
        long startTime = System.currentTimeMillis();
        String body;
        // Reads the value under a decoded key from the SDK's media extra map, casts it to
        // JSONObject and reads a decoded field with optString. A null map gives an empty string. A
        // missing key or a value of the wrong type throws inside the try and also gives an empty
        // string, so the result is never null.
        Map<String, Object> map = adObject.getMediaExtraInfo();
        if (map != null) {
            JSONObject jsonObject;
            try {
                jsonObject = (JSONObject) map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                body = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                body = "";
            }
        } else {
            body = "";
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    @Override
    public int getBackgroundResId() {
        long startTime = System.currentTimeMillis();
        // The same drawable from this module's resources is returned for every ad.
        int resId = R.drawable.ygsdk_csj_ad_tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resId;
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        // The ad counts as video only when the SDK's interaction type equals 4; any other value
        // gives false.
        boolean videoAd = adObject.getInteractionType() == 4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoAd;
    }

    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();
        // Returns the ad's description, the same value getDescription returns.
        String description = adObject.getDescription();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // labels, a field from the base class, serves as a lazy cache. It is filled once from the
        // SDK image list on the first call and then returned unchanged, the same list instance
        // each time. An ad with no image list caches an empty list.
        if (labels == null) {
            labels = new ArrayList<>();
            List<TTImage> imgs = adObject.getImageList();
            if (imgs != null) {
                for (TTImage img : imgs) {
                    labels.add(img.getImageUrl());
                }
            }
        }
        List<String> result = labels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDescription() {
        return adObject.getDescription();
    }
}
