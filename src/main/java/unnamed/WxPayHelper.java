/*
 * Sends WeChat Pay requests through the opensdk and turns the responses into (code, message)
 * pairs. startPay stores the callback in PayCallbackManager before sending so that a later
 * response can reach it. On any failure it emits a code-3 pair on the manager's result subject and
 * clears the callback. parsePayResult converts a BaseResp into such a pair, and postPayResult
 * broadcasts a PayResultEvent on EventBus's default bus.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {

    public static Pair<Integer, String> parsePayResult(BaseResp resp) {
        String resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Code 3 is kept for any response that is not a pay response.
        int resultCode = 3;
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Pay errCode 0 maps to code 0, -1 to code 2 and -2 to code 1, each with its own
            // decoded message; for example, errCode -2 yields (1, decoded text).
            switch (resp.errCode) {
                case 0:
                    resultCode = 0;
                    resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case -1:
                    resultCode = 2;
                    resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case -2:
                    resultCode = 1;
                    resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    // Any other errCode keeps code 3 and uses the SDK's errStr, or a decoded
                    // fallback when errStr is null or empty.
                    resultMsg = resp.errStr;
                    if (resultMsg == null || "".equals(resultMsg)) {
                        resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    break;
            }
        }
        return Pair.create(resultCode, resultMsg);
    }

    public static void startPay(Activity topActivity, PayParams params, PayCallback callback) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(topActivity, params.appId, false);
        Integer errorCode = 3;
        // Payment proceeds only when the installed app's supported API level is at least this
        // constant; otherwise the error branch below runs.
        if (wxApi.getWXAppSupportAPI() >= 570425345) {
            // The callback is registered before sendReq, so a response that arrives later can find
            // it.
            PayCallbackManager.getInstance().setCallback(callback);

            // send pay request
            PayReq req = new PayReq();
            req.appId = params.appId;
            req.partnerId = params.partnerId;
            req.prepayId = params.prepayId;
            req.packageValue = params.packageValue;
            req.nonceStr = params.nonceStr;
            req.timeStamp = params.timeStamp;
            req.sign = params.sign;
            final boolean sendReq = wxApi.sendReq(req);
            // When sendReq returns false, the error is emitted and the callback is cleared so that
            // no stale callback is left for a later response.
            if (!sendReq) {
                PayCallbackManager.getInstance().getResultSubject().emit(Pair.create(errorCode, StringDecoder.decode(new byte[]{}, new byte[]{})));

                PayCallbackManager.getInstance().setCallback(null);
            }
        } else {
            PayCallbackManager.getInstance().getResultSubject().emit(Pair.create(errorCode, StringDecoder.decode(new byte[]{}, new byte[]{})));

            PayCallbackManager.getInstance().setCallback(null);
            // The unsupported case also shows a toast on the given activity.
            ToastHelper2.showToast(topActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postPayResult(int code, String payMsg) {
        PayResultEvent event = new PayResultEvent();
        event.code = code;
        event.message = payMsg;
        // Only subscribers registered on the default EventBus receive the event.
        EventBus.getDefault().post(event);
    }
}
