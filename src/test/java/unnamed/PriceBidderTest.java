/*
 * Feeds price reporters loaders of chosen ad types and eCPMs and collects the prices they report
 * through a callback. The store is cleared before each test, so values from the app start can't
 * leak into what EcpmTracker reads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PriceBidderTest {

    /**
     * Runs before every test, so each test starts from an empty store.
     */
    @Before
    public void clearTheSharedStore() {
        // the hidden store and key names are all "": EcpmTracker would read what the app start wrote there
        MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).clearAll();
    }

    @Test
    public void eachPriceReporterReportsOnlyItsOwnAdTypes() {
        List<String> prices = new ArrayList<>();
        // PriceBidder reports ad type 5, AdPriceLoader ad types 4 and 6
        new PriceBidder().requestPrice(ad(5, 12.5), prices::add);
        new PriceBidder().requestPrice(ad(4, 30.0), prices::add);
        new AdPriceLoader().requestPrice(ad(6, 40.0), prices::add);
        new AdPriceLoader().requestPrice(ad(5, 50.0), prices::add);
        // Two of the four calls report: PriceBidder for type 5 (12.5) and AdPriceLoader for type 6
        // (40.0). Type 4 sent to PriceBidder and type 5 sent to AdPriceLoader add nothing.
        assertEquals(2, prices.size());
        // Prices arrive as strings, so they are parsed and compared as numbers. The check then
        // holds whatever text format the reporter uses for 12.5.
        assertEquals(0, Double.compare(12.5, Double.parseDouble(prices.get(0))));
        assertEquals(0, Double.compare(40.0, Double.parseDouble(prices.get(1))));
    }

    /**
     * Builds a loader that carries only an ad type and an eCPM. The context is the test
     * application, and the other constructor arguments are null.
     */
    private static AdLoader ad(int adType, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, item, null, null, "p") {
        };
        loader.setEcpm(ecpm);
        return loader;
    }
}
