package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * Reads the screen's notch (display cutout) of an activity's window.
 */
public final class NotchDetector {

    private NotchDetector() {
    }

    public static boolean detectNotch(Activity activity) {
        return cutout(activity) != null;
    }

    /** Height of the notch at the top of the screen, in px (0 without one). */
    public static int measureNotchHeight(Activity activity) {
        DisplayCutout cutout = cutout(activity);
        return cutout != null ? cutout.getSafeInsetTop() : 0;
    }

    private static DisplayCutout cutout(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < 28 || activity.getWindow() == null) {
            return null;
        }
        View decor = activity.getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        return insets != null ? insets.getDisplayCutout() : null;
    }
}
