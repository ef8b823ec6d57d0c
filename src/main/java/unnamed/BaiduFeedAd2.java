/*
 * Loads one Baidu feed ad for a placement and exposes it to the bidding loader it extends. loadAd
 * sends a request through the BaiduNativeManager built in the constructor, and the SDK answers on
 * an anonymous FeedAdListener. A failure or an empty result records an error with code -1 and then
 * calls loadNext. A successful result stores the first NativeResponse, may set its ECPM price,
 * wraps it in a BaiduNativeAd2 and tells the listener the ad loaded. show later points that
 * wrapper at the showing Activity and attaches a click listener, and the callbacks reach fields
 * and inherited methods only through the public static helpers at the bottom, each of which reads
 * or writes one field or makes one call on the given instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度信息流
 */
public class BaiduFeedAd2 extends BiddingAdLoader {

    /**
     * Created once in the constructor for this loader's placement and reused by every loadAd call.
     */
    private final BaiduNativeManager baiduNativeManager;

    /**
     * Assigned only through setNativeResponse, which this class calls only after onNativeLoad gets
     * a non-empty list, so it stays null until a successful load; getAdObject, fetchAdObject and
     * the ECPM lookup all read it.
     */
    private NativeResponse nativeResponse;

    /**
     * All six arguments go to the superclass; this constructor adds only the Baidu manager.
     */
    public BaiduFeedAd2(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem position, AdListener3 callback, PageState pageState, String tag) {
        super(context, adSource, position, callback, pageState, tag);
        // placementId is not declared in this class, so it is the inherited value, already set
        // once the super constructor has run.
        baiduNativeManager = new BaiduNativeManager(context, placementId);
    }

    /**
     * Returns the superclass answer unchanged.
     */
    @Override
    public boolean isBiddingSupported() {
        long start = System.currentTimeMillis();
        boolean b = super.isBiddingSupported();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return b;
    }

    /**
     * Starts a request; the outcome arrives on the listener passed to loadFeedAd, not as a return
     * value.
     */
    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // Request parameters come from the superclass builder, so targeting options are shared
        // with the other loaders built on it.
        RequestParameters requestParameters = super.buildRequestParameters().build();
        AdConfig6 settings = AppBootstrap.getSettings();
        // setAppSid is given settings.getLastUpdateTime() on every call, before loadFeedAd, so a
        // change in the global settings applies from the next load on.
        baiduNativeManager.setAppSid(settings.getLastUpdateTime());
        baiduNativeManager.loadFeedAd(
                requestParameters, new BaiduNativeManager.FeedAdListener() {

                    // Has no effect on loader state or on the listener.
                    @Override
                    public void onLpClosed() {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717489000555L) {
                            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    // The SDK code and message are joined with a decoded separator between them,
                    // so code 40001 and message "no fill" give 40001, the separator, then "no
                    // fill".
                    @Override
                    public void onNoAd(int code, String msg) {
                        long start = System.currentTimeMillis();
                        String error = code + StringDecoder.decode(new byte[] {}, new byte[] {}) + msg;
                        // Logging, then reporting through onAdFailed with code -1, then loadNext:
                        // the failure is recorded before loadNext runs, and the SDK's own code
                        // survives only inside the text.
                        LogUtils.logErrorNoFile(getNoAdTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + error);
                        setNoAdError(BaiduFeedAd2.this, error);
                        callNoAdFailure(BaiduFeedAd2.this);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717489000555L) {
                            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    // Only logs; loader state and the listener are untouched.
                    @Override
                    public void onVideoDownloadFailed() {
                        long start = System.currentTimeMillis();
                        LogUtils.logErrorNoFile(getVideoErrorTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717489000555L) {
                            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    // Follows the same path as onNoAd through the fail helpers; onAdFailed again
                    // receives -1, whatever code the SDK gave.
                    @Override
                    public void onNativeFail(int code, String msg) {
                        long start = System.currentTimeMillis();
                        String error = code + StringDecoder.decode(new byte[] {}, new byte[] {}) + msg;
                        LogUtils.logErrorNoFile(getFailTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + error);
                        setFailError(BaiduFeedAd2.this, error);
                        callFailure(BaiduFeedAd2.this);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717489000555L) {
                            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    // Success path: store the response, maybe price it, wrap it, then notify, in
                    // that order, since the wrapper and the price both read the stored response.
                    @Override
                    public void onNativeLoad(List<NativeResponse> list) {
                        long start = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(getLoadTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                        // A null list and an empty list are handled alike: the error is recorded,
                        // loadNext is called, nothing is stored and the method returns early.
                        if (list == null || list.size() == 0) {
                            setEmptyError(BaiduFeedAd2.this, StringDecoder.decode(new byte[] {}, new byte[] {}));
                            callEmptyFailure(BaiduFeedAd2.this);
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1717489000555L) {
                                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                            return;
                        }
                        // Only the first response is kept; any further entries in the list are
                        // dropped.
                        setNativeResponse(BaiduFeedAd2.this, list.get(0));
                        // The price is parsed from the response's ECPM level only when
                        // isStateReady() is true; otherwise setEcpm is not called at all for this
                        // load.
                        if (isStateReady()) {
                            setEcpm(BaiduFeedAd2.this, parsePrice(getNativeResponse(BaiduFeedAd2.this).getECPMLevel()));
                        }
                        // The wrapper is built with the loader's context rather than an Activity;
                        // show later gives it the Activity.
                        setAdWrapper(BaiduFeedAd2.this, new BaiduNativeAd2(getContext(BaiduFeedAd2.this), getNativeResponse(BaiduFeedAd2.this), getListener(BaiduFeedAd2.this)));
                        // getLoadListener and getLoadedListener both return the same listener
                        // field, so this check guards the call on the next line against a null
                        // listener.
                        if (getLoadListener(BaiduFeedAd2.this) != null) {
                            getLoadedListener(BaiduFeedAd2.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717489000555L) {
                            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    // Only logs; nothing else changes.
                    @Override
                    public void onVideoDownloadSuccess() {
                        long start = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(getVideoSuccessTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717489000555L) {
                            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the raw NativeResponse, or null before any successful load.
     */
    @Override
    public Object getAdObject() {
        long start = System.currentTimeMillis();
        NativeResponse nativeResponse = this.nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return nativeResponse;
    }

    /**
     * Reads a field of the stored NativeResponse by reflection, with the field name produced by
     * StringDecoder; this ties the result to the SDK class's inner layout, and any reflection
     * error leaves the method as the declared Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        Object o = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[] {}, new byte[] {})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return o;
    }

    /**
     * Does not draw the ad: it only prepares the wrapper and then calls onShow, which runs even
     * when no wrapper was ever set.
     */
    @Override
    public void show(Activity activity) {
        long start = System.currentTimeMillis();
        if (nativeAdView != null) {
            // Only a BaiduNativeAd2 wrapper takes the new context; any other wrapper type keeps
            // whatever context it had.
            if (nativeAdView instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) nativeAdView).setContext(activity);
            }
            // Replaces the wrapper's event listener each time show runs; CompositeAdListener gets
            // the loader listener and null, and the click override only calls super, so clicks are
            // routed by CompositeAdListener.
            nativeAdView.setAdEventListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdClicked() {
                    long start = System.currentTimeMillis();
                    super.onAdClicked();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717489000555L) {
                        java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
        }
        this.onShow();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The same FEED value is returned for every load.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adSourceType;
    }

    /**
     * Called after onNoAd records its error; callEmptyFailure and callFailure make the same
     * loadNext call for the other two failure kinds.
     */
    public static void callNoAdFailure(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * This and the other tag getters all return the same logTag field, so every callback logs
     * under one tag.
     */
    public static String getNoAdTag(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tag;
    }

    /**
     * setNoAdError, setFailError and setEmptyError differ only in name: each passes the text to
     * onAdFailed with the fixed code -1.
     */
    public static void setNoAdError(BaiduFeedAd2 ad, String error) {
        long start = System.currentTimeMillis();
        ad.onAdFailed(-1, error);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Same field as getNoAdTag, used by the video download failure log.
     */
    public static String getVideoErrorTag(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tag;
    }

    /**
     * Same field as getNoAdTag, used by the native failure log.
     */
    public static String getFailTag(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tag;
    }

    /**
     * Reports the native failure text with code -1, exactly as setNoAdError does.
     */
    public static void setFailError(BaiduFeedAd2 ad, String error) {
        long start = System.currentTimeMillis();
        ad.onAdFailed(-1, error);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Same field as getNoAdTag, used when a load result arrives.
     */
    public static String getLoadTag(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tag;
    }

    /**
     * Stores the response and returns it unchanged so a caller can use the value in the same
     * expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 ad, NativeResponse response) {
        long start = System.currentTimeMillis();
        ad.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return response;
    }

    /**
     * Same field as getNoAdTag, used by the video download success log.
     */
    public static String getVideoSuccessTag(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tag;
    }

    /**
     * Forwards to the inherited instance setEcpm with the price parsed in onNativeLoad.
     */
    public static void setEcpm(BaiduFeedAd2 ad, Double price) {
        long start = System.currentTimeMillis();
        ad.setEcpm(price);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the stored response, which onNativeLoad reads just after storing it for the price
     * and the wrapper.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        NativeResponse response = ad.nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return response;
    }

    /**
     * Used when the result list is null or empty; reports with code -1 like the other error
     * setters.
     */
    public static void setEmptyError(BaiduFeedAd2 ad, String error) {
        long start = System.currentTimeMillis();
        ad.onAdFailed(-1, error);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stores the wrapper that show later configures, and returns it unchanged.
     */
    public static BaseNativeAdView setAdWrapper(BaiduFeedAd2 ad, BaseNativeAdView adView) {
        long start = System.currentTimeMillis();
        ad.nativeAdView = adView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adView;
    }

    /**
     * Reads the same listener field as getLoadedListener and getListener.
     */
    public static AdListener3 getLoadListener(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adListener;
    }

    /**
     * Gives the loader's context, which the new wrapper receives until show supplies an Activity.
     */
    public static Context getContext(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        Context context = ad.context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return context;
    }

    /**
     * Returns the listener whose onAdLoaded ends a successful load.
     */
    public static AdListener3 getLoadedListener(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adListener;
    }

    /**
     * Called after the empty-result error is recorded, with the same loadNext call as the other
     * failure paths.
     */
    public static void callEmptyFailure(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the listener handed to the new wrapper, the same field the load check reads.
     */
    public static AdListener3 getListener(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        AdListener3 adListener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adListener;
    }

    /**
     * Called after onNativeFail records its error; like the other failure helpers it only calls
     * loadNext.
     */
    public static void callFailure(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000555L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
