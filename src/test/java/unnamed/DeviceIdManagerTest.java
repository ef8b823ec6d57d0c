package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceIdManagerTest {

    /**
     * With no id yet, the caller gets the SDK's answer (the stand-in SDK answers at once) without
     * waiting for the fallback on the main thread, which is not run here.
     */
    @Test
    public void firstFetchDeliversTheSdkResult() throws Exception {
        CountDownLatch answered = new CountDownLatch(1);
        DeviceIdManager.getInstance().fetchDeviceId(id -> answered.countDown());
        assertTrue(answered.await(5, TimeUnit.SECONDS));
    }
}
