/*
 * Adds one tint view to the activity's decor view when constructed, as tall as the status bar and
 * pinned to the top; the setters then only switch that view's visibility or change its background
 * color.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 旧系统（半透明状态栏，Android 4.4）上的状态栏着色：在窗口顶部放一条状态栏高度的色块
 */
public class StatusBarCompat {

    private final View tintView;

    public StatusBarCompat(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        tintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarUtils2.getStatusBarHeight(activity.getResources()));
        params.gravity = Gravity.TOP;
        tintView.setLayoutParams(params);
        tintView.setBackgroundColor(Color.TRANSPARENT);
        // Starts hidden and transparent, so nothing shows until setTintEnabled(true) is called.
        tintView.setVisibility(View.GONE);
        decorView.addView(tintView);
    }

    /**
     * @param enabled 是否显示状态栏色块
     */
    public void setTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTintColor(int color) {
        tintView.setBackgroundColor(color);
    }

    /**
     * Does the same as setTintColor; the color shows only while the tint is enabled.
     */
    public void setBarColor(int color) {
        setTintColor(color);
    }
}
