/*
 * Checks that a reward result with null extras is still passed to the listener set with
 * setListener, after AppBootstrap has been started with debug mode on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdLoader2Test {

    /** A reward result without extras, with the SDK's debug logs on, still reaches the reward listener. */
    @Test
    public void aRewardResultWithoutABundleReachesTheListener() {
        // The SDK is started with debug mode on before the loader exists, so the callback runs
        // with its debug logging active.
        AppBootstrap.init(RuntimeEnvironment.getApplication(), new AdConfig6.Builder().setDebugMode(true).build());
        // The anonymous subclass supplies only the abstract getActivityClass; returning null is
        // enough because no activity is started.
        AdLoader2<AdShowCallback, AdInfo3> loader = new AdLoader2<AdShowCallback, AdInfo3>() {
            @Override
            public Class<?> getActivityClass() {
                return null;
            }
        };
        List<Boolean> rewards = new ArrayList<>();
        loader.setListener((rewarded, extra) -> rewards.add(rewarded));

        // Calls the loader's own callback directly with null extras, which is the case under test.
        loader.adCallback.onRewardResult(true, null);

        // Exactly one entry proves the result was delivered once, neither dropped nor repeated.
        assertEquals(1, rewards.size());
    }
}
