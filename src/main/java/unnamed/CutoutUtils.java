package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowInsets;

/** Display-cutout (notch) checks for a view or an activity window, through NotchUtils. */
public final class CutoutUtils {

    private CutoutUtils() {
    }

    public static boolean hasCutout(View view) {
        if (view == null) {
            return false;
        }
        WindowInsets insets = view.getRootWindowInsets();
        return NotchUtils.hasNotch(view.getContext(), insets);
    }

    public static boolean hasActivityCutout(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        return hasCutout(activity.getWindow().getDecorView());
    }

    /** {width, height} of the cutout, {0, 0} when unknown. */
    public static int[] getCutoutSize(Context context) {
        return NotchUtils.getNotchSize(context);
    }
}
