/*
 * Requests one vertical express draw-feed ad through the TTAdNative loader, sized to the host
 * container and carrying a bid response string when one is held. When the load returns, the first
 * ad is kept in expressAd, its callbacks are wired to adListener, and it is rendered.
 * adListener.onAdLoaded fires only after rendering succeeds, while load errors, an empty result
 * and render failures go to loadNext. showAd then attaches the rendered view to the container, and
 * destroy releases the kept ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressDrawFeedAd extends CsjBiddingAdSource {
    /**
     * Set by the load callback and cleared by destroy, so showAd and buildAdJson see null before a
     * load finishes.
     */
    public TTNativeExpressAd expressAd;

    public ExpressDrawFeedAd(Context context, AdSource2 config, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener,
                             PageState adLoaderContainer, String posId) {
        super(context, config, positionConfigItem, adListener, adLoaderContainer, posId);
    }

    // Sized to the container when it has been laid out, otherwise to the screen
    private AdSlot buildAdSlot9() {
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        // Example: a container measured at 1080x600 replaces the screen size, but one not yet laid
        // out reports 0x0 and the screen size stays. Both sides must be positive, so 1080x0 also
        // keeps the screen size.
        if (adLoaderContainer != null) {
            ViewGroup container = adLoaderContainer.getContainer();
            if (container != null) {
                int viewWidth = container.getWidth();
                int viewHeight = container.getHeight();
                if (viewWidth > 0 && viewHeight > 0) {
                    width = viewWidth;
                    height = viewHeight;
                }
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(FloatTimer.floatToInt(width), FloatTimer.floatToInt(height))
                .setImageAcceptedSize(width, height)
                // vertical
                .setOrientation(1);
        // With a bid response string, the slot loads that bid; without one, a plain request is
        // sent.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs after the local settings, so the superclass hook can adjust them before build.
        configureSlotBuilder(builder);
        return builder.build();
    }

    /**
     * handleData gets whatever expressAd holds at call time, including null before a load
     * completes.
     */
    public JSONObject buildAdJson() throws Throwable {
        return handleData(expressAd);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Nulling the field makes a second destroy call skip the SDK release.
        if (null != expressAd) {
            expressAd.destroy();
            this.expressAd = null;
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        return buildAdJson();
    }

    @Override
    public void finishLose() {
        // The slot is rebuilt here, so the container size at load time is what the request uses.
        AdSlot adSlot = buildAdSlot9();
        createAdNative2().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.logErrorNoFile(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}) + i + i11Ili.iIll(new byte[]{}, new byte[]{}) + s);
                reportError(i + i11Ili.iIll(new byte[]{}, new byte[]{}) + s);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ad) {
                // A null or empty list counts as no fill; if several ads arrive, only the first is
                // kept.
                if (ad == null || ad.size() == 0) {
                    loadNext();
                    return;
                }
                expressAd = ad.get(0);
                applyExtraParams(expressAd.getMediaExtraInfo());

                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AdDownloadTracker(ExpressDrawFeedAd.this));

                //广告互动监听回调
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) adListener.onAdClicked();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) adListener.onAdImpression();
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        LogUtils.logErrorNoFile(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}) + s);
                        // A render failure is handled like a load failure: the chain moves to the
                        // next source.
                        loadNext();
                        reportError(i + i11Ili.iIll(new byte[]{}, new byte[]{}) + s);
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        // Loaded is signalled here rather than on load, so listeners hear of the
                        // ad only once its view can be shown.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                });
                // Must follow listener setup, since the outcome arrives through onRenderSuccess or
                // onRenderFail.
                expressAd.render();
            }
        });
    }


    @Override
    public void showAd(Activity activity) {
        // The parent check keeps the view from being added twice; calling before a load shows
        // nothing.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (adLoaderContainer != null && adLoaderContainer.getContainer() != null) {
                adLoaderContainer.getContainer().addView(expressAd.getExpressAdView());
            }
        }
    }

    /**
     * The token uses a freshly built slot, so it reflects the current container size and any bid
     * string held.
     */
    @Override
    public String getBidRequestToken() {
        // 9: draw feed ad type
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), true, 9);
    }


}
