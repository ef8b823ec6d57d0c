/*
 * Wraps the SDK's FullScreenVideoAd as a BiddingAdLoader. loadAd builds the ad object with a
 * listener, sets the request parameters and app sid, and starts the load. The SDK's callbacks are
 * turned into events on the shared listener. A failed load or a failed video download is reported
 * with code -1, then loadNext is called. The eCPM is read only after the video has downloaded, and
 * only when isStateReady() holds. The fullScreenVideoAd field is shared by loadAd, getAdObject,
 * fetchAdObject and showAd, so loadAd must run before the other three.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 说明：百度全屏广告
 */
public class BaiduFullVideoAd extends BiddingAdLoader {
    /**
     * Stays null until loadAd assigns it, and each later loadAd call replaces it; showAd calls a
     * method on it directly, so it needs a prior loadAd.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    /**
     * Passes every argument unchanged to BiddingAdLoader; this class later reads the inherited
     * context, codeId, listener and logTag fields.
     */
    public BaiduFullVideoAd(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem config,
                            AdListener3 callback, PageState state, String adCodeId) {
        super(context, adSource, config, callback, state, adCodeId);
    }

    @Override
    public boolean isBiddingSupported() {
        long startTimeFullVideoAd = System.currentTimeMillis();
        // The answer comes wholly from the base class; this source adds no bidding rule of its
        // own.
        boolean ret = super.isBiddingSupported();
        long endTimeFullVideoAd = System.currentTimeMillis();
        long costTime = endTimeFullVideoAd - startTimeFullVideoAd;
        if (costTime > 1717489000553L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void loadAd() {
        long startTimeFullVideoAd = System.currentTimeMillis();
        //创建广告对象
        fullScreenVideoAd = new FullScreenVideoAd(context, codeId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdClick() {
                long startTimeFullVideoAd = System.currentTimeMillis();
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Each forwarding callback checks listener for null, so with no listener the SDK
                // event is only logged and then dropped.
                if (listener != null) {
                    listener.onAdClicked();
                }
                long endTimeFullVideoAd = System.currentTimeMillis();
                long costTime = endTimeFullVideoAd - startTimeFullVideoAd;
                if (costTime > 1717489000553L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float playScale) {
                long startTimeFullVideoAd = System.currentTimeMillis();
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
                long endTimeFullVideoAd = System.currentTimeMillis();
                long costTime = endTimeFullVideoAd - startTimeFullVideoAd;
                if (costTime > 1717489000553L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                long startTimeFullVideoAd = System.currentTimeMillis();
                LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // The qualified call is required: the listener interface declares its own
                // onAdFailed, so an unqualified name would be looked up only in the anonymous
                // class and would not reach the two-argument loader method. The failure is
                // recorded before loadNext, so it is in place before the next source is tried.
                BaiduFullVideoAd.this.onAdFailed(-1, errorMsg);
                loadNext();
                long endTimeFullVideoAd = System.currentTimeMillis();
                long costTime = endTimeFullVideoAd - startTimeFullVideoAd;
                if (costTime > 1717489000553L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTimeFullVideoAd = System.currentTimeMillis();
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTimeFullVideoAd = System.currentTimeMillis();
                long costTime = endTimeFullVideoAd - startTimeFullVideoAd;
                if (costTime > 1717489000553L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long startTimeFullVideoAd = System.currentTimeMillis();
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // The SDK's show callback is reported as an impression.
                    listener.onAdImpression();
                }
                long endTimeFullVideoAd = System.currentTimeMillis();
                long costTime = endTimeFullVideoAd - startTimeFullVideoAd;
                if (costTime > 1717489000553L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                long startTimeFullVideoAd = System.currentTimeMillis();
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onSkippedVideo();
                }
                long endTimeFullVideoAd = System.currentTimeMillis();
                long costTime = endTimeFullVideoAd - startTimeFullVideoAd;
                if (costTime > 1717489000553L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTimeFullVideoAd = System.currentTimeMillis();
                LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A download failure takes the same path as a load failure, with code -1, a fixed
                // message and then loadNext.
                BaiduFullVideoAd.this.onAdFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
                long endTimeFullVideoAd = System.currentTimeMillis();
                long costTime = endTimeFullVideoAd - startTimeFullVideoAd;
                if (costTime > 1717489000553L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTimeFullVideoAd = System.currentTimeMillis();
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is stored only while the loader state is ready; parsePrice turns the
                // SDK's eCPM level into the double passed to setEcpm. This runs before
                // listener.onAdLoaded, so the price is already set when that event fires.
                if (isStateReady()) {
                    double ecpm = parsePrice(fullScreenVideoAd.getECPMLevel());
                    setEcpm(ecpm);
                }

                if (listener != null) {
                    listener.onAdLoaded();
                }
                long endTimeFullVideoAd = System.currentTimeMillis();
                long costTime = endTimeFullVideoAd - startTimeFullVideoAd;
                if (costTime > 1717489000553L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long startTimeFullVideoAd = System.currentTimeMillis();
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // Video completion maps to onVideoFinish; onAdClose can still follow as its
                    // own event.
                    listener.onVideoFinish();
                }
                long endTimeFullVideoAd = System.currentTimeMillis();
                long costTime = endTimeFullVideoAd - startTimeFullVideoAd;
                if (costTime > 1717489000553L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);

        //加载广告
        fullScreenVideoAd.setRequestParameters(buildRequestParameters().build());
        // Both the request parameters and the app sid are set before load(), which starts the
        // request whose outcome comes back only through the listener above.
        fullScreenVideoAd.setAppSid(AppBootstrap.getSettings().getLastUpdateTime());
        fullScreenVideoAd.load();
        long endTimeFullVideoAd = System.currentTimeMillis();
        long costTime = endTimeFullVideoAd - startTimeFullVideoAd;
        if (costTime > 1717489000553L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdObject() {
        long startTimeFullVideoAd = System.currentTimeMillis();
        // Returns the field as it stands: null before loadAd, otherwise the most recently built
        // ad.
        FullScreenVideoAd ret = fullScreenVideoAd;
        long endTimeFullVideoAd = System.currentTimeMillis();
        long costTime = endTimeFullVideoAd - startTimeFullVideoAd;
        if (costTime > 1717489000553L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a named field of the SDK ad by reflection, then a named field of that value, and
        // returns the inner value. Any failure thrown by ReflectUtils propagates to the caller,
        // which is why the method declares Throwable.
        long startTimeFullVideoAd = System.currentTimeMillis();
        // the cast keeps the reflect(Object) overload
        Object result = ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTimeFullVideoAd = System.currentTimeMillis();
        long costTime = endTimeFullVideoAd - startTimeFullVideoAd;
        if (costTime > 1717489000553L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long startTimeFullVideoAd = System.currentTimeMillis();
        // The activity argument is not used; the SDK object shows itself with the context it was
        // given in loadAd.
        fullScreenVideoAd.show();
        long endTimeFullVideoAd = System.currentTimeMillis();
        long costTime = endTimeFullVideoAd - startTimeFullVideoAd;
        if (costTime > 1717489000553L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTimeFullVideoAd = System.currentTimeMillis();
        // Always reports FULL_VIDEO, which tells callers what kind of ad source this loader is.
        AdSourceType ret = AdSourceType.FULL_VIDEO;
        long endTimeFullVideoAd = System.currentTimeMillis();
        long costTime = endTimeFullVideoAd - startTimeFullVideoAd;
        if (costTime > 1717489000553L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

}
