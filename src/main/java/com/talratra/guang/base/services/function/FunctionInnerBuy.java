/*
 * Declares the purchase API under two sets of names whose defaults call each other in pairs, so an
 * implementation overrides one set and callers may use either set. An implementation must override
 * at least one member of every pair; otherwise the two defaults call each other until the stack
 * overflows. getUserId, queryOrderStatus and requestRefund have no default and no partner. Where
 * the two sets use different types, the defaults cast from one to the other.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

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

    // The names InnerBuyService implements. InnerBuyProxy implements the names below them; on the proxy
    // these hand on to those.

    default void setUserId(String userId) {
        // Calls setAuthToken, whose default calls back here, so one of the two must be overridden.
        setAuthToken(userId);
    }

    String getUserId();

    /** Checks a membership key with the server. */
    default void verifyKey(String key, ResultCallback<String> result, ErrorCallback callback) {
        // The key is passed on as an order id to queryOrder, and the same callbacks receive its
        // answer.
        queryOrder(key, result, callback);
    }

    /** The user's membership (its expiry time and token). */
    default void queryMemberInfo(ResultCallback<MemberInfo> result) {
        // The commodity data handed back is cast to MemberInfo, so fetchCommodities must deliver a
        // MemberInfo here or the cast throws ClassCastException.
        fetchCommodities(data -> result.onSuccess((MemberInfo) data));
    }

    default void pay(Activity activity, int payType, PayParams params, ResultCallback<PayResult> result, ErrorCallback callback) {
        startPay(activity, payType, params, result, callback);
    }

    default void payInApp(PayParams params, ResultCallback<PayResult> result, ErrorCallback callback) {
        requestPay(params, result, callback);
    }

    default void payOnTopActivity(PayParams params, ResultCallback<PayResult> result, ErrorCallback callback) {
        // Uses whatever activity is on top at call time, with pay type 1. It goes through
        // startPay, so it works whichever set of names is implemented.
        startPay(ActivityUtils.getTopActivity(), 1, params, result, callback);
    }

    /**
     * Abstract, so every implementation must answer order status queries itself.
     */
    void queryOrderStatus(String orderId, ResultCallback<OrderStatus> result, ErrorCallback callback);

    default void queryAllItems(ResultCallback<JSONArray> result, ErrorCallback callback) {
        fetchOrders(result, callback);
    }

    default void queryUserItems(ResultCallback<JSONArray> result, ErrorCallback callback) {
        fetchRecords(result, callback);
    }

    default void queryItems(String type, ResultCallback<JSONArray> result, ErrorCallback callback) {
        fetchCommodityList(type, result, callback);
    }

    // The names InnerBuyProxy implements; on InnerBuyService (its delegate) they hand on to the member
    // doing that work.

    default void fetchCommodities(ResultCallback<CommodityData> callback) {
        // The MemberInfo that queryMemberInfo produces is a CommodityData, so this callback takes
        // it as is.
        queryMemberInfo(callback::onSuccess);
    }

    default void fetchOrders(ResultCallback<JSONArray> callback, ErrorCallback errorCallback) {
        queryAllItems(callback, errorCallback);
    }

    default void fetchRecords(ResultCallback<JSONArray> callback, ErrorCallback errorCallback) {
        queryUserItems(callback, errorCallback);
    }

    default void fetchCommodityList(@CommodityType String commodityType, ResultCallback<JSONArray> callback, ErrorCallback errorCallback) {
        queryItems(commodityType, callback, errorCallback);
    }

    default void queryOrder(String orderId, ResultCallback<String> callback, ErrorCallback errorCallback) {
        verifyKey(orderId, callback, errorCallback);
    }

    default void setAuthToken(String authToken) {
        setUserId(authToken);
    }

    default void startPay(Activity activity, int commodityType, OrderRequest orderRequest, ResultCallback<PayResult> callback, ErrorCallback errorCallback) {
        // Casts the request to PayParams, as requestPay below also does; an OrderRequest that is
        // not a PayParams throws ClassCastException here.
        pay(activity, commodityType, (PayParams) orderRequest, callback, errorCallback);
    }

    default void requestPay(OrderRequest orderRequest, ResultCallback<PayResult> callback, ErrorCallback errorCallback) {
        payInApp((PayParams) orderRequest, callback, errorCallback);
    }

    /** Asks the server to refund an order. */
    void requestRefund(OrderRequest refundRequest, ResultCallback<PayResult> callback, ErrorCallback errorCallback);

    /** What an order is for: {@link PayParams}. */
    interface OrderRequest {
        String getProductId();

        String getProductName();

        String getExtra();
    }

    /** The commodity data the proxy hands on: the membership ({@link MemberInfo}). */
    interface CommodityData {
    }

    /** Kind of commodity a list is asked for. */
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    class PayResult {
        /**
         * A payment reports back only its order id.
         */
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /**
     * Implements CommodityData so it can pass through fetchCommodities and be cast back in
     * queryMemberInfo.
     */
    class MemberInfo implements CommodityData {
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
        /**
         * Kept as the number given; its values are not interpreted here.
         */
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
