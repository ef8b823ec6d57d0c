/*
 * Exposes native methods to the page's JavaScript. Each method receives the message as an Object
 * and turns it into a JSONObject through json, which substitutes an empty object for anything
 * else. Ad and feed-ad calls are posted to the UI thread with runOnUiThread before they touch
 * AdLoader4 or FeedAdPresenter. The file, package, device and navigation calls go straight to
 * JsBridgeApi on whichever thread the bridge calls in on. Asynchronous answers travel through the
 * CompletionHandler: setProgressData streams several events, and complete ends the call. destroy
 * is meant for when the page goes away.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.widget.FeedAdContainerView;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * The native API that the SDK's web pages call through the JS bridge (registered on the page's DWebView by
 * YGSdkWebActivity). Each method hands on to JsBridgeApi; asynchronous ones answer through the handler.
 */
public class SdkJsBridge {

    private final Activity activity;
    /**
     * Kept between calls so that hideLoading can dismiss the dialog that showLoading created or
     * reused. It stays null until showLoading runs.
     */
    private LoadingV2Dialog loadingDialog;
    /** The page's ads (AdLoader4) and its feed ads, laid over the page (FeedAdPresenter). */
    private final AdLoader4 adLoader;
    /**
     * Created lazily by feedAdPresenter() on first use, so a page that never asks for feed ads
     * gets no overlay view.
     */
    private FeedAdPresenter feedAdPresenter;

    public SdkJsBridge(Activity activity) {
        this.activity = activity;
        this.adLoader = new AdLoader4(activity);
    }

    /** The page is gone: its ads stop calling back. */
    public void destroy() {
        // The feed presenter may never have been created, hence the null check.
        adLoader.destroy();
        if (feedAdPresenter != null) {
            feedAdPresenter.destroy();
        }
    }

    private FeedAdPresenter feedAdPresenter() {
        // The first feed call adds a full-screen FeedAdContainerView on top of the activity's
        // content, and later calls reuse it. This touches views, and every caller here reaches it
        // inside runOnUiThread.
        if (feedAdPresenter == null) {
            FeedAdContainerView containerView = new FeedAdContainerView(activity);
            activity.addContentView(containerView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            feedAdPresenter = new FeedAdPresenter(containerView, activity);
        }
        return feedAdPresenter;
    }

    /** Loads the message's ad; its events go back to the page as JSON, one after another. */
    @JavascriptInterface
    public void loadAd(Object arg, CompletionHandler<String> handler) {
        activity.runOnUiThread(() -> {
            try {
                // Each ad event is sent as progress data, so the JavaScript callback can fire
                // several times for one call.
                adLoader.loadAd(json(arg), handler::setProgressData);
            } catch (JSONException e) {
                // A JSON error ends the call, with the exception message as the result.
                handler.complete(e.getMessage());
            }
        });
    }

    @JavascriptInterface
    public void startAd(Object arg) {
        activity.runOnUiThread(() -> {
            try {
                // Parse errors are dropped because this call has no handler to report through.
                adLoader.startAd(json(arg));
            } catch (JSONException e) {
                // the message has no ad to start
            }
        });
    }

    @JavascriptInterface
    public void showAd(Object arg, CompletionHandler<String> handler) {
        // The result of showAd is answered as String.valueOf of it, so a boolean becomes "true" or
        // "false".
        activity.runOnUiThread(() -> handler.complete(String.valueOf(adLoader.showAd(json(arg)))));
    }

    @JavascriptInterface
    public void dismissAd(Object arg, CompletionHandler<String> handler) {
        activity.runOnUiThread(() -> handler.complete(String.valueOf(adLoader.dismissAd(json(arg)))));
    }

    /** Shows the message's ad; the page hears back if the ad could not be shown (the deferred error). */
    @JavascriptInterface
    public void runWhenReady(Object arg, CompletionHandler<String> handler) {
        // handler::complete is handed on, so the page gets its answer only when AdLoader4 invokes
        // it.
        activity.runOnUiThread(() -> adLoader.runWhenReady(json(arg), handler::complete));
    }

    /** Loads a feed ad into the layer over the page; its events and size go back to the page as JSON. */
    @JavascriptInterface
    public void loadFeedAd(Object arg, CompletionHandler<String> handler) {
        activity.runOnUiThread(() -> {
            try {
                // The feed ad's events and size updates arrive as repeated progress data on the
                // same handler.
                feedAdPresenter().createAd(json(arg), handler::setProgressData);
            } catch (JSONException e) {
                handler.complete(e.getMessage());
            }
        });
    }

    @JavascriptInterface
    public void pauseFeedAd(Object arg, CompletionHandler<String> handler) {
        activity.runOnUiThread(() -> handler.complete(String.valueOf(feedAdPresenter().pauseAd(json(arg)))));
    }

    @JavascriptInterface
    public void resumeFeedAd(Object arg, CompletionHandler<String> handler) {
        activity.runOnUiThread(() -> handler.complete(String.valueOf(feedAdPresenter().resumeAd(json(arg)))));
    }

    /** The page scrolled: moves the feed ad to its slot. */
    @JavascriptInterface
    public void updateFeedAdLayout(Object arg) {
        // There is no handler here, so layout changes send nothing back to the page.
        activity.runOnUiThread(() -> feedAdPresenter().updateLayout(json(arg)));
    }

    @JavascriptInterface
    public void refreshFeedAd(Object arg) {
        activity.runOnUiThread(() -> feedAdPresenter().refreshVisibility(json(arg)));
    }

    private static JSONObject json(Object arg) {
        // Anything that is not already a JSONObject, including null or a plain string, becomes an
        // empty object. Callees therefore see missing keys instead of a cast error.
        return arg instanceof JSONObject ? (JSONObject) arg : new JSONObject();
    }

    @JavascriptInterface
    public void filterExistingFiles(Object arg, CompletionHandler<String> handler) {
        // Unlike the ad calls, this and the calls below run on the bridge's calling thread and are
        // not posted to the UI thread.
        JsBridgeApi.filterExistingFiles(json(arg), handler);
    }

    @JavascriptInterface
    public void downloadFile(Object arg, CompletionHandler<String> handler) {
        JsBridgeApi.downloadFile(json(arg), handler);
    }

    @JavascriptInterface
    public void startDownload(Object arg) {
        JsBridgeApi.startDownload(json(arg));
    }

    @JavascriptInterface
    public void installApk(Object arg) {
        JsBridgeApi.installApk(json(arg));
    }

    @JavascriptInterface
    public void isAppInstalled(Object arg, CompletionHandler<String> handler) {
        JsBridgeApi.isAppInstalled(activity, json(arg), handler);
    }

    @JavascriptInterface
    public boolean isPackageInstalled(Object arg) {
        return JsBridgeApi.isPackageInstalled(json(arg));
    }

    @JavascriptInterface
    public boolean hasPermission(Object arg) {
        return JsBridgeApi.hasPermission(json(arg));
    }

    @JavascriptInterface
    public String getBridgeResult(Object arg) {
        return JsBridgeApi.getBridgeResult(json(arg));
    }

    @JavascriptInterface
    public void vibrate(Object arg) {
        JsBridgeApi.vibrate(json(arg));
    }

    @JavascriptInterface
    public void showToast(Object arg) {
        JsBridgeApi.showToast(json(arg));
    }

    @JavascriptInterface
    public String getUserInfo(Object arg) {
        return JsBridgeApi.getUserInfoJson();
    }

    @JavascriptInterface
    public String encodeParams(Object arg) {
        return JsBridgeApi.encodeParams(json(arg));
    }

    @JavascriptInterface
    public String getNetworkType(Object arg) {
        return JsBridgeApi.getNetworkType();
    }

    @JavascriptInterface
    public boolean isEthernetConnected(Object arg) {
        return JsBridgeApi.isEthernetConnected();
    }

    @JavascriptInterface
    public double getScreenBrightness(Object arg) {
        return JsBridgeApi.getScreenBrightness(activity);
    }

    @JavascriptInterface
    public void navigateTo(Object arg, final CompletionHandler<String> handler) {
        // The navigation result is answered as "true" on arrival and "false" when the route is
        // lost.
        JsBridgeApi.navigateTo(json(arg), new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                handler.complete(String.valueOf(true));
            }

            @Override
            public void onLost(Postcard postcard) {
                handler.complete(String.valueOf(false));
            }
        });
    }

    @JavascriptInterface
    public void clearAppData(Object arg, CompletionHandler<String> handler) {
        JsBridgeApi.clearAppData(activity, handler);
    }

    @JavascriptInterface
    public void showLoading(Object arg) {
        // The returned dialog replaces the stored one, so the next showLoading passes it back for
        // reuse and hideLoading dismisses it.
        activity.runOnUiThread(() -> loadingDialog = JsBridgeApi.showLoadingDialog(activity, loadingDialog, json(arg)));
    }

    @JavascriptInterface
    public void hideLoading(Object arg) {
        activity.runOnUiThread(() -> JsBridgeApi.dismissLoadingDialog(loadingDialog));
    }

}
