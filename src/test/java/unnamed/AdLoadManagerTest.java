/*
 * Checks that ExpiryFilter accepts a cached loader only between two ages: loaders are backdated
 * through PrioritizedAdLoader.createAt and probed at 5, 15 and 40 minutes.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoadManagerTest {

    @Test
    public void aCachedAdIsRecyclableAfterTheHighPriceCacheTimeUntilItExpires() {
        AdLoadManager.AdFilter filter = new AdLoadManager.ExpiryFilter(null);
        // without a global config the high-price cache time is 10 minutes; a cached ad stays valid 30 minutes
        assertFalse(filter.accept(cachedFor(5)));
        assertTrue(filter.accept(cachedFor(15)));
        assertFalse(filter.accept(cachedFor(40)));
    }

    private static PrioritizedAdLoader cachedFor(int minutes) {
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, null, null, null, "p") {
        };
        // Backdates the creation time on the elapsedRealtime clock, so 15 minutes lands 900,000 ms
        // in the past; the long literal keeps the product in long arithmetic.
        return PrioritizedAdLoader.createAt(loader, SystemClock.elapsedRealtime() - minutes * 60_000L);
    }
}
