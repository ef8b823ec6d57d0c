/*
 * Loads and shows one Tencent native unified ad as a bidding ad source. finishLose starts the
 * request, and its listener either keeps the first returned ad, records its price, builds the
 * renderer, marks the state loaded and notifies adListener, or moves on with loadNext. Until a
 * load succeeds nativeAd is null, so the bid notifications, resume and destroy skip the SDK
 * object. showAd then displays through the inherited nativeAdView, and fetchAdObject exposes the
 * loaded ad as bid JSON.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeAdLoader extends RewardVideoBidAd {
    /**
     * Set only in onADLoaded from the first element of the returned list.
     */
    private NativeUnifiedADData nativeAd;

    public NativeAdLoader(Context con, AdSource2 item, PositionConfigBean.PositionConfigItem posItem, AdListener3 l, PageState ps, String key) {
        super(con, item, posItem, l, ps, key);
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999791L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999791L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity ac) {
        long startTime = System.currentTimeMillis();
        // nativeAdView stays null until a successful load, so no click listener is attached then,
        // but showInActivity still runs.
        if (nativeAdView != null) {
            // The anonymous subclass only forwards onAdClicked to super, so click events reach
            // adListener through CompositeAdListener.
            nativeAdView.setAdEventListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    super.onAdClicked();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717488999791L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        showInActivity(ac);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999791L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resume() {
        long startTime = System.currentTimeMillis();
        // The base class resumes first, then the SDK ad object if one was loaded.
        super.resume();
        if (nativeAd != null) {
            nativeAd.resume();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999791L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Base cleanup runs before the SDK object is released.
        super.destroy();
        //释放广告
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999791L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidReady(String currency, int winUnitPrice) {
        long startTime = System.currentTimeMillis();
        if (nativeAd != null) {
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currency + StringDecoder.decode(new byte[]{}, new byte[]{}) + winUnitPrice);
            // Skipped when no ad loaded, so a failed load sends no loss notice.
            nativeAd.sendLossNotification(winUnitPrice, 1, currency);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999792L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidFinished() {
        long startTime = System.currentTimeMillis();
        if (nativeAd != null) {
            nativeAd.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999791L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishLose() {
        long startTime = System.currentTimeMillis();
        NativeUnifiedAD nativeUnifiedAD;
        NativeADUnifiedListener unifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // On no fill, fetchWithTokens is called, the error is logged, loadNext advances to
                // the next source and the code and message are reported, in that order.
                fetchWithTokens("", 0, 3);
                LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                reportError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999791L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list is handled like no fill but without an error report: only
                // loadNext runs.
                if (list != null && !list.isEmpty()) {
                    nativeAd = list.get(0);
                    // The price is applied before the renderer is built and before onAdLoaded
                    // fires, so listeners see the bid value.
                    applyBidPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                    handleSessionData(nativeAd.getExtraInfo());
                    VideoOption build = null;
                    // A non-zero video type configures muting; 1 means muted
                    if (soundMode != 0) {
                        boolean muted = soundMode == 1;
                        build = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                    }
                    nativeAdView = new NativeAdRenderer(nativeAd, build, adPositionId, getAdSource().getSourceType(), posId, adListener);
                    // The state is marked loaded before adListener is told, so a listener that
                    // checks the state on the callback sees it as loaded.
                    loadState = STATE_LOADED;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999791L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty is true for both null and an empty string; only a non-empty positionId
        // is passed as the extra constructor argument.
        if (TextUtils.isEmpty(positionId)) {
            nativeUnifiedAD = new NativeUnifiedAD(context, posId, unifiedListener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(context, posId, unifiedListener, positionId);
        }
        // Requests a single ad, matching the listener's use of element 0 only.
        nativeUnifiedAD.loadData(1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999791L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = buildBidJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999792L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public JSONObject buildBidJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // nativeAd is null if no load succeeded, and parseResponse receives it as is.
        JSONObject result = parseResponse(nativeAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999792L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
