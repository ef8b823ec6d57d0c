/*
 * Supplies one subclass of NetworkRequestBase and sends a single JSON request through it.
 * postRequest gets its URL by passing a fixed decoded string through the base class's
 * encryptString. It then sends an empty JSON body through a JsonRequest built on the application
 * instance. Setup failures go to the same error listener that would receive network errors.
 * obtainKey and getBaseUrl override base-class hooks: one returns a value read from DeviceInfo5,
 * the other a fixed decoded string.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;

public class ApiRequester extends NetworkRequestBase {

    /**
     * Log tag used when building or sending the request throws in postRequest.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequester(Context context) {
        super(context);
    }

    /**
     * The caller gets a result through the request's listeners. If building or sending throws,
     * errorListener is called at once with a VolleyError wrapping the exception; with a null
     * errorListener such failures are only logged.
     */
    public void postRequest(Response.Listener<JSONObject> successListener,
        Response.ErrorListener errorListener) {
        final long startTimeMillis = System.currentTimeMillis();
        final String url = encryptString(
            StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            // The body is always an empty JSON object, since no parameters are added to it.
            final JSONObject requestJSON = new JSONObject();
            // DefaultRetryPolicy(30000, 1, 1.0f) gives an initial timeout of 30000 ms and one
            // retry. Volley grows the timeout by timeout × multiplier on each retry, so the retry
            // waits 30000 + 30000 × 1.0 = 60000 ms.
            final JsonRequest request = (JsonRequest) JsonRequest.create(AppBootstrap.getApplication())
                .setUrl(url)
                .setParams(requestJSON)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .setConfig(new DefaultRetryPolicy(30000, 1, 1.0f))
                .build();
            request.send();
        } catch (Exception e) {
            LogUtils.logException(TAG, e);
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        // Elapsed-time trace, printed only past a very large threshold
        long timeOutTime =  System.currentTimeMillis() - startTimeMillis;
        if (timeOutTime > 1717488999685L){
            System.out.println(timeOutTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public String obtainKey() {
        final long startTimeMillis = System.currentTimeMillis();
        // The key is read from DeviceInfo5.getScreenMode() and returned unchanged.
        String key = DeviceInfo5.getScreenMode();
        long timeOutTime =  System.currentTimeMillis() - startTimeMillis;
        if (timeOutTime > 1717488999685L){
            System.out.println(timeOutTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    @Override
    public String getBaseUrl() {
        final long startTimeMillis = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long timeOutTime =  System.currentTimeMillis() - startTimeMillis;
        if (timeOutTime > 1717488999685L){
            System.out.println(timeOutTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }
}
