/*
 * Wraps an SDK banner so that the bid-ad framework it inherits from can load, show, price and
 * dispose of it. finishLose builds the UnifiedBannerView with a listener that forwards SDK events
 * to the shared listener. On a first no-fill, that listener moves on to the next source. showAd
 * attaches the view to the page container and ties its removal to destroy. onBidReady and
 * onBidFinished send loss and win notifications through the view, and fetchAdObject returns JSON
 * parsed from it. The view is null until finishLose runs, so most methods check it first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class BannerAdWrapper extends RewardVideoBidAd {
    /**
     * Assigned in finishLose, which replaces it on every call, and null before that;
     * buildReportJson passes it on without a null check.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set after the first onNoAD has done its fallback work, and never reset here, so later
     * no-fill callbacks on this instance only log.
     */
    private boolean loadFailed;

    public BannerAdWrapper(Context context, AdSource2 source, PositionConfigBean.PositionConfigItem item, AdListener3 callback, PageState state, String fallbackAppId) {
        super(context, source, item, callback, state, fallbackAppId);
    }

    @Override
    public boolean isEnabled() {
        
        long time = System.currentTimeMillis();
        long time1 = System.currentTimeMillis() - time;
        if (time1 > 1717488999790L) System.out.println(
                time1 + StringDecoder.decode(new byte[]{}, 
                        new byte[]{}));

        // No condition gates this source; it is always reported as enabled.
        return true;
    }

    public JSONObject buildReportJson() throws Throwable {
        
        long time = System.currentTimeMillis();
        // parseResponse gets the view as it stands, which is null if finishLose has not run yet.
        JSONObject jSONObject = parseResponse(bannerView);
        long time1 = System.currentTimeMillis() - time;
        if (time1 > 1717488999790L) System.out.println(
                time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return jSONObject;
    }

    @Override
    public void destroy() {
        
        long time = System.currentTimeMillis();
        // The parent teardown runs first, and the SDK view is destroyed only if it was ever
        // created, because destroy may be called before any load.
        super.destroy();
        LogUtils.logInfoNoFile(null, StringDecoder.decode(new byte[]{}, 
                        new byte[]{}));
        UnifiedBannerView unifiedBannerView = bannerView;
        if (unifiedBannerView != null) {
            unifiedBannerView.destroy();
        }
        long time1 = System.currentTimeMillis() - time;
        if (time1 > 1717488999790L) System.out.println(
                time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public Object fetchAdObject() throws Throwable {
        
        long time = System.currentTimeMillis();
        // Hands the bidding layer the same JSON that buildReportJson produces.
        JSONObject jSONObject = buildReportJson();
        long time1 = System.currentTimeMillis() - time;
        if (time1 > 1717488999790L) System.out.println(
                time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return jSONObject;
    }

    @Override
    public void finishLose() {
        
        long time = System.currentTimeMillis();
        // Without an activity the SDK view cannot be built, so the failure takes the no-fill path:
        // log, advance to the next source, report the error, and in debug mode also toast the
        // source name with the message.
        if (getActivity() == null) {
            String decode = StringDecoder.decode(new byte[]{}, 
                    new byte[]{});
            LogUtils.logInfoNoFile(this.logTag, decode);
            loadNext();
            reportError(decode);
            if (AppBootstrap.getSettings().isDebugMode()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + getSourceName() + " " + decode, Toast.LENGTH_SHORT).show();
            }
            long time2 = System.currentTimeMillis() - time;
            if (time2 > 1717488999790L) System.out.println(
                    time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        UnifiedBannerADListener unifiedBannerADListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                
                long time = System.currentTimeMillis();
                // Price and extra info are applied before onAdLoaded fires, so the listener
                // already sees the bid price when it is told the ad loaded.
                applyBidPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                handleSessionData(bannerView.getExtraInfo());
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1717488999790L) System.out.println(
                        time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure() {
                
                long time = System.currentTimeMillis();
                if (listener != null) {
                    listener.onAdImpression();
                }

                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1717488999790L) System.out.println(
                        time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADClosed() {
                
                long time = System.currentTimeMillis();
                if (listener != null) {
                    listener.onAdClosed();
                }

                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1717488999790L) System.out.println(
                        time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADClicked() {
                
                long time = System.currentTimeMillis();
                if (listener != null) {
                    listener.onAdClicked();
                }

                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1717488999790L) System.out.println(
                        time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLeftApplication() {
                
                long time = System.currentTimeMillis();
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1717488999790L) System.out.println(
                        time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAD(AdError adError) {
                
                long time = System.currentTimeMillis();
                // The error code is logged on every no-fill callback, including ones the guard
                // below ignores.
                LogUtils.logInfoNoFile(BannerAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + adError.getErrorCode());

                // The failure is reported only once
                if (!loadFailed) {
                    // The fallback and error report run before the flag is set.
                    fetchWithTokens("", 0, 3);
                    loadNext();

                    reportError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    loadFailed = true;
                }

                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1717488999790L) System.out.println(
                        time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        Activity activity = getActivity();

        // An empty or null positionId picks the three-argument constructor; otherwise positionId
        // is passed with null as the fourth argument.
        if (TextUtils.isEmpty(positionId)) {
            bannerView = new UnifiedBannerView(activity, codeId, unifiedBannerADListener);
        } else {
            bannerView = new UnifiedBannerView(activity, codeId, unifiedBannerADListener, null, positionId);
        }

        // No automatic banner rotation
        bannerView.setRefresh(0);
        // The result arrives asynchronously through the listener above, not from this call.
        bannerView.loadAD();

        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1717488999790L) System.out.println(
                time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void showAd(Activity activity) {
        
        long time = System.currentTimeMillis();
        // Requiring no parent keeps a repeated showAd from adding the same view twice, which
        // Android's addView would reject with an IllegalStateException; showing also silently does
        // nothing if the page state or container is missing.
        if (bannerView != null && pageState != null && pageState.getContainer() != null && bannerView.getParent() == null) {
           pageState.getContainer().addView(bannerView);
           // When the banner is removed from the container, destroy runs so the SDK view is
           // released along with it.
           ViewRemoveBinder.bindRemoveListener(pageState.getContainer(), bannerView, this::destroy);
        }

        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1717488999790L) System.out.println(
                time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onBidReady(String str, int i) {
        
        long time = System.currentTimeMillis();
        if (bannerView != null) {
            // The debug line lists the source type, the code ID and both arguments before the loss
            // is sent.
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, 
                    new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}) + str + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}) + i);
            // The caller's int and string are passed straight into the SDK loss notification, with
            // the constant 1 in between.
            bannerView.sendLossNotification(i, 1, str);
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1717488999790L) System.out.println(
                time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onBidFinished() {
        
        long time = System.currentTimeMillis();
        if (bannerView != null) {
            // winPrice is the inherited field holding the price reported to the SDK as the winning
            // bid.
            bannerView.sendWinNotification(winPrice);
        }

        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1717488999790L) System.out.println(
                time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
