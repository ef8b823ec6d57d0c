/*
 * Loads a single feed ad through the ad SDK and shows it inside the page container. finishLose
 * builds a one-ad scene and starts the load. The load callback stores the first returned ad in
 * feedAd and builds an interaction listener that forwards clicks, impressions and dislikes to
 * adListener. showAd can only attach a view after that callback has set feedAd. A failed or empty
 * load calls loadNext and then reports onAdFailed with code -1.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class FeedAdPresenter2 extends KsBiddingAd {

    /**
     * Stays null until a load succeeds; showAd skips work while it is null, and fetchAdInfo needs
     * it set.
     */
    private KsFeedAd feedAd;
    /**
     * Kept so showAd can reattach the same listener that the load callback installed.
     */
    private KsFeedAd.AdInteractionListener adInteractionListener;

    public FeedAdPresenter2(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdListener3 callback, PageState pageState, String tag) {
        super(context, adSource, positionConfigItem, callback, pageState, tag);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Object fetchAdInfo() throws Throwable {
        // The SDK keeps its ad info in a private field, so it is read through reflection
        Field field = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is private, so without this call field.get throws IllegalAccessException,
        // which propagates out as the declared Throwable.
        field.setAccessible(true);
        // A field of another type fails here with ClassCastException instead of returning a wrong
        // object.
        AdInfo info = (AdInfo) field.get(feedAd);
        return info;
    }

    @Override
    public void finishLose() {
        // The scene asks for exactly one ad, because the load callback only uses the first list
        // element.
        KsScene.Builder builder = buildSceneBuilder();
        builder.adNum(1);
        PageState ps = pageState;
        if (ps != null && ps.getContainer() != null) {
            int w = ps.getContainer().getWidth();
            // A width of 0 means the container has not been laid out yet, so the builder keeps
            // whatever width buildSceneBuilder gave it.
            if (w != 0) {
                builder.width(w);
            }
        }
        // The load is handed to runWhenSdkReady rather than started directly.
        runWhenSdkReady(() -> loadFeedAd(builder));
    }

    @Override
    public void showAd(Activity activity) {
        KsFeedAd ad = this.feedAd;
        // Android's addView throws IllegalStateException for a view that already has a parent, so
        // an ad already on screen is not added a second time.
        if (ad != null && activity != null && ad.getFeedView(activity).getParent() == null) {
            PageState ps = pageState;
            if (ps != null && ps.getContainer() != null) {
                this.feedAd.setAdInteractionListener(adInteractionListener);
                pageState.getContainer().addView(this.feedAd.getFeedView(activity));
            }
        }
    }

    private void loadFeedAd(KsScene.Builder builder) {
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first element all count as a failure: the
                // next source is tried before the failure is reported.
                if (adList == null || adList.size() <= 0 || adList.get(0) == null) {
                    loadNext();
                    onAdFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                feedAd = adList.get(0);
                handleCallbackParams(feedAd.getMediaExtraInfo());
                // Video ads start muted.
                feedAd.setVideoSoundEnable(false);
                // Maps SDK events onto adListener: click to onAdClicked, show to onAdImpression,
                // dislike to onAdClosed. The download-dialog events are ignored.
                adInteractionListener = new KsFeedAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked() {
                        LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdImpression();
                        }
                    }

                    @Override
                    public void onDislikeClicked() {
                        LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }
                };
                feedAd.setAdInteractionListener(adInteractionListener);
                // onAdLoaded fires only after feedAd and its listener are set, so a showAd called
                // from it has an ad to attach.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadNext();
                // The SDK error code goes into the message, and the failure itself is always
                // reported with code -1.
                onAdFailed(-1, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }
        });
    }
}
