/*
 * Passes a float through a DensityUtils conversion, times the call, and prints the elapsed
 * milliseconds with a decoded suffix only when they exceed a fixed threshold.
 */
package unnamed;

public class FloatTimer {
    //中转一下，查看耗时
    public static int floatToInt(float dip){
        long timer = System.currentTimeMillis();
        // Converts with pxToDp, while floatToIntChecked below converts with dpToPx.
        int value = DensityUtils.pxToDp(dip);
        timer = System.currentTimeMillis() - timer;
        if (timer > 1717489000190L) {
            System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static int floatToIntChecked(float dip) {
        long j = System.currentTimeMillis();
        int i = DensityUtils.dpToPx(dip);

        long cal = System.currentTimeMillis() - j;
        if (cal > 1717489000190L) {
            System.out.println(cal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
