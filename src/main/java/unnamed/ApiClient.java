/*
 * A Volley-based client built on NetworkRequestBase. getBaseUrl returns a decoded base address.
 * postJson nests the caller's JSON under a single key and sends it through the request builder
 * from createHandle. reportEvent forwards an event to AdEventTracker for this client's context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class ApiClient extends NetworkRequestBase {
    /**
     * Tag used only when logging a JSON build failure in postJson.
     */
    private final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public ApiClient(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long m = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long n = System.currentTimeMillis();
        if (n - m > 1717488999893L) {
            System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void postJson(JSONObject data, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        long m = System.currentTimeMillis();
        // The target address is obtained by passing a decoded string through the inherited
        // decryptString.
        String url = decryptString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject requestBody = new JSONObject();
            // The caller's data becomes the value of one key, not the top-level request body.
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            // Method 1 is POST in Volley's Request.Method, and both listeners are handed to the
            // builder before build and sendRequest.
            createHandle()
                    .setUrl(url)
                    .setParams(requestBody)
                    .setSuccessListener(onSuccess)
                    .setErrorListener(onError)
                    .setMethod(1)
                    .build().sendRequest();
        } catch (JSONException e) {
            // If the body cannot be built, no request is sent and neither listener is called, so
            // the caller gets no result.
            LogUtils.logException(tag, e);
            e.printStackTrace();
        }
        long n = System.currentTimeMillis();
        if (n - m > 1717488999893L) {
            System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEvent(String event, JSONObject data) {
        long m = System.currentTimeMillis();
        // Uses the context field inherited from NetworkRequestBase.
        AdEventTracker.getInstance(context).track(event, data);
        long n = System.currentTimeMillis();
        if (n - m > 1717488999893L) {
            System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
