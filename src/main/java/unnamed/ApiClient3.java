/*
 * Eagerly created singleton that fetches a JSON document from a URL through the app's shared
 * Volley request queue.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Reads a JSON document from a full URL (the privacy-policy version file).
 */
public class ApiClient3 {

    private static final ApiClient3 INSTANCE = new ApiClient3();

    public static ApiClient3 getInstance() {
        return INSTANCE;
    }

    public void fetchJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // An empty or null URL fails at once on the caller's thread with a VolleyError, and
        // nothing is queued.
        if (TextUtils.isEmpty(url)) {
            errorListener.onErrorResponse(new VolleyError("no url"));
            return;
        }
        RequestQueueFactory.getRequestQueue(CommonHelper.getApplication())
                .add(new BaseRequest<JSONObject>(url, null, listener, errorListener));
    }
}
