/*
 * Adapts the Sigmob WindSplashAD SDK to the BaseInterstitialAdapter contract and reports itself as
 * a splash source. finishLose builds a request and starts the load, and an anonymous
 * WindSplashADListener forwards each SDK event to the shared adListener; a load failure also moves
 * on through loadNext. show displays the loaded ad and destroy releases it. The splashAd field is
 * the only state this class owns, so finishLose must run before show has anything to display, and
 * destroy clears it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdAdapter extends BaseInterstitialAdapter {

    /**
     * Set by finishLose and reset to null by destroy; show and destroy check it for null, so both
     * do nothing before a load or after a destroy.
     */
    private WindSplashAD splashAd;

    public SplashAdAdapter(
            Context context,
            AdSource2 adSource,
            PositionConfigBean.PositionConfigItem adSlot,
            AdListener3 adListener,
            PageState pageState,
            String tag) {
        super(context, adSource, adSlot, adListener, pageState, tag);
    }

    /**
     * Builds the splash request from the base class's placementId, user id and timeout, attaches
     * the event listener, then starts the load; results arrive later through the listener
     * callbacks.
     */
    @Override
    public void finishLose() {
        long startTime = System.currentTimeMillis();
        WindSplashAdRequest splashAdRequest = new WindSplashAdRequest(placementId, getUserId(), null);
        splashAdRequest.setDisableAutoHideAd(false);
        // timeout is in milliseconds and integer division truncates it: 5000 gives 5 seconds, 1500
        // gives 1, and any value under 1000 gives 0.
        splashAdRequest.setFetchDelay((int) (this.timeout / 1000L)); //设置超时时间（秒）
        splashAd = new WindSplashAD(splashAdRequest, new WindSplashADListener() {
            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000566L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdLoadFail(WindAdError error, String placementId) {
                long startTime = System.currentTimeMillis();
                // Kept as the message when the SDK passes a null error; otherwise the error code
                // and the error's string form are joined with a separator.
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    errorMsg = error.getErrorCode()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + error.toString();
                }
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // loadNext runs before onAdFailed, so the next source is requested before this
                // failure is reported with the fixed code -1.
                loadNext();
                onAdFailed(-1, errorMsg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000566L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdShow(String placementId) {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdImpression();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000566L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdClick(String placementId) {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000566L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A skip triggers no listener call; closing reaches the listener only through
            // onSplashAdClose.
            @Override
            public void onSplashAdSkip(String placementId) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000566L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdClose(String placementId) {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Both closing events fire back to back on one SDK close, closing first.
                    adListener.onAdClosing();
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000566L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdShowError(WindAdError error, String placementId) {
                long startTime = System.currentTimeMillis();
                if (adListener != null) {
                    // AdListener4 implementations get a structured ErrorInfo with the SDK code and
                    // message; any other listener only gets onAdFailedInternal with no details.
                    if (adListener instanceof AdListener4) {
                        ((AdListener4) adListener).onError(new ErrorInfo(error.getErrorCode(), error.getMessage()));
                    } else {
                        adListener.onAdFailedInternal();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000566L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // TextUtils.isEmpty treats null and the empty string alike, so a bidding adapter without a
        // positionId falls back to the plain loadAd(); only bidding with a non-empty positionId
        // passes it to the SDK.
        if (!isBidding() || TextUtils.isEmpty(positionId)) {
            splashAd.loadAd();
        } else {
            splashAd.loadAd(positionId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null && splashAd.isReady()) {
            // The activity parameter is not used; the ad goes on AppBootstrap.getTopActivity(). If
            // the ad is missing or not ready, nothing is shown and no listener event fires.
            splashAd.show(AppBootstrap.getTopActivity());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Base cleanup runs first, then the SDK ad is destroyed and its reference dropped, so a
        // later show or destroy skips the SDK.
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        splashAd = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Tells callers of the adapter API that this source serves splash ads, whatever the base
        // class handles.
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public Object getAdUnit() throws Throwable {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No ad unit object is exposed; callers get null every time.
        return null;
    }

}
