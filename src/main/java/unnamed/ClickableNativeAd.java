/*
 * Banner base class that turns the close view into a dismiss control once native ad data is set.
 * setNativeDate lets the superclass take the ad first, then shows the close view and binds a click
 * handler. The handler detaches the banner, and sometimes its parent as well, then notifies the
 * ad's event listener that the ad closed and reports the click to the Sensors Data auto-track
 * helper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 可点击的信息流广告banner基类
 */
public abstract class ClickableNativeAd extends AbstractBannerView2 {

    public ClickableNativeAd(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public void setNativeDate(BaseNativeAdView<?> nativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(nativeAd);
        View closeView = getCloseView();
        // Wiring happens only when both the ad and the close view exist; otherwise the close
        // view's visibility and listener stay as they were.
        if (null != nativeAd && null != closeView) {
            closeView.setVisibility(View.VISIBLE);
            // The lambda captures this nativeAd, so setting a new ad replaces the listener with
            // one bound to the new ad.
            closeView.setOnClickListener((view) -> {
                onAdClicked(nativeAd,  view);
            });
        }
        // Prints the elapsed milliseconds only when they exceed the fixed threshold; otherwise
        // this block has no effect.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onAdClicked(BaseNativeAdView<?> nativeAd, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent is read before the container is detached, because after removal it would no
        // longer be reachable this way.
        ViewGroup parentGroup = (ViewGroup) bannerContainer.getParent();
        if (parentGroup != null) {
            try {
                String clazzName = parentGroup.getClass().getName();
                // The parent itself is removed only when its class name equals one of the four
                // names produced by StringDecoder.
                if ( StringDecoder.decode(new byte[]{},  new byte[]{}).equals(clazzName)
                        ||  StringDecoder.decode(new byte[]{},  new byte[]{}).equals(clazzName)
                        ||  StringDecoder.decode(new byte[]{},  new byte[]{}).equals(clazzName)
                        ||  StringDecoder.decode(new byte[]{},  new byte[]{}).equals(clazzName)

                ) {
                    ViewUtils.removeFromParent(parentGroup);
                }
            } catch (Exception e) {
            }
        }
        try {
            // Runs even when there is no parent or parent removal failed.
            ViewUtils.removeFromParent(bannerContainer);
        } catch (Exception ignored) {
        }
        // nativeAd is non-null here because the listener is only set when it is.
        AdListener3 eventListener = nativeAd.getAdEventListener();
        if (null != eventListener) {
            eventListener.onAdClosed();
        }
        // The click is reported after removal and the close notification.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }
}
