/*
 * Implements FunctionInnerBuy on top of a ServerApi client and an MMKV store. The constructor
 * loads membership state (expiry, auth token, cache time and bound user id) from the store into
 * fields, and these are rewritten whenever the server returns new values. Purchases go through pay
 * or payInApp, which ask the server for an order and hand its decoded payload to a payment module;
 * pay passes this step to OrderCallback, which later reports back through the static accessors
 * here. Every query delivers its result asynchronously through Volley listeners given to
 * ServerApi. Set userId first, because pay, payInApp, refunds and user item queries send the field
 * as it stands, which is null until setUserId is called.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class InnerBuyService implements FunctionInnerBuy {
    /**
     * Name of the MMKV store that clearLocalCache wipes and saveExpireTime writes to; the
     * constructor and queryMemberInfo open a store by a name they decode inline.
     */
    private static final String STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys that saveExpireTime uses for the expiry and for the user id it was saved under.
     */
    private static final String KEY_EXPIRE_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CACHE_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_USER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Client for every server request in this class, built once in the constructor from the
     * application.
     */
    private ServerApi orderApi;
    private Application application;
    /**
     * Held only in memory and set only through setUserId, so it must be set again after each
     * construction.
     */
    private String userId;
    /**
     * Membership expiry taken from the server; any value above zero lets queryMemberInfo answer
     * from memory without a request.
     */
    private long expireTime;
    /**
     * Either a key that verifyKey accepted or the token from the profile response; while
     * non-empty, verifyKey compares keys against it locally and does not call the server.
     */
    private String authToken;
    /**
     * Wall-clock milliseconds of the last successful profile request; queryMemberInfo reuses the
     * cached answer while the current time falls in the same adjusted day.
     */
    private long cacheTime;
    /**
     * User id the cache was saved under, read once at construction; queryMemberInfo compares it
     * with a freshly built id to decide whether the cache belongs to the current setup.
     */
    private String boundUserId;

    public InnerBuyService(Application app) {
        this.application = app;
        this.orderApi = new ServerApi(app);
        // Restores the cached state so queries after a restart can be answered without a request.
        // Expiry and token default to 0 and an empty string. The cache time uses MMKV's own
        // default of 0, and the bound id may be null, which queryMemberInfo treats as unbound.
        MMKV mmkv = MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.expireTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        this.cacheTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.authToken = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        this.boundUserId = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Static accessors used by the response callbacks.
    public static String accessBuildUserId(InnerBuyService service) {
        long startTime = System.currentTimeMillis();
        String result = service.buildUserId();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999691L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Application getApplication(InnerBuyService service) {
        long startTime = System.currentTimeMillis();
        // OrderCallback uses this to give the payment module the application context.
        Application app = service.application;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999691L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    /**
     * Updates memory only and returns the stored value; saveExpireTime is the variant that also
     * persists it.
     */
    public static long setExpireTime(InnerBuyService service, long expireTime) {
        long startTime = System.currentTimeMillis();
        service.expireTime = expireTime;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999691L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expireTime;
    }

    /**
     * Lets OrderCallback reach the private saveExpireTime, which writes both memory and the store.
     */
    public static void accessSaveExpireTime(InnerBuyService service, long expireTime) {
        long startTime = System.currentTimeMillis();
        service.saveExpireTime(expireTime);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999691L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getCacheTime(InnerBuyService service) {
        long startTime = System.currentTimeMillis();
        // The profile listener reads this back right after saveCacheTime to persist the same
        // timestamp.
        long time = service.cacheTime;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999691L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Lets the payment result callbacks send the private pay event with their order id, type and
     * outcome.
     */
    public static void accessSendPayEvent(InnerBuyService service, String outerOrderId, int payType, int payResult, String errorMsg) {
        long startTime = System.currentTimeMillis();
        service.sendPayEvent(outerOrderId, payType, payResult, errorMsg);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999691L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void clearLocalCache() {
        long startTime = System.currentTimeMillis();
        // clearAll removes every key in this store, not only the ones this class writes.
        MmkvProvider.openMmkv(STORE_NAME).clearAll();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999690L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveExpireTime(long expireTime) {
        long startTime = System.currentTimeMillis();
        // Writes memory first, then persists the expiry together with the current buildUserId
        // value, so a later queryMemberInfo finds a matching bound id and keeps the cache.
        this.expireTime = expireTime;
        MMKV mmkv = MmkvProvider.openMmkv(STORE_NAME);
        mmkv.encode(KEY_EXPIRE_TIME, expireTime);
        mmkv.encode(KEY_USER_ID, buildUserId());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999690L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void sendPayEvent(String outerOrderId, int payType, int payResult, String errorMsg) {
        long startTime = System.currentTimeMillis();
        // Collects the order id, pay type, result code and message into one JSON object under
        // decoded keys.
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), outerOrderId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payResult);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppConfig config = ModuleRegistry.getModule(AppConfig.class);
        // Sends the event through the AppConfig module that ModuleRegistry returns.
        config.sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999691L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String buildUserId() {
        long startTime = System.currentTimeMillis();
        // Concatenates one field of the JSON from DeviceInfo5.buildDeviceInfo, the app key and the
        // channel. optString yields an empty string when the field is absent, so for example field
        // "a", key "k" and channel "c" give "akc", and a missing field gives "kc". A change in any
        // of the three makes queryMemberInfo discard the cache.
        String result = DeviceInfo5.buildDeviceInfo(application).optString(StringDecoder.decode(new byte[]{}, new byte[]{})) + AppBootstrap.getAppKey() + AppBootstrap.getSettings().getChannel();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999690L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setUserId(String id) {
        long startTime = System.currentTimeMillis();
        // Not persisted; getUserId and the requests that send it see null until this is called.
        this.userId = id;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999690L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void verifyKey(String key, ResultCallback<String> result, ErrorCallback callback) {
        long startTime = System.currentTimeMillis();
        // An empty or null key fails at once with code -1. Only this branch checks the error
        // callback for null; the branches below call it directly, so they need a non-null one.
        if (TextUtils.isEmpty(key)) {
            if (callback != null) {
                callback.onError(new ErrorInfo2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717488999690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A known token decides the result locally with no request: an equal key succeeds, and any
        // other key fails with code 2, the same code the server's rejection maps to.
        if (!TextUtils.isEmpty(authToken)) {
            if (authToken.equals(key)) {
                result.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                callback.onError(new ErrorInfo2(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717488999690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Otherwise the server checks the key, and the callbacks fire later, after this method has
        // returned.
        orderApi.requestByKey(key, new Response.Listener() {
            public void handleResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Maps the response code: 1 succeeds, 2 and 3 pass through as error codes, and
                // anything else becomes code 0, including a missing field, which optInt reads as
                // 0.
                switch (code) {
                    case 1:
                        // Storing the token in memory makes later verifyKey calls succeed locally;
                        // writing it to the store keeps that true after a restart.
                        InnerBuyService.setAuthToken(InnerBuyService.this, key);
                        MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
                        result.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2:
                        callback.onError(new ErrorInfo2(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        callback.onError(new ErrorInfo2(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        callback.onError(new ErrorInfo2(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1717488999689L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long startTime = System.currentTimeMillis();
                // Volley delivers the response as Object, so a response that is not a JSONObject
                // would throw ClassCastException here.
                handleResponse((JSONObject) response);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1717488999689L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();
                // Network failures map to code 500 with the Volley message, which can be null.
                callback.onError(new ErrorInfo2(500, error.getMessage()));
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1717488999690L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999690L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setAuthToken(InnerBuyService service, String authToken) {
        long startTime = System.currentTimeMillis();
        service.authToken = authToken;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999691L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return authToken;
    }

    @Override
    public void payInApp(PayParams params, ResultCallback<FunctionInnerBuy.PayResult> result, ErrorCallback callback) {
        long startTime = System.currentTimeMillis();
        // Fails with -1 before any request when the package named by a decoded string is not
        // installed.
        if (!PackageUtils.isPackageInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            callback.onError(new ErrorInfo2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717488999690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Submits with the fixed type 2; unlike pay, this path needs no Activity.
        orderApi.submitEvent(userId, params.getProductId(), 2, new Response.Listener() {
            public void handleResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                // A null response fails with -1, and nothing is saved.
                if (response == null) {
                    callback.onError(new ErrorInfo2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1717488999688L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                String tag = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String reordId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long expireTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Saves the expiry before the tag is decoded, so it is persisted even if decoding
                // or startPay then fails; optLong gives 0 when the field is absent.
                InnerBuyService.this.saveExpireTime(expireTime);
                try {
                    String token = TextCodec.decode(tag);
                    // Starts the payment on the application from AppBootstrap using the decoded
                    // tag.
                    ModuleRegistry.getModule(PaymentApi.class).startPay(AppBootstrap.getApplication(), token);
                    FunctionInnerBuy.PayResult success = new FunctionInnerBuy.PayResult();
                    success.setOrderId(reordId);
                    // Success here means the payment was handed off; it carries the order id from
                    // the response, and the outcome of startPay itself is not reported through
                    // result.
                    result.onSuccess(success);
                } catch (Exception e) {
                    // Any exception from decoding, the module lookup or startPay is printed and
                    // reported as -1.
                    e.printStackTrace();
                    callback.onError(new ErrorInfo2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1717488999688L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long startTime = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1717488999688L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, (Response.ErrorListener) error -> {
            long reqStart = System.currentTimeMillis();
            // fromVolleyError turns the Volley failure into the caller's error object.
            callback.onError(ErrorInfo2.fromVolleyError(error));
            long reqEnd = System.currentTimeMillis();
            long reqElapsed = reqEnd - reqStart;
            if (reqElapsed > 1717488999691L) {
                System.out.println(reqElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999690L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates memory only; the profile listener persists the value right after this.
     */
    public static long saveCacheTime(InnerBuyService service, long cacheTime) {
        long startTime = System.currentTimeMillis();
        service.cacheTime = cacheTime;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999691L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheTime;
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        // Null until setUserId has been called.
        String id = this.userId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999690L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public void queryMemberInfo(ResultCallback<FunctionInnerBuy.MemberInfo> result) {
        long startTime = System.currentTimeMillis();
        // When a bound id was stored and differs from the one built now, the whole store is
        // cleared and the memory state reset, forcing the request path below. A null or empty
        // bound id skips this check.
        if (!TextUtils.isEmpty(boundUserId) && !buildUserId().equals(boundUserId)) {
            clearLocalCache();
            this.expireTime = 0;
            this.authToken = "";
            this.cacheTime = 0;
        }
        // Any positive expiry is returned from memory without being compared with the current
        // time.
        if (expireTime > 0) {
            FunctionInnerBuy.MemberInfo cache = new FunctionInnerBuy.MemberInfo();
            cache.setExpireTime(expireTime);
            cache.setAuthToken(authToken);
            result.onSuccess(cache);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717488999690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Otherwise a profile fetched earlier in the same adjusted day, as TimeWindowUtils defines
        // it, is reused, returning the non-positive expiry as it stands. For example, a fetch at
        // 10:00 that returned expiry 0 answers every later call that day with no request.
        if (cacheTime > 0 && TimeWindowUtils.isSameAdjustedDay(System.currentTimeMillis(), cacheTime)) {
            FunctionInnerBuy.MemberInfo cache = new FunctionInnerBuy.MemberInfo();
            cache.setExpireTime(expireTime);
            cache.setAuthToken(authToken);
            result.onSuccess(cache);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717488999690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Otherwise the profile is fetched. This method has no error callback, so a failed fetch
        // still ends in onSuccess.
        orderApi.requestProfile(new Response.Listener() {
            public void handleResponse(JSONObject response) {
                long reqStart = System.currentTimeMillis();
                String token = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long expire = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // One particular token value, given by a decoded string, is treated as no token
                // and stored as empty.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(token)) {
                    token = "";
                }
                FunctionInnerBuy.MemberInfo info = new FunctionInnerBuy.MemberInfo();
                info.setExpireTime(expire);
                info.setAuthToken(token);
                // Updates memory first, then writes the same values to the store along with the
                // fetch time and the current buildUserId, so after a restart the cache is reused
                // and the bound-id check matches.
                InnerBuyService.setExpireTime(InnerBuyService.this, expire);
                InnerBuyService.setAuthToken(InnerBuyService.this, token);
                InnerBuyService.saveCacheTime(InnerBuyService.this, System.currentTimeMillis());
                MMKV mmkv = MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), expire);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), InnerBuyService.getCacheTime(InnerBuyService.this));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), InnerBuyService.accessBuildUserId(InnerBuyService.this));
                result.onSuccess(info);
                long reqEnd = System.currentTimeMillis();
                long reqElapsed = reqEnd - reqStart;
                if (reqElapsed > 1717488999689L) {
                    System.out.println(reqElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long reqStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long reqEnd = System.currentTimeMillis();
                long reqElapsed = reqEnd - reqStart;
                if (reqElapsed > 1717488999689L) {
                    System.out.println(reqElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long reqStart = System.currentTimeMillis();
                // A failed request answers as a non-member (expiry 0, empty token) and caches
                // nothing, so the next call tries the request again.
                FunctionInnerBuy.MemberInfo cache = new FunctionInnerBuy.MemberInfo();
                cache.setExpireTime(0);
                cache.setAuthToken("");
                result.onSuccess(cache);
                long reqEnd = System.currentTimeMillis();
                long reqElapsed = reqEnd - reqStart;
                if (reqElapsed > 1717488999689L) {
                    System.out.println(reqElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999690L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryAllItems(ResultCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Delegates to queryItems with a null order id.
        queryItems(null, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999690L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, ResultCallback<FunctionInnerBuy.OrderStatus> result, ErrorCallback callback) {
        long startTime = System.currentTimeMillis();
        orderApi.requestWithOptionalData(orderId, new Response.Listener() {
            public void handleResponse(JSONObject response) {
                long reqStart = System.currentTimeMillis();
                // Serializes the whole response and lets fastjson map matching fields onto
                // OrderStatus; only a null parse result becomes error -1.
                FunctionInnerBuy.OrderStatus orderStatus = JSON.parseObject(response.toString(), FunctionInnerBuy.OrderStatus.class);
                if (orderStatus != null) {
                    result.onSuccess(orderStatus);
                } else {
                    callback.onError(new ErrorInfo2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long reqEnd = System.currentTimeMillis();
                long reqElapsed = reqEnd - reqStart;
                if (reqElapsed > 1717488999688L) {
                    System.out.println(reqElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long reqStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long reqEnd = System.currentTimeMillis();
                long reqElapsed = reqEnd - reqStart;
                if (reqElapsed > 1717488999688L) {
                    System.out.println(reqElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long reqStart = System.currentTimeMillis();
                // Network failures reach the caller through fromVolleyError.
                callback.onError(ErrorInfo2.fromVolleyError(error));
                long reqEnd = System.currentTimeMillis();
                long reqElapsed = reqEnd - reqStart;
                if (reqElapsed > 1717488999688L) {
                    System.out.println(reqElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999690L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pay(Activity activity, int payType, PayParams params, ResultCallback<FunctionInnerBuy.PayResult> result, ErrorCallback callback) {
        long startTime = System.currentTimeMillis();
        // Only types 0, 1 and 2 are accepted; any other fails with -1 before a request is made.
        if (payType != 0 && payType != 1 && payType != 2) {
            callback.onError(new ErrorInfo2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717488999690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Type 0 is treated as 1, so the server and OrderCallback see only 1 or 2. For example,
        // pay(activity, 0, ...) submits type 1 and takes the payWechat branch.
        if (payType == 0) {
            payType = 1;
        }
        // The payment outcome arrives after this method returns, so the OrderCallback carries
        // everything needed then: this service, both caller callbacks, the normalized type and the
        // activity.
        orderApi.submitReport(userId, params.getProductId(), params.getProductName(), payType, params.getExtra(),
                new OrderCallback(this, callback, payType, result, activity), (Response.ErrorListener) error -> {
            long reqStart = System.currentTimeMillis();
            ErrorInfo2 errorInfo2 = ErrorInfo2.fromVolleyError(error);
            // The failure is reported with a decoded prefix on its message before the caller is
            // told.
            AdEventLogger.reportEvent(errorInfo2.getErrorCode2(), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo2.getErrorMessage());
            callback.onError(errorInfo2);
            long reqEnd = System.currentTimeMillis();
            long reqElapsed = reqEnd - reqStart;
            if (reqElapsed > 1717488999691L) {
                System.out.println(reqElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999690L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryUserItems(ResultCallback<JSONArray> result, ErrorCallback callback) {
        long startTime = System.currentTimeMillis();
        orderApi.requestUserItems(userId, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long reqStart = System.currentTimeMillis();
                // Expects a JSONObject holding an array under a decoded key; optJSONArray returns
                // null when the key is missing or is not an array, which becomes -1.
                JSONArray jsonArray = ((JSONObject) response).optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (jsonArray != null) {
                    result.onSuccess(jsonArray);
                } else {
                    callback.onError(new ErrorInfo2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long reqEnd = System.currentTimeMillis();
                long reqElapsed = reqEnd - reqStart;
                if (reqElapsed > 1717488999691L) {
                    System.out.println(reqElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, (Response.ErrorListener) error -> {
            long reqStart = System.currentTimeMillis();
            callback.onError(ErrorInfo2.fromVolleyError(error));
            long reqEnd = System.currentTimeMillis();
            long reqElapsed = reqEnd - reqStart;
            if (reqElapsed > 1717488999691L) {
                System.out.println(reqElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999690L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void payOnTopActivity(PayParams params, ResultCallback<FunctionInnerBuy.PayResult> result, ErrorCallback callback) {
        long startTime = System.currentTimeMillis();
        // Uses whatever ActivityUtils reports as the top activity, which may be null, and always
        // pay type 1.
        Activity topActivity = ActivityUtils.getTopActivity();
        pay(topActivity, 1, params, result, callback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999690L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestRefund(FunctionInnerBuy.OrderRequest refundRequest, ResultCallback<FunctionInnerBuy.PayResult> result, ErrorCallback callback) {
        // The refund result holds the order id read from the response under a decoded key;
        // optString gives an empty string when it is absent.
        orderApi.requestRefund(userId, refundRequest.getProductId(), refundRequest.getExtra(), response -> {
            FunctionInnerBuy.PayResult refund = new FunctionInnerBuy.PayResult();
            refund.setOrderId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            result.onSuccess(refund);
        }, error -> callback.onError(ErrorInfo2.fromVolleyError(error)));
    }

    @Override
    public void queryItems(String outerOrderId, ResultCallback<JSONArray> result, ErrorCallback callback) {
        long startTime = System.currentTimeMillis();
        orderApi.requestOptional(outerOrderId, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long reqStart = System.currentTimeMillis();
                // Same shape as queryUserItems: the array under a decoded key is passed on, and a
                // missing or non-array value becomes -1.
                JSONArray jsonArray = ((JSONObject) response).optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (jsonArray != null) {
                    result.onSuccess(jsonArray);
                } else {
                    callback.onError(new ErrorInfo2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long reqEnd = System.currentTimeMillis();
                long reqElapsed = reqEnd - reqStart;
                if (reqElapsed > 1717488999691L) {
                    System.out.println(reqElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, (Response.ErrorListener) error -> {
            long reqStart = System.currentTimeMillis();
            callback.onError(ErrorInfo2.fromVolleyError(error));
            long reqEnd = System.currentTimeMillis();
            long reqElapsed = reqEnd - reqStart;
            if (reqElapsed > 1717488999691L) {
                System.out.println(reqElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717488999690L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
