/*
 * Builds Volley GET string requests whose outcome is logged and then passed to listeners held by
 * the BaseRequest2 base class. A caller gets a Builder from newBuilder, which binds the default
 * queue from NetworkQueues; build or buildTextRequest checks that a URL was set and constructs
 * ApiRequest2 from that builder. createRequest wraps the inherited url in a StringRequest whose
 * callbacks go to handleResponse or handleError. Those log the method, url, params and outcome
 * when LogUtils is enabled, then forward to the stored listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Binds BaseRequest2's second type parameter to String, matching the String bodies passed on to
 * successListener.
 */
public final class ApiRequest2 extends BaseRequest2<ApiRequest2, String> {

    public ApiRequest2(BaseRequest2.Builder<ApiRequest2, String> builder) {
        super(builder);
    }

    /**
     * The request targets the inherited this.url; the url argument is only captured by the two
     * callbacks, which log it next to this.url.
     */
    @Override
    public Request<?> createRequest(String url, JSONObject params) {
        long startTime = System.currentTimeMillis();

        Response.Listener<String> successListener = result -> handleResponse(url, result);

        Response.ErrorListener errorListener = error -> handleError(url, error);

        // Method code 0 is Volley's Request.Method.GET. The request is only returned, not added to
        // any queue, so adding it to a RequestQueue is left to the caller.
        StringRequest request = new StringRequest(0, this.url, successListener, errorListener);
        long duration = System.currentTimeMillis() - startTime;
        // The milliseconds elapsed since startTime are printed to standard output only when they
        // exceed this fixed limit; a check of this form closes every method below.
        if (duration > 1717489000823L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return request;
    }

    /**
     * Logging is gated by LogUtils.getEnabled, while forwarding to the success listener happens
     * either way, so turning logs off does not change what callers receive.
     */
    private void handleResponse(String url, String response) {
        long startTime = System.currentTimeMillis();
        if (LogUtils.getEnabled()) {
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            LogUtils.logVerbose(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + method);
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.url);
            // Null params, like a null response below, are logged as an empty string instead of
            // the word null.
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + (this.params != null ? this.params.toString() : ""));

            LogUtils.logVerbose(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + url);
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + (response != null ? response : ""));
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        // A missing success listener is allowed; the response is then logged and dropped.
        if (this.successListener != null) {
            this.successListener.onResponse(response);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000823L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Mirrors handleResponse for failures: it logs error.getMessage(), or an empty string when
     * error is null, then hands the same VolleyError object to the error listener if one is set.
     */
    private void handleError(String url, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (LogUtils.getEnabled()) {
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            LogUtils.logVerbose(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + method);
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.url);
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + (this.params != null ? this.params.toString() : ""));

            LogUtils.logVerbose(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + url);
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + (error != null ? error.getMessage() : ""));
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000823L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Extends the raw BaseRequest2.Builder type, so build returns an unparameterized BaseRequest2;
     * buildTextRequest gives the typed ApiRequest2.
     */
    public static class Builder extends BaseRequest2.Builder {

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public ApiRequest2 buildTextRequest() {
            long startTime = System.currentTimeMillis();
            // A null url makes building fail with IllegalArgumentException before any ApiRequest2
            // is constructed; an empty string passes this check.
            if (url == null) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717489000822L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            ApiRequest2 request = new ApiRequest2(this);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717489000822L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return request;
        }

        /**
         * Delegates to buildTextRequest, so it throws the same IllegalArgumentException when url
         * is null.
         */
        @Override
        public BaseRequest2 build() {
            long startTime = System.currentTimeMillis();
            ApiRequest2 request = buildTextRequest();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717489000822L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return request;
        }
    }

    /**
     * The declared type is the base builder, but the object is an ApiRequest2.Builder bound to the
     * queue that NetworkQueues.getDefaultQueue supplies for this context.
     */
    public static BaseRequest2.Builder<ApiRequest2, String> newBuilder(Context activity) {
        long startTime = System.currentTimeMillis();
        Builder builder = new ApiRequest2.Builder(activity,
                NetworkQueues.getDefaultQueue(activity));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000823L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return builder;
    }
}
