package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs {@link #run()} on the main thread after a delay and then every interval until stopped
 * (guest cut-off check, curfew check). Pausing keeps it started but stops the ticks until resumed.
 */
public abstract class PeriodicTask implements Runnable {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long delay;
    private int interval;
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            PeriodicTask.this.run();
            if (started && interval > 0) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public void setInterval(int intervalMillis) {
        this.interval = intervalMillis;
    }

    public void setDelay(long delayMillis) {
        this.delay = delayMillis;
    }

    /** Starts the ticks: the first after the delay. */
    public void schedule() {
        handler.removeCallbacks(tick);
        started = true;
        handler.postDelayed(tick, Math.max(0L, delay));
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public void onPause() {
        handler.removeCallbacks(tick);
    }

    public void onResume() {
        if (started) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, Math.max(0L, interval));
        }
    }
}
