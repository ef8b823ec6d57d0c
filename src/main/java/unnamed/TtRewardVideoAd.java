/*
 * Loads and shows a full-screen video ad through the bytedance openadsdk and reports itself to the
 * bidding framework as a reward-video source. finishLose builds an AdSlot, which carries the bid
 * adm when one is present, and starts the load. On success the callback stores the ad and a fresh
 * interaction listener in the two fields, attaches a download tracker and then signals onAdLoaded.
 * On error it logs, runs prepareLoad and reports the failure. showAd later reattaches the tracker
 * and listener and shows the ad. getBidRequestToken and fetchAdObject feed bidding from the same
 * slot settings and the stored ad. The static helpers only read or write this instance's fields
 * for the callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Pangle 激励视频
 */
public class TtRewardVideoAd extends CsjBiddingAdSource {

    /**
     * Loaded ad; null until onFullScreenVideoAdLoad stores it, and every read in showAd and
     * buildRewardJson depends on that having happened.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Listener created in the load callback and kept so showAd can attach the same instance again
     * right before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * All arguments go straight to CsjBiddingAdSource; this class adds no setup of its own.
     */
    public TtRewardVideoAd(Context context, AdSource2 adPlanBean, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adCallback, PageState pi, String adId) {
        super(context, adPlanBean, positionConfigItem, adCallback, pi, adId);
    }

    /**
     * Requests one ad and returns as soon as the request is handed to the SDK. Results arrive only
     * through the anonymous listener below, which is the only place the two fields are assigned.
     */
    @Override
    public void finishLose() {
        long enter_ = System.currentTimeMillis();
        // The slot is rebuilt on each call, so a bidAdm set since the last load is included this
        // time.
        AdSlot wm = buildAdSlot5();
        createAdNative2().loadFullScreenVideoAd(wm, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long enter_ = System.currentTimeMillis();
                // Error log: tag, ad unit id, code id, SDK error code and message, joined by
                // decoded separators.
                LogUtils.logErrorNoFile(getLogTagAlt5(TtRewardVideoAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        getAdUnitIdAlt(TtRewardVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdAlt(TtRewardVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // prepareLoad runs through releaseAd before the error goes upstream; the failure
                // report is the last step of this callback.
                releaseAd(TtRewardVideoAd.this);
                // The reported text is the numeric code followed by a decoded string and the SDK
                // message.
                reportError(TtRewardVideoAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long calculate = System.currentTimeMillis() - enter_;
                if (calculate > 1717489000483L) {
                    System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long enter_ = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getLogTagAlt3(TtRewardVideoAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitId(TtRewardVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdAlt2(TtRewardVideoAd.this));
                // Must come first: the next lines read the ad back through getFullScreenVideoAd,
                // which would return null (or a previous ad) if this store were moved after them.
                setFullScreenVideoAd(TtRewardVideoAd.this, ad);
                // The SDK's media extra map is handed to the inherited applyExtraParams as soon as
                // the ad exists.
                applyExtraParams(getFullScreenVideoAd(TtRewardVideoAd.this).getMediaExtraInfo());
                // This tracker is later replaced by a new AdDownloadTracker in showAd; both are
                // bound to this instance.
                getFullScreenVideoAd(TtRewardVideoAd.this).setDownloadListener(new AdDownloadTracker(TtRewardVideoAd.this));
                // The listener is both stored in the field and, below, set on the ad, so showAd
                // can reuse it without rebuilding the callbacks.
                setInteractionListener(TtRewardVideoAd.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    // Forwards the impression, then logs an event whose value is the pageState
                    // URL, or an empty string when pageState is null.
                    @Override
                    public void onAdShow() {
                        long enter_ = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(getLogTagAlt6(TtRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitIdAlt2(TtRewardVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(TtRewardVideoAd.this));
                        // The null check and the call use different accessors, but both read the
                        // same adListener field, so the guard holds unless that field changes in
                        // between.
                        if (getAdListenerAlt9(TtRewardVideoAd.this) != null) {
                            getAdListenerAlt11(TtRewardVideoAd.this).onAdImpression();
                        }
                        EventTracker3.getInstance(getApplicationAlt(TtRewardVideoAd.this)).logEvent(getAdInfo(TtRewardVideoAd.this) != null ? getAdInfoAlt(TtRewardVideoAd.this).getUrl() : "");

                        long calculate = System.currentTimeMillis() - enter_;
                        if (calculate > 1717489000483L) {
                            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Click on the video bar becomes onAdClicked on adListener; nothing else
                    // happens.
                    @Override
                    public void onAdVideoBarClick() {
                        long enter_ = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(getLogTagAlt(TtRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerAlt10(TtRewardVideoAd.this) != null) {
                            getAdListenerAlt5(TtRewardVideoAd.this).onAdClicked();
                        }
                        long calculate = System.currentTimeMillis() - enter_;
                        if (calculate > 1717489000483L) {
                            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // On close, onRewardFinish is sent before onAdClosed. No flag about completion
                    // or skipping is checked here, so both calls happen on every close whenever
                    // adListener is non-null.
                    @Override
                    public void onAdClose() {
                        long enter_ = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(getLogTag(TtRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerAlt4(TtRewardVideoAd.this) != null) {
                            getAdListenerAlt(TtRewardVideoAd.this).onRewardFinish();
                            getAdListenerAlt3(TtRewardVideoAd.this).onAdClosed();
                        }
                        long calculate = System.currentTimeMillis() - enter_;
                        if (calculate > 1717489000483L) {
                            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Completion forwards onVideoFinish and then flushes the EventTracker3
                    // instance for the application returned by AppBootstrap.
                    @Override
                    public void onVideoComplete() {
                        long enter_ = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(getLogTagAlt2(TtRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerAlt6(TtRewardVideoAd.this) != null) {
                            getAdListenerAlt8(TtRewardVideoAd.this).onVideoFinish();
                        }
                        // Flushing happens even when adListener is null, because it sits outside
                        // the guard.
                        EventTracker3.getInstance(getApplication(TtRewardVideoAd.this)).flush();
                        long calculate = System.currentTimeMillis() - enter_;
                        if (calculate > 1717489000483L) {
                            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Skip is only forwarded; the later onAdClose still drives the reward and
                    // close callbacks.
                    @Override
                    public void onSkippedVideo() {
                        long enter_ = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(getLogTagAlt7(TtRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerAlt2(TtRewardVideoAd.this) != null) {
                            getAdListenerAlt7(TtRewardVideoAd.this).onSkippedVideo();
                        }
                        long calculate = System.currentTimeMillis() - enter_;
                        if (calculate > 1717489000483L) {
                            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The stored listener is attached before onAdLoaded fires, so a caller that shows
                // the ad from inside onAdLoaded already gets the show, click and close callbacks.
                getFullScreenVideoAd(TtRewardVideoAd.this).setFullScreenVideoAdInteractionListener(getInteractionListener(TtRewardVideoAd.this));
                // onAdLoaded is the last step of a successful load, after ad, tracker and listener
                // are all in place.
                if (getAdListener(TtRewardVideoAd.this) != null) {
                    getAdListenerAlt12(TtRewardVideoAd.this).onAdLoaded();
                }
                long calculate = System.currentTimeMillis() - enter_;
                if (calculate > 1717489000483L) {
                    System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The no-argument cache callback only writes a log line.
            @Override
            public void onFullScreenVideoCached() {
                long enter_ = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getLogTagAlt4(TtRewardVideoAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long calculate = System.currentTimeMillis() - enter_;
                if (calculate > 1717489000483L) {
                    System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The overload that receives the cached ad does nothing with it; the ad kept is the
            // one from onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long enter_ = System.currentTimeMillis();
                long calculate = System.currentTimeMillis() - enter_;
                if (calculate > 1717489000483L) {
                    System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns true in every case, even before any load or after a failed one; the null check in
     * showAd is what actually stops showing a missing ad.
     */
    @Override
    public boolean isAdReady() {
        long enter_ = System.currentTimeMillis();
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Shows the stored ad in the given activity, using the GAME_GIFT_BONUS scene and a null scene
     * name.
     */
    @Override
    public void showAd(Activity activity) {
        long enter_ = System.currentTimeMillis();
        // With no loaded ad or a null activity the call does nothing, and no callback reaches
        // adListener.
        if (fullScreenVideoAd != null && activity != null) {
            // A new download tracker and the stored listener are set again just before showing,
            // replacing the ones attached at load time.
            fullScreenVideoAd.setDownloadListener(new AdDownloadTracker(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always REWARD_VIDEO, although the ad object itself is a TTFullScreenVideoAd.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long enter_ = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Asks the SDK for a bidding token built from the same slot that finishLose would load, so the
     * codeId and the other slot settings match between the token and the later load.
     */
    @Override
    public String getBidRequestToken() {
        long enter_ = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager()
                .getBiddingToken(buildAdSlot5(), true,
                        8);
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;

    }

    /**
     * Returns the JSON from buildRewardJson as the ad object for the bidding layer; any Throwable
     * from handleData passes through.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long enter_ = System.currentTimeMillis();
        JSONObject jsonObject = buildRewardJson();
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Passes the stored ad to the inherited handleData. Before a successful load that argument is
     * null.
     */
    public JSONObject buildRewardJson() throws Throwable {
        long enter_ = System.currentTimeMillis();
        JSONObject jsonObject = handleData(fullScreenVideoAd);
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * The argument is ignored; the result always comes from AppBootstrap.getApplication, exactly
     * as in getApplicationAlt.
     */
    public static Application getApplication(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        Application application = AppBootstrap.getApplication();
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }


    /**
     * One of eight identical accessors (getLogTag and getLogTagAlt to getLogTagAlt7) that each
     * return the instance's logTag field.
     */
    public static String getLogTag(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        String str = ttRewardVideoAd.logTag;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Builds the slot shared by loading and bid-token requests: codeId, an express size of 500 by
     * 500, deep-link support and orientation 1.
     */
    private AdSlot buildAdSlot5() {
        long enter_ = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // A null or empty bidAdm skips withBid, so the request is an ordinary non-bid load; any
        // other value turns it into a load of that bid.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The inherited configureSlotBuilder runs after the fixed settings and the bid, and just
        // before build.
        configureSlotBuilder(builder);
        AdSlot adSlot = builder.build();
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    public static String getLogTagAlt(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        String str = ttRewardVideoAd.logTag;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reads fullScreenVideoAd for the callbacks; returns null until a load has succeeded.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        TTFullScreenVideoAd tTFullScreenVideoAd = ttRewardVideoAd.fullScreenVideoAd;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTFullScreenVideoAd;
    }

    /**
     * One of thirteen identical accessors (getAdListener and getAdListenerAlt to
     * getAdListenerAlt12) that each return the adListener field. The callbacks check one of them
     * for null and then call through another.
     */
    public static AdListener3 getAdListener(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        AdListener3 listener = ttRewardVideoAd.adListener;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same result as getApplication; the argument is unused.
     */
    public static Application getApplicationAlt(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        Application application = AppBootstrap.getApplication();
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static String getLogTagAlt2(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        String str = ttRewardVideoAd.logTag;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * One of three accessors (getCodeId, getCodeIdAlt, getCodeIdAlt2) returning the codeId field,
     * which buildAdSlot5 also puts into the slot.
     */
    public static String getCodeId(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        String str = ttRewardVideoAd.codeId;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener3 getAdListenerAlt(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        AdListener3 listener = ttRewardVideoAd.adListener;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the pageState field; onAdShow takes its URL for event logging. getAdInfoAlt returns
     * the same field.
     */
    public static PageState getAdInfo(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        PageState pageState = ttRewardVideoAd.pageState;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pageState;
    }

    public static AdListener3 getAdListenerAlt2(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        AdListener3 listener = ttRewardVideoAd.adListener;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLogTagAlt3(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        String str = ttRewardVideoAd.logTag;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the ad and returns the same reference, so the call can also serve as an expression.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(TtRewardVideoAd ttRewardVideoAd, TTFullScreenVideoAd tTFullScreenVideoAd) {
        long enter_ = System.currentTimeMillis();
        ttRewardVideoAd.fullScreenVideoAd = tTFullScreenVideoAd;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTFullScreenVideoAd;
    }

    public static String getLogTagAlt4(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        String str = ttRewardVideoAd.logTag;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getCodeIdAlt(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        String str = ttRewardVideoAd.codeId;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener3 getAdListenerAlt3(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        AdListener3 listener = ttRewardVideoAd.adListener;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * One of three accessors (getAdUnitId, getAdUnitIdAlt, getAdUnitIdAlt2) returning adUnitId,
     * which is used only in log lines here.
     */
    public static String getAdUnitId(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        String str = ttRewardVideoAd.adUnitId;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getAdUnitIdAlt(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        String str = ttRewardVideoAd.adUnitId;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener3 getAdListenerAlt4(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        AdListener3 listener = ttRewardVideoAd.adListener;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getAdListenerAlt5(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        AdListener3 listener = ttRewardVideoAd.adListener;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Static bridge that lets the load-error callback reach the instance reportError with the
     * built message.
     */
    public static void reportError(TtRewardVideoAd ttRewardVideoAd, String str) {
        long enter_ = System.currentTimeMillis();
        ttRewardVideoAd.reportError(str);
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdUnitIdAlt2(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        String str = ttRewardVideoAd.adUnitId;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener3 getAdListenerAlt6(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        AdListener3 listener = ttRewardVideoAd.adListener;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static PageState getAdInfoAlt(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        PageState pageState = ttRewardVideoAd.pageState;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pageState;
    }

    /**
     * Static bridge to the instance prepareLoad; the error path calls it before reporting the
     * failure.
     */
    public static void releaseAd(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        ttRewardVideoAd.prepareLoad();
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static String getLogTagAlt5(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        String str = ttRewardVideoAd.logTag;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener3 getAdListenerAlt7(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        AdListener3 listener = ttRewardVideoAd.adListener;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getAdListenerAlt8(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        AdListener3 listener = ttRewardVideoAd.adListener;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getAdListenerAlt9(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        AdListener3 listener = ttRewardVideoAd.adListener;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCodeIdAlt2(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        String str = ttRewardVideoAd.codeId;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener3 getAdListenerAlt10(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        AdListener3 listener = ttRewardVideoAd.adListener;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }


    public static String getLogTagAlt6(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        String str = ttRewardVideoAd.logTag;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener stored at load time, or null before any successful load.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener = ttRewardVideoAd.interactionListener;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAdInteractionListener;
    }


    public static String getLogTagAlt7(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        String str = ttRewardVideoAd.logTag;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the listener and returns it. It is assigned in the same success callback as the ad,
     * after setFullScreenVideoAd.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(TtRewardVideoAd ttRewardVideoAd, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        long enter_ = System.currentTimeMillis();
        ttRewardVideoAd.interactionListener = fullScreenVideoAdInteractionListener;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Used by onAdShow to deliver onAdImpression after the null check made through
     * getAdListenerAlt9.
     */
    public static AdListener3 getAdListenerAlt11(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        AdListener3 listener = ttRewardVideoAd.adListener;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used for onAdLoaded after the null check made through getAdListener.
     */
    public static AdListener3 getAdListenerAlt12(TtRewardVideoAd ttRewardVideoAd) {
        long enter_ = System.currentTimeMillis();
        AdListener3 listener = ttRewardVideoAd.adListener;
        long calculate = System.currentTimeMillis() - enter_;
        if (calculate > 1717489000484L) {
            System.out.println(calculate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

}
