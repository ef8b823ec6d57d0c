package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WaterfallConfigLoadTest {

    /**
     * A position whose config answer (AdConfigResp, through AdConfigConverter) has only waterfall items: the app-level
     * load falls back to that answer, kept for the position (the request's hidden address reaches no server), and
     * AdLoadCoordinator.loadAds walks the items to the source lookup; no source is registered under the item's
     * platform, so no chain is built and the app's listener hears the controller's own failure, not the request's.
     */
    @Test
    public void aConfigWithOnlyWaterfallItemsIsLoadedUpToTheSourceLookup() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        ComponentManager.Companion.getInstance().getSdkService().init(RuntimeEnvironment.getApplication(), new AdRequest3());
        EventTracker2.getInstance(RuntimeEnvironment.getApplication()).reportDeviceInfo();
        // the SDK's statistics pass the tracker's filter first: this one keeps them here (the stat store's SQL is
        // hidden, so its thread dies on the first event it gets)
        List<JSONObject> results = new CopyOnWriteArrayList<>();
        AdEventTracker.getInstance(RuntimeEnvironment.getApplication()).attachFilter((name, data) -> {
            if ("ad_result".equals(name)) {
                results.add(data);
            }
            return true;
        });
        AdConfigProto.AdConfigResp answer = AdConfigProto.AdConfigResp.newBuilder()
                .setAdPositionType(1)
                .setStgId("stg1")
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("ad1").setAdPlatform("platform1").setAdType(1).setOutSort(1))
                .build();
        AdLocalCache.savePositionConfig("10001", AdConfigConverter.toPositionConfigBean(answer));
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

        // one failure: the controller's own (no chain for the position), not the request's
        assertEquals(events.toString(), 1, events.size());
        assertFalse(events.get(0), events.get(0).startsWith(VolleyError.class.getSimpleName()));
        assertTrue(events.get(0), events.get(0).endsWith("10001"));
        // the source lookup found no source for the item's platform and reported it (code 501)
        JSONObject lookup = null;
        for (JSONObject result : results) {
            if (result.optInt("code") == 501) {
                lookup = result;
            }
        }
        assertNotNull(results.toString(), lookup);
    }
}
