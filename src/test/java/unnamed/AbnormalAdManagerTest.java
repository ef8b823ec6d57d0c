package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbnormalAdManagerTest {

    @Test
    public void onlyAShownAdAtTheRiskEcpmStartsTheAbnormalAdRefresh() throws Exception {
        Field field = AbnormalAdManager.class.getDeclaredField("running");
        field.setAccessible(true);
        AtomicBoolean running = (AtomicBoolean) field.get(null);

        // no risk config: the threshold is 500
        AbnormalAdManager.refreshAds(RuntimeEnvironment.getApplication(), 120);
        assertFalse(running.get());

        // at the threshold the risk platforms are asked for; the refresh runs until they answer
        AbnormalAdManager.refreshAds(RuntimeEnvironment.getApplication(), 500);
        assertTrue(running.get());
    }
}
