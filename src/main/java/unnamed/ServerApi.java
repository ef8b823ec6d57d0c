/*
 * Builds each order request as a JSON body of alternating key/value pairs and posts it to the base
 * URL plus a path, both produced by StringDecoder. Each request goes onto the shared Volley queue
 * from RequestQueueFactory. Answers and errors go straight to the listeners the caller passes, and
 * the class keeps no state beyond the Application used to reach the queue. Every public method
 * returns before the server answers.
 */
package unnamed;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order and purchase API used by InnerBuyService: each call posts a JSON body to the order server and
 * hands the answer to the caller's Volley listeners.
 */
public class ServerApi {

    /**
     * Used only to obtain the Volley request queue.
     */
    private final Application application;

    public ServerApi(Application application) {
        this.application = application;
    }

    /**
     * Decoded anew on each call, and every request path is appended to it.
     */
    private String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private void post(String path, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The queue is fetched from RequestQueueFactory on each post instead of being held in a
        // field.
        RequestQueue queue = RequestQueueFactory.getRequestQueue(application);
        // The request carries the caller's listeners, so the answer goes to listener or
        // errorListener without passing through this class again.
        queue.add(new BaseRequest<JSONObject>(getBaseUrl() + path, body, listener, errorListener));
    }

    private static JSONObject body(Object... keyValues) {
        JSONObject json = new JSONObject();
        try {
            // Walks the varargs two at a time, key then value, so an odd trailing element is
            // ignored: body(k1, v1, k2) yields only {k1: v1}. Keys must be Strings, or the cast
            // throws ClassCastException.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                json.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** Checks a membership key. */
    public void requestByKey(String key, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(StringDecoder.decode(new byte[]{}, new byte[]{}),
                body(StringDecoder.decode(new byte[]{}, new byte[]{}), key), listener, errorListener);
    }

    /** Creates an in-app (mini program) order. */
    public void submitEvent(String userId, String productId, int payType, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // payType goes in as a boxed Integer, so it is sent as a JSON number, not a string.
        post(StringDecoder.decode(new byte[]{}, new byte[]{}),
                body(StringDecoder.decode(new byte[]{}, new byte[]{}), userId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), productId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), payType), listener, errorListener);
    }

    /** Reads the member's profile (membership expiry). */
    public void requestProfile(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Posts an empty JSON object as the body.
        post(StringDecoder.decode(new byte[]{}, new byte[]{}), body(), listener, errorListener);
    }

    /** Reads the status of an order. */
    public void requestWithOptionalData(String orderId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(StringDecoder.decode(new byte[]{}, new byte[]{}),
                body(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId), listener, errorListener);
    }

    /** Creates a WeChat / Alipay order; the answer holds the signed pay content. */
    public void submitReport(String userId, String productId, String productName, int payType, String extra,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Sends five pairs: userId, productId, productName, payType as a number, and extra. Any of
        // these with a null value drops out of the body, because org.json's put with a null value
        // removes the key.
        post(StringDecoder.decode(new byte[]{}, new byte[]{}),
                body(StringDecoder.decode(new byte[]{}, new byte[]{}), userId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), productId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), productName,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), payType,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), extra), listener, errorListener);
    }

    /** Asks for the refund of an order. */
    public void requestRefund(String userId, String productId, String extra, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(StringDecoder.decode(new byte[]{}, new byte[]{}),
                body(StringDecoder.decode(new byte[]{}, new byte[]{}), userId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), productId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), extra), listener, errorListener);
    }

    /** Lists the items the user bought. */
    public void requestUserItems(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(StringDecoder.decode(new byte[]{}, new byte[]{}),
                body(StringDecoder.decode(new byte[]{}, new byte[]{}), userId), listener, errorListener);
    }

    /** Lists the items of an order. */
    public void requestOptional(String outerOrderId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(StringDecoder.decode(new byte[]{}, new byte[]{}),
                body(StringDecoder.decode(new byte[]{}, new byte[]{}), outerOrderId), listener, errorListener);
    }
}
