/*
 * Loads a splash-screen ad through KsAdSDK's load manager, keeps the result in splashAd, and
 * passes load, display, click and close events on to the shared adListener. finishLose hands the
 * load to runWhenSdkReady. A loaded ad has its media extra info passed to handleCallbackParams
 * before onAdLoaded fires; a failed load runs loadNext and then onAdFailed. showAd and fetchAdInfo
 * both depend on splashAd, which only a successful earlier load sets. showAd attaches the ad's
 * view to the page container, and fetchAdInfo reads the first AdInfo out of the loaded ad by
 * reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class KsSplashAdProvider extends KsBiddingAd {

    /**
     * Stays null until onSplashScreenAdLoad receives a non-null ad, and each later successful load
     * replaces it. showAd, showSplashView and fetchAdInfo all read it.
     */
    private KsSplashScreenAd splashAd;

    /**
     * Every argument goes straight to the superclass; this class adds no state at construction.
     */
    public KsSplashAdProvider(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem config,
                              AdListener3 adListener, PageState pageState, String requestId) {
        super(context, adSource, config, adListener, pageState, requestId);

    }

    /**
     * Returns true unconditionally, so the provider is reported usable without any check.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the first AdInfo held by the loaded ad, or null when its template is null or has no
     * entries. It must run after a successful load, because a null splashAd makes getClass throw a
     * NullPointerException. Reflection failures such as NoSuchFieldException, and a
     * ClassCastException if the field holds no AdTemplate, all propagate to the caller as
     * Throwable.
     */
    @Override
    public Object fetchAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Looks up the field on the runtime class of the SDK's ad object rather than on the
        // KsSplashScreenAd interface type, since getDeclaredField only sees fields declared by
        // that exact class.
        Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed so field.get can read the field even if it is not public; without it get throws
        // IllegalAccessException.
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(splashAd);
        AdInfo adInfo = null;
        // If the template has two entries, only index 0 is returned and the second is ignored.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void finishLose() {
        long startTime = System.currentTimeMillis();
        // The load is not started here. loadSplashAd is wrapped in a lambda and runs only when
        // runWhenSdkReady invokes it, so the outcome arrives later through the listener callbacks.
        runWhenSdkReady(() -> loadSplashAd());
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request from buildSceneBuilder and returns at once. Success or failure is
     * reported only through the SplashScreenAdListener callbacks below.
     */
    private void loadSplashAd() {
        long startTime = System.currentTimeMillis();
        KsLoadManager manager = KsAdSDK.getLoadManager();
        manager.loadSplashScreenAd(buildSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {

            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // loadNext runs before onAdFailed. The failure reported upward uses -1 as its code
                // and folds the SDK's own code and message into the text.
                loadNext();
                onAdFailed(-1, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999750L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int i) {
                long startTime = System.currentTimeMillis();
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999750L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                // A null ad is handled like onError: loadNext and then onAdFailed with -1, but
                // without any SDK code or message.
                if (ksSplashScreenAd != null) {
                    // Stored before handleCallbackParams and onAdLoaded, so anything triggered by
                    // the load notification, such as a showAd call, already sees the new ad.
                    splashAd = ksSplashScreenAd;
                    handleCallbackParams(splashAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    final long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717488999750L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    loadNext();
                    onAdFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    final long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717488999750L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when no ad has loaded or when pageState or its container is null. The caller
     * gets no signal that nothing was shown.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null && pageState != null && pageState.getContainer() != null) {
            showSplashView(activity, pageState.getContainer());
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps SDK display events onto adListener as follows: a click calls onAdClicked, show start
     * calls onAdImpression, both show end and skip call onAdClosed, and a show error reports
     * failure. The returned view is then added to the given container.
     */
    private void showSplashView(Activity activity, ViewGroup viewGroup) {
        long startTime = System.currentTimeMillis();
        View splashView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999751L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Calls the same onAdClosed as onSkippedAd, so the listener cannot tell a natural end
            // from a skip.
            @Override
            public void onAdShowEnd() {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999751L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowError(int i, String s) {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                if (adListener != null) {
                    // Only an AdListener4 receives the SDK error code and message, wrapped in
                    // ErrorInfo. Any other listener gets onAdFailedInternal with no details.
                    if (adListener instanceof AdListener4) {
                        ((AdListener4) adListener).onError(new ErrorInfo(i, s));
                    } else {
                        adListener.onAdFailedInternal();
                    }
                }
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999751L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowStart() {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdImpression();
                }
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999751L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The three download-tip dialog callbacks forward nothing to adListener.
            @Override
            public void onDownloadTipsDialogCancel() {
                long startTime = System.currentTimeMillis();
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999751L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long startTime = System.currentTimeMillis();
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999751L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long startTime = System.currentTimeMillis();
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999751L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkippedAd() {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999751L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // A null view is skipped silently. A non-null view is appended as another child, and
        // children already in the container are left in place.
        if (splashView != null){
            viewGroup.addView(splashView);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
