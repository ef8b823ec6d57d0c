package unnamed;

import org.json.JSONObject;

public class AdApiClient extends BaseApi {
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
    public String getServiceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public ApiCall sendRequest(TestMatchInfo matchInfo, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedKey(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceSupplier(), DebugConfig.isDebugEnabled());
        JSONObject params = DeviceInfoHelper.getWrappedDeviceInfo(context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchInfo.match);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchInfo.owner);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchInfo.testName);

        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapJsonPayload(params, DebugConfig.isDebugEnabled()), listener, errorListener);
        request.setSecureUrl(true);
        RequestQueue2.add(request);
        return ApiCall.create(request);
    }
}
