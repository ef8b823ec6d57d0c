/*
 * Builds Volley requests that send a JSON body and hands their outcomes to caller callbacks. The
 * nested Builder writes URL, body, method, retry policy, retry count, array body and a Volley
 * error listener into one ApiRequest.Builder. It keeps two JSONObject listeners itself, which
 * build() passes to the constructor. createRequest wraps the configured method, URL and params in
 * a JsonObjectRequest whose callbacks go through onSuccess and onError; these log the request and
 * forward to inherited listeners. On success, the handler set up in the instance initializer first
 * gives the params saved by the latest buildParams call to one listener, then gives the server
 * response to the other.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

/**
 * Http request using Json Body
 */
public final class JsonApiRequest extends ApiRequest {

    /**
     * JsonApiRequest builder
     */
    public static class Builder {

        /**
         * Every setter except setResponseListener and setErrorListener writes into this
         * configuration; the built request's superclass is constructed from it.
         */
        private final ApiRequest.Builder requestConfig;

        /**
         * Receives the server response on success; if it is never set it stays null and the
         * success handler skips it.
         */
        private Response.Listener<JSONObject> responseListener;

        /**
         * Fired on success, not on failure, with the params captured by the latest buildParams
         * call rather than the response; null means that step is skipped.
         */
        private Response.Listener<JSONObject> errorListener;

        public Builder(Context context) {
            // Obtains the configuration object from ApiRequest.newBuilder using the given context.
            requestConfig = ApiRequest.newBuilder(context);
        }

        public static ApiRequest.Builder getRequestConfig(Builder builder) {
            // The clock reads around the field read time it; the println runs only when the
            // elapsed milliseconds exceed the fixed constant, and the returned value is the same
            // either way.
            long l = System.currentTimeMillis();
            ApiRequest.Builder config = builder.requestConfig;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1717489000784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        /**
         * Static accessor the constructor uses; it returns the listener as a raw Listener type,
         * wrapped in the same timing check as getRequestConfig.
         */
        public static Response.Listener getResponseListener(Builder builder) {
            long l = System.currentTimeMillis();
            Response.Listener<JSONObject> listener = builder.responseListener;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1717489000784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return listener;
        }

        /**
         * Returns the success-time params listener held in errorListener, again as a raw Listener
         * type.
         */
        public static Response.Listener getErrorListener(Builder builder) {
            long l = System.currentTimeMillis();
            Response.Listener<JSONObject> listener = builder.errorListener;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1717489000784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return listener;
        }

        /**
         * Each call creates a new request from the builder's current state. The two JSONObject
         * listeners are copied into final fields at that moment, so later setResponseListener or
         * setErrorListener calls do not reach a request that is already built.
         */
        public JsonApiRequest build() {
            long l = System.currentTimeMillis();
            JsonApiRequest jsonApiRequest = new JsonApiRequest(this);
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1717489000784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonApiRequest;
        }


        /**
         * Sets the url of the request config
         *
         * @param tag Value stored as the url of the request
         * @return Builder instance
         */
        public Builder setTag(String tag) {
            long l = System.currentTimeMillis();
            // The value passed in as tag ends up as the URL; createRequest gets its own tag
            // argument separately.
            requestConfig.setUrl(tag);
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1717489000784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        /**
         * Sets the body of the JsonApiRequest
         *
         * @param body Request body
         * @return Builder instance
         */
        public Builder setBody(JSONObject body) {
            long l = System.currentTimeMillis();
            requestConfig.setParams(body);
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1717489000784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        /**
         * Sets the method of the JsonApiRequest
         *
         * @param method HTTP method (Use one of the constants defined in Request class)
         * @return Builder instance
         */
        public Builder setMethod(int method) {
            long l = System.currentTimeMillis();
            // Expects one of Volley's Request.Method constants; createRequest passes the stored
            // method straight into JsonObjectRequest.
            requestConfig.setMethod(method);
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1717489000784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        /**
         * Sets the retry policy of the JsonApiRequest (Optional)
         *
         * @param retryPolicy Retry policy of the request (optional)
         * @return Builder
         */
        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            long l = System.currentTimeMillis();
            // Optional: createRequest falls back to a 30-second, no-retry policy when none is
            // stored.
            requestConfig.setRetryPolicy(retryPolicy);
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1717489000784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        /**
         * Sets the error listener of the JsonApiRequest
         *
         * @param errorListener Error Listener for the JsonApiRequest
         * @return Builder
         */
        public Builder setListener(Response.ErrorListener errorListener) {
            long l = System.currentTimeMillis();
            // This is the only setter that accepts a Volley ErrorListener; setErrorListener
            // further down takes a JSONObject listener that runs on success instead.
            requestConfig.setErrorListener(errorListener);
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1717489000784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        /**
         * Sets the retries of the JsonApiRequest
         *
         * @param priority Retries of the request
         * @return Builder
         */
        public Builder setPriority(int priority) {
            long l = System.currentTimeMillis();
            // The value named priority goes to setRetries, so it sets the retry count, not a
            // scheduling priority.
            requestConfig.setRetries(priority);
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1717489000784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        /**
         * Stores an array body. When the inherited jsonArray is non-null, createRequest logs it in
         * place of params; the JsonObjectRequest itself is still given params.
         */
        public Builder setBodyArray(JSONArray bodyArray) {
            long l = System.currentTimeMillis();
            requestConfig.setJsonArray(bodyArray);
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1717489000784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        /**
         * Sets on success listener callback
         *
         * @param responseListener Callback to provide the response to
         * @return Builder
         */
        public Builder setResponseListener(Response.Listener<JSONObject> responseListener) {
            long l = System.currentTimeMillis();
            // Held only on this builder, not in requestConfig; the JsonApiRequest constructor
            // copies it out.
            this.responseListener = responseListener;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1717489000784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        /**
         * Sets the listener that receives the last built params on success
         *
         * @param errorListener Callback to provide the last built params to
         * @return Builder
         */
        public Builder setErrorListener(Response.Listener<JSONObject> errorListener) {
            long l = System.currentTimeMillis();
            // Like the response listener, this is kept on the builder and copied by the
            // constructor. It never enters the shared config.
            this.errorListener = errorListener;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1717489000784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

    }

    /**
     * Final copy of the builder's response listener; the success handler calls it second.
     */
    private final Response.Listener<JSONObject> responseListener;

    /**
     * Final copy of the builder's errorListener; the success handler calls it first, with
     * lastResponse.
     */
    private final Response.Listener<JSONObject> errorListener2;

    /**
     * Written by every buildParams call and null until the first one, so a success before any
     * buildParams call hands null to errorListener2.
     */
    private JSONObject lastResponse;

    {
        // initializes successListener
        successListener = new Response.Listener<JSONObject>() {

            // Installed by an instance initializer, which runs after the superclass constructor
            // and before the constructor body. The listener fields are read when a response
            // arrives, not when this object is created, so their assignment later in the
            // constructor is still seen here.
            @Override
            public void onResponse(JSONObject response) {
                long l = System.currentTimeMillis();
                handleSuccess(response);
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1717489000784L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            // Order matters: errorListener2 receives the saved params before responseListener
            // receives the response, and each is skipped when null.
            public void handleSuccess(JSONObject response) {
                long l = System.currentTimeMillis();
                if (errorListener2 != null) {
                    errorListener2.onResponse(lastResponse);
                }
                if (responseListener != null) {
                    responseListener.onResponse(response);
                }
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1717489000784L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        };
    }

    public JsonApiRequest(Builder builder) {
        // Hands the shared config to ApiRequest first, as Java requires, and only then copies the
        // two builder-only listeners into the final fields.
        super(Builder.getRequestConfig(builder));
        responseListener = Builder.getResponseListener(builder);
        errorListener2 = Builder.getErrorListener(builder);
    }

    /**
     * Static accessor for errorListener2, returned as a raw Listener.
     */
    public static Response.Listener getErrorListener(JsonApiRequest jsonApiRequest) {
        long l = System.currentTimeMillis();
        Response.Listener<JSONObject> successListener = jsonApiRequest.errorListener2;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1717489000784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return successListener;
    }

    /**
     * Static accessor for the response listener, also returned as a raw Listener.
     */
    public static Response.Listener getResponseListener(JsonApiRequest jsonApiRequest) {
        long l = System.currentTimeMillis();
        Response.Listener successListener = jsonApiRequest.responseListener;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1717489000784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return successListener;
    }

    /**
     * Returns the params captured by the latest buildParams call, or null if it has not run on
     * this instance.
     */
    public static JSONObject getLastResponse(JsonApiRequest jsonApiRequest) {
        long l = System.currentTimeMillis();
        JSONObject jSONObject = jsonApiRequest.lastResponse;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1717489000784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Combines the inherited method, url and retries with the given params and tag into a
     * JsonObjectRequest. Its success and failure lambdas capture tag, so onSuccess and onError can
     * log which call they belong to.
     */
    @Override
    public Request<?> createRequest(String tag, JSONObject params) {
        long currentTime = System.currentTimeMillis();
        JsonObjectRequest createdRequest = new JsonObjectRequest(
                method,
                url,
                params,
                tag,
                response -> {
                    onSuccess(tag, response);
                },
                error -> {
                    onError(tag, error);
                },
                retries
        );

        // A retry policy stored in the config takes priority; otherwise the default below applies.
        if (
                retryPolicy != null
        ) {
            createdRequest.setRetryPolicy(
                    retryPolicy
            );
        } else {
            // DefaultRetryPolicy(30000, 0, 1.0F) sets a 30,000 ms timeout, zero retries and a
            // backoff multiplier of 1.0, so the request gets one attempt of up to 30 seconds.
            createdRequest.setRetryPolicy(
                    new DefaultRetryPolicy(
                            30000,
                            0,
                            1.0F
                    )
            );
        }


        // Verbose log block: each line pairs two strings from StringDecoder.decode, and some lines
        // append method, url, body or tag to the message.
        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // When an array body was set, it is logged instead of params. When params is null an empty
        // string is printed, so toString is never called on null.
        if (jsonArray != null) {
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
        } else {
            LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (this.params != null ? this.params.toString() : ""));
        }

        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));


        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1717489000784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createdRequest;
    }

    /**
     * Logs the request and the response, using empty text for a null response, then forwards to
     * the inherited successListener, which the instance initializer set to the handler above.
     */
    private void onSuccess(String tag, JSONObject response) {
        long l = System.currentTimeMillis();
        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (params != null ? params.toString() : ""));
        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (response != null ? response.toString() : ""));
        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With the initializer in place this field holds the anonymous handler, so both builder
        // listeners run from here.
        if (successListener != null) {
            successListener.onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1717489000784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors onSuccess for failures: logs the request and the error message (empty when error is
     * null), then passes the VolleyError on.
     */
    private void onError(String tag, VolleyError error) {
        long l = System.currentTimeMillis();
        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (params != null ? params.toString() : ""));
        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (error != null ? error.getMessage() : ""));
        LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This inherited errorListener is a Volley ErrorListener, separate from errorListener2,
        // which runs only on success.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1717489000784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Delegates to the superclass and records the result in lastResponse before returning it, so
     * the success handler can later hand those params to errorListener2.
     */
    @Override
    public JSONObject buildParams() {
        long l = System.currentTimeMillis();
        // Chained assignment: the field and the return value refer to the same JSONObject, so
        // changes a caller makes to the returned object also show up in what errorListener2 later
        // receives.
        JSONObject builtParams = lastResponse = super.buildParams();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1717489000784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builtParams;
    }

}
