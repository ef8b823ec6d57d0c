package unnamed;

import static org.junit.Assert.assertNull;

import com.android.volley.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerJsonRequestTest {

    /** A plain GET request without a JSON body can be made with an explicit method and sends no body. */
    @Test
    public void getRequestWithoutBodySendsNoBody() {
        ServerJsonRequest request = new ServerJsonRequest(Request.Method.GET, "https://example.com/config", null,
                response -> { }, error -> { });

        assertNull(request.getBody());
    }
}
