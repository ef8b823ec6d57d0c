package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A loaded own (meteor) feed ad (AdWrapper): its view, bid, listener and page lifecycle.
 */
public interface AdInstance2 extends AdInfo3 {
    View createView(Context context, ViewGroup container);
    void setSize(double cost, double price);
    double getEcpm();
    Class<?> getActivityClass();
    void bindRequest(AdData2 listener);
    void show(Activity activity);
    void resume();
    void pause();
    void destroy();
}
