/*
 * Posts JSON bodies through one AdJsonRequester built on the application object. One method posts
 * to a caller-given url and discards the outcome. The other two post ad requests and ad events,
 * replacing null callbacks with no-ops so the requester always receives listeners.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;
import com.android.volley.Response;

public class JsonRequestManager {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance, and the
     * lock is taken only while no instance exists yet.
     */
    private static volatile JsonRequestManager instance;
    private AdJsonRequester client;
    private JsonRequestManager() {
        client = new AdJsonRequester(AppBootstrap.getApplication());
    }

    public static JsonRequestManager getInstance() {
        if (instance == null) {
            synchronized (JsonRequestManager.class) {
                if (instance == null) {
                    instance = new JsonRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Fire-and-forget: both the response and any error are discarded.
     */
    public void sendJsonRequest(String url, JSONObject jsonRequest) {
        client.postReport(url, jsonRequest, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * Null callbacks become no-op lambdas before the request is passed on.
     */
    public void postJson(JSONObject jsonRequest, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        if (onSuccess == null) {
            onSuccess = (response) -> {
            };
        }
        if (onError == null) {
            onError = (error) -> {
            };
        }
        client.postAdRequest(jsonRequest, onSuccess, onError);
    }

    /**
     * Differs from postJson only in sending through postAdEvent.
     */
    public void postJsonQuietly(JSONObject jsonRequest, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        if (onSuccess == null) {
            onSuccess = (response) -> {
            };
        }
        if (onError == null) {
            onError = (error) -> {
            };
        }
        client.postAdEvent(jsonRequest, onSuccess, onError);
    }
}
