/*
 * Checks that both ECPM entry types sort into an order that does not depend on input order. Each
 * test builds entries with a small factory and sorts two differently ordered copies of one list
 * with Collections.sort. It then compares the copies with List.equals. Both lists hold the same
 * objects, so the check passes only when the sort puts each object in the same position in both.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class EcpmResponseTest {

    /**
     * Sets only the ad type and exec time and leaves every other field at its default, so two
     * entries differ only in these two fields.
     */
    private static EcpmResponse.SeriesEcpm series(int adType, long execTime) {
        EcpmResponse.SeriesEcpm entry = new EcpmResponse.SeriesEcpm();
        entry.adType = adType;
        entry.execTime = execTime;
        return entry;
    }

    /**
     * Sets only platform, code id and exec time, so the ordering is tested on these three fields
     * alone.
     */
    private static EcpmResponse.AdIdEcpm adId(String adPlatform, String codeId, long execTime) {
        EcpmResponse.AdIdEcpm entry = new EcpmResponse.AdIdEcpm();
        entry.adPlatform = adPlatform;
        entry.codeId = codeId;
        entry.execTime = execTime;
        return entry;
    }

    /** Series entries of several ad types sort to the same order whatever order they came in. */
    @Test
    public void seriesEntriesOfSeveralAdTypesSortTheSameWhateverTheirOrder() {
        EcpmResponse.SeriesEcpm splash = series(1, 100);
        EcpmResponse.SeriesEcpm reward = series(2, 200);
        List<EcpmResponse.SeriesEcpm> first = new ArrayList<>(Arrays.asList(splash, reward));
        List<EcpmResponse.SeriesEcpm> second = new ArrayList<>(Arrays.asList(reward, splash));

        Collections.sort(first);
        Collections.sort(second);

        // Splash (type 1, time 100) and reward (type 2, time 200) differ in both fields, so any
        // consistent ordering makes the sorted lists match.
        assertEquals(first, second);
    }

    /** Ad id entries of several platforms or code ids sort to the same order whatever order they came in. */
    @Test
    public void adIdEntriesOfSeveralPlatformsAndCodeIdsSortTheSameWhateverTheirOrder() {
        EcpmResponse.AdIdEcpm a = adId("gdt", "c1", 100);
        EcpmResponse.AdIdEcpm b = adId("gdt", "c2", 200);
        // c shares code id c1 with a but has another platform, so the order must tell entries
        // apart by platform as well as by code id.
        EcpmResponse.AdIdEcpm c = adId("csj", "c1", 300);
        List<EcpmResponse.AdIdEcpm> first = new ArrayList<>(Arrays.asList(a, b, c));
        List<EcpmResponse.AdIdEcpm> second = new ArrayList<>(Arrays.asList(c, b, a));

        Collections.sort(first);
        Collections.sort(second);

        assertEquals(first, second);
    }
}
