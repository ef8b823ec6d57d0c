/*
 * Static helpers behind a JavaScript bridge: each reads its arguments from a JSONObject sent by
 * the page and either returns a value or answers through a dsbridge CompletionHandler with a JSON
 * string. Downloads go through DownloadManager3 with a CacheRequest and a configured DownloadTask,
 * and filterExistingFiles later looks in cache folders for finished files that pass an APK archive
 * check. installApk, getBridgeResult and hasPermission share AdCacheStore, so a value must be put
 * before it can be read back. showLoadingDialog hands back the dialog it shows, which the caller
 * keeps and later passes to dismissLoadingDialog, while getNetworkType builds on
 * isEthernetConnected and getActiveNetworkInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class JsBridgeApi {
    /**
     * Accepts null, so a caller can pass whatever showLoadingDialog returned, including the null
     * it gives when no activity was found.
     */
    public static void dismissLoadingDialog(LoadingV2Dialog loadingV2Dialog) {
        if (loadingV2Dialog != null) {
            loadingV2Dialog.dismiss();
        }
    }

    /**
     * Keeps only the entries whose file is already cached and passes AppUtils2.isApkArchiveValid,
     * then answers with an object holding that filtered array. The file checks run on TaskRunner
     * instead of the calling thread, and the handler is called from there. If the request has no
     * array under the expected key, nothing is scheduled and the handler is never completed.
     */
    public static void filterExistingFiles(JSONObject jSONObject, final CompletionHandler completionHandler) {
        final JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (optJSONArray != null) {
            int length = optJSONArray.length();
            TaskRunner.getInstance().execute(() -> {
                try {
                    JSONArray jSONArray = new JSONArray();
                    for (int i = 0; i < length; i++) {
                        JSONObject item = optJSONArray.getJSONObject(i);
                        String optString = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        // The file name falls back to the string read just above, so an entry
                        // without its own name is looked up under that value, the same defaulting
                        // downloadFile uses when naming its file.
                        String optString2 = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), optString);
                        // File.listFiles returns null when the resolved path is not a readable
                        // directory, which skips the entry without adding it.
                        File[] listFiles = CacheFileManager.resolveCacheFile(item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).listFiles();
                        if (listFiles != null) {
                            // only the first regular file with the expected name is checked
                            for (File file : listFiles) {
                                // The name on disk is matched against CacheFileManager.prefixedKey
                                // of the file name, not the raw name, and directories with that
                                // name are ignored.
                                if (file.getName().equals(CacheFileManager.prefixedKey(optString2)) && !file.isDirectory()) {
                                    if (AppUtils2.isApkArchiveValid(CommonHelper.getApplication(), file.getAbsolutePath())) {
                                        // The page's own entry object is added unchanged, so the
                                        // result carries back exactly the fields that were sent.
                                        jSONArray.put(item);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONArray);
                    // Sent once, after all entries are checked; entries whose files are missing or
                    // fail the archive check are simply left out of the array.
                    completionHandler.complete(jSONObject2.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Starts a visible download into a cache folder chosen by the page and reports its lifecycle
     * as a status number: 0 on start, 1 with byte counts on each progress step, 2 on success and
     * -1 on failure. Start and progress go through setProgressData, which sends an intermediate
     * value, while success and failure call complete and end the call. An empty URL makes the
     * method return without touching the handler.
     */
    public static void downloadFile(JSONObject jSONObject, final CompletionHandler completionHandler) {
        String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // The file name defaults to the URL itself when the page gives none.
        String optString2 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), optString);
        String optString3 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(optString)) {
            CacheRequest request = new CacheRequest();
            request.setSilent(false);
            request.setUrl(optString);
            request.setFileName(optString2);
            DownloadTask task = DownloadTask.create();
            // The folder name from the request goes into CacheFileManager, which the task uses to
            // place the file; FileExistsTask supplies its existence check.
            task.setPathResolver(new CacheFileManager(optString3));
            task.setExistsChecker(new FileExistsTask());
            task.setCallback(new DownloadCallbackWrapper(new DownloadCallback() {
                @Override
                public void onProgress(long j, long j2) {
                    JSONObject jSONObject = new JSONObject();
                    // Fraction of bytes received, j over j2. For j = 25 and j2 = 200, d is 0.125,
                    // so 12.5 is formatted and the suffix appended; a value above 1, such as 300
                    // of 200 bytes, takes the fixed string instead of a percentage.
                    double d = ((double) j) / ((double) j2);
                    String format = d > 1.0d ? StringDecoder.decode(new byte[]{}, new byte[]{}) : String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(100.0d * d)) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), j);
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), j2);
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), format);
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completionHandler.setProgressData(jSONObject.toString());
                }

                @Override
                public void onSuccess(File file) {
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completionHandler.complete(jSONObject.toString());
                }

                @Override
                public void onStart() {
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completionHandler.setProgressData(jSONObject.toString());
                }

                @Override
                public void onFailure(Throwable th) {
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completionHandler.complete(jSONObject.toString());
                }
            }));
            DownloadManager3.getInstance().start(request, task);
        }
    }

    /**
     * Only stores the request object in AdCacheStore; nothing is installed here, and the stored
     * value is what getBridgeResult and hasPermission later look up.
     */
    public static void installApk(JSONObject jSONObject) {
        AdCacheStore.put(jSONObject);
    }

    /**
     * Asks IntentUtils2.openUri to open the given URI and answers with one boolean that is true
     * only when that call reports success. complete sits after the try block, so the handler gets
     * an answer even if the put throws.
     */
    public static void isAppInstalled(Context context, JSONObject jSONObject, CompletionHandler completionHandler) {
        String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject2 = new JSONObject();
        try {
            if (IntentUtils2.openUri(context, optString)) {
                jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else {
                jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        completionHandler.complete(jSONObject2.toString());
    }

    /**
     * Vibrates for the requested number of milliseconds, 500 when the key is missing; devices
     * without a vibrator are skipped with no error.
     */
    public static void vibrate(JSONObject jSONObject) {
        int optInt = jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 500);
        Vibrator vibrator = (Vibrator) CommonHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(optInt);
        }
    }

    /**
     * Returns whatever AdCacheStore holds for this object, as stored earlier through installApk.
     */
    public static String getBridgeResult(JSONObject jSONObject) {
        return AdCacheStore.get(jSONObject);
    }

    /**
     * Each lookup that yields null gives false: no connectivity service, no Ethernet network info,
     * or no state.
     */
    public static boolean isEthernetConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            return false;
        }
        // 9 is ConnectivityManager.TYPE_ETHERNET
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(9);
        if (networkInfo == null) {
            return false;
        }
        NetworkInfo.State state = networkInfo.getState();
        if (state == null) {
            return false;
        }
        // CONNECTING counts as well, so a wired link that is still coming up is already reported
        // as Ethernet.
        return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
    }

    /**
     * Returns the display notch height reported by NotchUtils2, converted from pixels to dp by
     * DimenUtils.px2dp.
     */
    public static double getScreenBrightness(Activity activity) {
        return DimenUtils.px2dp(NotchUtils2.getNotchHeight(activity));
    }

    /**
     * True when AdCacheStore has a non-empty value for the object; TextUtils.isEmpty treats null
     * as empty, so a missing entry gives false.
     */
    public static boolean hasPermission(JSONObject jSONObject) {
        return !TextUtils.isEmpty(AdCacheStore.get(jSONObject));
    }

    /**
     * A null request or an empty package name gives false without asking CommonHelper.
     */
    public static boolean isPackageInstalled(JSONObject jSONObject) {
        if (jSONObject == null) {
            return false;
        }
        String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(optString)) {
            return false;
        }
        return CommonHelper.isPackageInstalled(CommonHelper.getApplication(), optString);
    }

    /**
     * A null request or empty text shows nothing. The toast is posted to the main thread because
     * the bridge may call this from another thread and toasts need a Looper thread.
     */
    public static void showToast(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        final String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(optString)) {
            ThreadUtils2.postToMainThread(() -> ToastHelper2.makeText(CommonHelper.getApplication(), optString, 0).show());
        }
    }

    /**
     * May return null, both when the connectivity service is unavailable and when there is no
     * active network.
     */
    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            return null;
        }
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Serializes the user provider's current info object with fastjson, so the JSON follows that
     * object's fields.
     */
    public static String getUserInfoJson() {
        return JSON.toJSONString(ComponentManager.Companion.getInstance().getUserProvider().getUserInfo());
    }

    /**
     * Starts a download that answers nothing to the page; the silent flag decides whether
     * UpdateNotifier is attached as the callback, while NotificationInstallCreator is set either
     * way. Files go through CacheFileResolver rather than the folder-based CacheFileManager, and a
     * missing file name defaults to the current time in milliseconds as text.
     */
    public static void startDownload(JSONObject jSONObject) {
        boolean optBoolean = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String optString2 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        CacheRequest request = new CacheRequest();
        request.setSilent(optBoolean);
        request.setUrl(optString);
        request.setFileName(optString2);
        DownloadTask task = DownloadTask.create();
        task.setPathResolver(new CacheFileResolver());
        if (!optBoolean) {
            task.setCallback(new UpdateNotifier());
        }
        task.setInstallCreator(new NotificationInstallCreator());
        task.setExistsChecker(new FileExistsTask());
        DownloadManager3.getInstance().start(request, task);
    }

    /**
     * Adds a timestamp field to the caller's object in place, encrypts its JSON text with
     * ByteCipher and returns the bytes as Base64. If anything throws, the plain JSON string comes
     * back instead, already carrying the timestamp whenever the put succeeded.
     */
    public static String encodeParams(JSONObject jSONObject) {
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            // 2 is Base64.NO_WRAP
            return new String(Base64.encode(ByteCipher.encrypt(jSONObject.toString().getBytes(), 3), 2), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return jSONObject.toString();
        }
    }

    /**
     * Reuses the dialog passed in, or creates one on the activity behind context, falling back to
     * ActivityTracker2's top activity. With no activity found it shows nothing and returns null.
     * The request sets an image URL (empty by default) and cancelability (false by default); a
     * null request shows the dialog with its current settings. The caller must keep the returned
     * dialog to reuse or dismiss it.
     */
    public static LoadingV2Dialog showLoadingDialog(Context context, LoadingV2Dialog loadingV2Dialog, JSONObject jSONObject) {
        if (loadingV2Dialog == null) {
            Activity activityByContext = ActivityUtils.getActivityByContext(context);
            if (activityByContext == null) {
                activityByContext = ActivityTracker2.getInstance().getTopActivity();
            }
            if (activityByContext != null) {
                loadingV2Dialog = new LoadingV2Dialog(activityByContext);
            }
        }
        if (loadingV2Dialog != null) {
            if (jSONObject != null) {
                String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                boolean optBoolean = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                loadingV2Dialog.setImageUrl(optString);
                loadingV2Dialog.setCancelable(optBoolean);
            }
            loadingV2Dialog.show();
        }
        return loadingV2Dialog;
    }

    /**
     * Routes to an ARouter path given as a URI string. When the flag is true, navigation gets the
     * NavCallback and a null context; otherwise it navigates without reporting back and the
     * callback goes unused. optBoolean without a default reads a missing flag as false. Routing
     * exceptions are printed and swallowed, so the page gets no error.
     */
    public static void navigateTo(JSONObject jSONObject, NavCallback navCallback) {
        if (jSONObject == null) {
            return;
        }
        String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean optBoolean = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(optString)) {
            try {
                Postcard build = ARouter.getInstance().build(Uri.parse(optString));
                if (optBoolean) {
                    build.navigation(null, navCallback);
                } else {
                    build.navigation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delegates to the app provider and answers with an empty object, "{}", once the provider's
     * callback runs.
     */
    public static void clearAppData(Context context, final CompletionHandler completionHandler) {
        ComponentManager.Companion.getInstance().getAppProvider().clearAppData(context, () -> {
            completionHandler.complete(new JSONObject().toString());
        });
    }

    /**
     * Returns a JSON object with one field naming the connection kind. No connection gives an
     * empty string, and Ethernet is checked before the active network so a wired link wins. If a
     * connection exists but no active network is available, the value assigned on the first line
     * stays.
     */
    public static String getNetworkType() {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (NetworkUtils.isConnected()) {
            if (isEthernetConnected()) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                NetworkInfo activeNetworkInfo = getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                    // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE; any other
                    // type gets its own fixed label.
                    if (activeNetworkInfo.getType() == 1) {
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (activeNetworkInfo.getType() == 0) {
                        // Subtypes are TelephonyManager NETWORK_TYPE codes grouped by generation:
                        // 1, 2, 4, 7, 11 and 16 are GPRS, EDGE, CDMA, 1xRTT, iDEN and GSM.
                        switch (activeNetworkInfo.getSubtype()) {
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                            case 16:
                                str = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            // UMTS, EVDO 0, EVDO A, HSDPA, HSUPA, HSPA, EVDO B, eHRPD, HSPA+ and
                            // TD-SCDMA, in that order.
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                str = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            // 13 is LTE and 18 is IWLAN.
                            case 13:
                            case 18:
                                str = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            // 20 is NR.
                            case 20:
                                str = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            // Unlisted codes, such as 0 for unknown, fall back to comparing the
                            // subtype name case-insensitively against three fixed names, choosing
                            // between two labels.
                            default:
                                String subtypeName = activeNetworkInfo.getSubtypeName();
                                str = (subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) || subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) || subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                        }
                    } else {
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        } else {
            str = "";
        }
        // If the put throws, the exception is only printed and the method returns "{}".
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject.toString();
    }
}
