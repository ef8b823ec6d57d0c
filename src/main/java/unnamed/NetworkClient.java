/*
 * Sends JSON requests through one shared OkHttp client and turns each reply into a Volley-style
 * success or error callback. enqueuePost can encode the body with GZEncodeUtils and enqueues the
 * call. Its callback decodes the reply, reads a nested status object, and routes to listener or
 * errorListener. postEncrypted is the encoded shortcut. Transport failures, parse failures, an
 * empty body and non-success status codes all end in a CommonServerError. In debug builds the log
 * helpers assemble request and response details; otherwise they return at once.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkClient {
    /**
     * 请求是否成功的标志
     */
    public static final int SUCCESS_CODE = 1;

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Built lazily by getClient and reused for every request.
     */
    private static OkHttpClient httpClient;

    /**
     * “post”请求，请求体加密。
     */
    @SuppressWarnings("UnusedReturnValue")
    public static Call postEncrypted(String url, JSONObject requestBody,
                                     com.android.volley.Response.Listener<JSONObject> listener,
                                     com.android.volley.Response.ErrorListener errorListener) {
        // Same as enqueuePost with encrypt true: the body is encoded with aEn3, and the reply is
        // decoded with aDe3 unless it matches the two marker strings.
        return enqueuePost(true, url, requestBody, listener, errorListener);
    }

    /**
     * 调试模式下整理请求信息
     */
    private static void logRequestDetails(@NonNull Call call,
                                          JSONObject requestBody,
                                          JSONObject jsonObject) {
        // Returns before touching the call outside debug mode, so the strings below are built only
        // in debug builds.
        if (!DebugConfig.isDebug()) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Request request = call.request();
        String requestHeader = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
        String requestPath = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
        String requestJson = StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestBody == null ? "" : requestBody.toString());
        String responseBody = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject;
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 发送post请求
     *
     * @param encrypt       请求体是否加密
     * @param url           接口地址
     * @param requestBody   请求体 “JSONObject”
     * @param listener      成功回调
     * @param errorListener 失败回调
     * @return 请求的call类
     */
    public static Call enqueuePost(final boolean encrypt, String url, final JSONObject requestBody,
                                   final com.android.volley.Response.Listener<JSONObject> listener,
                                   final com.android.volley.Response.ErrorListener errorListener) {
        Request.Builder builder = new Request.Builder()
                .url(url);
        // With no body, builder.post is never called, so the request keeps OkHttp's default GET
        // method.
        if (requestBody != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (encrypt) {
                // The encoded string is sent instead of the JSON text, under the same media type
                // as the plain branch.
                RequestBody body = RequestBody.create(GZEncodeUtils.aEn3(requestBody.toString()), mediaType);
                builder.post(body);
            } else {
                RequestBody body = RequestBody.create(requestBody.toString(), mediaType);
                builder.post(body);
            }
        }
        Request request = builder.build();
        Call call = getClient().newCall(request);
        // enqueue runs the request asynchronously, and OkHttp calls these callbacks on its own
        // worker thread, so listener and errorListener are not called on the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network-level failures such as a timeout, a refused connection or a cancellation
                // end here; the exception text goes into the error's response field.
                logFailure(call,requestBody,e);
                if (errorListener != null) {
                    CommonServerError commonServerError = new CommonServerError();
                    commonServerError.setResponse(e.toString());
                    errorListener.onErrorResponse(commonServerError);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // The HTTP status code is not checked, so any reply with a body is parsed the same
                // way.
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    JSONObject jsonObject = null;
                    CommonServerError error = null;
                    JSONObject result = null;
                    int code = 0;
                    int err = 0;
                    try {
                        String bodyString = responseBody.string();
                        if (encrypt) {
                            // A reply that starts and ends with the two marker strings is parsed
                            // directly. Anything else is first decoded with aDe3, and if that
                            // output is not valid JSON the raw text is parsed instead.
                            if(bodyString.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && bodyString.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                jsonObject = new JSONObject(bodyString);
                            }else {
                                try {
                                    jsonObject = new JSONObject(GZEncodeUtils.aDe3(bodyString));
                                } catch (JSONException exception) {
                                    jsonObject = new JSONObject(bodyString);
                                }
                            }
                        } else {
                            jsonObject = new JSONObject(bodyString);
                        }
                        // A missing nested object throws here and goes to the catch, which stores
                        // the whole reply text as the message.
                        result = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        code = result.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // optInt gives 0 for a missing code and a missing err, so code must be
                        // present and equal SUCCESS_CODE for success.
                        err = result.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception e) {
                        // Reached for an unreadable body, non-JSON text or a missing nested
                        // object. The message is the parsed reply when parsing got that far,
                        // otherwise the exception message.
                        error = new CommonServerError();
                        if (jsonObject != null) {
                            error.setMessage(jsonObject.toString());
                        } else {
                            error.setMessage(e.getMessage());
                        }
                    }
                    if (error != null) {
                        logFailure(call,requestBody,error);
                        if (errorListener != null) {
                            errorListener.onErrorResponse(error);
                        }
                    } else {
                        // Example: code 1 with err absent succeeds, while code 1 with err 2, or
                        // code 0, goes to the error branch.
                        if (code == SUCCESS_CODE && err == 0) {
                            logSuccess(call,requestBody,jsonObject);
                            if (listener != null) {
                                listener.onResponse(jsonObject);
                            }
                        } else {
                            // A parsed reply with a failure status is still logged through
                            // logSuccess, because the request itself completed.
                            logSuccess(call,requestBody,jsonObject);
                            if (errorListener != null) {
                                // Passes the nested object, the full reply text and the numeric
                                // code, in that order.
                                CommonServerError commonServerError = createServerError(result,jsonObject.toString(),code);
                                errorListener.onErrorResponse(commonServerError);
                            }
                        }
                    }
                } else {
                    // The reply had no body at all.
                    CommonServerError commonServerError = new CommonServerError();
                    commonServerError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logFailure(call,requestBody,commonServerError);
                    if (errorListener != null) {
                        errorListener.onErrorResponse(commonServerError);
                    }
                }
            }
        });
        // Returned so callers can cancel it; the result arrives only through the listeners.
        return call;
    }

    public static void logSuccess(Call call,JSONObject requestBody,JSONObject jsonObject) {
        logRequestDetails(call,requestBody,jsonObject);
    }

    /**
     * 封装错误类
     */
    private static CommonServerError buildServerError(JSONObject jsonObject, String code, int err) {
        // jsonObject here is the nested status object. The code string holds the full reply text
        // and goes into the response field, and err, the numeric code, becomes the status.
        int errCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        error.setStatus(err);
        error.setErrorCode(errCode);
        error.setMessage(message);
        error.setResponse(code);
        return error;
    }

    public static void logFailure(Call call,JSONObject requestBody,Exception exception) {
        logFailureDetails(call,requestBody,exception);
    }
    /**
     * Same as logRequestDetails, but it records the exception message where the response would go.
     */
    private static void logFailureDetails(@NonNull Call call, JSONObject requestBody,Exception exception){
        if (!DebugConfig.isDebug()) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Request request = call.request();
        String requestHeader = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
        String requestPath = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
        String requestJson = StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestBody == null ? "" : requestBody.toString());
        String responseBody = StringDecoder.decode(new byte[]{}, new byte[]{}) + exception.getMessage();
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Public entry to buildServerError, with the arguments passed in the same order.
     */
    public static CommonServerError createServerError(JSONObject jsonObject, String responseBody, int err) {
        return buildServerError(jsonObject, responseBody, err);
    }

    /**
     * 获取请求客户端实例
     *
     * @return 请求类
     */
    private static OkHttpClient getClient() {
        // The first call builds the client with a 10-second connect timeout and retry on
        // connection failure. Later calls return the same instance and share its connection pool.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
                    .build();
        }
        return httpClient;
    }
}
