/*
 * Lays a coloured strip over the top of an activity's window, as tall as the system status bar,
 * and keeps it hidden until setEnable(true) shows it. setColor paints it. The constructor adds the
 * strip to the decor view, so build one helper per activity.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 半透明状态栏下，在状态栏位置铺一层着色的 View
 */
public class StatusBarTintHelper {
    private final View tintView;

    /**
     * The strip goes into the decor view, above the content, with Gravity.TOP pinning it to the
     * top edge. It starts GONE, so it takes no space until it is enabled.
     */
    public StatusBarTintHelper(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        tintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        params.gravity = Gravity.TOP;
        tintView.setLayoutParams(params);
        tintView.setVisibility(View.GONE);
        decorView.addView(tintView);
    }

    public void setEnable(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setColor(int color) {
        tintView.setBackgroundColor(color);
    }

    private static int getStatusBarHeight(Activity activity) {
        // Looks up the platform dimension status_bar_height by name. If the lookup returns id 0,
        // the strip gets height 0 and shows nothing even when enabled.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
