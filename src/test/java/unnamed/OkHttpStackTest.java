/*
 * Exercises OkHttpStack.performRequest with requests it cannot complete. An unknown method code
 * throws IllegalStateException. A GET with an extra header and a POST with a body, both sent to a
 * closed local port, throw IOException. A POST whose getBody is not overridden throws
 * NullPointerException.
 */
package unnamed;

import static org.junit.Assert.assertThrows;

import com.android.volley.Request;

import java.io.IOException;
import java.util.Collections;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OkHttpStackTest {

    @Test
    public void unknownMethodIsRefusedAndUnreachableHostThrowsIOException() throws Exception {
        OkHttpStack stack = new OkHttpStack(new OkHttpClient());
        String url = "http://127.0.0.1:" + RequestQueueFactoryTest.closedPort() + "/api";

        // 99 matches none of Volley's Request.Method codes, so the stack has no HTTP method to map
        // it to and throws before any network use.
        assertThrows(IllegalStateException.class, () -> stack.performRequest(
                new FixedCharsetStringRequest(99, url, r -> { }, e -> { }), Collections.emptyMap()));
        // The single-entry map is passed as additional headers; the IOException here comes from
        // the closed port, not from the header.
        assertThrows(IOException.class, () -> stack.performRequest(
                new FixedCharsetStringRequest(Request.Method.GET, url, r -> { }, e -> { }),
                Collections.singletonMap("X-Test", "1")));
        // Overriding getBody gives this POST the non-empty body "a=1", so it gets as far as
        // connecting, unlike the POST in the second test.
        FixedCharsetStringRequest post = new FixedCharsetStringRequest(Request.Method.POST, url, r -> { }, e -> { }) {
            @Override
            public byte[] getBody() {
                return "a=1".getBytes();
            }
        };
        assertThrows(IOException.class, () -> stack.performRequest(post, Collections.emptyMap()));
    }

    /** A POST without data goes out with no body, which OkHttp refuses before any connection. */
    @Test
    public void aPostWithoutDataHasNoBody() throws Exception {
        OkHttpStack stack = new OkHttpStack(new OkHttpClient());
        String url = "http://127.0.0.1:" + RequestQueueFactoryTest.closedPort() + "/api";

        // This request keeps FixedCharsetStringRequest's own getBody, and the null body it yields
        // for a POST is what ends in NullPointerException.
        assertThrows(NullPointerException.class, () -> stack.performRequest(
                new FixedCharsetStringRequest(Request.Method.POST, url, r -> { }, e -> { }), Collections.emptyMap()));
    }
}
