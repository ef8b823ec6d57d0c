/*
 * Adapts a native unified ad from the com.qq.e ads SDK to the bid-ad base class. finishLose builds
 * a NativeUnifiedAD for placementId, adding positionId when one is set, and requests one ad. On
 * success the listener stores the first returned ad in nativeAd, applies its eCPM as the bid
 * price, wraps it in a GdtNativeAdView held in nativeAdView, marks the state loaded and notifies
 * adListener. On no fill or an SDK error it moves on to the next source through loadNext. Later,
 * onBidFinished and onBidReady report win or loss to the stored ad, and resume and destroy forward
 * to it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAdAdapter extends RewardVideoBidAd {
    /**
     * Null until a load succeeds. destroy, resume, applyAppInfo and both bid callbacks skip their
     * SDK call while it is null.
     */
    private NativeUnifiedADData nativeAd;

    public GdtNativeAdAdapter(Context context,
                              AdSource2 AdSource,
                              PositionConfigBean.PositionConfigItem positionConfigItem,
                              AdListener3 adListener, PageState pageState, String str) {
        // All setup, including context, placement and listener fields, is left to the base class.
        super(context, AdSource, positionConfigItem, adListener, pageState, str);
    }

    /**
     * This and the static methods below let the anonymous SDK listener in finishLose read or write
     * inherited fields of the given instance. The setters return the value they were given.
     */
    public static String getTag(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtNativeAdAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the view that showAd later attaches its event listener to.
     */
    public static BaseNativeAdView setShowController(GdtNativeAdAdapter gdtNativeAdAdapter, BaseNativeAdView baseNativeAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAdAdapter.nativeAdView = baseNativeAdView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseNativeAdView;
    }

    /**
     * getAdCallback, getLoadCallback and getLoadCallbackOrNull all return the same adListener
     * field, which may be null.
     */
    public static AdListener3 getAdCallback(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 AdListener3 = gdtNativeAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdListener3;
    }

    public static AdListener3 getLoadCallback(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 AdListener3 = gdtNativeAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdListener3;
    }

    /**
     * No fill is handled by moving straight on to the next source, with no error reported.
     */
    public static void handleNoAd(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAdAdapter.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static NativeUnifiedADData setNativeAd(GdtNativeAdAdapter gdtNativeAdAdapter, NativeUnifiedADData nativeUnifiedADData) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAdAdapter.nativeAd = nativeUnifiedADData;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    /**
     * true maps to STATE_LOADED and false to STATE_IDLE; the argument is returned as given.
     */
    public static boolean setLoaded(GdtNativeAdAdapter gdtNativeAdAdapter, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAdAdapter.loadState = z ? STATE_LOADED : STATE_IDLE;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Same action as handleNoAd; the error report is made separately through setErrorMessage.
     */
    public static void handleError(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAdAdapter.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the text to reportError.
     */
    public static void setErrorMessage(GdtNativeAdAdapter gdtNativeAdAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAdAdapter.reportError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adUnitId, which becomes the view's source id in the load listener.
     */
    public static String getAdSourceId(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtNativeAdAdapter.adUnitId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener3 getLoadCallbackOrNull(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 AdListener3 = gdtNativeAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdListener3;
    }

    public static NativeUnifiedADData getNativeAd(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = gdtNativeAdAdapter.nativeAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    public static String getPlacementId(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtNativeAdAdapter.placementId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Copies version, author, privacy-agreement and permissions values from the ad's app info into
     * the style. Nothing is copied when no ad is loaded or the ad carries no app info.
     */
    public void applyAppInfo(NativeAdStyle29 style) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!(this.nativeAd == null || this.nativeAd.getAppMiitInfo() == null)) {
            style.setVersionName(this.nativeAd.getAppMiitInfo().getVersionName());
            style.setAuthorName(this.nativeAd.getAppMiitInfo().getAuthorName());
            style.setPrivacyAgreement(this.nativeAd.getAppMiitInfo().getPrivacyAgreement());
            style.setPermissionsUrl(this.nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the report by passing the current nativeAd to parseResponse.
     */
    public JSONObject buildReport() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject parseResponse = parseResponse(this.nativeAd);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parseResponse;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject buildReport = buildReport();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildReport;
    }

    @Override
    public void finishLose() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedAD nativeUnifiedAD;
        NativeADUnifiedListener r1 = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list counts as no fill.
                if (list == null || list.isEmpty()) {
                    GdtNativeAdAdapter.handleNoAd(GdtNativeAdAdapter.this);
                } else {
                    // Only the first ad is used, matching the request count of 1 below.
                    GdtNativeAdAdapter.setNativeAd(GdtNativeAdAdapter.this, list.get(0));
                    // The bid price is set from the ad's eCPM and eCPM level before the view is
                    // built and before the listener is told, so bidding sees a price once the load
                    // is announced.
                    GdtNativeAdAdapter.this.applyBidPrice(GdtNativeAdAdapter.getNativeAd(GdtNativeAdAdapter.this).getECPM(), GdtNativeAdAdapter.getNativeAd(GdtNativeAdAdapter.this).getECPMLevel());
                    GdtNativeAdAdapter gdtNativeAdAdapter = GdtNativeAdAdapter.this;
                    // Passes the ad's extra info on to the base class's session handling.
                    gdtNativeAdAdapter.handleSessionData(GdtNativeAdAdapter.getNativeAd(gdtNativeAdAdapter).getExtraInfo());
                    // The view receives the ad, adUnitId, the source type, placementId and the
                    // listener, so its events carry this source's identity.
                    GdtNativeAdAdapter.setShowController(GdtNativeAdAdapter.this, new GdtNativeAdView(GdtNativeAdAdapter.getNativeAd(GdtNativeAdAdapter.this), GdtNativeAdAdapter.getAdSourceId(GdtNativeAdAdapter.this), GdtNativeAdAdapter.this.getAdSource().getSourceType(), GdtNativeAdAdapter.getPlacementId(GdtNativeAdAdapter.this), GdtNativeAdAdapter.getLoadCallback(GdtNativeAdAdapter.this)));
                    // The state is set to loaded before the callback, so a listener that checks it
                    // from onAdLoaded already sees the ad as loaded.
                    GdtNativeAdAdapter.setLoaded(GdtNativeAdAdapter.this, true);
                    // Guards against a missing listener; getAdCallback returns the same field that
                    // is checked here.
                    if (GdtNativeAdAdapter.getLoadCallbackOrNull(GdtNativeAdAdapter.this) != null) {
                        GdtNativeAdAdapter.getAdCallback(GdtNativeAdAdapter.this).onAdLoaded();
                    }
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717488999798L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError AdError) {
                long currentTimeMillis = System.currentTimeMillis();
                GdtNativeAdAdapter.this.fetchWithTokens("", 0, 3);
                // Logs the SDK error code and message under this adapter's tag.
                LogUtils.logErrorNoFile(GdtNativeAdAdapter.getTag(GdtNativeAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdError.getErrorMsg());
                // Moves on to the next source first, then reports the failure text, which combines
                // the code and the message.
                GdtNativeAdAdapter.handleError(GdtNativeAdAdapter.this);
                GdtNativeAdAdapter.setErrorMessage(GdtNativeAdAdapter.this, AdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdError.getErrorMsg());
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717488999798L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty treats both null and "" as empty, and in either case the constructor
        // without positionId is used.
        if (TextUtils.isEmpty(this.positionId)) {
            nativeUnifiedAD = new NativeUnifiedAD(this.context, this.placementId, r1);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(this.context, this.placementId, r1, this.positionId);
        }
        // Requests exactly one ad.
        nativeUnifiedAD.loadData(1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void resume() {
        long currentTimeMillis = System.currentTimeMillis();
        super.resume();
        if (this.nativeAd != null) {
            this.nativeAd.resume();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no view loaded, no listener is attached, but onShow still runs below.
        if (this.nativeAdView != null) {
            // The view's events go to adListener through a CompositeAdListener whose second
            // listener is null.
            this.nativeAdView.setAdEventListener(new CompositeAdListener(this.adListener, null) {
                @Override
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Clicks are only passed through to the composite's own handling.
                    super.onAdClicked();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1717488999799L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        onShow();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidReady(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.nativeAd != null) {
            LogUtils.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.nativeAd.sendLossNotification(i, 1, str);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdCallback wrapCallback(AdCallback AdCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdCallback instanceof NativeAdStyle29) {
            applyAppInfo((NativeAdStyle29) AdCallback);
        }
        AdCallback wrapCallback = super.wrapCallback(AdCallback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapCallback;
    }

    @Override
    public void onBidFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        IBidding bidding = this.nativeAd;
        if (bidding != null) {
            bidding.sendWinNotification(this.winPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999799L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
