/*
 * Sends a server request through a handle from NetworkRequestBase and reports the outcome to a
 * callback as a ResponseWrapper. sendRequest encrypts the path string into the URL, fills a JSON
 * body through an optional callback, then sets the listeners and the method, builds the request
 * and sends it. A successful JSON reply is parsed with Gson into the caller's BaseModel subclass
 * and marked successful. A YGServerError becomes a new instance carrying the server's code, marked
 * unsuccessful. Any other failure yields ResponseWrapper.fail().
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;
import com.android.volley.Response;

public class JsonRequests {

    // 空实现,不发起任何请求
    public static <T> void request(Object tag, String str, Class<T> cls,
                                   ResponseCallback<JSONObject> fillCallback,
                                   ResponseCallback<ResponseWrapper<T>> callback) {
    }

    /**
     * Always returns a non-null JSONObject: empty when there is no callback, otherwise whatever
     * the callback added before any exception. Such exceptions are printed and swallowed, so the
     * request is still sent.
     */
    private static JSONObject buildParams(@Nullable ResponseCallback<JSONObject> callback) {
        JSONObject value = new JSONObject();
        if (callback == null) return value;
        try {
            callback.accept(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 使用加密的字符串参数请求服务器,结果解析为 cls 的实例后回调
     */
    public static <T extends BaseModel> void sendRequest(NetworkRequestBase request,
                                                         Object tag, int method, String str, Class<T> cls,
                                                         @Nullable ResponseCallback<JSONObject> fillCallback,
                                                         @NonNull ResponseCallback<ResponseWrapper<T>> callback) {
        request.createHandle()
                .setUrl(request.encryptString(str))
                .setParams(buildParams(fillCallback))
                .setSuccessListener(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // The handle is expected to pass a JSONObject. This cast sits outside the
                        // try below.
                        handleResponse((JSONObject) response);
                    }

                    public void handleResponse(JSONObject response) {
                        // An exception from parsing, from setSuccess or from the callback itself
                        // is caught and reported as ResponseWrapper.fail().
                        try {
                            Gson gson = new GsonBuilder().create();
                            T data = gson.fromJson(response.toString(), cls);
                            data.setSuccess(true);
                            callback.accept(ResponseWrapper.success(cls.cast(data)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.accept(ResponseWrapper.fail());
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Server errors still arrive wrapped by ResponseWrapper.success, with
                        // setSuccess(false) and the error code on the model. Callers must check
                        // the model, not the wrapper, to tell a server rejection from other
                        // failures.
                        if (error instanceof YGServerError) {
                            /*服务器错误,返回给定类的code*/
                            YGServerError serverError = (YGServerError) error;
                            try {
                                // Needs an accessible no-argument constructor. On
                                // InstantiationException or IllegalAccessException, the trace is
                                // printed and control falls through to fail().
                                T data = cls.newInstance();
                                data.setCode(serverError.getErrorCode());
                                data.setSuccess(false);
                                callback.accept(ResponseWrapper.success(cls.cast(data)));
                                return;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached for every non-server VolleyError, and for server errors whose
                        // model could not be created.
                        callback.accept(ResponseWrapper.fail());
                    }
                })
                .setMethod(method)
                .build()
                .sendRequest();
    }
}
