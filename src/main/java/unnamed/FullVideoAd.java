package unnamed;

import android.app.Activity;

/**
 * A loaded own (meteor) full-screen video ad (FullVideoAd2): its bid, eCPM, the activity that shows
 * it, and showing it.
 */
public interface FullVideoAd extends AdInfo3 {

    void setBidInfo(double cost, double price);

    double getEcpm();

    Class<?> getActivityClass();

    void setAdListener(AdData2 listener);

    void show(Activity activity);
}
