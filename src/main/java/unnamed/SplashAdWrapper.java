/*
 * Wraps the SDK's SplashAD as a bidding ad unit in the RewardVideoBidAd framework. finishLose
 * builds the SplashAD with an anonymous SplashADListener and fetches it without displaying it. The
 * listener callbacks then update this class's loaded and tickHandled flags and the inherited
 * loadState, and forward each event to the single inherited adListener. show later puts the
 * fetched ad into the pageState container, but only while that container is attached and the
 * activity is alive; otherwise it reports an error. onBidReady and onBidFinished send the SDK's
 * loss and win notifications, and static helpers give the anonymous listener its access to fields
 * and inherited methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * splashAd stays null until finishLose runs. onBidReady and onBidFinished skip their SDK call
 * while it is null, but showSplashAd and buildJsonObject read it without that check, so finishLose
 * must run before show or fetchAdObject.
 */
public class SplashAdWrapper extends RewardVideoBidAd {
    /**
     * Written only in finishLose, and each call replaces the previous instance; it is read by the
     * bid notifications, by showSplashAd and by parseResponse.
     */
    private SplashAD splashAd;
    /**
     * Set true only in onADLoaded, and nothing in this class sets it back to false. It decides
     * which branch onNoAD takes.
     */
    private boolean loaded;
    /**
     * One-shot guard so onVideoFinish fires at most once per wrapper. Only onADTick sets it,
     * always to true, and nothing here clears it.
     */
    private boolean tickHandled;

    /**
     * All arguments go straight to the superclass, which supplies posId, positionId, pageState,
     * adListener, winPrice and loadState used below.
     */
    public SplashAdWrapper(Context context,
                           AdSource2 adSource, PositionConfigBean.PositionConfigItem config, AdListener3 listener,
                           PageState activityHolder, String bidToken) {
        super(context, adSource, config, listener, activityHolder, bidToken);
    }

    /**
     * Creates a new SplashAD bound to the listener below and starts a load-only fetch. The results
     * arrive later through the listener callbacks, not through a return value.
     */
    @Override
    public void finishLose() {
        // The elapsed time since cur_stamp is printed only when it exceeds the fixed long
        // constant. The same measure-and-compare pattern wraps every method in this class except
        // the constructor and changes no state.
        long cur_stamp = System.currentTimeMillis();

        // The anonymous listener reaches this wrapper's private fields and inherited members
        // through the static helpers below, passing SplashAdWrapper.this.
        SplashADListener adListener = new SplashADListener() {
            // Dismissal of the splash is reported to the app listener as onAdClosed.
            @Override
            public void onADDismissed() {
                long cur_stamp = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getDismissPosId(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The check helper and the call helper both return the same adListener field, so
                // the call only happens when that field is non-null.
                if (getDismissCheckListener(SplashAdWrapper.this) != null) {
                    getDismissListener(SplashAdWrapper.this).onAdClosed();
                }
                long cost_time = System.currentTimeMillis() - cur_stamp;
                if (cost_time > 1717488999800L) {
                    System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            // A failed fetch first marks loadState as failed through setFetching(false). It then
            // either surfaces the error, if an ad had already loaded, or retries.
            @Override
            public void onNoAD(AdError adError) {
                long cur_stamp = System.currentTimeMillis();
                // These defaults are reported when the SDK passes a null AdError: code 500 and an
                // empty message. A non-null error overrides both.
                int code = 500;
                String msg = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                }
                LogUtils.logErrorNoFile(getNoAdPosId(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);

                // setFetching(false) maps to STATE_FAILED, not to an idle state, so loadState
                // reads failed from here on whichever branch follows.
                setFetching(SplashAdWrapper.this, false);

                // 如果已加载过，则直接提示错误信息，否则重新加载广告
                if (isLoaded(SplashAdWrapper.this)) {
                    notifyError(code, msg);
                    reportErrorOf(SplashAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                } else {
                    // In the retry branch the error is only passed to reportError and the app
                    // listener is not notified. loadNext then moves the base class on to its next
                    // load attempt.
                    fetchWithTokens("", 0, 3);
                    recordErrorOf(SplashAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    retryLoad(SplashAdWrapper.this);
                }
                long cost_time = System.currentTimeMillis() - cur_stamp;
                if (cost_time > 1717488999800L) {
                    System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Presentation of the splash is forwarded to the app listener as an impression.
            @Override
            public void onADPresent() {
                long cur_stamp = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getPresentPosId(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getPresentCheckListener(SplashAdWrapper.this) != null) {
                    getPresentListener(SplashAdWrapper.this).onAdImpression();
                }
                long cost_time = System.currentTimeMillis() - cur_stamp;
                if (cost_time > 1717488999800L) {
                    System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Each SDK click is forwarded as onAdClicked, with no de-duplication.
            @Override
            public void onADClicked() {
                long cur_stamp = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getClickPosId(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickCheckListener(SplashAdWrapper.this) != null) {
                    getClickListener(SplashAdWrapper.this).onAdClicked();
                }
                long cost_time = System.currentTimeMillis() - cur_stamp;
                if (cost_time > 1717488999800L) {
                    System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK's countdown is turned into a single onVideoFinish event once 900 ms or less
            // remain.
            @Override
            public void onADTick(long millisUntilFinished) {
                long cur_stamp = System.currentTimeMillis();
                // The bound is inclusive. With ticks of 1800, 850 and 0, the 850 tick fires the
                // event, and the 0 tick is skipped because tickHandled is already true.
                if (millisUntilFinished <= 900) {
                    if (getTickCheckListener(SplashAdWrapper.this) != null && !isTickHandled(SplashAdWrapper.this)) {
                        LogUtils.logInfoNoFile(getTickPosId(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                        getTickListener(SplashAdWrapper.this).onVideoFinish();
                        // The flag is set only after the listener call returns. If onVideoFinish
                        // throws, the flag stays false and a later tick can fire it again.
                        setTickHandled(SplashAdWrapper.this, true);
                    }
                }

                long cost_time = System.currentTimeMillis() - cur_stamp;
                if (cost_time > 1717488999800L) {
                    System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Exposure is only logged; the app listener is told of impressions through onADPresent
            // instead.
            @Override
            public void onADExposure() {
                long cur_stamp = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getExposurePosId(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost_time = System.currentTimeMillis() - cur_stamp;
                if (cost_time > 1717488999800L) {
                    System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The bid price and the loaded flag are updated before the app listener hears
            // onAdLoaded, so anything it reads during that callback sees the new values.
            @Override
            public void onADLoaded(long expireTimestamp) {
                long cur_stamp = System.currentTimeMillis();
                // The SDK's eCPM and eCPM level feed applyBidPrice, the price this unit bids with.
                applyBidPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                // Setting loaded here switches any later onNoAD from the retry branch to the error
                // branch.
                setLoaded(SplashAdWrapper.this, true);
                // The SDK's extra info map goes to handleSessionData before the load callback.
                handleSessionData(splashAd.getExtraInfo());

                if (getLoadCheckListener(SplashAdWrapper.this) != null) {
                    getLoadListener(SplashAdWrapper.this).onAdLoaded();
                }
                long cost_time = System.currentTimeMillis() - cur_stamp;
                if (cost_time > 1717488999800L) {
                    System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        };

        // Both constructors get the same listener and the same 5000 value; positionId is forwarded
        // only when it is non-empty, and TextUtils treats null as empty too.
        if (TextUtils.isEmpty(positionId)) {
            splashAd = new SplashAD(context, getAdUnitId(), adListener, 5000);
        } else {
            splashAd = new SplashAD(context, getAdUnitId(), adListener, 5000, positionId);
        }

        // This only loads the ad; display happens later through showAd in showSplashAd.
        splashAd.fetchAdOnly();
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true, with no check of any state.
     */
    @Override
    public boolean hasActivity() {
        long cur_stamp = System.currentTimeMillis();
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Delegates to showSplashAd, which decides whether the ad can be displayed.
     */
    @Override
    public void show(Activity activity) {
        long cur_stamp = System.currentTimeMillis();
        showSplashAd(activity);
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the SDK's loss notification for an ad that has already been created, and does nothing
     * before finishLose has run.
     */
    @Override
    public void onBidReady(String ecpm, int ltype) {
        long cur_stamp = System.currentTimeMillis();
        if (splashAd != null) {
            LogUtils.logDebug(posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + ltype);
            // Arguments go through unchanged: ltype first, the constant 1 second, and the ecpm
            // string third.
            splashAd.sendLossNotification(ltype, 1, ecpm);
        }
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the SDK's win notification with the inherited winPrice, and is skipped while splashAd
     * is null.
     */
    @Override
    public void onBidFinished() {
        long cur_stamp = System.currentTimeMillis();
        if (splashAd != null) {
            splashAd.sendWinNotification(winPrice);
        }
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serializes the loaded ad through buildJsonObject. Any Throwable from parseResponse reaches
     * the caller.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long cur_stamp = System.currentTimeMillis();
        JSONObject object = buildJsonObject();
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Fixed at true, so this unit is never disabled.
     */
    @Override
    public boolean isEnabled() {
        long cur_stamp = System.currentTimeMillis();
        boolean enabled = true;

        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }


    /**
     * Displays the fetched ad in the page's container, but only when every precondition holds.
     * Otherwise it raises an error through both notifyError and reportError.
     */
    private void showSplashAd(Activity activity) {
        long cur_stamp = System.currentTimeMillis();
        // The null checks are short-circuited, so getContainer() is only called once pageState is
        // non-null. The activity must be non-null and not finishing.
        boolean ready = pageState != null && pageState.getContainer() != null
                && activity != null && !activity.isFinishing();
        // Attachment is checked only after the null checks pass, since calling isAttachedToWindow
        // on a null container would throw.
        if (ready) {
            ready = pageState.getContainer().isAttachedToWindow();
        }

        LogUtils.logInfoNoFile(posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + ready);
        // When ready is true the container has just been checked, but splashAd must already exist
        // from finishLose.
        if (ready) {
            splashAd.showAd(pageState.getContainer());
        } else {
            LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A failed precondition uses code -500, unlike the 500 default that onNoAD uses when
            // the SDK gives no error.
            notifyError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * parseResponse receives the current splashAd, so the result reflects the most recent
     * finishLose call.
     */
    public JSONObject buildJsonObject() throws Throwable {
        long cur_stamp = System.currentTimeMillis();
        JSONObject object = parseResponse(splashAd);
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }



    /**
     * True maps to STATE_LOADING and false to STATE_FAILED. The argument is returned unchanged.
     */
    public static boolean setFetching(SplashAdWrapper w, boolean f) {
        long cur_stamp = System.currentTimeMillis();
        w.loadState = f ? STATE_LOADING : STATE_FAILED;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return f;
    }

    /**
     * Writes the loaded flag and returns the value it was given.
     */
    public static boolean setLoaded(SplashAdWrapper w, boolean loaded) {
        long cur_stamp = System.currentTimeMillis();
        w.loaded = loaded;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Reads the flag that onNoAD uses to choose between reporting an error and retrying.
     */
    public static boolean isLoaded(SplashAdWrapper w) {
        long cur_stamp = System.currentTimeMillis();
        boolean loaded = w.loaded;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * This and the other posId getters below all return the same inherited posId and differ only
     * in the callback that uses them.
     */
    public static String getClickPosId(SplashAdWrapper w) {
        long cur_stamp = System.currentTimeMillis();
        String posId = w.posId;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static String getDismissPosId(SplashAdWrapper w) {
        long cur_stamp = System.currentTimeMillis();
        String posId = w.posId;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static String getExposurePosId(SplashAdWrapper w) {
        long cur_stamp = System.currentTimeMillis();
        String posId = w.posId;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static String getPresentPosId(SplashAdWrapper w) {
        long cur_stamp = System.currentTimeMillis();
        String posId = w.posId;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static String getTickPosId(SplashAdWrapper w) {
        long cur_stamp = System.currentTimeMillis();
        String posId = w.posId;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static String getNoAdPosId(SplashAdWrapper w) {
        long cur_stamp = System.currentTimeMillis();
        String posId = w.posId;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * This and every listener getter below return the same adListener field. The paired check and
     * call helpers therefore always see the same object unless the field changes between the two
     * reads.
     */
    public static AdListener3 getDismissCheckListener(SplashAdWrapper w) {
        long cur_stamp = System.currentTimeMillis();
        AdListener3 listener = w.adListener;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getDismissListener(SplashAdWrapper w) {
        long cur_stamp = System.currentTimeMillis();
        AdListener3 listener = w.adListener;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getPresentCheckListener(SplashAdWrapper w) {
        long cur_stamp = System.currentTimeMillis();
        AdListener3 listener = w.adListener;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getPresentListener(SplashAdWrapper w) {
        long cur_stamp = System.currentTimeMillis();
        AdListener3 listener = w.adListener;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getClickCheckListener(SplashAdWrapper w) {
        long cur_stamp = System.currentTimeMillis();
        AdListener3 listener = w.adListener;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getClickListener(SplashAdWrapper w) {
        long cur_stamp = System.currentTimeMillis();
        AdListener3 listener = w.adListener;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getTickCheckListener(SplashAdWrapper w) {
        long cur_stamp = System.currentTimeMillis();
        AdListener3 listener = w.adListener;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getTickListener(SplashAdWrapper w) {
        long cur_stamp = System.currentTimeMillis();
        AdListener3 listener = w.adListener;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getLoadCheckListener(SplashAdWrapper w) {
        long cur_stamp = System.currentTimeMillis();
        AdListener3 listener = w.adListener;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getLoadListener(SplashAdWrapper w) {
        long cur_stamp = System.currentTimeMillis();
        AdListener3 listener = w.adListener;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Gives callers outside the instance the current SDK ad, which is null before finishLose.
     */
    public static SplashAD getSplashAd(SplashAdWrapper w) {
        long cur_stamp = System.currentTimeMillis();
        SplashAD ad = w.splashAd;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Both reportErrorOf and recordErrorOf forward the message to the same reportError method.
     */
    public static void reportErrorOf(SplashAdWrapper w, String message) {
        long cur_stamp = System.currentTimeMillis();
        w.reportError(message);
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used on the retry path of onNoAD, and produces the same effect as reportErrorOf.
     */
    public static void recordErrorOf(SplashAdWrapper w, String message) {
        long cur_stamp = System.currentTimeMillis();
        w.reportError(message);
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only called with true, from onADTick.
     */
    public static boolean setTickHandled(SplashAdWrapper w, boolean handled) {
        long cur_stamp = System.currentTimeMillis();
        w.tickHandled = handled;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }

    /**
     * Read in onADTick to suppress repeated finish events.
     */
    public static boolean isTickHandled(SplashAdWrapper w) {
        long cur_stamp = System.currentTimeMillis();
        boolean handled = w.tickHandled;
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }

    /**
     * Hands control to the inherited loadNext; called from onNoAD only when no ad has loaded yet.
     */
    public static void retryLoad(SplashAdWrapper w) {
        long cur_stamp = System.currentTimeMillis();
        w.loadNext();
        long cost_time = System.currentTimeMillis() - cur_stamp;
        if (cost_time > 1717488999800L) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
