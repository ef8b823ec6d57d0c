/*
 * Registers an accelerometer with Robolectric's sensor manager and installs it under the service
 * name ShakeDetector asks for. A counting listener is added to the shared detector. The test then
 * feeds it three identical still readings, two seconds apart, and expects no shake.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {

    /** A phone held upright and still reports no shake. */
    @Test
    public void aPhoneHeldUprightAndStillIsNotShaken() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // Without an added accelerometer the manager would list no sensor for the detector to use.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);
        // ShakeDetector asks for the sensor service by a hidden name ("")
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("", sensors);
        // The main looper is advanced five seconds before the listener is added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AtomicInteger shakes = new AtomicInteger();
        ShakeDetector.OnShakeListener listener = (x, y, z) -> shakes.incrementAndGet();

        ShakeDetector.getInstance().addListener(listener, true);
        // Each reading is 9.8 on y and 0 on x and z: gravity alone along the upright axis, with
        // timestamp 0.
        for (int i = 0; i < 3; i++) {
            shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{0f, 9.8f, 0f}).setTimestamp(0).build());
            // Idling two seconds between readings runs anything the detector posts in between.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // The detector is a shared instance, so removing the listener keeps it from counting in
        // later tests.
        ShakeDetector.getInstance().removeListener(listener);

        assertEquals(0, shakes.get());
    }
}
