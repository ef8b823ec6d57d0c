/*
 * Static helpers over Android system services for inspecting and controlling apps: foreground and
 * task checks, package lookups, starting activities, a short-lived notification and current
 * process name resolution. Every method works on its own from the given Context and shares no
 * state. Most lookups catch failures and return a fallback such as false, null, an empty string or
 * 0 instead of throwing. getCurrentProcessName chains several strategies and uses
 * getProcessNameReflective as its last one.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils2 {
    /**
     * True when some running process of this app's process name has importance 100, the foreground
     * importance level of RunningAppProcessInfo.
     */
    public static boolean isAppInForeground(Context context) {
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                ((ActivityManager) context.getSystemService(StringDecoder.decode(
                        new byte[]{}, new byte[]{}))).getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == 100 && appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses the archive at the given path with flag 1 (activity info); true only when parsing
     * succeeds and yields a non-empty package name, and any exception gives false.
     */
    public static Boolean isApkArchiveValid(Context context, String str) {
        String packageName = "";
        try {
            PackageInfo packageArchiveInfo = context.getPackageManager().getPackageArchiveInfo(str, 1);
            if (packageArchiveInfo != null) {
                packageName = packageArchiveInfo.applicationInfo.packageName;
            }
        } catch (Exception e) {
        }
        return !TextUtils.isEmpty(packageName);
    }

    /**
     * Scans up to 10 running tasks for the first whose top or base activity belongs to this app;
     * returns null when the list is null or empty.
     */
    public static String getTopActivityClassName(Context context) {
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningTasks(10);
        String packageName = context.getPackageName();
        int i2 = 0;
        if (runningTasks == null || runningTasks.isEmpty()) {
            return null;
        }
        int size = runningTasks.size();
        for (int i3 = 0; i3 < size; i3++) {
            ActivityManager.RunningTaskInfo taskInfo = runningTasks.get(i3);
            if (taskInfo.topActivity.getPackageName().equals(packageName) ||
                    taskInfo.baseActivity.getPackageName().equals(packageName)) {
                // Index 0 stays the fallback, so if no task matches, the top activity of the first
                // task is returned even when it belongs to another app.
                i2 = i3;
                break;
            }
        }
        return runningTasks.get(i2).topActivity.getClassName();
    }

    /**
     * Returns false instead of throwing when the activity cannot be started; the exception is
     * printed.
     */
    public static boolean startIntentSafely(Context context, Intent intent) {
        try {
            if (!(context instanceof Activity)) {
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which starting an activity from a
                // non-Activity context requires.
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A null context or empty name gives false without a lookup; a package that cannot be found
     * makes getPackageInfo throw, which leaves packageInfo null and gives false.
     */
    public static boolean isPackageInstalled(Context context, String str) {
        PackageInfo packageInfo = null;
        if (context == null || TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            packageInfo = context.getPackageManager().getPackageInfo(str, 0);
        } catch (Exception e) {
        }
        return packageInfo != null;
    }

    /**
     * Returns the application's display label, or null when the lookup fails for any reason.
     */
    public static String getAppLabel(Context context, String str) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getApplicationInfo(str, 0).loadLabel(packageManager).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns an empty string when the package cannot be read; the exception is printed.
     */
    public static String getAppVersionName(Context context, String str) {
        String str2 = "";
        try {
            str2 = context.getPackageManager().getPackageInfo(str, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str2;
    }

    /**
     * Posts a high-priority (priority 1), auto-cancelling notification and removes it again about
     * two seconds later; any exception while building or posting is swallowed.
     */
    public static void showNotification(@DrawableRes int i2, Context context, String str, String str2) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(i2)
                    .setContentTitle(str)
                    .setContentText(str2)
                    .setPriority(1)
                    .setAutoCancel(true)
                    .build();
            // The app name is the notification tag and 65670 the id, so a later call replaces the
            // same notification and the delayed cancel below targets exactly it.
            String string = context.getString(R.string.app_name);
            notificationManager.notify(string, 65670, notification);
            // Reports the posted notification to the push auto-track helper with the same tag, id
            // and notification.
            PushAutoTrackHelper.onNotify(notificationManager, string, 65670, notification);
            // The removal runs on its own thread so the caller is not blocked by the two-second
            // sleep; an interrupted sleep is printed and the cancel still runs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), 65670);
                }
            }).start();
        } catch (Exception e) {
        }
    }

    /**
     * Any exception from resolving or starting the package's launch intent is printed and yields
     * false.
     */
    public static boolean launchApp(Context context, String str) {
        boolean success = true;
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(str));
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Returns null for a null context, an empty name or a failed lookup instead of throwing.
     */
    public static Drawable getAppIcon(Context context, String str) {
        if (context == null || TextUtils.isEmpty(str)) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationInfo(str, 0).loadIcon(packageManager);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Loads a class by a decoded name without initializing it, calls its declared no-argument
     * static method and returns the result only if it is a String; any Throwable gives null.
     */
    public static String getProcessNameReflective() {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method declaredMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                return (String) invoke;
            }
        } catch (Throwable th) {
        }
        return null;
    }

    /**
     * Returns 0 when the package cannot be read; the exception is printed.
     */
    public static int getAppVersionCode(Context context, String str) {
        int i2 = 0;
        try {
            i2 = context.getPackageManager().getPackageInfo(str, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i2;
    }

    /**
     * Tries up to four sources in turn: Application.getProcessName on API 28 and later, the first
     * line of a file whose path is built around the pid, a pid match in the running process list,
     * and finally getProcessNameReflective.
     */
    public static String getCurrentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        try {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + android.os.Process.myPid() +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(str2)));
            // A missing or empty first line is caught or skipped, so control falls through to the
            // process list.
            String trim = bufferedReader.readLine().trim();
            bufferedReader.close();
            if (!TextUtils.isEmpty(trim)) {
                return trim;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager
                .getRunningAppProcesses();
        // The reflective fallback runs only when the process list is null; a non-null list without
        // a pid match returns null.
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo next : runningAppProcesses) {
                if (next.pid == myPid) {
                    return next.processName;
                }
            }
            return null;
        }
        return getProcessNameReflective();
    }

    /**
     * Moves the first of up to 50 running tasks whose top activity is in this app to the front
     * with no extra flags; does nothing if none matches.
     */
    public static void bringAppToFront(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (ActivityManager.RunningTaskInfo next : activityManager.getRunningTasks(50)) {
            if (next.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(next.id, 0);
                return;
            }
        }
    }

    /**
     * True when any of up to 50 running tasks has a top activity from this app; base activities
     * are not checked here.
     */
    public static boolean isAppTaskRunning(Context context) {
        for (ActivityManager.RunningTaskInfo next : ((ActivityManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningTasks(50)) {
            if (next.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
