/*
 * Checks that FixedCharsetStringRequest decodes the body without the charset named in
 * Content-Type, while still building a Volley cache entry from the headers. The test calls
 * parseNetworkResponse directly on a hand-made NetworkResponse, so nothing is sent to the URL.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FixedCharsetStringRequestTest {

    @Test
    public void bodyIsReadWithoutTheHeaderCharsetAndKeepsCacheHeaders() {
        FixedCharsetStringRequest request = new FixedCharsetStringRequest(
                "http://127.0.0.1:1/config", r -> { }, e -> { });
        Map<String, String> headers = new HashMap<>();
        // a wrong charset in the header must not garble the body
        headers.put("Content-Type", "text/plain; charset=UTF-16");
        // This ETag must come through to response.cacheEntry, which is built from these headers.
        headers.put("ETag", "\"v7\"");
        // ASCII bytes give the same text in any ASCII-compatible charset, but read as UTF-16 they
        // would pair up into other characters.
        byte[] body = "{\"code\":0,\"msg\":\"ok\"}".getBytes(StandardCharsets.US_ASCII);

        // Arguments: status 200, body, headers, notModified false, network time 5 ms.
        Response<String> response = request.parseNetworkResponse(new NetworkResponse(200, body, headers, false, 5));

        assertTrue(response.isSuccess());
        assertEquals("{\"code\":0,\"msg\":\"ok\"}", response.result);
        assertEquals("\"v7\"", response.cacheEntry.etag);
    }
}
