/*
 * Loads one Baidu feed (native) ad for a placement, wraps it for display and reports the outcome
 * to the shared ad listener. loadAd sends the request through a BaiduNativeManager, and the SDK
 * answers through an anonymous FeedAdListener. On success the first NativeResponse is stored,
 * priced when the state allows it, and wrapped in a BaiduNativeAd2 that showAd later binds to an
 * Activity. Every failure path reports an error with code -1 and then calls loadNext so the parent
 * loader can move on. The public static helpers at the bottom take the instance as an argument and
 * read or write its inherited fields, and the listener calls them through BaiduFeedAd4.this.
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
 * Bidding-capable loader for a Baidu feed placement; it relies on fields set by BiddingAdLoader,
 * such as placementId, slotId, adListener, context and nativeAdView.
 */
public class BaiduFeedAd4 extends BiddingAdLoader {

    /**
     * The first response from the last successful load; it stays null until onNativeLoad delivers
     * a non-empty list, and it is replaced on each later success.
     */
    private NativeResponse nativeResponse;
    /**
     * Built once per loader and bound to a single placement, so every loadAd call on this instance
     * requests the same placement.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAd4(Context context, AdSource2 config, PositionConfigBean.PositionConfigItem advertisers, AdListener3 adListener, PageState stateMachine, String TAG) {
        super(context, config, advertisers, adListener, stateMachine, TAG);
        // placementId is inherited, so the super constructor must already have filled it; the
        // final manager keeps whatever value it held at this point.
        nativeManager = new BaiduNativeManager(context, placementId);
    }

    /**
     * Adds no rule of its own; bidding support is whatever the parent class decides.
     */
    @Override
    public boolean isBiddingSupported() {
        long startTime = System.currentTimeMillis();
        boolean result = super.isBiddingSupported();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();

        // Request options come entirely from the parent's buildRequestParameters builder, and
        // nothing here changes them before build.
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid is set again on each load from the value AppBootstrap's settings return, so
        // a change there applies to the next request without rebuilding the manager.
        nativeManager.setAppSid(AppBootstrap.getSettings().getLastUpdateTime());
        // The SDK calls back through exactly one result method per request: onNativeFail, onNoAd
        // or onNativeLoad. The video and landing-page callbacks only log or do nothing.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int reasonCode, String message) {
                long startTime = System.currentTimeMillis();

                // The SDK reason code and message are joined into one text, because the failure
                // report below always sends -1 as its code and the real code survives only inside
                // this string.
                String errorMsg = String.valueOf(reasonCode) + i11Ili.iIll(new byte[]{}, new byte[]{}) + message;
                LogUtils.logErrorNoFile(getAdKey(BaiduFeedAd4.this), i11Ili.iIll(new byte[]{}, new byte[]{}) + errorMsg);
                // The failure is reported before loadNext runs, so listeners see this source fail
                // before the loader tries its next option.
                notifyNativeFail(BaiduFeedAd4.this, errorMsg);
                handleLoadFailure(BaiduFeedAd4.this);

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1717489000554L) {
                    System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reasonCode, String message) {
                long startTime = System.currentTimeMillis();

                // Built the same way as the hard-failure message, but it goes through the no-ad
                // helpers, which end up making the same onAdFailed(-1, ...) and loadNext calls.
                String errorMsg = String.valueOf(reasonCode) + i11Ili.iIll(new byte[]{}, new byte[]{}) + message;
                LogUtils.logErrorNoFile(getSlotId(BaiduFeedAd4.this), i11Ili.iIll(new byte[]{}, new byte[]{}) + errorMsg);
                notifyNoAd(BaiduFeedAd4.this, errorMsg);
                onNoAdDone(BaiduFeedAd4.this);

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1717489000554L) {
                    System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();

                LogUtils.logInfoNoFile(getLogTag(BaiduFeedAd4.this), i11Ili.iIll(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure. It is reported with a fixed message
                // and then falls through to the next source, just like onNoAd.
                if (list == null || list.size() == 0) {
                    notifyLoadError(BaiduFeedAd4.this, i11Ili.iIll(new byte[]{}, new byte[]{}));
                    onNoResult(BaiduFeedAd4.this);
                } else {
                    // Only element 0 is kept; if the SDK returns more responses, the extra ones
                    // are dropped.
                    setNativeResponse(BaiduFeedAd4.this, list.get(0));
                    // The price is parsed from the response's ECPM level only when isStateReady()
                    // holds; otherwise the loader keeps the eCPM it already had.
                    if (isStateReady()) {
                        double ecpm = parsePrice(getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                        setEcpm(BaiduFeedAd4.this, ecpm);
                    }
                    // The display wrapper gets the loader's construction context, the chosen
                    // response and the ad listener (getAdConfig returns adListener). showAd swaps
                    // in the Activity later.
                    setAdWrapper(BaiduFeedAd4.this, new BaiduNativeAd2(getContext(BaiduFeedAd4.this), getNativeResponse(BaiduFeedAd4.this), getAdConfig(BaiduFeedAd4.this)));
                    // onAdLoaded fires only when a listener was supplied, so a null listener turns
                    // a successful load into a silent one.
                    if (getAdInfo(BaiduFeedAd4.this) != null) {
                        getAdListener(BaiduFeedAd4.this).onAdLoaded();
                    }
                }

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1717489000554L) {
                    System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();

                LogUtils.logInfoNoFile(getAdTag(BaiduFeedAd4.this), i11Ili.iIll(new byte[]{}, new byte[]{}));

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1717489000554L) {
                    System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();

                LogUtils.logErrorNoFile(getTagName(BaiduFeedAd4.this), i11Ili.iIll(new byte[]{}, new byte[]{}));

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1717489000554L) {
                    System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1717489000554L) {
                    System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }
            }
        });

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw SDK response, or null if no load has succeeded yet.
     */
    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        Object result = nativeResponse;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads a field of the stored response by name through ReflectUtils. Any exception from the
     * reflective lookup, for example when no load has succeeded, goes up to the caller under the
     * declared Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object result = ReflectUtils.reflect(nativeResponse).field(i11Ili.iIll(new byte[]{}, new byte[]{})).get();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The wrapper must exist, which means onNativeLoad has succeeded, before events can be hooked
     * up. openAdView is still called when it is null.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        BaseNativeAdView nativeAdView = this.nativeAdView;
        if (nativeAdView != null) {
            // Only a BaiduNativeAd2 gets the Activity as its context; the other wrapper types keep
            // the context they were built with.
            if (nativeAdView instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) nativeAdView).setContext(activity);
            }
            // Events from the view are routed through a CompositeAdListener that wraps adListener,
            // with null as its second argument. The impression override only calls up to the
            // parent's handling.
            this.nativeAdView.setAdEventListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdImpression() {
                    long startTime = System.currentTimeMillis();

                    super.onAdImpression();

                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1717489000554L) {
                        System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        openAdView(activity);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports INTERACTION as the source type, whatever format is loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.INTERACTION;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same response it stores, which allows the assignment to be chained.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd4 ad, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();

        ad.nativeResponse = nativeResponse;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        NativeResponse result = ad.nativeResponse;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * getAdTag, getSlotId, getTagName, getLogTag and getAdKey all return the same slotId, so every
     * log line from this loader is tagged with the slot.
     */
    public static String getAdTag(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.slotId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * getAdConfig, getAdInfo and getAdListener all return the same adListener field.
     */
    public static AdListener3 getAdConfig(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = ad.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSlotId(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.slotId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * notifyNoAd, notifyNativeFail and notifyLoadError all call onAdFailed with the fixed code -1
     * and differ only in the message passed in.
     */
    public static void notifyNoAd(BaiduFeedAd4 ad, String errorMsg) {
        long startTime = System.currentTimeMillis();
        ad.onAdFailed(-1, errorMsg);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        Context result = ad.context;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void notifyNativeFail(BaiduFeedAd4 ad, String errorMsg) {
        long startTime = System.currentTimeMillis();
        ad.onAdFailed(-1, errorMsg);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagName(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.slotId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void notifyLoadError(BaiduFeedAd4 ad, String errorMsg) {
        long startTime = System.currentTimeMillis();
        ad.onAdFailed(-1, errorMsg);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onNoAdDone, onNoResult and handleLoadFailure all call loadNext, which hands control back to
     * the parent after any failed load.
     */
    public static void onNoAdDone(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    public static void onNoResult(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the view that showAd will bind. A later successful load overwrites it, so showAd
     * always uses the newest wrapper.
     */
    public static BaseNativeAdView setAdWrapper(BaiduFeedAd4 ad, BaseNativeAdView nativeAdView) {
        long startTime = System.currentTimeMillis();
        ad.nativeAdView = nativeAdView;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return nativeAdView;
    }

    /**
     * The primitive price from onNativeLoad is autoboxed into this Double and passed on to the
     * inherited one-argument setEcpm.
     */
    public static void setEcpm(BaiduFeedAd4 ad, Double price) {
        long startTime = System.currentTimeMillis();
        ad.setEcpm(price);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getAdInfo(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = ad.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getAdListener(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = ad.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void handleLoadFailure(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTag(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.slotId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAdKey(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.slotId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000554L) {
            System.out.println(cost + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
