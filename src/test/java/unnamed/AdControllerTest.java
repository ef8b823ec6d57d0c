package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    /**
     * An app-level ad (AppAdController -> AdSession -> AdController) asks the server (AdConfigManager2) for its
     * position's config; the hidden address reaches no server, so LoadErrorListener passes the request's error
     * (AdConfigManager2.describeError: the VolleyError's name and message) to the app's listener, once.
     */
    @Test
    public void withoutAPositionConfigTheAppsListenerGetsTheRequestsFailure() throws Exception {
        // the stat store's SQL is hidden (""): its thread fails, and the app's CrashHandler would end the process
        // (its off switch, ReportInitializer's preference, only restores the previous handler, which a JVM lacks)
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        // what AppInitializer.enableDataCollection runs for the SDK: its start, then the event tracking's filter;
        // this one keeps the SDK's statistics out of the stat store, whose thread dies on its start (hidden SQL)
        ComponentManager.Companion.getInstance().getSdkService().init(RuntimeEnvironment.getApplication(), new AdRequest3());
        AdEventTracker.getInstance(RuntimeEnvironment.getApplication()).attachFilter((name, data) -> true);
        AdRequest2 request = new AdRequest2();
        request.setContext(RuntimeEnvironment.getApplication());
        request.setAdId("10001");
        List<String> events = new CopyOnWriteArrayList<>();
        AdInstance ad = ComponentManager.Companion.getInstance().getAdProvider().createAd(request, new AdEventListener3() {
            @Override
            public void onFailed(String message) {
                events.add(message);
            }

            @Override
            public void onLoaded() {
                events.add("loaded");
            }
        });

        ad.load();
        for (int i = 0; i < 50 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }

        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith(VolleyError.class.getSimpleName()));
    }
}
