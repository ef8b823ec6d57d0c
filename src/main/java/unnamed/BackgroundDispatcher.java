/*
 * Spreads Runnables over two HandlerThreads, sending each to the handler with the fewest queued
 * messages. CountingHandler keeps that count: every post, delayed or not, passes through
 * sendMessageAtTime and adds one. Each dispatch takes one away after its message has run. start
 * must be called before any posting, since it creates the threads and fills the handler array.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class BackgroundDispatcher {
    private static final String THREAD_NAME_PREFIX = StringDecoder.decode(new byte[]{},
                                                                          new byte[]{});
    private static final int THREAD_COUNT = 2;
    private final CountingHandler[] handlers = new CountingHandler[THREAD_COUNT];

    // Counts queued messages so work can go to the least busy thread.
    public static class CountingHandler extends Handler {
        /**
         * Delayed messages count as well, so a handler holding many future tasks looks busy.
         */
        private int pendingMessages = 0;

        public CountingHandler(Looper looper) {
            super(looper);
        }

        public static int getPendingCount(CountingHandler h) {
            return h.pendingMessages;
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            pendingMessages--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            pendingMessages++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }

    /**
     * Strict less-than keeps the earlier handler on ties: counts {0,0} choose index 0, and counts
     * {3,1} choose index 1.
     */
    private CountingHandler leastBusyHandler() {
        CountingHandler leastBusy = null;
        if (handlers.length > 0) {
            leastBusy = handlers[0];
            for (CountingHandler candidate : handlers) {
                if (CountingHandler.getPendingCount(candidate) < CountingHandler.getPendingCount(leastBusy)) {
                    leastBusy = candidate;
                }
            }
        }
        return leastBusy;
    }

    public void start() {
        for (int x = 0; x < THREAD_COUNT; x++) {
            HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{},
                                                                          new byte[]{}) + x);
            thread.start();
            // getLooper waits until the new thread has prepared its looper, so the handler is
            // ready as soon as this returns.
            this.handlers[x] = new CountingHandler(thread.getLooper());
        }
    }

    public void removeCallbacks(Runnable r) {
        if (r == null) {
            return;
        }

        for (CountingHandler handler : handlers) {
            handler.removeCallbacks(r);
        }
    }

    /**
     * If the caller is already on the chosen handler's thread and forcePost is false, the task
     * runs inline rather than queueing behind the caller's own work. Otherwise it is posted.
     */
    public void postOrRun(Runnable r, boolean forcePost) {
        if (r == null) {
            return;
        }

        Handler handler = leastBusyHandler();
        if (handler != null) {
            if (Looper.myLooper() == handler.getLooper() && !forcePost) {
                r.run();
            } else {
                handler.post(r);
            }
        }
    }

    public void post(Runnable r) {
        postOrRun(r, false);
    }

    public void postDelayed(Runnable r, long delayMillis) {
        if (r == null) {
            return;
        }

        Handler handler = leastBusyHandler();
        if (handler != null) {
            handler.postDelayed(r, delayMillis);
        }
    }
}
