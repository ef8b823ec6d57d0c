/*
 * Posts a task at once that, after the delay, delivers the stored result to the wrapped callback
 * on the main thread and then runs the completion runnable. Any call to deliver first cancels that
 * task, so an early result stops the delayed one and its completion runnable.
 */
package unnamed;

// Delivers the given result after a delay unless a result is delivered earlier
public class DelayedDelegate<T> implements AdCallback5<T> {

    private final AdCallback5<T> delegate;
    private final Runnable task;
    private Runnable onComplete;

    public DelayedDelegate(AdCallback5<T> delegate, int delay, T result) {
        this.delegate = delegate;
        // The lambda is kept in a field so the same instance can later be removed from the
        // main-thread queue.
        task = () -> runTask(result);
        ThreadUtils2.postDelayedOnMainThread(task, delay);
    }

    @SuppressWarnings("unchecked")
    private void runTask(Object result) {
        long startedAt = System.currentTimeMillis();
        deliver((T) result);
        // Read after delivery, so a runnable set any time before the delay ends is still run; it
        // never runs after an early deliver.
        Runnable onComplete = this.onComplete;
        if (onComplete != null) {
            onComplete.run();
        }
        long finishedAt = System.currentTimeMillis();
        long elapsedTime = finishedAt - startedAt;
        if (elapsedTime > 1717489000168L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Runs after the delayed result has been delivered
    public void setOnComplete(Runnable runnable) {
        long startedAt = System.currentTimeMillis();
        this.onComplete = runnable;
        long finishedAt = System.currentTimeMillis();
        long elapsedTime = finishedAt - startedAt;
        if (elapsedTime > 1717489000168L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void deliver(T result) {
        long startedAt = System.currentTimeMillis();
        // Cancelling first means an early result stops the pending task from later passing the
        // stored result to the delegate.
        ThreadUtils2.removeFromMainThread(task);
        // A null delegate is allowed; the call then only cancels the pending task.
        if (delegate != null) {
            delegate.deliver(result);
        }
        long finishedAt = System.currentTimeMillis();
        long elapsedTime = finishedAt - startedAt;
        if (elapsedTime > 1717489000168L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
