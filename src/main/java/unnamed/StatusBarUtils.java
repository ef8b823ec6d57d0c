/*
 * Adjusts an activity's status bar and the views around it. The helpers for padding, margin and
 * height all use one cached height, measured from the decor view's visible frame or read from a
 * system dimension. The color methods branch on API level. Marshmallow and later toggle the
 * light-status-bar flag, Lollipop and later set the window color directly, and KitKat falls back
 * to StatusBarCompat tinting. Making the bar transparent lets content draw under it, and
 * applyContentTopMargin or clearContentTopMargin then shift the content root by the bar height.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 状态栏工具类
 * 
 * 使用说明：
 * 1. 透明状态栏（沉浸式）：
 *    - makeStatusBarTransparent(activity) - 透明状态栏
 *    - applyContentTopMargin(activity) - 内容区域添加状态栏高度的 topMargin
 *    - clearContentTopMargin(activity) - 清除内容区域的 topMargin
 * 
 * 2. 状态栏颜色设置：
 *    - setStatusBarColorCompat(activity, isLightStatusBar, statusBarColor, textBackgroundColor) - 兼容方法
 *    - setStatusBarColor2(activity, color) - 仅设置颜色
 *    - setLightStatusBar(activity) - 设置浅色状态栏（文字为深色）
 *    - clearLightStatusBar(activity) - 清除浅色状态栏（文字为浅色）
 * 
 * 3. View 操作：
 *    - setViewPaddingTop(activity, view) - 给 view 设置 paddingTop 为状态栏高度
 *    - increaseViewHeight(activity, view, increaseHeight) - 设置 view 高度为状态栏高度加 increaseHeight
 *    - setViewTopMargin(activity, view) - 给 view 设置 topMargin 为状态栏高度
 * 
 * 4. 高度获取：
 *    - getStatusBarHeight(activity) - 获取状态栏实际高度
 */
public class StatusBarUtils {
    /**
     * Cached height in pixels, shared by every caller. A value of zero or less means not yet
     * measured, so a failed measurement is tried again on the next call. Only initStatusBarHeight
     * writes it and nothing resets it, so the first positive value is kept for the life of the
     * process.
     */
    private static int statusBarHeight;

    /**
     * 判断是否是浅色状态栏（文字是深色）
     */
    public static boolean isLightStatusBarMode(Activity activity) {
        if (activity == null) {
            return false;
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so on older versions this
        // always reports false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int vis = decorView.getSystemUiVisibility();
            if ((vis & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Activity activity) {
        // Measures lazily; with a null activity and nothing cached, the result is 0.
        if (statusBarHeight <= 0) {
            initStatusBarHeight(activity);
        }
        return statusBarHeight;
    }

    /**
     * 动态获取状态栏高度
     */
    public static void initStatusBarHeight(Activity activity) {
        if (activity == null) {
            return;
        }
        if (statusBarHeight <= 0) {
            Rect frame = new Rect();
            // frame.top is 0 before the window is laid out or when content draws under the bar,
            // and a 0 here triggers the resource fallback below.
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            int statusBarHeight2 = frame.top;
            statusBarHeight = statusBarHeight2;
            if (statusBarHeight <= 0) {
                //获取失败，就读取系统资源中的高度
                int resourceId = activity.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                statusBarHeight2 = activity.getResources().getDimensionPixelSize(resourceId);
                statusBarHeight = statusBarHeight2;
            }
        }

    }

    /**
     * 给 view 设置 paddingTop 为状态栏高度
     */
    public static void setViewPaddingTop(Activity activity, View view) {
        // Only activity is checked; a null view throws inside the try and is only printed.
        if (activity == null) {
            return;
        }
        // The top padding is replaced rather than added to, and left, right and bottom are kept,
        // so calling this twice gives the same result.
        try {
            // 先动态获取状态栏高度
            int statusBarHeight = getStatusBarHeight(activity);
            // 设置 paddingTop
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The existing top margin is replaced by the bar height. A view whose layout params are not
     * MarginLayoutParams fails the cast, and the exception is caught and printed.
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setViewTopMargin(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.topMargin = statusBarHeight;
            view.setLayoutParams(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置 view 高度为状态栏高度
     */
    public static void addStatusBarHeight(Activity activity, View view) {
        // Same as increaseViewHeight with no extra, so the view becomes exactly the bar height.
        increaseViewHeight(activity, view, 0);
    }

    /**
     * 设置 view 高度为状态栏高度加 increaseHeight
     */
    public static void increaseViewHeight(Activity activity, View view, final int increaseHeight) {
        if (activity == null) {
            return;
        }
        try {
            //先动态获取状态栏高度
            int statusBarHeight = getStatusBarHeight(activity);
            //设置高度
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // The height is absolute, not added to the current one: with a 72 px bar and
            // increaseHeight 48 the view becomes 120 px, whatever its height was before.
            lp.height = increaseHeight + statusBarHeight;
            view.setLayoutParams(lp);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置浅色状态栏（文字是深色）
     */
    public static void setLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int ui = decorView.getSystemUiVisibility();
            // The OR keeps every other system UI flag that is already set.
            decorView.setSystemUiVisibility(ui | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 清除浅色状态栏（文字是浅色）
     */
    public static void clearLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int ui = decorView.getSystemUiVisibility();
            // ANDing with the inverted flag clears only this bit and leaves the other flags.
            decorView.setSystemUiVisibility(ui & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        // Below KitKat nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.setStatusBarColor(color);
            } else {
                try {
                    // StatusBarCompat is used only on API 19 and 20, where the window has no
                    // status bar color; failures are caught and printed.
                    StatusBarCompat statusBarCompat = new StatusBarCompat(activity);
                    statusBarCompat.setTintEnabled(true);
                    statusBarCompat.setTintColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 透明化状态栏
     */
    public static void makeStatusBarTransparent(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setSystemUiVisibility replaces all flags, so a light-status-bar flag set earlier
                // is cleared and the bar text turns light again.
                Window window = activity.getWindow();
                // 清除半透明状态栏标志
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // 设置沉浸式状态栏
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                // 允许绘制系统栏背景
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // 设置状态栏透明
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                try {
                    StatusBarCompat statusBarCompat = new StatusBarCompat(activity);
                    // On KitKat this only disables tinting; it does not add
                    // FLAG_TRANSLUCENT_STATUS.
                    statusBarCompat.setTintEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 兼容方法，用于设置状态栏颜色
     * @param activity
     * @param isDark
     * @param statusBarColor
     * @param textBackgroundColorIfOldSystem
     */
    public static void setStatusBarColorCompat(Activity activity, boolean isDark, int statusBarColor, int textBackgroundColorIfOldSystem) {
        // isDark means dark text. On API 23 and later, statusBarColor is set and the
        // light-status-bar flag is added. On API 21 and 22 the text color cannot be changed, so
        // textBackgroundColorIfOldSystem becomes the bar color instead. On KitKat it becomes the
        // tint color.
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        int currentApiVersion = Build.VERSION.SDK_INT;
        // 判断Android版本大于或等于5.0
        if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            // 清除半透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 设置沉浸式状态栏，内容区域占据整个显示区域
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 允许绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 根据SDK版本设置状态栏颜色
            if (currentApiVersion >= Build.VERSION_CODES.M) {
                // The flags were just reset above, so isDark false leaves light text even if the
                // bar was in light mode before.
                window.setStatusBarColor(statusBarColor);
                if (isDark) {
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(textBackgroundColorIfOldSystem);
            }
        } else if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            // 设置半透明状态栏（API 19及以上）
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                StatusBarCompat statusBarCompat = new StatusBarCompat(activity);
                statusBarCompat.setTintEnabled(true);
                statusBarCompat.setBarColor(textBackgroundColorIfOldSystem);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 从内容区域中减去状态栏高度
     */
    public static void clearContentTopMargin(Activity activity) {
        if (activity == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        // 获取内容区域的根视图
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            // Only the first child of android.R.id.content, the activity's own layout root, is
            // shifted.
            View rootView = ((ViewGroup) contentView).getChildAt(0);
            // The cast below assumes the content container is a FrameLayout, so its children carry
            // FrameLayout.LayoutParams.
            if (rootView != null) {
                // 获取布局参数
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                if (lp == null) {
                    // 如果布局参数为空，返回
                    return;
                }
                // 如果内容区域的顶部边距大于等于状态栏高度
                if (lp.topMargin >= statusBarHeight) {
                    // Subtracts only when the margin is at least the bar height, so it never goes
                    // negative. With a 72 px bar, a 100 px margin becomes 28, while a 50 px margin
                    // stays 50.
                    lp.topMargin = lp.topMargin - statusBarHeight;
                    // 设置布局参数
                    rootView.setLayoutParams(lp);
                }
            }
        }
    }

    /**
     * 给内容区域的添加状态栏高度的 topMargin
     */
    public static void applyContentTopMargin(Activity activity) {
        if (activity == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        // 获取内容区域的根视图
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View rootView = ((ViewGroup) contentView).getChildAt(0);
            // The margin is set rather than added, so repeated calls leave a single bar height of
            // margin, and clearContentTopMargin then brings it back to 0.
            if (rootView != null) {
                // 获取布局参数
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                // 设置内容区域的顶部边距为状态栏高度
                lp.topMargin = statusBarHeight;
                // 设置布局参数
                rootView.setLayoutParams(lp);
            }
        }
    }
}
