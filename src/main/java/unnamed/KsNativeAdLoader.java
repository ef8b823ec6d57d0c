/*
 * Loads one Kuaishou native ad within the bidding framework and exposes it to the shared ad flow.
 * finishLose hands loadKsNativeAd to runWhenSdkReady. The SDK listener then either logs, moves on
 * with loadNext and reports onAdFailed with code -1, or keeps the first ad, passes its media extra
 * info to handleCallbackParams, builds a KuaishouNativeAdRender into nativeAdView and notifies the
 * listener. fetchAdInfo reads the loaded ad's internal AdInfo by reflection, so it depends on a
 * successful load having set nativeAd. Each method's body is wrapped in a timing check that prints
 * only when elapsed time exceeds a fixed constant and never changes the result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends KsBiddingAd {

    /**
     * Stays null until onNativeAdLoad receives a usable ad; fetchAdInfo before then throws
     * NullPointerException.
     */
    private KsNativeAd nativeAd;

    public KsNativeAdLoader(Context context, AdSource2 source, PositionConfigBean.PositionConfigItem ad, AdListener3 callback, PageState pageState, String bid) {
        super(context, source, ad, callback, pageState, bid);
    }

    @Override
    public boolean isEnabled() {
        // Always returns true; the timing lines around it do not affect the result.
        long t = System.currentTimeMillis();
        boolean r = true;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717488999747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    @Override
    public Object fetchAdInfo() throws Throwable {
        long t = System.currentTimeMillis();
        // getDeclaredField searches only the runtime class of nativeAd and not its superclasses,
        // and throws NoSuchFieldException if the field is absent. setAccessible is needed to read
        // a non-public field.
        Field kk = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
        kk.setAccessible(true);
        // The cast throws ClassCastException if the field holds anything other than an AdInfo;
        // every exception here escapes to the caller as a Throwable.
        AdInfo o = (AdInfo) kk.get(nativeAd);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717488999747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return o;
    }

    @Override
    public void finishLose() {
        long t = System.currentTimeMillis();
        runWhenSdkReady(this::loadKsNativeAd);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717488999747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void showAd(Activity ac) {
        long t = System.currentTimeMillis();
        // The Activity argument is not used; showing consists only of the base onShow call.
        onShow();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717488999747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void loadKsNativeAd() {
        long t = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadNativeAd(buildSceneBuilder().build(), new KsLoadManager.NativeAdListener() {

            @Override
            public void onError(int errorCode, String errorMsg) {
                long t = System.currentTimeMillis();
                LogUtils.logInfoNoFile(KsNativeAdLoader.this.slotId, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // loadNext runs before onAdFailed, so the next source is already started when the
                // failure is reported; the message joins the SDK error code and text with a
                // decoded separator.
                KsNativeAdLoader.this.loadNext();
                KsNativeAdLoader.this.onAdFailed(-1, errorCode + StringDecoder.decode(new byte[] {}, new byte[] {}) + errorMsg);
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1717488999747L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> ksNativeAds) {
                long t = System.currentTimeMillis();
                // A null list, an empty list and a null first element all count as a failure; when
                // the list is usable only its first ad is kept and the rest are ignored.
                if (ksNativeAds == null || ksNativeAds.isEmpty() || ksNativeAds.get(0) == null) {
                    KsNativeAdLoader.this.loadNext();
                    KsNativeAdLoader.this.onAdFailed(-1, StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    nativeAd = ksNativeAds.get(0);
                    handleCallbackParams(nativeAd.getMediaExtraInfo());
                    // The renderer gets the same listener, so events from the rendered ad reach
                    // the same callback that hears onAdLoaded.
                    nativeAdView = new KuaishouNativeAdRender(nativeAd, listener);
                    // listener can be null, so load success is reported only when one is set.
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1717488999747L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

        });
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717488999747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
