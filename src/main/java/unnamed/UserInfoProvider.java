package unnamed;

import com.android.volley.Response;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * Module that holds the signed-in user: its info, the bound WeChat / Alipay accounts, and the
 * user requests to the server.
 */
public interface UserInfoProvider extends AdModule {

    UserInfo getUserInfo();

    /** Loads the user info from the server. */
    void loadUserInfo(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener);

    /** Loads the user info for a server config (sign-in result). */
    void authenticate(ServerConfig config, Response.Listener<UserInfo> listener, Response.ErrorListener errorListener);

    /** Posts one value (the device id) to the user service. */
    void fetchData(String value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    /** Posts one key to the user service. */
    void postJson(String key, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    /** Signs in with a WeChat account (open id, union id, nick name, sign). */
    void loginWithWeixin(String openId, String unionId, String nickName, String sign);

    /** Loads the user info again if a load waited for the app to come to the foreground. */
    void refreshPendingUserInfo();

    /** Binds an Alipay user id. */
    void setUserId(String aliUserId);

    /** Whether a WeChat account is bound. */
    boolean isWeixinBound();

    /** Whether an Alipay account is bound. */
    boolean isAliBound();

    void setListener(UserInfoListener listener);

    long getCacheTime();

    long getLoginTime();

    void setCacheTime(long timeout);
}
