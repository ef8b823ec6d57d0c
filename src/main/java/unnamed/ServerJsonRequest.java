/*
 * Sends a Volley request with a JSON body and turns the reply into success or failure. The body is
 * kept as a string for logging, and the retry policy applies a fixed timeout. Reply bytes are
 * decompressed by FileIoUtils and parsed into a JSONObject. onResponse then reads a nested status
 * object: status 1 with error code 0 goes to the success listener, and anything else becomes a
 * CommonServerError sent to the error listener. The useDebugKey flag, set by create, picks the
 * prefix for the cache key.
 */
package unnamed;

import android.util.Log;
import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.DefaultRetryPolicy;

public class ServerJsonRequest extends BaseRequest {
    private String url;

    private String requestBody;

    private boolean useDebugKey = false;
    /**
     * 服务器错误码，成功
     */
    public static final int STATUS_SUCCESS = 1;


    /**
     * Builds the error from the nested object. optInt and optString give 0 and an empty string
     * when the keys are absent. The status comes from the caller. The full response is logged
     * through LogWriter even when debug logging is off.
     */
    public static CommonServerError buildServerError(String url, String requestBody, JSONObject response, JSONObject error, int status) {
        final int errorCode = error.optInt(StringDecoder.decode(new byte[] {},new byte[] {}));
        final String message = error.optString(StringDecoder.decode(new byte[] {},new byte[] {}));
        // A toast is shown only for error code 4, using the application context from CommonHelper.
        if (errorCode == 4) ToastHelper2.showToast(CommonHelper.getApplication(), message);
final CommonServerError commonServerError = new CommonServerError(StringDecoder.decode(new byte[] {},new byte[] {}) + error.toString());
        commonServerError.setStatus(status);
        commonServerError.setErrorCode(errorCode);
        commonServerError.setMessage(message);
        if (DebugConfig.isEnabled()) {
            Log.i(StringDecoder.decode(new byte[] {},new byte[] {}), StringDecoder.decode(new byte[] {},new byte[] {}) + errorCode
                    + "   " + message + "   " + url);
        }
        LogWriter.getInstance().logResponse(url, requestBody, response);
        return commonServerError;
    }

    // 10 s timeout, no retries
    private void initRetryPolicy() {
        // With zero retries, the backoff multiplier of 0 never takes effect.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0f));
    }

    public ServerJsonRequest(String url, JSONObject requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, requestBody, listener, errorListener);
        this.url = url;
        // Runs after the super call, so BaseRequest still receives the original null. Only the
        // stored string becomes "{}".
        if (requestBody == null) {
            requestBody = new JSONObject();
        }
        this.requestBody = requestBody.toString();
        // Only this constructor writes the body to DebugLog2.
        DebugLog2.info(requestBody.toString());

        initRetryPolicy();
    }

    public ServerJsonRequest(int method, String url, JSONObject requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
        this.url = url;
        if (requestBody == null) {
            requestBody = new JSONObject();
        }
        this.requestBody = requestBody.toString();
        initRetryPolicy();
    }

    @Override
    public String getCacheKey() {
        // Both branches build the key as a decoded prefix plus getUrl(), so requests to the same
        // URL share a cache entry under each flag setting.
        if (useDebugKey) {
            return StringDecoder.decode(new byte[] {},new byte[] {}) + getUrl();
        } else {
            return StringDecoder.decode(new byte[] {},new byte[] {}) + getUrl();
        }
    }

    public static ServerJsonRequest create(String url, JSONObject urlParams, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        final ServerJsonRequest serverJsonRequest = new ServerJsonRequest(url, urlParams, listener, errorListener);
        // Requests made by this factory use the debug-key branch of getCacheKey.
        serverJsonRequest.setUseDebugKey(true);
        return serverJsonRequest;
    }

    public void setUseDebugKey(boolean useDebugKey) {
        this.useDebugKey = useDebugKey;
    }


    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any failure here, in decompressing or in parsing, is returned as a ParseError rather
            // than thrown.
            String jsonString = FileIoUtils.decompressToString(response.data);

            return Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        try {

            DebugLog2.info(response.toString());
            if (DebugConfig.isEnabled()) {
                String data = String.format(StringDecoder.decode(new byte[] {},new byte[] {}), url,
                        requestBody, response.toString());
                StringDecoder.decode(new byte[] {},new byte[] {});
                String logLine = "\n" + data;

            }
            // getJSONObject throws JSONException if the key is missing, and the catch below turns
            // that into a ParseError.
            JSONObject error = response.getJSONObject(StringDecoder.decode(new byte[] {},new byte[] {}));
            int status = error.optInt(StringDecoder.decode(new byte[] {},new byte[] {}));
            int errorCode = error.optInt(StringDecoder.decode(new byte[] {},new byte[] {}), 0);
            // Status defaults to 0 when absent, so a missing status counts as failure. For
            // example, status 1 with code 0 succeeds, while status 1 with code 5 becomes a server
            // error.
            if (status == STATUS_SUCCESS && errorCode == 0) {
                super.onResponse(response);
            } else {
                // Calls super.onErrorResponse directly, so the debug logging in this class's
                // onErrorResponse does not run for server-reported errors.
                super.onErrorResponse(buildServerError(url, requestBody, response, error, status));
            }

            if (DebugConfig.isEnabled()) {
                int elapsedTime = response.optInt(StringDecoder.decode(new byte[] {},new byte[] {}));
                // Only values above 500 are logged, and only when debug mode is on.
                if (elapsedTime > 500) {
                    Log.i(StringDecoder.decode(new byte[] {},new byte[] {}), StringDecoder.decode(new byte[] {},new byte[] {}) + elapsedTime + "   " + getOriginUrl());
                }
            }
            // Runs after dispatch for every response that parsed, whatever the status.
            LogWriter.getInstance().logSlowRequest(url, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.onErrorResponse(new ParseError(e));
        }
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // The listener is notified first. Debug details are written to LogWriter only afterwards,
        // when debug mode is enabled.
        super.onErrorResponse(error);
        if (DebugConfig.isEnabled()) {
            String data = String.format(StringDecoder.decode(new byte[] {},new byte[] {}),
                    url, requestBody, error.toString());
            StringDecoder.decode(new byte[] {},new byte[] {});
            String logLine = "\n" + data;
            LogWriter.getInstance().logDebug(url, data);
        }
    }

}
