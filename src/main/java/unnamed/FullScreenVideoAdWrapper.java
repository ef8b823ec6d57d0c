/*
 * Wraps a full-screen video ad from the TTAdNative SDK in the bidding ad-source base class.
 * finishLose starts an asynchronous load. When the load succeeds, the callback stores the ad in
 * fullScreenAd, builds interactionListener to forward playback events to adListener, and then
 * reports onAdLoaded. showAd only does something after that callback has run, because it needs the
 * stored ad. fetchAdObject and buildExtraJson turn whatever ad is currently stored into JSON
 * through handleData. getBidRequestToken asks the SDK for a token built from the same ad slot that
 * the load uses.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Full-screen video variant of CsjBiddingAdSource. Its two fields stay null until the load
 * callback in finishLose fills them, so call order matters: finishLose and its success callback
 * must come before showAd.
 */
@Deprecated
public class FullScreenVideoAdWrapper extends CsjBiddingAdSource {
    /**
     * Ad delivered by onFullScreenVideoAdLoad. It stays null before that callback and after
     * onError, and while it is null showAd does nothing.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Created together with fullScreenAd in the load callback. showAd passes it to the SDK again
     * right before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Hands every argument to the base class unchanged. No load starts here.
     */
    public FullScreenVideoAdWrapper(Context context, AdSource2 source, PositionConfigBean.PositionConfigItem item, AdListener3 adCallback, PageState adContainer, String posId) {
        super(context, source, item, adCallback, adContainer, posId);
    }

    /**
     * Returns the JSON built by buildExtraJson, so the result reflects fullScreenAd as it is at
     * the moment of the call.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject buildExtraJson = buildExtraJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000489L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return buildExtraJson;
    }

    @Override
    public boolean isAdReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000489L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both the stored ad and the activity must be present. Otherwise the method returns
        // without showing anything and without calling any listener.
        if (this.fullScreenAd != null && activity != null) {
            // Sets the interaction listener on the ad again before displaying it, so playback
            // events go to interactionListener when the ad is shown.
            this.fullScreenAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            this.fullScreenAd.showFullScreenVideoAd(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000489L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void finishLose() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad slot comes from buildAdSlot, the same helper getBidRequestToken uses, so the load
        // and the token are built from one slot definition.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogUtils.logErrorNoFile(FullScreenVideoAdWrapper.this.logTag, toString() + StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdWrapper.this.codeId + StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdWrapper.this.adPositionId + StringDecoder.decode(new byte[0], new byte[0]) + code + StringDecoder.decode(new byte[0], new byte[0]) + message);
                FullScreenVideoAdWrapper.this.loadNext();
                FullScreenVideoAdWrapper.this.reportError(code + StringDecoder.decode(new byte[0], new byte[0]) + message);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1717489000488L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1717489000488L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogUtils.logInfoNoFile(FullScreenVideoAdWrapper.this.logTag, toString() + StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1717489000488L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogUtils.logInfoNoFile(FullScreenVideoAdWrapper.this.logTag, toString() + StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdWrapper.this.codeId + StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdWrapper.this.adPositionId);
                FullScreenVideoAdWrapper.this.fullScreenAd = ad;
                // Passes the ad's media extra info to applyExtraParams immediately after storing
                // the ad and before any listener is called.
                FullScreenVideoAdWrapper.this.applyExtraParams(FullScreenVideoAdWrapper.this.fullScreenAd.getMediaExtraInfo());
                // The download tracker is built with this wrapper, so its download events are tied
                // to this ad source.
                FullScreenVideoAdWrapper.this.fullScreenAd.setDownloadListener(new AdDownloadTracker(FullScreenVideoAdWrapper.this));
                FullScreenVideoAdWrapper.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(FullScreenVideoAdWrapper.this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdWrapper.this.codeId + StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdWrapper.this.adPositionId);
                        if (FullScreenVideoAdWrapper.this.adListener != null) {
                            FullScreenVideoAdWrapper.this.adListener.onAdImpression();
                        }
                        EventTracker3.getInstance(AppBootstrap.getApplication()).logEvent(FullScreenVideoAdWrapper.this.adLoaderContainer != null ? FullScreenVideoAdWrapper.this.adLoaderContainer.getUrl() : "");
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis4 > 1717489000488L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(FullScreenVideoAdWrapper.this.logTag, StringDecoder.decode(new byte[0], new byte[0]));
                        if (FullScreenVideoAdWrapper.this.adListener != null) {
                            FullScreenVideoAdWrapper.this.adListener.onAdClicked();
                        }
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis4 > 1717489000488L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(FullScreenVideoAdWrapper.this.logTag, StringDecoder.decode(new byte[0], new byte[0]));
                        if (FullScreenVideoAdWrapper.this.adListener != null) {
                            FullScreenVideoAdWrapper.this.adListener.onAdClosing();
                            FullScreenVideoAdWrapper.this.adListener.onAdClosed();
                        }
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis4 > 1717489000488L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(FullScreenVideoAdWrapper.this.logTag, StringDecoder.decode(new byte[0], new byte[0]));
                        if (FullScreenVideoAdWrapper.this.adListener != null) {
                            FullScreenVideoAdWrapper.this.adListener.onVideoFinish();
                        }
                        EventTracker3.getInstance(AppBootstrap.getApplication()).flush();
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis4 > 1717489000488L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(FullScreenVideoAdWrapper.this.logTag, StringDecoder.decode(new byte[0], new byte[0]));
                        if (FullScreenVideoAdWrapper.this.adListener != null) {
                            FullScreenVideoAdWrapper.this.adListener.onSkippedVideo();
                        }
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis4 > 1717489000488L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }
                };
                // Sets the listener on the ad as soon as it loads. showAd sets it again before
                // display, so both paths use the same interactionListener instance.
                FullScreenVideoAdWrapper.this.fullScreenAd.setFullScreenVideoAdInteractionListener(FullScreenVideoAdWrapper.this.interactionListener);
                // onAdLoaded is the only success signal. It fires after the ad and the listener
                // are stored.
                if (FullScreenVideoAdWrapper.this.adListener != null) {
                    FullScreenVideoAdWrapper.this.adListener.onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1717489000488L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000489L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Calls handleData with the current fullScreenAd. Before a successful load, or after a failed
     * one, that value is null.
     */
    public JSONObject buildExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject parseResponse = handleData(this.fullScreenAd);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000489L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return parseResponse;
    }

    @Override
    public String getBidRequestToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds a fresh ad slot on each call and passes it, together with the fixed arguments
        // true and 8, to the SDK's getBiddingToken, returning the token the SDK gives back.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000489L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return biddingToken;
    }
}
