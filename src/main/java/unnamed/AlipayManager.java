/*
 * Payment module with two paths. startPay opens the token as a URI in a new task. payWithActivity
 * runs the Alipay SDK payment on a worker thread and hands the result map to the callback on the
 * main thread.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝模块（ClassBinder 注册为 PaymentApi）：用支付宝 SDK 支付订单，或打开 token 指向的签约页。
 */
public class AlipayManager extends BaseAdInit implements PaymentApi {

    /** 支付宝 SDK 的结果字段与成功状态 */
    private static final String KEY_RESULT_STATUS = "resultStatus";
    private static final String KEY_MEMO = "memo";
    private static final String STATUS_SUCCESS = "9000";

    @Override
    public void startPay(Application application, String token) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(token));
        // NEW_TASK is needed because the activity is started from an Application context rather
        // than from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            application.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void payWithActivity(Activity activity, String orderInfo, String outerOrderId, TaskCallback callback) {
        ThreadUtils2.execute(() -> {
            Map<String, String> result = null;
            try {
                // payV2 blocks until the payment ends, which is why it runs on the worker; a
                // thrown RuntimeException leaves the result null.
                result = new PayTask(activity).payV2(orderInfo, true);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            final Map<String, String> payResult = result;
            ThreadUtils2.postToMainThread(() -> notifyResult(payResult, callback));
        }, false);
    }

    private static void notifyResult(Map<String, String> result, TaskCallback callback) {
        if (callback == null) {
            return;
        }
        String status = result != null ? result.get(KEY_RESULT_STATUS) : null;
        if (STATUS_SUCCESS.equals(status)) {
            callback.onSuccess();
            return;
        }
        // Any other status becomes the error code: "6001" gives onError(6001, memo), while a null
        // or non-numeric status makes parseInt throw and keeps -1.
        int code = -1;
        try {
            code = Integer.parseInt(status);
        } catch (NumberFormatException e) {
            // no status: -1
        }
        callback.onError(code, result != null ? result.get(KEY_MEMO) : null);
    }
}
