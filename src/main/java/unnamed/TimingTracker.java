/*
 * Records SystemClock.elapsedRealtime() timestamps into separate fields through the record methods
 * and reports the gap between fixed pairs of them. Each record call overwrites its field, so a
 * delta always uses the latest call on each side. Fields start at 0, and each delta getter clamps
 * a negative difference to 0 with Math.max. If the later point of a pair is missing or came first,
 * the result is 0. If only the earlier point is missing, the result is the later point's full time
 * since boot. Because these are elapsedRealtime values, they keep counting through device sleep
 * and are not wall-clock times.
 */
package unnamed;

import android.os.SystemClock;

public class TimingTracker {
    /**
     * Plain value set by setStoredValue and returned unchanged by getStoredValue. No record method
     * or delta reads or writes it, so it need not be a timestamp.
     */
    private long storedValue;

    private long readyTime;
    private long finishTime;
    private long resumeTime;
    private long lapTime;
    private long startTime;
    private long stopTime;
    private long baseTime;
    private long pauseTime;
    private long anchorTime;
    private long sampleTime;
    private long markTime;
    private long begunTime;
    private long checkpointTime;
    private long endTime;
    private long bufferTime;
    private long cycleTime;
    private long offsetTime;
    /**
     * Timestamp from recordFallback. getValue and getCycleDelta use it in place of endTime when
     * endTime gives no usable result.
     */
    private long fallbackValue;

    /**
     * Returns stopTime minus baseTime, clamped at 0. For example, base 1200 and stop 1950 give
     * 750, and a stop never recorded gives 0.
     */
    public long getStopDelta() {
        long t0 = System.currentTimeMillis();
        long delta = Math.max(0, stopTime - baseTime);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delta;
    }

    public long getStoredValue() {
        long t0 = System.currentTimeMillis();
        long value = storedValue;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Here finishTime is the earlier point and startTime the later. Finish at 2000 then start at
     * 2600 gives 600, while calling recordStart before recordFinish gives 0.
     */
    public long getStartDelta() {
        long t0 = System.currentTimeMillis();
        long delta = Math.max(0, startTime - finishTime);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delta;
    }

    /**
     * Earlier point of getCheckpointDelta.
     */
    public void recordCheckpoint() {
        long t0 = System.currentTimeMillis();
        checkpointTime = SystemClock.elapsedRealtime();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Later point of getCheckpointDelta, paired with recordCheckpoint.
     */
    public void recordPause() {
        long t0 = System.currentTimeMillis();
        pauseTime = SystemClock.elapsedRealtime();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStoredValue(long value) {
        long t0 = System.currentTimeMillis();
        this.storedValue = value;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * anchorTime is the later point and resumeTime the earlier, so recordResume must run before
     * recordAnchor for a nonzero result.
     */
    public long getResumeDelta() {
        long t0 = System.currentTimeMillis();
        long delta = Math.max(0, anchorTime - resumeTime);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delta;
    }

    /**
     * Later point of getStopDelta, paired with recordBase.
     */
    public void recordStop() {
        long t0 = System.currentTimeMillis();
        stopTime = SystemClock.elapsedRealtime();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw recordSample timestamp, not a duration; 0 if never recorded.
     */
    public long getSampleTime() {
        long t0 = System.currentTimeMillis();
        long value = sampleTime;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getCheckpointDelta() {
        long t0 = System.currentTimeMillis();
        long delta = Math.max(0, pauseTime - checkpointTime);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delta;
    }

    /**
     * Start point of getCycleDelta; getSampleTime also returns it raw.
     */
    public void recordSample() {
        long t0 = System.currentTimeMillis();
        sampleTime = SystemClock.elapsedRealtime();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Earlier point of getBufferDelta. getCycleDelta does not read it.
     */
    public void recordCycle() {
        long t0 = System.currentTimeMillis();
        cycleTime = SystemClock.elapsedRealtime();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets endTime, which getValue prefers and getCycleDelta tries first. Once recorded it holds a
     * time since boot rather than 0, so getValue stops returning fallbackValue.
     */
    public void recordEnd() {
        long t0 = System.currentTimeMillis();
        endTime = SystemClock.elapsedRealtime();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Later point of getFinishDelta, paired with recordMark.
     */
    public void recordLap() {
        long t0 = System.currentTimeMillis();
        lapTime = SystemClock.elapsedRealtime();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Earlier point of getStopDelta.
     */
    public void recordBase() {
        long t0 = System.currentTimeMillis();
        baseTime = SystemClock.elapsedRealtime();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Later point of getStartDelta, paired with recordFinish.
     */
    public void recordStart() {
        long t0 = System.currentTimeMillis();
        startTime = SystemClock.elapsedRealtime();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns endTime, or fallbackValue while endTime is still 0, and 0 when neither was recorded.
     * The result is a time since boot, not a duration.
     */
    public long getValue() {
        long t0 = System.currentTimeMillis();
        long value = endTime != 0 ? endTime : fallbackValue;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Earlier point of getFinishDelta.
     */
    public void recordMark() {
        long t0 = System.currentTimeMillis();
        markTime = SystemClock.elapsedRealtime();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Earlier point of getStartDelta.
     */
    public void recordFinish() {
        long t0 = System.currentTimeMillis();
        finishTime = SystemClock.elapsedRealtime();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Later point of getResumeDelta.
     */
    public void recordAnchor() {
        long t0 = System.currentTimeMillis();
        anchorTime = SystemClock.elapsedRealtime();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns readyTime minus begunTime, clamped at 0. For example, begun at 300 and ready at 1100
     * give 800.
     */
    public long getReadyDelta() {
        long t0 = System.currentTimeMillis();
        long delta = Math.max(0, readyTime - begunTime);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delta;
    }

    /**
     * Later point of getBufferDelta, paired with recordCycle.
     */
    public void recordBuffer() {
        long t0 = System.currentTimeMillis();
        bufferTime = SystemClock.elapsedRealtime();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Measures from sampleTime to endTime, switching to fallbackValue as the end point when that
     * first difference is not positive.
     */
    public long getCycleDelta() {
        long t0 = System.currentTimeMillis();
        long diff = endTime - sampleTime;
        // Handles endTime being unset or not after sampleTime. With sample 1000, end 0 and
        // fallback 1800, the first difference is -1000, so the result becomes 800. With end 1500
        // the first difference of 500 is kept. If the fallback is also behind the sample, the
        // clamp below returns 0.
        if (diff <= 0) diff = fallbackValue - sampleTime;
        long delta = Math.max(0, diff);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delta;
    }

    /**
     * Returns bufferTime minus cycleTime, clamped at 0, so recordCycle must run before
     * recordBuffer.
     */
    public long getBufferDelta() {
        long t0 = System.currentTimeMillis();
        long delta = Math.max(0, bufferTime - cycleTime);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delta;
    }

    /**
     * Later point of getReadyDelta.
     */
    public void recordReady() {
        long t0 = System.currentTimeMillis();
        readyTime = SystemClock.elapsedRealtime();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Alternative end point for getValue and getCycleDelta.
     */
    public void recordFallback() {
        long t0 = System.currentTimeMillis();
        fallbackValue = SystemClock.elapsedRealtime();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Earlier point of getReadyDelta, paired with recordReady.
     */
    public void recordBegun() {
        long t0 = System.currentTimeMillis();
        begunTime = SystemClock.elapsedRealtime();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns lapTime minus markTime, clamped at 0. It uses neither finishTime nor startTime.
     */
    public long getFinishDelta() {
        long t0 = System.currentTimeMillis();
        long delta = Math.max(0, lapTime - markTime);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delta;
    }

    /**
     * Earlier point of getResumeDelta.
     */
    public void recordResume() {
        long t0 = System.currentTimeMillis();
        resumeTime = SystemClock.elapsedRealtime();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000830L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
