/*
 * Loads one vertical video feed ad from the CSJ SDK and exposes it for bidding, display and
 * cleanup. The request is sent from finishLose. On success the first returned ad is stored in
 * drawFeedAd, wrapped in a CsjNativeAdAdapter, and the listener is told it loaded. On an error or
 * an empty result it calls loadNext and reportError instead. showAd, buildAdJson and destroy all
 * read that stored ad, and wrapCallback can put the parent's callback inside a BannerDrawView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * CSJ Draw Feed 广告加载器
 * 处理竖屏视频信息流广告的请求、展示和事件回调
 */
public class DrawFeedAdLoader extends CsjBiddingAdSource {
    /**
     * Creates a Draw Feed ad loader.
     *
     * @param context   application or activity context
     * @param adSource  ad source passed to the parent loader
     * @param config    position configuration item
     * @param callback  listener to be notified of ad events
     * @param loaderContainer provider of the container view
     * @param logTag    tag for logging purposes
     */
    public DrawFeedAdLoader(final Context context, final AdSource2 adSource,
                            final PositionConfigBean.PositionConfigItem config,
                            final AdListener3 callback,
                            final PageState loaderContainer,
                            final String logTag) {
        // Every argument goes to the parent; this class's only state of its own is drawFeedAd.
        super(context, adSource, config, callback, loaderContainer, logTag);
    }

    /**
     * CSJ Draw Feed 广告实例
     */
    private TTDrawFeedAd drawFeedAd;

    @Override
    public void destroy() {
        // drawFeedAd stays null until a load succeeds, so destroy before then skips it but still
        // runs super.destroy.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        return buildAdJson();
    }

    @Override
    public void finishLose() {
        // Despite its name, this method sends the Draw Feed ad request.
        TTAdNative adNative = createAdNative2();
        /**
         * 加载广告
         */
        adNative.loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {


            @Override
            public void onError(int i, String s) {
                // loadNext runs before reportError, which gets the error code and message joined
                // into one string.
                loadNext();
                reportError(i + StringCipher.decode(new byte[]{}, new byte[]{}) + s);
                LogUtils.logInfoNoFile(logTag, StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // A null or empty list is handled like onError, so a "success" with no ads still
                // moves on.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    reportError(StringCipher.decode(new byte[]{},
                            new byte[]{}));
                    return;
                }
                // Only the first ad is kept; any others in the list are ignored.
                drawFeedAd = list.get(0);
                applyExtraParams(drawFeedAd.getMediaExtraInfo());
                drawFeedAd.setCanInterruptVideoPlay(true);
                // The adapter is built before onAdLoaded so the listener finds nativeAdView
                // already set.
                nativeAdView = new CsjNativeAdAdapter(drawFeedAd, listener, DrawFeedAdLoader.this);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (activity != null) {
            // This requires an earlier successful load, because drawFeedAd is set only in
            // onDrawFeedAdLoad.
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        onShow();
    }

    @Override
    public AdCallback wrapCallback(AdCallback adContainer) {
        AdCallback resultSourceView = super.wrapCallback(adContainer);
        // Returning an existing BannerDrawView as-is avoids wrapping it twice.
        if (resultSourceView instanceof BannerDrawView) {
            return resultSourceView;
        }
        // With no container provider or no container, the parent's result is returned unwrapped.
        ViewGroup viewGroup = adLoaderContainer == null ? null : adLoaderContainer.getContainer();
        if (viewGroup == null) {
            return resultSourceView;
        }
        BannerDrawView bannerDrawView = new BannerDrawView(context, viewGroup);
        if (adLoaderContainer.getSizes() != null) {
            bannerDrawView.setGradientColors(adLoaderContainer.getSizes());
        }
        // A pageNumber of 0 keeps the view's default text colour.
        if (adLoaderContainer.getPageNumber() != 0) {
            bannerDrawView.setTextColor(adLoaderContainer.getPageNumber());
        }
        return bannerDrawView;

    }

    @Override
    public String getBidRequestToken() {
        AdSlot adSlot = buildAdSlot();
        // The token is built from the same slot as the load, passing false and 9 as shown.
        return TTAdSdk.getAdManager().getBiddingToken(adSlot,false,9);
    }

    /**
     * 将 CSJ Draw Feed 广告数据转换为 JsonObject 格式
     *
     * @return CSJ Draw Feed 广告数据的 JsonObject 表示
     * @throws Throwable 转换过程中的异常
     */
    public JSONObject buildAdJson() throws Throwable {
        // Before a successful load, drawFeedAd is null when passed to handleData.
        return handleData(drawFeedAd);
    }

}
