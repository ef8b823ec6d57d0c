/*
 * Adapts a Sigmob native ad to the shared native ad view. renderMediaView builds a media layout
 * and, from the ad's pattern type, either marks the ad as video or adds one ImageView;
 * onAdViewsRegistered then binds click and exposure events and attaches that image or video
 * target. Calls must come in that order: before rendering, no image views exist, isVideo is false
 * and the layout is null, so only the event binding happens. SDK errors go to AdListener4 as
 * ErrorInfo when possible, otherwise to the plain failure callback.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;
import com.talratra.guang.adsource.sigmobsource.R;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.ArrayList;
import java.util.List;

public class SigmobNativeAd extends BaseNativeAdView<WindNativeAdData> {

    /**
     * Created only for image patterns 2 and 3, holding a single view.
     */
    private List<ImageView> imageViews;
    private MediaViewLayout mediaViewLayout;
    /**
     * Set by renderMediaView; decides whether onAdViewsRegistered binds the media view.
     */
    private boolean isVideo;

    public SigmobNativeAd(WindNativeAdData windNativeAdData, @Nullable AdListener3 adEventListener) {
        super(windNativeAdData, adEventListener);
    }

    @Override
    public View getCloseButton() {
        return mediaViewLayout;
    }

    @Override
    public String getSourceName() {
        return adObject.getTitle();
    }

    @Override
    public String getAdId() {
        return adObject.getCTAText();
    }

    @Override
    public void onAdViewsRegistered(@NonNull ViewGroup containerView, @NonNull List<View> clickViews) {
        // The same clickViews list is passed in both view-list positions; exposure and click are
        // re-dispatched asynchronously through the base class.
        adObject.bindViewForInteraction(containerView, clickViews, clickViews, null, new NativeADEventListener() {
            @Override
            public void onAdExposed() {
                dispatchAdExposedAsync();
            }

            @Override
            public void onAdClicked() {
                dispatchAdClickedAsync();
            }

            @Override
            public void onAdError(WindAdError windAdError) {
                if (adEventListener != null) {
                    // Listeners that accept error details receive the SDK code and message; others
                    // only learn that the ad failed.
                    if (adEventListener instanceof AdListener4) {
                        ((AdListener4) adEventListener).onError(new ErrorInfo(windAdError.getErrorCode(), windAdError.getMessage()));
                    } else {
                        adEventListener.onAdFailedInternal();
                    }
                }
            }

            @Override
            public void onAdDetailShow() {

            }

            @Override
            public void onAdDetailDismiss() {

            }
        });
        if (imageViews!=null){
            adObject.bindImageViews(imageViews,0);
        }
        if(isVideo){
            // The container of the layout created in renderMediaView hosts the video; playback
            // events are all ignored.
            adObject.bindMediaView(mediaViewLayout.getContainer(),  new WindNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoLoad() {

                }

                @Override
                public void onVideoError(WindAdError windAdError) {

                }
            });
        }
    }

    @Override
    public String getTitle() {
        return adObject.getTitle();
    }

    @Override
    public String getDescriptionText() {
        return adObject.getIconUrl();
    }

    @Override
    public void onAdLoaded() {
        // Releases the held native ad data, ignoring any exception thrown by destroy.
        if (adObject != null) {
            try {
                adObject.destroy();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public int getBackgroundResId() {
        return R.drawable.ygsdk_module_sigmob_ad_tag;
    }

    @Override
    public String getIconUrl() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    @Override
    public boolean isVideoAd() {
        // Always false here, whatever the pattern type.
        return false;
    }

    @Override
    public List<String> getImageUrls() {
        // Callers receive null, not an empty list.
        return null;
    }

    @Override
    public String getBrandName() {
        return adObject.getDesc();
    }

    public void renderMediaView(Activity activity) {
        mediaViewLayout = new MediaViewLayout(activity);
        // Full width, height sized to content, centred in its parent.
        FrameLayout.LayoutParams cont = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cont.gravity = Gravity.CENTER;
        mediaViewLayout.setLayoutParams(cont);
        // Example: pattern 1 sets isVideo and adds no view; pattern 2 or 3 adds one full-width
        // ImageView; any other value matches neither branch, so earlier state is kept and nothing
        // media-related is bound later.
        int adPatternType = adObject.getAdPatternType();
        // 1 为视频广告，2、3 为图片广告
        if (adPatternType == 1) {

            isVideo = true;
            LogUtils.logDebug(null, StringDecoder.decode(new byte[0], new byte[0]));
        } else if (adPatternType == 3
                || adPatternType == 2) {
            ImageView imageView = new ImageView(activity);
            imageViews = new ArrayList<>();
            imageViews.add(imageView);
            mediaViewLayout.getContainer().addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            isVideo = false;
            LogUtils.logDebug(null, StringDecoder.decode(new byte[0], new byte[0]));
        }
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
