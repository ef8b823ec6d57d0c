package com.talratra.guang.base.services.function;

import android.app.Activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONArray;

import unnamed.ErrorCallback;
import unnamed.PayParams;
import unnamed.ResultCallback;

/**
 * In-app purchase and membership: paying for items, the user's membership and orders.
 */
public interface FunctionInnerBuy {

    void setUserId(String userId);

    String getUserId();

    /** Checks a membership key with the server. */
    void verifyKey(String key, ResultCallback<String> result, ErrorCallback callback);

    /** The user's membership (its expiry time and token). */
    void queryMemberInfo(ResultCallback<MemberInfo> result);

    void pay(Activity activity, int payType, PayParams params, ResultCallback<PayResult> result, ErrorCallback callback);

    void payInApp(PayParams params, ResultCallback<PayResult> result, ErrorCallback callback);

    void payOnTopActivity(PayParams params, ResultCallback<PayResult> result, ErrorCallback callback);

    void queryOrderStatus(String orderId, ResultCallback<OrderStatus> result, ErrorCallback callback);

    void queryAllItems(ResultCallback<JSONArray> result, ErrorCallback callback);

    void queryUserItems(ResultCallback<JSONArray> result, ErrorCallback callback);

    void queryItems(String type, ResultCallback<JSONArray> result, ErrorCallback callback);

    /** Kind of commodity a list is asked for. */
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    class PayResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    class MemberInfo {
        private long expireTime;
        private String authToken;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getAuthToken() {
            return authToken;
        }

        public void setAuthToken(String authToken) {
            this.authToken = authToken;
        }
    }

    class OrderStatus {
        private String orderId;
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
