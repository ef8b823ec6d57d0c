package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RangeResolverTest {

    /** A position that no cached block matches resolves to a result without a rule, which still describes itself. */
    @Test
    public void aResultWithoutAMatchingRuleDescribesItself() {
        RangeResolver.ResolvedResult result = RangeResolver.resolve(1, "splash", 1, 2.5, "csj");
        assertNull(result.rule);

        assertNotNull(result.describe());
    }
}
