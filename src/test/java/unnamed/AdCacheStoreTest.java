/*
 * Writes a value straight into the preferences store, then puts and removes a cache entry
 * described by a one-key JSON node, and checks what the store returns afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdCacheStoreTest {

    @Test
    public void aRemovedEntryIsNotReadBackFromThePreferencesStore() throws Exception {
        // CommonHelper must be initialized first, because the preferences singleton is fetched
        // through its context.
        CommonHelper.init(RuntimeEnvironment.getApplication());
        // hidden names are "" at run time, so key, value and default all come from the "" entry
        JSONObject node = new JSONObject().put("", "k1");
        AppPreferences prefs = AppPreferences.getSingleton(CommonHelper.getContext());
        prefs.putString("k1", "old");
        prefs.commit2();
        AdCacheStore.put(node);

        AdCacheStore.remove(node);

        // The expected result is the node's own value rather than the stored "old", so after
        // removal the stored entry must no longer be read.
        assertEquals("k1", AdCacheStore.get(node));
    }
}
