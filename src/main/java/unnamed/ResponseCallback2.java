package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Listener of a WeChat sign-in or pay: WeChat's response, the server's sign-in result, and the
 * user info loaded after it.
 */
public interface ResponseCallback2 {

    void onResp(BaseResp resp);

    void handle(ServerConfig result);

    void onUserInfo(UserInfo userInfo);
}
