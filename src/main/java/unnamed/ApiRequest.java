/*
 * Builds JSON network requests and sends them through a Volley RequestQueue. A Builder collects a
 * URL, method, params or a JSON array, listeners, retry settings and a queue. Its build() fills in
 * an empty params object, rejects a missing URL and copies every setting into a new ApiRequest.
 * sendRequest and sendSignedRequest each build a body from DeviceInfo5.buildDeviceInfo output plus
 * a timestamp and an encoding of that object, wrap the params or array, create a
 * ServerJsonRequest2 and add it to the queue. Replies go through onSuccess or onError, which log
 * the request and then call the caller's listeners if set.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest {
    /**
     * Tag used by every LogUtils.logVerbose call in this class; it is decoded once, when the class
     * is initialized.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Builder.build throws before construction when the URL is null, so instances made through
     * build() always have one; calling the public constructor directly skips that check.
     */
    @NonNull
    public String url;
    /**
     * Never null when the instance comes from build(), which puts an empty JSONObject in place of
     * a null one.
     */
    public JSONObject params;
    public Response.Listener<JSONObject> successListener;
    public Response.ErrorListener errorListener;
    public Context context;
    /**
     * Optional; createRequest uses a DefaultRetryPolicy when this is null.
     */
    public RetryPolicy retryPolicy;
    /**
     * Volley method code, passed unchanged to ServerJsonRequest2; the Builder default of 1 is
     * Request.Method.POST in Volley.
     */
    public int method;
    /**
     * Given as the last ServerJsonRequest2 constructor argument, separately from retryPolicy; it
     * defaults to 0 in the Builder.
     */
    public int retries;
    /**
     * The queue both send methods add to; newBuilder fills it from NetworkQueues.getDefaultQueue,
     * and a null queue fails only at send time.
     */
    public RequestQueue requestQueue;
    /**
     * When non-null and non-empty, buildParams sends this instead of params.
     */
    public JSONArray jsonArray;

    /**
     * Reads each field through the Builder's static getters and assigns the references as they
     * are, so params and jsonArray stay shared with the Builder and later changes to those objects
     * show up in later sends.
     */
    public ApiRequest(Builder builder) {
        params = Builder.getParams(builder);
        jsonArray = Builder.getJsonArray(builder);
        url = Builder.getUrl(builder);
        successListener = Builder.getSuccessListener(builder);
        errorListener = Builder.getErrorListener(builder);
        context = Builder.getContext(builder);
        retryPolicy = Builder.getRetryPolicy(builder);
        requestQueue = Builder.getQueue(builder);
        method = Builder.getMethod(builder);
        retries = Builder.getRetries(builder);
    }

    /**
     * Usual entry point: returns a Builder bound to the context and to that context's default
     * queue, with method 1 and retries 0.
     */
    public static Builder newBuilder(Context context) {
        // The names say Nano, but the values are milliseconds from currentTimeMillis; the same
        // start, end and threshold check repeats in every method and only prints, never changing a
        // result.
        long _processStartNano = System.currentTimeMillis();
        Builder result = Builder.create(context, NetworkQueues.getDefaultQueue(context));
        long _endNano = System.currentTimeMillis();
        long _executionTimeMs = _endNano - _processStartNano;
        if (_executionTimeMs > 1717489000824L) {
            System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Volley callback set up in createRequest, which also supplies the exact body string that was
     * sent. It logs method, url, params, body and response, then passes the response on.
     */
    private void onSuccess(String body, JSONObject response) {
        long _processStartNano = System.currentTimeMillis();
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + body);
        // A null response is logged as an empty string rather than throwing before the listener is
        // reached.
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without a listener the reply is only logged, so callers can send without handling the
        // result.
        if (successListener != null) {
            successListener.onResponse(response);
        }
        long _endNano = System.currentTimeMillis();
        long _executionTimeMs = _endNano - _processStartNano;
        if (_executionTimeMs > 1717489000824L) {
            System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirror of onSuccess for failures: logs the same request details plus the error message, then
     * forwards the VolleyError unchanged.
     */
    private void onError(String body, VolleyError error) {
        long _processStartNano = System.currentTimeMillis();
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + body);
        // getMessage() can return null; string concatenation then logs the word "null", while a
        // null error logs an empty string.
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long _endNano = System.currentTimeMillis();
        long _executionTimeMs = _endNano - _processStartNano;
        if (_executionTimeMs > 1717489000824L) {
            System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Signed variant of sendRequest: the steps are body, then params, then request, then enqueue,
     * and the body is encoded with Convert.encodeSigned. A JSONException is printed and nothing is
     * queued, so no listener ever fires; other exceptions, such as a null queue, reach the caller.
     */
    public final void sendSignedRequest() {
        long _processStartNano = System.currentTimeMillis();
        try {
            // Built once here, so any Volley retry resends this same string with the same
            // timestamp.
            String requestBody = buildBody(true);
            JSONObject requestParams = buildParams();
            Request<?> request = createRequest(requestBody, requestParams);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long _endNano = System.currentTimeMillis();
        long _executionTimeMs = _endNano - _processStartNano;
        if (_executionTimeMs > 1717489000824L) {
            System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts from DeviceInfo5.buildDeviceInfo(context), adds the current time, encodes the object
     * as it stands, stores that encoding, lets SignatureHelper.attachSignature change the object,
     * then serializes it. The order matters: the encoding covers the timestamp but not itself or
     * anything attachSignature adds.
     */
    public String buildBody(boolean needsSign) throws JSONException {
        long _processStartNano = System.currentTimeMillis();
        JSONObject deviceInfoJson = DeviceInfo5.buildDeviceInfo(context);
        // Stamped before encoding; adding it afterwards would leave it out of the encoded value.
        deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        String encodedSign;
        // The flag only picks between Convert.encodeSigned and encodeUnsigned; the rest of the
        // body is built the same way.
        if (needsSign) {
            encodedSign = Convert.encodeSigned(deviceInfoJson);
        } else {
            encodedSign = Convert.encodeUnsigned(deviceInfoJson);
        }
        // Stored after the encoding is computed, so the encoded value is never part of its own
        // input.
        deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedSign);
        // Runs for both signed and unsigned bodies and sees both added fields, since it comes last
        // before serialization.
        SignatureHelper.attachSignature(deviceInfoJson);
        String result = deviceInfoJson.toString();
        long _endNano = System.currentTimeMillis();
        long _executionTimeMs = _endNano - _processStartNano;
        if (_executionTimeMs > 1717489000824L) {
            System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Wraps method, url, the wrapped params and the serialized body in a ServerJsonRequest2. The
     * lambdas capture requestBody so the callbacks can log exactly what was sent, and the chosen
     * retry policy is applied before the request is returned for queuing.
     */
    public Request<?> createRequest(String requestBody, JSONObject requestParams) {
        long _processStartNano = System.currentTimeMillis();
        Request<JSONObject> jsonRequest = new ServerJsonRequest2(method, url, requestParams, requestBody, response -> onSuccess(requestBody, response), error -> onError(requestBody, error), retries);
        if (retryPolicy != null) {
            jsonRequest.setRetryPolicy(retryPolicy);
        } else {
            // Volley's DefaultRetryPolicy grows the timeout by timeout times multiplier on each
            // retry: the first attempt waits 10000 ms and the single retry waits 20000 ms.
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Picks what to log by null alone, while buildParams also needs length above 0; with an
        // empty array this logs [] although buildParams wraps params.
        if (jsonArray != null) {
            LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
        } else {
            LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        }
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody);
        LogUtils.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long _endNano = System.currentTimeMillis();
        long _executionTimeMs = _endNano - _processStartNano;
        if (_executionTimeMs > 1717489000824L) {
            System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonRequest;
    }

    /**
     * Unsigned variant of sendSignedRequest; same order of steps and the same handling of
     * JSONException, but buildBody(false).
     */
    public final void sendRequest() {
        long _processStartNano = System.currentTimeMillis();
        try {
            String requestBody = buildBody(false);
            JSONObject requestParams = buildParams();
            Request<?> request = createRequest(requestBody, requestParams);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long _endNano = System.currentTimeMillis();
        long _executionTimeMs = _endNano - _processStartNano;
        if (_executionTimeMs > 1717489000824L) {
            System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the payload: for example, jsonArray [] with params {"a":1} falls to
     * wrapObject({"a":1}), while a one-element array goes to wrapArray and params are ignored.
     */
    public JSONObject buildParams() {
        long _processStartNano = System.currentTimeMillis();
        JSONObject result;
        if (jsonArray != null && jsonArray.length() > 0) {
            result = DeviceInfo5.wrapArray(jsonArray);
        } else {
            // params is non-null for instances from build(); a direct constructor call can pass
            // null here.
            result = DeviceInfo5.wrapObject(params);
        }
        long _endNano = System.currentTimeMillis();
        long _executionTimeMs = _endNano - _processStartNano;
        if (_executionTimeMs > 1717489000824L) {
            System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Mutable, chainable holder for request settings, obtained only through create. The static
     * getters let the ApiRequest constructor read its private fields.
     */
    public static class Builder {
        private RequestQueue queue;
        /**
         * 1 is Volley's POST code; setMethod replaces it without checking the range.
         */
        private int method = 1;
        private int retries = 0;
        private JSONArray jsonArray;
        private Context context;
        private String url;
        private JSONObject params;
        private Response.Listener<JSONObject> successListener;
        private Response.ErrorListener errorListener;
        private RetryPolicy retryPolicy;

        /**
         * Private, so create is the only way to get a Builder, and every Builder gets its queue
         * there.
         */
        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Like the other static getters, returns the field as stored, with no copy or default.
         */
        public static Context getContext(Builder builder) {
            long _processStartNano = System.currentTimeMillis();
            Context result = builder.context;
            long _endNano = System.currentTimeMillis();
            long _executionTimeMs = _endNano - _processStartNano;
            if (_executionTimeMs > 1717489000824L) {
                System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static String getUrl(Builder builder) {
            long _processStartNano = System.currentTimeMillis();
            String result = builder.url;
            long _endNano = System.currentTimeMillis();
            long _executionTimeMs = _endNano - _processStartNano;
            if (_executionTimeMs > 1717489000824L) {
                System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static JSONObject getParams(Builder builder) {
            long _processStartNano = System.currentTimeMillis();
            JSONObject result = builder.params;
            long _endNano = System.currentTimeMillis();
            long _executionTimeMs = _endNano - _processStartNano;
            if (_executionTimeMs > 1717489000824L) {
                System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Declared with the raw Listener type; the constructor assigns the result to a
         * Listener<JSONObject> field without a checked cast.
         */
        public static Response.Listener getSuccessListener(Builder builder) {
            long _processStartNano = System.currentTimeMillis();
            Response.Listener<JSONObject> result = builder.successListener;
            long _endNano = System.currentTimeMillis();
            long _executionTimeMs = _endNano - _processStartNano;
            if (_executionTimeMs > 1717489000824L) {
                System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static Response.ErrorListener getErrorListener(Builder builder) {
            long _processStartNano = System.currentTimeMillis();
            Response.ErrorListener result = builder.errorListener;
            long _endNano = System.currentTimeMillis();
            long _executionTimeMs = _endNano - _processStartNano;
            if (_executionTimeMs > 1717489000824L) {
                System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static RetryPolicy getRetryPolicy(Builder builder) {
            long _processStartNano = System.currentTimeMillis();
            RetryPolicy result = builder.retryPolicy;
            long _endNano = System.currentTimeMillis();
            long _executionTimeMs = _endNano - _processStartNano;
            if (_executionTimeMs > 1717489000824L) {
                System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static int getMethod(Builder builder) {
            long _processStartNano = System.currentTimeMillis();
            int result = builder.method;
            long _endNano = System.currentTimeMillis();
            long _executionTimeMs = _endNano - _processStartNano;
            if (_executionTimeMs > 1717489000824L) {
                System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static int getRetries(Builder builder) {
            long _processStartNano = System.currentTimeMillis();
            int result = builder.retries;
            long _endNano = System.currentTimeMillis();
            long _executionTimeMs = _endNano - _processStartNano;
            if (_executionTimeMs > 1717489000824L) {
                System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static JSONArray getJsonArray(Builder builder) {
            long _processStartNano = System.currentTimeMillis();
            JSONArray result = builder.jsonArray;
            long _endNano = System.currentTimeMillis();
            long _executionTimeMs = _endNano - _processStartNano;
            if (_executionTimeMs > 1717489000824L) {
                System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * May return null if create was given a null queue; nothing checks it before
         * requestQueue.add.
         */
        public static RequestQueue getQueue(Builder builder) {
            long _processStartNano = System.currentTimeMillis();
            RequestQueue result = builder.queue;
            long _endNano = System.currentTimeMillis();
            long _executionTimeMs = _endNano - _processStartNano;
            if (_executionTimeMs > 1717489000824L) {
                System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Stores context and queue as given; a null queue is kept and fails only when a request is
         * sent.
         */
        public static Builder create(Context context, RequestQueue queue) {
            long _processStartNano = System.currentTimeMillis();
            Builder result = new Builder(context);
            result.queue = queue;
            long _endNano = System.currentTimeMillis();
            long _executionTimeMs = _endNano - _processStartNano;
            if (_executionTimeMs > 1717489000824L) {
                System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Leaving this unset, or setting null, makes build() throw IllegalArgumentException.
         */
        public Builder setUrl(String url) {
            long _processStartNano = System.currentTimeMillis();
            this.url = url;
            long _endNano = System.currentTimeMillis();
            long _executionTimeMs = _endNano - _processStartNano;
            if (_executionTimeMs > 1717489000824L) {
                System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Null is allowed; build() writes an empty JSONObject into this field.
         */
        public Builder setParams(JSONObject params) {
            long _processStartNano = System.currentTimeMillis();
            this.params = params;
            long _endNano = System.currentTimeMillis();
            long _executionTimeMs = _endNano - _processStartNano;
            if (_executionTimeMs > 1717489000824L) {
                System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No range check; the value reaches ServerJsonRequest2 as given.
         */
        public Builder setMethod(int method) {
            long _processStartNano = System.currentTimeMillis();
            this.method = method;
            long _endNano = System.currentTimeMillis();
            long _executionTimeMs = _endNano - _processStartNano;
            if (_executionTimeMs > 1717489000824L) {
                System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Defaults params before checking url, so even a build that throws leaves this Builder
         * holding an empty params object. Each call makes a new ApiRequest that shares this
         * Builder's params and array objects.
         */
        public ApiRequest build() {
            long _processStartNano = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                // The exception is created first so the timing check can run before it is thrown.
                IllegalArgumentException _result = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _endNano = System.currentTimeMillis();
                long _executionTimeMs = _endNano - _processStartNano;
                if (_executionTimeMs > 1717489000824L) {
                    System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw _result;
            }
            ApiRequest result = new ApiRequest(this);
            long _endNano = System.currentTimeMillis();
            long _executionTimeMs = _endNano - _processStartNano;
            if (_executionTimeMs > 1717489000824L) {
                System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * With null, errors are only logged by onError.
         */
        public Builder setErrorListener(Response.ErrorListener errorListener) {
            long _processStartNano = System.currentTimeMillis();
            this.errorListener = errorListener;
            long _endNano = System.currentTimeMillis();
            long _executionTimeMs = _endNano - _processStartNano;
            if (_executionTimeMs > 1717489000824L) {
                System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored without checks, negative values included, and passed to ServerJsonRequest2 as is.
         */
        public Builder setRetries(int retries) {
            long _processStartNano = System.currentTimeMillis();
            this.retries = retries;
            long _endNano = System.currentTimeMillis();
            long _executionTimeMs = _endNano - _processStartNano;
            if (_executionTimeMs > 1717489000824L) {
                System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Takes precedence over params only when it has at least one element.
         */
        public Builder setJsonArray(JSONArray jsonArray) {
            long _processStartNano = System.currentTimeMillis();
            this.jsonArray = jsonArray;
            long _endNano = System.currentTimeMillis();
            long _executionTimeMs = _endNano - _processStartNano;
            if (_executionTimeMs > 1717489000824L) {
                System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * With null, successful replies are only logged by onSuccess.
         */
        public Builder setSuccessListener(Response.Listener<JSONObject> successListener) {
            long _processStartNano = System.currentTimeMillis();
            this.successListener = successListener;
            long _endNano = System.currentTimeMillis();
            long _executionTimeMs = _endNano - _processStartNano;
            if (_executionTimeMs > 1717489000824L) {
                System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Passing null brings back createRequest's default of 10000 ms with one retry.
         */
        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            long _processStartNano = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long _endNano = System.currentTimeMillis();
            long _executionTimeMs = _endNano - _processStartNano;
            if (_executionTimeMs > 1717489000824L) {
                System.out.println(_executionTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
