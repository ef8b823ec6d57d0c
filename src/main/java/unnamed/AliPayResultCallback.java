/*
 * Relays the outcome of a payment started by OrderCallback back to the caller. On failure it
 * reports the code and message, forwards them to the order's error callback and sends a pay event
 * carrying that code. On success it reports the order id, hands the caller a PayResult holding it,
 * and sends a pay event with result 200 and an empty message. The service, the pay type and both
 * caller callbacks all come from the OrderCallback.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class AliPayResultCallback implements PayCallback {

    public final OrderCallback orderCallback;
    public final String orderId;

    public AliPayResultCallback(OrderCallback orderCallback, String orderId) {
        this.orderCallback = orderCallback;
        this.orderId = orderId;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        long startTime = System.currentTimeMillis();
        AdEventLogger.reportEvent(errorCode, errorMsg);
        orderCallback.errorCallback.onError(new ErrorInfo2(errorCode, errorMsg));
        InnerBuyService.accessSendPayEvent(orderCallback.service, orderId, orderCallback.payType, errorCode, errorMsg);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess() {
        long startTime = System.currentTimeMillis();
        AdEventLogger.reportText(orderId);
        FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
        result.setOrderId(orderId);
        orderCallback.resultCallback.onSuccess(result);
        // The caller's success callback runs before the event is sent, so an exception thrown from
        // it would stop the event from going out.
        InnerBuyService.accessSendPayEvent(orderCallback.service, orderId, orderCallback.payType, 200, "");
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
