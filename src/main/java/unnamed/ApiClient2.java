package unnamed;

import org.json.JSONObject;

/**
 * API 客户端
 */
public class ApiClient2 extends BaseApi {
    private static volatile ApiClient2 instance;

    private ApiClient2() {
        super(ApkInstaller.getApplication());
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
    public String getName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public ApiCall postJsonRequest(String postPaperId,
                                   String questionsId,
                                   int questionState,
                                   ResponseCallbacks.JsonSuccessListener<JSONObject> successListener,
                                   ResponseCallbacks.ErrorCallback errorListener) throws Exception {
        String key = RequestUtils.buildSignedKey(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBaseUrl(), CryptoConfig.get());

        JSONObject originJson = RequestUtils.getWrappedDeviceInfo(appContext);
        originJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), postPaperId);
        originJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), questionsId);
        originJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), questionState);

        String encodedData = RequestUtils.wrapJsonPayload(originJson, CryptoConfig.get());
        JsonPostRequest request = new JsonPostRequest(key, encodedData, successListener, errorListener);
        request.setSecureUrl(true);
        requestQueue.add(request);
        return ApiCall.from(request);
    }
}
