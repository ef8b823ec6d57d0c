/*
 * Counts elapsed time toward a fixed total on a Handler. The subclass's onTick is called about
 * once per interval, and onFinish is called once the total is reached, with both passed the
 * accumulated elapsed milliseconds. All state is guarded by the instance monitor, which the public
 * methods and the handler callback both lock. start posts the first tick, pause cancels pending
 * ticks, and reset clears the count without removing queued messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class IntervalTimer {

    /**
     * Total duration in ms; once the accumulated time reaches it, onFinish is called instead of
     * onTick.
     */
    private final long totalMillis;

    /**
     * Tick spacing in ms. It is used as a modulus and as the step of a loop below, so it must be
     * positive.
     */
    private final long intervalMillis;

    /**
     * SystemClock.elapsedRealtime reading at the last accounting point; each tick or resume adds
     * the time since it to accumulated.
     */
    private long baseTime;

    /**
     * Elapsed ms counted so far; start continues from this value rather than from zero.
     */
    private long accumulated = 0;

    /**
     * Set by pause so that a tick message already in flight returns without rescheduling.
     */
    private boolean paused = false;

    private static final int MSG_TICK = 1;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the timer, and all
     * tick callbacks run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            synchronized (IntervalTimer.this) {
                if (paused) {
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1717488999876L) {
                        System.out.println(costTime + encrypt.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Adds the real time since the previous accounting point, so a message that
                // arrives late still counts its full delay.
                long last = baseTime;
                baseTime = SystemClock.elapsedRealtime();
                long delta = baseTime - last;
                accumulated += delta;

                // Finishing is checked before ticking, so the last stretch produces onFinish and
                // no final onTick.
                if (totalMillis <= accumulated) {
                    onFinish(accumulated);
                } else {
                    onTick(accumulated);
                    long diff = totalMillis - accumulated;
                    // Aligns the next tick to the interval grid, minus the time onTick took. For
                    // example, with interval 1000, total 10000, accumulated 2300 and no onTick
                    // time, diff = 1000 + 0 - 300 = 700, so the next tick lands at 3000. When less
                    // than one interval remains, the delay is simply the remainder.
                    if (diff > intervalMillis) {
                        diff = intervalMillis + baseTime - SystemClock.elapsedRealtime() - accumulated % intervalMillis;
                    }

                    // If onTick ran longer than an interval, whole intervals are added until the
                    // delay is no longer negative.
                    while (diff < 0) {
                        diff += intervalMillis;
                    }
                    sendMessageDelayed(obtainMessage(MSG_TICK), diff);
                }
            }
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717488999876L) {
                System.out.println(costTime + encrypt.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish(long millisUntilFinished);

    public IntervalTimer(long millisInFuture, long countDownInterval) {
        totalMillis = millisInFuture;
        intervalMillis = countDownInterval;
    }

    /**
     * Continues from accumulated, so reset must be called first to restart from zero. If the total
     * is already reached, onFinish runs at once on the caller's thread.
     */
    public synchronized IntervalTimer start() {
        long startTime = System.currentTimeMillis();
        paused = false;

        if (totalMillis <= accumulated) {
            onFinish(accumulated);
        } else {
            // Resets the accounting base so that time before start is not counted; the first tick
            // is posted with no delay.
            baseTime = SystemClock.elapsedRealtime();
            handler.sendMessage(handler.obtainMessage(MSG_TICK));
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717488999876L) {
            System.out.println(costTime + encrypt.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public synchronized void pause() {
        long startTime = System.currentTimeMillis();
        paused = true;
        handler.removeMessages(MSG_TICK);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717488999876L) {
            System.out.println(costTime + encrypt.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the time since baseTime to accumulated and reports it through onTick. It neither clears
     * paused nor posts a tick message.
     */
    public synchronized IntervalTimer resume() {
        long startTime = System.currentTimeMillis();
        handler.removeMessages(MSG_TICK);
        long last = baseTime;
        baseTime = SystemClock.elapsedRealtime();
        long delta = baseTime - last;
        accumulated += delta;
        onTick(accumulated);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717488999876L) {
            System.out.println(costTime + encrypt.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Clears the count and the pause flag but leaves baseTime and any queued tick untouched.
     */
    public synchronized void reset() {
        long startTime = System.currentTimeMillis();
        accumulated = 0;
        paused = false;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717488999876L) {
            System.out.println(costTime + encrypt.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final synchronized long getElapsed() {
        long startTime = System.currentTimeMillis();
        // Includes the time since the last accounting point, so the value grows between ticks
        // without waiting for a message.
        long elapsed = accumulated + SystemClock.elapsedRealtime() - baseTime;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717488999876L) {
            System.out.println(costTime + encrypt.decode(new byte[]{}, new byte[]{}));
        }
        return elapsed;
    }
}
