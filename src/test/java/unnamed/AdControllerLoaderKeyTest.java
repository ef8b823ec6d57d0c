/*
 * Starts the SDK with a handler that swallows uncaught exceptions and with an event filter, then
 * converts a one-rule config response into a position bean. It puts a loaded loader into the
 * high-eCPM pool under the position type. It then asks a controller of that type to create its
 * loader, and checks that the controller gets the pooled loader and takes the type as its ad
 * position id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdControllerLoaderKeyTest {

    /**
     * A position whose loader comes from the high-eCPM pool (kept there under the position type) keeps that key as
     * its ad key, which is where the loader goes back to and is looked up again.
     */
    @Test
    public void aLoaderTakenFromTheHighEcpmPoolKeepsThePositionTypeAsTheAdKey() {
        // Installed before the SDK starts, because its background threads can fail here and would
        // otherwise end the test process.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        ComponentManager.Companion.getInstance().getSdkService().init(RuntimeEnvironment.getApplication(), new AdRequest3());
        AdEventTracker.getInstance(RuntimeEnvironment.getApplication()).attachFilter((name, data) -> true);
        PositionConfigBean bean = AdConfigConverter.toPositionConfigBean(AdConfigProto.AdConfigResp.newBuilder()
                .setAdPositionType(3)
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("ad1").setAdPlatform("").setAdType(1).setOutSort(1))
                .build());
        AdController controller = new AdController(RuntimeEnvironment.getApplication(), new NameHolder("20001"));
        // Type 3 matches both the response's position type and the pool key "3" used below.
        AdController.setPositionType(controller, 3);
        AdLoader pooled = new AdLoader(RuntimeEnvironment.getApplication(), new AdSourceAdapter(""),
                bean.getAdConfig().get(0), null, null, "20001") {
        };
        // startLoad followed by onAdLoaded puts the loader in a loaded state before it is pooled.
        pooled.startLoad();
        pooled.onAdLoaded();
        AdLoaderPool.getConfig().putLoader("3", pooled);

        assertSame(pooled, AdController.createAdLoader(controller, bean, false));
        // The ad key changes from the position name "20001" to the pool key "3".
        assertEquals("3", controller.getAdPositionId());
    }
}
