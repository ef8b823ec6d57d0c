/*
 * Sorts two pooled loaders that tie on eCPM and pooling time in both input orders. It checks that
 * the sort's tie-break alone fixes the order.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrioritizedAdLoaderTest {

    /**
     * createAt pins the pooling time, so two loaders can share one moment exactly instead of
     * depending on the clock.
     */
    private static PrioritizedAdLoader pooledAt(long createdAt) {
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, null, null, null, "p") {
        };
        return PrioritizedAdLoader.createAt(loader, createdAt);
    }

    /** Two pooled loaders of the same eCPM, pooled at the same moment, sort to one order whatever order they came in. */
    @Test
    public void loadersOfEqualEcpmPooledAtTheSameMomentSortTheSameWhateverTheirOrder() {
        // Neither loader gets an eCPM, so both hold the same default, and both are pooled at 1000.
        // Nothing but the tie-break separates them.
        PrioritizedAdLoader a = pooledAt(1000L);
        PrioritizedAdLoader b = pooledAt(1000L);
        List<PrioritizedAdLoader> first = new ArrayList<>(Arrays.asList(a, b));
        List<PrioritizedAdLoader> second = new ArrayList<>(Arrays.asList(b, a));

        Collections.sort(first);
        Collections.sort(second);

        // List.equals compares element by element, so this holds only if both sorts agree position
        // by position.
        assertTrue(first.equals(second));
    }
}
