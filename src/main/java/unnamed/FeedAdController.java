/*
 * Loads a feed ad through the shared loader from StatTimers, keeps the loaded AdInstance2 in one
 * field, and later puts that ad's view into the page's container. finishLose starts the load, and
 * its AdCallback8 either stores the instance and tells adListener the ad is loaded, or logs the
 * failure, calls loadNext and reports it. show needs a stored instance, an activity, a pageState
 * and a container; it binds an AdData3 listener that turns the ad's events into adListener calls,
 * then adds the created view. pause, resume and destroy run the superclass step first and then
 * forward to the stored instance when one exists. Every method also times itself with
 * System.currentTimeMillis and prints only when the elapsed value passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Feed-type controller built on AbstractAdController; context, adListener, pageState, adUnitId,
 * positionId, logTag, bidPrice and price used here all come from the superclass, and the static
 * accessors further down give the anonymous callbacks their reads of those fields.
 */
public class FeedAdController extends AbstractAdController {
    /**
     * Null until a load succeeds; it is written only by setAdInstance from handleLoadSuccess, and
     * every reader (destroy, pause, resume, getConfigJson, show) checks it for null first.
     */
    private AdInstance2 adInstance;

    /**
     * Passes every argument to the superclass unchanged; this class keeps no other state of its
     * own, so adInstance starts null.
     */
    public FeedAdController(Context context, AdSource2 ad, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, PageState pageState, String positionKey) {
        super(context, ad, positionConfigItem, adListener, pageState, positionKey);
    }

    /**
     * Runs the superclass teardown first and only then destroys the stored ad, so the instance is
     * still reachable while the superclass step runs; with no loaded ad only the superclass step
     * runs.
     */
    @Override
    public void destroy() {
        // Start timestamp in milliseconds; the difference taken after the work is the time the
        // method took.
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (this.adInstance != null) {
            this.adInstance.destroy();
        }
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed milliseconds are printed, with text from StringDecoder, only when they
        // exceed the fixed threshold; otherwise this block has no effect on the method.
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Reports that this ad type may be cached; the result is true on every call, and the timing
     * block around it does not affect it.
     */
    @Override
    public boolean isCacheSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    /**
     * Starts a load by passing the context and the request from buildRequest to the loader
     * returned by StatTimers.collectCurrentStats(); results arrive through the anonymous
     * AdCallback8, which is the only place that stores a loaded instance or reports a load
     * failure.
     */
    @Override
    public void finishLose() {
        long nanoTime = System.currentTimeMillis();
        StatTimers.collectCurrentStats().loadInterstitial(this.context, buildRequest(), new AdCallback8() {
            // Handles a failed load in a fixed order: log the ad unit, position, code and message,
            // ask the controller for the next load through refreshAd, then report the failure
            // through reportLoadError.
            @Override
            public void onFail(int code, String msgs) {
                long nanoTime2 = System.currentTimeMillis();
                // Error log entry tagged with logTag; the text is joined from decoded pieces,
                // adUnitId, positionId, the numeric code and the message.
                LogUtils.logErrorNoFile(FeedAdController.getAdTypeName2(FeedAdController.this), StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getAdUnitId6(FeedAdController.this) + StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getPositionId2(FeedAdController.this) + StringDecoder.decode(new byte[0], new byte[0]) + code + StringDecoder.decode(new byte[0], new byte[0]) + msgs);
                FeedAdController.refreshAd(FeedAdController.this);
                // The numeric code is folded into the message string here, because reportLoadError
                // always passes -1 as the code; for code 3 and message "timeout" the report
                // carries -1 with a message that starts "3" and ends "timeout".
                FeedAdController.reportLoadError(FeedAdController.this, code + StringDecoder.decode(new byte[0], new byte[0]) + msgs);
                long nanoTime3 = System.currentTimeMillis() - nanoTime2;
                if (nanoTime3 > 1717489000695L) {
                    System.out.println(nanoTime3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // Only logs that the load succeeded; it neither stores the instance nor notifies
            // adListener, so a success that arrives solely through onSuccess leaves the controller
            // without an ad to show.
            public void logLoadSuccess(AdInstance2 adInstance2) {
                long currentTimeMillis = System.currentTimeMillis();
                // Info entry tagged with logTag, made from decoded text, adUnitId and positionId.
                LogUtils.logInfoNoFile(FeedAdController.getAdTypeName11(FeedAdController.this), StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getAdUnitId(FeedAdController.this) + StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getPositionId5(FeedAdController.this));
                long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                if (nanoTime > 1717489000695L) {
                    System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // The path that makes the ad showable; the AdInfo3 is cast to AdInstance2, so any
            // other AdInfo3 type delivered here throws ClassCastException before anything is
            // stored.
            @Override
            public void onLoaded(AdInfo3 adInfo) {
                long currentTimeMillis = System.currentTimeMillis();
                handleLoadSuccess((AdInstance2) adInfo);
                long nanoTime = System.currentTimeMillis() - currentTimeMillis;
                if (nanoTime > 1717489000695L) {
                    System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // Applies the same cast as onLoaded but only passes the instance to logLoadSuccess, so
            // nothing is stored on this path.
            @Override
            public void onSuccess(AdInfo3 adInfo) {
                long nanoTime = System.currentTimeMillis();
                logLoadSuccess((AdInstance2) adInfo);
                long currentTimeMillis = System.currentTimeMillis() - nanoTime;
                if (currentTimeMillis > 1717489000695L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // Stores the loaded instance before notifying the listener, so a listener that reacts
            // to onAdLoaded by calling show already finds adInstance set.
            public void handleLoadSuccess(AdInstance2 adInstance2) {
                long nanoTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(FeedAdController.getAdTypeName(FeedAdController.this), StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getAdUnitId7(FeedAdController.this) + StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getPositionId9(FeedAdController.this));
                FeedAdController.setAdInstance(FeedAdController.this, adInstance2);
                // getCallback10 and getCallback7 both read adListener, so the null check and the
                // call use the same field; with no listener the instance is still stored.
                if (FeedAdController.getCallback10(FeedAdController.this) != null) {
                    FeedAdController.getCallback7(FeedAdController.this).onAdLoaded();
                }
                long nanoTime2 = System.currentTimeMillis() - nanoTime;
                if (nanoTime2 > 1717489000695L) {
                    System.out.println(nanoTime2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1717489000695L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the extra info of the loaded ad, or null when no instance has been stored yet.
     */
    @Override
    public JSONObject getConfigJson() {
        long currentTimeMillis = System.currentTimeMillis();
        // Widens the stored AdInstance2 to AdInfo3, the type whose getExtraInfo is called here.
        AdInfo3 adInfo = this.adInstance;
        JSONObject extraInfo = adInfo != null ? adInfo.getExtraInfo() : null;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return extraInfo;
    }

    /**
     * Pauses the superclass first, then the loaded ad if one exists; with no instance only the
     * superclass step runs.
     */
    @Override
    public void pause() {
        long nanoTime = System.currentTimeMillis();
        super.pause();
        if (this.adInstance != null) {
            this.adInstance.pause();
        }
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1717489000695L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Always reports AdSourceType.FEED; the timing block around it has no effect on the value
     * returned.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long nanoTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1717489000695L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adSourceType;
    }

    /**
     * Mirrors pause: the superclass resumes first, then the loaded ad when one is stored.
     */
    @Override
    public void resume() {
        long nanoTime = System.currentTimeMillis();
        super.resume();
        if (this.adInstance != null) {
            this.adInstance.resume();
        }
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1717489000695L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Shows the loaded ad inside pageState's container, or reports a failure to adListener when
     * anything it needs is missing.
     */
    @Override
    public void show(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // All four must be present: a loaded instance, an activity, a pageState, and a container
        // from that pageState; if any one is null, nothing is bound or added and only
        // onAdFailedInternal is sent.
        if (this.adInstance == null || activity == null || this.pageState == null || this.pageState.getContainer() == null) {
            // The listener is read once into a local, so the null check and the call use the same
            // reference; with no listener the failed show is silent.
            AdListener3 adListener3 = this.adListener;
            if (adListener3 != null) {
                adListener3.onAdFailedInternal();
            }
        } else {
            // Size is applied only when bidPrice is set; bidPrice and price are passed as they
            // are, and when bidPrice is null the instance keeps whatever size it already had.
            if (bidPrice != null) {
                this.adInstance.setSize(bidPrice, price);
            }
            // The listener is bound before createView runs, so the instance already has its event
            // handler when its view is built and added.
            this.adInstance.bindRequest(new AdData3() {
                @Override
                public void onAdShown() {
                    long nanoTime = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(FeedAdController.getAdTypeName10(FeedAdController.this), StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getAdUnitId3(FeedAdController.this) + StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getPositionId6(FeedAdController.this));
                    if (FeedAdController.getCallback6(FeedAdController.this) != null) {
                        FeedAdController.getCallback12(FeedAdController.this).onAdImpression();
                    }
                    long nanoTime2 = System.currentTimeMillis() - nanoTime;
                    if (nanoTime2 > 1717489000695L) {
                        System.out.println(nanoTime2 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                // Logs and reports the show failure through reportShowError2 with the code joined
                // into the message; unlike onAdError it sends nothing to adListener.
                @Override
                public void onAdFailed(int code, String msgs) {
                    long nanoTime2 = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(FeedAdController.getAdTypeName5(FeedAdController.this), StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getAdUnitId5(FeedAdController.this) + StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getPositionId3(FeedAdController.this));
                    FeedAdController.reportShowError2(FeedAdController.this, code + StringDecoder.decode(new byte[0], new byte[0]) + msgs);
                    long nanoTime3 = System.currentTimeMillis() - nanoTime2;
                    if (nanoTime3 > 1717489000695L) {
                        System.out.println(nanoTime3 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                // Logs the click and forwards it as onAdClicked when a listener is set.
                @Override
                public void onAdClicked() {
                    long nanoTime = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(FeedAdController.getAdTypeName7(FeedAdController.this), StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getAdUnitId4(FeedAdController.this) + StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getPositionId(FeedAdController.this));
                    if (FeedAdController.getCallback4(FeedAdController.this) != null) {
                        FeedAdController.getCallback5(FeedAdController.this).onAdClicked();
                    }
                    long nanoTime2 = System.currentTimeMillis() - nanoTime;
                    if (nanoTime2 > 1717489000695L) {
                        System.out.println(nanoTime2 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                // Only logs the start of video playback; no listener method is called for this
                // event.
                @Override
                public void onVideoStart() {
                    long nanoTime = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(FeedAdController.getAdTypeName4(FeedAdController.this), StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getAdUnitId10(FeedAdController.this) + StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getPositionId11(FeedAdController.this));
                    long nanoTime2 = System.currentTimeMillis() - nanoTime;
                    if (nanoTime2 > 1717489000695L) {
                        System.out.println(nanoTime2 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                // Logs playback completion and forwards it as onVideoFinish when a listener
                // exists.
                @Override
                public void onVideoComplete() {
                    long nanoTime = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(FeedAdController.getAdTypeName9(FeedAdController.this), StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getAdUnitId2(FeedAdController.this) + StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getPositionId4(FeedAdController.this));
                    if (FeedAdController.getCallback13(FeedAdController.this) != null) {
                        FeedAdController.getCallback16(FeedAdController.this).onVideoFinish();
                    }
                    long nanoTime2 = System.currentTimeMillis() - nanoTime;
                    if (nanoTime2 > 1717489000695L) {
                        System.out.println(nanoTime2 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                // Carries no @Override, unlike its neighbours; when called it logs and forwards
                // onSkippedVideo if a listener is set.
                public void onVideoSkipped() {
                    long nanoTime = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(FeedAdController.getAdTypeName6(FeedAdController.this), StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getAdUnitId9(FeedAdController.this) + StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getPositionId8(FeedAdController.this));
                    if (FeedAdController.getCallback17(FeedAdController.this) != null) {
                        FeedAdController.getCallback15(FeedAdController.this).onSkippedVideo();
                    }
                    long nanoTime2 = System.currentTimeMillis() - nanoTime;
                    if (nanoTime2 > 1717489000695L) {
                        System.out.println(nanoTime2 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                // When a listener exists it gets onAdClosing first and then onAdClosed, in that
                // order, for one close event.
                @Override
                public void onAdClosed() {
                    long nanoTime = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(FeedAdController.getAdTypeName3(FeedAdController.this), StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getAdUnitId8(FeedAdController.this) + StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getPositionId7(FeedAdController.this));
                    if (FeedAdController.getCallback(FeedAdController.this) != null) {
                        FeedAdController.getCallback14(FeedAdController.this).onAdClosing();
                        FeedAdController.getCallback9(FeedAdController.this).onAdClosed();
                    }
                    long nanoTime2 = System.currentTimeMillis() - nanoTime;
                    if (nanoTime2 > 1717489000695L) {
                        System.out.println(nanoTime2 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                // Reports the show error first, then tells the listener in one of two ways
                // depending on its type.
                @Override
                public void onAdError(int code, String msgs) {
                    long nanoTime2 = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(FeedAdController.getAdTypeName8(FeedAdController.this), StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getAdUnitId11(FeedAdController.this) + StringDecoder.decode(new byte[0], new byte[0]) + FeedAdController.getPositionId10(FeedAdController.this));
                    // The code is joined into the message for onShowFailed, which takes only a
                    // string.
                    FeedAdController.reportShowError(FeedAdController.this, code + StringDecoder.decode(new byte[0], new byte[0]) + msgs);
                    if (FeedAdController.getCallback8(FeedAdController.this) != null) {
                        // A listener that is also an AdListener4 receives the original code and
                        // message in an ErrorInfo; any other listener gets only onAdFailedInternal
                        // with no details.
                        if (FeedAdController.getCallback3(FeedAdController.this) instanceof AdListener4) {
                            ((AdListener4) FeedAdController.getCallback2(FeedAdController.this)).onError(new ErrorInfo(code, msgs));
                        } else {
                            FeedAdController.getCallback11(FeedAdController.this).onAdFailedInternal();
                        }
                    }
                    long nanoTime3 = System.currentTimeMillis() - nanoTime2;
                    if (nanoTime3 > 1717489000695L) {
                        System.out.println(nanoTime3 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }
            });
            // Asks the instance for a view built against the activity and the container, then adds
            // that view to the same container, which was checked for null above.
            this.pageState.getContainer().addView(this.adInstance.createView(activity, this.pageState.getContainer()));
        }
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Static read of adUnitId for the anonymous callbacks; logLoadSuccess uses this one, and
     * getAdUnitId2 to getAdUnitId11 return the same field for other callbacks.
     */
    public static String getAdUnitId(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.adUnitId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adListener; onAdClosed uses it for its null check before sending the two close
     * calls.
     */
    public static AdListener3 getCallback(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = feedAdController.adListener;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Returns positionId; used by onAdClicked's log line, and getPositionId2 to getPositionId11
     * return the same field.
     */
    public static String getPositionId(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.positionId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns logTag, the tag that handleLoadSuccess passes to its log call; the other
     * getAdTypeName variants return the same field.
     */
    public static String getAdTypeName(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.logTag;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adListener; onAdError casts this result to AdListener4 after getCallback3 has
     * confirmed the type.
     */
    public static AdListener3 getCallback2(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = feedAdController.adListener;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Returns adUnitId for the log line in onVideoComplete.
     */
    public static String getAdUnitId2(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.adUnitId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns logTag for the error log in the load callback's onFail.
     */
    public static String getAdTypeName2(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.logTag;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Forwards a load failure to the inherited onAdFailed with the code fixed at -1; callers that
     * need the real code must put it into the message, as onFail does.
     */
    public static void reportLoadError(FeedAdController feedAdController, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAdController.onAdFailed(-1, str);
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns adListener; onAdError runs its instanceof AdListener4 test on this value.
     */
    public static AdListener3 getCallback3(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = feedAdController.adListener;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Returns logTag for onAdClosed's log line.
     */
    public static String getAdTypeName3(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.logTag;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns positionId for the onFail error log.
     */
    public static String getPositionId2(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.positionId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adUnitId for onAdShown's log line.
     */
    public static String getAdUnitId3(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.adUnitId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adListener; onAdClicked uses it for the null check before getCallback5 makes the
     * call.
     */
    public static AdListener3 getCallback4(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = feedAdController.adListener;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Passes the message to the inherited onShowFailed; used by onAdError, while reportShowError2
     * does the same for onAdFailed.
     */
    public static void reportShowError(FeedAdController feedAdController, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAdController.onShowFailed(str);
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns logTag for onVideoStart's log line.
     */
    public static String getAdTypeName4(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.logTag;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns positionId for onAdFailed's log line.
     */
    public static String getPositionId3(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.positionId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns positionId for onVideoComplete's log line.
     */
    public static String getPositionId4(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.positionId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns logTag for onAdFailed's log line.
     */
    public static String getAdTypeName5(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.logTag;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns logTag for onVideoSkipped's log line.
     */
    public static String getAdTypeName6(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.logTag;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns logTag for onAdClicked's log line.
     */
    public static String getAdTypeName7(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.logTag;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adListener; onAdClicked calls onAdClicked on this value after getCallback4's null
     * check.
     */
    public static AdListener3 getCallback5(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = feedAdController.adListener;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Same forwarding to onShowFailed as reportShowError, here used by the show listener's
     * onAdFailed.
     */
    public static void reportShowError2(FeedAdController feedAdController, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAdController.onShowFailed(str);
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns adListener; onAdShown uses it for the null check before getCallback12 sends the
     * impression.
     */
    public static AdListener3 getCallback6(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = feedAdController.adListener;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Calls the inherited loadNext; onFail calls it before reporting the failure, so the next load
     * is requested first.
     */
    public static void refreshAd(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAdController.loadNext();
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns adUnitId for onAdClicked's log line.
     */
    public static String getAdUnitId4(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.adUnitId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adUnitId for onAdFailed's log line.
     */
    public static String getAdUnitId5(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.adUnitId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adListener; handleLoadSuccess calls onAdLoaded on it after getCallback10's null
     * check.
     */
    public static AdListener3 getCallback7(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = feedAdController.adListener;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Returns adUnitId for the onFail error log.
     */
    public static String getAdUnitId6(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.adUnitId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns logTag for onAdError's log line.
     */
    public static String getAdTypeName8(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.logTag;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adUnitId for handleLoadSuccess's log line.
     */
    public static String getAdUnitId7(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.adUnitId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adUnitId for onAdClosed's log line.
     */
    public static String getAdUnitId8(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.adUnitId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adListener; onAdError uses it for its null check before picking how to notify.
     */
    public static AdListener3 getCallback8(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = feedAdController.adListener;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Returns adListener; onAdClosed sends onAdClosed on this value right after onAdClosing.
     */
    public static AdListener3 getCallback9(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = feedAdController.adListener;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Returns positionId for logLoadSuccess's log line.
     */
    public static String getPositionId5(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.positionId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adListener; handleLoadSuccess checks it for null before notifying.
     */
    public static AdListener3 getCallback10(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = feedAdController.adListener;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Returns positionId for onAdShown's log line.
     */
    public static String getPositionId6(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.positionId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adUnitId for onVideoSkipped's log line.
     */
    public static String getAdUnitId9(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.adUnitId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adUnitId for onVideoStart's log line.
     */
    public static String getAdUnitId10(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.adUnitId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns positionId for onAdClosed's log line.
     */
    public static String getPositionId7(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.positionId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns positionId for onVideoSkipped's log line.
     */
    public static String getPositionId8(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.positionId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adUnitId for onAdError's log line.
     */
    public static String getAdUnitId11(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.adUnitId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns logTag for onVideoComplete's log line.
     */
    public static String getAdTypeName9(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.logTag;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns logTag for onAdShown's log line.
     */
    public static String getAdTypeName10(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.logTag;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns logTag for logLoadSuccess's log line.
     */
    public static String getAdTypeName11(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.logTag;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adListener; onAdError calls onAdFailedInternal on it when the listener is not an
     * AdListener4.
     */
    public static AdListener3 getCallback11(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = feedAdController.adListener;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Returns adListener; onAdShown sends onAdImpression through this value.
     */
    public static AdListener3 getCallback12(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = feedAdController.adListener;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Returns adListener; onVideoComplete checks it for null before getCallback16 sends
     * onVideoFinish.
     */
    public static AdListener3 getCallback13(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = feedAdController.adListener;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Returns adListener; onAdClosed sends onAdClosing through this value before the closed call.
     */
    public static AdListener3 getCallback14(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = feedAdController.adListener;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Returns positionId for handleLoadSuccess's log line.
     */
    public static String getPositionId9(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.positionId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adListener; onVideoSkipped sends onSkippedVideo through this value.
     */
    public static AdListener3 getCallback15(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = feedAdController.adListener;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * The only writer of adInstance; it replaces any earlier instance without destroying it and
     * returns the value it stored, which handleLoadSuccess ignores.
     */
    public static AdInstance2 setAdInstance(FeedAdController feedAdController, AdInstance2 adInstance2) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAdController.adInstance = adInstance2;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adInstance2;
    }

    /**
     * Returns adListener; onVideoComplete sends onVideoFinish through this value.
     */
    public static AdListener3 getCallback16(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = feedAdController.adListener;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Returns positionId for onAdError's log line.
     */
    public static String getPositionId10(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.positionId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns positionId for onVideoStart's log line.
     */
    public static String getPositionId11(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdController.positionId;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adListener; onVideoSkipped checks it for null before getCallback15 makes the call.
     */
    public static AdListener3 getCallback17(FeedAdController feedAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = feedAdController.adListener;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717489000695L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }
}
