/*
 * Loads one template feed ad through the TTAdSdk, renders it, and places the rendered view into
 * the page container when shown. finishLose builds a slot and starts an asynchronous load. The
 * load callback keeps the first ad, attaches listeners and calls render(). Only onRenderSuccess
 * fills adView and the size fields and reports onAdLoaded, so showAd places a view only after that
 * success. The bidding methods reuse the same slot and the stored ad, and destroy releases the SDK
 * object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 描述：穿山甲信息流模板广告
 */
public class ExpressFeedAd extends CsjBiddingAdSource {

    /**
     * 当前广告数据对象
     */
    private TTNativeExpressAd expressAd;

    /**
     * 渲染完成后的广告视图
     */
    private View adView;

    /**
     * 广告渲染之后的宽高
     */
    private int adWidth;
    /**
     * Both size fields stay 0 until onRenderSuccess stores the rendered size; while either is 0,
     * showAd adds the view with default layout params.
     */
    private int adHeight;

    /**
     * 广告当前的-广告交互-监听器
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    /**
     * Runs the superclass teardown first, then releases the SDK ad and clears the field. After
     * this, showAd skips listener setup and getBiddingInfo passes null to handleData.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000471L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes every argument to the superclass; the ad fields stay empty until a load succeeds.
     */
    public ExpressFeedAd(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem requestInfo, AdListener3 adListener,
                         PageState adLoaderContainer, String logTag) {
        super(context, adSource, requestInfo, adListener, adLoaderContainer, logTag);
    }

    /**
     * Builds the slot at call time, so the requested width reflects the container's current
     * layout. The call returns at once, and the outcome arrives only through the listener below.
     */
    @Override
    public void finishLose() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot4();
        createAdNative2().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(final int code, String message) {
                long startTime = System.currentTimeMillis();
                // On a load error, reports the code with the message, logs it, and then hands
                // control to prepareLoad.
                reportError(code + i11Ili.iIll(new byte[]{}, new byte[]{}) + message);

                LogUtils.logErrorNoFile(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}) + code
                        + i11Ili.iIll(new byte[]{}, new byte[]{}) + message);
                prepareLoad();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000470L) {
                    System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // An empty or null result skips reportError and goes straight to prepareLoad; the
                // slot asks for one ad, so a list is not expected to be longer.
                if (ads == null || ads.isEmpty()) {
                    prepareLoad();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000470L) {
                        System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                LogUtils.logInfoNoFile(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}));
                // Only the first ad is kept, and it replaces any earlier one in the shared field
                // that destroy and the bidding methods read.
                expressAd = ads.get(0);

                // The ad's media extra info is applied before rendering, so those values are set
                // by the time the bidding methods read the ad.
                applyExtraParams(expressAd.getMediaExtraInfo());

                // The download tracker is bound to this instance; showAd installs a fresh one
                // again before display.
                expressAd.setDownloadListener(new AdDownloadTracker(ExpressFeedAd.this));

                // Kept in a field so showAd can reattach the same listener instance to the ad.
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717489000470L) {
                            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            // The SDK's show callback is what this class reports as an impression.
                            adListener.onAdImpression();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717489000470L) {
                            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long startTime = System.currentTimeMillis();
                        LogUtils.logErrorNoFile(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}) + message);
                        reportError(code + i11Ili.iIll(new byte[]{}, new byte[]{}) + message);
                        // A render failure takes the same path as a load error, and adView keeps
                        // whatever value it had before.
                        prepareLoad();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717489000470L) {
                            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        // 模板广告渲染完成，记录视图与尺寸
                        adView = view;
                        // The rendered size is stored as ints so showAd can size the inner frame
                        // to match.
                        adWidth = FloatTimer.floatToIntChecked(width);
                        adHeight = FloatTimer.floatToIntChecked(height);

                        LogUtils.logInfoNoFile(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // onAdLoaded fires only after rendering succeeds, not when the raw ad
                            // arrives, so a listener told "loaded" can rely on adView being set.
                            adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717489000470L) {
                            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
                        }
                    }
                };

                // The listener must be attached before render(), because render() is what triggers
                // the onRenderSuccess and onRenderFail callbacks above.
                expressAd.setExpressInteractionListener(interactionListener);

                expressAd.render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000470L) {
                    System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000471L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 这里可以显示广告
     *
     * @param activity The activity to show the ad.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without an activity there is nothing to host the dislike dialog or the frame, so the
        // method logs and returns without touching the ad.
        if (activity == null) {
            LogUtils.logErrorNoFile(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000471L) {
                System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //显示广告的时候，设置一下交互事件的 监听器
        if (expressAd != null) {
            //--穿山甲的下载监听
            expressAd.setDownloadListener(new AdDownloadTracker(this));
            //--穿山甲广告的交互监听
            expressAd.setExpressInteractionListener(interactionListener);
            //--穿山甲广告的dislike回调
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                // When a dislike option is picked, the SDK's express view is removed from its
                // parent and the listener gets onAdClosed. The wrapping FrameLayout added below
                // stays in the container.
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long startTime = System.currentTimeMillis();
                    if (expressAd != null) {
                        ViewUtils.removeFromParent(expressAd.getExpressAdView());//用来移除广告界面
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000470L) {
                        System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
                    }
                }

                // Dialog shown and dialog cancelled need no handling here.
                @Override
                public void onShow() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000470L) {
                        System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000470L) {
                        System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        //然后显示目标广告
        View adViewNow = adView;
        // The view is attached only if it has been rendered and has no parent yet. A second showAd
        // call sees the parent set on the first call and adds nothing.
        if (adViewNow != null && adViewNow.getParent() == null) {
            PageState adLoaderContainerNow = adLoaderContainer;
            if (adLoaderContainerNow != null && adLoaderContainerNow.getContainer() != null) {
                // The container is read from the field again after the null check on the local
                // copy.
                ViewGroup container = adLoaderContainer.getContainer();
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The object is created
                // as FrameLayout.LayoutParams, which is why the cast on the next lines succeeds.
                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                // 创建一个广告位置容器 , 内部只存放一个VIEW
                FrameLayout frameLayout = new FrameLayout(activity);
                FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) layoutParams;
                params2.gravity = Gravity.CENTER;
                container.addView(frameLayout, layoutParams);
                // With a recorded render size such as 360 by 200, the ad gets fixed 360x200 params
                // centered in the frame; if either dimension is 0, addView uses default params
                // instead.
                if (adWidth > 0 && adHeight > 0) {
                    FrameLayout.LayoutParams innerLayoutParams = new FrameLayout.LayoutParams(adWidth, adHeight);
                    innerLayoutParams.gravity = Gravity.CENTER;

                    frameLayout.addView(adViewNow, innerLayoutParams);
                } else {
                    frameLayout.addView(adViewNow);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000471L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Hands back the bidding info from getBiddingInfo as the ad object.
        long startTime = System.currentTimeMillis();
        JSONObject responseObject = getBiddingInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000471L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return responseObject;
    }

    public JSONObject getBiddingInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // expressAd is null before a successful load and after destroy, and handleData receives it
        // as is.
        JSONObject biddingInfo = handleData(expressAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000471L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return biddingInfo;
    }

    @Override
    public String getBidRequestToken() {
        long startTime = System.currentTimeMillis();
        // The token is requested with the same slot that finishLose loads, so width, code id and
        // any bidAdm match the later request.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000471L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Width defaults to 320. If the container is available, its width minus left and right padding
     * is used instead. For example, 1080 with 24 on each side gives 1032. A container not yet laid
     * out has width 0, giving a value of 0 or less, so the default 320 is kept.
     */
    private AdSlot buildAdSlot4() {
        long startTime = System.currentTimeMillis();
        int expressImgWidth = 320;
        if (adLoaderContainer != null && adLoaderContainer.getContainer() != null) {
            ViewGroup container = adLoaderContainer.getContainer();

            int w = container.getWidth();
            int paddingLeft = container.getPaddingLeft();
            int paddingRight = container.getPaddingRight();

            w = w - paddingLeft - paddingRight;
            if (w > 0) {
                expressImgWidth = FloatTimer.floatToInt(w);
            }
        }

        // Asks for a single ad, passing the computed width with a height of 0 and a fixed 640x320
        // image size.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressImgWidth, 0)
                .setImageAcceptedSize(640, 320);

        // A non-empty bidAdm turns the request into a load of that bid result; otherwise a normal
        // request is built.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The subclass hook receives the builder after every setting above, just before build() is
        // called.
        configureSlotBuilder(builder);

        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000471L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }
}
