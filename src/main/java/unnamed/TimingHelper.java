/*
 * onProgress ignores its callback and progress arguments; it only measures its own elapsed time
 * and prints it when above a fixed threshold.
 */
package unnamed;

public final class TimingHelper {
    
    public static void onProgress(final MeteorRewardView.ClickCallback lockScreenView, int progress) {
        long nano1 = System.currentTimeMillis();
        long nano2 = System.currentTimeMillis();
        if (nano2 - nano1 > 1717489000711L) {
            System.out.println((nano2 - nano1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
