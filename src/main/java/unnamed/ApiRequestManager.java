/*
 * Builds JSON POST requests to a backend and queues them on the requestQueue inherited from
 * NetworkRequestBase. Every request method follows the same steps: build a URL, take the wrapped
 * device info for the context, add its own fields, wrap the payload according to DebugConfig, flag
 * the request to use the primary URL, queue it and return an ApiCall around it. URLs come in two
 * forms: a debug-dependent prefix plus getBaseUrl(), or getEndpoint(). Results reach callers only
 * through the listeners they pass in.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class ApiRequestManager extends NetworkRequestBase {

    /**
     * Created lazily by getInstance; the constructor is public, so getInstance does not stop other
     * instances from being made.
     */
    private static ApiRequestManager instance;

    /**
     * Takes the application object rather than a caller's context, so the shared instance needs no
     * context argument.
     */
    public ApiRequestManager() {
        super(CommonHelper.getApplication());
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ApiRequestManager getInstance() {
        if (instance == null) {
            instance = new ApiRequestManager();
        }
        return instance;
    }

    /**
     * Builds its URL from getPrefix, a decoded path and getBaseUrl through buildQueryUrl, the same
     * way as requestWithType and requestUserInfo. The other methods use buildPrefixedQueryUrl with
     * getEndpoint instead. Any exception from building the URL or payload is thrown before
     * anything is queued.
     */
    public ApiCall requestSignedPost(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String prefix = DeviceInfoHelper.getPrefix(DebugConfig.isEnabled());
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper.buildQueryUrl(prefix, path, getBaseUrl(), DebugConfig.isEnabled());
        JSONObject data = DeviceInfoHelper.getWrappedDeviceInfo(context);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapJsonPayload(data, DebugConfig.isEnabled()), listener, errorListener);
        // The flag is set before the request is queued, so it is already in place when the queue
        // handles the request.
        request.setUsePrimaryUrl(true);
        // Queuing only schedules the request; this method returns before either listener is
        // called.
        requestQueue.add(request);
        return ApiCall.wrap(request);
    }

    public ApiCall requestWithDefaultKey(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildPrefixedQueryUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugConfig.isEnabled());
        JSONObject data = DeviceInfoHelper.getWrappedDeviceInfo(context);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapJsonPayload(data, DebugConfig.isEnabled()), listener, errorListener);
        request.setUsePrimaryUrl(true);
        requestQueue.add(request);
        return ApiCall.wrap(request);
    }

    /**
     * Sends only userId from the bean. On Android, JSONObject.put with a null value removes the
     * key, so a null userId leaves the field out.
     */
    public ApiCall postWithBody(AdInfo4 bean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildPrefixedQueryUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugConfig.isEnabled());
        JSONObject data = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // The field goes into the device info object before wrapJsonPayload runs, so it is wrapped
        // together with the device data.
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.userId);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapJsonPayload(data, DebugConfig.isEnabled()), listener, errorListener);
        request.setUsePrimaryUrl(true);
        requestQueue.add(request);
        return ApiCall.wrap(request);
    }

    /**
     * Supplies the base that buildPrefixedQueryUrl uses for most of the request methods here.
     */
    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Adds seven account fields from the bean to the device info. Any field whose value is null is
     * dropped by put rather than sent as null.
     */
    public ApiCall requestWithFullParams(final AdInfo4 bean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildPrefixedQueryUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugConfig.isEnabled());
        JSONObject data = DeviceInfoHelper.getWrappedDeviceInfo(context);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.accessToken);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.openId);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.unionId);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.userId);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.headImgUrl);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                bean.sex);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.nickName);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapJsonPayload(data, DebugConfig.isEnabled()), listener, errorListener);
        request.setUsePrimaryUrl(true);
        requestQueue.add(request);
        return ApiCall.wrap(request);
    }

    public ApiCall requestDefault(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildPrefixedQueryUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugConfig.isEnabled());
        JSONObject data = DeviceInfoHelper.getWrappedDeviceInfo(context);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapJsonPayload(data, DebugConfig.isEnabled()), listener, errorListener);
        request.setUsePrimaryUrl(true);
        requestQueue.add(request);
        return ApiCall.wrap(request);
    }

    /**
     * Sends the caller's type as an int with no range check, so any value reaches the server
     * unchanged.
     */
    public ApiCall requestWithType(int type, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String prefix = DeviceInfoHelper.getPrefix(DebugConfig.isEnabled());
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper.buildQueryUrl(prefix, path, getBaseUrl(), DebugConfig.isEnabled());
        JSONObject data = DeviceInfoHelper.getWrappedDeviceInfo(context);
        data.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), type);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapJsonPayload(data, DebugConfig.isEnabled()), listener, errorListener);
        request.setUsePrimaryUrl(true);
        requestQueue.add(request);
        return ApiCall.wrap(request);
    }

    /**
     * Each of the first two extra fields is sent only when it has a usable value; the flag from
     * AppSettings is always sent.
     */
    public ApiCall requestUserInfo(final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String prefix = DeviceInfoHelper.getPrefix(DebugConfig.isEnabled());
        String url = DeviceInfoHelper.buildQueryUrl(prefix, StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isEnabled());
        JSONObject data = DeviceInfoHelper.getWrappedDeviceInfo(context);
        int id = AppSettings.getInstance().getPrefInt();
        // Only a positive stored int is sent. For example, 0 or -1 leaves the key out entirely.
        if (id > 0) {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        }
        String alipayUserId = ComponentManager.Companion.getInstance().getAccountProvider().getUserId();
        // A null or empty user id from the account provider skips this field.
        if (!TextUtils.isEmpty(alipayUserId)) {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayUserId);
        }
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().isUserFlagSet());
        // The caller's listener is wrapped so that the prefix used to build the URL is added to
        // the response before it is passed on.
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapJsonPayload(data, DebugConfig.isEnabled()), response -> {
            try {
                // A JSONException is swallowed so the caller's listener still receives the
                // response, only without the added key.
                response.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), prefix);
            } catch (JSONException e) {
                // ignored
            }
            listener.onResponse(response);
        }, errorListener);
        request.setUsePrimaryUrl(true);
        requestQueue.add(request);
        return ApiCall.wrap(request);
    }

    /**
     * Sends the Alipay open id and user id from the bean, on top of the device info, to the
     * getEndpoint-based URL.
     */
    public ApiCall bindAlipayAccount(final AlipayAuthBean bean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildPrefixedQueryUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugConfig.isEnabled());
        JSONObject data = DeviceInfoHelper.getWrappedDeviceInfo(context);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.aliOpenId);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.aliUserId);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapJsonPayload(data, DebugConfig.isEnabled()), listener, errorListener);
        request.setUsePrimaryUrl(true);
        requestQueue.add(request);
        return ApiCall.wrap(request);
    }
}
