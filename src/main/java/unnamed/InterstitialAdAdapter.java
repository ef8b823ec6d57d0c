/*
 * Wraps one Tencent ad SDK interstitial ad in the RewardVideoBidAd contract. finishLose builds the
 * SDK ad with a listener and starts a full-screen load. When the ad arrives, the listener records
 * the bid price and session data, marks the adapter loaded, tells adListener and attaches a media
 * listener. When no ad comes, the listener hands over to loadNext and reportError. The shared
 * field ad is set only in finishLose, so showAd and the bid callbacks do nothing until it has run,
 * and showAd belongs after onAdLoaded.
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

import org.json.JSONObject;

/**
 * 广点通插屏广告实现
 */
public class InterstitialAdAdapter extends RewardVideoBidAd {

    /**
     * Null until finishLose creates it; destroy, showAd, onBidReady and onBidFinished all check it
     * before use.
     */
    private UnifiedInterstitialAD ad;


    public InterstitialAdAdapter(Context context, AdSource2 sourceConfig, PositionConfigBean.PositionConfigItem slip,
                                 AdListener3 listener,
                                 PageState pageState, String advertiserId) {
        super(context, sourceConfig, slip, listener, pageState, advertiserId);
    }


    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Tears down the base state first, then the SDK ad if finishLose ever built one.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Delegates to buildReportData, so the result depends on whatever ad holds at call time.
        return buildReportData();
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void finishLose() {
        // Without an Activity the SDK ad cannot be built, so the load is abandoned: log, move on
        // with loadNext, report the error, and in debug settings also show a toast naming the
        // source. The early return leaves ad null.
        if (getActivity() == null) {
            String errorMsg = StringCipher.decode(new byte[]{}, new byte[]{});
            LogUtils.logInfoNoFile(logTag, errorMsg);
            loadNext();
            reportError(errorMsg);
            if (AppBootstrap.getSettings().isDebug()) {
                Toast.makeText(context, StringCipher.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Listener for the whole ad lifecycle; each callback logs and forwards only the events
        // adListener exposes.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            /**
             * 插屏广告加载完毕
             */
            @Override
            public void onADReceive() {
                LogUtils.logInfoNoFile(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                //插屏广告加载完毕，竞价获取ecpm信息
                applyBidPrice(ad.getECPM(), ad.getECPMLevel());
                handleSessionData(ad.getExtraInfo());

                // Marked loaded before onAdLoaded so the listener sees a consistent state.
                loadState = STATE_LOADED;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // Video callbacks are attached only after the ad is received; apart from logging,
                // only onVideoComplete is forwarded.
                ad.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        LogUtils.logInfoNoFile(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtils.logInfoNoFile(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        LogUtils.logInfoNoFile(null, StringCipher.decode(new byte[]{}, new byte[]{}) + duration);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtils.logInfoNoFile(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtils.logInfoNoFile(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logInfoNoFile(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        // A null error logs just the prefix, without message or code.
                        LogUtils.logInfoNoFile(null, StringCipher.decode(new byte[]{}, new byte[]{})
                                + (error != null ? (StringCipher.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg()
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + error.getErrorCode()) : ""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogUtils.logInfoNoFile(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        LogUtils.logInfoNoFile(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            /**
             * 视频素材缓存成功
             */
            @Override
            public void onVideoCached() {
                LogUtils.logInfoNoFile(null, StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure() {
                LogUtils.logInfoNoFile(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                // 曝光回调
                if (adListener != null) {
                    adListener.onAdImpression();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.logInfoNoFile(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            /**
             * 点击离开时的回调
             */
            @Override
            public void onADLeftApplication() {
            }

            /**
             * 插屏广告关闭时的回调
             */
            @Override
            public void onADClosed() {
                LogUtils.logInfoNoFile(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosing();
                    // Both close events fire back to back, closing before closed.
                    adListener.onAdClosed();
                }
            }

            /**
             * 是广告展示时的回调，是调用 show 接口后展示前的回调
             */
            @Override
            public void onADOpened() {
                LogUtils.logInfoNoFile(null, StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onNoAD(AdError adError) {
                // Runs before the failure is logged and handed on.
                fetchWithTokens("", 0, 3);

                LogUtils.logInfoNoFile(null, StringCipher.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // The chain moves on first, then the error is reported as the code joined to the
                // message; adError is used without a null check.
                loadNext();
                reportError(adError.getErrorCode() + StringCipher.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

        };

        Activity activity = getActivity();
        // With no positionId the three-argument constructor is used; otherwise the five-argument
        // form passes null and positionId.
        if (TextUtils.isEmpty(positionId)) {
            ad = new UnifiedInterstitialAD(activity, slotId, listener);
        } else {
            ad = new UnifiedInterstitialAD(activity, slotId, listener, null, positionId);
        }
        // Options must be set between construction and loadFullScreenAD so they apply to this
        // load.
        configureVideoOption();
        ad.loadFullScreenAD();
    }

    private void configureVideoOption() {
        if (ad != null) {
            // Muted both for autoplay and on the detail page.
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(true) // 自动播放静音
                    .setDetailPageMuted(true) // 详情页静音
                    .build();
            ad.setVideoOption(option);
        }
    }

    public JSONObject buildReportData() throws Throwable {
        // Hands the current ad, null before finishLose, to parseResponse.
        return parseResponse(ad);
    }

    @Override
    public void showAd(Activity activity) {
        //展示插屏广告
        if (ad != null) {
            // Shows on the caller's Activity, which may differ from the one used to build the ad.
            ad.showFullScreenAD(activity);
        }
    }

    @Override
    public void onBidReady(String thirdToken, int winPrice) {
        if (ad != null) {
            // Logs source type, slot, token and winning price before telling the SDK it lost.
            LogUtils.logDebug(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + slotId
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + thirdToken
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + winPrice);
            // Sends a loss to the SDK with the winning price, reason code 1 and the winner's
            // token.
            ad.sendLossNotification(winPrice, 1, thirdToken);
        }
    }

    @Override
    public void onBidFinished() {
        if (ad != null) {
            // Video options are applied again before the win is sent with the inherited winPrice.
            configureVideoOption();
            ad.sendWinNotification(winPrice);
        }
    }


}
