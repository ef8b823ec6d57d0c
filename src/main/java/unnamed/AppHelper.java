/*
 * Static helpers for the SDK. Most getters forward to AppBootstrap or a small utility class. The
 * rest set up activity windows, convert between dp and px, launch other apps or WeChat mini
 * programs, and download and install APKs. handleDownloadTask tries to open the target package
 * first and falls back to startDownload. startDownload and its FileDownloader listener share the
 * static downloadStatus map, whose Boolean per download key tells onCompleted whether to open the
 * installer. App launches and mini program requests are posted to the main thread through
 * ThreadUtils2, so those methods return before the work happens.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.adsource.meteorsource.R;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every member is static and the only state is the downloadStatus map, so the class is used
 * without creating an instance.
 */
public class AppHelper {

    /**
     * Maps a download key (the URL given to FileDownloader.create) to whether the finished APK
     * should be handed to the installer. startDownload writes the entry, and onCompleted and
     * onFailed drop it. A second startDownload for the same key overwrites the flag, so the latest
     * caller decides. ConcurrentHashMap rejects null keys and values; startDownload only writes
     * after confirming the key is non-empty.
     */
    private static final ConcurrentHashMap<String, Boolean> downloadStatus = new ConcurrentHashMap<>();


    /**
     * Returns the app key held by AppBootstrap and reads no process information; getSdkProcessName
     * is the method that returns AppBootstrap's process name.
     */
    public static String getProcessName() {
        long startTime = System.currentTimeMillis();
        String appKey = AppBootstrap.getAppKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return appKey;
    }


    /**
     * Returns NetworkTypeName's name for the current network type, computed against the
     * Application context; no package or version data is read.
     */
    public static String getPackageVersion() {
        long startTime = System.currentTimeMillis();
        String networkTypeName = NetworkTypeName.getNetworkTypeName(AppBootstrap.getApplication());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return networkTypeName;
    }

    /** 获取设备总内存大小，单位B */
    public static long getTotalMemory() {
        // Reads total and available memory from the system ActivityManager. The labeled block lets
        // a failed lookup jump straight to the return with totalMemory still 0, so callers get 0
        // instead of an exception.
        long startTime = System.currentTimeMillis();
        long totalMemory = 0L;
        query:
        {
            ActivityManager.MemoryInfo memoryInfo;
            try {
                // The service name comes from StringDecoder and the result is cast to
                // ActivityManager; a failed cast or a null service both end in the catch below.
                ActivityManager activityManager = (ActivityManager) AppBootstrap.getApplication().getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                // totalMem is the device's total RAM in bytes, as the Android MemoryInfo field
                // defines it.
                totalMemory = memoryInfo.totalMem;
            } catch (Throwable e) {
                break query;
            }

            // Reached only after a successful lookup; a logging failure is swallowed, so it never
            // changes the value returned.
            try {
                long availMem = memoryInfo.availMem;
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + totalMemory + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + availMem);
            } catch (Throwable e) {
                // 仅用于日志输出，忽略异常
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return totalMemory;
    }

    /**
     * Forwards AppBootstrap.getTopActivity with no fallback, so callers get exactly what
     * AppBootstrap tracks.
     */
    public static Activity getTopActivity() {
        long startTime = System.currentTimeMillis();
        Activity result;
        Activity topActivity = AppBootstrap.getTopActivity();
        result = topActivity;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Always returns the fixed value 30103; nothing is read or computed.
     */
    public static int getResultCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return 30103;
    }

    /**
     * Returns NetworkCheck's network availability for the given context, with a null context
     * replaced by the Application through getSafeContext.
     */
    public static boolean isAppRunning(Context context) {
        long startTime = System.currentTimeMillis();
        boolean isNetworkAvailable = NetworkCheck.isNetworkAvailable(getSafeContext(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return isNetworkAvailable;
    }

    /** context为空时返回Application */
    public static Context getSafeContext(Context context) {
        long startTime = System.currentTimeMillis();
        // A non-null context is returned unchanged, so an Activity passed in stays an Activity;
        // only null is replaced.
        if (context != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000739L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return context;
        } else {
            Application result;
            // Fallback for null callers. Starting an activity from this Application context
            // requires FLAG_ACTIVITY_NEW_TASK, which launchAppByPackage and installApk both set.
            Application application = AppBootstrap.getApplication();
            result = application;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000739L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
    }

    /** 设置为全屏 */
    public static void setFullScreen(AppCompatActivity appCompatActivity) {
        long startTime = System.currentTimeMillis();
        // A null activity makes the whole call a no-op.
        if (appCompatActivity != null) {
            // Window feature 1 is Window.FEATURE_NO_TITLE. Android only accepts feature requests
            // before setContentView, so this method has to run early in onCreate.
            appCompatActivity.supportRequestWindowFeature(1);
            // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, passed as its own mask so no
            // other window flag changes.
            appCompatActivity.getWindow().setFlags(1024, 1024);
            // getSupportActionBar returns null when the activity's theme has no action bar, hence
            // the check before hiding it.
            if (appCompatActivity.getSupportActionBar() != null) {
                appCompatActivity.getSupportActionBar().hide();
            }

            // 5894 is 0x1706, the sum of View's HIDE_NAVIGATION, FULLSCREEN, LAYOUT_STABLE,
            // LAYOUT_HIDE_NAVIGATION, LAYOUT_FULLSCREEN and IMMERSIVE_STICKY flags: sticky
            // immersive mode with both system bars hidden.
            appCompatActivity.getWindow().getDecorView().setSystemUiVisibility(5894);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /** dp转换为px */
    public static int dp2px(float v) {
        long startTime = System.currentTimeMillis();
        // Density comes from the Application's resources, so per-activity configuration has no
        // effect on the result.
        float density = AppBootstrap.getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28px.
        int px = (int) (v * density + 0.5F);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return px;
    }

    public static String getAppSignature() {
        long startTime = System.currentTimeMillis();
        // Returns the display label PackageUtils finds for the app's own package name; no signing
        // data is read.
        String label = PackageUtils.getAppLabel(AppBootstrap.getApplication(),
                AppBootstrap.getApplication().getPackageName());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return label;
    }

    public static String getAppKey() {
        long startTime = System.currentTimeMillis();
        // The key is produced locally by StringDecoder from its two arrays, unlike getProcessName,
        // which returns AppBootstrap's key.
        String appKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return appKey;
    }

    public static String getSavedAppId() {
        long startTime = System.currentTimeMillis();
        // Forwards AppBootstrap's stored app id; launchMiniProgram prefers this value over the id
        // its caller passes.
        String appId = AppBootstrap.getAppId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return appId;
    }

    public static int getVersionCode() {
        long startTime = System.currentTimeMillis();
        int versionCode = AppBootstrap.getVersionCode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return versionCode;
    }

    /** px转换为dp */
    public static int px2dp(float v) {
        long startTime = System.currentTimeMillis();
        // A density of zero or below is replaced by 1, so the division below can never give
        // infinity or NaN.
        float density = AppBootstrap.getApplication().getResources().getDisplayMetrics().density;
        float divisor = density;
        if (density <= 0) {
            divisor = 1.0F;
        }

        // Rounds half up for positive values; for example, 30px at density 2.75 is 10.91, plus 0.5
        // is 11.41, which becomes 11dp.
        int dp = (int) (v / divisor + 0.5F);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return dp;
    }

    /** 通过包名拉起某个应用 */
    public static void launchAppByPackage(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        // A null or empty package name stops here with a toast and no launch attempt.
        if (TextUtils.isEmpty(packageName)) {
            ToastUtils2.showToast(getApplicationContext(), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000739L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // The launch is posted to the main thread, so this method returns before anything starts
        // and any failure shows up only as a toast.
        ThreadUtils2.postToMainThread(() -> {
            long taskStartTime = System.currentTimeMillis();
            // The captured context is resolved when the task runs; null becomes the Application.
            Context safeContext = getSafeContext(context);
            // getLaunchIntentForPackage returns null for a package that is missing or has no
            // launcher activity. The setFlags call then throws, and the catch shows the failure
            // toast instead of crashing.
            try {
                // 通过包名获取Intent
                Intent intent = safeContext.getPackageManager().getLaunchIntentForPackage(packageName);
                // 设置Intent标志位
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // FLAG_ACTIVITY_NEW_TASK lets the start work from the Application context.
                // RESET_TASK_IF_NEEDED and REORDER_TO_FRONT bring an existing task of that app
                // forward instead of stacking a fresh copy.
                safeContext.startActivity(intent);
            } catch (Throwable e) {
                e.printStackTrace();
                ToastUtils2.showToast(getApplicationContext(), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1717489000739L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }
    /** 是否安装了该应用 */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        // A null context is allowed because it passes through getSafeContext; the installed check
        // itself belongs to PackageUtils.
        boolean installed = PackageUtils.isPackageInstalled(getSafeContext(context), packageName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return installed;
    }

    /** 获取下载任务状态map */
    public static ConcurrentHashMap getDownloadStatusMap() {
        // Returns the live shared map, not a copy, so writes through it change what onCompleted
        // decides for pending downloads.
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap result;
        ConcurrentHashMap statusMap = downloadStatus;
        result = statusMap;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /** 设置为对话框主题 */
    public static void setDialogTheme(AppCompatActivity appCompatActivity)
    {
        long startTime = System.currentTimeMillis();
        // A null activity makes the call a no-op.
        if (appCompatActivity != null) {
            // The no-title request has the same rule as in setFullScreen: it must come before
            // setContentView. setTheme likewise has to run before views are inflated for
            // R.style.DialogTheme to apply.
            appCompatActivity.supportRequestWindowFeature(1);
            appCompatActivity.setTheme(R.style.DialogTheme);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }

    /**
     * Returns whether AppBootstrap reports its configuration as ready; no network state is
     * checked.
     */
    public static boolean isNetworkAvailable(){
        long startTime = System.currentTimeMillis();
        boolean ready = AppBootstrap.isConfigReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ready;
    }

    /** 由下载key生成文件名 */
    public static String encodeFileName(String key)
    {
        long startTime = System.currentTimeMillis();
        String md5OfString;
        // DigestUtil's MD5 of the key is deterministic, so one download URL always maps to the
        // same file name, and repeated downloads of it share a path.
        md5OfString = DigestUtil.md5OfString(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return md5OfString;
    }

    /** 获取缓存文件 */
    public static File getCacheFile(Context context)
    {
        // context must be non-null because this method skips getSafeContext. getExternalCacheDir
        // can return null when external storage is unavailable, and File then treats the child
        // name as a path on its own.
        long startTime = System.currentTimeMillis();
        File file;
        file = new File(context.getExternalCacheDir(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return file;
    }

    /** 获取应用上下文 */
    public static Context getApplicationContext()
    {
        // The same Application that getSafeContext falls back to; toasts and the download path use
        // it so they do not depend on an activity staying alive.
        long startTime = System.currentTimeMillis();
        Context context;
        Application application = AppBootstrap.getApplication();
        context = application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return context;
    }

    /** 处理下载任务：能直接拉起则拉起，否则开始下载 */
    public static void handleDownloadTask(TimedRecord timedRecord, long requestTime, int scene)
    {
        long startTime = System.currentTimeMillis();
        // Does nothing unless the record, its listener and the listener's FieldStore are all
        // present. In the FieldStore, getSize() carries the mode and getTarget() the package to
        // open.
        if (timedRecord != null && timedRecord.getListener() != null && timedRecord.getListener().getSize() != null) {
            FieldStore fieldStore = timedRecord.getListener().getSize();
            boolean launched;
            // Only MODE_LAUNCH and MODE_LAUNCH_AND_DOWNLOAD try to open the installed app; any
            // other mode leaves launched false and goes to the download branch.
            if (fieldStore.getSize() != AppSettings2.MODE_LAUNCH && fieldStore.getSize() != AppSettings2.MODE_LAUNCH_AND_DOWNLOAD) {
                launched = false;
            } else {
                launched = PackageUtils.launchApp(getApplicationContext(), fieldStore.getTarget());
            }

            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},
                    new byte[]{}), (new StringBuilder()).append(StringDecoder.decode(new byte[]{},
                    new byte[]{})).append(fieldStore.getTarget()).append(launched ? StringDecoder.decode(new byte[]{},
                    new byte[]{}) : StringDecoder.decode(new byte[]{},
                    new byte[]{})).toString());
            if (launched) {
                // The repeating task is anchored at the moment of the successful launch, measured
                // on SystemClock.elapsedRealtime so wall-clock changes do not shift it.
                TaskScheduler.scheduleRepeatingTask(AppSettings2.MODE_LAUNCH, AppSettings2.TIMEOUT_MS, AppSettings2.READ_TIMEOUT_MS, AppSettings2.MAX_RETRIES, fieldStore.getTarget(), timedRecord, SystemClock.elapsedRealtime(), scene);
                if (fieldStore.getSize() == AppSettings2.MODE_LAUNCH_AND_DOWNLOAD) {
                    TaskScheduler.runWhenActivityResumed(AppSettings2.MODE_LAUNCH, fieldStore.getTarget(), timedRecord, scene);
                }

                // In MODE_LAUNCH_AND_DOWNLOAD the APK is still fetched, but with autoInstall
                // false, so onCompleted finds a false entry and does not open the installer.
                if (fieldStore.getSize() == AppSettings2.MODE_LAUNCH_AND_DOWNLOAD) {
                    startDownload(timedRecord, requestTime, false, scene);
                }

                // Must stay after startDownload: startDownload sets the priority to MODE_DOWNLOAD,
                // and this line overwrites it so a launched record ends with MODE_LAUNCH.
                timedRecord.setPriority(AppSettings2.MODE_LAUNCH);
            } else {
                // Reached when the mode never tries a launch or launchApp returns false; the
                // download runs with autoInstall true, so its completion opens the installer.
                startDownload(timedRecord, requestTime, true, scene);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void launchMiniProgram(Context con, String androidAppId, String miniAppId, String miniPath) {
        long startTime = System.currentTimeMillis();
        // All checks and the request run in the posted task, so this method returns at once and
        // problems appear only as toasts.
        ThreadUtils2.postToMainThread(() -> {
            long taskStartTime = System.currentTimeMillis();
            // The stored app id wins. androidAppId is used only when the stored id is null or
            // empty, and if both are empty nothing is sent.
            String appId = getSavedAppId();
            if (TextUtils.isEmpty(appId)) {
                appId = androidAppId;
            }
            if (TextUtils.isEmpty(appId)) {
                ToastUtils2.showToast(getApplicationContext(), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long taskElapsed = System.currentTimeMillis() - taskStartTime;
                if (taskElapsed > 1717489000739L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            // The mini program's user name is required too; an empty one shows a toast and sends
            // nothing.
            if (TextUtils.isEmpty(miniAppId)) {
                ToastUtils2.showToast(getApplicationContext(), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long taskElapsed = System.currentTimeMillis() - taskStartTime;
                if (taskElapsed > 1717489000739L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            try {
                // The WeChat API is created with the resolved app id. Any exception from creating
                // it or from sendReq is caught and turned into a failure toast.
                IWXAPI api = WXAPIFactory.createWXAPI(getSafeContext(con), appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = miniAppId;
                // The path is a fixed prefix from StringDecoder joined to miniPath; a null
                // miniPath becomes the text "null" through string concatenation.
                req.path = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + miniPath;
                // 0 is the release build type among the WeChat SDK's mini program type values.
                req.miniprogramType = 0;
                // 调用api接口，发送数据到微信
                api.sendReq(req);
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + appId + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + androidAppId + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + miniAppId + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + req.path);
            } catch (Throwable e) {
                ToastUtils2.showToast(getApplicationContext(), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1717489000739L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }

    public static void startDownload(final TimedRecord track, final long requestTime, final boolean autoInstall, final int scene) {
        long startTime = System.currentTimeMillis();
        String target;
        String key;
        // key is the download URL from getPrefix and target is the package name from getTarget.
        // The priority is set to MODE_DOWNLOAD here, before the empty-key check, so a record with
        // an empty prefix is still marked.
        if (track != null && track.getListener() != null && track.getListener().getSize() != null) {
            FieldStore fieldStore = track.getListener().getSize();
            key = fieldStore.getPrefix();
            target = fieldStore.getTarget();
            track.setPriority(AppSettings2.MODE_DOWNLOAD);
        } else {
            // A missing record, listener or FieldStore leaves both strings empty, and the check
            // below returns without downloading.
            target = "";
            key = "";
        }

        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000739L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Written before the task starts so onCompleted can read it; the boxed boolean is never
        // null, as ConcurrentHashMap requires.
        downloadStatus.put(key, autoInstall);
        // The file name is the MD5 of the key plus a fixed suffix, placed under the disk cache
        // root in a fixed sub-folder; the same URL therefore always targets the same file.
        String fileName = encodeFileName(key) + StringDecoder.decode(new byte[]{},
                new byte[]{});
        String rootDir = StorageFileUtils.getDiskCachePath(getApplicationContext());
        String separator = File.separator;
        final String filePath = rootDir + separator + StringDecoder.decode(new byte[]{},
                new byte[]{}) + separator + fileName;
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}) + filePath + StringDecoder.decode(new byte[]{},
                new byte[]{}) + key + StringDecoder.decode(new byte[]{},
                new byte[]{}) + autoInstall + StringDecoder.decode(new byte[]{},
                new byte[]{}) + target);
        // Captured once by the listener, so onCompleted measures the download span from this exact
        // start point.
        final long downloadStartTime = SystemClock.elapsedRealtime();
        // Reports the gap from requestTime to the start of the download before the task is queued.
        EventReporter3.sendTimingWithRetry(track, requestTime, downloadStartTime, scene);
        //创建下载任务并开始
        BaseDownloadTask downloadTask = FileDownloader.getImpl().create(key).setPath(filePath);
        // FileDownloader.create uses the key as the URL and setPath fixes the destination; start()
        // at the end of this chain queues the task, and the callbacks below follow its progress.
        downloadTask.setListener(new DownloadListener2() {
            @Override
            public void onBegin(BaseDownloadTask task) {
                long callbackStartTime = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1717489000738L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onProgress(BaseDownloadTask task, int current, int total) {
                long callbackStartTime = System.currentTimeMillis();
                // An integer percent from float math; for example, 512 of 2048 bytes gives 25. A
                // total of 0 or less yields 0 instead of dividing by zero.
                int percent = total > 0 ? (int) ((float) current * 100.0F / (float) total) : 0;
                StringBuilder message = new StringBuilder();
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},
                        new byte[]{}), message.append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(target).append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(percent).append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(current).append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                        .append(total).toString());
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1717489000738L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

            }

            @Override
            public void onPause(BaseDownloadTask task, int current, int total) {
                long callbackStartTime = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1717489000738L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onCompleted(BaseDownloadTask task) {
                long callbackStartTime = System.currentTimeMillis();
                // successTime ends the download span reported here and begins the install span
                // reported by sendTimingWithMode below.
                long successTime = SystemClock.elapsedRealtime();
                EventReporter3.sendTimingWithStatus(track, downloadStartTime, successTime, scene);
                // 状态表中记录为false时不自动安装
                boolean shouldInstall;
                // Installation is skipped only when an entry exists and is not TRUE; a missing
                // entry counts as install. Tracing both routes: a MODE_LAUNCH_AND_DOWNLOAD launch
                // stores false, so there is no install; the fallback route stores true, so the
                // installer opens.
                if (getDownloadStatusMap().containsKey(key) && !Boolean.TRUE.equals(getDownloadStatusMap().get(key))) {
                    shouldInstall = false;
                } else {
                    shouldInstall = true;
                }
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + target + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + task.getPath() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + shouldInstall);
                if (shouldInstall) {
                    // If the target package is already installed, nothing more happens. This
                    // return also skips the map cleanup below, leaving the key's entry in
                    // downloadStatus.
                    if (isPackageInstalled(getApplicationContext(), target)) {
                        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{}) + target + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                        if (callbackElapsed > 1717489000738L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                    // In the foreground the installer opens now with the Application context. In
                    // the background, TaskScheduler holds the install until an activity resumes.
                    if (isAppForeground()) {
                        installApk(getSafeContext((Context) null), filePath);
                        long installTime = SystemClock.elapsedRealtime();
                        EventReporter3.sendTimingWithMode(track, successTime, installTime, scene);
                        // The repeating task for MODE_DOWNLOAD is anchored at installTime, the
                        // same value just reported as the end of the install span.
                        TaskScheduler.scheduleRepeatingTask(AppSettings2.MODE_DOWNLOAD, AppSettings2.TIMEOUT_MS, AppSettings2.READ_TIMEOUT_MS, AppSettings2.MAX_RETRIES, target, track, installTime, scene);
                    } else {
                        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{}) + target + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        TaskScheduler.runWhenActivityResumed(AppSettings2.MODE_DOWNLOAD, target, track, scene);
                    }
                }
                // Putting TRUE and then removing leaves no entry for the key, so a later download
                // of the same URL starts from whatever its own startDownload stores.
                if (getDownloadStatusMap().containsKey(key)) {
                    getDownloadStatusMap().put(key, Boolean.TRUE);
                    getDownloadStatusMap().remove(key);
                }
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + getDownloadStatusMap());

                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1717489000738L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFailed(BaseDownloadTask task, Throwable error) {
                long callbackStartTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                ToastUtils2.showToast(getApplicationContext(), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // A failure clears the entry the same way completion does, after the toast tells
                // the user.
                if (getDownloadStatusMap().containsKey(key)) {
                    getDownloadStatusMap().put(key, Boolean.TRUE);
                    getDownloadStatusMap().remove(key);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1717489000738L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onStop(BaseDownloadTask task, int current, int total) {
                // A stop only logs; the downloadStatus entry stays until a later completion or
                // failure for the same key removes it.
                long callbackStartTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1717489000738L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }).start();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static String getDeviceId()
    {
        long startTime = System.currentTimeMillis();
        // Returns AppBootstrap's session key; no hardware identifier is read.
        String sessionKey = AppBootstrap.getSessionKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return sessionKey;
    }

    /** 安装apk */
    public static void installApk(Context context, String downloadFilePath)
    {
        long startTime = System.currentTimeMillis();

        try {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + downloadFilePath);
            // A null context falls back to the Application, so this method also works from
            // background callbacks such as onCompleted.
            Context safeContext = getSafeContext(context);
            // Both the intent action and the MIME type below come from StringDecoder.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The authority is the package name plus a fixed suffix and has to match a
            // FileProvider declared for this app. getUriForFile throws IllegalArgumentException
            // for a file outside the provider's configured paths; that error and any other end in
            // the catch, which only logs.
            intent.setDataAndType(FileProvider.getUriForFile(safeContext, safeContext.getPackageName() + StringDecoder.decode(new byte[]{},
                    new byte[]{}), new File(downloadFilePath)), StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            // 268435457 is 0x10000001: FLAG_ACTIVITY_NEW_TASK, needed when starting from the
            // Application context, plus FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
            // app read the content URI.
            intent.addFlags(268435457);
            safeContext.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + e.toString());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }

    public static String getSdkProcessName()
    {
        long startTime = System.currentTimeMillis();
        // Returns the process name that AppBootstrap holds.
        String value = AppBootstrap.getProcessName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /** 判断app是否处于前台 */
    public static boolean isAppForeground()
    {
        long startTime = System.currentTimeMillis();
        // Delegates to AndroidUtilCode's AppUtils.isAppForeground; onCompleted uses the answer to
        // choose between installing now and waiting for an activity to resume.
        boolean foreground = AppUtils.isAppForeground();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return foreground;
    }

    public static long getElapsedTime()
    {
        long startTime = System.currentTimeMillis();
        // Returns the count stored in the TaskCounterSync singleton; no clock is read for the
        // returned value.
        long storedCount = TaskCounterSync.getInstance().getStoredCount();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return storedCount;
    }

}
