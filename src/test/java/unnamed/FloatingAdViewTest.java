/*
 * Checks that a running FloatingAdView turns strong accelerometer readings into click events
 * (-98), at most one per second, and removes its sensor listener on stop. The test registers a
 * shadow accelerometer and makes the sensor manager reachable under the name ShakeDetector asks
 * for. It then feeds readings straight to every registered listener. The main Looper clock is
 * moved forward so that shakes fall past the one-second guard.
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
import java.util.ArrayList;
import java.util.List;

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
public class FloatingAdViewTest {

    /**
     * Static so the static LISTENER can add to it; it holds every event code the view reports, in
     * order.
     */
    private static final List<Integer> events = new ArrayList<>();

    /**
     * Only onEvent records anything; the segment callbacks are ignored.
     */
    private static final AdEventListener2 LISTENER = new AdEventListener2() {
        @Override
        public void onSegmentEntered(int segmentType) {
        }

        @Override
        public void onSegmentLeft(int segmentType) {
        }

        @Override
        public void onEvent(int event) {
            events.add(event);
        }

        @Override
        public void onSegmentEnded(VideoAdView view) {
        }
    };

    /** While the floating ad runs, a shake of the phone (past the threshold, once a second at most) is its click (-98). */
    @Test
    public void shakingThePhoneWhileTheFloatingAdRunsClicksIt() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);
        // ShakeDetector asks for the sensor service by a hidden name ("")
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("", sensors);
        // Moves the looper clock 5 s ahead before the view starts; every reading has timestamp 0,
        // so any spacing between shakes comes from this clock, not from the events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        FloatingAdView view = new FloatingAdView("", "", 3, 5, LISTENER);
        view.start();
        // Magnitude sqrt(4 + 1 + 96.04) ≈ 10.05, close to gravity alone, so no click.
        shake(shadowSensors, accelerometer, 2f, 1f, 9.8f);  // a small move: nothing
        // Magnitude sqrt(225 + 96.04) ≈ 17.9, past the threshold: the first click.
        shake(shadowSensors, accelerometer, 15f, 0f, 9.8f);
        shake(shadowSensors, accelerometer, 15f, 0f, 9.8f); // the same second: ignored
        assertEquals(List.of(-98), events);

        // After two more seconds the one-second guard has passed, so the next strong reading
        // counts again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A strong reading on z alone also clicks, so the check is not tied to the x axis.
        shake(shadowSensors, accelerometer, 0f, 0f, 25f);
        assertEquals(List.of(-98, -98), events);

        view.stop();
        // stop must unregister the detector's listener, leaving none with the manager.
        assertEquals(0, shadowSensors.getListeners().size());
    }

    /**
     * Sends one reading to every listener registered with the shadow manager, with timestamp 0
     * each time.
     */
    private static void shake(ShadowSensorManager sensors, Sensor sensor, float x, float y, float z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(new float[]{x, y, z}).setTimestamp(0).build());
    }
}
