/*
 * Volley JSON request whose constructor takes a body string, strips one key from it when it parses
 * as JSON, and later sends it as a header value. Responses are decompressed to text and parsed
 * into a JSONObject. On delivery the status is checked against a configurable success code: a
 * match passes a data object, or an empty one, to the base listener, and anything else becomes a
 * server error with the code and message. Every overridden method times itself against a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;
import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.NetworkResponse;

public class ServerJsonRequest2 extends BaseRequest {

    /**
     * Status value that handleResponse treats as success. It defaults to CODE_SUCCESS (0), but the
     * seven-argument constructor can set any value.
     */
    private int successCode = CODE_SUCCESS;
    /**
     * Possibly rewritten by the constructor; read only by getHeaders.
     */
    private String body;

    public static final  int CODE_CANCELLED = -1;
    public static final  int CODE_SUCCESS = 0;
    public static final int CODE_TIMEOUT = -2;
    public static final int CODE_NO_NETWORK = -3;
    public static final int CODE_PARSE_ERROR = -4;

    public ServerJsonRequest2(int method, String url, JSONObject requestBody, String body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Uses CODE_SUCCESS as the success status.
        this(method, url, requestBody, body, listener, errorListener, CODE_SUCCESS);
    }

    public ServerJsonRequest2(int method, String url, JSONObject requestBody, String body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
        super(method, url, requestBody, listener, errorListener);
        this.body = body;
        // If body does not parse as JSON, the exception is printed and body keeps the caller's
        // string. successCode is still assigned afterwards because the catch does not rethrow.
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The string is reserialised only when the key was present; otherwise the original
                // text is kept exactly.
                this.body = jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.successCode = successCode;
    }

    @Override
    public String getBodyContentType() {
    long startTime = System.currentTimeMillis();

        String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717489000829L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
    long startTime = System.currentTimeMillis();

        // A non-empty body replaces all base-class headers with one entry carrying it. Only a null
        // or empty body falls through to super.getHeaders().
        if (!TextUtils.isEmpty(body)) {
            Map<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body);

            Map<String, String> result = headers;

            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1717489000829L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
        Map<String, String> result = super.getHeaders();

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717489000829L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
    long startTime = System.currentTimeMillis();

        Response<JSONObject> result;

        try {

            // The raw bytes pass through FileUtils2.decompressToString before parsing. Any failure
            // there or in the JSON parse becomes a ParseError response rather than a thrown
            // exception.
            String jsonString = FileUtils2.decompressToString(response.data);
            JSONObject jsonObject = new JSONObject(jsonString);
            // Cache headers are taken from the HTTP response, so Volley can cache the parsed
            // object.
            result = Response.success(jsonObject,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            Response<JSONObject> errorResult = Response.error(new ParseError(e));

            long errorExecutionTime = System.currentTimeMillis() - startTime;
            if (errorExecutionTime > 1717489000829L) {
                System.out.println(errorExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return errorResult;
        }

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717489000829L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public void deliverResponse(Object o) {
    long startTime = System.currentTimeMillis();

        // The cast relies on parseNetworkResponse, which produces only JSONObject results on
        // success.
        handleResponse((JSONObject) o);

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717489000829L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理服务端返回的数据
     *
     * @param response 返回对象
     */
    public void handleResponse(JSONObject response) {
    long startTime = System.currentTimeMillis();

        if (LogUtils.getEnabled()) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        }

        try {
            // 返回状态码
            int state = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (state == successCode) {
                String value = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // optString returns an empty string for a missing field. So a missing field, an
                // empty one, or one equal to the decoded marker all deliver an empty JSONObject.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)
                        || "".equals(value)) {
                    super.deliverResponse(new JSONObject());
                } else {
                    // optJSONObject returns null when the field is not an object, so the listener
                    // can receive null here.
                    super.deliverResponse(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                // On a status mismatch, the code and message are wrapped in YGServerError and sent
                // to the error listener instead of the success listener.
                String errorMessage = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError serverError = new YGServerError();
                serverError.setErrorCode(state);
                serverError.setMessage(errorMessage);
                deliverError(serverError);
            }
        } catch (Exception e) {
            if (LogUtils.getEnabled()) {
                e.printStackTrace();
            }
            // Any exception during dispatch, including one thrown by the listener inside
            // super.deliverResponse, is turned into a ParseError that keeps the original stack
            // trace.
            final ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717489000829L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public byte[] getBody() {
    long startTime = System.currentTimeMillis();

        // The body bytes come unchanged from the base class; the body string handled in this class
        // goes only into the headers.
        byte[] result = super.getBody();

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717489000829L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
