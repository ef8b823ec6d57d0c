/*
 * Forwards every WeChat and config callback to a single replaceable delegate.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Hands the WeChat sign-in / pay answers on to the listener set last (none: dropped).
 */
public class DelegatingResponseCallback implements ResponseCallback2 {

    /**
     * Only one delegate is held, and each setDelegate replaces the previous one; while it is null,
     * every callback is silently dropped.
     */
    private ResponseCallback2 delegate;

    public void setDelegate(ResponseCallback2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResp(BaseResp resp) {
        if (delegate != null) {
            delegate.onResp(resp);
        }
    }

    @Override
    public void handle(ServerConfig result) {
        if (delegate != null) {
            delegate.handle(result);
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        if (delegate != null) {
            delegate.onUserInfo(userInfo);
        }
    }
}
