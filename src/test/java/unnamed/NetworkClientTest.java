/*
 * Checks the failure path of NetworkClient.enqueuePost: a JSON post to a closed local port must
 * end in the error listener with a CommonServerError whose response text mentions
 * ConnectException. Both listeners store what they receive in one AtomicReference and count down
 * the same latch. The test therefore waits up to 20 seconds for whichever answer comes first, then
 * inspects it.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkClientTest {

    /** A JSON post to an unreachable server ends in the error listener as a CommonServerError naming the cause. */
    @Test
    public void postToUnreachableServerGivesCommonServerError() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Object> outcome = new AtomicReference<>();
        JSONObject body = new JSONObject().put("page", 1);
        // RequestQueueFactoryTest.closedPort supplies a local port that nothing listens on, so the
        // post fails to connect instead of getting an HTTP response.
        NetworkClient.enqueuePost(false, "http://127.0.0.1:" + RequestQueueFactoryTest.closedPort() + "/api/list", body,
                ok -> { outcome.set(ok); done.countDown(); },
                (VolleyError err) -> { outcome.set(err); done.countDown(); });
        assertTrue("no answer", done.await(20, TimeUnit.SECONDS));
        // Each assertion's message prints the actual outcome or response text, so a failure shows
        // what arrived instead.
        assertTrue(String.valueOf(outcome.get()), outcome.get() instanceof CommonServerError);
        assertTrue(((CommonServerError) outcome.get()).getResponse(),
                ((CommonServerError) outcome.get()).getResponse().contains("ConnectException"));
    }
}
