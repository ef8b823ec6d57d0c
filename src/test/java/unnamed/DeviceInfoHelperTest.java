package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceInfoHelperTest {

    @After
    public void tearDown() {
        DeviceInfoHelper.setCacheEnabled(false);
    }

    /** With caching on, a call without a context before the cache was filled gives an empty info, as without caching. */
    @Test
    public void cachedInfoWithoutContextBeforeFillIsEmpty() throws Exception {
        Field cache = DeviceInfoHelper.class.getDeclaredField("cachedInfo");
        cache.setAccessible(true);
        cache.set(null, null);
        DeviceInfoHelper.setCacheEnabled(true);
        assertEquals(0, DeviceInfoHelper.buildDeviceInfo(null, false, false).length());
    }
}
