package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen facts reported with the device info. */
public final class DisplayInfo {

    private static final DisplayInfo INSTANCE = new DisplayInfo();

    private DisplayInfo() {
    }

    public static DisplayInfo getInstance() {
        return INSTANCE;
    }

    /** The screen resolution in pixels, as "width*height". */
    public String getResolutionInfo(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }
}
