/*
 * Loads a single Baidu native feed ad for a bidding ad slot and hands it to the inherited loader
 * framework. loadAd sizes the request to the page container and asks BaiduNativeManager for feed
 * ads. The anonymous listener keeps the first NativeResponse, records its price when the state
 * allows, and wraps it in a video or image renderer stored in nativeAdView. Every failure path
 * calls onAdFailed and then loadNext, so the framework hears of the failure before it moves on.
 * showAd later wires the event listener onto that renderer and calls onShow, and the static
 * helpers at the bottom read or write inherited fields for the callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * Feed-style bidding loader whose state lives partly in its own two fields and partly in inherited
 * fields (adUnitId, adListener, context, nativeAdView, pageState, placementId) that the static
 * helpers below expose to the anonymous SDK listener.
 */
public class BaiduFeedAd3 extends BiddingAdLoader {

    /**
     * Created once in the constructor and reused for every loadAd call on this instance.
     */
    private BaiduNativeManager baiduManager;
    /**
     * Set only by onNativeLoad through setNativeResponse; it stays null until a load succeeds, so
     * getAdObject and getNativeResponse return null before then.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd3(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, PageState pageState, String adKey) {
        super(context, adSource, positionConfigItem, adListener, pageState, adKey);
        // placementId is an inherited field, so it must already be set by the super constructor
        // when this line runs; the manager is bound to it for the lifetime of this loader.
        baiduManager = new BaiduNativeManager(context, placementId);
    }

    @Override
    public void loadAd() {
        long timeMillis = System.currentTimeMillis();
        // Request parameters come from the inherited builder; this method only adds an optional
        // width before building.
        RequestParameters.Builder builder = buildRequestParameters();
        // Width defaults to 0, meaning no width is set on the request; it stays 0 when pageState
        // or its container is null or the container has not been laid out yet.
        int width = 0;
        if (pageState != null) {
            ViewGroup container = pageState.getContainer();
            if (container != null) {
                width = container.getWidth();
            }
        }
        // Only a positive measured width is passed on, e.g. a container 1080 pixels wide sends
        // 1080, while an unmeasured container reporting 0 leaves the request at the builder's
        // default.
        if (width > 0) {
            builder.setWidth(width);
        }
        // The app sid is taken from the global settings' getLastUpdateTime value and must be set
        // before loadFeedAd so the request carries it.
        baiduManager.setAppSid(AppBootstrap.getSettings().getLastUpdateTime());
        // The request is asynchronous: results arrive later through exactly one of onNativeLoad,
        // onNoAd or onNativeFail, plus optional video and landing-page callbacks.
        baiduManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long timeMillis = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getPlacementId(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure: the framework is told through
                // onAdFailed with code -1 first, then loadNext moves on, and the method returns
                // without touching nativeResponse or nativeAdView.
                if (list == null || list.size() == 0) {
                    reportLoadError(BaiduFeedAd3.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    runLoadFailure(BaiduFeedAd3.this);
                    long spend = System.currentTimeMillis() - timeMillis;
                    if (spend > 1717489000558L) {
                        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored.
                setNativeResponse(BaiduFeedAd3.this, list.get(0));
                // The price is recorded only when isStateReady() holds; otherwise the ecpm value
                // stays as it was before this load.
                if (isStateReady()) {
                    // getECPMLevel returns a text value that parsePrice turns into a double before
                    // it is stored as the bid price.
                    double ecpm = parsePrice(getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    setEcpm(BaiduFeedAd3.this, ecpm);
                }
                // Style type 37 takes the video path with BaiduNativeAdItem and material
                // preloading; every other style takes the image path with BaiduNativeAd.
                if (getNativeResponse(BaiduFeedAd3.this).getStyleType() == 37) {
                    LogUtils.logInfoNoFile(getVideoTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The video item is built with the loader's own context; showAd later swaps in
                    // the showing Activity.
                    BaiduNativeAdItem adiItem = new BaiduNativeAdItem(getContext(BaiduFeedAd3.this),
                            getNativeResponse(BaiduFeedAd3.this), getLoadCallback(BaiduFeedAd3.this));
                    // Both branches store their renderer in the same inherited nativeAdView field,
                    // which showAd reads later.
                    setAdRenderer(BaiduFeedAd3.this, adiItem);
                    ((XAdNativeResponse) getNativeResponse(BaiduFeedAd3.this)).preloadVideoMaterial();
                } else {
                    LogUtils.logInfoNoFile(getImageTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The image renderer gets the response and the same adListener that the video
                    // path receives through getLoadCallback.
                    setRenderer(BaiduFeedAd3.this, new BaiduNativeAd(getNativeResponse(BaiduFeedAd3.this), getAdCallback(BaiduFeedAd3.this)));
                }
                // getAdListener and getDisplayCallback both return adListener, so onAdLoaded fires
                // only when a listener exists, and only after the renderer has been stored.
                if (getAdListener(BaiduFeedAd3.this) != null) {
                    getDisplayCallback(BaiduFeedAd3.this).onAdLoaded();
                }
                long spend = System.currentTimeMillis() - timeMillis;
                if (spend > 1717489000558L) {
                    System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK had no ad to fill the request; this is handled the same way as an empty list
            // in onNativeLoad.
            @Override
            public void onNoAd(int errorCode, String msg) {
                long timeMillis = System.currentTimeMillis();
                // The message joins the numeric code, a decoded separator and the SDK's text, for
                // example code 40010 with text "x" gives "40010", the separator, then "x".
                String errorMsg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtils.logErrorNoFile(getAdKey(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // onAdFailed always receives -1 as its code; the SDK's own error code survives
                // only inside the message text.
                reportNoAdError(BaiduFeedAd3.this, errorMsg);
                // loadNext is called after the failure is reported, so the framework already knows
                // this source failed when the next one is tried.
                runNoAdCleanup(BaiduFeedAd3.this);
                long spend = System.currentTimeMillis() - timeMillis;
                if (spend > 1717489000558L) {
                    System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Same report-then-loadNext sequence as onNoAd, but used for request errors rather
            // than empty fills, and logged under the same adUnitId tag.
            @Override
            public void onNativeFail(int errorCode, String msg) {
                long timeMillis = System.currentTimeMillis();
                String errorMsg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtils.logErrorNoFile(getAdUnitId(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // reportError, reportLoadError and reportNoAdError each end in onAdFailed(-1,
                // message); they differ only in name.
                reportError(BaiduFeedAd3.this, errorMsg);
                runErrorCleanup(BaiduFeedAd3.this);
                long spend = System.currentTimeMillis() - timeMillis;
                if (spend > 1717489000558L) {
                    System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs only and changes no state; preloadVideoMaterial in the video branch of
            // onNativeLoad is what leads to this callback or onVideoDownloadFailed.
            @Override
            public void onVideoDownloadSuccess() {
                long timeMillis = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getVideoDoneTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long spend = System.currentTimeMillis() - timeMillis;
                if (spend > 1717489000558L) {
                    System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A failed video download is only logged here; the ad stays loaded and onAdLoaded has
            // already fired.
            @Override
            public void onVideoDownloadFailed() {
                long timeMillis = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getVideoFailTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long spend = System.currentTimeMillis() - timeMillis;
                if (spend > 1717489000558L) {
                    System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Called when the ad's landing page closes; it only writes a log line tagged with
            // adUnitId.
            @Override
            public void onLpClosed() {
                long timeMillis = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getRequestKey(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long spend = System.currentTimeMillis() - timeMillis;
                if (spend > 1717489000558L) {
                    System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports the FEED source type, whatever style the loaded response has.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long timeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Adds nothing to the inherited bidding decision and returns the superclass result unchanged.
     */
    @Override
    public boolean isBiddingSupported() {
        long timeMillis = System.currentTimeMillis();
        boolean biddingSupported = super.isBiddingSupported();
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingSupported;
    }

    /**
     * Expects loadAd to have succeeded first; if nativeAdView is still null, no listener is
     * attached, but onShow is still called.
     */
    @Override
    public void showAd(Activity activity) {
        long timeMillis = System.currentTimeMillis();
        if (nativeAdView != null) {
            // The video item was created with the loader's context, so it is re-pointed at the
            // showing Activity before display; the image renderer is left as is.
            if (nativeAdView instanceof BaiduNativeAdItem) {
                ((BaiduNativeAdItem) nativeAdView).setContext(activity);
            }
            // A fresh CompositeAdListener around adListener replaces any earlier event listener on
            // each showAd call; its impression override just defers to the parent behaviour.
            nativeAdView.setAdEventListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdImpression() {
                    long timeMillis = System.currentTimeMillis();
                    super.onAdImpression();
                    long spend = System.currentTimeMillis() - timeMillis;
                    if (spend > 1717489000559L) {
                        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // onShow runs after the listener is attached, so show-related events can reach adListener.
        onShow();
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored SDK response as a plain Object, or null before any successful load.
     */
    @Override
    public Object getAdObject() {
        long timeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = BaiduFeedAd3.this.nativeResponse;
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Throws if nativeResponse is null or the named field is missing, because the reflective
     * lookup has nothing to read.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long timeMillis = System.currentTimeMillis();
        // Reads an internal field of the SDK response object by reflection
        Object object = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Static accessor that lets the anonymous listener read the private response field through an
     * explicit instance reference.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd3 baiduFeedAd3) {
        long timeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAd3.nativeResponse;
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * getAdUnitId, getVideoTag, getAdKey, getPlacementId, getVideoFailTag, getVideoDoneTag,
     * getImageTag and getRequestKey all return the same adUnitId, so every log line from the
     * listener carries that one tag.
     */
    public static String getAdUnitId(BaiduFeedAd3 baiduFeedAd3) {
        long timeMillis = System.currentTimeMillis();
        String adUnitId = baiduFeedAd3.adUnitId;
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * runLoadFailure, runNoAdCleanup and runErrorCleanup all just call loadNext on the given
     * loader.
     */
    public static void runLoadFailure(BaiduFeedAd3 baiduFeedAd3) {
        long timeMillis = System.currentTimeMillis();
        baiduFeedAd3.loadNext();
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getAdListener, getAdCallback, getDisplayCallback and getLoadCallback all return the same
     * inherited adListener, which may be null.
     */
    public static AdListener3 getAdListener(BaiduFeedAd3 baiduFeedAd3) {
        long timeMillis = System.currentTimeMillis();
        AdListener3 adListener = baiduFeedAd3.adListener;
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adUnitId as the log tag for the video branch.
     */
    public static String getVideoTag(BaiduFeedAd3 baiduFeedAd3) {
        long timeMillis = System.currentTimeMillis();
        String adUnitId = baiduFeedAd3.adUnitId;
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Runs after reportNoAdError in onNoAd so that loadNext follows the failure report.
     */
    public static void runNoAdCleanup(BaiduFeedAd3 baiduFeedAd3) {
        long timeMillis = System.currentTimeMillis();
        baiduFeedAd3.loadNext();
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passed to BaiduNativeAd in the image branch; it is the same object getLoadCallback hands to
     * the video item.
     */
    public static AdListener3 getAdCallback(BaiduFeedAd3 baiduFeedAd3) {
        long timeMillis = System.currentTimeMillis();
        AdListener3 adListener = baiduFeedAd3.adListener;
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adUnitId as the log tag for onNoAd.
     */
    public static String getAdKey(BaiduFeedAd3 baiduFeedAd3) {
        long timeMillis = System.currentTimeMillis();
        String adUnitId = baiduFeedAd3.adUnitId;
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns adUnitId, not the placementId field the manager was built with.
     */
    public static String getPlacementId(BaiduFeedAd3 baiduFeedAd3) {
        long timeMillis = System.currentTimeMillis();
        String adUnitId = baiduFeedAd3.adUnitId;
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns the loader's inherited context, which is the one passed to the constructor unless
     * the superclass changes it.
     */
    public static Context getContext(BaiduFeedAd3 baiduFeedAd3) {
        long timeMillis = System.currentTimeMillis();
        Context context = baiduFeedAd3.context;
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Returns adUnitId as the log tag for failed video downloads.
     */
    public static String getVideoFailTag(BaiduFeedAd3 baiduFeedAd3) {
        long timeMillis = System.currentTimeMillis();
        String adUnitId = baiduFeedAd3.adUnitId;
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns adUnitId as the log tag for finished video downloads.
     */
    public static String getVideoDoneTag(BaiduFeedAd3 baiduFeedAd3) {
        long timeMillis = System.currentTimeMillis();
        String adUnitId = baiduFeedAd3.adUnitId;
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns adUnitId as the log tag for the image branch.
     */
    public static String getImageTag(BaiduFeedAd3 baiduFeedAd3) {
        long timeMillis = System.currentTimeMillis();
        String adUnitId = baiduFeedAd3.adUnitId;
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Used only for the onAdLoaded call, after onNativeLoad has checked that the listener is not
     * null.
     */
    public static AdListener3 getDisplayCallback(BaiduFeedAd3 baiduFeedAd3) {
        long timeMillis = System.currentTimeMillis();
        AdListener3 adListener = baiduFeedAd3.adListener;
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Reports a request error from onNativeFail with the fixed code -1.
     */
    public static void reportError(BaiduFeedAd3 baiduFeedAd3, String format) {
        long timeMillis = System.currentTimeMillis();
        baiduFeedAd3.onAdFailed(-1, format);
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the response field and returns the same value, so a call could be chained, though
     * onNativeLoad ignores the result.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd3 baiduFeedAd3, NativeResponse nativeResponse) {
        long timeMillis = System.currentTimeMillis();
        baiduFeedAd3.nativeResponse = nativeResponse;
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Stores the video renderer into the inherited nativeAdView field, replacing any renderer left
     * by an earlier load.
     */
    public static BaseNativeAdView setAdRenderer(BaiduFeedAd3 baiduFeedAd3, BaseNativeAdView adiItem) {
        long timeMillis = System.currentTimeMillis();
        baiduFeedAd3.nativeAdView = adiItem;
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adiItem;
    }

    /**
     * Reports an empty or null ad list from onNativeLoad with the fixed code -1.
     */
    public static void reportLoadError(BaiduFeedAd3 baiduFeedAd3, String s) {
        long timeMillis = System.currentTimeMillis();
        baiduFeedAd3.onAdFailed(-1, s);
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a boxed Double; the double parsed in onNativeLoad is autoboxed on the call and then
     * handed to the instance setEcpm.
     */
    public static void setEcpm(BaiduFeedAd3 baiduFeedAd3, Double ecpm) {
        long timeMillis = System.currentTimeMillis();
        baiduFeedAd3.setEcpm(ecpm);
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adUnitId as the log tag for onLpClosed.
     */
    public static String getRequestKey(BaiduFeedAd3 baiduFeedAd3) {
        long timeMillis = System.currentTimeMillis();
        String adUnitId = baiduFeedAd3.adUnitId;
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Stores the image renderer into the same nativeAdView field that setAdRenderer uses, so the
     * last successful load decides what showAd displays.
     */
    public static BaseNativeAdView setRenderer(BaiduFeedAd3 baiduFeedAd3, BaseNativeAdView baiduNativeAd) {
        long timeMillis = System.currentTimeMillis();
        baiduFeedAd3.nativeAdView = baiduNativeAd;
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduNativeAd;
    }

    /**
     * Reports an SDK no-fill from onNoAd with the fixed code -1.
     */
    public static void reportNoAdError(BaiduFeedAd3 baiduFeedAd3, String s) {
        long timeMillis = System.currentTimeMillis();
        baiduFeedAd3.onAdFailed(-1, s);
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passed into BaiduNativeAdItem so the video renderer reports to the same adListener as the
     * loader.
     */
    public static AdListener3 getLoadCallback(BaiduFeedAd3 baiduFeedAd3) {
        long timeMillis = System.currentTimeMillis();
        AdListener3 adListener = baiduFeedAd3.adListener;
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Runs after reportError in onNativeFail so that loadNext follows the failure report.
     */
    public static void runErrorCleanup(BaiduFeedAd3 baiduFeedAd3) {
        long timeMillis = System.currentTimeMillis();
        baiduFeedAd3.loadNext();
        long spend = System.currentTimeMillis() - timeMillis;
        if (spend > 1717489000559L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
