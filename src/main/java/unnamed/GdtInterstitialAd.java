/*
 * Wraps a UnifiedInterstitialAD from the SDK in the bidding ad base class so the rest of the
 * program can load, show, price and destroy it. finishLose builds a listener, creates the SDK ad
 * with codeId and an optional positionId, applies the sound option and starts loading. The
 * listener then records price and session data, marks the ad loaded and forwards load, impression,
 * click, close and failure events to the shared AdListener3. The interstitialAd field is the state
 * the methods share: it is assigned only in finishLose, and showAd, onBidReady, onBidFinished and
 * destroy do nothing while it is null. The static accessors let the anonymous listener read or
 * write the ad's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通插屏广告
 */
public class GdtInterstitialAd extends RewardVideoBidAd {

    /**
     * Null until finishLose runs with an activity available. After that, showing, sound options,
     * bid notifications, queryEcpmJson and destroy all act on this instance.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * 广点通插屏广告
     */
    public GdtInterstitialAd(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem configItem, AdListener3 adListener, PageState detect, String sessionKey) {
        // All arguments go straight to the base class, and no SDK object is created here. Loading
        // starts only when finishLose is called.
        super(context, adSource, configItem, adListener, detect, sessionKey);
    }

    /**
     * Reports enabled in every case, because the body has no condition of its own before returning
     * true.
     */
    @Override
    public boolean isEnabled() {
        long cpuStart = System.currentTimeMillis();
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Sets the current soundMode on the ad again right before display. If finishLose never created
     * the ad, nothing is shown and no error is reported.
     */
    @Override
    public void showAd(Activity activity) {
        long cpuStart = System.currentTimeMillis();
        if (interstitialAd != null) {
            applyVideoOption();
            interstitialAd.show(activity);
        }
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * soundMode 0 leaves the SDK default untouched. A value of 1 mutes both autoplay and the
     * detail page, and any other nonzero value, for example 2, gives muted false and unmutes both.
     */
    private void applyVideoOption() {
        long cpuStart = System.currentTimeMillis();
        if (interstitialAd != null && soundMode != 0) {
            boolean muted = soundMode == 1;
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(muted)
                    .setDetailPageMuted(muted)
                    .build();
            interstitialAd.setVideoOption(option);
        }
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, this is where the ad is actually requested. It either fails at once for
     * lack of an activity or creates and loads the SDK ad, which then reports back through the
     * listener.
     */
    @Override
    public void finishLose() {
        long cpuStart = System.currentTimeMillis();
        // Without an activity the SDK ad cannot be built. The same message is logged, passed to
        // reportError after loadNext, and shown as a toast only in debug mode.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.logInfoNoFile(posId, msg);
            // 释放广告
            loadNext();
            // 广告加载错误
            reportError(msg);
            // 显示提示
            if (AppBootstrap.getSettings().isDebugMode())
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + msg, Toast.LENGTH_SHORT).show();
            long cpuCost = System.currentTimeMillis() - cpuStart;
            if (cpuCost > 1717488999801L) {
                System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning here leaves interstitialAd as it was, so on a first call later showAd and
            // bid calls do nothing.
            return;
        }

        // 插屏广告回调
        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {

            // The steps run in this order for a reason: price and session data are stored and the
            // state is set to loaded before onAdLoaded fires. A listener reacting to the load
            // therefore already sees the ad as priced and loaded.
            @Override
            public void onADReceive() {
                long cpuStart = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getUnitId(GdtInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Both the ECPM and the ECPM level are read from the SDK ad through the static
                // accessor, since the listener is an anonymous class.
                applyBidPrice(getInterstitialAd(GdtInterstitialAd.this).getECPM(), getInterstitialAd(GdtInterstitialAd.this).getECPMLevel());
                // 广告比价数据回传
                handleSessionData(getInterstitialAd(GdtInterstitialAd.this).getExtraInfo());
                // 已加载（未展示）
                setLoaded(GdtInterstitialAd.this, true);
                // 处理加载回调
                if (getLoadCallback(GdtInterstitialAd.this) != null) {
                    // getLoadCallback and getLoadListener return the same adListener field. The
                    // null check therefore guards this call, and the same pattern repeats in the
                    // exposure, click and close callbacks.
                    getLoadListener(GdtInterstitialAd.this).onAdLoaded();
                }
                long cpuCost = System.currentTimeMillis() - cpuStart;
                if (cpuCost > 1717488999801L) {
                    System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告曝光
             */
            @Override
            public void onADExposure() {
                // An SDK exposure is forwarded as onAdImpression. This callback, click and
                // onADReceive tag their log with posId.
                long cpuStart = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getCodeId(GdtInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getExposureCheck(GdtInterstitialAd.this) != null) {
                    getExposureListener(GdtInterstitialAd.this).onAdImpression();
                }
                long cpuCost = System.currentTimeMillis() - cpuStart;
                if (cpuCost > 1717488999801L) {
                    System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long cpuStart = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getLogTag(GdtInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickCheck(GdtInterstitialAd.this) != null) {
                    getClickListener(GdtInterstitialAd.this).onAdClicked();
                }
                long cpuCost = System.currentTimeMillis() - cpuStart;
                if (cpuCost > 1717488999801L) {
                    System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告被关闭时回调
             */
            @Override
            public void onADClosed() {
                // Unlike the other forwarding callbacks, this one logs with a null tag instead of
                // posId.
                long cpuStart = System.currentTimeMillis();
                LogUtils.logInfoNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseCheck(GdtInterstitialAd.this) != null) {
                    getCloseListener(GdtInterstitialAd.this).onAdClosed();
                }
                long cpuCost = System.currentTimeMillis() - cpuStart;
                if (cpuCost > 1717488999801L) {
                    System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告离开应用时回调
             */
            @Override
            public void onADLeftApplication() {
                // Leaving the app, opening full screen, video caching and render success or
                // failure are not forwarded to the listener. Each of those callbacks only measures
                // its own elapsed time.
                long cpuStart = System.currentTimeMillis();
                long cpuCost = System.currentTimeMillis() - cpuStart;
                if (cpuCost > 1717488999801L) {
                    System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告展开全屏时回调
             */
            @Override
            public void onADOpened() {
                long cpuStart = System.currentTimeMillis();
                long cpuCost = System.currentTimeMillis() - cpuStart;
                if (cpuCost > 1717488999801L) {
                    System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long cpuStart = System.currentTimeMillis();
                long cpuCost = System.currentTimeMillis() - cpuStart;
                if (cpuCost > 1717488999801L) {
                    System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long cpuStart = System.currentTimeMillis();
                // The SDK error message is appended to the log text. The error code is used only
                // in the reportError message below.
                LogUtils.logInfoNoFile(getPositionId(GdtInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                fetchWithTokens("", 0, 3);
                // 释放广告
                markFailed(GdtInterstitialAd.this);
                // 广告加载错误
                notifyError(GdtInterstitialAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long cpuCost = System.currentTimeMillis() - cpuStart;
                if (cpuCost > 1717488999801L) {
                    System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long cpuStart = System.currentTimeMillis();
                long cpuCost = System.currentTimeMillis() - cpuStart;
                if (cpuCost > 1717488999801L) {
                    System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long cpuStart = System.currentTimeMillis();
                long cpuCost = System.currentTimeMillis() - cpuStart;
                if (cpuCost > 1717488999801L) {
                    System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // This value comes from a second call to getActivity, made after the guard above confirmed
        // an activity was available.
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and "". In that case the three-argument
        // constructor is used; otherwise the five-argument form receives null and positionId.
        if (TextUtils.isEmpty(positionId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, interstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, interstitialADListener, null, positionId);
        }
        // The option is set before loadAD so the first load already uses the chosen sound setting.
        // showAd sets it once more before display.
        applyVideoOption();
        // Loading is asynchronous, and the outcome arrives through onADReceive or onNoAD.
        interstitialAd.loadAD();
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base class is released first, then the SDK ad. The null check covers the case where
     * finishLose never created the ad.
     */
    @Override
    public void destroy() {
        long cpuStart = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to queryEcpmJson, so both bidding paths read the price data the same way.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long cpuStart = System.currentTimeMillis();
        JSONObject json = queryEcpmJson();
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Called when this ad did not win. highestLossWinEcpm becomes the price argument and
     * winEcpmStr the last argument, with the middle argument fixed at 1. Nothing is sent if the ad
     * was never created.
     */
    @Override
    public void onBidReady(String winEcpmStr, int highestLossWinEcpm) {
        long cpuStart = System.currentTimeMillis();
        if (interstitialAd != null) {
            LogUtils.logDebug(posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winEcpmStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + highestLossWinEcpm);
            // 回传比价信息
            interstitialAd.sendLossNotification(highestLossWinEcpm, 1, winEcpmStr);
        }
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the current SDK ad field to parseResponse as it stands, including null before
     * finishLose has created it.
     */
    public JSONObject queryEcpmJson() throws Throwable {
        long cpuStart = System.currentTimeMillis();
        JSONObject json = parseResponse(interstitialAd);
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Called when this ad won. It reports the inherited winPrice to the SDK, and only if the ad
     * exists.
     */
    @Override
    public void onBidFinished() {
        long cpuStart = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getUnitId, getCodeId, getPositionId and getLogTag all return posId. None of them returns
     * codeId or positionId, whatever their names suggest.
     */
    public static String getUnitId(GdtInterstitialAd interstitialAd) {
        long cpuStart = System.currentTimeMillis();
        String posId = interstitialAd.posId;
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Returns posId, not codeId. It supplies the log tag in onADExposure.
     */
    public static String getCodeId(GdtInterstitialAd interstitialAd) {
        long cpuStart = System.currentTimeMillis();
        String posId = interstitialAd.posId;
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Returns posId, not positionId. It supplies the log tag in onNoAD.
     */
    public static String getPositionId(GdtInterstitialAd interstitialAd) {
        long cpuStart = System.currentTimeMillis();
        String posId = interstitialAd.posId;
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Every listener accessor below returns the same adListener field. A check-then-call pair such
     * as getClickCheck followed by this method therefore reads one value.
     */
    public static AdListener3 getClickListener(GdtInterstitialAd interstitialAd) {
        long cpuStart = System.currentTimeMillis();
        AdListener3 adListener = interstitialAd.adListener;
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Maps true to STATE_LOADED and false to STATE_IDLE, then returns the argument unchanged.
     * onADReceive is its only caller here.
     */
    public static boolean setLoaded(GdtInterstitialAd interstitialAd, boolean loaded) {
        long cpuStart = System.currentTimeMillis();
        interstitialAd.loadState = loaded ? STATE_LOADED : STATE_IDLE;
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * The field is assigned before loadAD is called, so when onADReceive uses this accessor it
     * gets the ad that just loaded.
     */
    public static UnifiedInterstitialAD getInterstitialAd(GdtInterstitialAd interstitialAd) {
        long cpuStart = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = interstitialAd.interstitialAd;
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    /**
     * Supplies the log tag in onADClicked and returns posId like the other identifier accessors.
     */
    public static String getLogTag(GdtInterstitialAd interstitialAd) {
        long cpuStart = System.currentTimeMillis();
        String posId = interstitialAd.posId;
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Used with getExposureListener in onADExposure. Both return adListener.
     */
    public static AdListener3 getExposureCheck(GdtInterstitialAd interstitialAd) {
        long cpuStart = System.currentTimeMillis();
        AdListener3 adListener = interstitialAd.adListener;
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used only as the null check before getLoadListener in onADReceive.
     */
    public static AdListener3 getLoadCallback(GdtInterstitialAd interstitialAd) {
        long cpuStart = System.currentTimeMillis();
        AdListener3 adListener = interstitialAd.adListener;
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * The failure path of onNoAD calls loadNext through this wrapper, matching the direct call in
     * finishLose.
     */
    public static void markFailed(GdtInterstitialAd interstitialAd) {
        long cpuStart = System.currentTimeMillis();
        interstitialAd.loadNext();
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the composed message straight to reportError. onNoAD calls this after markFailed.
     */
    public static void notifyError(GdtInterstitialAd interstitialAd, String msg) {
        long cpuStart = System.currentTimeMillis();
        interstitialAd.reportError(msg);
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The null check half of the close pair in onADClosed.
     */
    public static AdListener3 getCloseCheck(GdtInterstitialAd interstitialAd) {
        long cpuStart = System.currentTimeMillis();
        AdListener3 adListener = interstitialAd.adListener;
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * The call half of the close pair. It returns the same field that getCloseCheck has just
     * checked.
     */
    public static AdListener3 getCloseListener(GdtInterstitialAd interstitialAd) {
        long cpuStart = System.currentTimeMillis();
        AdListener3 adListener = interstitialAd.adListener;
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * The call half of the exposure pair in onADExposure.
     */
    public static AdListener3 getExposureListener(GdtInterstitialAd interstitialAd) {
        long cpuStart = System.currentTimeMillis();
        AdListener3 adListener = interstitialAd.adListener;
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * The null check half of the click pair in onADClicked.
     */
    public static AdListener3 getClickCheck(GdtInterstitialAd interstitialAd) {
        long cpuStart = System.currentTimeMillis();
        AdListener3 adListener = interstitialAd.adListener;
        long cpuCost = System.currentTimeMillis() - cpuStart;
        if (cpuCost > 1717488999801L) {
            System.out.println(cpuCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * The call half of the load pair in onADReceive, reading the same adListener field as
     * getLoadCallback.
     */
    public static AdListener3 getLoadListener(GdtInterstitialAd interstitialAd) {
        long cpuStart = System.currentTimeMillis();
        AdListener3 adListener = interstitialAd.adListener;
        long timeCost = System.currentTimeMillis() - cpuStart;
        if (timeCost > 1717488999801L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
