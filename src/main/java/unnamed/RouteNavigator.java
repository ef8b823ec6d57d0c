/*
 * Wraps ARouter navigation. The two URL-based methods ignore empty URLs and build a postcard from
 * the parsed URI. Their callback hands lost postcards to handleLostRoute, which reports the
 * unmatched URI to Sensors Analytics unless debug mode is on. If building or navigating throws,
 * the stack trace is printed and a toast is posted to the main thread, showing the exception
 * message in debug mode and a fixed text otherwise. navigateWithExtras and getFragment call
 * ARouter with no callback and no exception handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteNavigator {

    /**
     * 带转场动画的路由跳转
     */
    public static void navigateWithTransition(final String targetUrl,
                                              final Activity activity,
                                              int enterAnim,
                                              int exitAnim) {
        DebugConfig.isDebug();
        // A null or empty URL returns at once, without navigating, tracking or showing a toast.
        if (TextUtils.isEmpty(targetUrl)) {
            return;
        }
        try {
            // The enter and exit animation resources are attached to the postcard and applied when
            // navigating from activity.
            ARouter.getInstance()
                    .build(Uri.parse(targetUrl))
                    .withTransition(enterAnim, exitAnim)
                    .navigation(activity, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }

                        // Only lost routes are acted on; an arrival is ignored.
                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            handleLostRoute(postcard);
                        }
                    });
        } catch (final Exception e) {
            e.printStackTrace();

            // activity must not be null here; its application context is what the toast uses.
            final Context context = activity.getApplicationContext();
            if (DebugConfig.isDebug()) {
                // Posting to the main thread lets the toast show even when navigation was started
                // from another thread.
                ThreadUtils2.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper2.showToast(context, e.getMessage());
                    }
                });
            } else {
                ThreadUtils2.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * 打开固定路由的页面并携带参数
     */
    public static void navigateWithExtras(String navUrl, String shortName) {
        // Always opens the same fixed route, passing shortName and navUrl as string extras and a
        // boolean extra set to true. Because there is no callback, a lost route is not tracked
        // here.
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), shortName)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), navUrl)
                .navigation();
    }

    /**
     * Shared by both navigation callbacks and only forwards to trackLostRoute.
     */
    public static void handleLostRoute(Postcard postcard) {
        trackLostRoute(postcard);
    }

    private static void trackLostRoute(Postcard postcard) {
        Uri uri = postcard.getUri();
        boolean debug = DebugConfig.isDebug();
        // Nothing is reported in debug mode or when the postcard has no URI.
        if (debug || uri == null) {
            return;
        }
        try {
            // The event carries the full URI string plus a second fixed property; a JSONException
            // from put is only printed.
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 带上下文的路由跳转
     */
    public static void navigateFromContext(final String routeUrl, final Context context) {
        DebugConfig.isDebug();
        // Same empty-URL guard as navigateWithTransition.
        if (TextUtils.isEmpty(routeUrl)) {
            return;
        }
        try {
            ARouter.getInstance()
                    .build(Uri.parse(routeUrl))
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            handleLostRoute(postcard);
                        }
                    });
        } catch (final Exception e) {
            e.printStackTrace();
            if (DebugConfig.isDebug()) {
                ThreadUtils2.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the activity variant, the toast uses the passed context directly
                        // rather than its application context.
                        ToastHelper2.showToast(context, e.getMessage());
                    }
                });
            } else {
                ThreadUtils2.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * 通过路径获取 Fragment 对象
     */
    public static Fragment getFragment(String fragmentPath) {
        // Returns whatever ARouter resolves for the path, cast to Fragment; a result that is not a
        // Fragment makes the cast throw ClassCastException.
        return (Fragment) ARouter.getInstance()
                .build(fragmentPath)
                .navigation();
    }

}
