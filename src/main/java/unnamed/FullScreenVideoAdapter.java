/*
 * Loads, shows and reports a full-screen video ad through the ad SDK as one bidding ad source.
 * finishLose starts an asynchronous load. On success, the callback stores the ad, applies its
 * extra media info and builds an interaction listener that forwards show, click, close, completion
 * and skip events to adListener. showAd then reattaches a download tracker and that listener and
 * displays the ad. On a load error the source falls through to loadNext and reports the error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

// Full-screen video ad source backed by the TTAdSdk, reported as an interaction ad.
public class FullScreenVideoAdapter extends CsjBiddingAdSource {
    /**
     * Set only by a successful load callback and cleared by release, so null means there is
     * nothing to show.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built in the same load callback as the ad, so it stays null until a load succeeds.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener videoInteractionListener;
    public FullScreenVideoAdapter(
            Context cx,
            AdSource2 sdkData,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener3 adListener, PageState reportEventInfo,
            String adSlotId2
    ) {
        // All constructor inputs are kept by the superclass; this class adds only the loaded ad
        // and its listener.
        super(cx, sdkData, positionConfigItem, adListener, reportEventInfo, adSlotId2);
    }
    @Override
    public void showAd(Activity activity) {
        // With no loaded ad or no activity, the call does nothing and no callback reports that the
        // show was skipped.
        if (this.fullScreenVideoAd != null && activity != null) {
            // Both listeners are attached again right before each show, even though the load
            // callback already set them.
            this.fullScreenVideoAd.setDownloadListener(new AdDownloadTracker(this));
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.videoInteractionListener);
            // Shown under the GAME_GIFT_BONUS scene, with null passed as the third argument.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public String getBidRequestToken() {
        // The token comes from the same slot that buildAdSlot supplies for the load, with true and
        // 8 passed to the SDK as given.
        return TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 8);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reported as an interaction source although the ad is a full-screen video.
        return AdSourceType.INTERACTION;
    }

    @Override
    public void finishLose() {
        // The load is asynchronous; its outcome arrives only through the callbacks below.
        this.createAdNative2().loadFullScreenVideoAd(this.buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                LogUtils.logErrorNoFile(FullScreenVideoAdapter.this.logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // The next source is started before the error is reported, so the fallback does
                // not wait on reporting.
                FullScreenVideoAdapter.this.loadNext();
                FullScreenVideoAdapter.this.reportError(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd videoAd) {
                LogUtils.logInfoNoFile(FullScreenVideoAdapter.this.logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.this.positionId);
                // The field is assigned first because the next lines read the ad back through it.
                FullScreenVideoAdapter.this.fullScreenVideoAd = videoAd;
                FullScreenVideoAdapter.this.applyExtraParams(FullScreenVideoAdapter.this.fullScreenVideoAd.getMediaExtraInfo());
                FullScreenVideoAdapter.this.fullScreenVideoAd.setDownloadListener(new AdDownloadTracker(FullScreenVideoAdapter.this));
                FullScreenVideoAdapter.this.videoInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logInfoNoFile(FullScreenVideoAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.this.positionId);
                        if (FullScreenVideoAdapter.this.adListener != null) {
                            FullScreenVideoAdapter.this.adListener.onAdImpression();
                        }

                        // The event is logged with an empty string when no page state was
                        // supplied.
                        EventTracker3.getInstance(AppBootstrap.getApplication()).logEvent(FullScreenVideoAdapter.this.pageState != null ? FullScreenVideoAdapter.this.pageState.getUrl() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logInfoNoFile(FullScreenVideoAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdapter.this.adListener != null) {
                            FullScreenVideoAdapter.this.adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logInfoNoFile(FullScreenVideoAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdapter.this.adListener != null) {
                            // Closing is always signalled before closed, so listeners can act
                            // before the ad is gone.
                            FullScreenVideoAdapter.this.adListener.onAdClosing();
                            FullScreenVideoAdapter.this.adListener.onAdClosed();
                        }

                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logInfoNoFile(FullScreenVideoAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdapter.this.adListener != null) {
                            FullScreenVideoAdapter.this.adListener.onVideoFinish();
                        }
                        // Completion is recorded with the tracker even when there is no
                        // adListener.
                        EventTracker3.getInstance(AppBootstrap.getApplication()).recordVideoComplete();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logInfoNoFile(FullScreenVideoAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdapter.this.adListener != null) {
                            FullScreenVideoAdapter.this.adListener.onSkippedVideo();
                        }

                    }
                };
                // The listener is attached here as well as in showAd, so events reach it even if
                // the ad is shown another way.
                FullScreenVideoAdapter.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(FullScreenVideoAdapter.this.videoInteractionListener);
                if (FullScreenVideoAdapter.this.adListener != null) {
                    // Signalled last, after the ad and its listener are in place, so a show
                    // started from this callback finds the ad ready.
                    FullScreenVideoAdapter.this.adListener.onAdLoaded();
                }

            }

            @Override
            public void onFullScreenVideoCached() {

                LogUtils.logInfoNoFile(FullScreenVideoAdapter.this.logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Only the no-argument cached callback logs; this variant ignores the ad it is given.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd videoAd) {
            }
        });
    }

    @Override
    public boolean isCacheSupported() {
        // Caching is reported as unsupported for this source.
        return false;
    }
    @Override
    public void release() {
        // The superclass is released first; only the ad reference is dropped here, and
        // videoInteractionListener keeps its value.
        super.release();
        if (this.fullScreenVideoAd != null) {
            this.fullScreenVideoAd = null;
        }

    }

    @Override
    public Object fetchAdObject() throws Throwable {
        return this.buildResultJson();
    }

    public JSONObject buildResultJson() throws Throwable {
        // Passes the stored ad to handleData, and that ad is null if no load has succeeded or
        // release has run.
        return this.handleData(this.fullScreenVideoAd);
    }
}
