/*
 * Tests how ServerRequests turns request failures into the error codes ad callers get. First, with
 * the active network cleared, RequestLauncher.fetchDetails must fail at once and never call the
 * success callback. Then getErrorCode2 is checked on a server error that carries its own code, on
 * HTTP errors with and without a response, and on null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerRequestsTest {

    /** Without a network the ad request is not sent: the caller gets error code 2000 at once. */
    @Test
    public void withoutNetworkTheAdRequestAnswersCode2000() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is what makes the launcher treat the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AtomicReference<VolleyError> error = new AtomicReference<>();
        AtomicBoolean answered = new AtomicBoolean();
        RequestLauncher.fetchDetails(app, new AdRequestConfig("app1", "pos1", 1, "meteor", "home", "unit1", "", "req1", "t"), ok -> answered.set(true), error::set);
        // The check comes straight after the call with no idling, so the error must arrive
        // synchronously.
        assertFalse(answered.get());
        assertEquals(2000, ServerRequests.getErrorCode2(error.get()));
    }

    /** The error code handed to ad callers: the server's own code, else the HTTP status, else 2100. */
    @Test
    public void errorCodeComesFromTheServerErrorThenTheHttpStatus() {
        YGServerError serverError = new YGServerError();
        serverError.setErrorCode(4003);
        // The server's own code wins: 4003.
        assertEquals(4003, ServerRequests.getErrorCode2(serverError));
        // With no server code, the HTTP status of the response is used: 502.
        assertEquals(502, ServerRequests.getErrorCode2(new ServerError(new NetworkResponse(502, new byte[0], false, 0, null))));
        // A ServerError without a response, and null, both fall back to 2100.
        assertEquals(2100, ServerRequests.getErrorCode2(new ServerError()));
        assertEquals(2100, ServerRequests.getErrorCode2(null));
    }
}
