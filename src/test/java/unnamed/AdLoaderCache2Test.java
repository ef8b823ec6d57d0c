package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderCache2Test {

    /**
     * A cached position's controller reports a load while it has no loader of its own (it waits on another
     * request of its session): the position is no longer marked loading, so a later load of it starts again.
     */
    @Test
    public void aLoadWithoutALoaderNoLongerMarksThePositionLoading() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        ComponentManager.Companion.getInstance().getSdkService().init(RuntimeEnvironment.getApplication(), new AdRequest3());
        AdEventTracker.getInstance(RuntimeEnvironment.getApplication()).attachFilter((name, data) -> true);
        AdLocalCache.savePositionConfig("20002", AdConfigConverter.toPositionConfigBean(AdConfigProto.AdConfigResp.newBuilder()
                .setAdPositionType(3).setVrAdPosId("v1")
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("ad1").setAdPlatform("").setAdType(1).setOutSort(1))
                .build()));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // another request of the session loads first; the cache's controller waits on it
        new AdController(RuntimeEnvironment.getApplication(), new NameHolder("20002")).reload();
        AdLoaderCache2.getInstance().loadAd(activity, new NameHolder("20002"), false);
        List<AdRequestCache.PendingRequest> waiting = (List<AdRequestCache.PendingRequest>)
                AdRequestCache.getPendingRequests(AdRequestCache.getInstance()).get("v1");
        assertEquals(2, waiting.size());

        waiting.get(1).getListener().getLoaderConfig().onAdLoaded();
        AdLoaderCache2.getInstance().loadAd(activity, new NameHolder("20002"), false);

        assertEquals(3, waiting.size());
    }
}
