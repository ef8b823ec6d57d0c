package unnamed;

import android.os.Bundle;

/**
 * Listener of an own (meteor) reward video (FullScreenLoader): also told whether the reward was earned.
 */
public interface AdShowCallback extends AdData2 {
    void onRewardResult(boolean rewarded, Bundle extra);
}
