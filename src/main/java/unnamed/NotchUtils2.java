/*
 * Android display-cutout helpers for an Activity or a Window. NotchDetector handles detection and
 * height measurement, and the height is kept in a static cache after the first non-null call.
 * applyFullScreen first lets API 28+ windows lay out into the short-edge cutout. It then runs a
 * fix limited to API 26 and 27. When both the device brand and a reflectively read property match,
 * that fix reflectively calls a Window method with the stable and hide-navigation layout flags.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class NotchUtils2 {
    /**
     * -1 means not yet measured. The cache is static, so the first measured height is reused for
     * every later activity in the process.
     */
    private static int cachedNotchHeight = -1;
    
    // 刘海屏检测主方法
    public static boolean hasNotch(Activity activity) {
        return NotchDetector.detectNotch(activity);
    }

    // 反射调用静态方法取值，失败时返回默认值
    private static String invokeReflectedGetter(String key, String defaultValue) {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{},
                new byte[]{}));
            return (String) clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class)
                .invoke(clazz, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    // 获取刘海屏高度
    public static int getNotchHeight(Activity activity) {
        // A null activity returns 0 without touching or filling the cache.
        if (activity == null) return 0;
        // If the detector itself returns -1, the cache stays empty and the next call measures
        // again.
        if (cachedNotchHeight == -1) {
            cachedNotchHeight = NotchDetector.measureNotchHeight(activity);
        }
        return cachedNotchHeight;
    }

    // 全屏适配核心方法
    public static void enableCutoutForActivity(Activity activity) {
        // Needs a non-null activity, because getWindow is called on it directly.
        enableCutoutForWindow(activity.getWindow());
    }

    public static void applyWindowFixForActivity(Activity activity) {
        applyOreoWindowFix(activity.getWindow());
    }

    public static void applyFullScreen(Activity activity) {
        enableCutoutForActivity(activity);
        applyWindowFixForActivity(activity);
    }

    // Oreo (API 26/27) 特定设备上通过反射设置窗口标志
    public static void applyOreoWindowFix(Window window) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Only exactly 26 or 27 qualify. Every other level leaves the window untouched.
        if (sdkInt == 26 || sdkInt == 27) {
            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String propertyValue = invokeReflectedGetter(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (propertyValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    try {
                        Window.class
                            .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class)
                            .invoke(window, FLAG_LAYOUT_STABLE | FLAG_LAYOUT_HIDE_NAVIGATION);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // Android P (API28+) 刘海屏适配
    public static void enableCutoutForWindow(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes object is changed and then passed back through setAttributes, which
            // is what makes the new cutout mode take effect. Below P, nothing happens.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.layoutInDisplayCutoutMode = 
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(layoutParams);
        }
    }

    public static void applyWindowFix(Window window) {
        applyOreoWindowFix(window);
    }

    // 全屏标志常量
    public static final int FLAG_LAYOUT_FULLSCREEN = 1024;
    /**
     * Each constant is a distinct single bit, so the constants combine with | without overlapping.
     */
    public static final int FLAG_LAYOUT_STABLE = 256;
    public static final int FLAG_LAYOUT_HIDE_NAVIGATION = 512;
}
