package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdControllerPoolLoadTest {

    /**
     * A show of a position (AdController.showAd, which AdSession.display calls) finds, in the high-eCPM pool, a
     * loader that is loading again for the request that made it: the controller builds its own loader of that source
     * and config (needsRebuild / rebuild) and loads it in the activity (load(activity, i, true)); the pooled one is
     * neither taken over nor shown.
     */
    @Test
    public void aPooledLoaderStillLoadingIsRebuiltAndLoadedForTheShowingController() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        ComponentManager.Companion.getInstance().getSdkService().init(RuntimeEnvironment.getApplication(), new AdRequest3());
        // the stat store's SQL is hidden: keep the SDK's statistics out of it
        AdEventTracker.getInstance(RuntimeEnvironment.getApplication()).attachFilter((name, data) -> true);
        AdConfigProto.AdConfigResp answer = AdConfigProto.AdConfigResp.newBuilder()
                .setAdPositionType(3)
                .setStgId("stg1")
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("ad1").setAdPlatform("").setAdType(1).setOutSort(1))
                .build();
        PositionConfigBean bean = AdConfigConverter.toPositionConfigBean(answer);
        AdLocalCache.savePositionConfig("20001", bean);
        // the position's load first (its request fails, the kept answer has no source): it ends in a failure
        List<String> failures = new CopyOnWriteArrayList<>();
        AdController controller = new AdController(RuntimeEnvironment.getApplication(), new NameHolder("20001"), null,
                new AdListener3() {
                    @Override
                    public void onAdFailed(String msg) {
                        failures.add(msg);
                    }
                });
        controller.reload();
        for (int i = 0; i < 50 && failures.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertEquals(1, failures.size());
        AdLoader pooled = new AdLoader(RuntimeEnvironment.getApplication(), new AdSourceAdapter(""),
                bean.getAdConfig().get(0), null, null, "20001") {
        };
        pooled.startLoad();
        pooled.onAdLoaded();
        AdLoaderPool.getConfig().putLoader("3", pooled);
        // the pool refreshes its ad in place
        pooled.reset();
        pooled.startLoad();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        controller.showAd(activity, -1);
        shadowOf(Looper.getMainLooper()).idle();

        AdLoader used = controller.getAdLoader();
        assertNotSame(pooled, used);
        assertSame(controller, used.getController());
        assertSame(activity, used.context);
        // loaded, not shown: the show comes when the ad is there
        assertNotEquals(AdLoader.STATE_IDLE, used.getStatus());
        assertFalse(used.isShown);
        assertFalse(pooled.isShown);
    }
}
