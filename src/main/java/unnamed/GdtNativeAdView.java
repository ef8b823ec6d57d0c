/*
 * Adapts a GDT (com.qq.e) self-rendered native ad, held as adObject, to BaseNativeAdView. Text and
 * image getters read from the GDT object, and null titles and descriptions become empty strings.
 * Registering views walks up from the given container to the nearest NativeAdContainer, attaches a
 * listener that forwards exposure, clicks and errors to the base class, and binds the views to the
 * SDK.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通自渲染信息流广告的数据：给广告视图提供文字、图片，并把点击区域注册给广点通
 */
public class GdtNativeAdView extends BaseNativeAdView<NativeUnifiedADData> {

    public final String adSourceId;
    public final String sourceType;
    public final String placementId;

    public GdtNativeAdView(NativeUnifiedADData ad, String adSourceId, String sourceType, String placementId,
                           AdListener3 listener) {
        super(ad, listener);
        this.adSourceId = adSourceId;
        this.sourceType = sourceType;
        this.placementId = placementId;
    }

    @NonNull
    @Override
    public List<String> getImageUrls() {
        // Built once and cached in labels, so later calls return the same list. The image list
        // wins; the single image URL is used only when that list is null or empty, and with
        // neither the result is an empty list.
        if (labels == null) {
            labels = new ArrayList<>();
            List<String> images = adObject.getImgList();
            if (images != null && !images.isEmpty()) {
                labels.addAll(images);
            } else if (!TextUtils.isEmpty(adObject.getImgUrl())) {
                labels.add(adObject.getImgUrl());
            }
        }
        return labels;
    }

    @Override
    public String getIconUrl() {
        return adObject.getIconUrl();
    }

    @Override
    public String getDescriptionText() {
        return adObject.getIconUrl();
    }

    @Override
    public View getCloseButton() {
        return null;
    }

    @NonNull
    @Override
    public String getTitle() {
        return nonNull(adObject.getTitle());
    }

    @NonNull
    @Override
    public String getDescription() {
        return nonNull(adObject.getDesc());
    }

    @NonNull
    @Override
    public String getBrandName() {
        return nonNull(adObject.getDesc());
    }

    @Override
    public String getBodyText() {
        return "";
    }

    @Override
    public int getBackgroundResId() {
        return 0;
    }

    @Override
    public void onAdLoaded() {
        adObject.destroy();
    }

    @Override
    public String getAdId() {
        return adObject.getButtonText();
    }

    @Override
    public boolean isVideoAd() {
        // Only the video pattern counts; every other pattern is reported as non-video.
        return adObject.getAdPatternType() == NativeUnifiedADData.PATTERN_VIDEO;
    }

    @Override
    public String getSourceName() {
        return sourceType;
    }

    @Override
    public void bindAdView(@NonNull ViewGroup adContainer, @NonNull View view) {
        // Registers the single given view through the same path as onAdViewsRegistered.
        List<View> views = new ArrayList<>();
        views.add(view);
        onAdViewsRegistered(adContainer, views);
    }

    /**
     * 广点通要求点击区域在 NativeAdContainer 里：从容器往上找（NativeAdViewWrapper 会套上一层）
     */
    @Override
    public void onAdViewsRegistered(@NonNull ViewGroup adContainer, @NonNull List<View> views) {
        NativeAdContainer nativeContainer = findNativeContainer(adContainer);
        // Without a container nothing is bound and no listener is set, so exposure and clicks are
        // never forwarded for this ad.
        if (nativeContainer == null) {
            LogUtils.logWarn(null, getClass().getSimpleName() + ": no NativeAdContainer for " + placementId);
            return;
        }
        adObject.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                dispatchAdExposedAsync();
            }

            @Override
            public void onADClicked() {
                dispatchAdClickedAsync();
            }

            @Override
            public void onADError(AdError error) {
                // A null SDK error becomes code -1 with an empty message.
                onAdError(error == null ? new ErrorInfo(-1, "") : new ErrorInfo(error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onADStatusChanged() {
            }
        });
        // Binds with the container's own context and hands over a fresh copy of the caller's view
        // list.
        adObject.bindAdToView(nativeContainer.getContext(), nativeContainer, null, new ArrayList<>(views));
    }

    /**
     * The walk starts at the view itself, so a container passed in directly matches at once; it
     * stops at the first parent that is not a View, such as the view root.
     */
    private static NativeAdContainer findNativeContainer(View view) {
        View current = view;
        while (current != null) {
            if (current instanceof NativeAdContainer) {
                return (NativeAdContainer) current;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
