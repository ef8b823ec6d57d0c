/*
 * Sends a JSON body as a Volley POST-style request in an encoded form and turns the reply back
 * into JSON. The body is encoded with GZEncodeUtils.aEn3. parseNetworkResponse decompresses and
 * decodes the reply. deliverResponse then reads its status object and passes either the JSON text
 * or a CommonServerError onward. deliverError wraps any failure in a CommonServerError whose
 * response is a small JSON object. Both paths log through LogWriter.
 */
package unnamed;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class JsonPostRequest extends ByteRequest<String>{
    public static final int METHOD_POST = 1;

    private static final String RESERVED_TEXT = StringDecoder.decode(new byte[]{},
                                                                     new byte[]{});

    private boolean usePrimaryUrl =  true;

    private String url;
    private String requestBody;

    public JsonPostRequest(int method, String url, JSONObject jsonRequest, final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener)
    {
		// The listener receives a JSONObject, and text that isn't valid JSON goes to errorListener
		// as a VolleyError. The encoded body is what is sent, while requestBody keeps the plain
		// JSON for logs.
		super(method, url, GZEncodeUtils.aEn3(jsonRequest.toString()), response -> {
			if(listener != null)
			{
				try
				{
					JSONObject jsonObject = new JSONObject(response);
					listener.onResponse(jsonObject);
				}
				catch (JSONException e)
				{
					errorListener.onErrorResponse(new VolleyError(e));
				}
			}
		}, errorListener);

        this.url = url;
        requestBody = jsonRequest.toString();

        applyDefaultRetryPolicy();
    }

    /**
     * optInt and optString make missing fields read as 0 and an empty string instead of throwing.
     * The response is logged before the error is returned.
     */
    public static CommonServerError buildServerError(String url, String body, JSONObject originRes, String jsonString, int status){
        int errorCode = originRes.optInt(StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        String errorMessage = originRes.optString(StringDecoder.decode(new byte[]{},
                                                                       new byte[]{}));
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        CommonServerError error = new CommonServerError(tag + originRes);
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(errorMessage);
        error.setResponse(jsonString);

        LogWriter.getInstance().logResponse(url, body, originRes);
        return error;
    }

    private void applyDefaultRetryPolicy() {
        // Volley's DefaultRetryPolicy with a 10000 ms timeout, zero retries and zero backoff, so
        // each request gets a single 10-second attempt.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(10000, 0, 0f);
        setRetryPolicy(policy);
    }

    @Override
    public String getUrl(){
        // The base comes from one of two decoded strings chosen by usePrimaryUrl, with buildPath()
        // added after it. The url field serves logging and error reports.
        if (usePrimaryUrl) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + buildPath();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + buildPath();
        }
    }

    public void setUsePrimaryUrl(boolean usePrimaryUrl) {
        this.usePrimaryUrl = usePrimaryUrl;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            String res = FileIoUtils.decompressToString(response.data);
            String json = GZEncodeUtils.aDe3(res);

            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(String json) {
        try {
            if (null == json) {
                // This calls the overridden deliverError, so a null body is wrapped like a network
                // error. The server-error and JSON-exception branches below call
                // super.deliverError and pass their errors unwrapped.
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{},
                                                                  new byte[]{})));
                return;
            }

            JSONObject responseObj = new JSONObject(json);
            if (DebugConfig.isDebug()) {
                String debugLog = StringDecoder.decode(new byte[]{},
                                                       new byte[]{});
                String logFmt = "\n" + String.format(debugLog, url, requestBody,
                                              responseObj.toString());
            }

            JSONObject statusObj = responseObj.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int status = statusObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errorNo = statusObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

            if (status == 1 && errorNo == 0) {  // 接口请求成功
                super.deliverResponse(json);
            } else {
                // 构建错误
                CommonServerError error = buildServerError(url, requestBody, statusObj, json, status);
                super.deliverError(error);
            }

            // Runs after both success and server-error delivery, but is skipped when the JSON
            // parse throws.
            LogWriter.getInstance().logSlowRequest(url, requestBody, statusObj);
        }catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        JSONObject errorJson = new JSONObject();

        try {
            errorJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (Exception e) {}

        if (null != error.networkResponse && null != error.networkResponse.data) {
            try {
                // The bytes are decoded with the platform default charset.
                JSONObject errorJsonObj = new JSONObject(new String(error.networkResponse.data));
                errorJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorJsonObj);
            } catch (Exception e) {}
        }
        CommonServerError serverError = new CommonServerError();
        serverError.setResponse(errorJson.toString());
        super.deliverError(serverError);

        if (DebugConfig.isDebug()) {
            String fmt = StringDecoder.decode(new byte[]{}, new byte[]{});
            String logFmt = String.format(fmt, url, requestBody, error.toString());
            String logLine = "\n" + logFmt;
            LogWriter.getInstance().logDebug(url, logFmt);
        }
    }

    public JsonPostRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // -1 is Volley's Request.Method.DEPRECATED_GET_OR_POST value.
        this(-1, url, jsonRequest, listener, errorListener);
    }
}
