/*
 * Drives one interstitial ad slot on top of AbstractAdController. finishLose asks the current
 * StatTimers stats object to load an ad for the request from buildRequest, stores the
 * InteractionAd it delivers, and reports load success or failure to the inherited adListener.
 * showAd then reports the bidding outcome to that stored ad, binds an InteractionAdListener that
 * relays clicks, closes, impressions, video completion, skips and errors to adListener, and shows
 * the ad in the given Activity. The long run of static accessors each read one inherited value
 * (slotId, logTag, adListener or the request id) or forward one inherited call, and the anonymous
 * callbacks use them for logging and dispatch. A load must finish before showAd or getConfigJson
 * see anything, because both read the interactionAd field that only the load callback fills.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 插屏广告控制器
 */
public class InteractionAdProvider extends AbstractAdController {

    /**
     * Ad delivered by the last successful load. It stays null until the loadDrawAd callback's
     * handleLoaded stores it, and showAd and getConfigJson do nothing useful while it is null.
     * Nothing in this class sets it back to null, so each later load replaces it.
     */
    private InteractionAd interactionAd;

    /**
     * Passes every argument to AbstractAdController unchanged. The slot id, log tag, listener and
     * request id read by the static accessors below are superclass state filled from here.
     */
    public InteractionAdProvider(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem configItem,
                                 AdListener3 adListener, PageState state,
                                 String statKey) {
        super(context, adSource, configItem, adListener, state, statKey);
    }

    /**
     * Returns the inherited slotId by reading the field directly, so the value is whatever the
     * superclass holds at the moment of the call.
     */
    public static String getSlotId(InteractionAdProvider provider) {
        // Every method in this class samples System.currentTimeMillis before and after its work
        // and prints a decoded message only when the difference exceeds the fixed constant. In
        // each method that branch only prints, so the returned value and the side effects never
        // depend on it.
        long sstm=System.currentTimeMillis();
        String value = provider.slotId;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns the inherited adListener. Many differently named accessors below (getAdCallback,
     * getAdObserver, getAdHandler and others) return this same field, so a null test through one
     * and a call through another in the callbacks refer to the same object.
     */
    public static AdListener3 getAdListener(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        AdListener3 value = provider.adListener;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Delegates to the static AbstractAdController.getRequestId instead of reading a field, so any
     * logic there applies. getRequestKey, getRequestCode, getRequestToken, the other getRequest
     * accessors and getSlotToken all return this same value.
     */
    public static String getRequestId(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = AbstractAdController.getRequestId(provider);
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Despite its name this returns the inherited logTag, which handleLoaded passes as the tag
     * argument of its log call.
     */
    public static String getRequestValue(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = provider.logTag;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns adListener. onAdFailed casts this result to AdListener4 after testing the type
     * through getAdObserver, which reads the same field.
     */
    public static AdListener3 getAdCallback(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        AdListener3 value = provider.adListener;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns slotId. onVideoComplete puts it in its log line.
     */
    public static String getSlotValue(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = provider.slotId;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns logTag. onFail uses it as the tag for the load error log line.
     */
    public static String getSourceKey(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = provider.logTag;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Forwards a load error message to the inherited onLoadFailed. The load callback's onFail
     * builds that message from the numeric code, a decoded piece and the message text. It calls
     * this only after release has already run loadNext.
     */
    public static void recordLoadFailure(InteractionAdProvider provider, String message) {
        long sstm=System.currentTimeMillis();
        provider.onLoadFailed(message);
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
    }

    /**
     * Returns adListener. onAdFailed tests this result against AdListener4 to choose which error
     * callback to use.
     */
    public static AdListener3 getAdObserver(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        AdListener3 value = provider.adListener;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns logTag. onAdClosed logs under it.
     */
    public static String getSourceCode(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = provider.logTag;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns the request id from AbstractAdController.getRequestId. onFail appends it to the
     * error log line.
     */
    public static String getRequestKey(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = AbstractAdController.getRequestId(provider);
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns slotId. onAdShown puts it in its log line.
     */
    public static String getSlotCode(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = provider.slotId;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns adListener. onAdClicked null-checks the listener through it.
     */
    public static AdListener3 getAdHandler(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        AdListener3 value = provider.adListener;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Forwards to the inherited onShowFailed. onAdFailed calls it before any listener call, so the
     * controller's own show-failure handling always runs first.
     */
    public static void reportShowError(InteractionAdProvider provider, String message) {
        long sstm=System.currentTimeMillis();
        provider.onShowFailed(message);
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
    }

    /**
     * Returns logTag. onVideoStart logs under it.
     */
    public static String getSourceLabel(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = provider.logTag;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns the request id. onAdError puts it in its log line.
     */
    public static String getRequestCode(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = AbstractAdController.getRequestId(provider);
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns the request id. onVideoComplete puts it in its log line.
     */
    public static String getRequestToken(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = AbstractAdController.getRequestId(provider);
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns logTag. onAdError logs under it.
     */
    public static String getSourceTag(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = provider.logTag;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns logTag. onSkippedVideo logs under it.
     */
    public static String getSourceEntry(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = provider.logTag;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns logTag. onAdClicked logs under it.
     */
    public static String getSourceRef(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = provider.logTag;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns adListener. onAdClicked calls the listener's onAdClicked through it.
     */
    public static AdListener3 getAdNotifier(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        AdListener3 value = provider.adListener;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Does the same forwarding to onShowFailed as reportShowError. onAdError uses this one and,
     * unlike onAdFailed, notifies no listener afterwards.
     */
    public static void reportPlayError(InteractionAdProvider provider, String message) {
        long sstm=System.currentTimeMillis();
        provider.onShowFailed(message);
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
    }

    /**
     * Returns adListener. onAdShown null-checks the listener through it.
     */
    public static AdListener3 getAdReceiver(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        AdListener3 value = provider.adListener;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Despite its name this only calls the inherited loadNext. onFail calls it before
     * recordLoadFailure, so loadNext always runs before onLoadFailed.
     */
    public static void release(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        provider.loadNext();
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
    }

    /**
     * Returns slotId. onAdClicked puts it in its log line.
     */
    public static String getSlotTag(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = provider.slotId;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns slotId. onAdError puts it in its log line.
     */
    public static String getSlotName(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = provider.slotId;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns adListener. handleLoaded calls onAdLoaded through it after testing the listener via
     * getAdDelegate.
     */
    public static AdListener3 getAdTarget(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        AdListener3 value = provider.adListener;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns slotId. onFail puts it in the error log line.
     */
    public static String getSlotLabel(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = provider.slotId;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    public static String getSourceText(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = provider.logTag;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns slotId, not logTag, even though most other getSource accessors return logTag.
     * handleLoaded uses it in the body of its log message.
     */
    public static String getSourceName(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = provider.slotId;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns slotId. onAdClosed puts it in its log line.
     */
    public static String getSlotRef(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = provider.slotId;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns adListener. onAdFailed null-checks the listener through it before choosing an error
     * callback.
     */
    public static AdListener3 getAdSink(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        AdListener3 value = provider.adListener;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns adListener. onAdClosed makes its second call, onAdClosed, through it.
     */
    public static AdListener3 getAdConsumer(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        AdListener3 value = provider.adListener;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns the request id. handleAdInfoReady appends it to its log line.
     */
    public static String getRequestLabel(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = AbstractAdController.getRequestId(provider);
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns adListener. handleLoaded null-checks the listener through it.
     */
    public static AdListener3 getAdDelegate(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        AdListener3 value = provider.adListener;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns the request id. onAdShown puts it in its log line.
     */
    public static String getRequestRef(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = AbstractAdController.getRequestId(provider);
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns slotId. onSkippedVideo puts it in its log line.
     */
    public static String getSlotEntry(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = provider.slotId;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns slotId. onVideoStart puts it in its log line.
     */
    public static String getSlotKey(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = provider.slotId;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns the request id. onAdClosed puts it in its log line.
     */
    public static String getRequestText(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = AbstractAdController.getRequestId(provider);
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns the request id. onSkippedVideo puts it in its log line.
     */
    public static String getRequestEntry(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = AbstractAdController.getRequestId(provider);
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns slotId. onAdFailed puts it in its log line.
     */
    public static String getSlotHandle(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = provider.slotId;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns logTag. onVideoComplete logs under it.
     */
    public static String getSourceValue(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = provider.logTag;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns logTag. onAdShown logs under it.
     */
    public static String getSourceHandle(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = provider.logTag;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns logTag. handleAdInfoReady logs under it.
     */
    public static String getSourceAlias(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = provider.logTag;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns adListener. onAdFailed calls onAdFailedInternal through it when the listener is not
     * an AdListener4.
     */
    public static AdListener3 getAdSubscriber(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        AdListener3 value = provider.adListener;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns adListener. onAdShown calls the listener's onAdImpression through it.
     */
    public static AdListener3 getAdWatcher(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        AdListener3 value = provider.adListener;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns adListener. onVideoComplete null-checks the listener through it.
     */
    public static AdListener3 getAdEventSink(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        AdListener3 value = provider.adListener;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns adListener. onAdClosed makes its first call, onAdClosing, through it.
     */
    public static AdListener3 getAdResponder(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        AdListener3 value = provider.adListener;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Named for the slot, but it returns the request id from AbstractAdController.getRequestId.
     * handleLoaded appends it to its log line.
     */
    public static String getSlotToken(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = AbstractAdController.getRequestId(provider);
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns adListener. onSkippedVideo calls the listener's onSkippedVideo through it.
     */
    public static AdListener3 getAdTracker(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        AdListener3 value = provider.adListener;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Stores the loaded ad on the given provider and returns the same reference. It is the only
     * writer of interactionAd in this class and is called from handleLoaded, so showAd and
     * getConfigJson see the ad only after onLoaded has run.
     */
    public static InteractionAd setInteractionAd(InteractionAdProvider provider, InteractionAd interactionAd) {
        long sstm=System.currentTimeMillis();
        provider.interactionAd = interactionAd;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return interactionAd;
    }

    /**
     * Returns adListener. onVideoComplete calls the listener's onVideoFinish through it.
     */
    public static AdListener3 getAdHook(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        AdListener3 value = provider.adListener;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns the request id. onAdFailed puts it in its log line.
     */
    public static String getRequestHandle(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = AbstractAdController.getRequestId(provider);
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns the request id. onVideoStart puts it in its log line.
     */
    public static String getRequestName(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        String value = AbstractAdController.getRequestId(provider);
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Returns adListener. onSkippedVideo null-checks the listener through it.
     */
    public static AdListener3 getAdMonitor(InteractionAdProvider provider) {
        long sstm=System.currentTimeMillis();
        AdListener3 value = provider.adListener;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    /**
     * Always returns true. No state of this provider is consulted, so the answer does not change
     * before or after a load.
     */
    @Override
    public boolean isCacheSupported() {
        long sstm=System.currentTimeMillis();
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return true;
    }

    /**
     * Always returns AdSourceType.INTERACTION, whatever config item or ad source was passed to the
     * constructor.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long sstm=System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long sett=System.currentTimeMillis();
        if(sett-sstm>1717489000696L) {
            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return type;
    }

    /**
     * Starts a load by passing the context and the request from the inherited buildRequest to
     * loadDrawAd on the current StatTimers stats object. The outcome is handled only in the
     * anonymous callback, which either fills interactionAd and notifies the listener or runs
     * loadNext and onLoadFailed.
     */
    @Override
    public void finishLose() {
        long sstm=System.currentTimeMillis();

        // Inside the anonymous callback every accessor receives InteractionAdProvider.this,
        // because this there refers to the callback object rather than the provider.
        StatTimers.collectCurrentStats().loadDrawAd(this.context, buildRequest(), new AdCallback2() {

            // Helper of the callback that is called here only from onSuccess. It logs the slot id
            // and request id but neither stores the ad nor notifies the listener, so onSuccess by
            // itself leaves interactionAd unchanged.
            public void handleAdInfoReady(InteractionAd interactionAd) {
                long sstm=System.currentTimeMillis();

                LogUtils.logInfoNoFile(getSourceAlias(InteractionAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(InteractionAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestLabel(InteractionAdProvider.this));

                long sett=System.currentTimeMillis();

                if(sett-sstm>1717489000696L) {

                    System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;

                }
            }

            // Casts the delivered AdInfo3 to InteractionAd. Any other subtype would throw
            // ClassCastException before handleAdInfoReady runs.
            @Override
            public void onSuccess(AdInfo3 adInfo) {
                long sstm=System.currentTimeMillis();

                handleAdInfoReady((InteractionAd) adInfo);
                long sett=System.currentTimeMillis();

                if(sett-sstm>1717489000696L) {

                    System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;

                }
            }

            // This is the path that makes an ad usable. It casts to InteractionAd and hands the ad
            // to handleLoaded, which stores it and notifies the listener.
            @Override
            public void onLoaded(AdInfo3 adInfo) {
                long sstm=System.currentTimeMillis();

                handleLoaded((InteractionAd) adInfo);
                long sett=System.currentTimeMillis();

                if(sett-sstm>1717489000696L) {

                    System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;

                }
            }

            // Logs, then stores the ad before telling the listener, so a listener that calls
            // showAd from onAdLoaded already finds interactionAd set.
            public void handleLoaded(InteractionAd interactionAd) {
                long sstm=System.currentTimeMillis();

                LogUtils.logInfoNoFile(getRequestValue(InteractionAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName(InteractionAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotToken(InteractionAdProvider.this));
                setInteractionAd(InteractionAdProvider.this, interactionAd);
                // The test and the call use two accessors that both return adListener, so
                // onAdLoaded never runs on a null listener.
                if (getAdDelegate(InteractionAdProvider.this) != null) {
                    getAdTarget(InteractionAdProvider.this).onAdLoaded();
                }
                long sett=System.currentTimeMillis();

                if(sett-sstm>1717489000696L) {

                    System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;

                }
            }

            // Handles a load failure. It logs the slot id, request id, code and message, runs
            // loadNext through release, and only then reports onLoadFailed with the code and
            // message joined by a decoded piece. For code 40001 the reported text starts with
            // 40001 and ends with msg. Any ad stored by an earlier load stays in interactionAd.
            @Override
            public void onFail(int code, String msg) {
                long sstm=System.currentTimeMillis();

                LogUtils.logErrorNoFile(getSourceKey(InteractionAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotLabel(InteractionAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestKey(InteractionAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                release(InteractionAdProvider.this);
                recordLoadFailure(InteractionAdProvider.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long sett=System.currentTimeMillis();

                if(sett-sstm>1717489000696L) {

                    System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;

                }
            }
        });

        long sett=System.currentTimeMillis();

        if(sett-sstm>1717489000696L) {

            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;

        }
    }

    /**
     * Returns the extra info JSON of the stored ad as InteractionAd.getExtraInfo gives it. It
     * returns null while no ad has loaded yet.
     */
    @Override
    public JSONObject getConfigJson() {
        long sstm=System.currentTimeMillis();

        JSONObject extraInfo = null;
        if (interactionAd != null) {
            extraInfo = interactionAd.getExtraInfo();
        }

        long sett=System.currentTimeMillis();

        if(sett-sstm>1717489000696L) {

            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;

        }
        return extraInfo;
    }

    /**
     * Shows the stored ad in the given activity. When no ad has loaded or activity is null it does
     * nothing, and the listener hears no error in that case.
     */
    @Override
    public void showAd(Activity activity) {
        long sstm=System.currentTimeMillis();

        if (interactionAd != null && activity != null) {
            // getBiddingResult returns this provider whenever bidPrice is set, so the bid outcome
            // is sent as this provider's own winPrice together with bidPrice. For example, with
            // bidPrice set and winPrice 120 the call is sendBiddingResult(120, bidPrice). With no
            // bidPrice nothing is sent.
            if (getBiddingResult() != null) {
                interactionAd.sendBiddingResult(getBiddingResult().getWinPrice(), bidPrice);
            }

            // The listener is bound before show so that events raised while showing reach this
            // provider. Every handler logs under logTag with the slot id and request id before
            // acting.
            interactionAd.bindAdListener(new InteractionAdListener() {
                @Override
                public void onAdClicked() {
                    long sstm=System.currentTimeMillis();

                    LogUtils.logInfoNoFile(getSourceRef(InteractionAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotTag(InteractionAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId(InteractionAdProvider.this));
                    if (getAdHandler(InteractionAdProvider.this) != null) {
                        getAdNotifier(InteractionAdProvider.this).onAdClicked();
                    }
                    long sett=System.currentTimeMillis();

                    if(sett-sstm>1717489000696L) {

                        System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;

                    }
                }

                // Closing calls onAdClosing and then onAdClosed on the same listener, always in
                // that order and only when the listener is non-null.
                @Override
                public void onAdClosed() {
                    long sstm=System.currentTimeMillis();

                    LogUtils.logInfoNoFile(getSourceCode(InteractionAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotRef(InteractionAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestText(InteractionAdProvider.this));
                    if (getAdListener(InteractionAdProvider.this) != null) {
                        getAdResponder(InteractionAdProvider.this).onAdClosing();
                        getAdConsumer(InteractionAdProvider.this).onAdClosed();
                    }
                    long sett=System.currentTimeMillis();

                    if(sett-sstm>1717489000696L) {

                        System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;

                    }
                }

                // Handles a show failure. It first reports onShowFailed to the superclass. Then,
                // if a listener exists, an AdListener4 receives an ErrorInfo built from the code
                // and message, and any other listener receives only the argument-less
                // onAdFailedInternal.
                @Override
                public void onAdFailed(int code, String msg) {
                    long sstm=System.currentTimeMillis();

                    LogUtils.logInfoNoFile(getSourceText(InteractionAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotHandle(InteractionAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestHandle(InteractionAdProvider.this));
                    reportShowError(InteractionAdProvider.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    if (getAdSink(InteractionAdProvider.this) != null) {
                        // All three accessors here return adListener, so the instanceof test and
                        // the following cast apply to the same object.
                        if (getAdObserver(InteractionAdProvider.this) instanceof AdListener4) {
                            ((AdListener4) getAdCallback(InteractionAdProvider.this)).onAdShowError(new ErrorInfo(code, msg));
                        } else {
                            getAdSubscriber(InteractionAdProvider.this).onAdFailedInternal();
                        }
                    }
                    long sett=System.currentTimeMillis();

                    if(sett-sstm>1717489000696L) {

                        System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;

                    }
                }

                // Video start is only logged; no listener callback is made.
                @Override
                public void onVideoStart() {
                    long sstm=System.currentTimeMillis();

                    LogUtils.logInfoNoFile(getSourceLabel(InteractionAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotKey(InteractionAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestName(InteractionAdProvider.this));
                    long sett=System.currentTimeMillis();

                    if(sett-sstm>1717489000696L) {

                        System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;

                    }
                }

                // On completion the listener receives onVideoFinish, and no other state changes.
                @Override
                public void onVideoComplete() {
                    long sstm=System.currentTimeMillis();

                    LogUtils.logInfoNoFile(getSourceValue(InteractionAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotValue(InteractionAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestToken(InteractionAdProvider.this));
                    //视频播放完成
                    if (getAdEventSink(InteractionAdProvider.this) != null) {
                        getAdHook(InteractionAdProvider.this).onVideoFinish();
                    }
                    long sett=System.currentTimeMillis();

                    if(sett-sstm>1717489000696L) {

                        System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;

                    }
                }

                // A playback error goes to onShowFailed just as in onAdFailed, but unlike there no
                // listener call follows.
                @Override
                public void onAdError(int code, String msg) {
                    long sstm=System.currentTimeMillis();

                    LogUtils.logInfoNoFile(getSourceTag(InteractionAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotName(InteractionAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestCode(InteractionAdProvider.this));
                    reportPlayError(InteractionAdProvider.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    long sett=System.currentTimeMillis();

                    if(sett-sstm>1717489000696L) {

                        System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;

                    }
                }

                // The shown event maps to the listener's onAdImpression.
                @Override
                public void onAdShown() {
                    long sstm=System.currentTimeMillis();

                    LogUtils.logInfoNoFile(getSourceHandle(InteractionAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotCode(InteractionAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestRef(InteractionAdProvider.this));
                    if (getAdReceiver(InteractionAdProvider.this) != null) {
                        getAdWatcher(InteractionAdProvider.this).onAdImpression();
                    }
                    long sett=System.currentTimeMillis();

                    if(sett-sstm>1717489000696L) {

                        System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;

                    }
                }

                // A skip maps to the listener's onSkippedVideo after logging.
                public void onSkippedVideo() {
                    long sstm=System.currentTimeMillis();

                    LogUtils.logInfoNoFile(getSourceEntry(InteractionAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotEntry(InteractionAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestEntry(InteractionAdProvider.this));
                    if (getAdMonitor(InteractionAdProvider.this) != null) {
                        getAdTracker(InteractionAdProvider.this).onSkippedVideo();
                    }
                    long sett=System.currentTimeMillis();

                    if(sett-sstm>1717489000696L) {

                        System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;

                    }
                }
            });
            // Runs with the listener bound just above. interactionAd is not cleared afterwards, so
            // a second showAd call binds a new listener to the same ad and shows it again.
            interactionAd.show(activity);
        }

        long sett=System.currentTimeMillis();

        if(sett-sstm>1717489000696L) {

            System.out.println(sett-sstm+StringDecoder.decode(new byte[]{}, new byte[]{})) ;

        }
    }

    /** 竞价结果：出过价时为本加载器（持有 winPrice），否则为 null */
    public InteractionAdProvider getBiddingResult() {
        // The result is either this provider or null, never another object. showAd uses the
        // non-null case only to read winPrice, so bidPrice alone decides whether a bidding result
        // is sent.
        return bidPrice != null ? this : null;
    }

    /**
     * Returns the inherited winPrice as an int. showAd reaches it through getBiddingResult and
     * passes it as the first argument of sendBiddingResult.
     */
    public int getWinPrice() {
        return winPrice;
    }

}
