package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A loaded own (meteor) splash ad (AdViewWrapper): its view, bid, show listener and page lifecycle.
 */
public interface AdResult extends AdInfo3 {
    View getView(Context context, ViewGroup container);
    void setEcpmAndPrice(double ecpm, double price);
    default void notifyPrice(double ecpm, double price) {
        setEcpmAndPrice(ecpm, price);
    }
    double getEcpm();
    Class<?> getActivityClass();
    void setData(AdData2 listener);
    void show(Activity activity);
    void resume();
    void pause();
    void destroy();
}
