/*
 * Variant of Volley's StringRequest that ignores any charset in the response headers and decodes
 * every body with one charset name produced by StringDecoder.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

public class FixedCharsetStringRequest extends StringRequest {
    /**
     * Without a method argument, Volley's StringRequest defaults to GET.
     */
    public FixedCharsetStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    public FixedCharsetStringRequest(int method, String url, Response.Listener<String> listener,
                                     Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        String parsed;
        // If that charset name is not supported, the bytes are decoded with the platform default
        // charset instead, so an unsupported name does not turn into an error response.
        try {
            parsed = new String(response.data, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // Cache metadata still comes from the response headers, so caching behaves as it does in
        // the base request.
        Response<String> result = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000828L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
}
