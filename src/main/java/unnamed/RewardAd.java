package unnamed;

import android.app.Activity;

/**
 * A loaded own (meteor) reward video (FullScreenLoader), shown in its own page.
 */
public interface RewardAd extends AdInfo3 {
    void updatePrices(double cost, double price);
    double getEcpm();
    Class<?> getActivityClass();
    void setAdData(AdData2 listener);
    void show(Activity activity);
}
