package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Account-deletion API used by LogoutManager: submits the deletion, and reads whether the
 * account is deleted.
 */
public class CachedConfigClient {

    private final Context context;

    public CachedConfigClient(Context context) {
        this.context = context;
    }

    private String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** Submits the deletion of the signed-in account. */
    public void fetchCached(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestQueueFactory.getRequestQueue(context).add(new BaseRequest<JSONObject>(
                getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(), listener, errorListener));
    }

    /** Reads the deletion state of the account. */
    public void fetch(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestQueueFactory.getRequestQueue(context).add(new BaseRequest<JSONObject>(
                getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}), null, listener, errorListener));
    }
}
