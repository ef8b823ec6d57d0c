/*
 * Posts a JSON payload describing a test match, together with device details, to a remote endpoint
 * through the inherited Volley request queue. getInstance lazily creates one shared client.
 * sendRequest builds the URL, fills the payload, enqueues a JsonPostRequest and returns an ApiCall
 * wrapping it. The response or failure arrives later through the supplied listeners.
 */
package unnamed;

import org.json.JSONObject;
import com.android.volley.Response;

public class AdApiClient extends NetworkRequestBase {
    /**
     * Declared volatile so the double-checked locking in getInstance never hands out a client
     * whose construction other threads cannot yet see.
     */
    private static volatile AdApiClient instance;

    public AdApiClient() {
        super(CommonHelper.getApplication());
    }

    public static AdApiClient getInstance() {
        if (instance == null) {
            synchronized (AdApiClient.class) {
                if (instance == null) {
                    instance = new AdApiClient();
                }
            }
        }
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public ApiCall sendRequest(TestMatchInfo matchInfo, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildPrefixedQueryUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebugEnabled());
        JSONObject params = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // JSONObject.put can throw JSONException, which the throws clause passes on to the caller
        // before anything is enqueued.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchInfo.match);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchInfo.owner);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchInfo.testName);

        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapJsonPayload(params, DebugConfig.isDebugEnabled()), listener, errorListener);
        request.setUsePrimaryUrl(true);
        requestQueue.add(request);
        return ApiCall.wrap(request);
    }
}
