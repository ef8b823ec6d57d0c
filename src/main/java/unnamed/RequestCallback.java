package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Success listener of a {@link BaseJsonRequest}: hands the server's JSON back to the request, which
 * parses it and answers the caller's callback.
 */
public class RequestCallback implements Response.Listener<JSONObject> {

    private final BaseJsonRequest<?> request;
    private final AdCallback6 callback;

    public RequestCallback(BaseJsonRequest<?> request, AdCallback6 callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        request.onResponse(callback, response);
    }
}
