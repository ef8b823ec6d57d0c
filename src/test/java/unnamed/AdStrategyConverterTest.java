/*
 * Checks that AdStrategyConverter maps a strategy file into a Catalog, a plain JUnit test without
 * Robolectric: flash configs become extra groups with bundles and metrics, address entries become
 * groups carrying only a URL, and serializeStrategy summarises both, including an empty catalog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyConfig;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyFileResponse;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyGroup;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyItem;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AutoStrategyAddress;

import org.junit.Test;

public class AdStrategyConverterTest {

    @Test
    public void strategyFileBecomesCatalogAndSummary() throws Exception {
        // The file has one flash config with a single table and detail, and one address entry, so
        // each maps to index 0 of its list.
        AdAutoStrategyFileResponse file = AdAutoStrategyFileResponse.newBuilder()
                .addFlash(AdAutoStrategyConfig.newBuilder().setAutoStrategyId("f1").setAdPositionType(3)
                        .addAdAutoStrategyTables(AdAutoStrategyGroup.newBuilder().setAbscissa(2)
                                .setBidPriceHigh(99.5).setBidPriceLow(10.5).addAdPlatforms("KS")
                                .addAutoStrategyDetails(AdAutoStrategyItem.newBuilder()
                                        .setEcpmGapHigh(8.9).setEcpmGapLow(1.2).setOrdinate(7).setProbability(0.5))))
                .addAddr(AutoStrategyAddress.newBuilder().setAutoStrategyId("a1").setAdPositionType(5)
                        .setUrl("http://127.0.0.1/s/a1.pb"))
                .build();
        // Parsing the serialized bytes back checks the converter against a message as it comes off
        // the wire.
        Catalog catalog = AdStrategyConverter.parseStrategyFile(AdAutoStrategyFileResponse.parseFrom(file.toByteArray()));

        // Flash configs go to getExtraGroups; id becomes title and position type becomes size.
        Catalog.Group2 flash = catalog.getExtraGroups().get(0);
        assertEquals("f1", flash.getTitle());
        assertEquals(3, flash.getSize());
        Catalog.Bundle2 b = flash.getBundles().get(0);
        assertEquals(2, b.getLevel());
        // Decimal prices are truncated to int rather than rounded: 99.5 gives 99 and 10.5 gives
        // 10, where rounding would give 100 and 11.
        assertEquals(99, b.getCount());
        assertEquals(10, b.getPriority());
        assertEquals("KS", b.getLabels().get(0));
        // The same truncation holds for the detail: gap 8.9 gives step 8, 1.2 gives min 1;
        // ordinate 7 becomes max and probability stays a double.
        assertEquals(8, b.getMetrics().get(0).getStep());
        assertEquals(1, b.getMetrics().get(0).getMinValue());
        assertEquals(7, b.getMetrics().get(0).getMaxValue());
        assertEquals(0.5, b.getMetrics().get(0).getScale(), 1e-9);

        // an address entry names where its strategy lives; its tables come later
        Catalog.Group2 addr = catalog.getGroups().get(0);
        assertEquals("a1", addr.getTitle());
        assertEquals(5, addr.getSize());
        assertEquals("http://127.0.0.1/s/a1.pb", addr.getName());
        assertNull(addr.getBundles());

        // The summary is checked only for holding both ids, not for its exact layout.
        String summary = AdStrategyConverter.serializeStrategy(catalog);
        assertTrue(summary, summary.contains("f1") && summary.contains("a1"));
        // no lists at all: counts are zero, nothing thrown
        assertTrue(AdStrategyConverter.serializeStrategy(new Catalog()).contains("0"));
    }
}
