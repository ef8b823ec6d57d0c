/*
 * Singleton entry point for third-party sign-in. Each method resolves an Activity, checks where
 * required that the needed app is installed, and then hands off to AlipayAuthHelper or
 * WeixinAuthHelper. An Activity is looked up first from the given context and then from the top
 * activity tracked by ActivityTracker2; when neither exists the method returns silently and no
 * callback is invoked. login wraps authorize so that a LoginCallback receives start, success and
 * error events.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class WxAuthManager implements WxAuthApi, WxShareApi, WxAuthCallbackApi {

    private WxAuthManager() {
    }

    /**
     * The holder class is initialized only when getInstance first runs, and class initialization
     * happens once, so only one instance is ever created.
     */
    public static class InstanceHolder {

        private final static WxAuthManager instance = new WxAuthManager();

        private InstanceHolder() {
        }

        public static WxAuthManager getInstance() {
            return instance;
        }
    }

    public static WxAuthManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Does nothing, and the callback is never invoked.
     */
    @Override
    public void cancelAuth(Context context, AuthCallback2 authCallback) {
    }

    @Override
    public void requestAlipayAuth(Context context, AuthCallback2 authCallback) {
        if (context == null) {
            return;
        }
        Activity topActivity = ActivityUtils.getActivityByContext(context);
        if (topActivity == null) {
            topActivity = ActivityTracker2.getInstance().getTopActivity();
            if (topActivity == null) {
                return;
            }
        }
        // If Alipay is not installed, the callback gets an error and no authorization starts.
        if (!CommonHelper.isAlipayInstalled()) {
            authCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayAuthHelper.startAlipayAuth(topActivity, authCallback);
    }

    @Override
    public void authorize(Context context, LoadCallback2 callback) {
        if (context == null) {
            return;
        }
        Activity topActivity = ActivityUtils.getActivityByContext(context);
        if (topActivity == null) {
            topActivity = ActivityTracker2.getInstance().getTopActivity();
            if (topActivity == null) {
                return;
            }
        }
        // If WeChat is not installed, the callback gets an error and no user-info request starts.
        if (!CommonHelper.isWeChatInstalled(topActivity)) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        WeixinAuthHelper.getWeixinUserInfo(topActivity, callback);
    }

    @Override
    public void logoutWeixin(Context context, LoadCallback2 callback) {
        if (context == null) {
            return;
        }
        Activity topActivity = ActivityUtils.getActivityByContext(context);
        if (topActivity == null) {
            topActivity = ActivityTracker2.getInstance().getTopActivity();
            if (topActivity == null) {
                return;
            }
        }
        // Unlike authorize, logout does not check whether WeChat is installed.
        WeixinAuthHelper.logoutWeixin(topActivity, callback);
    }

    @Override
    public void login(String s, Context context, @Nullable LoginCallback callback) {
        // When WeChat is not installed, login does nothing and the callback is never called,
        // whereas authorize would report an error.
        if (CommonHelper.isWeChatInstalled(context)) {
            if (callback != null) {
                callback.onStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            authorize(context, new WeixinAuthCallbackAdapter() {
                @Override
                public void onSuccess(AdInfo4 userInfo) {
                    // Each override runs the adapter's own handling first and then forwards the
                    // result. Cancel and error both become callback.onError() with no arguments,
                    // so the error message is not passed on.
                    super.onSuccess(userInfo);
                    if (callback != null) {
                        callback.onSuccess(userInfo);
                    }
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (callback != null) {
                        callback.onError();
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    super.onError(errorMsg);
                    if (callback != null) {
                        callback.onError();
                    }
                }
            });
        }
    }
}
