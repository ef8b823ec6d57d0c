/*
 * Sends a JSON body through Volley and turns the reply bytes into a JSONObject. A reply flows from
 * deliverResponse to onResponse and then to listener, and an error flows from deliverError to
 * onErrorResponse and then to errorListener. Because both paths pass through the overridable on
 * methods, a subclass can inspect or stop a result before the caller's listeners see it. T is
 * expected to be JSONObject, since parsing casts to T and delivery casts back.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Volley request that posts a JSON body and answers with a JSON object. The answer and errors pass
 * through {@link #onResponse(JSONObject)} and {@link #onErrorResponse(VolleyError)}, which subclasses
 * override to check the server's status before handing on to the caller's listeners.
 */
public class BaseRequest<T> extends Request<T> implements Response.Listener<JSONObject>, Response.ErrorListener {

    private static final String CONTENT_TYPE = "application/json; charset=utf-8";

    private final Response.Listener<JSONObject> listener;
    private final Response.ErrorListener errorListener;
    private final String requestBody;

    public BaseRequest(String url, JSONObject requestBody, Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        // No body means GET, and any body means POST.
        this(requestBody == null ? Method.GET : Method.POST, url, requestBody, listener, errorListener);
    }

    public BaseRequest(int method, String url, JSONObject requestBody, Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.errorListener = errorListener;
        // The body is turned into text here, so later changes to the caller's JSONObject do not
        // alter what is sent.
        this.requestBody = requestBody == null ? null : requestBody.toString();
    }

    public String getOriginUrl() {
        return getUrl();
    }

    @Override
    public String getBodyContentType() {
        return CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Uses the charset from the Content-Type header, falling back to UTF-8 when none is
            // given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success((T) new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any failure, such as a reply that is not a JSON object, becomes a ParseError and
            // reaches deliverError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        onResponse((JSONObject) response);
    }

    @Override
    public void deliverError(VolleyError error) {
        // Routed through onErrorResponse rather than straight to the listener, so subclass
        // overrides also see errors.
        onErrorResponse(error);
    }

    @Override
    public void onResponse(JSONObject response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
