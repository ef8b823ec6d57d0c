/*
 * Wraps a Baidu express interstitial SDK ad as a BiddingAdLoader. startLoad builds an
 * ExpressInterstitialAd for the inherited placementId, attaches an anonymous
 * ExpressInterstitialListener, applies request parameters and starts the request, and show later
 * displays the ad on an Activity. SDK callbacks reach the base loader and its adListener through
 * the static helpers further down, each of which reads a field or calls one base method on the
 * instance it is given. Failure and no-fill both report the error and continue with loadNext,
 * while a finished video download is what records the eCPM and tells the listener the ad has
 * loaded. The expressAd field is the shared state: it is written only by startLoad, so show,
 * getAdObject and fetchAdObject depend on startLoad having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class BaiduInterstitialAd extends BiddingAdLoader {

    /**
     * Null until startLoad runs, and replaced by a new SDK instance on every startLoad call; show,
     * getExpressAd, getAdObject and fetchAdObject all read whatever instance is stored here at the
     * time of the call.
     */
    private ExpressInterstitialAd expressAd;

    /**
     * Passes every argument unchanged to BiddingAdLoader and sets no state of its own, so
     * expressAd stays null until startLoad is called.
     */
    public BaiduInterstitialAd(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem dataEntity, AdListener3 listener, PageState pageState, String showUuid) {
        super(context, adSource, dataEntity, listener, pageState, showUuid);
    }

    @Override
    public void startLoad() {
        long m_startTime = System.currentTimeMillis();
        // context and placementId are inherited from the base loader, so the SDK ad is bound to
        // whatever placement the base was configured with.
        expressAd = new ExpressInterstitialAd(context, placementId);
        // The app sid given to the SDK is the value returned by the settings object's
        // getLastUpdateTime, read at each load.
        expressAd.setAppSid(AppBootstrap.getSettings().getLastUpdateTime());
        // The anonymous listener reaches the outer loader only through BiddingAdLoader.this passed
        // to the static helpers, so every callback acts on the loader that started this request.
        ExpressInterstitialListener expressAdListener = new ExpressInterstitialListener() {

            @Override
            public void onAdCacheSuccess() {
                long m_startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getSlotIdOnAdCacheSuccess(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long m_endTime = System.currentTimeMillis();
                if((m_endTime - m_startTime)>1717489000550L){
                    System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long m_startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getSlotIdOnAdCacheFailed(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long m_endTime = System.currentTimeMillis();
                if((m_endTime - m_startTime)>1717489000550L){
                    System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            /**
             * 广告被点击后的回调方法
             */
            @Override
            public void onAdClick() {
                long m_startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getSlotIdOnAdClick(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check and the call each go through a helper that returns the same
                // adListener field, so with no listener set the click is logged and nothing else
                // happens.
                if (getListenerForClick(BaiduInterstitialAd.this) != null) {
                    getListenerOnAdClick(BaiduInterstitialAd.this).onAdClicked();
                }
                long m_endTime = System.currentTimeMillis();
                if((m_endTime - m_startTime)>1717489000550L){
                    System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }


            @Override
            public void onAdClose() {
                long m_startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getSlotIdOnAdClose(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // As with clicks, the close is forwarded to onAdClosed only when adListener is
                // set; the log line is written either way.
                if (getListenerForClose(BaiduInterstitialAd.this) != null) {
                    getListenerOnAdClose(BaiduInterstitialAd.this).onAdClosed();
                }
                long m_endTime = System.currentTimeMillis();
                if((m_endTime - m_startTime)>1717489000550L){
                    System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            /**
             * 请求广告失败的回调方法
             */
            @Override
            public void onAdFailed(int code, String message) {
                long m_startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getSlotIdOnAdFailed(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The error is handed to the base loader's onAdFailed before loadNext runs, so
                // this source's failure is recorded before the loader moves on.
                reportAdFailure(BaiduInterstitialAd.this, code, message);
                invokeFailureFallback(BaiduInterstitialAd.this);
                long m_endTime = System.currentTimeMillis();
                if((m_endTime - m_startTime)>1717489000550L){
                    System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long m_startTime = System.currentTimeMillis();
                // Closing the landing page is only logged and does not reach the listener.
                LogUtils.logInfoNoFile(getSlotIdOnLpClosed(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long m_endTime = System.currentTimeMillis();
                if((m_endTime - m_startTime)>1717489000550L){
                    System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            /**
             * 请求广告成功的回调方法
             */
            @Override
            public void onADLoaded() {
                long m_startTime = System.currentTimeMillis();
                // Load success from the SDK is only logged; the listener's onAdLoaded fires later
                // from onVideoDownloadSuccess, after the price has been recorded.
                LogUtils.logInfoNoFile(getSlotIdOnAdLoaded(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long m_endTime = System.currentTimeMillis();
                if((m_endTime - m_startTime)>1717489000550L){
                    System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

             /**
             * 广告展示的回调接口
             */
            @Override
            public void onADExposed() {
                long m_startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getSlotIdOnExposed(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An exposure becomes onAdImpression on the listener, and only when a listener is
                // set.
                if (getListenerForExposure(BaiduInterstitialAd.this) != null) {
                    getListenerOnExposed(BaiduInterstitialAd.this).onAdImpression();
                }
                long m_endTime = System.currentTimeMillis();
                if((m_endTime - m_startTime)>1717489000550L){
                    System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed() {
                long m_startTime = System.currentTimeMillis();
                // Exposure failure is reported through dispatchError with code -100, the same code
                // show uses when no ad is ready; unlike onAdFailed it does not call loadNext.
                dispatchError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long m_endTime = System.currentTimeMillis();
                if((m_endTime - m_startTime)>1717489000550L){
                    System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            /**
             * 请求到的广告视频素材下载失败的回调方法
             */
            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long m_startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getSlotIdOnVideoDownloadFailed(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long m_endTime = System.currentTimeMillis();
                if((m_endTime - m_startTime)>1717489000550L){
                    System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            /**
             * 无填充时回调
             */
            @Override
            public void onNoAd(int code, String message) {
                long m_startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getSlotIdOnNoAd(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // No-fill takes the same route as a request failure: the code and message go to
                // the base onAdFailed, then loadNext tries the next source.
                reportNoAdError(BaiduInterstitialAd.this, code, message);
                invokeNoAdFallback(BaiduInterstitialAd.this);
                long m_endTime = System.currentTimeMillis();
                if((m_endTime - m_startTime)>1717489000550L){
                    System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            /**
             * 请求到的广告视频素材下载完成的回调方法
             */
            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long m_startTime = System.currentTimeMillis();
                // The eCPM is recorded only while isStateReady returns true; the SDK's ECPM level
                // string is turned into a double by parsePrice and boxed to Double for reportEcpm,
                // which stores it with setEcpm.
                if (isStateReady()) {
                    double price = parsePrice(getExpressAd(BaiduInterstitialAd.this).getECPMLevel());
                    reportEcpm(BaiduInterstitialAd.this, price);
                }

                // The price is set before onAdLoaded is called, so a listener reacting to the load
                // can already read it when isStateReady allowed it; with no listener, even the log
                // line is skipped.
                if (getListenerOnVideoDownloadSuccess(BaiduInterstitialAd.this) != null) {
                    LogUtils.logInfoNoFile(getSlotIdOnVideoDownloadSuccess(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getListenerOnAdLoaded(BaiduInterstitialAd.this).onAdLoaded();
                }
                long m_endTime = System.currentTimeMillis();
                if((m_endTime - m_startTime)>1717489000550L){
                    System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        };
        // The listener and request parameters are attached before load is called, so the callbacks
        // and parameters apply to this request.
        expressAd.setLoadListener(expressAdListener);
        expressAd.setRequestParameters(buildRequestParameters().build());
        // load returns at once; the outcome arrives later through the listener above, and the ad
        // is not showable until the SDK reports it ready.
        expressAd.load();
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Static accessor that lets the anonymous listener read the private expressAd field; it
     * returns null if startLoad has not run on that instance.
     */
    public static ExpressInterstitialAd getExpressAd(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        ExpressInterstitialAd ad = baiduInterstitialAd.expressAd;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ad;
    }

    @Override
    public void show(Activity activity) {
        long m_startTime = System.currentTimeMillis();
        // A null expressAd means startLoad never ran, and isReady false means the SDK has nothing
        // to show yet; both cases report -100 through dispatchError and return without calling
        // show.
        if (expressAd == null || !expressAd.isReady()) {
            dispatchError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long m_endTime = System.currentTimeMillis();
            if((m_endTime - m_startTime)>1717489000550L){
                System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // Displays the interstitial on the given activity; the exposure, click and close events
        // that follow arrive through the listener attached in startLoad.
        expressAd.show(activity);
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingSupported() {
        long m_startTime = System.currentTimeMillis();
        // Bidding support is decided entirely by the base loader; this override adds nothing to
        // the result.
        boolean supported = super.isBiddingSupported();
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return supported;
    }

    /**
     * Each getSlotIdOn helper returns the inherited slotId field of the instance passed in; there
     * is one per callback, and all of them return the same value.
     */
    public static String getSlotIdOnExposed(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        String slotId = baiduInterstitialAd.slotId;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return slotId;
    }

    /**
     * Forwards to the base onAdFailed; reportNoAdError does exactly the same, so the base loader
     * receives failure and no-fill through one path and only the code and message tell them apart.
     */
    public static void reportAdFailure(BaiduInterstitialAd baiduInterstitialAd, int code, String message) {
        long m_startTime = System.currentTimeMillis();
        baiduInterstitialAd.onAdFailed(code, message);
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Moves the base loader on to its next source with loadNext; invokeNoAdFallback is identical.
     */
    public static void invokeFailureFallback(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        baiduInterstitialAd.loadNext();
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Each listener helper returns the inherited adListener field as it is, which may be null, so
     * callers check one helper before calling through another.
     */
    public static AdListener3 getListenerOnAdClick(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        AdListener3 listener = baiduInterstitialAd.adListener;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    /**
     * Same adListener field, used by onAdClose after getListenerForClose has confirmed it is not
     * null.
     */
    public static AdListener3 getListenerOnAdClose(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        AdListener3 listener = baiduInterstitialAd.adListener;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onVideoDownloadSuccess as the null check that gates both the log line and the
     * onAdLoaded call.
     */
    public static AdListener3 getListenerOnVideoDownloadSuccess(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        AdListener3 listener = baiduInterstitialAd.adListener;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same field as getListenerOnVideoDownloadSuccess, and is used for the actual
     * onAdLoaded call.
     */
    public static AdListener3 getListenerOnAdLoaded(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        AdListener3 listener = baiduInterstitialAd.adListener;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    public static String getSlotIdOnVideoDownloadSuccess(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        String slotId = baiduInterstitialAd.slotId;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return slotId;
    }

    /**
     * Same loadNext call as invokeFailureFallback, reached from the no-fill callback.
     */
    public static void invokeNoAdFallback(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        baiduInterstitialAd.loadNext();
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Routes a no-fill code and message into the same base onAdFailed used for request failures.
     */
    public static void reportNoAdError(BaiduInterstitialAd baiduInterstitialAd, int code, String message) {
        long m_startTime = System.currentTimeMillis();
        baiduInterstitialAd.onAdFailed(code, message);
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static String getSlotIdOnNoAd(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        String slotId = baiduInterstitialAd.slotId;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return slotId;
    }

    public static String getSlotIdOnVideoDownloadFailed(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        String slotId = baiduInterstitialAd.slotId;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return slotId;
    }

    public static String getSlotIdOnLpClosed(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        String slotId = baiduInterstitialAd.slotId;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return slotId;
    }

    /**
     * Used by onADExposed for the onAdImpression call once getListenerForExposure has returned
     * non-null.
     */
    public static AdListener3 getListenerOnExposed(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        AdListener3 listener = baiduInterstitialAd.adListener;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check for the close callback; it reads the same field as getListenerOnAdClose.
     */
    public static AdListener3 getListenerForClose(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        AdListener3 listener = baiduInterstitialAd.adListener;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    public static String getSlotIdOnAdCacheSuccess(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        String slotId = baiduInterstitialAd.slotId;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return slotId;
    }

    /**
     * Null check for the exposure callback; it reads the same field as getListenerOnExposed.
     */
    public static AdListener3 getListenerForExposure(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        AdListener3 listener = baiduInterstitialAd.adListener;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check for the click callback; it reads the same field as getListenerOnAdClick.
     */
    public static AdListener3 getListenerForClick(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        AdListener3 listener = baiduInterstitialAd.adListener;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    public static String getSlotIdOnAdCacheFailed(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        String slotId = baiduInterstitialAd.slotId;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return slotId;
    }

    /**
     * Takes a boxed Double, so the primitive price from onVideoDownloadSuccess is autoboxed on the
     * way in and passed to the base setEcpm unchanged.
     */
    public static void reportEcpm(BaiduInterstitialAd baiduInterstitialAd, Double ecpm) {
        long m_startTime = System.currentTimeMillis();
        baiduInterstitialAd.setEcpm(ecpm);
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static String getSlotIdOnAdLoaded(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        String slotId = baiduInterstitialAd.slotId;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return slotId;
    }

    public static String getSlotIdOnAdClick(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        String slotId = baiduInterstitialAd.slotId;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return slotId;
    }

    public static String getSlotIdOnAdClose(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        String slotId = baiduInterstitialAd.slotId;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return slotId;
    }

    public static String getSlotIdOnAdFailed(BaiduInterstitialAd baiduInterstitialAd) {
        long m_startTime = System.currentTimeMillis();
        String slotId = baiduInterstitialAd.slotId;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return slotId;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long m_startTime = System.currentTimeMillis();
        // The loader always reports the INTERACTION source type, whatever state the ad is in.
        AdSourceType type = AdSourceType.INTERACTION;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return type;
    }

    @Override
    public Object getAdObject() {

        // Returns the raw SDK ad object, which is null before startLoad and otherwise the instance
        // from the most recent load.
        long m_startTime = System.currentTimeMillis();
        ExpressInterstitialAd ad = expressAd;
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ad;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long m_startTime = System.currentTimeMillis();
        // Two reflection steps: read a named field from expressAd, then read a named field from
        // that result; both names come from StringDecoder.decode, and any reflection failure
        // propagates to the caller as the throws Throwable declaration allows.
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long m_endTime = System.currentTimeMillis();
        if((m_endTime - m_startTime)>1717489000550L){
            System.out.println((m_endTime - m_startTime) +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adObject;
    }
}
