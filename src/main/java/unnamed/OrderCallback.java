/*
 * Volley listener for the order that InnerBuyService.pay submits. It persists the returned expiry,
 * decodes the signed payload, and starts a payment through one of two registered modules chosen by
 * pay type. Each module gets a result callback that later reports the outcome to the caller and
 * sends the pay event. The fields keep the service, both caller callbacks, the pay type and the
 * activity so those result callbacks can reach them.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;
import com.android.volley.Response;

public class OrderCallback implements Response.Listener {

    public final InnerBuyService service;
    public final ErrorCallback errorCallback;
    public final int payType;
    public final ResultCallback resultCallback;
    public final Activity activity;

    public OrderCallback(InnerBuyService service, ErrorCallback errorCallback, int payType, ResultCallback resultCallback, Activity activity) {
        this.service = service;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.resultCallback = resultCallback;
        this.activity = activity;
    }

    public void handleResponse(JSONObject result) {
        long startTime = System.currentTimeMillis();
        // A null response fails with -1, and nothing is saved.
        if (result == null) {
            errorCallback.onError(new ErrorInfo2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717488999687L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String outerOrderId = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sign = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long expireTime = result.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Saves the expiry before the payment starts, so it is persisted even when decoding or
        // starting fails.
        InnerBuyService.accessSaveExpireTime(service, expireTime);
        try {
            String content = TextCodec.decode(sign);
            // Type 1 pays through the WxResponseListener module with the application; type 2 pays
            // through PaymentApi with the stored activity. Any other type starts nothing and fires
            // no callback, but pay only passes 1 or 2.
            if (payType == 1) {
                WxResponseListener wxResponseListener = ModuleRegistry.getModule(WxResponseListener.class);
                wxResponseListener.payWechat(InnerBuyService.getApplication(service), content, new AliPayResultCallback(this, outerOrderId));
            } else if (payType == 2) {
                PaymentApi paymentService = ModuleRegistry.getModule(PaymentApi.class);
                paymentService.payWithActivity(activity, content, outerOrderId, new PayServiceResultCallback(this, outerOrderId));
            }
        } catch (Exception e) {
            // Any exception while decoding or starting is discarded after a report with code -1,
            // and the caller gets error -1.
            AdEventLogger.reportEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorCallback.onError(new ErrorInfo2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResponse(Object response) {
        long startTime = System.currentTimeMillis();
        handleResponse((JSONObject) response);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
