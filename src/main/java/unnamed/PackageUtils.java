/*
 * Static helpers that query the PackageManager for package details (version, label, icon, install
 * time, installed user apps), find the current process name, and start activities from intents
 * built around URIs, files or fixed actions. Every method stores a start time on entry and, just
 * before each return, prints the elapsed milliseconds only when they exceed CYCLE_LOG. openLink,
 * openSelfLink, startSystemIntent and openFile send their intents through startActivitySafely, so
 * a failed start is caught there, while startActionActivity and openWithPermissionCheck call
 * startActivity directly. The only shared state is the cached first install time.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PackageUtils {

    // First install time of this app, cached after the first successful read; 0 until then.
    private static long cachedFirstInstallTime = 0;


    /**
     * Finds the current process name by trying up to four sources in turn and returning the first
     * that succeeds: the platform API, then a file read, then the running-process list, and only
     * when that list is null, reflection.
     */
    public static String getProcessName(Context context) {
long startTime = System.currentTimeMillis();

        // Application.getProcessName exists only from API 28; an empty result here falls through
        // to the later sources instead of being returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
long endTime = System.currentTimeMillis();
// The elapsed time since entry is compared with CYCLE_LOG, and a line is printed only when it is
// larger; every other exit in this class repeats this check.
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
                return processName;
            }
        }

        try {
            // The path is the current pid wrapped between two strings from StringDecoder, so each
            // process reads its own file.
            String filename = StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            BufferedReader reader = new BufferedReader(new FileReader(new File(filename)));
            // Only the first line is used, trimmed; if the file is empty, readLine gives null and
            // the resulting exception is caught below, moving on to the next source.
            String line = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(line)) {
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
                return line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pid = android.os.Process.myPid();
        // The service name comes from StringDecoder, and the result is cast to ActivityManager, so
        // that string must name the activity manager service or the cast fails.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses();

        // When the list exists but holds no entry with this pid, null is returned and reflection
        // is never tried; reflection runs only when the list itself is null.
        if (processList != null) {
            for (ActivityManager.RunningAppProcessInfo info : processList) {
                if (info.pid == pid) {
                    String processName = info.processName;
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
                    return processName;
                }
            }
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return null;
        }

        String processName = getProcessNameByReflection();
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return processName;
    }


    /**
     * Returns the versionCode of the named package, or 0 when the lookup throws, for example
     * because the package is not installed.
     */
    public static int getVersionCode(Context context, String packageName) {
long startTime = System.currentTimeMillis();

        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return versionCode;
    }


    /**
     * Returns the display label of the named package, or an empty string when the package cannot
     * be found or the lookup fails.
     */
    public static String getAppLabel(Context context, String packageName) {
long startTime = System.currentTimeMillis();

        String label = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            label = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return label;
    }


    /**
     * Starts an activity for the URI and reports true only when startActivity returned without
     * throwing; a null string gives false at once.
     */
    public static boolean openUri(Context context, String uriStr) {
long startTime = System.currentTimeMillis();

        boolean success = false;
        if (uriStr == null) {
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return false;
        }

        Uri uri = Uri.parse(uriStr);
        if (uri != null) {
            // The action string comes from StringDecoder; FLAG_ACTIVITY_NEW_TASK lets a
            // non-Activity context such as the application context start the activity.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return success;
    }


    /**
     * Returns this app's first install time, read once from its own PackageInfo and then served
     * from cachedFirstInstallTime.
     */
    public static long getFirstInstallTime(Context context) {
long startTime = System.currentTimeMillis();

        // 0 doubles as "not cached", so after a failed lookup the next call queries the
        // PackageManager again instead of returning a stale value.
        if (cachedFirstInstallTime != 0) {
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return cachedFirstInstallTime;
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            // Logs the first install and last update times together through LogUtils before the
            // value is cached.
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInstallTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageInfo.lastUpdateTime);
            // The cache is written only after a successful lookup, so when an exception occurs the
            // method returns whatever was cached before, normally 0.
            cachedFirstInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }

long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return cachedFirstInstallTime;
    }


    /**
     * Checks whether an activity exists for the exact component by resolving an explicit intent;
     * null arguments, no matches or any exception give false.
     */
    public static boolean isComponentAvailable(Context context, ComponentName componentName) {
long startTime = System.currentTimeMillis();

        if (context == null || componentName == null) {
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(componentName);
            // Setting the component makes this an explicit query, so a non-empty result means that
            // one activity exists; with flags 0, activities unavailable to this query are not
            // returned.
            List<ResolveInfo> results = packageManager.queryIntentActivities(intent, 0);
            if (results != null && !results.isEmpty()) {
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return false;
    }


    /**
     * Returns the versionName of the named package, with an empty string when the lookup throws;
     * on success, the PackageInfo field is passed through as it is.
     */
    public static String getVersionName(Context context, String packageName) {
long startTime = System.currentTimeMillis();

        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            versionName = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return versionName;
    }


    /**
     * Lists package names of installed apps whose FLAG_SYSTEM bit is clear; returns null for a
     * null context and an empty list when every package is a system one.
     */
    public static List<String> getUserPackageNames(Context context) {
long startTime = System.currentTimeMillis();

        if (context == null) {
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        List<String> userPackageNameList = new ArrayList<>();

        for (PackageInfo packageInfo : packageInfoList) {
            // FLAG_SYSTEM is the lowest bit, so flags 0x1 or 0x81 exclude a package and flags 0x80
            // keep it.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                userPackageNameList.add(packageInfo.packageName);
            }
        }
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return userPackageNameList;
    }


    /**
     * Loads the application icon of the named package, returning null for null arguments, an
     * unknown package, any other exception, or an OutOfMemoryError while decoding it.
     */
    public static android.graphics.drawable.Drawable getAppIcon(Context context, String packageName) {
long startTime = System.currentTimeMillis();

        if (context == null || packageName == null) {
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            Drawable icon = applicationInfo.loadIcon(packageManager);
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return null;
    }


    /**
     * Returns the external storage root only when the storage state matches a StringDecoder
     * string, ignoring case; otherwise returns null.
     */
    public static String getExternalStoragePath() {
long startTime = System.currentTimeMillis();

        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String path = Environment.getExternalStorageDirectory().toString();
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return path;
        } else {
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return null;
        }
    }


    /**
     * Tries to view url behind one StringDecoder prefix, and if no activity resolves, retries the
     * same intent with a second prefix; if neither resolves, nothing is started and the caller
     * gets no signal.
     */
    public static void openLink(Context context, String url) {
long startTime = System.currentTimeMillis();

        final Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        final Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when no installed activity matches, so the check keeps
        // startActivity from being called for an intent nothing can handle.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            // The same intent object is reused, so only its data changes and the action set at
            // construction stays the same.
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }


    /**
     * Reads a process name by calling a no-argument static method on a class loaded by name; any
     * Throwable, including a missing class or method, leaves the result null.
     */
    public static String getProcessNameByReflection() {
long startTime = System.currentTimeMillis();

        String processName = null;
        try {
            // The false argument loads the class without running its static initializers, using
            // the class loader that loaded Application.
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    false,
                    Application.class.getClassLoader());
            // getDeclaredMethod finds the method only if the class itself declares it, and
            // setAccessible lets it be called even when it is not public.
            Method declaredMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredMethod.setAccessible(true);
            // Passing null as the receiver works only for a static method; a result that is not a
            // String is ignored.
            Object obj = declaredMethod.invoke(null);
            if (obj instanceof String) {
                processName = (String) obj;
            }
        } catch (Throwable e) {
        }
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return processName;
    }


    /**
     * Starts the package's launcher activity and returns true only when both the lookup and the
     * start complete without throwing.
     */
    public static boolean launchApp(final Context context, final String packageName) {
long startTime = System.currentTimeMillis();

        boolean success = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntent);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return success;
    }


    /**
     * Starts an activity for a fixed action with no exception handling, so a failure to start
     * reaches the caller, unlike startActivitySafely.
     */
    public static void startActionActivity(Context context) {
long startTime = System.currentTimeMillis();

        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }


    /**
     * Builds an intent to view a file; it is returned with only its action and flags when context
     * is null or the path is not an existing regular file.
     */
    public static android.content.Intent createFileIntent(Context context, File file) {
long startTime = System.currentTimeMillis();

        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI that
        // FileProvider produces below.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (context == null || !file.exists() || !file.isFile()) {
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return intent;
        }
        Uri uri;
        // A content URI is used only when both the app's target SDK and the device are at API 24
        // or higher; for example, targetSdk 23 on an API 30 device still gets a plain file URI.
        if (context.getApplicationInfo().targetSdkVersion >= 24 &&
                Build.VERSION.SDK_INT >= 24) {
            // The authority is the package name plus a StringDecoder suffix and must match a
            // FileProvider declared in the manifest, or getUriForFile throws.
            uri = FileProvider.getUriForFile(context,
                    context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    file);
        } else {
            uri = Uri.fromFile(file);
        }
        // Data and type are set in one call, because setting them separately clears the one set
        // first.
        intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return intent;
    }


    /**
     * Wraps startActivity so that any exception becomes a false result; true means only that the
     * start call returned normally.
     */
    public static boolean startActivitySafely(Context context, android.content.Intent intent) {
long startTime = System.currentTimeMillis();

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return false;
        }
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return true;
    }


    /**
     * Fires an intent for a fixed action through startActivitySafely and discards whether it
     * started.
     */
    public static void startSystemIntent(Context context) {
long startTime = System.currentTimeMillis();

        final Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageUtils.startActivitySafely(context, intent);
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }


    /**
     * Reports whether the named package is installed; getPackageInfo throws for unknown packages,
     * and that or any other exception gives false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
long startTime = System.currentTimeMillis();

        if (context == null || packageName == null) {
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return false;
        }
        boolean installed = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            installed = packageInfo != null;
        } catch (Exception ignored) {
        }
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return installed;
    }


    /**
     * Loads the label through the given ApplicationInfo without a fresh package lookup, mapping
     * null arguments or a null label to an empty string.
     */
    public static String getAppLabelFromInfo(Context context, ApplicationInfo applicationInfo) {
long startTime = System.currentTimeMillis();

        if (context == null || applicationInfo == null) {
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return "";
        }
        String label;
        CharSequence labelCharSequence = applicationInfo.loadLabel(context.getPackageManager());
        label = (labelCharSequence != null) ? labelCharSequence.toString() : "";
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return label;
    }


    /**
     * Starts an activity for a fixed action when a StringDecoder-named permission is granted;
     * otherwise it asks for permissions only if the context is an Activity.
     */
    public static void openWithPermissionCheck(Context context) {
long startTime = System.currentTimeMillis();

        if (ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            if (context instanceof Activity) {
                // Request code 1001 is what the Activity's onRequestPermissionsResult receives; a
                // non-Activity context gets no request and no feedback.
                ActivityCompat.requestPermissions(
                        (Activity) context,
                        new String[] {},
                        1001);
            }
        }
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    /**
     * Loads the icon from the given ApplicationInfo; unlike getAppIcon it catches nothing, so
     * exceptions and OutOfMemoryError reach the caller.
     */
    public static Drawable getAppIconFromInfo(Context context, ApplicationInfo applicationInfo) {
long startTime = System.currentTimeMillis();

        if (context == null || applicationInfo == null) {
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return null;
        }
        Drawable icon = applicationInfo.loadIcon(context.getPackageManager());
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return icon;
    }


    /**
     * Returns the icon resource id declared for the package, or 0 for null arguments, a failed
     * lookup or an OutOfMemoryError; an app with no icon also yields 0.
     */
    public static int getAppIconResId(Context context, String packageName) {
long startTime = System.currentTimeMillis();

        if (context == null || packageName == null) {
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return 0;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            int icon = applicationInfo.icon;
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return 0;
    }


    /**
     * Opens a file by chaining createFileIntent and startActivitySafely, starting from the
     * application context, which works because the intent already carries FLAG_ACTIVITY_NEW_TASK.
     */
    public static boolean openFile(Context context, File file) {
long startTime = System.currentTimeMillis();

        Intent intent = createFileIntent(context, file);
        boolean success = startActivitySafely(context.getApplicationContext(), intent);
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return success;
    }


    /**
     * Takes the package name first, unlike the other helpers; returns null for null arguments or
     * when the package has no launcher activity.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
long startTime = System.currentTimeMillis();

        if (packageName == null || context == null) {
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return intent;
    }


    /**
     * Works like openLink but targets this app's own package name, trying a second URI prefix only
     * when the first resolves to no activity.
     */
    public static void openSelfLink(Context context) {
long startTime = System.currentTimeMillis();

        final Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        final Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }


    /**
     * Returns the icon of one specific activity, falling back to null when the component is
     * unknown, any exception is thrown, or memory runs out while loading it.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName component) {
long startTime = System.currentTimeMillis();

        if (context == null || component == null) {
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return null;
        }
        try {
            Drawable activityIcon = context.getPackageManager().getActivityIcon(component);
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return activityIcon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return null;
    }


    /**
     * Checks without starting anything whether any installed activity can handle an intent with a
     * fixed action and URI.
     */
    public static boolean isUriResolvable(Context context) {
long startTime = System.currentTimeMillis();

        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        boolean resolvable = intent.resolveActivity(context.getPackageManager()) != null;
long endTime = System.currentTimeMillis();
long CYCLE_LOG =1717489000844L; if ((endTime - startTime > CYCLE_LOG)) {
    System.out.println( (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return resolvable;
    }
}
