/*
 * Static helpers for reading screen size, converting between dp and px, setting system UI flags
 * and resizing or detaching views. Sizes come either from the default Display's real metrics or
 * from the resources' DisplayMetrics, and the two can differ. getScreenHeightDp ties the pieces
 * together: it sets immersive flags, reads the real height, subtracts a named dimension resource
 * when needsInsetAdjustment reports true, and converts the result to dp. needsInsetAdjustment ORs
 * a cutout check with several reflective and PackageManager probes, and each probe falls back to 0
 * or false when it fails. No state is kept between calls; the two constants only feed
 * setImmersiveMode and hasReflectFlag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DisplayUtils2 {
    /**
     * Passed to setSystemUiVisibility by setImmersiveMode on API levels 12 to 18 only.
     */
    public static final int legacyUiFlag = 8;
    /**
     * Sole argument that hasReflectFlag passes to the reflected int-parameter method.
     */
    public static final int reflectFlag = 32;

    /**
     * 获取真实屏幕高度（像素）
     */
    public static int getRealScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        // The service is looked up by a decoded name and cast to WindowManager; a null or
        // differently typed service would throw here, and a null context throws here too.
        WindowManager w = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = w.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics on API 17+ includes system decor such as status and navigation bars; the
        // getMetrics fallback excludes them, so the height can be smaller on older devices.
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        int heightPixels = metrics.heightPixels;
        // Elapsed time is printed only when it exceeds the fixed constant; every method in this
        // class ends with this same pattern.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return heightPixels;
    }

    /**
     * 按名称查找尺寸资源，找不到时返回 0
     */
    public static float getDimensionByName(Context context) {
        long startTime = System.currentTimeMillis();
        // getIdentifier returns 0 when nothing matches, and the resId > 0 test then leaves the
        // result at 0.
        int resId = context.getApplicationContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        float dimension = 0;
        if (resId > 0) {
            // getDimensionPixelSize returns whole pixels, which are then widened to float.
            dimension = context.getApplicationContext().getResources().getDimensionPixelSize(resId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dimension;
    }

    /**
     * 获取总屏幕大小 [宽, 高]
     */
    public static int[] getScreenSize(Context context) {
        long startTime = System.currentTimeMillis();
        int[] tWindowSize = new int[2];
        tWindowSize[1] = 0;
        // Both entries start at 0, so a null context yields {0, 0} instead of throwing.
        tWindowSize[0] = tWindowSize[1];
        if(null == context){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000462L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tWindowSize;
        }else{
            // After the null guard this follows the same real-metrics path as getRealScreenHeight,
            // filling width at index 0 and height at index 1.
            WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display dis = wm.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            if (android.os.Build.VERSION.SDK_INT >= 17) {
                dis.getRealMetrics(dm);
            }
            else {
                dis.getMetrics(dm);
            }
            tWindowSize[0] = dm.widthPixels;
            tWindowSize[1] = dm.heightPixels;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000462L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tWindowSize;
        }

    }

    /**
     * dp 值转换为 px 值
     */
    public static int dp2px(Context context, float dpValue) {
        long startTime = System.currentTimeMillis();
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel for non-negative input, e.g. 10
        // dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28; for negative input the cast truncates
        // toward zero.
        int px = (int) (dpValue * scale + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }

    /**
     * 将屏幕顶部空间也展示出来
     */
    public static void setImmersiveMode(Activity activity) {
        long startTime = System.currentTimeMillis();
        int statusBar = 0;
        // A null activity returns early and leaves every window flag unchanged.
        if(null == activity){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000462L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try{
            int version = android.os.Build.VERSION.SDK_INT;
            // 以下条件只对 >11 的起效
            if(version>11 && version<19){
                statusBar = legacyUiFlag;
                activity.getWindow().getDecorView().setSystemUiVisibility(statusBar);
            }else
            if (version >= 19) {
                // for new api versions.
                statusBar = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                // The content is laid out under the status and navigation bars, and the navigation
                // bar is hidden; IMMERSIVE keeps it hidden after user interaction until the user
                // swipes from the edge.
                activity.getWindow().getDecorView().setSystemUiVisibility(statusBar);
                // The translucent-navigation window flag is added alongside the visibility flags,
                // so the bar's area is drawn translucent whenever it shows.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
        catch (Exception e){
            // Any exception from the window calls is printed and swallowed, so the timing code
            // below still runs and the method returns normally.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刘海屏或任一反射/特性检查为真时返回 true
     */
    public static boolean needsInsetAdjustment(Activity activity) {
        long startTime = System.currentTimeMillis();
        // hasNotch always runs; the later probes are short-circuited, so each one runs only while
        // every earlier one has said no.
        boolean notch = hasNotch(activity);
        boolean bottomFlag = true;
        // 依次检查，任一满足即返回 true
        if (!notch
                && getReflectedInt(StringDecoder.decode(new byte[]{}, new byte[]{}), activity) != 1
                && !isFeatureEnabled(activity)
                && !hasDeviceFeature(activity)
                && !hasReflectFlag(activity)) {
            bottomFlag = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomFlag;
    }

    /**
     * 判断是否存在刘海屏（API 28 及以上通过 DisplayCutout 判断）
     */
    public static boolean hasNotch(Activity activity) {
        long startTime = System.currentTimeMillis();
        int version = android.os.Build.VERSION.SDK_INT;
        boolean hasNotch = false;
        // Below API 28 the result is always false; getRootWindowInsets returns null while the
        // decor view is not yet attached, so an early call can also report false.
        if (version >= 28) {
            try {
                WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                if (rootWindowInsets != null && rootWindowInsets.getDisplayCutout() != null) {
                    hasNotch = true;
                }
            }

            catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasNotch;
    }

    /**
     * 通过反射调用静态方法 (String, int) 获取整数值，失败时返回 0
     */
    public static int getReflectedInt(String key, Activity activity) {
        long startTime = System.currentTimeMillis();
        int ret = 0;
        // When Class.forName cannot find the class, reflection is skipped entirely and 0 is
        // returned.
        if (isClassAvailable()) {
            Class<?> targetClass = null;
            try {
                // Only the five listed exception types are caught; a null activity, or a null
                // result unboxed from the invoke, throws NullPointerException out of this method.
                targetClass = activity.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final Class[] paramTypes = {String.class, int.class};
                Integer I = 0;
                // The method must be public and take (String, int); for a static method the
                // receiver passed to invoke is ignored, and the key goes first with 0 as the
                // second argument.
                Method get = targetClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), paramTypes);
                ret = (Integer) get.invoke(targetClass, new String(key), new Integer(I));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 检测反射所需的类是否存在
     */
    public static boolean isClassAvailable() {
        long startTime = System.currentTimeMillis();
        try {
            // The class is checked with the caller's loader here, while getReflectedInt loads it
            // through the activity's class loader.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000462L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 通过反射调用无参静态方法获取布尔值，失败时返回 false
     */
    public static boolean isFeatureEnabled(Context activity) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {

            // Every failure, including Errors and a null result that cannot unbox to boolean, is
            // swallowed silently and leaves result false.
            Class<?> loadedClass = activity.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // getMethod with no parameter types finds only a public no-argument method, which is
            // then invoked with the class as an ignored receiver.
            Method get = loadedClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));

            result = (boolean) get.invoke(loadedClass);

        } catch (Exception e) {
        } catch (Throwable e){

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断设备是否具备指定的系统特性
     */
    public static boolean hasDeviceFeature(Context activity) {
        long startTime = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The decoded feature name is rewritten by normalizeValue before the PackageManager query;
        // nothing in this method catches exceptions.
        key = normalizeValue(key);

        boolean result = false;

        result = activity.getPackageManager().hasSystemFeature(key);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns "" for null or empty input and also when neither fragment is found; otherwise
     * String.replace swaps every occurrence of the first fragment found for its replacement, and
     * the second fragment is tested only when the first is absent.
     */
    public static String normalizeValue(String value) {
        long startTime = System.currentTimeMillis();
        boolean empty = TextUtils.isEmpty(value);
        String result = "";
        if (empty) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000462L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String defaultBit = StringDecoder.decode(new byte[]{}, new byte[]{});
        String systemBit = StringDecoder.decode(new byte[]{}, new byte[]{});

        // 匹配到哪个片段就替换哪个，都不匹配时返回空串
        if(value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            result = value.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), defaultBit);
        }else
        if(value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            result = value.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), systemBit);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 通过反射调用带 int 参数的静态方法获取布尔值，失败时返回 false
     */
    public static boolean hasReflectFlag(Context activity) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            Class reflectClass = activity.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method get = reflectClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{int.class});
            // reflectFlag is boxed into the argument array, and the returned Object is cast and
            // unboxed to boolean.
            result = (boolean) get.invoke(reflectClass, new Object[]{reflectFlag});

        } catch (ClassNotFoundException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000462L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (NoSuchMethodException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000462L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000462L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000462L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only a parent that is a FrameLayout, RelativeLayout or LinearLayout, or a subclass of one,
     * is handled; any other parent, or no parent, leaves the view untouched.
     */
    public static void setViewSize(View view, int width, int height) {
        long startTime = System.currentTimeMillis();
        // 获取 view 的布局参数
        if (view.getParent() instanceof FrameLayout) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // The cast assumes the view's layout params match its parent's type; a mismatch throws
            // ClassCastException, and a view with null params throws NullPointerException.
            FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) lp;

            lp2.width = width;  // 设置 view 的宽度
            lp2.height = height; // 设置 view 的高度

            view.setLayoutParams(lp2); // 将修改后的布局参数设置回 view
            view.requestLayout(); // 请求布局->弊端，导致页面重绘
        } else if (view.getParent() instanceof RelativeLayout) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) lp;

            lp2.width = width;  // 设置 view 的宽度
            lp2.height = height; // 设置 view 的高度

            view.setLayoutParams(lp2); // 将修改后的布局参数设置回 view
            view.requestLayout(); // 请求布局
        } else if (view.getParent() instanceof LinearLayout) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) lp;

            lp2.width = width;  // 设置 view 的宽度
            lp2.height = height; // 设置 view 的高度

            view.setLayoutParams(lp2); // 将修改后的布局参数设置回 view
            view.requestLayout(); // 强制重绘布局
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 像素转换 px 转 dp
     */
    public static int px2dp(Context context, float dp) {
        long startTime = System.currentTimeMillis();
        final float scale = context.getResources().getDisplayMetrics().density;
        // A density of 0 or less is treated as 1. Example: 560 at density 3.5 gives 160 + 0.5,
        // which truncates to 160.
        int value = (int) (dp / (scale <= 0 ? 1 : scale) + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 获取可用屏幕高度的 dp 值
     */
    public static float getScreenHeightDp(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The window flags change as a side effect before anything is measured.
        setImmersiveMode(activity);
        float availScreenHeight =  getRealScreenHeight(activity);
        if (needsInsetAdjustment(activity)) {
            // The named dimension is 0 when no resource matches. Example: real height 2400 px with
            // a 126 px dimension at density 3 gives 2274 / 3 = 758, plus 0.5, truncated to 758.
            availScreenHeight = availScreenHeight - getDimensionByName(activity);

            availScreenHeight = px2dp(activity, availScreenHeight);
        }else{
            availScreenHeight = px2dp(activity, availScreenHeight);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return availScreenHeight;
    }


    /**
     * 获取屏幕宽度 dp 值
     */
    public static float getScreenWidthDp(Context activity) {
        long startTime = System.currentTimeMillis();
        float density = activity.getResources().getDisplayMetrics().density;
        // The same density guard as px2dp, so widthPixels is never divided by zero.
        if(density <= 0) density = 1;
        float availScreenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        // The 0.5 is added but the float is never truncated: 1080 px at density 2.625 returns
        // about 411.93 rather than 411 or 412.
        availScreenWidth = availScreenWidth / density + 0.5f;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return availScreenWidth;
    }

    /**
     * 屏幕高度加上按名称查找的尺寸资源
     */
    public static int getWindowHeight(Context context) {
        long startTime = System.currentTimeMillis();
        // This uses the resource metrics height, which can leave out system decor, plus the named
        // dimension; the float sum is truncated to int.
        int height = (int) (getScreenHeight(context) + getDimensionByName(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static int getScreenWidth(Context context) {
        long startTime = System.currentTimeMillis();
        // This reads application-context resource metrics rather than real display metrics, so it
        // can be smaller than the width getScreenSize reports.
        int width = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return width;
    }

    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        // Like getScreenWidth, this comes from resource metrics, so it can be below
        // getRealScreenHeight on the same device.
        int height = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static void removeFromParent(View view){
        long startTime = System.currentTimeMillis();
        if(null != view){
            ViewParent parent = view.getParent();
            // A null view, or a parent that is not a ViewGroup (including no parent at all), is
            // left as it is.
            if(parent instanceof ViewGroup){
                ViewGroup group = (ViewGroup)parent;
                group.removeView(view);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
