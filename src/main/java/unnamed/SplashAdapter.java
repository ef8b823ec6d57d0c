/*
 * Wraps one splash ad from a provider behind the AbstractAdController contract: finishLose
 * requests the ad, showAd binds provider callbacks and puts the ad view into the page container,
 * and resume, pause and destroy forward lifecycle calls to it. The loaded ad lives in splashAd,
 * which stays null until a load succeeds, so showAd must come after a successful load. Provider
 * events reach the shared listener through anonymous callback objects that read the controller's
 * state only through the static accessors near the end. Most methods also time their own body with
 * System.currentTimeMillis and print the span only above a fixed threshold; no result depends on
 * that.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Splash-format controller; context, listener, logTag, placementId, pageState, price and bidPrice
 * are read here but not declared, so they come from AbstractAdController and are shared with it.
 */
public class SplashAdapter extends AbstractAdController {

    /**
     * The provider ad from the latest successful load. It is written only by setSplashAd, from the
     * load callback, and every instance method checks it for null before use.
     */
    private AdResult splashAd;
    /**
     * Passes every argument unchanged to the superclass and does nothing else, so the listener and
     * page state this class reads later are whatever the caller supplied here, possibly null.
     */
    public SplashAdapter(Context context, AdSource2 placement, PositionConfigBean.PositionConfigItem adInfo, AdListener3 adListener, PageState pageState, String s) {
        super(context, placement, adInfo, adListener, pageState, s);
    }

    @Override
    public void resume() {

        // Start of the wall-clock span; it covers the superclass call and the forwarded ad call
        // below.
        long startTime = System.currentTimeMillis();
        // The superclass resumes first and then the ad. Before any load succeeds only the
        // superclass part runs.
        super.resume();
        if (this.splashAd != null) {
            this.splashAd.resume();
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        // The print runs only when the measured span is above the fixed threshold, so in normal
        // runs this block has no effect; the same pattern closes most methods in this class.
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isCacheSupported() {
        // The timed span encloses no work, so elapsed is at or near zero.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Caching is reported as supported unconditionally, whether or not an ad has been loaded.
        return true;
    }

    @Override
    public JSONObject getConfigJson() {
        long startTime = System.currentTimeMillis();
        // Stays null when nothing has loaded yet, so callers of getConfigJson must handle a null
        // result.
        JSONObject extraInfo = null;
        if (this.splashAd != null) {
            // Whatever the provider ad reports as extra info is returned as the config, with no
            // copy or change.
            extraInfo = this.splashAd.getExtraInfo();
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return extraInfo;
    }

    @Override
    public void pause() {
        long startTime = System.currentTimeMillis();
        // Same order as resume: superclass state first, then the provider ad, which is skipped
        // while splashAd is null.
        super.pause();
        if (this.splashAd != null) {
            this.splashAd.pause();
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The superclass is torn down before the ad. splashAd is not reset here, so it keeps
        // pointing at the destroyed ad afterwards.
        super.destroy();
        if (this.splashAd != null) {
            this.splashAd.destroy();
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void finishLose() {
        // Starts an asynchronous load; this method returns right after the request is handed off,
        // and the outcome arrives later through one of the callbacks below.
        long startTime = System.currentTimeMillis();
        // Requests the ad with the loader from StatTimers.collectCurrentStats(), the request from
        // buildRequest() and this adapter's context; the anonymous listener routes the outcome
        // back into this controller.
        StatTimers.collectCurrentStats().loadBanner(this.context, this.buildRequest(), new AdLoadListener() {
            @Override
            public void onAdLoaded(AdInfo3 info) {
                // Inside the anonymous listener, this is the listener object, so the call reaches
                // its own handleLoaded below; the cast assumes the provider hands back an AdResult
                // and would throw ClassCastException otherwise.
                this.handleLoaded((AdResult) info);
            }

            @Override
            public void onAdUpdated(AdInfo3 info) {
                // An update only writes a log line; unlike onAdLoaded it neither replaces splashAd
                // nor notifies the listener.
                this.logLoaded((AdResult) info);
            }

            public void logLoaded(AdResult ad) {
                long startTime = System.currentTimeMillis();
                // Log tag, placement id and source name are read through static accessors because
                // this code runs inside the anonymous class and takes the outer instance as
                // SplashAdapter.this.
                LogUtils.logInfoNoFile(SplashAdapter.getLogTagForComplete(SplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + SplashAdapter.getPlacementId(SplashAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + SplashAdapter.getSourceNameForLoad(SplashAdapter.this));
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1717489000698L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            public void handleLoaded(AdResult ad) {
                long startTime = System.currentTimeMillis();
                // The accessor names differ from the ones in logLoaded, but they read the same
                // logTag, placementId and source name.
                LogUtils.logInfoNoFile(SplashAdapter.getLogTagForShowAd(SplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + SplashAdapter.getPlacementIdForLoad(SplashAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + SplashAdapter.getSourceNameForLoadAd(SplashAdapter.this));
                // The ad is stored before the listener is told, so a showAd started from within
                // onAdLoaded already finds splashAd non-null and passes its check.
                SplashAdapter.setSplashAd(SplashAdapter.this, ad);
                // Both accessors return the same listener field, so the null check covers the call
                // on the next line.
                if (SplashAdapter.getListener(SplashAdapter.this) != null) {
                    SplashAdapter.getListenerForLoadedNotify(SplashAdapter.this).onAdLoaded();
                }

                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1717489000698L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onFail(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Logs the provider's numeric code and message together with placement and source,
                // at error level unlike the other events.
                LogUtils.logErrorNoFile(SplashAdapter.getLogTagForFail(SplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + SplashAdapter.getPlacementIdForTag(SplashAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + SplashAdapter.getSourceNameForClose(SplashAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // loadNext runs before the failure is reported, so the next source is already
                // requested when onAdFailed is handled.
                SplashAdapter.stopAd(SplashAdapter.this);
                // The failure reaches onAdFailed with code -1; the provider's own code survives
                // only as text, e.g. code 3 becomes the leading "3" of the message string while
                // the numeric argument is still -1.
                SplashAdapter.applyFailMessage(SplashAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1717489000698L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void showAd(Activity activity) {
       // Times the whole show path, including the binding of callbacks and the insertion of the
       // view.
       long startTime = System.currentTimeMillis();
         // Showing needs a loaded ad, an activity and a page state with a container; if any is
         // missing no view is added, and the provider ad is left untouched.
         if(splashAd==null || activity==null || pageState==null || pageState.getContainer()==null) {
             // With no listener the precondition failure is silent: nothing is logged and nothing
             // is reported.
             if(listener!=null){
                 listener.onAdFailedInternal();
             }
         }else{
             // When a bid exists the ad is told the bid price together with price from the
             // superclass; getBidInfo returns null when bidPrice is null, so getBidPrice is
             // reached here only with a bid set.
             if(getBidInfo()!=null){
                 splashAd.notifyPrice(getBidInfo().getBidPrice(), price);
             }
             // Callbacks are bound before the view is added to the container, so events the ad
             // raises as soon as it is attached already reach this listener.
             splashAd.setData(new AdRequest4() {
                 @Override
                 public void onAdError(int i, String s) {
                     // Errors are only traced with the callback object, code and text; unlike
                     // onAdFailed, neither the listener nor onShowFailed is told.
                     TraceHelper.traceEvent(this,i,s);
                 }

                 @Override
                 public void onAdFailed(int i, String s) {
                     long startTime = System.currentTimeMillis();
                     LogUtils.logInfoNoFile(SplashAdapter.getLogTagForShow(SplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + SplashAdapter.getPlacementIdForShow(SplashAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + SplashAdapter.getSourceNameForShow(SplashAdapter.this));
                     // Records the show failure in the superclass as the code and message joined
                     // into one string, before the listener hears of it.
                     SplashAdapter.applyFailSource(SplashAdapter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                     if (SplashAdapter.getListenerForShowError(SplashAdapter.this) != null) {
                         // The type check and the cast use accessors with different names, but
                         // both return the same listener field, so the cast is applied to the
                         // object just checked.
                         if (SplashAdapter.getListenerForClose(SplashAdapter.this) instanceof AdListener4) {
                             ((AdListener4)SplashAdapter.getListenerForLoad(SplashAdapter.this)).onError(new ErrorInfo(i, s));
                         } else {
                             // Plain listeners get onAdFailedInternal, the same call showAd makes
                             // when its preconditions fail.
                             SplashAdapter.getListenerForStart(SplashAdapter.this).onAdFailedInternal();
                         }
                     }

                     long endTime = System.currentTimeMillis();
                     long elapsed = endTime - startTime;
                     if (elapsed > 1717489000698L) {
                         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }

                 }

                 @Override
                 public void onAdSkip() {
                     long startTime = System.currentTimeMillis();
                     // Logged at info level under the shared log tag; the accessor names mention
                     // clicks, but they return the same placement id and source name as the other
                     // events.
                     LogUtils.logInfoNoFile(SplashAdapter.getLogTagForSkipAd(SplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + SplashAdapter.getPlacementIdForClick(SplashAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + SplashAdapter.getSourceNameForClick(SplashAdapter.this));
                     // A skip is reported to the listener as a skipped video; nothing here removes
                     // the view or changes splashAd.
                     if (SplashAdapter.getListenerForSkip(SplashAdapter.this) != null) {
                         SplashAdapter.getListenerForSkipNotify(SplashAdapter.this).onSkippedVideo();
                     }

                     long endTime = System.currentTimeMillis();
                     long elapsed = endTime - startTime;
                     if (elapsed > 1717489000698L) {
                         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }

                 }

                 @Override
                 public void onAdClicked() {
                     long startTime = System.currentTimeMillis();
                     // Despite the load-related accessor name, the tag is the same logTag used for
                     // every other event.
                     LogUtils.logInfoNoFile(SplashAdapter.getLogTagForLoad(SplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + SplashAdapter.getPlacementIdForFail(SplashAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + SplashAdapter.getSourceName(SplashAdapter.this));
                     // The check and the call use different accessor names, but both read the same
                     // listener field.
                     if (SplashAdapter.getListenerForAdClicked(SplashAdapter.this) != null) {
                         SplashAdapter.getListenerForClick(SplashAdapter.this).onAdClicked();
                     }

                     long endTime = System.currentTimeMillis();
                     long elapsed = endTime - startTime;
                     if (elapsed > 1717489000698L) {
                         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }

                 }

                 @Override
                 public void onAdClosed() {
                     long startTime = System.currentTimeMillis();
                     LogUtils.logInfoNoFile(SplashAdapter.getLogTagForClose(SplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + SplashAdapter.getPlacementIdForClose(SplashAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + SplashAdapter.getSourceNameForClosed(SplashAdapter.this));
                     if (SplashAdapter.getListenerForCloseNotify(SplashAdapter.this) != null) {
                         // Closing is reported as two calls in a fixed order, onAdClosing and then
                         // onAdClosed, both skipped when there is no listener.
                         SplashAdapter.getListenerForDone(SplashAdapter.this).onAdClosing();
                         SplashAdapter.getListenerForClosed(SplashAdapter.this).onAdClosed();
                     }

                     long endTime = System.currentTimeMillis();
                     long elapsed = endTime - startTime;
                     if (elapsed > 1717489000698L) {
                         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }

                 }

                 @Override
                 public void onVideoStart() {
                     // Video start, completion and resume are only traced with the callback object
                     // and are never passed on to the listener.
                     TraceHelper.traceStart(this);
                 }

                 @Override
                 public void onVideoComplete() {
                     TraceHelper.traceEnd(this);
                 }

                 @Override
                 public void onAdResumed() {
                     TraceHelper.traceResume(this);
                 }
             });

              // The ad builds its view against the container and activity, and that view is then
              // added as a child of the same container; nothing removes an earlier child, so a
              // second showAd adds another view.
              pageState.getContainer().addView(splashAd.getView(activity,pageState.getContainer()));
         }
        // A single subtraction replaces the separate end-time variable the other methods use; the
        // threshold check is the same.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always reports the splash source type, whatever was loaded.
        AdSourceType type = AdSourceType.SPLASH;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return type;
    }

    // Static accessors used by the anonymous listeners above.
    public static String getPlacementId(SplashAdapter adaptee) {
        // Every accessor in this group only reads or writes one field of the given instance, or
        // makes one forwarded call on it, so it is a thin wrapper; the differing names carry no
        // different behaviour. A null argument throws NullPointerException on the first field
        // access.
        long startTime = System.currentTimeMillis();
        String result = adaptee.placementId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Calls the instance's getSourceName and returns what it returns; every getSourceName*
     * accessor below does the same.
     */
    public static String getSourceName(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        String result = adaptee.getSourceName();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns the shared listener field, possibly null; each getListener* accessor in this class
     * returns exactly this field, so a null check through one name covers a call through another.
     */
    public static AdListener3 getListener(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = adaptee.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static AdListener3 getListenerForLoad(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = adaptee.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns logTag; every getLogTag* accessor returns this same field whatever event its name
     * mentions.
     */
    public static String getLogTagForFail(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        String result = adaptee.logTag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns placementId; every getPlacementId* accessor returns this same field.
     */
    public static String getPlacementIdForLoad(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        String result = adaptee.placementId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Used in the show path for the AdListener4 type check, not for closing, despite its name.
     */
    public static AdListener3 getListenerForClose(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = adaptee.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getLogTagForClose(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        String result = adaptee.logTag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getSourceNameForClose(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        String result = adaptee.getSourceName();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getPlacementIdForClick(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        String result = adaptee.placementId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static AdListener3 getListenerForClick(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = adaptee.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Forwards the combined code and message to onShowFailed; used only by the show-failure
     * callback.
     */
    public static void applyFailSource(SplashAdapter adaptee, String message) {
        long startTime = System.currentTimeMillis();
        adaptee.onShowFailed(message);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reports a load failure to the superclass with the fixed code -1 and the caller's text
     * unchanged.
     */
    public static void applyFailMessage(SplashAdapter adaptee, String message) {
        long startTime = System.currentTimeMillis();
        adaptee.onAdFailed(-1, message);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getSourceNameForLoad(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        String result = adaptee.getSourceName();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The only place splashAd is written; it returns the ad it stored, which the caller here
     * ignores.
     */
    public static AdResult setSplashAd(SplashAdapter adaptee, AdResult ad) {
        long startTime = System.currentTimeMillis();
        adaptee.splashAd = ad;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ad;
    }

    public static String getLogTagForShowAd(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        String result = adaptee.logTag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static AdListener3 getListenerForLoadedNotify(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = adaptee.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getSourceNameForLoadAd(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        String result = adaptee.getSourceName();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getPlacementIdForTag(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        String result = adaptee.placementId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getLogTagForShow(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        String result = adaptee.logTag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getPlacementIdForClose(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        String result = adaptee.placementId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getSourceNameForClosed(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        String result = adaptee.getSourceName();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static AdListener3 getListenerForClosed(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = adaptee.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getLogTagForComplete(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        String result = adaptee.logTag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getPlacementIdForShow(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        String result = adaptee.placementId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Used in the show path to report a failure to a listener that is not an AdListener4.
     */
    public static AdListener3 getListenerForStart(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = adaptee.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getLogTagForSkipAd(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        String result = adaptee.logTag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getSourceNameForClick(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        String result = adaptee.getSourceName();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getSourceNameForShow(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        String result = adaptee.getSourceName();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getPlacementIdForFail(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        String result = adaptee.placementId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Used for onAdClosing; the onAdClosed call right after it goes through getListenerForClosed,
     * which reads the same field.
     */
    public static AdListener3 getListenerForDone(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = adaptee.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static AdListener3 getListenerForCloseNotify(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = adaptee.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static AdListener3 getListenerForAdClicked(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = adaptee.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static AdListener3 getListenerForSkip(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = adaptee.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static AdListener3 getListenerForSkipNotify(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = adaptee.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Despite its name, this calls loadNext on the instance, which the load-failure callback uses
     * to move on to the next request.
     */
    public static void stopAd(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        adaptee.loadNext();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getLogTagForLoad(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        String result = adaptee.logTag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Used as the null guard in the show-failure callback before the type check.
     */
    public static AdListener3 getListenerForShowError(SplashAdapter adaptee) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = adaptee.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /** 竞价信息：出过价时为本加载器（持有 bidPrice），否则为 null */
    public SplashAdapter getBidInfo() {
        // Returns this controller itself rather than a separate info object, so a caller reads the
        // price back through getBidPrice.
        return bidPrice != null ? this : null;
    }

    public double getBidPrice() {
        // bidPrice is a reference type, since getBidInfo compares it to null, so returning it as
        // double unboxes it and throws NullPointerException when it is null; showAd reaches this
        // only after getBidInfo returned non-null.
        return bidPrice;
    }
}
