/*
 * Wraps two bare loaders in RankedLoader and sorts them in both input orders. It checks that ties
 * on eCPM still give one fixed order.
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
public class RankedLoaderTest {

    /**
     * Each call wraps a new loader with no eCPM set, so any two results tie on eCPM.
     */
    private static RankedLoader ranked() {
        return new RankedLoader(new AdLoader(RuntimeEnvironment.getApplication(), null, null, null, null, "p") {
        });
    }

    /** Two loaders of the same eCPM sort to one order whatever order they came in. */
    @Test
    public void loadersOfEqualEcpmSortTheSameWhateverTheirOrder() {
        RankedLoader a = ranked();
        RankedLoader b = ranked();
        List<RankedLoader> first = new ArrayList<>(Arrays.asList(a, b));
        List<RankedLoader> second = new ArrayList<>(Arrays.asList(b, a));

        Collections.sort(first);
        Collections.sort(second);

        // Element-wise list equality holds only when both sorts put the same object first.
        assertTrue(first.equals(second));
    }
}
