package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceInfo4Test {

    /** Without a registered AppConfig and without a cached id, no id is read and none is returned. */
    @Test
    public void deviceIdWithoutAppConfigIsEmpty() {
        assertEquals("", DeviceInfo4.getDeviceId(RuntimeEnvironment.getApplication()));
    }
}
