/*
 * Controls status bar colour and icon brightness through members found by reflection, with the
 * standard light-status-bar visibility flag as a fallback. The static block looks up an Activity
 * method taking an int, an Activity method taking a boolean, a WindowManager.LayoutParams field
 * and a View int constant. A failed lookup leaves its field null or 0, and the public methods then
 * take their fallback branch. setStatusBarColor prefers the int method. Otherwise it derives a
 * boolean from the colour's gray value and routes it through applyDarkMode,
 * setStatusBarColorCompat or setDarkMode.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarHelper {
    private static Method statusBarColorMethod;
    /**
     * Stays 0 if the constant is missing; updateSystemUiFlag then changes nothing, because setting
     * or clearing zero bits leaves the visibility equal.
     */
    private static int lightStatusBarFlag;
    private static Field windowExtraFlagsField;

    private static Method darkModeMethod;

    static {
        try {
            statusBarColorMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            darkModeMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            windowExtraFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            lightStatusBarFlag = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * set light status bar icons
     *
     * @param window Window
     * @param dark   is light status bar，need M version
     */
    public static void setLightStatusBarIcons(Window window, boolean dark) {
        // Below API 23 the bits of a named LayoutParams field are set in, or cleared from, the
        // window attributes' flags via setExtraFlag.
        if (Build.VERSION.SDK_INT < 23) {
            setExtraFlag(window.getAttributes(), StringDecoder.decode(new byte[]{}, new byte[]{}), dark);
        } else {
            View decorView = window.getDecorView();
            if (decorView != null) {
                updateSystemUiFlag(decorView, dark);

                //set ExtraFlags to Window
                setWindowExtraFlags(window, 0);
            }
        }
    }

    public static void setDarkMode(Activity activity, boolean dark) {
        applyDarkMode(activity, dark, true);
    }

    /**
     * enable matters only in the fallback: when the boolean method is missing,
     * setLightStatusBarIcons runs only if enable is true, so setStatusBarColor with a non-light
     * colour leaves the icons alone there.
     */
    private static void applyDarkMode(Activity activity, boolean dark, boolean enable) {
        if (darkModeMethod != null) {
            try {
                darkModeMethod.invoke(activity, dark);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (enable) {
                setLightStatusBarIcons(activity.getWindow(), dark);
            }
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (statusBarColorMethod != null) {
            try {
                statusBarColorMethod.invoke(activity, color);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // A gray value below 50 counts as light here; for example 0xFF336699 gives 92, so
            // light is false.
            boolean light = isLightColor(color, 50);

            if (windowExtraFlagsField != null) {
                applyDarkMode(activity, light, light);
                setStatusBarColorCompat(activity.getWindow(), color);
            } else {
                setDarkMode(activity, light);
            }
        }
    }

    public static void setStatusBarColorCompat(Window window, int color) {
        try {
            //set ExtraFlags to Window
            setWindowExtraFlags(window, color);

            //update Light StatusBar icons flag
            if (Build.VERSION.SDK_INT > 22) {
                // The light flag is always set here, whatever the colour.
                updateSystemUiFlag(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set window ExtraFlags
     *
     * @param window Window
     * @param color  value written into the ExtraFlags field when it differs from the current one
     */
    private static void setWindowExtraFlags(Window window, int color) {
        //get window attributes
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        if (windowExtraFlagsField != null) {
            try {
                // Comparing first skips setAttributes, and the window update it triggers, when the
                // value is already equal.
                int tranceFlag = windowExtraFlagsField.getInt(localLayoutParams);
                if (tranceFlag != color) {
                    windowExtraFlagsField.set(localLayoutParams, color);
                    //apply ExtraFlag
                    window.setAttributes(localLayoutParams);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }


    private static boolean setExtraFlag(WindowManager.LayoutParams attributes, String name, boolean enable) {

        try {
            Field field = attributes.getClass().getDeclaredField(name);
            field.setAccessible(true);
            // The named field supplies the bit mask, and the second field holds the flags that the
            // mask is merged into.
            int bits = field.getInt(attributes);
            Field f = attributes.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            f.setAccessible(true);
            int oldFlag = f.getInt(attributes);
            // Sets the mask bits when enable is true and clears them otherwise; old 0b0101 with
            // bits 0b0010 becomes 0b0111, or stays 0b0101. It returns true only when the value
            // changed; any failure is printed and yields false.
            int newFlag = enable ? (oldFlag | bits) : (oldFlag & ~bits);
            if (oldFlag != newFlag) {
                f.setInt(attributes, newFlag);
                return true;
            }
        } catch (NoSuchFieldException e) {

            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void updateSystemUiFlag(View view, boolean isLightStatusBar) {
        int vis = view.getSystemUiVisibility();
        int newVis = isLightStatusBar ? (vis | lightStatusBarFlag) : (vis & ~lightStatusBarFlag);

        //update system Ui flag when it not equal.
        if (newVis != vis) {
            view.setSystemUiVisibility(newVis);
        }
    }

    /**
     * True when the gray value of the color is below n (n = 0~255).
     */
    public static boolean isLightColor(int color, int n) {
        return calculateLuminance(color) < n;
    }

    public static int calculateLuminance(int color) {
        int red = (color & 0x00FF0000) >> 16;
        int green = (color & 0x0000FF00) >> 8;
        int blue = (color & 0x000000FF);

        // The weights 38, 75 and 15 sum to 128, so shifting by 7 divides by 128 and keeps the
        // result in 0..255; alpha is masked off. For 0xFF336699: (51*38 + 102*75 + 153*15) >> 7 =
        // 11883 >> 7 = 92.
        return (red * 38 + green * 75 + blue * 15) >> 7;
    }
}
