/*
 * Loads one template-rendered feed ad through the openadsdk SDK, renders it, and later places the
 * rendered view into the page's container. finishLose builds an AdSlot, requests ads, keeps the
 * first result in expressAd, attaches an interaction listener and calls render. onRenderSuccess
 * stores the view and its pixel size, and only then tells the listener the ad is loaded. showAd
 * therefore attaches a view only after a successful render; it also rebinds download, interaction
 * and dislike callbacks for the given activity. Load errors, empty results and render failures all
 * reach prepareLoad in the base class through the static notify helpers, and the other static
 * helpers let the anonymous callbacks read and write this instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲Feed(模板渲染)。
 */
public class TtExpressFeedAdLoader extends CsjBiddingAdSource {
    /**
     * The first ad from the latest successful load. It is set in onNativeExpressAdLoad and cleared
     * by destroy, and it is read by showAd, the dislike callback and getMediaExtraJson, which
     * returns null while it is null.
     */
    private TTNativeExpressAd expressAd;
    /**
     * The rendered view handed over in onRenderSuccess. showAd adds it only while it has no
     * parent, so a second showAd call does not add the same view twice.
     */
    private View expressView;
    /**
     * Rendered width and height in pixels, converted from the floats given to onRenderSuccess.
     * Both stay 0 until a render succeeds, and showAd uses explicit layout params only when both
     * are above 0.
     */
    private int widthPx;
    private int heightPx;
    /**
     * Built once per successful load and attached to expressAd both right after loading and again
     * in showAd, so show, click and render events reach this loader.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
 
    public TtExpressFeedAdLoader(Context mContext, AdSource2 source, PositionConfigBean.PositionConfigItem preItem,
                                 AdListener3 listener, PageState adLoaderContainer, String gmCorePilotId) {
        // Passes every argument to the base class unchanged; no ad request happens until
        // finishLose runs.
        super(mContext, source, preItem, listener, adLoaderContainer, gmCorePilotId);
    }

    @Override
    public void finishLose() {
        long tick = System.currentTimeMillis();
        // The slot is built from the container's current width. Before layout the container width
        // is 0, so the default width of 100 is used.
        final AdSlot adSlot = buildAdSlot2();
        createAdNative2().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long tick = System.currentTimeMillis();
                reportLoadError(TtExpressFeedAdLoader.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                LogUtils.logErrorNoFile(getLogTagOfError(TtExpressFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed(TtExpressFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - tick;
                if (elapsed > 1717489000485L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
 
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long tick = System.currentTimeMillis();
                // A null or empty list is treated as no fill: prepareLoad runs, and onAdLoaded is
                // never called for this request.
                if (ads == null || ads.isEmpty()) {
                    notifyNoAd(TtExpressFeedAdLoader.this);
                    long elapsed = System.currentTimeMillis() - tick;
                    if (elapsed > 1717489000485L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtils.logInfoNoFile(getLogTagOfLoad(TtExpressFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is kept, which matches setAdCount(1) in the slot; any further
                // entries are ignored.
                expressAd = ads.get(0);
                // The SDK's media extra info is passed to applyExtraParams before rendering
                // starts.
                applyExtraParams(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadTracker(TtExpressFeedAdLoader.this));
 
                // Built here rather than in showAd so that render callbacks arriving before the
                // page shows the ad are still handled.
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long tick = System.currentTimeMillis();
                        // Each peek and get helper returns the same inherited listener field, so
                        // the null check guards the call that follows.
                        AdListener3 peekClickListener = peekClickListener(TtExpressFeedAdLoader.this);
                        if (peekClickListener != null) {
                            getClickListener(TtExpressFeedAdLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - tick;
                        if (elapsed > 1717489000485L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onAdShow(View view, int type) {
                        long tick = System.currentTimeMillis();
                        AdListener3 peekedShowListener = peekShowListener(TtExpressFeedAdLoader.this);
                        if (peekedShowListener != null) {
                            getShowListener(TtExpressFeedAdLoader.this).onAdImpression();
                        }
                        long elapsed = System.currentTimeMillis() - tick;
                        if (elapsed > 1717489000485L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onRenderFail(View view, String errMsg, int errCode) {
                        long tick = System.currentTimeMillis();
                        LogUtils.logErrorNoFile(getLogTagOfRenderFail(TtExpressFeedAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                        reportRenderFailure(TtExpressFeedAdLoader.this,
                                errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                        notifyRenderFailed(TtExpressFeedAdLoader.this);
                        long elapsed = System.currentTimeMillis() - tick;
                        if (elapsed > 1717489000485L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long tick = System.currentTimeMillis();
                        // The view and size are stored before onAdLoaded fires, so a listener that
                        // calls showAd straight away finds them set. For example, width 360.0 and
                        // height 240.0 become 360 and 240 through floatToIntChecked.
                        setExpressView(TtExpressFeedAdLoader.this, view);
                        setWidthPx(TtExpressFeedAdLoader.this, FloatTimer.floatToIntChecked(width));
                        setHeightPx(TtExpressFeedAdLoader.this, FloatTimer.floatToIntChecked(height));
                        LogUtils.logInfoNoFile(getLogTagOfRenderSuccess(TtExpressFeedAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                        AdListener3 peekedLoadedListener = peekLoadedListener(TtExpressFeedAdLoader.this);
                        if (peekedLoadedListener != null) {
                            getLoadedListener(TtExpressFeedAdLoader.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - tick;
                        if (elapsed > 1717489000485L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // getInteractionListener returns the field assigned just above, so this attaches
                // the listener built here.
                expressAd.setExpressInteractionListener(getInteractionListener(TtExpressFeedAdLoader.this));
                // Rendering reports back through onRenderSuccess or onRenderFail; only success
                // ends in onAdLoaded.
                expressAd.render();
                long elapsed = System.currentTimeMillis() - tick;
                if (elapsed > 1717489000485L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
 
    @Override
    public void showAd(Activity activity) {
        long tick = System.currentTimeMillis();
        if (activity == null) {
            LogUtils.logErrorNoFile(logTag, TtExpressFeedAdLoader.class.getSimpleName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - tick;
            if (elapsed > 1717489000486L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
 
        // Download, interaction and dislike callbacks are bound again for the showing activity. If
        // no ad is held, this block is skipped, but a view stored by an earlier render can still
        // be added below.
        if (expressAd != null) {
            expressAd.setDownloadListener(new AdDownloadTracker(TtExpressFeedAdLoader.this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onCancel() {
                    long tick = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - tick;
                    if (elapsed > 1717489000485L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                @Override
                public void onShow() {
                    long tick = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - tick;
                    if (elapsed > 1717489000485L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long tick = System.currentTimeMillis();
                    // The ad is read again through the helper rather than captured, so after
                    // destroy has cleared it the removal is skipped.
                    if (getExpressAd(TtExpressFeedAdLoader.this) != null) {
                        ViewUtils.removeFromParent(getExpressAd(TtExpressFeedAdLoader.this).getExpressAdView());
                    }
                    AdListener3 peekCloseListener = peekCloseListener(TtExpressFeedAdLoader.this);
                    if (peekCloseListener != null) {
                        getCloseListener(TtExpressFeedAdLoader.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - tick;
                    if (elapsed > 1717489000485L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
 
        // The view is added only when it exists, has no parent yet, and the page supplies a
        // container. If any of these fails, nothing is attached and no error is reported.
        if (expressView != null && expressView.getParent() == null
                && adLoaderContainer != null && adLoaderContainer.getContainer() != null) {
            ViewGroup container = adLoaderContainer.getContainer();
            // Example: a render of 360 by 240 gives layout params of 360 by 240. If either size is
            // 0, addView falls back to the container's default params.
            if (widthPx > 0 && heightPx > 0) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        widthPx, heightPx);
                container.addView(expressView, layoutParams);
            } else {
                container.addView(expressView);
            }
        }
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
 
    @Override
    public void destroy() {
        long tick = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
 
    @Override
    public AdSourceType getAdSourceType() {
        long tick = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
 
    /**
     * The width defaults to 100 and is capped at 100. The container's inner width, meaning width
     * minus left and right padding, is used only when it is positive. Example: width 1080 with
     * padding 20 on each side gives 1040, and min(1040, 100) is 100; an inner width of 80 gives
     * 80.
     */
    private AdSlot buildAdSlot2() {
        long tick = System.currentTimeMillis();
        int expressWidth = 100;
        if (adLoaderContainer != null && adLoaderContainer.getContainer() != null) {
            ViewGroup container = adLoaderContainer.getContainer();
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                expressWidth = Math.min(FloatTimer.floatToInt(width), 100);
            }
        }
        // One ad is requested, and the accepted express size is the computed width with a height
        // of 0.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .supportIconStyle()
                .setExpressViewAcceptedSize(expressWidth, 0);
 
        // The bid response is added through withBid only when bidAdm is non-empty; otherwise the
        // slot is a plain request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // configureSlotBuilder runs last before build, so it can override any setting made above.
        configureSlotBuilder(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }
 
    @Override
    public Object fetchAdObject() throws Throwable {
        long tick = System.currentTimeMillis();
        JSONObject object = getMediaExtraJson();
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
 
    /**
     * Reads two nested fields and then calls a no-argument method on the inner object through
     * ReflectUtils, with each name supplied by StringDecoder. Any missing field or method makes
     * ReflectUtils throw, and that exception leaves this method.
     */
    public JSONObject getMediaExtraJson() throws Throwable {
        long tick = System.currentTimeMillis();
        if (expressAd == null) {
            long elapsed = System.currentTimeMillis() - tick;
            if (elapsed > 1717489000486L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 通过反射逐层取出广告对象内部的 JSON 数据
        Object firstLevel = ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object secondLevel = ReflectUtils.reflect(firstLevel)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        // The generic get casts the method's result to JSONObject on assignment, so a different
        // return type fails with a ClassCastException.
        JSONObject object = ReflectUtils.reflect(secondLevel)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
 
    @Override
    public String getBidRequestToken() {
        long tick = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot2();
        int type = 5;
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, type);
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Returns the inherited listener field. Every peek and get listener helper in this class does
     * the same, so the pair used in each callback reads one value twice.
     */
    public static AdListener3 peekClickListener(TtExpressFeedAdLoader loader) {
        long tick = System.currentTimeMillis();
        AdListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by the dislike callback before it calls onAdClosed; it returns the same field as
     * peekCloseListener.
     */
    public static AdListener3 getCloseListener(TtExpressFeedAdLoader loader) {
        long tick = System.currentTimeMillis();
        AdListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 peekLoadedListener(TtExpressFeedAdLoader loader) {
        long tick = System.currentTimeMillis();
        AdListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Each log-tag helper returns the inherited logTag field unchanged.
     */
    public static String getLogTagOfRenderSuccess(TtExpressFeedAdLoader loader) {
        long tick = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Stores the ad and returns it. It writes the same field that the load callback assigns
     * directly.
     */
    public static TTNativeExpressAd setExpressAd(TtExpressFeedAdLoader loader, TTNativeExpressAd ad) {
        long tick = System.currentTimeMillis();
        loader.expressAd = ad;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Forwards to the base reportError, exactly as reportLoadError does. Callers pass the error
     * code joined to the message.
     */
    public static void reportRenderFailure(TtExpressFeedAdLoader loader, String msg) {
        long tick = System.currentTimeMillis();
        loader.reportError(msg);
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagOfLoad(TtExpressFeedAdLoader loader) {
        long tick = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Stores the width and returns the value, so the call can also be used as an expression.
     */
    public static int setWidthPx(TtExpressFeedAdLoader loader, int v) {
        long tick = System.currentTimeMillis();
        loader.widthPx = v;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Calls prepareLoad in the base class. notifyNoAd and notifyRenderFailed do the same, so all
     * three failure paths reach the base class in the same way.
     */
    public static void notifyLoadFailed(TtExpressFeedAdLoader loader) {
        long tick = System.currentTimeMillis();
        loader.prepareLoad();
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the live field, so callers see null after destroy or before the first successful load.
     */
    public static TTNativeExpressAd getExpressAd(TtExpressFeedAdLoader loader) {
        long tick = System.currentTimeMillis();
        TTNativeExpressAd ad = loader.expressAd;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static String getLogTagOfError(TtExpressFeedAdLoader loader) {
        long tick = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Used when the SDK returns no ads. It resets through prepareLoad, just like a load error.
     */
    public static void notifyNoAd(TtExpressFeedAdLoader loader) {
        long tick = System.currentTimeMillis();
        loader.prepareLoad();
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 peekCloseListener(TtExpressFeedAdLoader loader) {
        long tick = System.currentTimeMillis();
        AdListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLogTagOfRenderFail(TtExpressFeedAdLoader loader) {
        long tick = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the current listener field, which is null until the first successful load has built
     * it.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener getInteractionListener(
            TtExpressFeedAdLoader loader) {
        long tick = System.currentTimeMillis();
        TTNativeExpressAd.ExpressAdInteractionListener listener = loader.interactionListener;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the height and returns the value, like setWidthPx.
     */
    public static int setHeightPx(TtExpressFeedAdLoader loader, int v) {
        long tick = System.currentTimeMillis();
        loader.heightPx = v;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static AdListener3 peekShowListener(TtExpressFeedAdLoader loader) {
        long tick = System.currentTimeMillis();
        AdListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards the load error text to the base reportError before the error is logged and
     * prepareLoad runs.
     */
    public static void reportLoadError(TtExpressFeedAdLoader loader, String msg) {
        long tick = System.currentTimeMillis();
        loader.reportError(msg);
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the listener and returns it; it writes the same field that the load callback assigns
     * directly.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener setInteractionListener(
            TtExpressFeedAdLoader loader,
            TTNativeExpressAd.ExpressAdInteractionListener listener) {
        long tick = System.currentTimeMillis();
        loader.interactionListener = listener;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls prepareLoad after a render failure. The view and sizes from any earlier render are
     * left in place.
     */
    public static void notifyRenderFailed(TtExpressFeedAdLoader loader) {
        long tick = System.currentTimeMillis();
        loader.prepareLoad();
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called only after peekLoadedListener has returned non-null, and it returns the same field.
     */
    public static AdListener3 getLoadedListener(TtExpressFeedAdLoader loader) {
        long tick = System.currentTimeMillis();
        AdListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getShowListener(TtExpressFeedAdLoader loader) {
        long tick = System.currentTimeMillis();
        AdListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getClickListener(TtExpressFeedAdLoader loader) {
        long tick = System.currentTimeMillis();
        AdListener3 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Replaces the stored view reference without removing any earlier view from its parent.
     */
    public static View setExpressView(TtExpressFeedAdLoader loader, View view) {
        long tick = System.currentTimeMillis();
        loader.expressView = view;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1717489000486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
