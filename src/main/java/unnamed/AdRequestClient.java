/*
 * Builds encrypted JSON POST requests and adds them to the inherited requestQueue, through one
 * lazily created instance bound to the application context. Both send methods take the same path:
 * build the URL from the base URL and debug flag, collect wrapped device info, stamp and encrypt
 * the caller's params with signPayload, put the ciphertext into the device-info object, wrap that
 * as the body and queue a JsonPostRequest. sendRequest also writes a preference int into params
 * first, while sendRequestWithTimeout sets a one-attempt, 5-second retry policy instead. The
 * caller's params object is changed in place by both methods.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;

public class AdRequestClient extends NetworkRequestBase {

    /**
     * Marked volatile so that a thread reading a non-null value through the unlocked check in
     * getInstance sees a fully constructed object.
     */
    private static volatile AdRequestClient instance;

    private AdRequestClient() {
        super(CommonHelper.getApplication());
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building an instance.
     */
    public static AdRequestClient getInstance() {
        if (instance == null) {
            synchronized (AdRequestClient.class) {
                if (instance == null) {
                    instance = new AdRequestClient();
                }
            }
        }
        return instance;
    }

    @Override
    public String getBaseUrl() {
        // Decoded again on every call; both send methods pass the result into the request URL.
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public ApiCall sendRequest(JSONObject params, Response.Listener<JSONObject> successListener,
                               Response.ErrorListener errorListener) throws Exception {
        // 构建 URL
        String url = DeviceInfoHelper.buildPrefixedQueryUrl(StringDecoder.decode(new byte[] {}, new byte[] {}), getBaseUrl(), DebugConfig.getDebugFlag());

        // 获取设备信息
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);

        // Put into params before signPayload runs, so this value is encrypted along with the rest
        // of the payload; sendRequestWithTimeout skips this step.
        int prefInt = AppSettings.getInstance().getPrefInt();
        params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), prefInt);

        // 加密请求数据
        String ciphertext = signPayload(params);

        // 添加加密后的报文
        deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ciphertext);

        // 包装请求数据
        JSONObject requestBody = DeviceInfoHelper.wrapJsonPayload(deviceInfo, DebugConfig.getDebugFlag());

        JsonPostRequest r = new JsonPostRequest(url, requestBody, successListener, errorListener);
        r.setUsePrimaryUrl(true);
        requestQueue.add(r);
        // Callers receive a handle wrapping the queued request, while results arrive only through
        // the two listeners.
        return ApiCall.wrap(r);
    }

    public ApiCall sendRequestWithTimeout(JSONObject params, Response.Listener<JSONObject> successListener,
                                          Response.ErrorListener errorListener) throws Exception {
        // 构建 URL
        String url = DeviceInfoHelper.buildPrefixedQueryUrl(StringDecoder.decode(new byte[] {}, new byte[] {}), getBaseUrl(), DebugConfig.getDebugFlag());

        // 获取设备信息
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);

        // 加密请求数据
        String ciphertext = signPayload(params);

        // 添加加密后的请求体
        deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ciphertext);

        // 包装请求数据
        JSONObject requestBody = DeviceInfoHelper.wrapJsonPayload(deviceInfo, DebugConfig.getDebugFlag());

        JsonPostRequest r = new JsonPostRequest(url, requestBody, successListener, errorListener);
        r.setUsePrimaryUrl(true);
        // 5000 ms timeout, zero retries and a backoff multiplier of 0, so the request gets one
        // attempt and reports to errorListener once about 5 s pass without a reply.
        r.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0.0F));
        requestQueue.add(r);
        return ApiCall.wrap(r);
    }

    /**
     * Adds three fields to jsonObj in place (a config constant, the device identifier and the
     * current time in milliseconds), serializes it, encrypts the bytes with ByteCipher in mode 3
     * and Base64-encodes the result. NO_WRAP keeps line breaks out of the string stored in the
     * JSON body. If any step throws, the plain JSON text, including whichever fields were already
     * added, is returned instead of ciphertext.
     */
    private String signPayload(JSONObject jsonObj) {
        try {
            jsonObj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AdConfigConstants.configText42);
            jsonObj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceInfoHelper.getDeviceIdentifier(context));
            // 添加时间戳
            jsonObj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
            // getBytes() without a charset uses the platform default, which is UTF-8 on Android.
            byte[] ciphertext = ByteCipher.encrypt(jsonObj.toString().getBytes(), 3);
            return new String(Base64.encode(ciphertext, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObj.toString();
    }
}
