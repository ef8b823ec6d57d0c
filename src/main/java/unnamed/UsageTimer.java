/*
 * Tracks total usage time as a singleton and persists it in the user preferences. resume starts a
 * timing interval and posts a tick on a background HandlerThread for sixty seconds later. Each
 * tick credits a full minute and starts the next interval. pause credits the partial interval and
 * cancels the pending tick. getTotalTime adds any interval in progress to the stored total.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class UsageTimer implements PausableTimer2, Runnable {

    /**
     * Length of one full interval, and the cap above which a partial interval from pause is
     * dropped.
     */
    private static final int MAX_INTERVAL_MS = 60000;
    private long startTime;
    private static final String TOTAL_TIME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static UsageTimer getInstance() {
        return SingletonHolder.getInstance();
    }

    private LooperHandler handler;
    private long totalElapsedMs;

    private UsageTimer() {
        // The in-memory total starts from the stored value, so accumulateTime keeps adding to what
        // earlier runs saved.
        this.totalElapsedMs = AppPreferences.getUserPrefs(CommonHelper.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        thread.start();
        // Ticks run on this dedicated thread, not on the main looper.
        this.handler = new LooperHandler(thread.getLooper());
    }

    @Override
    public void scheduleNextTick() {
        // uptimeMillis does not advance during deep sleep, so time with the device asleep is not
        // counted.
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, MAX_INTERVAL_MS);
    }

    public long getTotalTime() {
        long elapsedSinceLast = 0L;
        // A startTime of 0 means no interval is running.
        if (startTime != 0L) {
            elapsedSinceLast = SystemClock.uptimeMillis() - startTime;
        }
        long total = AppPreferences.getUserPrefs(CommonHelper.getApplication()).getLong(TOTAL_TIME_KEY, 0L);
        return total + elapsedSinceLast;
    }

    @Override
    public void pause() {
        // Example: pause 25000 ms after resume adds 25000; pausing twice adds nothing the second
        // time because startTime was reset.
        if (startTime != 0) {
            long elapsed = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            // Elapsed of 60000 or more is dropped, because a full interval is credited by run.
            if (elapsed < MAX_INTERVAL_MS) {
                accumulateTime(elapsed);
            }
        }
        // Removes any pending tick so a paused timer stops adding minutes.
        handler.removeCallbacks(this);
    }

    @Override
    public void stop() {
        pause();
    }

    @Override
    public void resume() {
        scheduleNextTick();
    }

    // A full interval has passed: store it and start the next one
    @Override
    public void run() {
        // startTime is reset before scheduleNextTick sets it again, so the minute just credited is
        // not counted twice.
        startTime = 0;
        accumulateTime(MAX_INTERVAL_MS);
        scheduleNextTick();
    }

    private void accumulateTime(long elapsed) {
        AppPreferences prefs = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        totalElapsedMs += elapsed;
        prefs.putLong(TOTAL_TIME_KEY, totalElapsedMs);
        // The total is written back after each credit, so it survives a process restart.
        prefs.commit2();
    }

    public static class LooperHandler extends Handler {
        public LooperHandler(Looper looper) {
            super(looper);
        }
    }

    public static class SingletonHolder {

        /**
         * Created on the first getInstance call; JVM class initialisation makes that creation
         * thread-safe.
         */
        private static final UsageTimer INSTANCE = new UsageTimer();

        private SingletonHolder() {
        }

        public static UsageTimer getInstance() {
            return INSTANCE;
        }
    }
}
