/*
 * Wraps a third-party SDK splash ad so that it runs as one source inside a bidding loader. loadAd
 * builds request parameters, creates the SDK ad with an anonymous callback listener and starts an
 * asynchronous load. The listener turns SDK events into base-class actions and AdListener3
 * callbacks: cache success stores the parsed eCPM and reports the load, failure records code -1
 * and moves on via loadNext, and present, click, skip and dismiss are forwarded. The static
 * accessors give that listener access to the wrapper's logTag, adListener and splashAd fields.
 * splashAd stays null until loadAd has run, so showAd, getAdObject and fetchAdObject depend on
 * loadAd having been called first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdWrapper2 extends BiddingAdLoader {
    /**
     * SDK splash ad created by loadAd and read by the show, fetch and destroy paths; each call to
     * loadAd assigns a new instance here.
     */
    private SplashAd splashAd;

    /**
     * Passes every argument to BiddingAdLoader, which holds the context, placement, listener and
     * log tag used below; this class adds only the splashAd field.
     */
    public SplashAdWrapper2(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem item, AdListener3 adListener, PageState pageState, String tag) {
        super(context, adSource, item, adListener, pageState, tag);
    }

    /**
     * Builds the request, creates the SDK ad with the callback listener, sets the app sid and
     * starts loading; the result arrives later through the listener callbacks, not as a return
     * value.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Height and width come from the current configuration in dp, not pixels; for example, a
        // screen 1080 px wide at density 3.0 reports screenWidthDp 360. The three addExtra calls
        // add fixed key-value pairs to the same builder.
        RequestParameters.Builder builder = buildRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));


        // The application context is passed rather than the activity, so the SDK ad does not keep
        // a reference to a particular activity; placementId comes from the base class.
        splashAd = new SplashAd(context.getApplicationContext(), placementId, builder.build(), new SplashInteractionListener() {

            // Does nothing beyond timing, so readiness is signalled only from onAdCacheSuccess,
            // after the creative is cached.
            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000549L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path of a load: it logs, stores the price when the base state allows it, and
            // then tells the listener that the ad has loaded.
            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getLoadTag(SplashAdWrapper2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is recorded only when isStateReady is true, but the load notification
                // below is sent either way.
                if (isStateReady()) {
                    // getECPMLevel returns the SDK price as text; parsePrice turns it into a
                    // double, which reportEcpm boxes and hands to setEcpm on this wrapper.
                    double ecpmPrice = parsePrice(getSplashAd(SplashAdWrapper2.this).getECPMLevel());
                    reportEcpm(SplashAdWrapper2.this, ecpmPrice);
                }
                // Both accessors read the same adListener field, so this is a plain null check
                // before the call.
                if (getLoadCheckListener(SplashAdWrapper2.this) != null) {
                    getLoadListener(SplashAdWrapper2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000549L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Failure path: it logs the SDK message, records the failure with code -1 through
            // reportFailure, and then calls loadNext through releaseAd. The failure is recorded
            // before the next source is tried.
            @Override
            public void onAdFailed(String s) {
                long startTime = System.currentTimeMillis();
                LogUtils.logErrorNoFile(getFailTag(SplashAdWrapper2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                reportFailure(SplashAdWrapper2.this, s);
                releaseAd(SplashAdWrapper2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000549L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A cache failure signals neither load nor failure here, so a failed load reaches the
            // caller only through onAdFailed.
            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000549L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Maps SDK dismissal to onAdClosed on the shared listener, after logging.
            @Override
            public void onAdDismissed() {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getDismissTag(SplashAdWrapper2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getDismissCheckListener(SplashAdWrapper2.this) != null) {
                    getDismissListener(SplashAdWrapper2.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000549L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The impression callback is sent from here, on presentation; onAdExposed below only
            // logs, so onAdImpression is sent once per present event rather than twice.
            @Override
            public void onAdPresent() {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getPresentTag(SplashAdWrapper2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getPresentCheckListener(SplashAdWrapper2.this) != null) {
                    getPresentListener(SplashAdWrapper2.this).onAdImpression();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000549L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the click to onAdClicked when a listener is set.
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getClickTag(SplashAdWrapper2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickCheckListener(SplashAdWrapper2.this) != null) {
                    getClickListener(SplashAdWrapper2.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000549L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs exposure only; no listener method is called for it.
            @Override
            public void onAdExposed() {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getExposeTag(SplashAdWrapper2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000549L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // SDK skip events become onSkippedVideo on the listener, even though this is a splash
            // ad.
            @Override
            public void onAdSkip() {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getSkipTag(SplashAdWrapper2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipCheckListener(SplashAdWrapper2.this) != null) {
                    getSkipListener(SplashAdWrapper2.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000549L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs only, and forwards nothing to the listener.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getLpClosedTag(SplashAdWrapper2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000549L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        // The app sid is set on the ad before load() is called, so the request uses the value from
        // AppBootstrap settings' getLastUpdateTime.
        splashAd.setAppSid(AppBootstrap.getSettings().getLastUpdateTime());
        // Starts the asynchronous request; the listener callbacks above fire later with the
        // outcome.
        splashAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the SDK SplashAd itself, or null if loadAd has not run yet.
     */
    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        SplashAd ad = splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Digs out an object held inside the SDK ad by reading two fields in turn by reflection. Any
     * reflection error, for example a field name that does not exist in the SDK version in use,
     * propagates to the caller through the throws Throwable clause.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field nested inside the SDK splash ad by reflection
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    /**
     * Shows the ad on the current top activity taken from AppBootstrap, not on the activity passed
     * in; with no top activity it reports error -100 and returns without showing.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        Activity currActivity = AppBootstrap.getTopActivity();
        if (currActivity == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The same decoded message is logged and passed to dispatchError, so the log line and
            // the reported error text match.
            LogUtils.logErrorNoFile(logTag, msg);
            dispatchError(-100, msg);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000549L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // getTopActivity is called a second time here rather than reusing currActivity.
        splashAd.show(AppBootstrap.getTopActivity());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static accessors like this one let the anonymous listener read fields through an explicit
     * wrapper argument; this one returns the SDK ad, which is null before loadAd.
     */
    public static SplashAd getSplashAd(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        SplashAd ad = splashAdWrapper2.splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }


    /**
     * Every tag accessor in this class returns the same logTag field; they differ only in which
     * callback uses them.
     */
    public static String getFailTag(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Every listener accessor, including the Check variants, returns the same adListener field, so
     * each null check and the call that follows it use one object.
     */
    public static AdListener3 getLoadListener(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = splashAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onAdCacheSuccess for its log line; returns logTag.
     */
    public static String getLoadTag(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Supplies the log tag for the click callback.
     */
    public static String getClickTag(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Supplies the log tag for the present callback.
     */
    public static String getPresentTag(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener for the skip callback to call onSkippedVideo on.
     */
    public static AdListener3 getSkipListener(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = splashAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSkipTag(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener for the present callback to call onAdImpression on.
     */
    public static AdListener3 getPresentListener(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = splashAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener for the dismiss callback to call onAdClosed on.
     */
    public static AdListener3 getDismissListener(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = splashAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getClickListener(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = splashAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the log tag for the exposure callback, which only logs.
     */
    public static String getExposeTag(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used only as the null check before getLoadListener; both return adListener.
     */
    public static AdListener3 getLoadCheckListener(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = splashAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the log tag for onLpClosed.
     */
    public static String getLpClosedTag(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Records a failure on the wrapper with the fixed code -1 and the SDK's message text, so SDK
     * failures always reach onAdFailed with -1 whatever the cause.
     */
    public static void reportFailure(SplashAdWrapper2 splashAdWrapper2, String s) {
        long startTime = System.currentTimeMillis();
        splashAdWrapper2.onAdFailed(-1, s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the log tag for the dismiss callback.
     */
    public static String getDismissTag(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Null check partner of getDismissListener; both return adListener.
     */
    public static AdListener3 getDismissCheckListener(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = splashAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls loadNext on the wrapper, which continues loading with the next source; it does not
     * destroy or clear splashAd.
     */
    public static void releaseAd(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        splashAdWrapper2.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null check partner of getPresentListener; both return adListener.
     */
    public static AdListener3 getPresentCheckListener(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = splashAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the price with setEcpm; the double from parsePrice is autoboxed into the Double
     * parameter on the way in.
     */
    public static void reportEcpm(SplashAdWrapper2 splashAdWrapper2, Double price) {
        long startTime = System.currentTimeMillis();
        splashAdWrapper2.setEcpm(price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null check partner of getSkipListener; both return adListener.
     */
    public static AdListener3 getSkipCheckListener(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = splashAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check partner of getClickListener; both return adListener.
     */
    public static AdListener3 getClickCheckListener(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = splashAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Uses the base-class answer unchanged; this source adds no bidding rule of its own.
     */
    @Override
    public boolean isBiddingSupported() {
        long startTime = System.currentTimeMillis();
        boolean supported = super.isBiddingSupported();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    /**
     * The base class is torn down first, then the SDK ad; the null check covers a wrapper whose
     * loadAd never ran.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns SPLASH for every instance, whatever placement it was built with.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

}
