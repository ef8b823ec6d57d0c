/*
 * Checks the preference wrapper reached through AppPreferences.getSettings, getCache and open.
 * Values written with the put calls stay in an editor until commit2 or applyChanges runs, and a
 * fresh getSettings or getCache call reads only the committed store. The first test runs commit2,
 * contains and clear2 synchronously. The second shows that applyChanges takes effect only once the
 * main looper runs its queued work, so its assertions must stay on either side of the idle call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppPreferencesTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void writesShowOnlyAfterCommitAndClearEmpties() {
        AppPreferences prefs = AppPreferences.getSettings(ctx);
        prefs.putString("token", "abc");
        prefs.putInt("level", 3);
        // buffered in the editor until committed
        assertEquals("none", AppPreferences.getSettings(ctx).getString("token", "none"));
        assertTrue(prefs.commit2());

        AppPreferences again = AppPreferences.getSettings(ctx);
        assertEquals("abc", again.getString("token", "none"));
        assertEquals(3, again.getInt("level", 0));
        assertTrue(again.contains("token"));
        // A null key is answered with false instead of throwing.
        assertFalse(again.contains(null));

        again.clear2();
        assertFalse(AppPreferences.getSettings(ctx).contains("token"));
        // no context: no store
        assertNull(AppPreferences.open(null, "x", 0));
    }

    @Test
    public void applyCommitsOnTheMainThreadLater() {
        AppPreferences prefs = AppPreferences.getCache(ctx);
        prefs.putLong("t", 42L);
        prefs.applyChanges();
        // The queued apply has not run yet, so the default 0 comes back; idling the main looper
        // next runs it and gives 42.
        assertEquals(0L, AppPreferences.getCache(ctx).getLong("t", 0L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(42L, AppPreferences.getCache(ctx).getLong("t", 0L));
    }
}
