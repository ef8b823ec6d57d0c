package unnamed;

import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdPreloaderTest {

    @Before
    public void clearTheSharedStore() {
        // the hidden store and key names are all "": EcpmTracker would read what the app start wrote there
        MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).clearAll();
    }

    @Test
    public void theSdkStartBeginsThePreloadAndListensForTheGlobalConfig() {
        ComponentManager.Companion.getInstance().getSdkService().init(RuntimeEnvironment.getApplication(), new AdRequest3());
        // AdPreloader.startPreload asked the server for the preload positions
        assertTrue(AdPreloader.getInstance().isPreloading());
        // AdCacheController hears the global config that AdConfigManager posts
        assertTrue(EventBus.getDefault().hasSubscriberForEvent(StateChecker.class));
    }
}
