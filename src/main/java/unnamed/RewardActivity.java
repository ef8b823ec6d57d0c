package unnamed;

import android.app.Activity;

/** Base of the activity class that AdConfig6 keeps as the reward receiver. */
public abstract class RewardActivity extends Activity {
}
