package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppConfigCacheTest {

    /**
     * A/B groups: a setting given per user group applies only on a device whose group (the bucket of its id's last
     * character) is listed; the splash timeout here.
     */
    @Test
    public void onlyTheDevicesGroupGetsItsSetting() {
        Application app = RuntimeEnvironment.getApplication();
        CommonHelper.init(app);
        // a debug build with the user flag set reads the device id that was set by hand (both under hidden keys, "")
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        AppSettings.getInstance().markPrefTrue();
        MediaStorePrefs.getInstance().putString("", "0a7");
        assertEquals(8, CodeUtils.deviceBucket());

        AppConfigCache.getInstance().updateList("[{\"timeout\":5,\"userGroup\":\"3\"}]");
        assertEquals(12_000, AppConfigCache.getInstance().getInterval());
        AppConfigCache.getInstance().updateList("[{\"timeout\":5,\"userGroup\":\"8\"}]");
        assertEquals(5_000, AppConfigCache.getInstance().getInterval());
    }
}
