/*
 * Singleton client that builds JSON POST requests to one backend and, except in sendFlagged, adds
 * them to the Volley requestQueue inherited from NetworkRequestBase. Each public method decodes an
 * endpoint path and joins it to getBaseUrl() through DeviceInfoHelper using the debug flag. Most
 * methods then build a body from wrapped device info plus their own fields and wrap it. The queued
 * methods mark the request to use the primary URL and return it wrapped in ApiCall. sendFlagged
 * builds its URL with an explicit prefix and posts through NetworkClient.postEncrypted instead,
 * returning nothing.
 */
package unnamed;

import com.android.volley.Response;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class ApiRequester2 extends NetworkRequestBase {
    /**
     * volatile makes the instance written inside the synchronized block visible, fully
     * constructed, to threads that read it without taking the lock.
     */
    private static volatile ApiRequester2 instance;

    /**
     * Private, so getInstance is the only way to create one; the base class is bound to the
     * application from CommonHelper.
     */
    private ApiRequester2() {
        super(CommonHelper.getApplication());
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each creating one.
     */
    public static ApiRequester2 getInstance() {
        if (instance == null) {
            synchronized (ApiRequester2.class) {
                if (instance == null) {
                    instance = new ApiRequester2();
                }
            }
        }
        return instance;
    }

    @Override
    public String getBaseUrl() {
        // Every endpoint URL in this class is built on this value, so changing it retargets all
        // requests.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public ApiCall requestWithDefaultParams(
            Response.Listener<JSONObject> responseListener,
            Response.ErrorListener errorListener) throws Exception {
        // The device identifier is spliced between two decoded fragments to form the path, so this
        // request carries its data in the URL.
        String urlPath = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                DeviceInfoHelper.getDeviceIdentifier(CommonHelper.getApplication()) +
                StringDecoder.decode(new byte[]{}, new byte[]{});

        String fullUrl = DeviceInfoHelper.buildPrefixedQueryUrl(
                urlPath,
                getBaseUrl(),
                DebugConfig.isEnabled()
        );

        // A null body is passed here, making this the only method that sends no JSON payload.
        JsonPostRequest request = new JsonPostRequest(fullUrl, null, responseListener, errorListener);

        // Set before enqueuing so the flag is already in place when a network thread picks the
        // request up.
        request.setUsePrimaryUrl(true);
        requestQueue.add(request);
        // The ApiCall wraps the same request that was queued, giving the caller a handle to it.
        return ApiCall.wrap(request);
    }

    public ApiCall requestWithDeviceInfo(
            Response.Listener<JSONObject> responseListener,
            Response.ErrorListener errorListener) throws Exception {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fullUrl = DeviceInfoHelper.buildPrefixedQueryUrl(
                path,
                getBaseUrl(),
                DebugConfig.isEnabled()
        );

        // Starts from the wrapped device info for the inherited context; every field below is
        // added to this same object.
        JSONObject infoJson = DeviceInfoHelper.getWrappedDeviceInfo(context);

        try {
            String deviceId = DeviceUtils.getDeviceId(context);
            // A null or empty device id is skipped, so its key is left out rather than sent empty.
            if (!TextUtils.isEmpty(deviceId)) {
                // the device id is enciphered first, then Base64 encoded
                byte[] encodedBytes = ByteCipher.encrypt(deviceId.getBytes(), 3);
                // NO_WRAP keeps line breaks out of the Base64 text placed in the JSON value.
                infoJson.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new String(Base64.encode(encodedBytes, Base64.NO_WRAP),
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            String version = ComponentManager.Companion.getProvider().getAppComponent().getVersion();
            infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
            infoJson.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 
                    AppSettings.getInstance().isUserFlagSet()
            );
            // Called before the three AppSettings reads below; moving it after them would change
            // which reads follow the refresh.
            ComponentManager.Companion.getProvider().getUserComponent().refresh();
            infoJson.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 
                    AppSettings.getInstance().getStoredValue()
            );
            infoJson.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppSettings.getInstance().getStoredString()
            );
            infoJson.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppSettings.getInstance().getStoredText()
            );
        } catch (Exception e) {
            // A failure is only logged; the request below is still sent with whatever fields were
            // put before the exception.
            e.printStackTrace();
        }

        // The same debug flag drives both the URL and this wrapping, so they always follow one
        // setting.
        JSONObject requestParams = DeviceInfoHelper.wrapJsonPayload(infoJson, DebugConfig.isEnabled());
        JsonPostRequest request = new JsonPostRequest(fullUrl, requestParams, responseListener, errorListener);

        request.setUsePrimaryUrl(true);
        requestQueue.add(request);
        return ApiCall.wrap(request);
    }

    public ApiCall requestWithPayload(
            String payloadString,
            Response.Listener<JSONObject> responseListener,
            Response.ErrorListener errorListener) throws Exception {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fullUrl = DeviceInfoHelper.buildPrefixedQueryUrl(
                path,
                getBaseUrl(),
                DebugConfig.isEnabled()
        );
        JSONObject payload = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // The caller's string is stored as a single string field beside the device info; it is not
        // parsed as JSON.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payloadString);
        
        JSONObject finalPayload = DeviceInfoHelper.wrapJsonPayload(payload, DebugConfig.isEnabled());
        JsonPostRequest request = new JsonPostRequest(fullUrl, finalPayload, responseListener, errorListener);
        
        request.setUsePrimaryUrl(true);
        requestQueue.add(request);
        return ApiCall.wrap(request);
    }

    public void sendFlagged(boolean flagValue, int flagCode,
                                  Response.Listener<JSONObject> responseListener,
                                  Response.ErrorListener errorListener) throws Exception {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Unlike the other methods, the prefix is fetched separately and passed to buildQueryUrl.
        String prefix = DeviceInfoHelper.getPrefix(DebugConfig.isEnabled());
        String fullUrl = DeviceInfoHelper.buildQueryUrl(
                prefix,
                path,
                getBaseUrl(),
                DebugConfig.isEnabled()
        );

        JSONObject payload = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // The boolean is sent as a number, e.g. true becomes 1 and false becomes 0.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flagValue ? 1 : 0);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flagCode);

        JSONObject requestParams = DeviceInfoHelper.wrapJsonPayload(payload, DebugConfig.isEnabled());
        
        // The Call returned by sendRequest is dropped, so results reach the caller only through
        // the two listeners.
        sendRequest(fullUrl, requestParams, responseListener, errorListener);
    }

    public ApiCall requestWithId(
            int contentId,
            Response.Listener<JSONObject> responseListener,
            Response.ErrorListener errorListener) throws Exception {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Taken from CommonHelper rather than DeviceUtils, and sent as is without the cipher and
        // Base64 step used in requestWithDeviceInfo.
        String deviceId = CommonHelper.getOrCreateDeviceId();

        String fullUrl = DeviceInfoHelper.buildPrefixedQueryUrl(
                path,
                getBaseUrl(),
                DebugConfig.isEnabled()
        );

        // Built with the false argument to buildWrappedDeviceInfo, the same way requestBare builds
        // its body.
        JSONObject infoJson = DeviceInfoHelper.buildWrappedDeviceInfo(context, false);
        
        infoJson.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                deviceId
        );
        
        infoJson.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                contentId
        );
        
        JSONObject requestParams = DeviceInfoHelper.wrapJsonPayload(infoJson, DebugConfig.isEnabled());
        JsonPostRequest request = new JsonPostRequest(fullUrl, requestParams, responseListener, errorListener);
        
        request.setUsePrimaryUrl(true);
        requestQueue.add(request);
        return ApiCall.wrap(request);
    }

    public ApiCall requestBare(
            Response.Listener<JSONObject> responseListener,
            Response.ErrorListener errorListener) throws Exception {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fullUrl = DeviceInfoHelper.buildPrefixedQueryUrl(
                path,
                getBaseUrl(),
                DebugConfig.isEnabled()
        );
        
        // The body carries only the device info, with no extra fields.
        JSONObject payload = DeviceInfoHelper.buildWrappedDeviceInfo(context, false);
        JSONObject requestParams = DeviceInfoHelper.wrapJsonPayload(payload, DebugConfig.isEnabled());
        JsonPostRequest request = new JsonPostRequest(fullUrl, requestParams, responseListener, errorListener);
        
        request.setUsePrimaryUrl(true);
        requestQueue.add(request);
        return ApiCall.wrap(request);
    }

    private Call sendRequest(
            String fullUrl,
            JSONObject jsonObject,
            Response.Listener<JSONObject> responseListener,
            Response.ErrorListener errorListener) {
        // Bypasses requestQueue, so neither setUsePrimaryUrl nor ApiCall wrapping applies on this
        // path.
        return NetworkClient.postEncrypted(fullUrl, jsonObject, responseListener, errorListener);
    }
}
