/*
 * Provides static handlers, one per AdLifecycleCallback event, that do nothing with the callback
 * passed in. Each handler only times its empty body against a fixed threshold, so calling one
 * leaves the callback and all other state unchanged.
 */
package unnamed;

/**
 * AdLifecycleCallback 各回调的默认空实现。
 */
public final class AdLifecycleHelper {

    /**
     * The adLoader argument is never read here, and the same holds for onStop, onDestroy and
     * onReady below.
     */
    public static void onStart(AdLifecycleCallback adLoader) {
        long ms = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000706L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onStop(AdLifecycleCallback adLoader) {
        long ms = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000706L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onDestroy(AdLifecycleCallback adLoader) {
        long ms = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000706L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * errCode and errMsg are accepted but neither used nor passed on, so no error information
     * leaves this method.
     */
    public static void onError(AdLifecycleCallback adLoader, int errCode, String errMsg) {
        long ms = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000706L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onReady(AdLifecycleCallback adLoader) {
        long ms = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000706L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
