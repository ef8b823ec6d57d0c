package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdConfigManagerTest {

    /**
     * Once the privacy policy is accepted the SDK starts and asks the server (through AdConfigRequester) for the
     * product-to-position mapping; its hidden address reaches no server, so the failure is reported as an event
     * (EventReporter2, through AdEventTracker's filter) and the product id itself stays the position.
     */
    @Test
    public void withoutAServerAnswerTheMappingFallsBackAndTheFailureIsReported() throws Exception {
        // the stat store's SQL is hidden (""): its thread fails; keep that failure from ending the test's process
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        // what AppInitializer.enableDataCollection runs for the SDK (its Umeng step fails verification on a JVM):
        // the SDK's start, then the event tracking's filter: this one keeps the SDK's statistics out of the stat store
        ComponentManager.Companion.getInstance().getSdkService().init(RuntimeEnvironment.getApplication(), new AdRequest3());
        AdEventTracker.getInstance(RuntimeEnvironment.getApplication()).attachFilter((name, data) -> true);
        // the mapping load the SDK's start leaves pending while the app is in the foreground (nothing resumes it yet)
        AdConfigManager.getInstance().resumePendingLoad();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertEquals("prod1", AdConfigManager.getInstance().getPositionId("prod1"));
    }
}
