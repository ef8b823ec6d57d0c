/*
 * Estimates the soft keyboard height by comparing the window's visible display frame with the
 * largest DecorView bottom measured. A global layout listener on the content view reports each
 * change of that height. State is static and shared by all windows: maxWindowBottom is fixed at
 * the first measurement, and keyboardHeight keeps the last small gap as a baseline to subtract.
 * The listener is stored as a tag on the content view, so removeSoftInputListener can only remove
 * one that attachSoftInputListener stored.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

/**
 * 主动检测活动窗口状态变化的方式来获取键盘的实时高度。
 * 需要手动进行注册和移除监听。
 */
public final class SoftInputHelper {
    /**
     * 最大 DecorView 底边
     */
    private static int maxWindowBottom;
    /**
     * 键盘收起时的底部偏移
     */
    private static int keyboardHeight;
    /**
     * Key under which the listener is stored on, and read back from, the content view.
     */
    private static final int LISTENER_TAG_KEY = -8;

    private SoftInputHelper() {
        throw new UnsupportedOperationException(DecodeUtil.xorDecode(new byte[]{}, new byte[]{}));
    }

    public static boolean isKeyboardShowing(@NonNull Activity activity) {
        Window window = activity.getWindow();
        // Any value above 0 means the visible frame has shrunk past the status plus navigation bar
        // threshold.
        int keyboardHeight = getKeyboardHeight(window);
        return keyboardHeight > 0;
    }

    /**
     * 添加键盘监听
     *
     * @param activity         要监听的活动
     * @param softInputListener 监听器
     */
    public static void addSoftInputListener(@NonNull Activity activity, @NonNull SoftInputListener softInputListener) {
        Window window = activity.getWindow();
        attachSoftInputListener(window, softInputListener);
    }

    /**
     * 移除键盘监听
     *
     * @param window 要监听的窗口
     */
    public static void removeSoftInputListener(@NonNull Window window) {
        View contentView = window.findViewById(Window.ID_ANDROID_CONTENT);
        // Without a content view there is nothing to remove.
        if (contentView == null) return;
        Object tag = contentView.getTag(LISTENER_TAG_KEY);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            // The listener is only unregistered on API 16 and above, and the tag is left in place
            // after removal.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
            }
        }
    }

    /**
     * 附加键盘监听
     *
     * @param window            要监听的窗口
     * @param softInputListener 监听器
     */
    public static void attachSoftInputListener(@NonNull Window window, @NonNull SoftInputListener softInputListener) {
        // 去掉 FLAG_LAYOUT_NO_LIMITS
        WindowManager.LayoutParams attrs = window.getAttributes();
        int softInputMode = attrs.flags;
        // The flag is cleared only if set, and stays cleared after the listener is removed.
        if ((softInputMode & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // The window must already have its content view, because the result is used without a null
        // check.
        FrameLayout contentView = window.findViewById(Window.ID_ANDROID_CONTENT);
        // A one-element array lets the anonymous listener update the value. It starts at the
        // current height, so the first layout pass reports nothing unless the height has changed.
        int[] lastKeyboardHeight = new int[]{getKeyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getKeyboardHeight(window);
                // Repeated layouts at the same height produce no callback.
                if (lastKeyboardHeight[0] != height) {
                    softInputListener.onSoftInputChanged(height);
                    lastKeyboardHeight[0] = height;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        // A second attach overwrites this tag, so only the newest listener can be removed through
        // removeSoftInputListener.
        contentView.setTag(LISTENER_TAG_KEY, listener);
    }

    /**
     * 获取当前键盘高度
     *
     * @param window 要监听的窗口
     * @return 返回当前键盘高度
     */
    public static int getKeyboardHeight(@NonNull Window window) {
        View contentView = window.getDecorView();
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // Set only on the first call, as the larger of the decor bottom and frame bottom; later
        // calls reuse it even if the window size changes.
        if (maxWindowBottom == 0) {
            maxWindowBottom = Math.max(contentView.getBottom(), r.bottom);
        }
        // With maxWindowBottom 2340, a status bar of 80 and a navigation bar of 130, the threshold
        // is 210. A frame bottom of 2214 gives a gap of 126, which is stored as the baseline and
        // returns 0. A frame bottom of 1300 then gives 1040 - 126 = 914.
        int keyboardHeight = maxWindowBottom - r.bottom;
        if (keyboardHeight <= SoftInputHelper.getStatusBarHeight() + SoftInputHelper.getNavigationBarHeight()) {
            SoftInputHelper.keyboardHeight = keyboardHeight;
            return 0;
        } else {
            return keyboardHeight - SoftInputHelper.keyboardHeight;
        }
    }

    /**
     * 获取状态栏的高度
     *
     * @return 返回状态栏高度
     */
    private static int getStatusBarHeight() {
        Resources resources = Utils.getApp().getResources();
        // Looks up a dimension resource by name; an id of 0 means not found and yields 0.
        int statusBarHeightResourceId = resources.getIdentifier(DecodeUtil.xorDecode(new byte[]{}, new byte[]{}), DecodeUtil.xorDecode(new byte[]{}, new byte[]{}), DecodeUtil.xorDecode(new byte[]{}, new byte[]{}));
        return statusBarHeightResourceId != 0 ? resources.getDimensionPixelSize(statusBarHeightResourceId) : 0;
    }

    /**
     * 获取虚拟键的高度
     *
     * @return 返回虚拟键的高度
     */
    private static int getNavigationBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(DecodeUtil.xorDecode(new byte[]{}, new byte[]{}), DecodeUtil.xorDecode(new byte[]{}, new byte[]{}), DecodeUtil.xorDecode(new byte[]{}, new byte[]{}));
        // Reads the pixel size of the dimension resource found by name.
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 键盘高度变化监听
     */
    public interface SoftInputListener {
        /**
         * 键盘高度变化
         *
         * @param height 当前高度
         */
        void onSoftInputChanged(int height);
    }
}
