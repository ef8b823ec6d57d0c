package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * px / dp conversion with the screen density read at start.
 */
public final class DimenUtils {

    private static float density = Resources.getSystem().getDisplayMetrics().density;

    private DimenUtils() {
    }

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int px2dp(float px) {
        return (int) (px / density + 0.5f);
    }
}
