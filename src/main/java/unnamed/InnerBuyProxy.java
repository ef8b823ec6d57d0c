package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

import java.io.PrintStream;

public final class InnerBuyProxy extends BaseAdInit implements ConfigServiceContract {

    private InnerBuyService delegate;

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

    @Override
    public void queryMemberInfo(ResultCallback<FunctionInnerBuy.MemberInfo> callback) {
        long startTime = System.currentTimeMillis();
        this.delegate.queryMemberInfo(callback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999677L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

    }

    @Override
    public void queryAllItems(ResultCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.queryAllItems(callback, errorCallback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999677L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

    }

    @Override
    public void queryUserItems(ResultCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.queryUserItems(callback, errorCallback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999677L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

    }

    @Override
    public void queryItems(@FunctionInnerBuy.CommodityType String commodityType, ResultCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.queryItems(commodityType, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999677L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

    }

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

    @Override
    public void verifyKey(String orderId, ResultCallback<String> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.verifyKey(orderId, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999677L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

    }

    @Override
    public void setUserId(String authToken) {
        long startTime = System.currentTimeMillis();
        this.delegate.setUserId(authToken);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999676L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

    }

    @Override
    public void pay(Activity activity, int commodityType, PayParams orderRequest, ResultCallback<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.pay(activity, commodityType, orderRequest, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999676L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

    }

    @Override
    public void payInApp(PayParams orderRequest, ResultCallback<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.payInApp(orderRequest, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999677L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

    }

    @Override
    public void payOnTopActivity(PayParams refundRequest, ResultCallback<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.payOnTopActivity(refundRequest, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999676L) {
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String message = builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            out.println(message);
        }

    }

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
