/*
 * Runs an Alipay authorization and reports the outcome through an AuthCallback2. ApiRequestManager
 * fetches a configuration object, one of whose fields holds auth info as encrypted Base64 text.
 * That text is decoded, decrypted with ByteCipher and passed to the Alipay SDK's AuthTask. The
 * SDK's result map is wrapped in ConfigPayload, and its status and scene values are compared with
 * decoded constants to choose success, cancel or error. Every outcome goes through the notify
 * helpers, which do nothing when the callback is null.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuthHelper {

    private static final String sdkKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The status read from payload.getUserId() is compared with this, cancelStatus and
     * failureStatus to choose a branch.
     */
    private static final String successStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cancelStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String failureStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String successMemo = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cancelMemo = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String failureMemo = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String resultField = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Transport failures reach the second lambda, which forwards the error's message. An exception
     * thrown while issuing the request is printed and then reported with a fixed decoded message.
     */
    public static void startAlipayAuth(final Activity activity, final AuthCallback2 callback) {
        try {
            ApiRequestManager.getInstance().requestWithDefaultKey(response -> {
                JSONObject configData = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Without the configuration object there is nothing to decrypt, so the flow stops
                // with an error before the SDK is involved.
                if(configData==null){
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                String infoEncode = configData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                configData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // optString returns an empty string for a missing field, so this one check covers
                // both an absent and an empty value before Base64 decoding runs.
                if (TextUtils.isEmpty(infoEncode)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // The auth info arrives Base64-encoded and encrypted
                String infoDecode = new String(ByteCipher.decrypt(Base64.decode(infoEncode, Base64.DEFAULT)), StandardCharsets.UTF_8);
                AuthTask authTask = new AuthTask(activity);
                // The SDK returns its result as a string map, which ConfigPayload wraps so the
                // status, scene and token values can be read through getters.
                Map<String, String> resultMap = authTask.authV2(infoDecode, true);
                ConfigPayload payload = new ConfigPayload(resultMap, true);
                String resultStatus = payload.getUserId();
                // Success requires both the matching status and a scene equal to cancelMemo. A
                // matching status with any other scene is tested against the later branches
                // instead.
                if (TextUtils.equals(resultStatus, successStatus) && TextUtils.equals(payload.getScene(), cancelMemo)) {
                    // Both tokens must be non-empty, because they become the two values of the
                    // AlipayAuthBean. If either is missing, an error is reported even though the
                    // status matched.
                    if (!TextUtils.isEmpty(payload.getSessionToken()) && !TextUtils.isEmpty(payload.getRefreshToken())) {
                        notifySuccess(callback, new AlipayAuthBean(payload.getSessionToken(), payload.getRefreshToken()));
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (TextUtils.equals(resultStatus, cancelStatus)) {
                    notifyCancel(callback);
                } else if (TextUtils.equals(resultStatus, failureStatus)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(payload.getScene(), failureMemo)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> notifyError(callback, error.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A null callback means the result is dropped without any signal.
     */
    private static void notifySuccess(final AuthCallback2 callback, final AlipayAuthBean outputBean) {
        
        if (callback != null) {
            callback.onSuccess(outputBean);
        }
    }

    private static void notifyCancel(final AuthCallback2 callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    private static void notifyError(final AuthCallback2 callback, final String msg) {
        
        if (callback != null) {
            callback.onError(msg);
        }
    }
}
