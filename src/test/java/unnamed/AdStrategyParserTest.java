/*
 * Checks that AdStrategyParser turns a server strategy response into a Catalog and a text summary:
 * version-one strategies become extra groups, version-two strategies become groups, decimals are
 * truncated to ints, and empty parts come out as null lists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategy;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategyDetail;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategyResponse;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategyTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdStrategyParserTest {

    /**
     * One version-one strategy carries a full table; of the two version-two strategies one has no
     * tables and one has a table without details, covering each null case.
     */
    private static AdAutoStrategyResponse response() {
        AdAutoStrategyTable table = AdAutoStrategyTable.newBuilder()
                .setAbscissa(3).setBidPriceHigh(120.9).setBidPriceLow(40.2)
                .addAutoStrategyDetails(AdAutoStrategyDetail.newBuilder()
                        .setEcpmGapHigh(15.7).setEcpmGapLow(5.1).setOrdinate(2).setProbability(0.25))
                .addAdPlatforms("CSJ").addAdPlatforms("GDT")
                .build();
        return AdAutoStrategyResponse.newBuilder()
                .addAutoStrategies(AdAutoStrategy.newBuilder().setAutoStrategyId("old1").setAdPositionType(1)
                        .addAdAutoStrategyTables(table))
                .addAutoV2Strategies(AdAutoStrategy.newBuilder().setAutoStrategyId("new1").setAdPositionType(2))
                .addAutoV2Strategies(AdAutoStrategy.newBuilder().setAutoStrategyId("new2").setAdPositionType(4)
                        .addAdAutoStrategyTables(AdAutoStrategyTable.newBuilder().setAbscissa(1)))
                .build();
    }

    @Test
    public void serverResponseBytesBecomeCatalog() throws Exception {
        // the loader gets the message from the wire
        AdAutoStrategyResponse wire = AdAutoStrategyResponse.parseFrom(response().toByteArray());
        // Parsing from wire bytes matches what the loader hands the parser.
        Catalog catalog = AdStrategyParser.parseStrategyResponse(wire);

        // Version-one strategies go to getExtraGroups, here exactly one.
        assertEquals(1, catalog.getExtraGroups().size());
        Catalog.Group2 old = catalog.getExtraGroups().get(0);
        assertEquals("old1", old.getTitle());
        assertEquals(1, old.getSize());
        Catalog.Bundle2 bundle = old.getBundles().get(0);
        assertEquals(3, bundle.getLevel());
        // Bid prices are truncated: 120.9 gives count 120 and 40.2 gives priority 40.
        assertEquals(120, bundle.getCount());
        assertEquals(40, bundle.getPriority());
        // Platforms stay in the order they were added.
        assertEquals(java.util.Arrays.asList("CSJ", "GDT"), bundle.getLabels());
        Catalog.Metrics m = bundle.getMetrics().get(0);
        // Gaps are truncated too: 15.7 gives step 15 and 5.1 gives min 5, while ordinate 2 becomes
        // max and probability 0.25 is kept as a double.
        assertEquals(15, m.getStep());
        assertEquals(5, m.getMinValue());
        assertEquals(2, m.getMaxValue());
        assertEquals(0.25, m.getScale(), 1e-9);

        // Version-two strategies go to getGroups in their original order, so index 1 is "new2".
        assertEquals(2, catalog.getGroups().size());
        assertEquals("new2", catalog.getGroups().get(1).getTitle());
        assertEquals(4, catalog.getGroups().get(1).getSize());
        // a strategy without tables, or a table without details, gives null lists
        assertNull(catalog.getGroups().get(0).getBundles());
        // The table is kept, so the bundle list exists, but with no details its metrics list is
        // null.
        assertNull(catalog.getGroups().get(1).getBundles().get(0).getMetrics());
    }

    @Test
    public void serializeCountsAllStrategiesAndNamesThem() {
        String text = AdStrategyParser.serializeStrategy(AdStrategyParser.parseStrategyResponse(response()));
        // Three is the total of one version-one and two version-two strategies, so the count
        // covers both lists.
        assertTrue(text, text.contains("3"));
        assertTrue(text, text.contains("old1"));
        String empty = AdStrategyParser.serializeStrategy(
                AdStrategyParser.parseStrategyResponse(AdAutoStrategyResponse.getDefaultInstance()));
        // A default response has no strategies; the summary still forms and shows zero.
        assertTrue(empty, empty.contains("0"));
    }

    @Test
    public void serializeCountsACatalogWithoutNewStrategies() {
        // A bare Catalog has neither list set, and serializeStrategy must still report a zero
        // count without throwing.
        String text = AdStrategyParser.serializeStrategy(new Catalog());
        assertTrue(text, text.contains("0"));
    }
}
