package unnamed;

import android.app.Activity;

/**
 * A loaded own (meteor) interstitial ad (SigmobInterstitialAd), shown in its own page.
 */
public interface InteractionAd extends AdInfo3 {
    void notifyPrice(double cost, double price);
    default void sendBiddingResult(double cost, double price) {
        notifyPrice(cost, price);
    }
    double getEcpm();
    Class<?> getActivityClass();
    void bindAdListener(AdData2 listener);
    void show(Activity activity);
}
