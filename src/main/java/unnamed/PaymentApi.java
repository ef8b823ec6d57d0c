package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * Alipay module: pays an order and opens the sign-up page that a token names.
 */
public interface PaymentApi extends AdModule {

    void startPay(Application application, String token);

    void payWithActivity(Activity activity, String orderInfo, String outerOrderId, TaskCallback callback);
}
