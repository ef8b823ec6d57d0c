/*
 * Checks MintegralStyleAdapter.init against the app key in the settings: an empty key makes it
 * report failure and stay not ready, while the key "5001" makes it report success and become
 * ready. Both adapters write into one results list, and the looper is idled before the assertions.
 * The list must read false then true, so the empty-key callback arrives first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.talratra.guang.adsource.csjsource.C;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MintegralStyleAdapterTest {

    @Test
    public void theCsjSourceStartsTheSdkWithTheAppIdFromTheSettingsAndRefusesWithoutOne() {
        Application app = RuntimeEnvironment.getApplication();
        // The C source from the csjsource package must create successfully for the application,
        // returning Boolean.TRUE, before either adapter is initialised.
        assertEquals(Boolean.TRUE, new C().create(app));
        List<Boolean> results = new ArrayList<>();

        MintegralStyleAdapter withoutId = new MintegralStyleAdapter();
        withoutId.init(app, AppBootstrap.getSettings().toBuilder().setAppKey("").build(),
                (success, message) -> results.add(success));
        MintegralStyleAdapter source = new MintegralStyleAdapter();
        source.init(app, AppBootstrap.getSettings().toBuilder().setAppKey("5001").build(),
                (success, message) -> results.add(success));
        // Idling the main looper runs whatever the two init calls posted to it, so both results
        // are in the list before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(false, true), results);
        assertFalse(withoutId.isReady());
        assertTrue(source.isReady());
    }
}
