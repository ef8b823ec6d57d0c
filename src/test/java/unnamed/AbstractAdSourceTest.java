/*
 * Checks that a direct-bid load task built from a controller state and a non-empty position config
 * does not mark its ads to be skipped.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbstractAdSourceTest {

    /** A direct-bid node built with its position's config (as AdLoadCoordinator builds it) loads from it. */
    @Test
    public void aNodeBuiltWithAPositionConfigDoesNotSkipItsAds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigState state = new ConfigState();
        // The controller gets a started activity (setup() runs create through resume) and a
        // position name, and the state keeps it as its header.
        state.setHeader(new AdController(activity, new NameHolder("pos-direct")));
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        // A single default-constructed item is enough to give the config a non-empty ad list.
        items.add(new PositionConfigBean.PositionConfigItem());
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(items);

        assertFalse(new AdLoadTask3(state, config).shouldSkipAd());
    }
}
