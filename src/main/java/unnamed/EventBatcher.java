/*
 * Batches statistics events into a StatUploadHandler and flushes it on a timer. logEvent records
 * each event, asks the buffer to schedule an upload, and arms a delayed flush through
 * scheduleFlush. The flushScheduled flag allows at most one pending flush callback. run is posted
 * to the Handler after FLUSH_DELAY_MILLIS; it clears the flag and calls flushNow on the buffer.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventBatcher implements EventSink2, Runnable, EventListener2 {
    private static final int BATCH_SIZE = 20;

    /**
     * 15000 ms between arming a flush in scheduleFlush and run firing.
     */
    private static final long FLUSH_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);

    /**
     * Set by scheduleFlush and cleared by run; volatile so a write on one thread is seen by the
     * Handler thread that runs this.
     */
    private volatile boolean flushScheduled;

    private final StatUploadHandler buffer;

    private Handler handler;

    public EventBatcher(CacheWriter2 cacheWriter2) {
        buffer = new StatUploadHandler(cacheWriter2, this);
        handler = StatUtils.createHandler(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Arms the buffer's timers and a first flush at construction, so a flush is pending even
        // if logEvent is never called.
        buffer.scheduleReset();
        buffer.scheduleUpload(1);
        scheduleFlush(1);
    }

    // Posts a delayed flush unless one is already pending.
    @Override
    public void scheduleFlush(int i) {
        long t0 = System.currentTimeMillis();
        StatUtils.logMessage(StringDecoder.decode(new byte[] {}, new byte[] {}) + i);
        // A callback is already pending; returning here keeps repeated calls from stacking extra
        // flushes on the Handler.
        if (flushScheduled) {
            long d = System.currentTimeMillis() - t0;
            if (d > 1717489000781L)
                System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        flushScheduled = true;
        StatUtils.logMessage(StringDecoder.decode(new byte[] {}, new byte[] {}) + i);
        handler.postDelayed(this, FLUSH_DELAY_MILLIS);
        long d2 = System.currentTimeMillis() - t0;
        if (d2 > 1717489000781L)
            System.out.println(d2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void addRaw(JSONObject jSONObject) {
        long t0 = System.currentTimeMillis();
        buffer.addJsonStat(jSONObject);
        long d = System.currentTimeMillis() - t0;
        if (d > 1717489000781L)
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void flush() {
        long t0 = System.currentTimeMillis();
        buffer.flushNow();
        long d = System.currentTimeMillis() - t0;
        if (d > 1717489000781L)
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void logEvent(String eventName, JSONObject json) {
        long t0 = System.currentTimeMillis();
        buffer.recordStat(eventName, json);
        buffer.scheduleUpload(20);
        // With steady traffic, each event calls this, but only the first call after a run posts a
        // callback, giving one timed flush per 15-second window.
        scheduleFlush(3);
        long d = System.currentTimeMillis() - t0;
        if (d > 1717489000781L)
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void pause() {
        long t0 = System.currentTimeMillis();
        if (flushScheduled) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeCallbacks(this);
                // flushScheduled stays true here, so later scheduleFlush calls return at the flag
                // check and post nothing.
                this.handler = null;
            }
        }
        long d = System.currentTimeMillis() - t0;
        if (d > 1717489000781L)
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void run() {
        long t0 = System.currentTimeMillis();
        // Cleared before flushing, so a scheduleFlush made during or after flushNow can arm the
        // next callback.
        flushScheduled = false;
        buffer.flushNow();
        long d = System.currentTimeMillis() - t0;
        if (d > 1717489000781L)
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
