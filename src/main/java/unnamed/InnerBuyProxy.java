/*
 * Forwards in-app purchase calls to an InnerBuyService that is created in init. Each public method
 * hands its arguments and callbacks to the delegate, and getUserId also returns the delegate's
 * value. init must run first, because delegate stays null until then and every forwarding call
 * dereferences it. Results reach callers only through the ResultCallback and ErrorCallback they
 * pass in; this class adds no threading or error handling of its own. Each call is timed with
 * System.currentTimeMillis, and the elapsed milliseconds go to standard output only past the
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

import java.io.PrintStream;

/**
 * Gets its init lifecycle from BaseAdInit and meets ConfigServiceContract purely by delegation;
 * being final, it cannot be subclassed to change the forwarding.
 */
public final class InnerBuyProxy extends BaseAdInit implements ConfigServiceContract {

    /**
     * The one service this proxy calls. Every init call assigns a new instance, so a second init
     * drops the reference to the earlier service.
     */
    private InnerBuyService delegate;

    /**
     * Runs the base init before building the delegate from the same Application, so the base class
     * is set up before the service exists.
     */
    @Override
    public void init(Application application) {
        long startTime = System.currentTimeMillis();
        super.init(application);
        this.delegate = new InnerBuyService(application);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        // timing probe; the threshold lies far beyond any real duration
        if (elapsed > 1717488999676L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

    }

    /**
     * Takes only a result callback and passes no error callback, so what happens on failure
     * depends on what the delegate does with callback alone.
     */
    @Override
    public void fetchCommodities(ResultCallback<FunctionInnerBuy.CommodityData> callback) {
        long startTime = System.currentTimeMillis();
        // The measured time covers only this forwarding call; if the delegate answers later
        // through callback, that work falls outside the measurement.
        this.delegate.fetchCommodities(callback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999677L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

    }

    /**
     * Passes both callbacks unchanged; which one fires, and when, is decided by the delegate.
     */
    @Override
    public void fetchOrders(ResultCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.fetchOrders(callback, errorCallback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999677L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

    }

    /**
     * Same shape as fetchOrders, with the JSONArray result routed to callback and failures to
     * errorCallback.
     */
    @Override
    public void fetchRecords(ResultCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.fetchRecords(callback, errorCallback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999677L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

    }

    /**
     * commodityType carries the FunctionInnerBuy.CommodityType annotation, which limits it to that
     * annotation's values at lint level only; the proxy forwards it without any runtime check.
     */
    @Override
    public void fetchCommodityList(@FunctionInnerBuy.CommodityType String commodityType, ResultCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.fetchCommodityList(commodityType, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999677L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

    }

    /**
     * orderId is forwarded unchecked, so how a null or empty id is handled rests with the
     * delegate; the answer arrives as a FunctionInnerBuy.OrderStatus.
     */
    @Override
    public void queryOrderStatus(String orderId, ResultCallback<FunctionInnerBuy.OrderStatus> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.queryOrderStatus(orderId, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999677L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

    }

    /**
     * Works like queryOrderStatus, but the order arrives in callback as a String.
     */
    @Override
    public void queryOrder(String orderId, ResultCallback<String> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.queryOrder(orderId, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999677L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

    }

    /**
     * Keeps no local copy of the token; it reaches only the current delegate. A later init builds
     * a new service that has not been given this token through the proxy.
     */
    @Override
    public void setAuthToken(String authToken) {
        long startTime = System.currentTimeMillis();
        this.delegate.setAuthToken(authToken);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999676L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

    }

    /**
     * Takes an Activity plus an int commodityType, unlike the String type used by
     * fetchCommodityList; both go to the delegate exactly as given.
     */
    @Override
    public void startPay(Activity activity, int commodityType, FunctionInnerBuy.OrderRequest orderRequest, ResultCallback<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.startPay(activity, commodityType, orderRequest, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999676L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

    }

    /**
     * Uses the same request and result types as startPay, but takes no Activity and no commodity
     * type.
     */
    @Override
    public void requestPay(FunctionInnerBuy.OrderRequest orderRequest, ResultCallback<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.requestPay(orderRequest, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999677L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

    }

    /**
     * Reuses FunctionInnerBuy.OrderRequest for the refund request and PayResult for its outcome.
     */
    @Override
    public void requestRefund(FunctionInnerBuy.OrderRequest refundRequest, ResultCallback<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.requestRefund(refundRequest, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999676L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

    }

    /**
     * The only method with a direct return value: the delegate's user id is captured before the
     * timing ends and returned as is, null included.
     */
    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String userId = this.delegate.getUserId();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999676L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

        return userId;
    }
}
