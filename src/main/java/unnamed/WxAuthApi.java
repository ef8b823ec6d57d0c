package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * WeChat sign-in: reads the WeChat user info, or signs in with WeChat.
 */
public interface WxAuthApi {
    void authorize(Context context, LoadCallback2 callback);

    void login(String s, Context context, LoginCallback callback);
}
