package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkInfoProviderTest {

    /** Device info built for a request before the SDK has its settings still carries the app's channel. */
    @Test
    public void deviceInfoBuiltBeforeTheSdkHasItsSettingsCarriesTheChannel() {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.init(app, null);
        AppBootstrap.setChannel("store7");

        JSONObject info = DeviceInfo5.buildDeviceInfo(app);

        assertTrue(info.toString(), info.toString().contains("store7"));
    }
}
