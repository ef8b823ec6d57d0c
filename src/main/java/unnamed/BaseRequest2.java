package unnamed;

import com.android.volley.Response;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.RetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest2<T extends BaseRequest2<T, U>, U> {
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @NonNull
    public String url;
    public Response.Listener<U> successListener;
    public Response.ErrorListener errorListener;
    public Context context;
    public JSONObject params;
    public int method;
    public RequestQueue requestQueue;
    public RetryPolicy config;
    public boolean useCache;
    public int retryCount;
    public JSONArray arrayParams;

    /**
     * Constructor to initialize the request with a builder.
     *
     * @param builder The builder used to create the object
     */
    public BaseRequest2(Builder<T, U> builder) {
        this.params = builder.params;
        this.arrayParams = builder.arrayParams;
        this.url = builder.url;
        this.successListener = builder.listener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.config = builder.config;
        this.requestQueue = builder.queue;
        this.method = builder.retryCount;
        this.retryCount = builder.method;
        this.useCache = builder.shouldCache;
    }

    /**
     * Builds the request and adds it to the request queue.
     */
    public final void send() {
        long startTime2 = System.currentTimeMillis();
        try {
            String requestBody = buildSignedBody(false);
            JSONObject params = buildParams();

            Request<?> request = createRequest(requestBody, params);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime2 = System.currentTimeMillis() - startTime2;
        if (endTime2 > 1717489000822L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Build signed request body.
     *
     * @param isUseGson selects which Convert serializer is used
     * @return Signed request body string
     * @throws JSONException if serialization fails
     */
    public String buildSignedBody(boolean isUseGson) throws JSONException {
        long startTime1 = System.currentTimeMillis();
        // Build the device info for the request
        JSONObject requestBodyJson = DeviceInfo5.buildDeviceInfo(context);

        String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTime = TimeWindowUtils.getSyncedTime();
        requestBodyJson.put(timeKey, currentTime);

        String requestBody = isUseGson ? Convert.toGsonString(requestBodyJson) : Convert.toJsonString(requestBodyJson);
        String paramsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        requestBodyJson.put(paramsKey, requestBody);

        SignatureHelper.attachSignature(requestBodyJson);
        String result = requestBodyJson.toString();
        long startTime2 = System.currentTimeMillis() - startTime1;
        if (startTime2 > 1717489000822L) {
            System.out.println(startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Build the request parameters wrapped by the DeviceInfo5 class
     *
     * @return the wrapped request params
     */
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        JSONObject wrappedParams;

        if (arrayParams != null && arrayParams.length() > 0) {
            wrappedParams = DeviceInfo5.wrapArray(arrayParams);
        } else {
            wrappedParams = DeviceInfo5.wrapObject(params);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000822L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrappedParams;
    }

    /**
     * Create the specific type of request (POST/GET, etc.)
     *
     * @param requestBody the signed body of the request
     * @param params      the request parameters
     * @return the created request object
     */
    public abstract Request<?> createRequest(String requestBody, JSONObject params);

    /**
     * Base builder class for creating requests
     *
     * @param <T> Request type
     */
    public abstract static class Builder<T extends BaseRequest2<T, U>, U> {
        public RetryPolicy config;
        public JSONArray arrayParams;
        public Response.Listener<U> listener;
        public JSONObject params;
        public String url;
        public Response.ErrorListener errorListener;
        public int method;
        public int retryCount = 1;
        public Context context;
        public RequestQueue queue;
        public boolean shouldCache;

        /**
         * Constructor for Builder
         *
         * @param context  the application context
         * @param queue    the request queue
         **/
        public Builder(Context context, RequestQueue queue) {
            this.context = context;
            this.queue = queue;
            this.shouldCache = true;
        }

        /**
         * Build and return the final request object
         *
         * @return the request object
         */
        public abstract T build();

        /**
         * Set the URL for the request
         *
         * @param url the request URL
         * @return builder instance
         */
        public Builder<T, U> setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717489000821L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Set the method value for the request
         *
         * @param method the method value
         * @return builder instance
         */
        public Builder<T, U> setMethod(int method) {
            long startTime = System.currentTimeMillis();
            this.method = method;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717489000821L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Set the request parameters
         *
         * @param params the request parameters
         * @return builder instance
         */
        public Builder<T, U> setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();
            this.params = params;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717489000821L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Set the retry count for the request
         *
         * @param retryCount the retry count
         * @return builder instance
         */
        public Builder<T, U> setRetryCount(int retryCount) {
            long startTime = System.currentTimeMillis();
            this.retryCount = retryCount;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717489000821L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Set the error listener for the request
         *
         * @param errorListener the error listener
         * @return builder instance
         */
        public Builder<T, U> setErrorListener(Response.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = errorListener;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717489000821L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Set the success listener for the request
         *
         * @param listener the success listener
         * @return builder instance
         */
        public Builder<T, U> setSuccessListener(Response.Listener<U> listener) {
            long startTime = System.currentTimeMillis();
            this.listener = listener;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717489000821L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Set the array parameters for the request
         *
         * @param arrayParams array parameters
         * @return builder instance
         */
        public Builder<T, U> setArrayParams(JSONArray arrayParams) {
            long startTime = System.currentTimeMillis();
            this.arrayParams = arrayParams;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717489000821L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Set whether the request should be cached
         *
         * @param shouldCache whether the request should be cached
         * @return builder instance
         */
        public Builder<T, U> setShouldCache(boolean shouldCache) {
            long startTime = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717489000821L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Set the config for the request
         *
         * @param config the request config
         * @return builder instance
         */
        public Builder<T, U> setConfig(RetryPolicy config) {
            long startTime = System.currentTimeMillis();
            this.config = config;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717489000821L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
