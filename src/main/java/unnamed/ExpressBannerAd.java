/*
 * Loads, renders and shows a banner express ad through the bytedance openadsdk as a bidding ad
 * source. finishLose builds an AdSlot sized from the host container, requests one banner, keeps
 * the first ad returned, attaches download and interaction listeners and renders it; the shared
 * listener hears onAdLoaded only after rendering succeeds. showAd then puts the rendered view into
 * the container once, with a dislike callback that takes it out again and reports the close. The
 * static accessors let the anonymous callbacks read and write this instance's fields and inherited
 * listener, and destroy releases the SDK ad so later show or data calls find nothing to use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Inherits codeId, bidAdm, adLoaderContainer, listener and logTag from CsjBiddingAdSource; the
 * callbacks below reach those fields only through the static helpers in this class.
 */
public class ExpressBannerAd extends CsjBiddingAdSource {
    /**
     * Set to false by onAdShow; no method shown here reads it.
     */
    private boolean shown;
    /**
     * Like shown, set to false by onAdShow and not read in the methods shown here.
     */
    private boolean rendered;
    /**
     * Public so a caller can set the accepted express height before a slot is built; it stays 0
     * unless assigned, and that 0 goes straight into setExpressViewAcceptedSize.
     */
    public int expressHeight = 0;
    /**
     * Holds the first ad from the latest successful load; it is null before a load, after an empty
     * result and after destroy, and showAd and destroy both check for null before using it.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Kept so showAd can attach the same interaction listener again when the view is finally
     * added.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressListener;

    public ExpressBannerAd(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem config, AdListener3 listener, PageState pageState, String tag) {
        super(context, adSource, config, listener, pageState, tag);
    }

    /**
     * Builds the slot used both for loading and for the bidding token, so both requests carry the
     * same size and code id.
     */
    private AdSlot createAdSlot() {
        long start = System.currentTimeMillis();
        // Accepted width follows the container's inner width, falling back to 320
        int width;
        // getWidth returns 0 until the container has been laid out, which is why a non-positive
        // result falls back to 320 as well.
        if (adLoaderContainer != null && adLoaderContainer.getContainer() != null) {
            ViewGroup container = adLoaderContainer.getContainer();
            // Subtracts both paddings so the ad fits inside the usable area; a 1080 px container
            // with 24 px padding on each side gives 1032, which is then passed through
            // FloatTimer.floatToInt.
            width = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (width > 0) {
                width = FloatTimer.floatToInt(width);
            } else {
                width = 320;
            }
        } else {
            width = 320;
        }

        // Asks for a single ad with deep links enabled; the image size stays fixed at 640 by 320
        // whatever width was chosen above.
        AdSlot.Builder builder = (new AdSlot.Builder()).setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(width, expressHeight).setImageAcceptedSize(640, 320);
        // The bid payload is attached only when bidAdm is non-empty, so a slot built before a bid
        // result, as for the bidding token, carries no payload.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        // Lets the base class add its own settings after the fields above and before build, so it
        // sees the builder already filled in.
        configureSlotBuilder(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        // Prints the elapsed milliseconds with a DataFormatUtils text only when they exceed the
        // fixed constant; the methods below repeat this pattern and it never changes what they
        // return.
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return slot;
    }

    /**
     * Stores the listener on the given instance and returns that same listener.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener setExpressListener(ExpressBannerAd ad, TTNativeExpressAd.ExpressAdInteractionListener listener) {
        long start = System.currentTimeMillis();
        ad.expressListener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * This getter and the other Callback getters all return the same inherited listener field, so
     * a null check through one of them and a call through another act on one object.
     */
    public static AdListener3 getAdCallback(ExpressBannerAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static AdListener3 getDisplayCallback(ExpressBannerAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Writes the flag and returns the value passed in, not the previous one.
     */
    public static boolean setShown(ExpressBannerAd ad, boolean shown) {
        long start = System.currentTimeMillis();
        ad.shown = shown;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return shown;
    }

    /**
     * resetAd and releaseAd both just call the inherited prepareLoad; the render-failure and
     * load-error paths use them.
     */
    public static void resetAd(ExpressBannerAd ad) {
        long start = System.currentTimeMillis();
        ad.prepareLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

    }

    public static AdListener3 getCloseCallback(ExpressBannerAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static AdListener3 getLoadCallback(ExpressBannerAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Replaces any ad already stored without destroying it and returns the new reference.
     */
    public static TTNativeExpressAd setExpressAd(ExpressBannerAd ad, TTNativeExpressAd nativeAd) {
        long start = System.currentTimeMillis();
        ad.expressAd = nativeAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return nativeAd;
    }

    /**
     * getAdKey, getPositionKey, getSlotKey and getRenderKey all return the inherited logTag that
     * the callbacks pass to LogUtils.
     */
    public static String getAdKey(ExpressBannerAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    public static void releaseAd(ExpressBannerAd ad) {
        long start = System.currentTimeMillis();
        ad.prepareLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

    }

    public static AdListener3 getClickCallback(ExpressBannerAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static TTNativeExpressAd.ExpressAdInteractionListener getExpressListener(ExpressBannerAd ad) {
        long start = System.currentTimeMillis();
        TTNativeExpressAd.ExpressAdInteractionListener listener = ad.expressListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static String getPositionKey(ExpressBannerAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    public static boolean setRendered(ExpressBannerAd ad, boolean rendered) {
        long start = System.currentTimeMillis();
        ad.rendered = rendered;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return rendered;
    }

    public static String getSlotKey(ExpressBannerAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Passes the message to the inherited reportError; the load error path builds it as the
     * numeric code, a DataFormatUtils text and the SDK message.
     */
    public static void setErrorMessage(ExpressBannerAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.reportError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

    }

    public static AdListener3 getListenerCopy(ExpressBannerAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static String getRenderKey(ExpressBannerAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    public static TTNativeExpressAd getExpressAd(ExpressBannerAd ad) {
        long start = System.currentTimeMillis();
        TTNativeExpressAd nativeAd = ad.expressAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return nativeAd;
    }

    public static AdListener3 getShowCallback(ExpressBannerAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static AdListener3 getErrorCallback(ExpressBannerAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Runs the base cleanup first and then frees the SDK ad.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        // Clearing the field after destroy makes a later showAd skip attaching and makes
        // buildExtraJson pass null on to handleData.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the JSON built by buildExtraJson from the loaded ad, so it reflects whatever ad is
     * stored at the time of the call.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject json = buildExtraJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return json;
    }

    /**
     * Starts the actual banner request: the slot, with the bid payload if there is one, goes to
     * the native loader from createAdNative2, and the results arrive through the listener below.
     */
    @Override
    public void finishLose() {
        long start = System.currentTimeMillis();
        AdSlot slot = createAdSlot();
        createAdNative2().loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                setErrorMessage(ExpressBannerAd.this, code + DataFormatUtils.text(new byte[]{}, new byte[]{}) + message);
                releaseAd(ExpressBannerAd.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717489000475L) {
                    System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long loadStart = System.currentTimeMillis();
                // A null or empty list ends the callback without storing an ad, rendering or
                // notifying the listener.
                if (ads != null && ads.size() != 0) {
                    // Only the first ad is used, matching the ad count of 1 set on the slot.
                    setExpressAd(ExpressBannerAd.this, ads.get(0));
                    // Hands the ad's media extra info to the base class before any listener is
                    // attached.
                    applyExtraParams(getExpressAd(ExpressBannerAd.this).getMediaExtraInfo());
                    // The download tracker is attached here and again in showAd, so downloads are
                    // tracked before and after the view is shown.
                    getExpressAd(ExpressBannerAd.this).setDownloadListener(new AdDownloadTracker(ExpressBannerAd.this));
                    setExpressListener(ExpressBannerAd.this, new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            long start = System.currentTimeMillis();
                            if (getClickCallback(ExpressBannerAd.this) != null) {
                                getCloseCallback(ExpressBannerAd.this).onAdClicked();
                            }

                            LogUtils.logInfoNoFile(getAdKey(ExpressBannerAd.this), DataFormatUtils.text(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1717489000475L) {
                                System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
                            }

                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            long start = System.currentTimeMillis();
                            // A shown impression resets both flags to false before the impression
                            // is forwarded.
                            setShown(ExpressBannerAd.this, false);
                            setRendered(ExpressBannerAd.this, false);
                            // The check and the call use two accessors that return the same
                            // listener, so onAdImpression runs only when a listener is set.
                            if (getListenerCopy(ExpressBannerAd.this) != null) {
                                getShowCallback(ExpressBannerAd.this).onAdImpression();
                            }

                            LogUtils.logInfoNoFile(getPositionKey(ExpressBannerAd.this), DataFormatUtils.text(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1717489000475L) {
                                System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
                            }

                        }

                        @Override
                        public void onRenderFail(View view, String message, int code) {
                            long start = System.currentTimeMillis();
                            resetAd(ExpressBannerAd.this);
                            LogUtils.logErrorNoFile(getRenderKey(ExpressBannerAd.this), DataFormatUtils.text(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1717489000475L) {
                                System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
                            }

                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            long start = System.currentTimeMillis();
                            if (getErrorCallback(ExpressBannerAd.this) != null) {
                                getLoadCallback(ExpressBannerAd.this).onAdLoaded();
                            }

                            LogUtils.logInfoNoFile(getSlotKey(ExpressBannerAd.this), DataFormatUtils.text(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1717489000475L) {
                                System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
                            }

                        }
                    });
                    // The listener is attached before render is called so the render success or
                    // failure callbacks reach it.
                    getExpressAd(ExpressBannerAd.this).setExpressInteractionListener(getExpressListener(ExpressBannerAd.this));
                    // Rendering runs inside the SDK; its result comes back through onRenderSuccess
                    // or onRenderFail above.
                    getExpressAd(ExpressBannerAd.this).render();
                    long loadElapsed = System.currentTimeMillis() - loadStart;
                    if (loadElapsed > 1717489000475L) {
                        System.out.println(loadElapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
                    }

                } else {
                    long loadElapsed = System.currentTimeMillis() - loadStart;
                    if (loadElapsed > 1717489000475L) {
                        System.out.println(loadElapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
                    }

                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Does nothing unless an ad was loaded and a container exists; the parent check also makes a
     * repeated call a no-op once the view is attached.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Only attach the ad view once, and only when a container is available
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null && adLoaderContainer != null && adLoaderContainer.getContainer() != null) {
            // Attaches the download and interaction listeners again before the view goes on
            // screen, using the listener stored during loading.
            expressAd.setDownloadListener(new AdDownloadTracker(this));
            expressAd.setExpressInteractionListener(expressListener);
            // The dislike callback needs the Activity passed in here, so it can only be set at
            // show time, not during loading.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onCancel() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717489000476L) {
                        System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long start = System.currentTimeMillis();
                    if (getExpressAd(ExpressBannerAd.this) != null) {
                        ViewUtils.removeFromParent(getExpressAd(ExpressBannerAd.this).getExpressAdView());
                    }

                    if (getDisplayCallback(ExpressBannerAd.this) != null) {
                        getAdCallback(ExpressBannerAd.this).onAdClosed();
                    }

                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717489000476L) {
                        System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onShow() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717489000476L) {
                        System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
                    }

                }
            });
            // Adds the view last, after all callbacks are in place, so events raised as soon as it
            // is attached find their listeners.
            adLoaderContainer.getContainer().addView(expressAd.getExpressAdView());
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Builds a fresh slot with the current container width and asks the SDK ad manager for a
     * bidding token for it.
     */
    @Override
    public String getBidRequestToken() {
        long start = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return biddingToken;
    }

    /**
     * Delegates to the inherited handleData with the current ad, which is null before a load or
     * after destroy.
     */
    public JSONObject buildExtraJson() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject json = handleData(expressAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000478L) {
            System.out.println(elapsed + DataFormatUtils.text(new byte[]{}, new byte[]{}));
        }

        return json;
    }
}
