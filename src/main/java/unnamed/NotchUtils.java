/*
 * Detects whether the screen has a notch or cutout and reads notch-related values, all through
 * static methods with no shared state. hasNotch first asks the platform through hasDisplayCutout.
 * Only when that finds nothing does it pick one vendor-specific probe, by matching substrings of
 * the lower-cased manufacturer name. The probes look up classes and methods by name through
 * reflection or query a system feature. When a reflective lookup or call throws, the probe falls
 * back to false, {0, 0} or an empty string instead of propagating the exception.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 判断是否为刘海屏机型
 */
public class NotchUtils {
    /**
     * 是否为刘海屏
     *
     * @param context     Context
     * @param windowInsets WindowInsets
     * @return true if notch screen
     */
    public static boolean hasNotch(Context context, WindowInsets windowInsets) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ret = false;
        // Before Android O (API 26) no probe runs at all, and false is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ret = hasDisplayCutout(windowInsets);
            // Vendor probes run only when the platform reports no cutout, so a platform true is
            // never overridden.
            if (!ret) {
                // Lower-casing makes the substring tests ignore case. The first matching branch
                // wins, and a manufacturer that matches none of them keeps false.
                String manufacturer = Build.MANUFACTURER.toLowerCase();
                if (manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ret = hasNotchByMethod(context);
                } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ret = hasDeclaredFeature(context);
                } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ret = hasCutoutByFlag(context);
                } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ret = isReflectiveFlagSet();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 通过反射调用无参方法判断是否为刘海屏
     *
     * @param context Context
     * @return true if notch screen
     */
    public static boolean hasNotchByMethod(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class clazz = classLoader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method get = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The Class object is passed as the receiver. invoke ignores it when the method is
            // static; otherwise the call throws, and the catch leaves false.
            Object res = get.invoke(clazz);
            // A null or non-Boolean result leaves ret false.
            if (res instanceof Boolean) {
                ret = (boolean) res;
            }
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 通过系统特性判断是否为刘海屏
     *
     * @param context Context
     * @return true if notch screen
     */
    public static boolean hasDeclaredFeature(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Requires a non-null context, because this call is outside any try block.
        boolean result = context.getPackageManager().hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 通过反射调用带标志位参数的方法判断是否为刘海屏
     *
     * @param context Context
     * @return true if notch screen
     */
    public static boolean hasCutoutByFlag(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class clazz = classLoader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method get = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE);
            // The int flag 0x20 is passed as the argument. Receiver handling and the false
            // fallback are the same as in hasNotchByMethod.
            Object res = get.invoke(clazz, 0x00000020);
            if (res instanceof Boolean) {
                ret = (boolean) res;
            }
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 通过反射读取布尔值判断是否为刘海屏
     *
     * @return true if notch screen
     */
    public static boolean isReflectiveFlagSet() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ret = false;
        try {
            Class<?> aClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = aClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, boolean.class);
            // Static call with a null receiver, passing a decoded name and false as the boolean
            // argument. Any failure returns false early, the same value ret held before the call.
            Object res = method.invoke(null, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            if (res instanceof Boolean) {
                ret = (boolean) res;
            }
        } catch (Exception ignored) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000739L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 判断是否为刘海屏
     *
     * @param windowInsets WindowInsets
     * @return true if notch screen
     */
    public static boolean hasDisplayCutout(WindowInsets windowInsets) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean res = false;
        // getDisplayCutout exists only from API 28, so older versions and null insets give false.
        // hasNotch calls this from API 26, where this guard keeps the result false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && windowInsets != null) {
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            if (displayCutout != null) {
                List<Rect> rects = displayCutout.getBoundingRects();
                // A cutout object with no bounding rectangles counts as no notch.
                if (rects != null && rects.size() > 0) {
                    res = true;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 通过反射获取刘海屏参数
     *
     * @param context Context
     * @return 反射结果，失败时为 {0, 0}
     */
    public static int[] getNotchSize(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class clazz = classLoader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method get = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null result is assigned as it is, so this method can return null. A result of
            // another type throws ClassCastException inside the try and leaves {0, 0}.
            ret = (int[]) get.invoke(clazz);
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 通过反射读取字符串值
     *
     * @return 读取结果，失败时为空字符串
     */
    public static String readReflectedString() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = "";
        try {
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method get = c.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
            // Invoked on a new instance from newInstance, so the class needs an accessible
            // no-argument constructor. Any failure, including a non-String result, leaves the
            // empty string, while a null result is returned as null.
            result = (String) get.invoke(c.newInstance(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** Height of the notch in pixels (the second value of getNotchSize), 0 when unknown. */
    public static int getNotchHeight(Context context) {
        int[] size = getNotchSize(context);
        // Guards against the null that getNotchSize can return and against arrays shorter than
        // two. For example, {0, 0} from a failed lookup gives 0.
        return size != null && size.length > 1 ? size[1] : 0;
    }
}
