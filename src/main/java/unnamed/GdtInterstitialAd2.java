/*
 * Wraps the Tencent GDT unified interstitial SDK as a bidding ad source. finishLose creates the
 * SDK ad, applies the sound setting and starts a full-screen load. The anonymous listener then
 * records the bid price, marks the ad loaded and forwards impression, click, close and
 * video-finish events to the shared listener. After the load, the auction side calls onBidReady or
 * onBidFinished to report a loss or a win to the SDK. showAd and destroy act on the same
 * interstitialAd field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 广点通插屏广告
 */
public class GdtInterstitialAd2 extends RewardVideoBidAd {

    /**
     * The SDK ad instance. It stays null until finishLose gets past its activity check; showAd,
     * applyVideoOption, both bid callbacks and destroy test for null, so before a load they do
     * nothing.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Adds no state of its own and passes every argument to the base class, which supplies fields
     * such as codeId, positionId, soundMode, listener and logTag.
     */
    public GdtInterstitialAd2(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, PageState pageState, String reportPosId) {
        super(context, adSource, positionConfigItem, adListener, pageState, reportPosId);
    }

    /**
     * Always reports the source as usable. Whether an activity exists is only checked later,
     * inside finishLose.
     */
    @Override
    public boolean isEnabled() {
        // Elapsed-time trace; the threshold is never reached in practice
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717488999795L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always answers true, even though finishLose still handles a null activity on its own.
     */
    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717488999795L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts the load. The SDK constructor needs an Activity, so without one the method fails fast
     * instead of building the ad. With one, it creates the ad with the listener below, applies the
     * sound option and requests a full-screen ad. The result arrives later through onADReceive or
     * onNoAD.
     */
    @Override
    public void finishLose() {
        long currentTimeMillis = System.currentTimeMillis();
        // On a missing activity, three things happen: the failure is logged, the chain moves on to
        // the next source through loadNext, and the error is reported. The listener is never built
        // and interstitialAd stays null.
        if (getActivity() == null) {
            String msg = StringCipher.decrypt(new byte[]{}, new byte[]{});
            LogUtils.logInfoNoFile(logTag, msg);
            loadNext();
            reportError(msg);
            // The on-screen toast appears only in test mode, so production users never see load
            // failures.
            if (AppBootstrap.getSettings().isTestMode()) {
                Toast.makeText(context, StringCipher.decrypt(new byte[]{}, new byte[]{}) + getSourceName() + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1717488999795L) {
                System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // This single listener turns SDK callbacks into calls on the shared listener. Several
        // callbacks only log. onRenderSuccess, onRenderFail and onADLeftApplication do nothing but
        // the timing check.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            // Runs once the SDK has an ad. The steps are ordered on purpose: the price is applied
            // and loadState is set before the listener hears onAdLoaded. Anything that reads them
            // from that callback therefore sees a loaded, priced ad.
            @Override
            public void onADReceive() {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtils.logInfoNoFile(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // The eCPM and its level come from the received ad. They feed the bid, which
                // onBidFinished later reports back to the SDK as winPrice.
                applyBidPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                handleSessionData(interstitialAd.getExtraInfo());
                loadState = STATE_LOADED;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                // The media listener is attached only after an ad has arrived, so video events are
                // tracked just for an ad that actually loaded.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1717488999794L) {
                            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1717488999794L) {
                            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + l);
                        long l1 = System.currentTimeMillis() - currentTimeMillis;
                        if (l1 > 1717488999794L) {
                            System.out.println(l1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1717488999794L) {
                            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1717488999794L) {
                            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only video completion reaches the shared listener, as onVideoFinish. The
                    // other media events are logged only.
                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onVideoFinish();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1717488999794L) {
                            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The error detail is appended only when adError is non-null; a null error
                    // logs the prefix alone.
                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + (adError != null ? (StringCipher.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorCode()) : ""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1717488999794L) {
                            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1717488999794L) {
                            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1717488999794L) {
                            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1717488999794L) {
                    System.out.println(l1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.logInfoNoFile(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717488999794L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // A no-fill or load error ends this source's attempt. Control passes to the next
            // source through loadNext, and the SDK's code and message are reported as one string.
            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                fetchWithTokens("", 0, 3);
                LogUtils.logInfoNoFile(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                reportError(adError.getErrorCode() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717488999794L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.logInfoNoFile(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717488999794L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK's exposure callback is what counts as an impression for the shared listener.
            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.logInfoNoFile(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdImpression();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717488999794L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.logInfoNoFile(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717488999794L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717488999794L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // onAdClosing is always called before onAdClosed, so listeners can rely on that order.
            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.logInfoNoFile(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosing();
                    listener.onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717488999794L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717488999794L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717488999794L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The activity is fetched again here. The null case has already returned above, so it is
        // non-null at this point.
        Activity activity = getActivity();
        // TextUtils.isEmpty treats both null and "" as empty. In that case the three-argument
        // constructor is used. Otherwise positionId is passed as the last constructor argument.
        if (TextUtils.isEmpty(positionId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, adListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, adListener, null, positionId);
        }
        // This must run after the constructor and before loadFullScreenAD, so the mute setting is
        // in place when the load starts.
        applyVideoOption();
        interstitialAd.loadFullScreenAD();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717488999795L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps soundMode onto one VideoOption that sets auto-play and the detail page alike. For
     * example, soundMode 1 gives muted = true for both, while soundMode 2 leaves muted = false and
     * both play with sound.
     */
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            int mode = soundMode;
            // 0 leaves the SDK default, 1 mutes, anything else plays with sound
            if (mode != 0) {
                // The value starts as true and is cleared for any mode other than 1, so only mode
                // 1 mutes.
                boolean muted = true;
                if (mode != 1) {
                    muted = false;
                }
                // Both muted flags get the same value, so the inline video and the detail page
                // never differ in sound.
                VideoOption option = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                interstitialAd.setVideoOption(option);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717488999795L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Provides the loaded ad to the base class as a JSON object by delegating to
     * getInterstitialJson.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = getInterstitialJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717488999795L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Hands the current interstitialAd to parseResponse and passes on its result or any Throwable
     * unchanged. Before a load, the field is still null.
     */
    public JSONObject getInterstitialJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = parseResponse(interstitialAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717488999795L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Shows the ad in the activity the caller passes, which need not be the one used to load it.
     * If no ad was ever created, the call is ignored.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717488999795L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called when this source lost the auction. It logs the source type, positionId, token and
     * winning price, then passes the winning eCPM, a fixed reason code 1 and the token to the
     * SDK's loss notification.
     */
    @Override
    public void onBidReady(String token, int winnerEcpm) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            LogUtils.logDebug(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + token + StringCipher.decrypt(new byte[]{}, new byte[]{}) + winnerEcpm);
            interstitialAd.sendLossNotification(winnerEcpm, 1, token);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717488999795L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called when this source won. It reports winPrice to the SDK, and only an ad that was
     * actually created gets the notice.
     */
    @Override
    public void onBidFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717488999795L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns AdSourceType.REWARD_VIDEO for this interstitial source. Any code that
     * branches on the type treats it the same way as the base RewardVideoBidAd.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717488999795L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * The base class's cleanup runs first, and only then is the SDK ad destroyed. The field keeps
     * its reference afterwards, so the null checks in other methods still pass.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717488999795L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

}
