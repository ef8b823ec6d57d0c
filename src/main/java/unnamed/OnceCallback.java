/*
 * Wraps a ResultCallback so that only the first result reaches the delegate, however many calls
 * arrive through onSuccess or deliver.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceCallback<T> implements ResultCallback<T>, AdCallback5<T> {
    private final AtomicBoolean invoked = new AtomicBoolean(false);
    private final ResultCallback<T> delegate;

    public OnceCallback(ResultCallback<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(T result) {
        long m0 = System.currentTimeMillis();

        // compareAndSet makes the first caller win even across threads, and every later result is
        // dropped.
        if (invoked.compareAndSet(false, true)) {
            // The flag is set even when the delegate is null, so later calls still do nothing.
            if (delegate != null) {
                delegate.onSuccess(result);
            }
        }

        long d = System.currentTimeMillis() - m0;
        if (d > 1717489000167L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void deliver(T result) {
        // Goes through the same once-only guard as onSuccess.
        onSuccess(result);
    }
}
