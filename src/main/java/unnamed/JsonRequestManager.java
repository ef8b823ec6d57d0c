package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonRequestManager {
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

    public void sendJsonRequest(String url, JSONObject jsonRequest) {
        client.postReport(url, jsonRequest, new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    public void postJson(JSONObject jsonRequest, Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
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

    public void postJsonQuietly(JSONObject jsonRequest, Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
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
