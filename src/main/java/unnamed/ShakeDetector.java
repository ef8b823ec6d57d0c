/*
 * Detects shakes from the accelerometer and notifies registered listeners through one process-wide
 * instance reached with getInstance. addListener lazily obtains the SensorManager and a sensor
 * listener, then registers for accelerometer readings. removeListener unregisters and drops both
 * once the set of listeners is empty. For each reading, the sensor listener low-pass filters
 * gravity, subtracts it, and treats any axis whose remaining motion exceeds threshold as a shake.
 * A shake is reported only if at least debounceMs has passed since the last reported one. The
 * static getters and setter expose the shared fields directly.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArraySet;

public class ShakeDetector {
    /**
     * Per-axis limit compared with the absolute acceleration left after gravity is removed. It is
     * in the sensor's units (m/s² for Android accelerometers), and the comparison is strict.
     */
    private int threshold = 8;
    private SensorEventListener sensorListener;
    private SensorManager sensorManager;
    /**
     * Minimum gap on the SystemClock.elapsedRealtime clock between two reported shakes.
     */
    private long debounceMs = 1000;
    /**
     * Starts at 0 and elapsedRealtime counts from boot, so the first shake passes as long as the
     * device has been up for at least debounceMs.
     */
    private long lastShakeTime = 0;
    /**
     * Iteration in onSensorChanged runs over a snapshot, so a listener may add or remove listeners
     * inside onShake without ConcurrentModificationException. Adding the same listener twice keeps
     * one entry.
     */
    private final CopyOnWriteArraySet<OnShakeListener> listeners = new CopyOnWriteArraySet<>();
    public static long setLastShakeTime(ShakeDetector detector, long time) {
        long startNanos = System.currentTimeMillis();
        detector.lastShakeTime = time;
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000740L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return time;
    }
    /**
     * Returns the live set itself, as a raw type, so changes made through it affect which
     * listeners are notified.
     */
    public static CopyOnWriteArraySet getListeners(ShakeDetector detector) {
        long startNanos = System.currentTimeMillis();
        CopyOnWriteArraySet<OnShakeListener> listenerSet = detector.listeners;
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000740L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listenerSet;
    }
    /**
     * A null listener is ignored. With clearExisting true, all earlier listeners are dropped
     * before this one is added. The manager and sensor listener are created only when null, so
     * repeated calls reuse them until removeListener releases them.
     */
    public void addListener(OnShakeListener listener, boolean clearExisting) {
        long startNanos = System.currentTimeMillis();
        if (listener == null) {
            long endNanos = System.currentTimeMillis();
            long diffNanos = endNanos - startNanos;
            if (diffNanos > 1717489000740L) {
                System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        if (listeners != null) {
            if (clearExisting) {
                listeners.clear();
            }
            listeners.add(listener);
        }
        if (sensorManager == null) {
            sensorManager = (SensorManager) AppHelper.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        if (sensorListener == null) {
            sensorListener = createSensorListener();
        }
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000740L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    public static long getLastShakeTime(ShakeDetector detector) {
        long startNanos = System.currentTimeMillis();
        long time = detector.lastShakeTime;
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000740L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return time;
    }
    public static long getDebounceMs(ShakeDetector detector) {
        long startNanos = System.currentTimeMillis();
        long debounce = detector.debounceMs;
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000740L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return debounce;
    }
    public static int getThreshold(ShakeDetector detector) {
        long startNanos = System.currentTimeMillis();
        int value = detector.threshold;
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000740L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }
    /**
     * When the last listener leaves, the sensor listener is unregistered and both references are
     * cleared. The next addListener then builds a new sensor listener, whose gravity estimate
     * starts over from its first reading.
     */
    public void removeListener(OnShakeListener listener) {
        long startNanos = System.currentTimeMillis();
        if (listener == null) {
            long endNanos = System.currentTimeMillis();
            long diffNanos = endNanos - startNanos;
            if (diffNanos > 1717489000740L) {
                System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        if (listeners != null) {
            listeners.remove(listener);
            if (listeners.isEmpty() && sensorManager != null && sensorListener != null) {
                sensorManager.unregisterListener(sensorListener);
                sensorListener = null;
                sensorManager = null;
            }
        }
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000740L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * No range check is done. The running sensor listener reads both fields on every event, so new
     * values apply from the next reading onward.
     */
    public void configure(int newThreshold, long newDebounceMs) {
        long startNanos = System.currentTimeMillis();
        threshold = newThreshold;
        debounceMs = newDebounceMs;
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000740L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * Every call returns the one instance held by InstanceHolder.
     */
    public static ShakeDetector getInstance() {
        long startNanos = System.currentTimeMillis();
        ShakeDetector shakeDetector = InstanceHolder.get();
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000740L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return shakeDetector;
    }
    private ShakeDetector() {
    }
    /**
     * Each call creates a separate listener with its own gravity state; addListener only calls it
     * when none is kept.
     */
    private SensorEventListener createSensorListener() {
        long startNanos = System.currentTimeMillis();
        SensorEventListener sensorEventListener = new SensorEventListener() {
            // gravity on each axis, kept by a low-pass filter from the first reading on
            private float[] gravity;

            @Override
            public void onSensorChanged(SensorEvent event) {
                long startNanos = System.currentTimeMillis();
                if (event != null) {
                    Sensor sensor = event.sensor;
                    if (sensor != null && sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                        float[] values = event.values;
                        // gravity may lie on any axis: only what is left after it is movement
                        if (gravity == null) {
                            // Seeding with the first reading means the filter step below gives
                            // gravity equal to that reading and motion of 0, so the first event
                            // can never count as a shake.
                            gravity = values.clone();
                        }
                        float[] motion = new float[3];
                        for (int i = 0; i < 3; i++) {
                            // Example on the z axis: gravity settled at 9.8 and a reading of 20
                            // gives gravity 0.8*9.8+0.2*20 = 11.84 and motion 20-11.84 = 8.16,
                            // which exceeds the default threshold of 8.
                            gravity[i] = 0.8f * gravity[i] + 0.2f * values[i];
                            motion[i] = values[i] - gravity[i];
                        }
                        // A single axis over the limit is enough to count as a shake.
                        if (Math.abs(motion[0]) > threshold
                                || Math.abs(motion[1]) > threshold
                                || Math.abs(motion[2]) > threshold) {
                            long currentTime = SystemClock.elapsedRealtime();
                            // A suppressed reading does not move lastShakeTime, so the window
                            // counts from the last reported shake. Example: with a report at 5000
                            // ms, a reading at 5600 is dropped, while one at 6000 passes because
                            // 6000-5000 is not below 1000.
                            if (currentTime - lastShakeTime < debounceMs) {
                                long endNanos = System.currentTimeMillis();
                                long diffNanos = endNanos - startNanos;
                                if (diffNanos > 1717489000740L) {
                                    System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
                                }
                                return;
                            }
                            // Recorded before listeners run, so a shake arriving during their
                            // callbacks is measured against this one.
                            lastShakeTime = currentTime;
                            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + threshold + StringDecoder.decode(new byte[]{},new byte[]{}) + values[0] +
                                    StringDecoder.decode(new byte[]{},new byte[]{}) + values[1] + StringDecoder.decode(new byte[]{},new byte[]{}) + values[2]);

                            // Listeners receive the raw readings, gravity included, not the
                            // filtered motion values that triggered the shake.
                            for (OnShakeListener listener : listeners) {
                                if (listener != null) {
                                    listener.onShake(values[0], values[1], values[2]);
                                }
                            }
                        }
                    }
                }
                long endNanos = System.currentTimeMillis();
                long diffNanos = endNanos - startNanos;
                if (diffNanos > 1717489000740L) {
                    System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                long startNanos = System.currentTimeMillis();
                long endNanos = System.currentTimeMillis();
                long diffNanos = endNanos - startNanos;
                if (diffNanos > 1717489000740L) {
                    System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        };
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000740L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return sensorEventListener;
    }
    /**
     * Holder idiom: the JVM initialises this class, and so creates the single instance, on its
     * first use, which happens in get.
     */
    public static final class InstanceHolder {
        private static final ShakeDetector instance = new ShakeDetector();
        private InstanceHolder() {
        }
        public static ShakeDetector get() {
            long startNanos = System.currentTimeMillis();
            ShakeDetector shakeDetector = instance;
            long endNanos = System.currentTimeMillis();
            long diffNanos = endNanos - startNanos;
            if (diffNanos > 1717489000740L) {
                System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return shakeDetector;
        }
    }
    /**
     * The three arguments are the raw accelerometer values of the reading that caused the shake.
     */
    public interface OnShakeListener {
        void onShake(float x, float y, float z);
    }
}
