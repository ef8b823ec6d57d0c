/*
 * Sets up the status bar across Android API levels and reports its height in pixels. The colour
 * methods share one path. From API 21 the window lays out under the status bar and draws the bar's
 * background itself. From API 23 a separate colour and optional dark icons apply. On API 19–20 a
 * translucent flag plus StatusBarTintHelper are used instead. Height lookups go through
 * getStatusBarHeight, which tries reflection, then a resource identifier, then a 36 dp default. It
 * caches the first positive result in a static field shared by all callers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class StatusBarUtils2 {
    /**
     * Status bar height in pixels, 0 until a lookup succeeds; once positive it is never
     * recomputed, even for different Resources.
     */
    private static int cachedStatusBarHeight = 0;
    /**
     * Height in dp used when no lookup gives a positive value.
     */
    private static final int DEFAULT_DP_SIZE = 36;

    public static void setLightStatusBarIcons(Activity activity) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23; it is ORed into the current
        // flags so the other visibility flags stay set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * 设置状态透明，并且布局会延伸到 StatusBar 下方
     * @param activity 当前 activity
     */
    public static void makeStatusBarTransparent(Activity activity) {
        if (activity != null) {
            final Window window = activity.getWindow();
            if (window != null) {
                final int apiVersion = Build.VERSION.SDK_INT;
                if (apiVersion >= 21) {
                    // The translucent flag must be cleared, or the colour set below is not applied
                    // to the bar.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    // This replaces every system UI visibility flag rather than adding to them, so
                    // a light-icon flag set earlier is cleared.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (apiVersion >= 19){
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }
    }

    /**
     * 设置状态栏颜色，布局延伸到状态栏下方
     *
     * @param activity 当前 activity
     * @param setTransform 是否设置 Android 6.0 以上的黑字
     * @param color Android 6.0 以上状态栏的 color
     * @param defaultColor 低于 Android 6.0 时状态栏的 color
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean setTransform, int color, int defaultColor) {
        final Window window = activity.getWindow();
        final int apiVersion = Build.VERSION.SDK_INT;
        if (apiVersion >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Below API 23 dark icons are unavailable, so defaultColor is used and setTransform is
            // ignored.
            if (apiVersion>=23) {
                window.setStatusBarColor(color);
                if (setTransform) {
                    setLightStatusBarIcons(activity);
                }
            } else {
                window.setStatusBarColor(defaultColor);
            }
        } else if (apiVersion >= 19){
            // API 19–20 cannot colour the bar directly: the bar is made translucent and a tint
            // helper paints defaultColor behind it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarTintHelper tintHelper;
            try {
                tintHelper = new StatusBarTintHelper(activity);
                tintHelper.setEnable(true);
                tintHelper.setColor(defaultColor);
            } catch (Exception ignored) {}
        }
    }

    /**
     * 设置透明状态栏
     * @param activity 当前 activity
     * @param setTransform 为 false 时设置 Android 6.0 以上的黑字
     */
    public static void setStatusBarTint(Activity activity, boolean setTransform) {
        if (activity == null) {
            return;
        }
        // The flag is inverted. With setTransform false, darkIcons is true: API 23+ gets a
        // transparent bar with dark icons and API 21–22 gets #33000000, a semi-transparent black.
        // With setTransform true, the bar is transparent at every level and the icons are left
        // unchanged.
        boolean darkIcons = !setTransform;
        setStatusBarColor(activity, darkIcons, Color.TRANSPARENT, darkIcons ?
                Color.parseColor("#33000000") : Color.TRANSPARENT);

    }

    @SuppressWarnings("all")
    private static int getStatusBarHeightFromResources(Resources resources) {
        // Returns -1 when getIdentifier finds no resource, since it returns 0 in that case.
        int result = -1;
        int resourceId = resources.getIdentifier(i11Ili.iIll(new byte[]{}, new byte[]{}),
                i11Ili.iIll(new byte[]{}, new byte[]{}),
                i11Ili.iIll(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private static int getDefaultStatusBarHeight() {
        // DensityUtils converts the 36 dp default to pixels for the current screen.
        return DensityUtils.dpToPx(DEFAULT_DP_SIZE);
    }

    /**
     * 将任意 View 的高度设为状态栏高度
     * @param context 上下文
     * @param view 任意 View
     */
    public static void setViewHeightToStatusBar(Context context, View view) {
        // Below API 19, or when the view has no layout params, the view is left unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context.getResources());
            if (layoutParams != null) {
                layoutParams.height = statusBarHeight;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 获取状态条高度
     * @param resources resources
     * @return 状态条高度
     */
    public static int getStatusBarHeight(Resources resources) {
        // Null resources return the default height without storing it in the cache.
        if (resources == null) {
            return getDefaultStatusBarHeight();
        }
        // Loads a class by name, creates an instance and reads a public field. The field's value,
        // parsed as an int, is used as a dimension resource id. Any failure, such as a missing
        // class or a value that isn't a number, is printed and falls through to the next stage.
        if (cachedStatusBarHeight <= 0) {
            try {
                Class<?> c = Class.forName(i11Ili.iIll(new byte[]{}, new byte[]{}));
                Object obj = c.newInstance();
                Field field = c.getField(i11Ili.iIll(new byte[]{}, new byte[]{}));
                int x = Integer.parseInt(field.get(obj).toString());
                cachedStatusBarHeight = resources.getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Each later stage runs only while the cache is still non-positive.
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getStatusBarHeightFromResources(resources);
        }

        // Last resort, so the method always returns a positive value when resources are non-null.
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getDefaultStatusBarHeight();
        }

        return cachedStatusBarHeight;
    }

    /**
     * Below API 19 this returns 0; otherwise it returns the same cached value as
     * getStatusBarHeight.
     */
    public static int getStatusBarHeightOrZero(Resources resources) {
        int height = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            height = getStatusBarHeight(resources);
        }
        return height;
    }

    public static void setTranslucentWindow(Window window) {
        // Below API 19 there is no translucent status flag, so the window is made fullscreen
        // instead.
        if (Build.VERSION.SDK_INT < 19) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
