/*
 * Adapts a Sigmob new-interstitial ad to the adapter base class. finishLose builds a request from
 * placementId and the user id, attaches an anonymous listener and starts the load, and showAd
 * later displays the loaded ad. The listener turns each SDK event into a log line under logTag and
 * a call on the shared listener field. Load failures go through loadNext and onAdFailed, and show
 * failures go through onShowFailed. finishLose must run before showAd, because only finishLose
 * creates interstitialAd, and destroy releases both the ad and the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

// Sigmob interstitial adapter
public class SigmobInterstitialAdapter2 extends BaseInterstitialAdapter {

    /**
     * Created in finishLose and then used by showAd and destroy; while it is still null, showAd
     * does nothing.
     */
    private WindNewInterstitialAd interstitialAd;
    /**
     * Kept so that showAd can register the same callbacks again before showing; destroy sets it to
     * null.
     */
    private WindNewInterstitialAdListener adListener;

    public SigmobInterstitialAdapter2(Context context,
                                      AdSource2 adSource,
                                      PositionConfigBean.PositionConfigItem positionConfigItem,
                                      AdListener3 listener,
                                      PageState pageState,
                                      String uuid) {
        super(context, adSource, positionConfigItem, listener, pageState, uuid);
    }

    @Override
    public boolean isCacheSupported() {

        // Returns true unconditionally, so the caller treats this source as able to cache.
        return true;
    }

    @Override
    public void finishLose() {


        // The third argument is null, so no extra request options go to the SDK; placementId and
        // the user id come from the base class.
        WindNewInterstitialAdRequest waterfallLessRequest = new WindNewInterstitialAdRequest(placementId, getUserId(), null);
        // Each callback below reads outer state through the static accessors, and each accessor
        // resolves to either logTag or listener.
        adListener = new WindNewInterstitialAdListener() {

            @Override
            public void onInterstitialAdClosed(String adId) {

                LogUtils.logInfoNoFile(getCloseTrackId(SigmobInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check and both calls use different getters that return the same
                // listener, so onAdClosing and then onAdClosed fire only when a listener is set.
                if (getCloseCallback(SigmobInterstitialAdapter2.this) != null) {
                    getDismissCallback(SigmobInterstitialAdapter2.this).onAdClosing();
                    getCloseAdCallback(SigmobInterstitialAdapter2.this).onAdClosed();
                }
            }

            @Override
            public void onInterstitialAdLoadSuccess(String adId) {

                LogUtils.logInfoNoFile(getLoadSuccessId(SigmobInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 加载成功
                if (getLoadedCallbackCheck(SigmobInterstitialAdapter2.this) != null) {
                    // The check and the call resolve to the same listener, so a missing listener
                    // silently drops the loaded event.
                    getLoadCallback(SigmobInterstitialAdapter2.this).onAdLoaded();
                }
            }

            @Override
            public void onInterstitialAdPreLoadSuccess(String adId) {

                // Preload outcomes are only logged; the load result reaches the listener through
                // onInterstitialAdLoadSuccess or onInterstitialAdLoadError.
                LogUtils.logInfoNoFile(getPreLoadSuccessId(SigmobInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onInterstitialAdPreLoadFail(String adId) {

                LogUtils.logInfoNoFile(getPreLoadFailId(SigmobInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onInterstitialAdShow(String adId) {

                LogUtils.logInfoNoFile(getShowTrackId(SigmobInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowCheckCallback(SigmobInterstitialAdapter2.this) != null) {
                    // A show event is reported to the listener as an impression.
                    getShowCallback(SigmobInterstitialAdapter2.this).onAdImpression();
                }
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String adId) {

                // loadNext runs before the failure is logged or reported, so the base class
                // advances ahead of onAdFailed.
                resetLoadState(SigmobInterstitialAdapter2.this);
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                // With an error object, the message joins the error code, a separator string and
                // the error's toString; with null it keeps its initial value.
                if (windAdError != null) {
                    errorMsg = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                LogUtils.logInfoNoFile(getLoadErrorTrackId(SigmobInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // Forwards the message to onAdFailed, where the code is fixed at -1, so the SDK
                // error code survives only inside the message text.
                invokeLoadError(SigmobInterstitialAdapter2.this, errorMsg);
            }

            @Override
            public void onInterstitialAdShowError(WindAdError windAdError, String adId) {

                // Built the same way as the load error message, but a show failure does not
                // trigger loadNext.
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (windAdError != null) {
                    errorMsg = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                LogUtils.logInfoNoFile(getShowErrorTrackId(SigmobInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                invokeShowError(SigmobInterstitialAdapter2.this, errorMsg);
            }

            @Override
            public void onInterstitialAdClicked(String adId) {

                LogUtils.logInfoNoFile(getClickTrackId(SigmobInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The click is forwarded only when a listener is set; the check and the call read
                // the same field.
                if (getPendingCallback(SigmobInterstitialAdapter2.this) != null) {

                    getClickCallback(SigmobInterstitialAdapter2.this).onAdClicked();
                }
            }
        };
        // The listener is attached before loadAd, so no load callback can fire without it.
        interstitialAd = new WindNewInterstitialAd(waterfallLessRequest);
        interstitialAd.setWindNewInterstitialAdListener(adListener);

        // A bidding load with a non-empty positionId passes that id to loadAd. Otherwise, for
        // example when bidding with a null or empty positionId, a plain load runs.
        if (isBidding() && !TextUtils.isEmpty(positionId)) {
            interstitialAd.loadAd(positionId);
        } else {
            interstitialAd.loadAd();
        }
    }

    /**
     * Like the other static accessors below, this returns one field of the given adapter so the
     * anonymous listener can reach it; none of them check the argument for null.
     */
    public static String getClickTrackId(SigmobInterstitialAdapter2 sigmobInterstitialAdapter2) {
        return sigmobInterstitialAdapter2.logTag;
    }

    public static void resetLoadState(SigmobInterstitialAdapter2 sigmobInterstitialAdapter2) {
        // Delegates to loadNext on the base class; only the load error callback calls it.
        sigmobInterstitialAdapter2.loadNext();
        return;
    }

    public static AdListener3 getPendingCallback(SigmobInterstitialAdapter2 sigmobInterstitialAdapter2) {
        return sigmobInterstitialAdapter2.listener;
    }

    public static String getCloseTrackId(SigmobInterstitialAdapter2 sigmobInterstitialAdapter2) {
        return sigmobInterstitialAdapter2.logTag;
    }

    public static AdListener3 getShowCallback(SigmobInterstitialAdapter2 sigmobInterstitialAdapter2) {
        return sigmobInterstitialAdapter2.listener;
    }

    public static AdListener3 getShowCheckCallback(SigmobInterstitialAdapter2 sigmobInterstitialAdapter2) {
        return sigmobInterstitialAdapter2.listener;
    }

    public static AdListener3 getLoadedCallbackCheck(SigmobInterstitialAdapter2 sigmobInterstitialAdapter2) {
        return sigmobInterstitialAdapter2.listener;
    }

    public static AdListener3 getDismissCallback(SigmobInterstitialAdapter2 sigmobInterstitialAdapter2) {
        return sigmobInterstitialAdapter2.listener;
    }

    public static void invokeLoadError(SigmobInterstitialAdapter2 sigmobInterstitialAdapter2, String errorMsg) {
        // Every load failure reaches onAdFailed with -1 as its code.
        sigmobInterstitialAdapter2.onAdFailed(-1, errorMsg);
        return;
    }

    public static AdListener3 getLoadCallback(SigmobInterstitialAdapter2 sigmobInterstitialAdapter2) {
        return sigmobInterstitialAdapter2.listener;
    }

    public static String getPreLoadFailId(SigmobInterstitialAdapter2 sigmobInterstitialAdapter2) {
        return sigmobInterstitialAdapter2.logTag;
    }

    public static String getLoadSuccessId(SigmobInterstitialAdapter2 sigmobInterstitialAdapter2) {
        return sigmobInterstitialAdapter2.logTag;
    }

    public static AdListener3 getCloseCallback(SigmobInterstitialAdapter2 sigmobInterstitialAdapter2) {
        return sigmobInterstitialAdapter2.listener;
    }

    public static String getLoadErrorTrackId(SigmobInterstitialAdapter2 sigmobInterstitialAdapter2) {
        return sigmobInterstitialAdapter2.logTag;
    }

    public static AdListener3 getCloseAdCallback(SigmobInterstitialAdapter2 sigmobInterstitialAdapter2) {
        return sigmobInterstitialAdapter2.listener;
    }

    public static String getPreLoadSuccessId(SigmobInterstitialAdapter2 sigmobInterstitialAdapter2) {
        return sigmobInterstitialAdapter2.logTag;
    }

    public static void invokeShowError(SigmobInterstitialAdapter2 sigmobInterstitialAdapter2, String errorMsg) {
        // Called from the show error callback; showAd calls onShowFailed directly when an
        // exception is thrown.
        sigmobInterstitialAdapter2.onShowFailed(errorMsg);
        return;
    }

    public static String getShowErrorTrackId(SigmobInterstitialAdapter2 sigmobInterstitialAdapter2) {
        return sigmobInterstitialAdapter2.logTag;
    }

    @Override
    public Object getAdUnit() throws Throwable {


        // Returns null instead of the SDK ad object.
        return null;
    }

    public static AdListener3 getClickCallback(SigmobInterstitialAdapter2 sigmobInterstitialAdapter2) {
        return sigmobInterstitialAdapter2.listener;
    }

    public static String getShowTrackId(SigmobInterstitialAdapter2 sigmobInterstitialAdapter2) {
        return sigmobInterstitialAdapter2.logTag;
    }

    @Override
    public void showAd(Activity activity) {

        try {
            // When the ad is missing or not ready, the method returns without showing and without
            // reporting a failure.
            if (interstitialAd != null && interstitialAd.isReady()) {
                // The listener is registered again so that show callbacks arrive on the callbacks
                // built in finishLose.
                interstitialAd.setWindNewInterstitialAdListener(adListener);
                // An empty map is passed as the show options.
                interstitialAd.show(new HashMap<String, String>());
            }
        } catch (Exception e) {
            // Exceptions from isReady, the listener setup or show are reported through
            // onShowFailed with the exception's message, which can be null.
            onShowFailed(e.getMessage());
        }
    }

    @Override
    public void destroy() {


        // The base class is torn down before the SDK ad is destroyed and the listener reference is
        // dropped.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        adListener = null;
    }

    @Override
    public AdSourceType getAdSourceType() {


        // Classifies this adapter as AdSourceType.INTERACTION, whatever its load state.
        return AdSourceType.INTERACTION;
    }

}
