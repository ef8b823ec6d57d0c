package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PausableTimer implements VideoAdView {
    public long startTime;
    public long duration;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public AdEventListener2 state;

    /**
     * Instantiates a new PausableTimer.
     *
     * @param startTime Clock 开始时间
     * @param duration  Clock 时间长度
     */
    public PausableTimer(long startTime, long duration, AdEventListener2 state) {
        this.startTime = startTime;
        this.duration = duration;
        this.state = state;
    }

    /**
     * Suspend timer. Does nothing by default.
     */
    public void suspendTimer() {
    }

    /**
     * Resume timer. Does nothing by default.
     */
    public void resumeTimer() {
    }

    /**
     * On start.
     */
    public abstract void onStart();

    /**
     * On stop.
     */
    public abstract void onStop();

    /**
     * Gets progress.
     *
     * @return the progress, -1 by default
     */
    public int getProgress() {
        return -1;
    }

    /**
     * Gets label.
     *
     * @return the label, null by default
     */
    public String getLabel() {
        return null;
    }

    @Override
    public void pause() {
        this.suspendTimer();
    }

    @Override
    public void resume() {
        this.resumeTimer();
    }

    @Override
    public void start() {
        if (!started.get()) {
            this.started.set(true);
            this.onStart();
        }
    }

    @Override
    public void stop() {
        this.stopped.set(true);
        this.onStop();
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public boolean isPlaying() {
        return started.get();
    }

    @Override
    public boolean isReady() {
        return stopped.get();
    }

    /**
     * Get name of the view.
     *
     * @return the name, null by default
     */
    public String getName() {
        return null;
    }

    @Override
    public long getPosition() {
        return startTime;
    }

}
