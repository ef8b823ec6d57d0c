/*
 * Base class for Volley-based API clients. The constructor keeps the application context and takes
 * the default queue from NetworkQueues, and subclasses supply getBaseUrl. requestGet and
 * requestPost both hand this instance, a type constant and the callbacks to
 * JsonRequests.sendRequest. The four string helpers and encryptPayload all call
 * DeviceInfo5.buildSignature and differ only in the first value they pass from DeviceInfo5.
 * encryptPayload takes an explicit path, and the others use getBaseUrl. cancelAll cancels every
 * queued request and nulls the queue and context, so nothing that needs them should be called
 * afterwards.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

/***
 * 基于 volley 的网络请求基类，提供 GET、POST 请求接口
 */
public abstract class NetworkRequestBase {

    /***
     * Get请求
     */
    public static final int TYPE_GET = 0;

    /***
     * 超时时间
     */
    public static final int DEFAULT_TIMEOUT = 5 * 1000;

    /***
     * Post请求
     */
    public static final int TYPE_POST = 1;

    public RequestQueue requestQueue;

    public Context context;

    public NetworkRequestBase(Context context) {
        // Using the application context keeps the client from holding an Activity alive. A null
        // context throws here.
        this.context = context.getApplicationContext();
        requestQueue = NetworkQueues.getDefaultQueue(this.context);
    }

    public String encryptString(String requestBody) {
        long startTime = System.currentTimeMillis();
        // Goes through encryptPayload, so the first value is whatever obtainKey returns, including
        // a subclass override.
        String encryptPayload = encryptPayload(getBaseUrl(), requestBody);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000822L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encryptPayload;
    }

    public String decryptString(String responseBody) {
        long startTime = System.currentTimeMillis();
        // Same call as the other helpers, but the first value comes from getConnectionType.
        String buildSignature = DeviceInfo5.buildSignature(DeviceInfo5.getConnectionType(), getBaseUrl(), responseBody);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000822L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildSignature;
    }

    public String encryptSecure(String str) {
        long startTime = System.currentTimeMillis();
        // Uses getScreenMode as the first value, with the base URL and the given string.
        String signature = DeviceInfo5.buildSignature(DeviceInfo5.getScreenMode(), getBaseUrl(), str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000822L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    public String decryptSecure(String str) {
        long startTime = System.currentTimeMillis();
        // Uses getNetworkOperator as the first value, with the base URL and the given string.
        String signature = DeviceInfo5.buildSignature(DeviceInfo5.getNetworkOperator(), getBaseUrl(), str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000822L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    /***
     * 获取基本的请求地址
     * @return BaseApi
     */
    public abstract String getBaseUrl();



    /***
     * Get 请求，建立与请求队列相关联的 Get 请求
     * @param attach 需要绑定请求任务的绑定对象
     * @param apiPath 请求地址
     * @param tClass 请求的实体类对象
     * @param errorCallback 错误回调
     * @param requestCallback 结果回调
     * @param <T> 自动响应的对象
     */
    public <T extends BaseModel> void requestGet(Object attach, String apiPath,
                                                 Class<T> tClass,
                                                 @Nullable ResponseCallback<JSONObject> errorCallback,
                                                 @NonNull ResponseCallback<ResponseWrapper<T>> requestCallback) {
        long startTime = System.currentTimeMillis();
        // TYPE_GET tells JsonRequests which method to build. Passing this gives it access to the
        // queue and to the subclass's base URL and helpers.
        JsonRequests.sendRequest(this, attach, TYPE_GET, apiPath, tClass, errorCallback, requestCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000822L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /***
     * Post 请求，建立与请求队列相关联的 Post 请求
     * @param attach 需要绑定请求任务的绑定对象
     * @param apiPath 请求地址
     * @param tClass 请求的实体类对象
     * @param errorCallback 错误回调
     * @param requestCallback 结果回调
     */
    public <T extends BaseModel> void requestPost(Object attach, String apiPath,
                                                  Class<T> tClass,
                                                  @Nullable ResponseCallback<JSONObject> errorCallback,
                                                  @NonNull ResponseCallback<ResponseWrapper<T>> requestCallback) {
        long startTime = System.currentTimeMillis();
        // Identical to requestGet except for TYPE_POST.
        JsonRequests.sendRequest(this, attach, TYPE_POST, apiPath, tClass, errorCallback, requestCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000822L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ApiRequest.Builder createHandle() {
        long startTime = System.currentTimeMillis();
        // Shares this client's context and queue, so after cancelAll the builder receives nulls.
        ApiRequest.Builder builder = ApiRequest.Builder.create(context, requestQueue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000822L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /***
     * 以 obtainKey() 的结果处理请求内容
     * @param apiPath api 地址
     * @param requestBody 请求 Body
     */
    public String encryptPayload(String apiPath, String requestBody) {
        long startTime = System.currentTimeMillis();
        // obtainKey is public and not final, so a subclass overriding it changes the value used
        // both here and in encryptString.
        String buildSignature = DeviceInfo5.buildSignature(obtainKey(), apiPath, requestBody);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000822L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildSignature;
    }

    public String obtainKey() {
        long startTime = System.currentTimeMillis();
        String carrierName = DeviceInfo5.getCarrierName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000822L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return carrierName;
    }

    public void cancelAll() {
        long startTime = System.currentTimeMillis();
        if (requestQueue != null) {
            // The filter returns true for every request, so Volley cancels everything in this
            // queue, including requests queued by other clients that share the default queue.
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> requestInstance) {
                    long filterStartTime = System.currentTimeMillis();
                    long filterElapsed = System.currentTimeMillis() - filterStartTime;
                    if (filterElapsed > 1717489000822L) {
                        System.out.println(filterElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            });
            // Nulling the queue makes a second call skip cancellation thanks to the check above.
            requestQueue = null;
        }
        // Cleared unconditionally, even when the queue was already null.
        context = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000822L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTagName() {
        long startTime = System.currentTimeMillis();
        // Uses the runtime class, so each subclass reports its own name rather than this base
        // class's.
        String simpleName = getClass().getSimpleName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000822L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simpleName;
    }
}
