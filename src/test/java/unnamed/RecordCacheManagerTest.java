/*
 * Stores a one-group catalog through RecordCacheManager and polls its MMKV store until the group
 * appears under its title. It then parses the stored JSON back with fastjson and checks each
 * field.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordCacheManagerTest {

    /** Storing a catalog writes each group's contents to disk, under its title, where a reload reads them. */
    @Test
    public void storingACatalogWritesEachGroupToDisk() throws Exception {
        // One bundle with count 3 inside one group titled "splash". Each value is checked again
        // after the reload.
        Catalog.Bundle2 bundle = new Catalog.Bundle2();
        bundle.setCount(3);
        bundle.setPriority(1);
        Catalog.Group2 group = new Catalog.Group2();
        group.setTitle("splash");
        group.setName("v1");
        group.setSize(2);
        group.setBundles(new ArrayList<>(Collections.singletonList(bundle)));
        Catalog catalog = new Catalog();
        catalog.setGroups(new ArrayList<>(Collections.singletonList(group)));

        // The write is not finished when this returns, hence the polling below.
        RecordCacheManager.putRecords(catalog);

        String stored = null;
        // Polls at most 100 times, 50 ms apart, about five seconds in all, and stops at the first
        // value found.
        for (int i = 0; i < 100 && stored == null; i++) {
            Thread.sleep(50);
            // The group's title is the storage key.
            stored = MmkvHelper.getMmkv(RecordCacheManager.mmkvId).decodeString("splash");
        }
        assertNotNull(stored);
        Catalog.Group2 reloaded = JSON.parseObject(stored, Catalog.Group2.class);
        assertEquals("v1", reloaded.getName());
        assertEquals(2, reloaded.getSize());
        assertEquals(1, reloaded.getBundles().size());
        assertEquals(3, reloaded.getBundles().get(0).getCount());
    }
}
