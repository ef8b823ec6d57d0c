/*
 * Sends a Volley request through the app's request queue to a local port with no listener. It
 * waits on a latch for either callback and expects a NoConnectionError.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Runs with a plain Application instead of the app's own class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestQueueFactoryTest {

    /**
     * Port 0 asks the system for a free port. The socket closes on return, so nothing listens on
     * that number.
     */
    static int closedPort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** A request on the app's queue (OkHttp underneath) to an unreachable server ends in the error listener. */
    @Test
    public void unreachableServerComesBackThroughTheErrorListener() throws Exception {
        RequestQueue queue = RequestQueueFactory.newRequestQueue(RuntimeEnvironment.getApplication(), 1);
        // Either listener counts the latch down, so the wait ends on success or on error.
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Object> outcome = new AtomicReference<>();
        queue.add(new FixedCharsetStringRequest("http://127.0.0.1:" + closedPort() + "/api/config",
                ok -> { outcome.set(ok); done.countDown(); },
                err -> { outcome.set(err); done.countDown(); }));
        try {
            // Waits at most 20 seconds. A false result fails with "no answer" instead of hanging.
            assertTrue("no answer", done.await(20, TimeUnit.SECONDS));
        } finally {
            // Stopping in finally ends the queue's threads even when the wait fails.
            queue.stop();
        }
        // The message is the outcome's text, so a wrong outcome is shown in the failure.
        assertTrue(String.valueOf(outcome.get()), outcome.get() instanceof NoConnectionError);
    }
}
