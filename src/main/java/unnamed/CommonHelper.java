package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * App-wide helpers around the running Application. The Application class hands itself over
 * with {@link #init(Application)} first thing in its onCreate.
 */
public final class CommonHelper {

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    private static final String PREFS_NAME = "common_helper";
    private static final String KEY_DEVICE_ID = "device_id";

    private static Application application;

    private CommonHelper() {
    }

    public static void init(Application app) {
        application = app;
        Utils.init(app);
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    /** The Android id, or an id made once and kept when the system gives none. */
    public static String getOrCreateDeviceId() {
        String id = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        id = prefs.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public static void installApk(String path, Context context) {
        AppUtils.installApp(path);
    }

    /** Whether the app with this package name is installed. */
    public static boolean isPackageInstalled(Context context, String packageName) {
        return AppUtils.isAppInstalled(packageName);
    }

    /** Whether WeChat is installed (WeChat login and pay need it). */
    public static boolean isWeChatInstalled(Context context) {
        return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled();
    }

    /** Whether Alipay is installed (Alipay sign-in needs it). */
    public static boolean isAlipayInstalled() {
        return AppUtils.isAppInstalled(ALIPAY_PACKAGE);
    }

    /** Tells the user a permission is needed and offers the app's settings page. */
    public static void showConfirmDialog(Activity activity, String message, boolean finishOnCancel) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> PermissionUtils.launchAppDetailsSettings())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                    if (finishOnCancel) {
                        activity.finish();
                    }
                })
                .show();
    }
}
