/*
 * Wraps a native express ad from the com.qq.e SDK as one bidding ad source. loadAd builds a
 * listener and a request sized to the page container's inner width. When an ad arrives, the first
 * returned view is kept in adView, its eCPM is applied as the bid price, and the state is marked
 * loaded before adListener hears of it. An empty result moves on through loadNext. showAd later
 * renders that stored view centered in a new FrameLayout inside the container. The win and loss
 * notices go through the same adView, so they do nothing before a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeExpressAdController extends RewardVideoBidAd {

    /**
     * Set only in onADLoaded and null until the first fill, so showAd, destroyAdView and both bid
     * callbacks check it first.
     */
    private NativeExpressADView adView;

    public GdtNativeExpressAdController(Context context, AdSource2 source, PositionConfigBean.PositionConfigItem adConfigBean,
                                       AdListener3 listener, PageState pageState, String platId) {
        super(context, source, adConfigBean,listener, pageState, platId);
    }

    @Override
    public boolean isEnabled() {
        // Always reports enabled, with no config or state check.
        return true;
    }

    public JSONObject buildAdJson() throws Throwable {
        // The result depends on adView, which is still null if this runs before a fill.
        return parseResponse(adView);
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        return buildAdJson();
    }

    @Override
    public void showAd(Activity activity) {
        // The getParent() check keeps an already attached view from being added again, since
        // Android's addView throws for a child that already has a parent.
        if (adView != null && adView.getParent() == null && pageState != null) {
            ViewGroup containner = pageState.getContainer();
            if (containner != null) {
                // Rendering is started before the view is attached, and the render callbacks only
                // log.
                adView.render();
                FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // The wrapper spans the container's width at wrap-content height, and the ad wraps
                // its own size, so a narrower ad sits centered.
                FrameLayout parentLayout = new FrameLayout(activity);
                containerParams.gravity = Gravity.CENTER;
                containner.addView(parentLayout, containerParams);

                FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                adParams.gravity = Gravity.CENTER;
                parentLayout.addView(adView, adParams);
                // Passes the wrapper, the ad and a destroyAdView callback to ViewRemoveBinder,
                // tying teardown of the native view to that wrapper.
                ViewRemoveBinder.bindRemoveListener(parentLayout, adView, () -> destroyAdView());
            }
        }
    }

    @Override
    public void loadAd() {
        NativeExpressAD.NativeExpressADListener INSTANCE = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                LogUtils.logInfoNoFile(logTag, StringCodec.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated like no fill: move to the next source without
                // touching loadState.
                if (list == null || list.isEmpty()) {
                    loadNext();
                } else {
                    // Only the first view is kept, matching the single ad requested by loadAD(1).
                    adView = list.get(0);
                    AdData adData = adView.getBoundData();
                    if (adData != null) {
                        // The bid price is applied only when bound data exists; otherwise the
                        // price fields stay as they were.
                        applyBidPrice(adData.getECPM(), adData.getECPMLevel());
                    }
                    handleSessionData(adView.getExtraInfo());
                    // Set before onAdLoaded so that the listener already sees the loaded state.
                    loadState = STATE_LOADED;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                LogUtils.logInfoNoFile(logTag, StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                LogUtils.logInfoNoFile(logTag, StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                LogUtils.logInfoNoFile(logTag, StringCodec.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdImpression();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                LogUtils.logInfoNoFile(logTag, StringCodec.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                LogUtils.logInfoNoFile(logTag, StringCodec.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.logInfoNoFile(logTag, StringCodec.decode(new byte[]{}, new byte[]{}));
                // On no fill, this calls fetchWithTokens, then loadNext, then reports the error
                // code joined to the message.
                fetchWithTokens("", 0, 3);
                loadNext(); //加载广告没有填充为
                reportError(adError.getErrorCode() + StringCodec.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                LogUtils.logInfoNoFile(logTag, StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        };

        ContextWrapper activity = getActivity();
        // Falls back to the application context when no activity is available.
        ContextWrapper loadContext = activity != null ? activity : AppBootstrap.getApplication();
        // 预期宽度，使用容器宽度来计算
        int width = 320;
        // Keeps 320dp when the container is missing or not yet measured. For example, 1080px minus
        // 24px padding on each side gives 1032px, which px2dp turns into 344dp at density 3.0.
        if (pageState != null && pageState.getContainer() != null) {
            ViewGroup container = pageState.getContainer();
            int with = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (with > 0) {
                width = SizeUtils.px2dp(with);
            }
        }
        NativeExpressAD mAdManager;
        // An empty positionId uses the four-argument constructor; otherwise positionId is also
        // passed as the fifth argument.
        if (TextUtils.isEmpty(positionId)) {
            mAdManager = new NativeExpressAD(loadContext, new ADSize(width, ADSize.AUTO_HEIGHT), positionId, INSTANCE);
        } else {
            mAdManager = new NativeExpressAD(loadContext, new ADSize(width, ADSize.AUTO_HEIGHT), positionId, INSTANCE, positionId);
        }
        // Video ads start muted, and the autoplay policy value 0 is passed to the SDK as is.
        VideoOption option = new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build();
        mAdManager.setVideoOption(option);
        mAdManager.loadAD(1);
    }

    @Override
    public void finishLose() {
        // Losing a bid starts a fresh request, which replaces adView on the next fill.
        loadAd();
    }

    private void destroyAdView() {
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onBidReady(String mediaName, int state) {
        if (adView != null) {
            LogUtils.logDebug(logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType()
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + positionId + StringCodec.decode(new byte[]{}, new byte[]{})
                    + mediaName + StringCodec.decode(new byte[]{}, new byte[]{}) + state);
            // Sends the given state, the constant 1 and the winning media name to the SDK's loss
            // notice.
            adView.sendLossNotification(state, 1, mediaName);
        }
    }

    @Override
    public void onBidFinished() {
        if (adView != null) {
            // Reports the inherited winPrice to the SDK as the winning price.
            adView.sendWinNotification(winPrice);
        }
    }
}
