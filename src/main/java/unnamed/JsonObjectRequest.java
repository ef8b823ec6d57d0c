/*
 * A Volley JSON request that passes every constructor argument, including an event tag and an
 * optional timeout, to ServerJsonRequest2. It changes what is sent in two ways: one extra header
 * is added to the parent's headers, and the parent's body is gzip-compressed by FileUtils2.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Response;

public class JsonObjectRequest extends ServerJsonRequest2 {

    public JsonObjectRequest(int method, String url, JSONObject jsonRequest, String eventTag, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, eventTag, listener, errorListener);
    }

    public JsonObjectRequest(int method, String url, JSONObject jsonRequest, String eventTag, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int timeoutMs) {
        super(method, url, jsonRequest, eventTag, listener, errorListener, timeoutMs);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        Map<String, String> headers = super.getHeaders();
        // put writes straight into the map the parent returned, so the parent must return a
        // modifiable map.
        headers.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000828L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        // The parent builds the body bytes first, and only those are compressed; the compression
        // is redone on every call to getBody.
        byte[] body = FileUtils2.gzipCompress(super.getBody());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000828L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }
}
