package unnamed;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * The native API that the SDK's web pages call through the JS bridge (registered on the page's DWebView by
 * YGSdkWebActivity). Each method hands on to JsBridgeApi; asynchronous ones answer through the handler.
 */
public class SdkJsBridge {

    private final Activity activity;
    private LoadingV2Dialog loadingDialog;

    public SdkJsBridge(Activity activity) {
        this.activity = activity;
    }

    private static JSONObject json(Object arg) {
        return arg instanceof JSONObject ? (JSONObject) arg : new JSONObject();
    }

    @JavascriptInterface
    public void filterExistingFiles(Object arg, CompletionHandler<String> handler) {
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
        activity.runOnUiThread(() -> loadingDialog = JsBridgeApi.showLoadingDialog(activity, loadingDialog, json(arg)));
    }

    @JavascriptInterface
    public void hideLoading(Object arg) {
        activity.runOnUiThread(() -> JsBridgeApi.dismissLoadingDialog(loadingDialog));
    }

}
