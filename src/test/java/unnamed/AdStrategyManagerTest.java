package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdStrategyManagerTest {

    /** A strategy group with no cached tables is delivered once while its tables are requested. */
    @Test
    public void aGroupWithoutCachedItemsIsDeliveredOnce() {
        // the hidden store and key names are all "": start from an empty store
        MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).clearAll();
        AdStrategyLoader.getInstance();
        Catalog.Group2 group = new Catalog.Group2();
        group.setTitle("s1");
        group.setName("http://127.0.0.1:1/s1.pb");
        List<List<Catalog.Group2>> delivered = new ArrayList<>();

        AdStrategyManager.getInstance().resolveStrategies(new ArrayList<>(Collections.singletonList(group)), delivered::add);

        assertEquals(1, delivered.get(0).size());
    }
}
