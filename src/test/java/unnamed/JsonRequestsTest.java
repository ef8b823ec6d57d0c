/*
 * Checks how NetworkRequestBase.requestGet passes a server error to its caller. The request queue
 * is replaced by one whose add only records the request, so nothing goes over the network. The
 * test then delivers a YGServerError with code 401 straight to the recorded request. The caller
 * must get exactly one ResponseWrapper, marked successful, whose BaseModel carries 401.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsonRequestsTest {

    /** The server answers with its own error: the caller hears once, with a model holding the server's code. */
    @Test
    public void serverErrorReachesTheCallerOnceWithItsCode() {
        final List<Request<?>> sent = new ArrayList<>();
        NetworkRequestBase api = new NetworkRequestBase(RuntimeEnvironment.getApplication()) {
            @Override
            public String getBaseUrl() {
                return "http://127.0.0.1/";
            }
        };
        // add is overridden to keep the request instead of queuing it, so the network stack given
        // here does no work.
        api.requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack())) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                sent.add(request);
                return request;
            }
        };
        final List<ResponseWrapper<BaseModel>> results = new ArrayList<>();
        api.requestGet(this, "user/info", BaseModel.class, null, results::add);

        YGServerError error = new YGServerError();
        error.setErrorCode(401);
        // Delivers the error to the request the way Volley does after a failed call.
        sent.get(0).deliverError(error);

        assertEquals(1, results.size());
        assertTrue(results.get(0).isSuccess());
        assertEquals(401, results.get(0).getData().getCode());
    }
}
