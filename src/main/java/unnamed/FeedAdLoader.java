/*
 * Requests one feed ad from the ad SDK, optionally tied to a bid response, and exposes the result
 * as a native view adapter and as JSON. finishLose builds the slot with buildAdSlot and sends an
 * asynchronous request. A successful callback keeps the first ad in feedAd, wraps it in a
 * CsjNativeAdAdapter, applies its media extras and tells adListener. An error or an empty result
 * calls loadNext so the next source can be tried. fetchAdObject later turns the stored ad into
 * JSON, getBidRequestToken reuses the same slot settings to obtain a bidding token, and destroy
 * releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 信息流广告加载器（穿山甲 SDK），使用 {@link TTAdNative#loadFeedAd} 加载
 */
public class FeedAdLoader extends CsjBiddingAdSource {

    /**
     * Stays null until onFeedAdLoad succeeds and is set back to null in destroy, so
     * buildJsonObject only has an ad to convert between those two points.
     */
    private TTFeedAd feedAd;

    public FeedAdLoader(Context context, AdSource2 config,
                        PositionConfigBean.PositionConfigItem positionConfig,
                        AdListener3 adListener,
                        PageState adCallback, String adSource) {
        super(context, config, positionConfig, adListener, adCallback, adSource);
        // This is set after the superclass constructor runs, so every slot this loader builds asks
        // for render control, including the slot used for the bidding token.
        renderControlEnabled = true;
    }

    /**
     * The slot asks for exactly one ad with a 640x320 image size and deep-link support. It carries
     * the user id and the extras from the base class.
     */
    public AdSlot buildAdSlot() {
        long l = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(getExtras())
                .setOrientation(1);
        // The base-class hook runs before render control and the bid response are added, so those
        // two settings are applied after whatever the hook sets.
        configureSlotBuilder(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        // A null or empty bidAdm gives a plain request without a bid. Otherwise the slot is bound
        // to that bid response.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        AdSlot slot = builder.build();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1717489000487L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Converts whatever feedAd holds at call time through the base class's handleData.
     */
    public JSONObject buildJsonObject() throws Throwable {
        long l = System.currentTimeMillis();
        JSONObject object = handleData(feedAd);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1717489000487L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long l = System.currentTimeMillis();
        JSONObject object = buildJsonObject();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1717489000487L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Returns as soon as the request is sent. The result arrives later in one of the two listener
     * callbacks.
     */
    @Override
    public void finishLose() {
        long l = System.currentTimeMillis();
        createAdNative2().loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long l = System.currentTimeMillis();
                LogUtils.log(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The loader moves on to the next source before it reports the failure, and it
                // reports the SDK code and message joined into one string.
                loadNext();
                reportError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1717489000487L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                long l = System.currentTimeMillis();
                LogUtils.log(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                // A null or empty list is treated as no fill. It goes to the next source, but
                // nothing is reported and adListener is not told.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1717489000487L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, which matches the single ad requested through
                // setAdCount(1).
                feedAd = ads.get(0);
                // The adapter gets this loader as well as the listener, so view events can reach
                // back to it.
                nativeAdView = new CsjNativeAdAdapter(feedAd, adListener, FeedAdLoader.this);
                applyExtraParams(ads.get(0).getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1717489000487L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1717489000487L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        // The activity is not used. Showing only runs the base-class onShow.
        onShow();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1717489000487L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequestToken() {
        long l = System.currentTimeMillis();
        // The token is built from the same slot as a real load, so render control and any bid
        // response also shape the token request.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 5);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1717489000487L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void destroy() {
        long l = System.currentTimeMillis();
        // The base class is torn down first. The ad is then destroyed and cleared, so a second
        // destroy call skips the ad.
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1717489000487L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
