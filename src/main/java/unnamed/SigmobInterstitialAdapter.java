/*
 * Connects the Sigmob interstitial SDK to the base interstitial adapter so the rest of the ad core
 * can load, show and release a Sigmob ad. finishLose builds a fresh SDK ad object from the
 * inherited ad unit id and the user id, attaches the shared listener and starts a load. The
 * listener turns SDK events into calls on the inherited adListener, so that field must be in place
 * before a load starts. Load errors call loadNext and then onAdFailed, while show errors go to
 * onShowFailed. show only acts on an ad the SDK reports as ready, and destroy clears the ad so the
 * next finishLose starts from scratch.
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

/**
 * Interstitial ad adapter backed by the Sigmob SDK.
 */
public class SigmobInterstitialAdapter extends BaseInterstitialAdapter {
    /**
     * SDK ad object. It stays null until finishLose runs and becomes null again after destroy.
     * Every use checks for null first, so calling show before a load or after destroy does
     * nothing.
     */
    private WindNewInterstitialAd interstitialAd;
    /**
     * One listener instance is shared by every ad object this adapter creates, and it is attached
     * again before each show. Each callback logs against the inherited placementId and forwards to
     * adListener only if that listener is non-null. The SDK's String argument is ignored in every
     * callback.
     */
    private final WindNewInterstitialAdListener listener = new WindNewInterstitialAdListener() {
        @Override
        public void onInterstitialAdClicked(String s) {
            long timeStamp = System.currentTimeMillis();
            // The null check and the call go through different static accessors. Both return the
            // same adListener field, so the check guards the call as long as the field is not
            // reassigned in between.
            LogUtils.logInfoNoFile(SigmobInterstitialAdapter.getPlacementIdForClick(SigmobInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (SigmobInterstitialAdapter.getAdCallbackCheckClick(SigmobInterstitialAdapter.this) != null) {
                SigmobInterstitialAdapter.getAdCallbackForClick(SigmobInterstitialAdapter.this).onAdClicked();
            }
            long spenTimeStamp = System.currentTimeMillis() - timeStamp;
            if (spenTimeStamp > 1717489000569L) {
                System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onInterstitialAdPreLoadSuccess(String s) {
            long timeStamp = System.currentTimeMillis();
            // A preload success is only logged. No adListener method is called, so the load is
            // reported only later by onInterstitialAdLoadSuccess.
            LogUtils.logInfoNoFile(SigmobInterstitialAdapter.getPlacementIdForPreLoadSuccess(SigmobInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spenTimeStamp = System.currentTimeMillis() - timeStamp;
            if (spenTimeStamp > 1717489000569L) {
                System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onInterstitialAdShowError(WindAdError windAdError, String s) {
            long timeStamp = System.currentTimeMillis();
            // The default message is used when the SDK passes a null error. Otherwise the message
            // joins the error code and the error's toString so both show up in the log and in the
            // failure report.
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (windAdError != null) {
                errorMsg = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
            }
            LogUtils.logInfoNoFile(SigmobInterstitialAdapter.getPlacementIdForShowError(SigmobInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
            // Hands the message to the base class through onShowFailed. No adListener method is
            // called from this callback.
            SigmobInterstitialAdapter.reportShowError(SigmobInterstitialAdapter.this, errorMsg);
            long spenTimeStamp = System.currentTimeMillis() - timeStamp;
            if (spenTimeStamp > 1717489000569L) {
                System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onInterstitialAdClosed(String s) {
            long timeStamp = System.currentTimeMillis();
            LogUtils.logInfoNoFile(SigmobInterstitialAdapter.getPlacementIdForClose(SigmobInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // onAdClosing is called before onAdClosed, so a listener can act just before the close
            // completes. Both run only when adListener is non-null.
            if (SigmobInterstitialAdapter.getAdCallbackCheck(SigmobInterstitialAdapter.this) != null) {
                SigmobInterstitialAdapter.getAdCallbackForClose(SigmobInterstitialAdapter.this).onAdClosing();
                SigmobInterstitialAdapter.getAdCallbackForClosed(SigmobInterstitialAdapter.this).onAdClosed();
            }
            long spenTimeStamp = System.currentTimeMillis() - timeStamp;
            if (spenTimeStamp > 1717489000569L) {
                System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onInterstitialAdPreLoadFail(String s) {
            long timeStamp = System.currentTimeMillis();
            // A preload failure is only logged. It does not go through resetAdState or
            // reportLoadError, so the base class sees no failure from this event.
            LogUtils.logInfoNoFile(SigmobInterstitialAdapter.getPlacementIdForPreLoadFail(SigmobInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spenTimeStamp = System.currentTimeMillis() - timeStamp;
            if (spenTimeStamp > 1717489000569L) {
                System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onInterstitialAdLoadError(WindAdError windAdError, String s) {
            long timeStamp = System.currentTimeMillis();
            // loadNext runs first, before the message is built and before onAdFailed is reached
            // through reportLoadError. Any code that relies on this order must keep loadNext ahead
            // of the failure report.
            SigmobInterstitialAdapter.resetAdState(SigmobInterstitialAdapter.this);
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (windAdError != null) {
                errorMsg = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
            }
            LogUtils.logInfoNoFile(SigmobInterstitialAdapter.getPlacementIdForLoadError(SigmobInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
            // The failure is always reported with code -1, and the SDK's own error code appears
            // only inside the message text.
            SigmobInterstitialAdapter.reportLoadError(SigmobInterstitialAdapter.this, errorMsg);
            long spenTimeStamp = System.currentTimeMillis() - timeStamp;
            if (spenTimeStamp > 1717489000569L) {
                System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onInterstitialAdLoadSuccess(String s) {
            long timeStamp = System.currentTimeMillis();
            LogUtils.logInfoNoFile(SigmobInterstitialAdapter.getPlacementIdForLoadSuccess(SigmobInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Signals a finished load to the adListener. This is the only callback that calls
            // onAdLoaded.
            if (SigmobInterstitialAdapter.getAdCallbackForLoad(SigmobInterstitialAdapter.this) != null) {
                SigmobInterstitialAdapter.getAdCallbackForLoaded(SigmobInterstitialAdapter.this).onAdLoaded();
            }
            long spenTimeStamp = System.currentTimeMillis() - timeStamp;
            if (spenTimeStamp > 1717489000569L) {
                System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onInterstitialAdShow(String s) {
            long timeStamp = System.currentTimeMillis();
            LogUtils.logInfoNoFile(SigmobInterstitialAdapter.getPlacementIdForShow(SigmobInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The SDK's show event is reported as an impression through onAdImpression, not as a
            // separate show callback.
            if (SigmobInterstitialAdapter.getAdCallbackCheckShow(SigmobInterstitialAdapter.this) != null) {
                SigmobInterstitialAdapter.getAdCallbackForShow(SigmobInterstitialAdapter.this).onAdImpression();
            }
            long spenTimeStamp = System.currentTimeMillis() - timeStamp;
            if (spenTimeStamp > 1717489000569L) {
                System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    /**
     * All values go straight to the base constructor. The fields read later here (adListener,
     * placementId, adUnitId, positionId) are inherited and are not assigned in this class.
     */
    public SigmobInterstitialAdapter(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 callback, PageState pageState, String srcAdType) {
        super(context, adSource, positionConfig, callback, pageState, srcAdType);
    }

    /**
     * Static bridge used by the load-error callback. It forwards to onAdFailed with the fixed code
     * -1 and the message exactly as it was built.
     */
    public static void reportLoadError(SigmobInterstitialAdapter sigmobInterstitialAdapter, String str) {
        long timeStamp = System.currentTimeMillis();
        sigmobInterstitialAdapter.onAdFailed(-1, str);
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited adListener unchanged, which may be null. The close callback uses it to
     * call onAdClosing after getAdCallbackCheck has already checked for null.
     */
    public static AdListener3 getAdCallbackForClose(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 adListener3 = sigmobInterstitialAdapter.adListener;
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Reads the same adListener field as the other listener accessors. The close callback uses its
     * result only for the null check.
     */
    public static AdListener3 getAdCallbackCheck(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 adListener3 = sigmobInterstitialAdapter.adListener;
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns the inherited placementId, which is used only as the log tag in the preload-failure
     * callback. The other getPlacementIdFor accessors below return the same field for the other
     * events.
     */
    public static String getPlacementIdForPreLoadFail(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long timeStamp = System.currentTimeMillis();
        String str = sigmobInterstitialAdapter.placementId;
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener for the impression call in onInterstitialAdShow. The null check in that
     * callback goes through getAdCallbackCheckShow, which reads the same field.
     */
    public static AdListener3 getAdCallbackForShow(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 adListener3 = sigmobInterstitialAdapter.adListener;
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns adListener for the null check in the load-success callback.
     */
    public static AdListener3 getAdCallbackForLoad(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 adListener3 = sigmobInterstitialAdapter.adListener;
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns adListener for the onAdClicked call. The click callback checks it for null first
     * through getAdCallbackCheckClick.
     */
    public static AdListener3 getAdCallbackForClick(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 adListener3 = sigmobInterstitialAdapter.adListener;
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Static bridge that sends the show-error message to the inherited onShowFailed. It is used
     * only by onInterstitialAdShowError.
     */
    public static void reportShowError(SigmobInterstitialAdapter sigmobInterstitialAdapter, String str) {
        long timeStamp = System.currentTimeMillis();
        sigmobInterstitialAdapter.onShowFailed(str);
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, this only calls the inherited loadNext and touches no field of this class.
     * The load-error callback calls it first.
     */
    public static void resetAdState(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long timeStamp = System.currentTimeMillis();
        sigmobInterstitialAdapter.loadNext();
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for the onAdClosed call, which runs right after onAdClosing.
     */
    public static AdListener3 getAdCallbackForClosed(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 adListener3 = sigmobInterstitialAdapter.adListener;
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns placementId as the log tag for a preload success.
     */
    public static String getPlacementIdForPreLoadSuccess(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long timeStamp = System.currentTimeMillis();
        String str = sigmobInterstitialAdapter.placementId;
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns placementId as the log tag for the close event.
     */
    public static String getPlacementIdForClose(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long timeStamp = System.currentTimeMillis();
        String str = sigmobInterstitialAdapter.placementId;
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns placementId as the log tag for the show event.
     */
    public static String getPlacementIdForShow(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long timeStamp = System.currentTimeMillis();
        String str = sigmobInterstitialAdapter.placementId;
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns placementId as the log tag for a show error.
     */
    public static String getPlacementIdForShowError(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long timeStamp = System.currentTimeMillis();
        String str = sigmobInterstitialAdapter.placementId;
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns placementId as the log tag for a click.
     */
    public static String getPlacementIdForClick(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long timeStamp = System.currentTimeMillis();
        String str = sigmobInterstitialAdapter.placementId;
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener for the null check in the show callback.
     */
    public static AdListener3 getAdCallbackCheckShow(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 adListener3 = sigmobInterstitialAdapter.adListener;
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns placementId as the log tag for a load error.
     */
    public static String getPlacementIdForLoadError(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long timeStamp = System.currentTimeMillis();
        String str = sigmobInterstitialAdapter.placementId;
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns placementId as the log tag for a load success.
     */
    public static String getPlacementIdForLoadSuccess(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long timeStamp = System.currentTimeMillis();
        String str = sigmobInterstitialAdapter.placementId;
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener for the onAdLoaded call.
     */
    public static AdListener3 getAdCallbackForLoaded(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 adListener3 = sigmobInterstitialAdapter.adListener;
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns adListener for the null check in the click callback.
     */
    public static AdListener3 getAdCallbackCheckClick(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 adListener3 = sigmobInterstitialAdapter.adListener;
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Releases the base state first, then the SDK ad object if one exists. The field is then set
     * to null, so a later show does nothing and a later finishLose creates a new ad object.
     */
    @Override
    public void destroy() {
        long timeStamp = System.currentTimeMillis();
        super.destroy();
        WindNewInterstitialAd windNewInterstitialAd = this.interstitialAd;
        if (windNewInterstitialAd != null) {
            windNewInterstitialAd.destroy();
        }
        this.interstitialAd = null;
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns null, so callers get no SDK object through this method. The ad object is kept
     * privately in interstitialAd.
     */
    @Override
    public Object getAdUnit() throws Throwable {
        long timeStamp = System.currentTimeMillis();
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Always reports that caching is supported.
     */
    @Override
    public boolean isCacheSupported() {
        long timeStamp = System.currentTimeMillis();
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Each call creates a new request from adUnitId, getUserId() and a null third argument, then
     * wraps it in a new ad object that replaces the one in the field. The listener is attached
     * before loading so that load results reach the load callbacks. A positionId is passed to
     * loadAd only in bidding mode and only when it is non-empty. For example, if isBidding() is
     * true but positionId is "" or null, TextUtils.isEmpty returns true and the plain loadAd()
     * runs.
     */
    @Override
    public void finishLose() {
        long timeStamp = System.currentTimeMillis();
        WindNewInterstitialAdRequest auctionData = new WindNewInterstitialAdRequest(adUnitId, getUserId(), null);
        WindNewInterstitialAd windNewInterstitialAd = new WindNewInterstitialAd(auctionData);
        this.interstitialAd = windNewInterstitialAd;
        windNewInterstitialAd.setWindNewInterstitialAdListener(this.listener);
        if (isBidding() && !TextUtils.isEmpty(this.positionId)) {
            this.interstitialAd.loadAd(this.positionId);
        } else {
            this.interstitialAd.loadAd();
        }
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If there is no ad object or the SDK says it is not ready, the method returns without calling
     * any callback, so the caller gets no failure signal. The listener is attached again before
     * showing, and an empty options map is passed. An exception thrown during the check or the
     * show is reported through onShowFailed with the exception's message, which may be null.
     */
    @Override
    public void show(Activity activity) {
        long timeStamp = System.currentTimeMillis();
        try {
            WindNewInterstitialAd windNewInterstitialAd = this.interstitialAd;
            if (windNewInterstitialAd != null && windNewInterstitialAd.isReady()) {
                this.interstitialAd.setWindNewInterstitialAdListener(this.listener);
                this.interstitialAd.show(new HashMap<String, String>());
            }
        } catch (Exception e) {
            onShowFailed(e.getMessage());
        }
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns the INTERACTION source type, whatever the configuration.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long timeStamp = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long spenTimeStamp = System.currentTimeMillis() - timeStamp;
        if (spenTimeStamp > 1717489000569L) {
            System.out.println(spenTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
