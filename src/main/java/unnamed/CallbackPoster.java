/*
 * Delivers a result or a failure message to a ResultCallback by posting a Runnable through
 * ThreadUtils2.postToMainThread, so the callback runs on the main thread. If the callback is null,
 * nothing is posted. Both methods copy their arguments into final parameters so the Runnable can
 * still read them when it runs later.
 */
package unnamed;

public class CallbackPoster {
    public static <T> void postSuccess(final ResultCallback<T> callback, final T t) {
        long currentTimeMillis = System.currentTimeMillis();
        if (callback != null) {
            // The Runnable captures the callback and the reference t, not a copy of t. If t is
            // mutable, changes made to it after posting are visible when onSuccess runs.
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    callback.onSuccess(t);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1717489000824L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000825L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postFailure(final ResultCallback callback, final String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (callback != null) {
            // This posts the same way as postSuccess but calls onFail with the message. The raw
            // ResultCallback type lets callers pass a callback of any result type.
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    callback.onFail(str);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1717489000825L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000825L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
