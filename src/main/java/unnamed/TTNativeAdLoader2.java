/*
 * Loads one native ad through the ByteDance open ad SDK for a bidding ad source. finishLose builds
 * the slot and requests the ad. On success it keeps the first ad, applies its media extra info,
 * wraps it in a CsjNativeAdAdapter stored in nativeAdView and tells the listener. On an error or
 * an empty result it calls prepareLoad and reports an error. The anonymous SDK callback reaches
 * the loader's state through the static helpers. fetchAdObject and destroy act on the ad kept by a
 * successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TTNativeAdLoader2 extends CsjBiddingAdSource {

    private TTNativeAd nativeAd;

    /**
     * getAdListener, getListener and getLoadListener all return the same inherited adListener.
     */
    public static AdListener3 getAdListener(TTNativeAdLoader2 tTNativeAdLoader) {
        return tTNativeAdLoader.adListener;
    }

    public static AdListener3 getListener(TTNativeAdLoader2 tTNativeAdLoader) {
        return tTNativeAdLoader.adListener;
    }

    public static TTNativeAd getNativeAd(TTNativeAdLoader2 tTNativeAdLoader) {
        return tTNativeAdLoader.nativeAd;
    }

    public static AdListener3 getLoadListener(TTNativeAdLoader2 tTNativeAdLoader) {
        return tTNativeAdLoader.adListener;
    }

    public static void reportError(TTNativeAdLoader2 tTNativeAdLoader, String str) {
        tTNativeAdLoader.reportError(str);
    }

    /**
     * Despite its name this reports through the same reportError path as reportError.
     */
    public static void reportNoFill(TTNativeAdLoader2 tTNativeAdLoader, String str) {
        tTNativeAdLoader.reportError(str);
    }

    /**
     * Returns the inherited logTag, which is then used as the log tag for the success message.
     */
    public static String getPositionId(TTNativeAdLoader2 tTNativeAdLoader) {
        return tTNativeAdLoader.logTag;
    }

    /**
     * Same as finishLoadFailed: both only call prepareLoad.
     */
    public static void finishLoading(TTNativeAdLoader2 tTNativeAdLoader) {
        tTNativeAdLoader.prepareLoad();
    }

    public static TTNativeAd setNativeAd(TTNativeAdLoader2 tTNativeAdLoader, TTNativeAd tTNativeAd) {
        tTNativeAdLoader.nativeAd = tTNativeAd;
        return tTNativeAd;
    }

    public static CsjNativeAdAdapter setTracker(TTNativeAdLoader2 tTNativeAdLoader, CsjNativeAdAdapter tracker) {
        tTNativeAdLoader.nativeAdView = tracker;
        return tracker;
    }

    public TTNativeAdLoader2(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, PageState pageState, String str) {
        super(context, adSource, positionConfigItem, adListener, pageState, str);
    }

    @Override
    public void finishLose() {
        AdSlot adSlot = buildAdSlot10();
        createAdNative2().loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String str) {
                // prepareLoad runs before the failure is reported, in both the error and the
                // empty-result paths.
                finishLoading(TTNativeAdLoader2.this);
                // The message joins the SDK error code, a decoded separator and the SDK message,
                // e.g. code 40001 with text "no ad" gives "40001" + separator + "no ad".
                reportError(TTNativeAdLoader2.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                if (list != null && !list.isEmpty()) {
                    // Only the first ad is kept; the slot asks for one ad via setAdCount(1).
                    TTNativeAdLoader2.setNativeAd(TTNativeAdLoader2.this, list.get(0));
                    applyExtraParams(getNativeAd(TTNativeAdLoader2.this).getMediaExtraInfo());
                    // The adapter gets the ad, the listener and this loader; storing it in
                    // nativeAdView makes it reachable through the parent class.
                    TTNativeAdLoader2.setTracker(TTNativeAdLoader2.this, new CsjNativeAdAdapter(getNativeAd(TTNativeAdLoader2.this), TTNativeAdLoader2.getLoadListener(TTNativeAdLoader2.this), TTNativeAdLoader2.this));
                    LogUtils.log(TTNativeAdLoader2.getPositionId(TTNativeAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A null listener still leaves the ad and adapter stored; only the
                    // notification is skipped.
                    if (getListener(TTNativeAdLoader2.this) != null) {
                        getAdListener(TTNativeAdLoader2.this).onAdLoaded();
                        return;
                    }
                    return;
                }
                // A null or empty list is treated as a failed load.
                finishLoadFailed(TTNativeAdLoader2.this);
                TTNativeAdLoader2.reportNoFill(TTNativeAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Converts the stored ad with handleData, so it reflects whatever nativeAd the last
        // successful load kept.
        return buildJsonPayload();
    }

    @Override
    public String getBidRequestToken() {
        // Builds the slot the same way the load does, including bidAdm when it is set, so the
        // token is requested for matching settings.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot10(), false, 1);
    }

    public JSONObject buildJsonPayload() throws Throwable {
        return handleData(this.nativeAd);
    }

    @Override
    public void onActivityPause(Activity activity) {
        pause();
    }

    @Override
    public void destroy() {
        // nativeAd stays null until a load succeeds, so the null check lets destroy run before or
        // after a failed load.
        TTNativeAd tTNativeAd = this.nativeAd;
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
        }
        super.destroy();
    }

    private AdSlot buildAdSlot10() {
        // Requests images of 600x257, native ad type 1 and a single ad, with deep links allowed.
        AdSlot.Builder supportDeepLink = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setImageAcceptedSize(600, 257).setNativeAdType(1).setAdCount(1);
        // The bid payload is attached only when bidAdm is non-empty; otherwise the slot requests
        // without a bid.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            supportDeepLink.withBid(this.bidAdm);
        }
        // The parent adds its own settings to the builder before the slot is built.
        configureSlotBuilder(supportDeepLink);
        return supportDeepLink.build();
    }

    public static void finishLoadFailed(TTNativeAdLoader2 tTNativeAdLoader) {
        tTNativeAdLoader.prepareLoad();
    }
}
