/*
 * Checks that AppBootstrap builds the SDK settings once and that AdSdkManager hands back that same
 * object, with the app name taken from the app's string resources.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSdkManagerTest {

    @Test
    public void theStartBuildsTheSdkSettingsOnceAndHandsThemToTheFacade() {
        AdConfig6 settings = AppBootstrap.getSettings();
        // assertSame rather than equals shows the facade returns the exact instance and does not
        // build a copy.
        assertSame(settings, AdSdkManager.getInstance().getSdk(new AdRequest3()));
        assertEquals(RuntimeEnvironment.getApplication().getString(com.syvetor.jieya.R.string.app_name),
                settings.getAppName());
    }
}
