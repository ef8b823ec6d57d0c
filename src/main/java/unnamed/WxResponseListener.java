package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat module (login, user info, pay); WxPayManager implements it. The WeChat entry
 * activities hand it WeChat's responses.
 */
public interface WxResponseListener extends AdModule {

    void addResponseListener(ResponseCallback2 listener);

    void reportUserInfo(int tempFrom, ServerConfig info);

    void requestLogin(Context context, int tempFrom, ResponseCallback2 listener);

    void payWechat(Context context, String payInfo, PayCallback callback);

    void onWxResponse(int tempFrom, BaseResp resp);
}
