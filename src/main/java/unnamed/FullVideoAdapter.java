/*
 * Wraps one full-screen video ad for the ad controller. finishLose asks a loader from StatTimers
 * for an ad built from buildRequest(); its ResultListener stores the loaded FullVideoAd in the
 * private field and tells the controller's adListener. show then attaches an AdRequest listener to
 * that stored ad and plays it in the given Activity, turning each playback event into a log line
 * and a call on adListener or on the controller's failure hooks. The static methods read the
 * inherited logTag, adUnitId, adPositionId and adListener fields, or write fullVideoAd, for the
 * anonymous listeners. show does nothing, and getConfigJson returns null, until a load has stored
 * an ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Keeps at most one loaded ad in fullVideoAd; each later onLoaded replaces it through
 * setFullVideoAd.
 */
public class FullVideoAdapter extends AbstractAdController {
    /**
     * Private and assigned only in setFullVideoAd, so it is null until the first onLoaded. A
     * failed reload in onFail never clears it, so the previous ad stays in place.
     */
    private FullVideoAd fullVideoAd;

    /**
     * Hands every argument unchanged to AbstractAdController and sets nothing of its own, so
     * fullVideoAd starts null.
     */
    public FullVideoAdapter(Context context, AdSource2 mRequester, PositionConfigBean.PositionConfigItem mPlacement, AdListener3 mListener, PageState mQueueCallback, String adName) {
        super(context, mRequester, mPlacement, mListener, mQueueCallback, adName);
    }

    // Static accessors used by the anonymous listeners below.

    public static String getReadyLogAppId(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        // Returns the inherited adUnitId. logReady places it first in its log message, before the
        // position id from getReadyLogTitle.
        String appId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Returns adListener for the null check in onAdClosed. The reset and notify getters used after
     * that check read the same field, so the check guards both calls made there.
     */
    public static AdListener3 getCloseCheckListener(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adPositionId, which comes last in the click log message written by onAdClicked.
     */
    public static String getClickLogTitle(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String title = adapter.adPositionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns logTag, the tag under which handleLoaded writes its log line before it stores the
     * ad.
     */
    public static String getLoadedLogTag(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String adName = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    /**
     * Returns adListener so that onError can cast it to AdListener4. The cast runs only after
     * getShowErrorTypeListener has seen the same field pass the instanceof test.
     */
    public static AdListener3 getShowErrorCastListener(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adUnitId for the video-complete log line in onVideoComplete.
     */
    public static String getCompleteLogAppId(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String appId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Returns logTag for the error-level log written by onFail. That is the only shown log call
     * that uses logErrorNoFile.
     */
    public static String getLoadFailLogTag(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String adName = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    /**
     * Reports a failed load to the controller with the fixed code -1, so the SDK's own code
     * survives only inside the text. For example, onFail with code 3 and err "timeout" arrives
     * here as 3, then the StringDecoder separator, then timeout.
     */
    public static void reportLoadError(FullVideoAdapter adapter, String err) {
        long start = System.currentTimeMillis();
        adapter.onAdFailed(-1, err);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for the instanceof AdListener4 test in onError, which decides whether the
     * listener gets an ErrorInfo or only onAdFailedInternal.
     */
    public static AdListener3 getShowErrorTypeListener(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the close log line in onAdClosed.
     */
    public static String getCloseLogTag(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String adName = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    /**
     * Returns adPositionId, which comes after the app id in the onFail log message and before the
     * code and error text.
     */
    public static String getLoadFailLogTitle(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String title = adapter.adPositionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns adUnitId for the dismiss log line written by onDismissed.
     */
    public static String getDismissLogAppId(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String appId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Returns adListener for the null check in onAdClicked. getClickNotifyListener then reads the
     * same field to deliver the click.
     */
    public static AdListener3 getClickCheckListener(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Passes a show-time error text to the controller's onShowFailed. reportPlayError uses the
     * same hook, so the controller cannot tell these two error kinds apart except by the text.
     */
    public static void reportShowError(FullVideoAdapter adapter, String err) {
        long start = System.currentTimeMillis();
        adapter.onShowFailed(err);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the only action taken by onVideoStart, which is writing a log line.
     */
    public static String getStartLogTag(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String adName = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    /**
     * Returns adPositionId for the play-error log line in onPlayError.
     */
    public static String getPlayErrorLogTitle(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String title = adapter.adPositionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns adPositionId, which ends the log message written by onVideoComplete.
     */
    public static String getCompleteLogTitle(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String title = adapter.adPositionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns logTag for the log line in onPlayError. That line is written at info level even
     * though it reports an error.
     */
    public static String getPlayErrorLogTag(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String adName = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    /**
     * Returns logTag for the skip log line in onSkipped.
     */
    public static String getSkipLogTag(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String adName = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    /**
     * Returns logTag for the click log line in onAdClicked.
     */
    public static String getClickLogTag(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String adName = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    /**
     * Returns adListener, on which onAdClicked calls onAdClicked once getClickCheckListener has
     * found it non-null.
     */
    public static AdListener3 getClickNotifyListener(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Sends a playback error text to onShowFailed, the same hook reportShowError uses. Unlike
     * onError, the caller onPlayError tells adListener nothing further.
     */
    public static void reportPlayError(FullVideoAdapter adapter, String err) {
        long start = System.currentTimeMillis();
        adapter.onShowFailed(err);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for the null check in onDismissed that guards onRewardFinish.
     */
    public static AdListener3 getDismissCheckListener(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls the controller's loadNext. Its only caller is onFail, which makes this call before
     * reportLoadError, so loadNext has returned before onAdFailed runs.
     */
    public static void notifyReady(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adUnitId for the click log line in onAdClicked.
     */
    public static String getClickLogAppId(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String appId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Returns adUnitId for the play-error log line in onPlayError.
     */
    public static String getPlayErrorLogAppId(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String appId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Returns adListener, on which handleLoaded calls onAdLoaded after the ad has been stored.
     */
    public static AdListener3 getLoadedNotifyListener(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adUnitId, which comes first in the onFail log message, ahead of the position id,
     * code and error text.
     */
    public static String getLoadFailLogAppId(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String appId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Returns logTag for the show-error log line in onError. That line is written at info level,
     * not through logErrorNoFile.
     */
    public static String getShowErrorLogTag(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String adName = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    /**
     * Returns adUnitId for the loaded log line written by handleLoaded.
     */
    public static String getLoadedLogAppId(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String appId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Returns adUnitId for the close log line in onAdClosed.
     */
    public static String getCloseLogAppId(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String appId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Returns adListener for the null check in onError. When the field is null the error still
     * reaches the controller through reportShowError, but no listener call is made.
     */
    public static AdListener3 getShowErrorCheckListener(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener, on which onAdClosed calls onAdClosed, after onAdClosing has been called
     * through getCloseResetListener.
     */
    public static AdListener3 getCloseNotifyListener(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adPositionId, which ends the ready log message written by logReady.
     */
    public static String getReadyLogTitle(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String title = adapter.adPositionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns adListener for the null check in handleLoaded. If it is null, the ad is still
     * stored, but no one is told it loaded.
     */
    public static AdListener3 getLoadedCheckListener(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adPositionId, which ends the dismiss log message in onDismissed.
     */
    public static String getDismissLogTitle(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String title = adapter.adPositionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns adUnitId for the skip log line in onSkipped.
     */
    public static String getSkipLogAppId(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String appId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Returns adUnitId for the video-start log line in onVideoStart.
     */
    public static String getStartLogAppId(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String appId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Returns adPositionId, which ends the close log message in onAdClosed.
     */
    public static String getCloseLogTitle(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String title = adapter.adPositionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns adPositionId, which ends the skip log message in onSkipped.
     */
    public static String getSkipLogTitle(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String title = adapter.adPositionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns adUnitId for the show-error log line in onError. The error code and text are not
     * part of that line; they go only to reportShowError and the listener.
     */
    public static String getShowErrorLogAppId(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String appId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Returns logTag for the log line in onVideoComplete.
     */
    public static String getCompleteLogTag(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String adName = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    /**
     * Returns logTag for the log line in onDismissed.
     */
    public static String getDismissLogTag(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String adName = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    /**
     * Returns logTag for logReady. onSuccess writes only this log line and does not store an ad.
     */
    public static String getReadyLogTag(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String adName = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    /**
     * Returns adListener, on which onError calls onAdFailedInternal when the listener is not an
     * AdListener4. That call carries no code or message.
     */
    public static AdListener3 getShowErrorNotifyListener(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener, on which onDismissed calls onRewardFinish.
     */
    public static AdListener3 getDismissNotifyListener(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener for the null check in onVideoComplete that guards onVideoFinish.
     */
    public static AdListener3 getCompleteCheckListener(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener for the first of the two calls in onAdClosed: onAdClosing always comes
     * before onAdClosed on the same listener.
     */
    public static AdListener3 getCloseResetListener(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adPositionId, which ends the loaded log message in handleLoaded.
     */
    public static String getLoadedLogTitle(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String title = adapter.adPositionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns adListener, on which onSkipped calls onSkippedVideo.
     */
    public static AdListener3 getSkipNotifyListener(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The only writer of the private fullVideoAd field, and it returns its argument unchanged.
     * Passing null would clear the stored ad, after which show does nothing and getConfigJson
     * returns null. handleLoaded ignores the return value.
     */
    public static FullVideoAd setFullVideoAd(FullVideoAdapter fullVideoAdapter, FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        fullVideoAdapter.fullVideoAd = fullVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullVideoAd;
    }

    /**
     * Returns adListener, on which onVideoComplete calls onVideoFinish.
     */
    public static AdListener3 getCompleteNotifyListener(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adPositionId, which ends the show-error log message in onError.
     */
    public static String getShowErrorLogTitle(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String title = adapter.adPositionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns adPositionId, which ends the video-start log message in onVideoStart.
     */
    public static String getStartLogTitle(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String title = adapter.adPositionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns adListener for the null check in onSkipped that guards onSkippedVideo.
     */
    public static AdListener3 getSkipCheckListener(FullVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reports true whatever the state of the adapter, including before any ad has loaded.
     */
    @Override
    public boolean isCacheSupported() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts a load. It gets an AdLoader3 from StatTimers.collectCurrentStats() and asks it for a
     * video, using the controller's context and a request from buildRequest(). This method stores
     * nothing itself: fullVideoAd is set only when the listener's onLoaded runs, so show does
     * nothing until then.
     */
    @Override
    public void finishLose() {
        long pt = System.currentTimeMillis();
        // A fresh loader is fetched on every call rather than kept in a field, so each load uses
        // whatever collectCurrentStats returns at that moment.
        AdLoader3 rounded = StatTimers.collectCurrentStats();
        rounded.loadRewardVideo(context, buildRequest(), new ResultListener() {
            // This is the only path that stores an ad and tells adListener it loaded.
            @Override
            public void onLoaded(AdInfo3 assist) {
                long v = System.currentTimeMillis();
                // Assumes the loader hands over a FullVideoAd. Any other AdInfo3 type throws
                // ClassCastException here, before anything is logged or stored.
                handleLoaded((FullVideoAd) assist);
                long af = System.currentTimeMillis() - v;
                if (af > 1717489000697L) {
                    System.out.println(af + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Writes an info log under logTag with the unit id and position id. The ad argument is
            // passed in but not read.
            public void logReady(FullVideoAd il) {
                long x2 = System.currentTimeMillis();
                LogUtils.logInfoNoFile(FullVideoAdapter.getReadyLogTag(FullVideoAdapter.this),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + FullVideoAdapter.getReadyLogAppId(FullVideoAdapter.this)
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + FullVideoAdapter.getReadyLogTitle(FullVideoAdapter.this));
                long h5 = System.currentTimeMillis() - x2;
                if (h5 > 1717489000697L) {
                    System.out.println(h5 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Only logs. Unlike onLoaded, it changes neither fullVideoAd nor adListener, so a load
            // reported only through onSuccess leaves show with nothing to play.
            @Override
            public void onSuccess(AdInfo3 assist) {
                long btn = System.currentTimeMillis();
                // Same cast as in onLoaded: a non-FullVideoAd result throws ClassCastException
                // here.
                logReady((FullVideoAd) assist);
                long hg = System.currentTimeMillis() - btn;
                if (hg > 1717489000697L) {
                    System.out.println(hg + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Logs the load, stores the ad, and only then notifies, in that order.
            public void handleLoaded(FullVideoAd il) {
                long char1 = System.currentTimeMillis();
                // The message is fixed StringDecoder text, the unit id, more fixed text, then the
                // position id.
                LogUtils.logInfoNoFile(FullVideoAdapter.getLoadedLogTag(FullVideoAdapter.this),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + FullVideoAdapter.getLoadedLogAppId(FullVideoAdapter.this)
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + FullVideoAdapter.getLoadedLogTitle(FullVideoAdapter.this));
                // The ad is stored before onAdLoaded is called, so a listener that calls show from
                // inside onAdLoaded finds fullVideoAd set.
                FullVideoAdapter.setFullVideoAd(FullVideoAdapter.this, il);
                // With a null adListener the load still counts, because the ad is stored, but
                // there is no one to notify.
                if (FullVideoAdapter.getLoadedCheckListener(FullVideoAdapter.this) != null) {
                    FullVideoAdapter.getLoadedNotifyListener(FullVideoAdapter.this).onAdLoaded();
                }
                long offset2 = System.currentTimeMillis() - char1;
                if (offset2 > 1717489000697L) {
                    System.out.println(offset2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // A failed load leaves any earlier fullVideoAd in place and calls no method on
            // adListener directly; the controller learns of the failure through onAdFailed.
            @Override
            public void onFail(int code, String err) {
                long n = System.currentTimeMillis();
                // Logged at error level. The message also carries the numeric code and the error
                // text, joined with fixed StringDecoder pieces.
                LogUtils.logErrorNoFile(FullVideoAdapter.getLoadFailLogTag(FullVideoAdapter.this),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + FullVideoAdapter.getLoadFailLogAppId(FullVideoAdapter.this)
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + FullVideoAdapter.getLoadFailLogTitle(FullVideoAdapter.this)
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
                // loadNext runs first, and reportLoadError follows after it has returned.
                FullVideoAdapter.notifyReady(FullVideoAdapter.this);
                // The int code is turned into decimal text and joined to err. For example, code -2
                // and err "busy" give -2, then the separator, then busy, and this is passed along
                // with the fixed code -1.
                FullVideoAdapter.reportLoadError(FullVideoAdapter.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
                long aj = System.currentTimeMillis() - n;
                if (aj > 1717489000697L) {
                    System.out.println(aj + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long ur = System.currentTimeMillis() - pt;
        if (ur > 1717489000697L) {
            System.out.println(ur
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored ad's extra info, or null when no ad has loaded yet.
     */
    @Override
    public JSONObject getConfigJson() {
        long slime = System.currentTimeMillis();
        // The assignment compiles only because FullVideoAd is an AdInfo3; getExtraInfo is called
        // through that type.
        AdInfo3 ad = this.fullVideoAd;
        JSONObject entry = ad != null ? ad.getExtraInfo() : null;
        long qn = System.currentTimeMillis() - slime;
        if (qn > 1717489000697L) {
            System.out.println(qn
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * Plays the stored ad in the given Activity, and does nothing if either the ad or the Activity
     * is null.
     */
    @Override
    public void show(final Activity paramActivity) {
        long start = System.currentTimeMillis();
        // No error is reported when this check fails, so a call made before onLoaded, or with a
        // null Activity, is silently ignored.
        if (this.fullVideoAd != null && paramActivity != null) {
            // Bid info is attached only when the inherited bidPrice is set, and is paired with the
            // inherited price. Without a bidPrice, the ad is shown with whatever bid info it
            // already had.
            if (bidPrice != null) {
                this.fullVideoAd.setBidInfo(bidPrice, this.price);
            }
            // The listener is attached before show() is called, so callbacks raised during that
            // call can reach it. Each callback logs under logTag with the unit and position ids,
            // then forwards to adListener or to the controller's failure hooks.
            this.fullVideoAd.setAdListener(new AdRequest() {
                // Forwards a skip to adListener as onSkippedVideo when the listener is set.
                @Override
                public void onSkipped() {
                    long pudgePower = System.currentTimeMillis();
                    // Message layout: fixed text, unit id, fixed text, position id.
                    LogUtils.logInfoNoFile(FullVideoAdapter.getSkipLogTag(FullVideoAdapter.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + FullVideoAdapter.getSkipLogAppId(FullVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + FullVideoAdapter.getSkipLogTitle(FullVideoAdapter.this));
                    // The check getter and the notify getter both read adListener, so the call
                    // below happens only when that field is non-null.
                    if (FullVideoAdapter.getSkipCheckListener(FullVideoAdapter.this) != null) {
                        FullVideoAdapter.getSkipNotifyListener(FullVideoAdapter.this).onSkippedVideo();
                    }
                    long joyRideFactor = System.currentTimeMillis() - pudgePower;
                    if (joyRideFactor > 1717489000697L) {
                        System.out.println(joyRideFactor + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // A show error is reported to the controller first, then to adListener in one of
                // two forms, depending on the listener's type.
                @Override
                public void onError(int code, String err) {
                    long beerBonus = System.currentTimeMillis();
                    // The log line holds only the ids; the code and text appear only in what is
                    // passed on below.
                    LogUtils.logInfoNoFile(FullVideoAdapter.getShowErrorLogTag(FullVideoAdapter.this),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + FullVideoAdapter.getShowErrorLogAppId(FullVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + FullVideoAdapter.getShowErrorLogTitle(FullVideoAdapter.this));
                    // Goes to onShowFailed as the code, then fixed text, then err. For example,
                    // code 5 and err "no view" reach the controller as 5, separator, no view.
                    FullVideoAdapter.reportShowError(FullVideoAdapter.this,
                            code + StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
                    // With a null adListener, only the controller's onShowFailed sees the error.
                    if (FullVideoAdapter.getShowErrorCheckListener(FullVideoAdapter.this) != null) {
                        // An AdListener4 receives an ErrorInfo with the original code and err; any
                        // other listener gets onAdFailedInternal with no details.
                        if (FullVideoAdapter.getShowErrorTypeListener(FullVideoAdapter.this) instanceof AdListener4) {
                            ((AdListener4) FullVideoAdapter.getShowErrorCastListener(FullVideoAdapter.this)).onError(new ErrorInfo(code, err));
                        } else {
                            // This branch is reached only for a non-null listener that is not an
                            // AdListener4.
                            FullVideoAdapter.getShowErrorNotifyListener(FullVideoAdapter.this).onAdFailedInternal();
                        }
                    }
                    long pq = System.currentTimeMillis() - beerBonus;
                    if (pq > 1717489000697L) {
                        System.out.println(pq + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // A dismissal is passed to adListener as onRewardFinish.
                @Override
                public void onDismissed() {
                    long giftCaller = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(FullVideoAdapter.getDismissLogTag(FullVideoAdapter.this),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + FullVideoAdapter.getDismissLogAppId(FullVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + FullVideoAdapter.getDismissLogTitle(FullVideoAdapter.this));
                    // Guarded by the same adListener field that the notify getter reads.
                    if (FullVideoAdapter.getDismissCheckListener(FullVideoAdapter.this) != null) {
                        FullVideoAdapter.getDismissNotifyListener(FullVideoAdapter.this).onRewardFinish();
                    }
                    long pw = System.currentTimeMillis() - giftCaller;
                    if (pw > 1717489000697L) {
                        System.out.println(pw + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // Unlike onError, a play error reaches only the controller through onShowFailed;
                // adListener is not called.
                @Override
                public void onPlayError(int code, String err) {
                    long campaignBonusQueue = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(FullVideoAdapter.getPlayErrorLogTag(FullVideoAdapter.this),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + FullVideoAdapter.getPlayErrorLogAppId(FullVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + FullVideoAdapter.getPlayErrorLogTitle(FullVideoAdapter.this));
                    // Passes the same code, separator and err text as onError does, but through
                    // reportPlayError.
                    FullVideoAdapter.reportPlayError(FullVideoAdapter.this,
                            code + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + err);
                    long puh = System.currentTimeMillis() - campaignBonusQueue;
                    if (puh > 1717489000697L) {
                        System.out.println(puh + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // A click is passed on to adListener as onAdClicked when a listener is set.
                @Override
                public void onAdClicked() {
                    long snowball = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(FullVideoAdapter.getClickLogTag(FullVideoAdapter.this),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + FullVideoAdapter.getClickLogAppId(FullVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + FullVideoAdapter.getClickLogTitle(FullVideoAdapter.this));
                    // The check and notify getters read the same adListener field.
                    if (FullVideoAdapter.getClickCheckListener(FullVideoAdapter.this) != null) {
                        FullVideoAdapter.getClickNotifyListener(FullVideoAdapter.this).onAdClicked();
                    }
                    long pw = System.currentTimeMillis() - snowball;
                    if (pw > 1717489000697L) {
                        System.out.println(pw + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // On close, adListener receives onAdClosing and then onAdClosed, in that order.
                @Override
                public void onAdClosed() {
                    long o2 = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(FullVideoAdapter.getCloseLogTag(FullVideoAdapter.this),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + FullVideoAdapter.getCloseLogAppId(FullVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + FullVideoAdapter.getCloseLogTitle(FullVideoAdapter.this));
                    // Both calls below depend on this single null check of adListener.
                    if (FullVideoAdapter.getCloseCheckListener(FullVideoAdapter.this) != null) {
                        // onAdClosing is called before onAdClosed, so anything it does is finished
                        // before the listener hears that the ad closed.
                        FullVideoAdapter.getCloseResetListener(FullVideoAdapter.this).onAdClosing();
                        FullVideoAdapter.getCloseNotifyListener(FullVideoAdapter.this).onAdClosed();
                    }
                    long a8 = System.currentTimeMillis() - o2;
                    if (a8 > 1717489000697L) {
                        System.out.println(a8 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // Completion is passed to adListener as onVideoFinish.
                @Override
                public void onVideoComplete() {
                    long coinBonus = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(FullVideoAdapter.getCompleteLogTag(FullVideoAdapter.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + FullVideoAdapter.getCompleteLogAppId(FullVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + FullVideoAdapter.getCompleteLogTitle(FullVideoAdapter.this));
                    // Guarded by the same adListener field that getCompleteNotifyListener reads.
                    if (FullVideoAdapter.getCompleteCheckListener(FullVideoAdapter.this) != null) {
                        FullVideoAdapter.getCompleteNotifyListener(FullVideoAdapter.this).onVideoFinish();
                    }
                    long ouch = System.currentTimeMillis() - coinBonus;
                    if (ouch > 1717489000697L) {
                        System.out.println(ouch + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // A playback start writes a log line and forwards nothing, neither to adListener
                // nor to the controller.
                @Override
                public void onVideoStart() {
                    long diseaseCave = System.currentTimeMillis();
                    // The same layout as the other playback logs: fixed text, unit id, fixed text,
                    // position id.
                    LogUtils.logInfoNoFile(FullVideoAdapter.getStartLogTag(FullVideoAdapter.this),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + FullVideoAdapter.getStartLogAppId(FullVideoAdapter.this)
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + FullVideoAdapter.getStartLogTitle(FullVideoAdapter.this));
                    long sw = System.currentTimeMillis() - diseaseCave;
                    if (sw > 1717489000697L) {
                        System.out.println(sw + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
            // Runs only after the listener and any bid info have been set on the ad.
            this.fullVideoAd.show(paramActivity);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000697L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns FULL_VIDEO for every instance, whether or not an ad is loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long tmp = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long n = System.currentTimeMillis() - tmp;
        if (n > 1717489000697L) {
            System.out.println(n
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
