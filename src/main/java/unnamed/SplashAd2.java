/*
 * Splash variant of the native ad adapter that reports the SPLASH source type. When the page state
 * supplies a container, it replaces the outgoing callback with a SplashStyleView built over that
 * container. The adapter keeps at most one such view and releases the previous view's animator
 * when it creates a new one; destroy releases the current one after the parent cleanup.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd2 extends GdtNativeAdAdapter {

    /**
     * The view most recently returned by wrapCallback; null until a container was available, and
     * reset to null by destroy.
     */
    private SplashStyleView splashView;

    public SplashAd2(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem config, AdListener3 outListener, PageState ActivityHolder, String adKey) {
        super(context, adSource, config, outListener, ActivityHolder, adKey);
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Parent teardown runs first, then the view's animator is released and the reference
        // dropped, so a later wrapCallback starts from no view.
        super.destroy();
        if (splashView != null) {
            splashView.releaseAnimator();
            splashView = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999794L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdCallback wrapCallback(AdCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup container = pageState == null ? null : pageState.getContainer();
        // With no page state or no container there is nothing to draw into, so the parent's
        // wrapping is returned and splashView keeps its previous value.
        if (container == null) {
            AdCallback wrapCallback = super.wrapCallback(callback);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717488999794L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wrapCallback;
        }
        SplashStyleView splashStyleView = new SplashStyleView(context, container);
        // The old view's animator is released before its reference is overwritten, so only the
        // newest view keeps a live animator.
        if (this.splashView != null) {
            this.splashView.releaseAnimator();
        }
        this.splashView = splashStyleView;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1717488999794L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The view is returned as the callback itself, so ad events reach it; on this path the
        // callback argument is not passed on.
        return splashStyleView;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The type is fixed to SPLASH regardless of the configuration or source passed to the
        // constructor.
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999794L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
