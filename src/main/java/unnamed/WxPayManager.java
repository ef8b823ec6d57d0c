/*
 * Handles WeChat login and payment through the OpenSDK and routes results back to callers.
 * requestLogin queues the caller in one of two lists chosen by tempFrom, then either reports a
 * bound user's stored info at once, starts an authorization request, or reports a level -1
 * failure. Both lists and the delegating wrapper are given to CallbackRouter, which picks the
 * listener for a tempFrom in reportUserInfo and onWxResponse. payWechat parses the payment JSON,
 * sends a PayReq and keeps the callback in payCallback until onWxResponse gets a type 5 response,
 * maps its error code to a result code and clears it. Only one pending payment callback is held,
 * so a second payment replaces the first.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信相关管理类
 */
public class WxPayManager extends BaseAdInit implements WxResponseListener {
    //登录请求队列
    private final List<ResponseCallback2> request1 = new ArrayList<>();
    /**
     * Callbacks from requestLogin with tempFrom 1; request1 takes every other value. This class
     * only ever adds to either list.
     */
    private final List<ResponseCallback2> request2 = new ArrayList<>();
    /**
     * Its delegate is swapped by addResponseListener while the router keeps the same wrapper
     * reference it got at construction.
     */
    private DelegatingResponseCallback responseCallbackWrapper = new DelegatingResponseCallback();
    private final CallbackRouter callbackRouter = new CallbackRouter(request1, request2, responseCallbackWrapper);

    /**
     * Set only after the support check passes and cleared after a failed send or a handled payment
     * response.
     */
    private PayCallback payCallback;

    /**
     * Converts a stored UserInfo into a level 0 active ServerConfig: sex, head image URL and name
     * go into the descriptor's version, key and label; access token, union id and open id go into
     * code, name and address.
     */
    private void sendUserInfo(int tempFrom, UserInfo finalUserInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        ServerConfig info = new ServerConfig();
        info.setLevel(0);
        ServerConfig.Descriptor data = new ServerConfig.Descriptor();
        data.setVersion(finalUserInfo.getSex());
        data.setKey(finalUserInfo.getHeadImgUrl());
        data.setLabel(finalUserInfo.getWeixinName());
        info.setConfig(data);
        info.setCode(finalUserInfo.getAccessToken());
        info.setName(finalUserInfo.getWeixinUnionId());
        info.setAddress(finalUserInfo.getWeixinOpenId());
        info.setActive(true);
        LogUtils.logWarn(null,  StringDecoder.decode(new byte[]{},  new byte[]{}));
        reportUserInfo(tempFrom, info);
        // Prints the elapsed milliseconds only when they exceed the fixed threshold; otherwise
        // this block has no effect.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * 请求type转换
     */
    public static int mapSceneType(int tempFrom) {
        long currentTimeMillis = System.currentTimeMillis();
        // 1 maps to 1; every other value, including 0 and negatives, maps to 2.
        int type = tempFrom == 1 ? 1 : 2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return type;
    }

    /**
     * 注册微信授权回调
     *
     */
    @Override
    public void addResponseListener(ResponseCallback2 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only one delegate is held, so a new listener drops the previous one.
        responseCallbackWrapper.setDelegate(listener);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * 上报用户信息
     *
     */
    @Override
    public void reportUserInfo(int tempFrom, ServerConfig info) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null info becomes a level -1 failure config, so the listener always receives a
        // non-null object.
        if (info == null) {
            info = new ServerConfig();
            info.setLevel(-1);
            info.setDescription( StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        // The router chooses the listener by tempFrom.
        ResponseCallback2 listener = callbackRouter.getListener(tempFrom);
        listener.handle(info);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    @Override
    public void requestLogin(Context context, int tempFrom, ResponseCallback2 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same split as the fields: tempFrom 1 goes to request2, any other value to request1.
        if (tempFrom == 1) {
            request2.add(listener);
        } else {
            request1.add(listener);
        }
        UserInfoProvider userInfoProvider = ModuleRegistry.getModule(UserInfoProvider.class);
        // If the account is bound but getUserInfo returns null, the code falls through to the
        // authorization path.
        if (userInfoProvider.isWeixinBound()) {
            UserInfo userInfo = userInfoProvider.getUserInfo();
            if (userInfo != null) {
                sendUserInfo(tempFrom, userInfo);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717488999678L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},  new byte[]{}));
                }
                return;
            }
        }
        // When the package is installed an authorization request is sent; the API is created with
        // the settings' source name as the app id and signature checking on.
        if (PackageUtils.isPackageInstalled(context,  StringDecoder.decode(new byte[]{},  new byte[]{}))) {
            IWXAPI api = WXAPIFactory.createWXAPI(context, AppBootstrap.getSettings().getSourceName() , true);
            SendAuth.Req req = new SendAuth.Req();
            req.scope =  StringDecoder.decode(new byte[]{},  new byte[]{});
            req.state =  StringDecoder.decode(new byte[]{},  new byte[]{});
            api.sendReq(req);
            // Recorded after sendReq in a static field; a second login before the first response
            // overwrites it.
            WXEntryActivity.tempFrom = tempFrom;
        } else {
            // Not installed: the caller gets a level -1 failure through reportUserInfo instead of
            // an authorization flow.
            ServerConfig info = new ServerConfig();
            info.setLevel(-1);
            info.setDescription( StringDecoder.decode(new byte[]{},  new byte[]{}));
            LogUtils.logWarn(null, info.getDescription());
            reportUserInfo(tempFrom, info);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    //微信支付
    @Override
    public void payWechat(Context context, String payInfo, PayCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The payment JSON is parsed before any check, so its app id is ready for createWXAPI.
        AppWXPayBean appWXPayBean = JSON.parseObject(payInfo, AppWXPayBean.class);
        // Not installed reports code 2, as an unsupported version does below.
        if (!PackageUtils.isPackageInstalled(context,  StringDecoder.decode(new byte[]{},  new byte[]{})) ){
            callback.onFailure(2,  StringDecoder.decode(new byte[]{},  new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717488999678L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},  new byte[]{}));
            }
            return;
        }
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appWXPayBean.appid, false);
        // Payment is attempted only when the installed app reports a support level at or above
        // this threshold.
        if (wxapi.getWXAppSupportAPI() >= 570425345) {
            // Stored before sending so onWxResponse can find it when the result arrives.
            payCallback = callback;
            PayReq req = new PayReq();
            req.appId = appWXPayBean.appid;
            req.partnerId = appWXPayBean.partnerId;
            req.prepayId = appWXPayBean.prepayId;
            req.packageValue = appWXPayBean.replacePackage;
            req.nonceStr = appWXPayBean.nonceStr;
            req.timeStamp = appWXPayBean.timestamp;
            req.sign = appWXPayBean.sign;
            // sendReq returning false reports code 3 at once and clears the callback, since no
            // response will follow.
            if (!wxapi.sendReq(req)) {
                payCallback.onFailure(3,  StringDecoder.decode(new byte[]{},  new byte[]{}));
                payCallback = null;
            }
        } else {
            callback.onFailure(2,  StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    @Override
    public void onWxResponse(int tempFrom, BaseResp resp) {
        long currentTimeMillis = System.currentTimeMillis();
        int type = resp.getType();
        // Only a type 5 response with a pending payment callback takes the payment branch; a type
        // 5 response with none goes to the router like any other.
        if (type == 5 && payCallback != null) {
            int resultCode = 3;
            String resultMsg =  StringDecoder.decode(new byte[]{},  new byte[]{});
            // Maps the SDK error code to the result code: OK gives 0 and onSuccess, user cancel 1,
            // common error 2, anything else 3. For example, another error code with errStr "x"
            // yields onFailure(3, "x"); with an empty errStr the decoded default message is used.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // 支付成功
                    resultCode = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 支付取消
                    resultCode = 1;
                    resultMsg =  StringDecoder.decode(new byte[]{},  new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    // 通用错误
                    resultCode = 2;
                    resultMsg =  StringDecoder.decode(new byte[]{},  new byte[]{});
                    break;
                default:
                    // 支付失败
                    resultCode = 3;
                    resultMsg = resp.errStr != null && !"".equals(resp.errStr) ? resp.errStr :  StringDecoder.decode(new byte[]{},  new byte[]{});
            }
            if (resultCode == 0) {
                payCallback.onSuccess();
            } else {
                payCallback.onFailure(resultCode, resultMsg);
            }
            // 清空回调
            payCallback = null;
        } else {
            // Non-payment responses, such as authorization results, go to the listener the router
            // picks for tempFrom.
            ResponseCallback2 listener = callbackRouter.getListener(tempFrom);
            listener.onResp(resp);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }
}
