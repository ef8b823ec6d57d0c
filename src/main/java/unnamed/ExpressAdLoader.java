/*
 * Loads one interstitial template ad through the openadsdk (TTAdSdk) library, renders it, and
 * shows it on an activity when asked. finishLose builds an AdSlot whose height follows the
 * configured ad style and requests the ad. It keeps the first result in expressAd, attaches a
 * download tracker and an interaction listener, then calls render(). Only a successful render
 * reaches the listener's onAdLoaded; a request error, an empty result or a render failure each end
 * in prepareLoad. showAd later reattaches the stored listener and displays the ad, destroy
 * releases it, the same slot builder feeds getBidRequestToken, and the public static helpers give
 * the anonymous callbacks access to this loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

// 穿山甲插屏模板广告加载器：根据广告样式计算广告高度生成广告，设置下载监听，最终展示广告。
@Deprecated
public class ExpressAdLoader extends CsjBiddingAdSource {

    // 广告样式
    private int adStyle;
    // Express广告对象
    private TTNativeExpressAd expressAd;
    // 广告的事件监听器
    private TTNativeExpressAd.AdInteractionListener interactionListener;

    /**
     * adStyle is read once here from item.getAdStyle(), so every slot this loader builds uses that
     * style. item is dereferenced directly, so a null item ends in a NullPointerException here if
     * the super constructor has not already failed on it.
     */
    public ExpressAdLoader(Context context, AdSource2 config, PositionConfigBean.PositionConfigItem item, AdListener3 listener,
                           PageState callback, String showTag) {
        super(context, config, item, listener, callback, showTag);
        adStyle = item.getAdStyle();
    }

    /**
     * 构建并返回穿山甲广告所需的AdSlot
     */
    public AdSlot buildAdSlot() {
        long t1 = System.currentTimeMillis();
        // Width is fixed at 350 and only the height depends on the style, so an unknown style asks
        // for a 350 by 0 view. The slot always asks for exactly one ad.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId) // 广告代码ID
                // 支持深度链接
                .setSupportDeepLink(true)
                .setAdCount(1) // 广告数量
                // 根据广告样式计算接受的宽度和高度
                .setExpressViewAcceptedSize(350, scaleExpressHeight(350))
                // 设置接受的图片尺寸
                .setImageAcceptedSize(640, 320);
        // TextUtils.isEmpty treats null as empty, so withBid is skipped both when bidAdm is null
        // and when it has no characters.
        if (!TextUtils.isEmpty(bidAdm)) builder.withBid(bidAdm); // 如果存在竞价数据，则添加
        // configureSlotBuilder gets the builder after the fixed settings and any bid payload and
        // before build(), so whatever it sets is part of the slot.
        configureSlotBuilder(builder); // 配置AdSlot构建器
        // A new slot is built on every call. Both finishLose and getBidRequestToken call this
        // method, so each gets its own AdSlot reflecting the bidAdm value at that moment.
        final AdSlot slot = builder.build();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return slot;
    }

    /**
     * 根据广告样式计算广告的自适应高度
     *
     * @param initialHeight 初始高度
     * @return 自适应高度，未知样式为 0
     */
    private int scaleExpressHeight(int initialHeight) {
        long t1 = System.currentTimeMillis();
        // Style 52 keeps the requested height, so with the width of 350 the slot is 350 by 350.
        if (adStyle == 52){
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return initialHeight;
        } else if (adStyle == 53) {
            // Integer division runs before the multiply: 350 / 2 = 175, then 175 * 3 = 525, giving
            // a 350 by 525 slot. For an odd input the half is truncated first.
            final int scaledHeight = initialHeight / 2 * 3;
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return scaledHeight;
        } else if (adStyle == 54) {
            // Division first again: 350 / 3 = 116 with the remainder dropped, then 116 * 2 = 232.
            // Multiplying first (700 / 3) would give 233.
            final int scaledHeight = initialHeight / 3 * 2;
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return scaledHeight;
        } else {
            {
                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Any style other than 52, 53 or 54 gets height 0, which is passed unchanged to
                // setExpressViewAcceptedSize.
                return 0;
            }
        }
    }

    /**
     * 启动广告加载流程，构造广告参数、请求广告并处理回调
     */
    @Override
    public void finishLose() {
        // The load outcome is not returned from here. It arrives later through the
        // NativeExpressAdListener callbacks below, which also own the shared fields expressAd and
        // interactionListener.
        long t1 = System.currentTimeMillis();
        // 构造穿山甲广告所需参数
        AdSlot adSlot = buildAdSlot();
        // 创建广告请求，并设置监听器以处理广告加载的回调
        createAdNative2().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // 当加载广告失败时调用
            @Override
            public void onError(int code, String message) {
                // The error is logged, then reported with code and message joined into one string,
                // then prepareLoad runs through notifyAdFailed. A load error, an empty result and
                // a render failure all end in that same prepareLoad call.
                long t1 = System.currentTimeMillis();
                // 记录加载错误日志
                LogUtils.logErrorNoFile(getErrorTag(ExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // 上报错误信息
                reportLoadError(ExpressAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // 通知广告加载失败
                notifyAdFailed(ExpressAdLoader.this);
                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1717489000468L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // 当广告加载成功调用
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long t1 = System.currentTimeMillis();
                // 如果广告列表为空，则通知广告加载失败
                if (ads == null || ads.size() == 0) {
                    // A null or empty list also ends in prepareLoad, but without the log line and
                    // the reportError call that onError makes. expressAd is left as it was.
                    notifyLoadFailed(ExpressAdLoader.this);
                    long t2 = System.currentTimeMillis();
                    if (t2 - t1 > 1717489000468L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // 获取广告对象（获取第一个广告）
                setExpressAd(ExpressAdLoader.this, ads.get(0));
                // 处理扩展信息
                applyExtraParams(getExpressAd(ExpressAdLoader.this).getMediaExtraInfo());
                // 设置广告下载追踪
                getExpressAd(ExpressAdLoader.this).setDownloadListener(new AdDownloadTracker(ExpressAdLoader.this));
                // 设置广告交互监听器
                setInteractionListener(ExpressAdLoader.this, new TTNativeExpressAd.AdInteractionListener() {
                    // 广告点击事件
                    @Override
                    public void onAdClicked(View view, int type) {
                        long t1 = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(getClickTag(ExpressAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The null check and the call read the same adListener field through two
                        // different helpers, so the check does cover the call. With no listener,
                        // the click is only logged.
                        if (getClickListener(ExpressAdLoader.this) != null) {
                            getClickAdListener(ExpressAdLoader.this).onAdClicked();
                        }
                        long t2 = System.currentTimeMillis();
                        if (t2 - t1 > 1717489000468L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    //  广告关闭事件
                    @Override
                    public void onAdDismiss() {
                        long t1 = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(getDismissTag(ExpressAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Same pattern as the click: both helpers return adListener, and
                        // onAdClosed is skipped when it is null.
                        if (getDismissListener(ExpressAdLoader.this) != null) {
                            getCloseListener(ExpressAdLoader.this).onAdClosed();
                        }
                        long t2 = System.currentTimeMillis();
                        if (t2 - t1 > 1717489000468L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    // 广告显示事件
                    @Override
                    public void onAdShow(View view, int type) {
                        long t1 = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(getShowTag(ExpressAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Same pattern again: onAdImpression is raised only when adListener is
                        // non-null.
                        if (getAdShowListener(ExpressAdLoader.this) != null) {
                            getShowListener(ExpressAdLoader.this).onAdImpression();
                        }
                        long t2 = System.currentTimeMillis();
                        if (t2 - t1 > 1717489000468L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    // 广告渲染失败事件
                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long t1 = System.currentTimeMillis();
                        LogUtils.logErrorNoFile(getRenderFailTag(ExpressAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        // A render failure goes to prepareLoad like a load error, but unlike
                        // onError it passes the code and message to neither reportError nor the
                        // listener. Only the message is logged.
                        notifyRenderFailed(ExpressAdLoader.this);
                        long t2 = System.currentTimeMillis();
                        if (t2 - t1 > 1717489000468L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    // 广告渲染成功事件
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long t1 = System.currentTimeMillis();
                        // onAdLoaded fires here, after rendering succeeds, not in
                        // onNativeExpressAdLoad. The caller therefore hears of a loaded ad only
                        // once it has rendered, and never hears of one that fails to render.
                        if (getLoadListener(ExpressAdLoader.this) != null) {
                            getRenderListener(ExpressAdLoader.this).onAdLoaded();
                        }
                        long t2 = System.currentTimeMillis();
                        if (t2 - t1 > 1717489000468L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                // The listener is stored in interactionListener before it is registered, so showAd
                // can attach the same instance again. render() then starts rendering, and its
                // result comes back through onRenderSuccess or onRenderFail.
                getExpressAd(ExpressAdLoader.this).setExpressInteractionListener(getInteractionListener(ExpressAdLoader.this));
                // 开始渲染广告
                getExpressAd(ExpressAdLoader.this).render();
                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1717489000468L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 显示插屏广告的方法
     *
     * @param activity 在哪个页面上显示
     */
    @Override
    public void showAd(Activity activity) {
        // Nothing happens when no ad has loaded yet, after destroy has cleared expressAd, or when
        // activity is null. Otherwise a fresh AdDownloadTracker and the stored interactionListener
        // are attached again before showInteractionExpressAd.
        long t1 = System.currentTimeMillis();
        // 判断广告对象和活动实例是否存在
        if (expressAd != null && activity != null) {
            // 设置广告下载追踪
            expressAd.setDownloadListener(new AdDownloadTracker(this));
            // 设置广告交互监听器
            expressAd.setExpressInteractionListener(interactionListener);
            // 在指定活动中显示广告
            expressAd.showInteractionExpressAd(activity);
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 构建竞价信息对象
     *
     * @return JSONObject 竞价响应信息的 JSON 对象
     * @throws Throwable 解析失败时抛出
     */
    public JSONObject buildBiddingInfo() throws Throwable {
        long t1 = System.currentTimeMillis();
        // handleData receives whatever expressAd holds at call time, which is null before a
        // successful load and after destroy. Any Throwable it raises propagates to the caller.
        final JSONObject biddingInfo = handleData(expressAd);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return biddingInfo;
    }

    /**
     * 获取竞价请求 Token
     *
     * @return 用于广告竞价请求的令牌
     */
    @Override
    public String getBidRequestToken() {
        // A new slot is built just for the token, with the same style-based size and current
        // bidAdm that a later finishLose would use.
        long t1 = System.currentTimeMillis();
        // 构建广告位配置
        final AdSlot adSlot = buildAdSlot();
        // 生成并返回广告系统的竞价 Token
        final String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 2);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return biddingToken;
    }

    /**
     * Superclass teardown runs first, then the SDK ad is destroyed and the field is cleared. After
     * this, showAd and a second destroy skip the ad, and fetchAdObject passes null to handleData.
     */
    @Override
    public void destroy() {
        long t1 = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns buildBiddingInfo's JSONObject typed as Object, and lets any Throwable from
     * handleData pass through unchanged.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long t1 = System.currentTimeMillis();
        final JSONObject responseObject = buildBiddingInfo();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return responseObject;
    }

    /**
     * Returns its argument so the assignment could be used as an expression. Within this class,
     * the success callback is the only place that sets expressAd to an ad.
     */
    public static TTNativeExpressAd setExpressAd(ExpressAdLoader obj, TTNativeExpressAd arg) {
        long t1 = System.currentTimeMillis();
        obj.expressAd = arg;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return arg;
    }

    /**
     * getErrorTag, getRenderFailTag, getClickTag, getShowTag and getDismissTag all return the same
     * logTag, so every callback logs under one tag.
     */
    public static String getErrorTag(ExpressAdLoader obj) {
        long t1 = System.currentTimeMillis();
        final String tag = obj.logTag;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * notifyLoadFailed, notifyRenderFailed and notifyAdFailed behave identically: each only calls
     * prepareLoad, passing neither the ad nor the error.
     */
    public static void notifyLoadFailed(ExpressAdLoader obj) {
        long t1 = System.currentTimeMillis();
        obj.prepareLoad();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the listener that showAd later reattaches, and returns it in the same way as
     * setExpressAd.
     */
    public static TTNativeExpressAd.AdInteractionListener setInteractionListener(ExpressAdLoader obj, TTNativeExpressAd.AdInteractionListener arg) {
        long t1 = System.currentTimeMillis();
        obj.interactionListener = arg;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return arg;
    }

    public static String getRenderFailTag(ExpressAdLoader obj) {
        long t1 = System.currentTimeMillis();
        final String tag = obj.logTag;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Forwards the string built in onError unchanged to reportError. It is used only on the
     * request-error path.
     */
    public static void reportLoadError(ExpressAdLoader obj, String arg) {
        long t1 = System.currentTimeMillis();
        obj.reportError(arg);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getClickTag(ExpressAdLoader obj) {
        long t1 = System.currentTimeMillis();
        final String tag = obj.logTag;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * This and the other AdListener3 getters (close, show, click, dismiss, load, click-ad and
     * ad-show) all return the same adListener field. The callbacks use them in pairs, one for the
     * null check and one for the call.
     */
    public static AdListener3 getRenderListener(ExpressAdLoader obj) {
        long t1 = System.currentTimeMillis();
        final AdListener3 listener = obj.adListener;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener3 getCloseListener(ExpressAdLoader obj) {
        long t1 = System.currentTimeMillis();
        final AdListener3 listener = obj.adListener;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener3 getShowListener(ExpressAdLoader obj) {
        long t1 = System.currentTimeMillis();
        final AdListener3 listener = obj.adListener;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static void notifyRenderFailed(ExpressAdLoader obj) {
        long t1 = System.currentTimeMillis();
        obj.prepareLoad();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdListener3 getClickListener(ExpressAdLoader obj) {
        long t1 = System.currentTimeMillis();
        final AdListener3 listener = obj.adListener;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener3 getDismissListener(ExpressAdLoader obj) {
        long t1 = System.currentTimeMillis();
        final AdListener3 listener = obj.adListener;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener3 getLoadListener(ExpressAdLoader obj) {
        long t1 = System.currentTimeMillis();
        final AdListener3 listener = obj.adListener;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Reads expressAd at call time, so each use in the success callback sees the ad that
     * setExpressAd stored a few lines earlier.
     */
    public static TTNativeExpressAd getExpressAd(ExpressAdLoader obj) {
        long t1 = System.currentTimeMillis();
        final TTNativeExpressAd ad = obj.expressAd;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ad;
    }

    public static AdListener3 getClickAdListener(ExpressAdLoader obj) {
        long t1 = System.currentTimeMillis();
        final AdListener3 listener = obj.adListener;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getShowTag(ExpressAdLoader obj) {
        long t1 = System.currentTimeMillis();
        final String tag = obj.logTag;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static String getDismissTag(ExpressAdLoader obj) {
        long t1 = System.currentTimeMillis();
        final String tag = obj.logTag;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static void notifyAdFailed(ExpressAdLoader obj) {
        long t1 = System.currentTimeMillis();
        obj.prepareLoad();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the stored listener, which stays null until the success callback has set it.
     */
    public static TTNativeExpressAd.AdInteractionListener getInteractionListener(ExpressAdLoader obj) {
        long t1 = System.currentTimeMillis();
        final TTNativeExpressAd.AdInteractionListener listener = obj.interactionListener;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Another adListener reader, used only as the null check before onAdImpression in onAdShow.
     */
    public static AdListener3 getAdShowListener(ExpressAdLoader obj) {
        long t1 = System.currentTimeMillis();
        final AdListener3 listener = obj.adListener;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717489000469L) System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }
}
