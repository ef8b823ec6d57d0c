package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestManager extends BaseApi {

    private static ApiRequestManager instance;

    public ApiRequestManager() {
        super(CommonHelper.getApplication());
    }

    public static synchronized ApiRequestManager getInstance() {
        if (instance == null) {
            instance = new ApiRequestManager();
        }
        return instance;
    }

    public ApiCall requestSignedPost(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String prefix = DeviceInfoHelper.getPrefix(DebugConfig.isEnabled());
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper.buildSignedKeyWithParts(prefix, path, getSecret(), DebugConfig.isEnabled());
        JSONObject data = DeviceInfoHelper.getWrappedDeviceInfo(context);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapJsonPayload(data, DebugConfig.isEnabled()), listener, errorListener);
        request.setSecureUrl(true);
        RequestQueue2.add(request);
        return ApiCall.wrap(request);
    }

    public ApiCall requestWithDefaultKey(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedKey(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugConfig.isEnabled());
        JSONObject data = DeviceInfoHelper.getWrappedDeviceInfo(context);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapJsonPayload(data, DebugConfig.isEnabled()), listener, errorListener);
        request.setSecureUrl(true);
        RequestQueue2.add(request);
        return ApiCall.wrap(request);
    }

    public ApiCall postWithBody(AdInfo4 bean, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedKey(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugConfig.isEnabled());
        JSONObject data = DeviceInfoHelper.getWrappedDeviceInfo(context);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.userId);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapJsonPayload(data, DebugConfig.isEnabled()), listener, errorListener);
        request.setSecureUrl(true);
        RequestQueue2.add(request);
        return ApiCall.wrap(request);
    }

    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getApiUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public ApiCall requestWithFullParams(final AdInfo4 bean, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedKey(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugConfig.isEnabled());
        JSONObject data = DeviceInfoHelper.getWrappedDeviceInfo(context);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.accessToken);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.openId);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.unionId);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.userId);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.avatarUrl);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                bean.gender);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.nickName);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapJsonPayload(data, DebugConfig.isEnabled()), listener, errorListener);
        request.setSecureUrl(true);
        RequestQueue2.add(request);
        return ApiCall.wrap(request);
    }

    public ApiCall requestDefault(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedKey(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugConfig.isEnabled());
        JSONObject data = DeviceInfoHelper.getWrappedDeviceInfo(context);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapJsonPayload(data, DebugConfig.isEnabled()), listener, errorListener);
        request.setSecureUrl(true);
        RequestQueue2.add(request);
        return ApiCall.wrap(request);
    }

    public ApiCall requestWithType(int type, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String prefix = DeviceInfoHelper.getPrefix(DebugConfig.isEnabled());
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper.buildSignedKeyWithParts(prefix, path, getSecret(), DebugConfig.isEnabled());
        JSONObject data = DeviceInfoHelper.getWrappedDeviceInfo(context);
        data.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), type);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapJsonPayload(data, DebugConfig.isEnabled()), listener, errorListener);
        request.setSecureUrl(true);
        RequestQueue2.add(request);
        return ApiCall.wrap(request);
    }

    public ApiCall requestUserInfo(final Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String prefix = DeviceInfoHelper.getPrefix(DebugConfig.isEnabled());
        String url = DeviceInfoHelper.buildSignedKeyWithParts(prefix, StringDecoder.decode(new byte[]{}, new byte[]{}), getSecret(), DebugConfig.isEnabled());
        JSONObject data = DeviceInfoHelper.getWrappedDeviceInfo(context);
        int id = AppSettings.getInstance().getPrefInt();
        if (id > 0) {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        }
        String alipayUserId = ComponentManager.Companion.getInstance().getAccountProvider().getUserId();
        if (!TextUtils.isEmpty(alipayUserId)) {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayUserId);
        }
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().isUserFlagSet());
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapJsonPayload(data, DebugConfig.isEnabled()), response -> {
            try {
                response.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), prefix);
            } catch (JSONException e) {
                // ignored
            }
            listener.onResponse(response);
        }, errorListener);
        request.setSecureUrl(true);
        RequestQueue2.add(request);
        return ApiCall.wrap(request);
    }

    public ApiCall bindAlipayAccount(final AlipayAuthBean bean, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedKey(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugConfig.isEnabled());
        JSONObject data = DeviceInfoHelper.getWrappedDeviceInfo(context);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.aliOpenId);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.aliUserId);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapJsonPayload(data, DebugConfig.isEnabled()), listener, errorListener);
        request.setSecureUrl(true);
        RequestQueue2.add(request);
        return ApiCall.wrap(request);
    }
}
