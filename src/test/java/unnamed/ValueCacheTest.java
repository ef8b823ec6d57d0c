/*
 * Checks that `ValueCache` stores items by key, that a later put replaces an earlier one, and that
 * empty and null keys never return an item.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ValueCacheTest {

    @Test
    public void keepsItemsByKeyAndIgnoresEmptyKeys() {
        ValueCache cache = new ValueCache();
        MediaItem first = new MediaItem();
        MediaItem second = new MediaItem();
        cache.put("pos-1", first);
        // A second put under the same key replaces the first, as `assertSame` checks below.
        cache.put("pos-1", second);
        assertSame(second, cache.get("pos-1"));
        assertNull(cache.get("pos-2"));

        // A put under the empty key is not kept, so both `get("")` and `get(null)` return null.
        cache.put("", first);
        assertNull(cache.get(""));
        assertNull(cache.get(null));
    }
}
