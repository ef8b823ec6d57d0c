/*
 * Sends one kind of JSON POST request through a single shared client. getInstance lazily creates
 * that client from the application context. postJsonRequest builds the target URL from getBaseUrl,
 * adds the paper id, question id and question state to a device-information object, wraps it and
 * queues it on the inherited Volley queue. It returns at once with an ApiCall handle, and the
 * outcome reaches only the listeners passed in.
 */
package unnamed;

import org.json.JSONObject;
import com.android.volley.Response;

/**
 * API 客户端
 */
public class ApiClient2 extends NetworkRequestBase {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile ApiClient2 instance;

    private ApiClient2() {
        super(CommonHelper.getApplication());
    }

    public static ApiClient2 getInstance() {
        if (instance == null) {
            synchronized (ApiClient2.class) {
                if (instance == null) {
                    instance = new ApiClient2();
                }
            }
        }
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public ApiCall postJsonRequest(String postPaperId,
                                   String questionsId,
                                   int questionState,
                                   Response.Listener<JSONObject> successListener,
                                   Response.ErrorListener errorListener) throws Exception {
        String key = DeviceInfoHelper.buildPrefixedQueryUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBaseUrl(), DebugConfig.isEnabled());

        JSONObject originJson = DeviceInfoHelper.getWrappedDeviceInfo(context);
        originJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), postPaperId);
        originJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), questionsId);
        originJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), questionState);

        JSONObject encodedData = DeviceInfoHelper.wrapJsonPayload(originJson, DebugConfig.isEnabled());
        JsonPostRequest request = new JsonPostRequest(key, encodedData, successListener, errorListener);
        request.setUsePrimaryUrl(true);
        requestQueue.add(request);
        return ApiCall.wrap(request);
    }
}
