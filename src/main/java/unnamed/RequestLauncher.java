/*
 * Forwards three kinds of server calls to ServerRequests, one method each. fetchItems sends a
 * ConfigEntry2 session answered by a ValueHolder, fetchDetails sends an AdRequestConfig answered
 * by a DataRecord, and fetchJson sends a ConfigEntry answered by a JSONObject. None of them
 * returns a value; results and failures reach the caller only through the Volley Response.Listener
 * and Response.ErrorListener passed in. Each method times only its own call into ServerRequests.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import org.json.JSONObject;

public class RequestLauncher {

    public static void fetchItems(Context context, ConfigEntry2 session, final Response.Listener<ValueHolder> onSuccess, final Response.ErrorListener onError) {
        long start = System.currentTimeMillis();
        ServerRequests.postForOrder(context, session, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void fetchDetails(Context context, AdRequestConfig user, final Response.Listener<DataRecord> onSuccess, final Response.ErrorListener onError) {
        long start = System.currentTimeMillis();
        ServerRequests.postUserInfo(context, user, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void fetchJson(Context context, ConfigEntry stats, final Response.Listener<JSONObject> onSuccess, final Response.ErrorListener onError) {
        long start = System.currentTimeMillis();
        ServerRequests.postForJson(context, stats, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
