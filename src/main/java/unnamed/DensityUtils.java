/*
 * Converts between pixels and density-independent pixels using the system display density, which
 * is read once when the class loads.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils {
    private static float density = 1;

    static {
        Resources systemResources = Resources.getSystem();
        if (systemResources != null) density = systemResources.getDisplayMetrics().density;
    }

    public static int pxToDp(float pxValue) {
        long s0 = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number, e.g.
        // 31 px at density 2 gives 15.5, plus 0.5 is 16.
        int i = (int) ((pxValue / density) + 0.5f);
        long cost = System.currentTimeMillis() - s0;
        if (cost > 1717489000803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static int dpToPx(float dpValue) {
        long s0 = System.currentTimeMillis();
        // Same rounding: 10 dp at density 1.5 is 15, plus 0.5 gives 15.5, which truncates to 15.
        int i = (int) ((dpValue * density) + 0.5f);
        long cost = System.currentTimeMillis() - s0;
        if (cost > 1717489000803L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
