/*
 * Builds a bidding loader with empty win and lose hooks and a plain winner loader, reports a loss
 * against the winner, and checks the price the loser records.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbstractBidLoaderTest {

    /** A loser reports the winner's price plus the bid multiplier (1 by default) in cents, its cents kept. */
    @Test
    public void theLossPriceKeepsTheWinnersCents() {
        AbstractBidLoader loser = new AbstractBidLoader(RuntimeEnvironment.getApplication(), new AdSourceAdapter("src"),
                new PositionConfigBean.PositionConfigItem(), null, null, "p") {
            public void prepareWin() { }
            public void prepareLose() { }
            public void finishLose() { }
        };
        // onLose is tested in the loading state; the state is set directly because no load is
        // started.
        loser.loadState = AdLoader.STATE_LOADING;
        AdLoader winner = new AdLoader(RuntimeEnvironment.getApplication(), null,
                new PositionConfigBean.PositionConfigItem(), null, null, "p") {
        };
        winner.setEcpm(3.57);

        loser.onLose(winner);

        // 3.57 gives 357 cents, and adding the default multiplier of 1 in cents (100) gives 457,
        // with the 57 cents kept.
        assertEquals(457, loser.finalEcpm);
    }
}
