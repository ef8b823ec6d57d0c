/*
 * Loads a RewardVideoAdProvider for ad type 2 and idles the main looper. It then sends an invalid
 * reward through the provider's interaction listener and checks that no reward is counted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdProviderTest {

    private int rewards;

    /** A reward the SDK marks invalid, with a plain listener registered, grants nothing and throws nothing. */
    @Test
    public void anInvalidRewardWithAPlainListenerGrantsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(2);
        item.setAdId("945000001");
        RewardVideoAdProvider provider = new RewardVideoAdProvider(activity, new MintegralStyleAdapter(), item, new AdListener3() {
            @Override
            public void onRewardFinish() {
                rewards++;
            }
        }, new PageState(), "reward");
        // Loading and then idling lets work posted to the main looper run before the interaction
        // listener is fetched.
        provider.startLoad();
        shadowOf(Looper.getMainLooper()).idle();

        // false marks the reward invalid. The amount 0 and the empty bundle carry no extra data.
        RewardVideoAdProvider.getInteractionListener(provider).onRewardArrived(false, 0, new Bundle());

        // No reward was counted, and the call threw nothing.
        assertEquals(0, rewards);
    }
}
