/*
 * Static helpers that report screen geometry, convert between px, dp and sp, switch window
 * full-screen flags and read assorted system settings, features and package state. Most size
 * queries go through getScreenSize, which starts from the default display's metrics and overwrites
 * them with reflective and real-size readings whenever those calls succeed. The usable width and
 * height helpers then subtract notch or cutout sizes depending on orientation, RomDetector brand
 * checks, API level and a cutout flag from CutoutUtils. The only mutable state is a lazily filled
 * feature cache.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtils {
    private static final String reservedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Settings key names resolved once at class load; secureFlagKey, secureSwitchKey,
     * globalSettingKey and globalEnabledKey feed the Settings readers further down.
     */
    private static final String secureFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureSwitchKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalEnabledKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Density of the system resources, captured once at class load rather than per context; dpToPx
     * and pxToDp use it, while dipToPx and pxToDip ask the given context each time.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Null until hasEitherSystemFeature first runs, then holds its answer for the life of the
     * process.
     */
    private static Boolean systemFeatureCache = null;

    /**
     * Returns 0 when the device reports a permanent menu key or a hardware back key. Otherwise it
     * prefers the dimension resource from getNavBarHeightFromRes and, only when that lookup yields
     * -1, falls back to real height minus reported height, e.g. 2340 - 2200 = 140.
     */
    public static int getNavigationBarHeight(Context context) {
        if (!hasNoNavigationKeys(context)) {
            return 0;
        }
        int navBarHeight = getNavBarHeightFromRes(context);
        if (navBarHeight >= 0) {
            return navBarHeight;
        }
        return getRealScreenSize(context)[1] - getScreenHeight(context);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static String getLocaleTag(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // API 24 added a locale list whose first entry is the primary locale; older releases
        // expose a single locale field.
        Locale locale = Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale;
        return locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale.getCountry();
    }

    public static int getSystemDimensionSize(Context context) {
        // Manufacturer-matched devices read the size from a named dimension resource and return 0
        // when it is absent. All others read a resource id from a public field of a reflectively
        // instantiated class, and any failure there also ends in 0.
        if (RomDetector.isManufacturerMatch()) {
            int identifier = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (identifier > 0) {
                return context.getResources().getDimensionPixelSize(identifier);
            }
            return 0;
        }
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj = clazz.newInstance();
            // The field value is stringified and parsed, so it must hold an integer resource id; a
            // non-numeric value throws and is caught below.
            int parseInt = Integer.parseInt(clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(obj).toString());
            if (parseInt > 0) {
                return context.getResources().getDimensionPixelSize(parseInt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics2(context).widthPixels;
    }

    public static final boolean hasEitherSystemFeature(Context context) {
        // The answer is computed with the first context passed in and reused for every later call,
        // whatever context is given.
        if (systemFeatureCache == null) {
            PackageManager packageManager = context.getPackageManager();
            boolean hasSystemFeature = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasSystemFeature1 = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            systemFeatureCache = hasSystemFeature || hasSystemFeature1;
        }
        return systemFeatureCache;
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static boolean isSecureSwitchOff(Context context) {
        // A missing setting defaults to 0, so an unset key counts as off.
        return Settings.Secure.getInt(context.getContentResolver(), secureSwitchKey, 0) == 0;
    }

    // Calls a static accessor found by reflection, then a boolean method on the returned object.
    private static boolean readReflectedFlag() {
        // Any reflective failure, including a missing class or method or a null target, leaves the
        // result false.
        boolean result = false;
        try {
            Method declaredMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredMethod.setAccessible(true);
            Object target = declaredMethod.invoke(null);
            Method declaredMethod1 = target.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredMethod1.setAccessible(true);
            result = (Boolean) declaredMethod1.invoke(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int dipToPx(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: density
        // 2.75 and 10 dp gives 27.5 + 0.5 = 28.
        return (int) (getDensity(context) * dp + 0.5);
    }

    public static void setFullScreen(Activity activity) {
        Window window = activity.getWindow();
        // 512 is WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS and 1024 is FLAG_FULLSCREEN;
        // clearFullScreen removes the same pair.
        window.addFlags(512);
        window.addFlags(1024);
    }

    public static int getScreenHeight(Context context) {
        int heightPixels = getDisplayMetrics2(context).heightPixels;
        // On manufacturer-matched devices with the global setting enabled, the reported height is
        // widened by the navigation bar resource height.
        return RomDetector.isManufacturerMatch() && isGlobalSettingEnabled(context) ? heightPixels + getNavBarHeightFromRes(context) : heightPixels;
    }

    /**
     * z is the cutout flag from CutoutUtils. Only when it is false, in portrait, on a brand-B
     * match below API 26, is twice the notch height removed, e.g. 2340 - 2 * 80 = 2180.
     */
    private static int getUsableHeight(Context context, boolean z) {
        int height = getRealScreenSize(context)[1];
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT.
        int portrait = context.getResources().getConfiguration().orientation != 1 ? 0 : 1;
        return !z && portrait != 0 && RomDetector.isBrandMatchB() && Build.VERSION.SDK_INT < 26 ? height - NotchUtils.getNotchHeight(context) * 2 : height;
    }

    public static int[] getRealScreenSize(Context context) {
        return getScreenSize(context);
    }

    /**
     * Needs the reflected flag first; on brand-D matches the secure flag must also be set, while
     * elsewhere the reflected flag alone decides.
     */
    public static boolean isReflectedFlagEnabled(Context context) {
        if (!readReflectedFlag()) {
            return false;
        }
        if (RomDetector.isBrandMatchD()) {
            return isSecureFlagSet(context);
        }
        return true;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * Starts from the real screen width and trims only in landscape (orientation 2). Without a
     * cutout flag, brand-B devices below API 26 lose twice the notch height. With the flag,
     * brand-A devices whose secure switch is on lose the second element of the cutout size.
     */
    public static int getUsableWidth(Context context, boolean z) {
        int[] screenSize = getRealScreenSize(context);
        int landscape = 0;
        int width = screenSize[0];
        if (context.getResources().getConfiguration().orientation == 2) {
            landscape = 1;
        }
        if (!z) {
            return landscape != 0 && RomDetector.isBrandMatchB() && Build.VERSION.SDK_INT < 26 ? width - NotchUtils.getNotchHeight(context) * 2 : width;
        }
        return landscape != 0 && RomDetector.isBrandMatchA() && !isSecureSwitchOff(context) ? width - CutoutUtils.getCutoutSize(context)[1] : width;
    }

    public static int pxToDp(float px) {
        // Uses the class-load system density: at 3.0, 100 px gives 33.33 + 0.5, truncated to 33.
        return (int) (px / density + 0.5F);
    }

    public static int spToPx(Context context, int sp) {
        // scaledDensity includes the user's font scale, so the result grows with larger system
        // text.
        return (int) (getScaledDensity(context) * sp + 0.5);
    }

    public static boolean matchesExternalStorageState() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }

    public static boolean isSecureFlagSet(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureFlagKey, 0) != 0;
    }

    public static void clearFullScreen(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(1024);
        window.clearFlags(512);
    }

    public static int pxToSp(Context context, int px) {
        return (int) (px / getScaledDensity(context) + 0.5);
    }

    public static boolean isCountryMatched(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return (Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale).getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isNotFullScreen(Context context) {
        // Contexts that are not activities have no window to inspect and are reported as not full
        // screen.
        return !(context instanceof Activity) || (((Activity) context).getWindow().getAttributes().flags & 1024) != 1024;
    }

    public static int getViewUsableWidth(View view) {
        return getUsableWidth(view.getContext(), CutoutUtils.hasCutout(view));
    }

    public static boolean hasPermanentMenu(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        // Below API 11 every device is treated as having a menu key, API 11 to 13 as having none,
        // and from API 14 the ViewConfiguration answer is used.
        return sdk < 11 ? true : sdk >= 14 ? ViewConfiguration.get(context).hasPermanentMenuKey() : false;
    }

    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        // Returns 0 when the theme does not define actionBarSize; otherwise the complex dimension
        // is converted with the current display metrics.
        return context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true) ? TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics()) : 0;
    }

    public static int pxToDip(Context context, int px) {
        return (int) (px / getDensity(context) + 0.5);
    }

    public static int getActivityContentHeight(Activity activity) {
        return getUsableHeight(activity, CutoutUtils.hasActivityCutout(activity));
    }

    /**
     * Each stage overwrites the previous one only when it succeeds: window metrics first, then two
     * reflective getters on Display, then on API 17 and later the real size. Exceptions are
     * swallowed, so the last successful stage wins.
     */
    private static int[] getScreenSize(Context context) {
        int[] size = new int[2];
        Display defaultDisplay = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        try {
            widthPixels = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(defaultDisplay);
            heightPixels = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(defaultDisplay);
        } catch (Exception e) {
        }
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class).invoke(defaultDisplay, point);
                // These assignments run only if both getRealSize and the reflective call after it
                // complete; a throw from the second call keeps the earlier values even though
                // point was already filled.
                widthPixels = point.x;
                heightPixels = point.y;
            } catch (Exception e2) {
            }
        }
        size[0] = widthPixels;
        size[1] = heightPixels;
        return size;
    }

    public static boolean hasNoNavigationKeys(Context context) {
        boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        // Key code 4 is KeyEvent.KEYCODE_BACK.
        boolean deviceHasKey = KeyCharacterMap.deviceHasKey(4);
        return !hasPermanentMenuKey && !deviceHasKey;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, which is mapped
            // to false.
            if (context.getPackageManager().getPackageInfo(packageName, 0) != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    public static boolean isGlobalSettingEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalEnabledKey, 0) != 0;
    }

    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & 1024) == 1024;
    }

    public static int dpToPx(int dp) {
        return (int) (dp * density + 0.5F);
    }

    public static int getViewContentHeight(View view) {
        return getUsableHeight(view.getContext(), CutoutUtils.hasCutout(view));
    }

    private static int getNavBarHeightFromRes(Context context) {
        // Returns -1 rather than 0 when the resource is missing, so getNavigationBarHeight can
        // tell absence apart from a zero height.
        int identifier = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return -1;
    }

    public static int getActivityUsableWidth(Activity activity) {
        return getUsableWidth(activity, CutoutUtils.hasActivityCutout(activity));
    }

    /**
     * Settings.Global exists only from API 17.
     */
    @TargetApi(17)
    public static boolean isGlobalSettingOff(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalSettingKey, 0) == 0;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        // True whenever the connectivity service reports any active network; that network's
        // connected state is not examined.
        return ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo() != null;
    }
}
