/*
 * Builds Volley requests that send a JSON object as an encoded body and unwrap an envelope-style
 * JSON reply before handing the result to caller listeners. A builder from create collects
 * settings, buildRequest validates them, and createRequest turns the resulting JsonRequest into a
 * JsonBodyRequest with a retry policy and listeners bound to a request id. On the network side,
 * parseNetworkResponse turns the reply bytes into a string, optionally decoded through Convert,
 * and deliverResponse checks the envelope's code against expectedCode. A matching reply has its
 * data part parsed as a JSONObject, which reaches successListener; other codes, parse failures and
 * network errors go down the error path.
 */
package unnamed;

import android.content.Context;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;

/**
 * Uses a JSONObject result type; method, url, params, arrayParams, useCache, config, retryCount
 * and the two listeners are not declared here and come from BaseRequest2.
 */
public final class JsonRequest extends BaseRequest2<JsonRequest, JSONObject> {

    public JsonRequest(BaseRequest2.Builder<JsonRequest, JSONObject> builder) {
        super(builder);
        // Set after super, so any value the superclass constructor assigned is replaced by 0;
        // createRequest passes this value as expectedCode, so a reply counts as successful only
        // when its code field is 0.
        retryCount = 0;
    }

    /**
     * 网络请求成功者
     */
    private void handleResponse(String requestId, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // With logging enabled, records the method, url, params, request id and raw response, plus
        // fixed lines without values; a null params or response is logged as an empty string.
        if (LogUtils.getEnabled()) {
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null successListener just drops the parsed result; nothing else is notified.
        if (successListener != null) {
            successListener.onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 生成请求
     */
    @Override
    public Request<?> createRequest(final String requestId, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // Both lambdas capture requestId so the success and error paths can log which request they
        // belong to.
        Response.Listener<JSONObject> responseListener = response -> handleResponse(requestId,
                response);

        Response.ErrorListener errorListener = error -> handleError(requestId,
                error);

        // useCache is passed as the decodeResponse flag and retryCount as expectedCode; the params
        // argument, not the field, becomes the body, while the field this.params is what gets
        // logged below.
        JsonBodyRequest request = new JsonBodyRequest(method, url, params,
                requestId, useCache, responseListener, errorListener, retryCount);
        // Without a configured policy each request gets a 10000 ms timeout and one retry; Volley's
        // DefaultRetryPolicy grows the timeout by the timeout times the multiplier, so the retry
        // waits 10000 + 10000 × 1 = 20000 ms.
        if (config != null) {
            request.setRetryPolicy(config);
        } else {
            //默认指定重试策略
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        }
        if (LogUtils.getEnabled()) {
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // An array payload, when set, is logged in place of the object params.
            if (arrayParams != null) {
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayParams.toString());
            } else {
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            }
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * 网络请求失败者
     */
    private void handleError(final String requestId, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Logs the same request details as the success path, with the error message in place of
        // the response.
        if (LogUtils.getEnabled()) {
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A VolleyError raised by JsonBodyRequest's body listener when the data is not a JSON
        // object also arrives here.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns a fresh builder tied to the context and to the queue NetworkQueues.getDefaultQueue
     * gives for it.
     */
    public static BaseRequest2.Builder<JsonRequest, JSONObject> create(
            Context context) {
        long startTime = System.currentTimeMillis();
        JsonRequestBuilder builder = new JsonRequestBuilder(context,
                NetworkQueues.getDefaultQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }


    /**
     * Volley request that sends the encoded JSON body, adds a single header derived from the
     * request id, and unwraps the reply envelope before delivery.
     */
    public static class JsonBodyRequest extends ByteRequest {

        public static final int DEFAULT_FLAG = 0;

        /**
         * When true, parseNetworkResponse runs the reply text through Convert.decode before use.
         */
        private boolean decodeResponse;

        /**
         * Request id as sent in the header, with one key stripped when the id is a JSON object.
         */
        private String headerValue;
        /**
         * The envelope code that marks success; any other code becomes a YGServerError.
         */
        private int expectedCode = 0;

        /**
         * Requires non-null params, since its string form is encoded into the body here and again
         * for logging.
         */
        public JsonBodyRequest(int method, String url, JSONObject params,
                               String requestId, boolean decodeResponse, Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener, int expectedCode) {
            // The inline listener receives the delivered string and parses it as a JSONObject;
            // text that is not a JSON object goes to errorListener wrapped in a VolleyError
            // instead.
            super(method, url, Convert.encode(params.toString()),
                    responseStr -> {
                        long startTime = System.currentTimeMillis();
                        if (listener != null) {
                            try {
                                listener.onResponse(new JSONObject(
                                        (String) responseStr));
                            } catch (JSONException e) {
                                errorListener.onErrorResponse(new VolleyError(e));
                            }
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717489000827L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }, errorListener);
            this.decodeResponse = decodeResponse;
            if (LogUtils.getEnabled()) {
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(params.toString()));
            }
            this.expectedCode = expectedCode;
            // Defaults to the raw id, so an id that is not JSON is sent unchanged.
            this.headerValue = requestId;
            try {
                // If the id parses as a JSON object containing one particular key, that key is
                // removed and the re-serialized object is sent; for example an object holding that
                // key plus one other key is sent as an object with only the other key.
                JSONObject jsonHeaders = new JSONObject(requestId);
                if (jsonHeaders.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    jsonHeaders.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.headerValue = jsonHeaders.toString();
                }
            } catch (JSONException e) {
                // not JSON: the raw value is kept
            }

        }

        /**
         * The content type is a fixed string, built on each call.
         */
        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            // A non-empty headerValue replaces the inherited headers entirely with a one-entry map
            // rather than adding to them.
            if (!TextUtils.isEmpty(headerValue)) {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), headerValue);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000827L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            // Only an empty or null headerValue falls back to the superclass headers.
            Map<String, String> currentHeaders = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return currentHeaders;
        }

        /**
         * Runs on Volley's network thread and only produces a string; the envelope is checked
         * later in deliverResponse.
         */
        @Override
        public Response<String> parseNetworkResponse(
                NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            String str = "";
            Response<String> result;
            try {
                // Bytes are turned into text with the platform default charset in every branch.
                if (decodeResponse) {
                    str = Convert.decode(new String(response.data));
                    // A null from Convert.decode on a non-empty body falls back to the raw text;
                    // an empty body whose decode gives null leaves str null, which
                    // handleJsonResponse then maps to its fixed fallback string.
                    if (response.data.length > 0 && str == null) {
                        str = new String(response.data);
                    }
                } else {
                    str = new String(response.data);
                }
                result = Response.success(str,
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                // Any exception while building the string, including one thrown inside
                // Convert.decode, becomes a ParseError instead of propagating.
                result = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000827L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Receives the string produced by parseNetworkResponse and routes it through envelope
         * unwrapping instead of passing it straight on.
         */
        @Override
        public void deliverResponse(Object response) {
            long startTime = System.currentTimeMillis();
            handleJsonResponse((String) response);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Unwraps the envelope: a null body delivers a fixed fallback string, a matching code
         * delivers the data field, and anything else is turned into an error through deliverError.
         */
        public void handleJsonResponse(String response) {
            long startTime = System.currentTimeMillis();
            // Not guarded by LogUtils.getEnabled here, unlike the other request logging.
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            if (null == response) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt yields 0 when the code field is missing or not numeric, and a numeric
                    // string such as "0" also reads as 0, so with expectedCode 0 an envelope
                    // holding only a data field passes this check.
                    int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (code == expectedCode) {
                        String data = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // optString returns an empty string for a missing field, so a missing data
                        // field, an empty one, or one equal to a particular fixed string all
                        // deliver the fixed fallback; a nested object in the data field comes back
                        // as its JSON text.
                        if (data != null
                                && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data)
                                && !"".equals(data)) {
                            super.deliverResponse(data);
                        } else {
                            super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        // 服务器返回的错误信息
                        String msg = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The envelope's code and message travel in a YGServerError through
                        // deliverError, so callers see them on the error path.
                        YGServerError error = new YGServerError();
                        error.setErrorCode(code);
                        error.setMessage(msg);
                        deliverError(error);
                    }
                } catch (Exception e) {
                    if (LogUtils.getEnabled()) {
                        e.printStackTrace();
                    }
                    // Invalid JSON or any other failure while unwrapping becomes a ParseError that
                    // carries the original exception's stack trace.
                    ParseError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    deliverError(error);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Extends the raw Builder type, so the params and url it reads are the base builder's fields.
     */
    public static class JsonRequestBuilder extends
            BaseRequest2.Builder {

        public JsonRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Fills defaults and validates before constructing the request, so the built request
         * starts from a builder whose params is non-null.
         */
        public JsonRequest buildRequest() {
            long startTime = System.currentTimeMillis();
            // A missing params becomes an empty JSON object, so later params.toString() calls give
            // {} rather than failing on null.
            if (params == null) {
                params = new JSONObject();
            }
            // url is the only required setting checked here; a null url throws
            // IllegalArgumentException before any request exists.
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000827L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            // The builder itself is handed over; JsonRequest's constructor then resets retryCount
            // to 0.
            JsonRequest request = new JsonRequest(JsonRequestBuilder.this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Overrides the base build so callers of the generic builder get the same defaults and
         * validation as buildRequest.
         */
        @Override
        public BaseRequest2 build() {
            long startTime = System.currentTimeMillis();
            JsonRequest currentRequest = buildRequest();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return currentRequest;
        }
    }
}
