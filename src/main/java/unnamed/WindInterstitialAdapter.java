/*
 * Connects the Sigmob Wind interstitial SDK to the BaseInterstitialAdapter contract. finishLose
 * builds a WindInterstitialAdRequest from placementId and getUserId(), creates the ad with a
 * listener that relays SDK events to the shared listener field, and starts the load, passing
 * positionId when bidding. showAd later displays the ad only once the SDK reports it ready, and
 * destroy releases it. finishLose must run before showAd, because showAd does nothing while
 * windInterstitialAd is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class WindInterstitialAdapter extends BaseInterstitialAdapter {

    /**
     * Kept as a field so showAd can attach the same listener again before showing; destroy sets it
     * to null.
     */
    private WindInterstitialAdListener adListener;
    /**
     * Null until finishLose runs; each call to finishLose replaces it with a new instance.
     */
    private WindInterstitialAd windInterstitialAd;

    public WindInterstitialAdapter(
            Context context,
            AdSource2 adSource,
            PositionConfigBean.PositionConfigItem item,
            AdListener3 adBridgeListener,
            PageState pageState,
            String unitId
    ) {
        super(context, adSource, item, adBridgeListener, pageState, unitId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public boolean isCacheSupported() {
        return true;
    }

    @Override
    public Object getAdUnit() throws Throwable {
        return null;
    }

    @Override
    public void finishLose() {
        WindInterstitialAdRequest request = new WindInterstitialAdRequest(placementId, getUserId(), null);
        // 广告的事件监听
        adListener = new WindInterstitialAdListener() {
            @Override
            public void onInterstitialAdClicked(String s) {
                LogUtils.logInfoNoFile(logTag,
                        i11Ili.iIll(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onInterstitialAdClosed(String s) {
                LogUtils.logInfoNoFile(logTag,
                        i11Ili.iIll(new byte[]{}, new byte[]{}));
                // A close is reported as two events, onAdClosing and then onAdClosed, in that
                // order.
                if (listener != null) {
                    listener.onAdClosing();
                    listener.onAdClosed();
                }
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String s) {
                // loadNext is called first, before the failure is logged and passed to onAdFailed
                // with code -1.
                loadNext();
                String errorMsg = i11Ili.iIll(new byte[]{}, new byte[]{});
                // With a null error the message keeps its initial value; otherwise it is the error
                // code, a separator and the error's toString.
                if (windAdError != null) {
                    errorMsg = windAdError.getErrorCode()
                            + i11Ili.iIll(new byte[]{}, new byte[]{})
                            + windAdError.toString();
                }
                LogUtils.logInfoNoFile(logTag,
                        i11Ili.iIll(new byte[]{}, new byte[]{}) + errorMsg);
                onAdFailed(-1, errorMsg);
            }

            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                LogUtils.logInfoNoFile(logTag,
                        i11Ili.iIll(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onInterstitialAdPlayEnd(String s) {
                LogUtils.logInfoNoFile(logTag,
                        i11Ili.iIll(new byte[]{}, new byte[]{}));

                if (listener != null) {
                    listener.onVideoFinish();
                }
            }

            @Override
            public void onInterstitialAdPlayError(WindAdError windAdError, String s) {
                // Built the same way as the load error message.
                String errorMsg = i11Ili.iIll(new byte[]{}, new byte[]{});
                if (windAdError != null) {
                    errorMsg = windAdError.getErrorCode()
                            + i11Ili.iIll(new byte[]{}, new byte[]{})
                            + windAdError.toString();
                }
                LogUtils.logInfoNoFile(logTag,
                        i11Ili.iIll(new byte[]{}, new byte[]{}) + errorMsg);
                // Play errors go to onShowFailed rather than onAdFailed and, unlike load errors,
                // do not call loadNext.
                onShowFailed(errorMsg);
            }

            @Override
            public void onInterstitialAdPlayStart(String s) {
                LogUtils.logInfoNoFile(logTag,
                        i11Ili.iIll(new byte[]{}, new byte[]{}));

                if (listener != null) {
                    listener.onAdImpression();
                }
            }

            @Override
            public void onInterstitialAdPreLoadFail(String s) {
                // Preload results are only logged; the bridge listener is not told about them.
                LogUtils.logInfoNoFile(logTag,
                        i11Ili.iIll(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onInterstitialAdPreLoadSuccess(String s) {
                LogUtils.logInfoNoFile(logTag,
                        i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
        };
        windInterstitialAd = new WindInterstitialAd(request);
        windInterstitialAd.setWindInterstitialAdListener(adListener);
        // in bidding mode the ad is loaded with the bid token
        if (isBidding() && !TextUtils.isEmpty(positionId)) {
            windInterstitialAd.loadAd(positionId);
        } else {
            windInterstitialAd.loadAd();
        }
    }

    @Override
    public void showAd(Activity activity) {
        try {
            // If the ad is missing or not ready, showAd returns without calling onShowFailed or
            // any listener method.
            if (windInterstitialAd != null && windInterstitialAd.isReady()) {
                // The listener is set again just before show so that playback callbacks reach this
                // adapter's adListener.
                windInterstitialAd.setWindInterstitialAdListener(adListener);
                windInterstitialAd.show(new HashMap<String, String>());
            }
        } catch (Exception exception) {
            // Exceptions thrown by the SDK during show are reported as show failures with the
            // exception message, which may be null.
            onShowFailed(exception.getMessage());
        }
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the SDK ad; windInterstitialAd itself is not set
        // to null, only the listener reference.
        super.destroy();
        if (windInterstitialAd != null) {
            windInterstitialAd.destroy();
        }
        adListener = null;
    }
}
