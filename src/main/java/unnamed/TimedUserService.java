/*
 * Presents the UserInfoProvider operations by forwarding each one to a UserInfoManager, sometimes
 * under a different method name. Every call is wrapped in wall-clock timing, and the elapsed
 * milliseconds are printed with a decoded suffix when they exceed a fixed threshold. init must be
 * called before anything else, since it is the only place the delegate is created. Return values
 * pass through unchanged. Nothing is cached or altered here, so all state lives in the delegate.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public class TimedUserService extends BaseAdInit implements UserInfoProvider {
    /**
     * Assigned only in init; before that every forwarding method throws NullPointerException.
     */
    private UserInfoManager delegate;

    @Override
    public void fetchData(String path, Listener<JSONObject> listener, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // fetchData is served by requestWithParam, while postJson below uses requestWithKey; keep
        // the two mappings distinct when changing either.
        delegate.requestWithParam(path, listener, errorListener);
        long endTime = System.currentTimeMillis();
        long requestExecutionTime = endTime - startTime;
        // None of these wrappers use try/finally, so an exception from the delegate skips this
        // check and reaches the caller directly.
        if (requestExecutionTime > 1717489000274L) {
            System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();
        // The result is captured before timing ends so the print check cannot delay or change what
        // is returned.
        UserInfo userInfo = delegate.getUserInfo();
        long endTime = System.currentTimeMillis();
        long requestExecutionTime = endTime - startTime;
        if (requestExecutionTime > 1717489000274L) {
            System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }

    @Override
    public void loadUserInfo(Listener<UserInfo> listener, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The elapsed time reflects only how long fetchUserInfo takes to return, not when the
        // listener or errorListener is invoked.
        delegate.fetchUserInfo(listener, errorListener);
        long endTime = System.currentTimeMillis();
        long requestExecutionTime = endTime - startTime;
        if (requestExecutionTime > 1717489000274L) {
            System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getCacheTime() {
        long startTime = System.currentTimeMillis();
        // Returns whatever value the delegate holds, set through setCacheTime below on the same
        // delegate.
        long cacheTime = delegate.getCacheTime();
        long endTime = System.currentTimeMillis();
        long requestExecutionTime = endTime - startTime;
        if (requestExecutionTime > 1717489000274L) {
            System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheTime;
    }

    @Override
    public long getLoginTime() {
        long startTime = System.currentTimeMillis();
        // Passed through as-is; this class adds no default for a user who has not logged in.
        long loginTime = delegate.getLoginTime();
        long endTime = System.currentTimeMillis();
        long requestExecutionTime = endTime - startTime;
        if (requestExecutionTime > 1717489000274L) {
            System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loginTime;
    }

    @Override
    public void init(Application context) {
        long startTime = System.currentTimeMillis();
        super.init(context);
        // The delegate is built from the same Application passed to super.init, after the base
        // initialisation finishes; calling init again discards the previous manager and its state.
        delegate = new UserInfoManager(context);
        long endTime = System.currentTimeMillis();
        long requestExecutionTime = endTime - startTime;
        if (requestExecutionTime > 1717489000274L) {
            System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void postJson(String path, Listener<JSONObject> listener, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // postJson forwards to requestWithKey with the same path and listeners and no extra
        // arguments.
        delegate.requestWithKey(path, listener, errorListener);
        long endTime = System.currentTimeMillis();
        long requestExecutionTime = endTime - startTime;
        if (requestExecutionTime > 1717489000274L) {
            System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loginWithWeixin(String openId, String unionId, String nickName, String sign) {
        long startTime = System.currentTimeMillis();
        // All four credential strings go to loginWithCredentials in the same order they arrive; no
        // checks for null or empty values are made here.
        delegate.loginWithCredentials(openId, unionId, nickName, sign);
        long endTime = System.currentTimeMillis();
        long requestExecutionTime = endTime - startTime;
        if (requestExecutionTime > 1717489000274L) {
            System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void authenticate(ServerConfig config, Listener<UserInfo> listener, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // authenticate is carried out by fetchWithRequest, with the ServerConfig handed over
        // untouched.
        delegate.fetchWithRequest(config, listener, errorListener);
        long endTime = System.currentTimeMillis();
        long requestExecutionTime = endTime - startTime;
        if (requestExecutionTime > 1717489000274L) {
            System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void refreshPendingUserInfo() {
        long startTime = System.currentTimeMillis();
        delegate.refreshPendingUserInfo();
        long endTime = System.currentTimeMillis();
        long requestExecutionTime = endTime - startTime;
        if (requestExecutionTime > 1717489000274L) {
            System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserId(String uid) {
        long startTime = System.currentTimeMillis();
        // setUserId forwards uid to bindAliUser, so setting an id here goes through the delegate's
        // Ali binding path.
        delegate.bindAliUser(uid);
        long endTime = System.currentTimeMillis();
        long requestExecutionTime = endTime - startTime;
        if (requestExecutionTime > 1717489000274L) {
            System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isWeixinBound() {
        long startTime = System.currentTimeMillis();
        // Answers from the delegate's isBindWeixin at call time, so the result can change after
        // loginWithWeixin.
        boolean bindWeixin = delegate.isBindWeixin();
        long endTime = System.currentTimeMillis();
        long requestExecutionTime = endTime - startTime;
        if (requestExecutionTime > 1717489000274L) {
            System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindWeixin;
    }

    @Override
    public boolean isAliBound() {
        long startTime = System.currentTimeMillis();
        // Read from the delegate's isBindAli, which setUserId feeds through bindAliUser.
        boolean bindAli = delegate.isBindAli();
        long endTime = System.currentTimeMillis();
        long requestExecutionTime = endTime - startTime;
        if (requestExecutionTime > 1717489000274L) {
            System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindAli;
    }

    @Override
    public void setListener(UserInfoListener listener) {
        long startTime = System.currentTimeMillis();
        // Forwards to addUserInfoListener, so how repeated calls behave (added or replaced)
        // depends on the delegate.
        delegate.addUserInfoListener(listener);
        long endTime = System.currentTimeMillis();
        long requestExecutionTime = endTime - startTime;
        if (requestExecutionTime > 1717489000274L) {
            System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCacheTime(long timeout) {
        long startTime = System.currentTimeMillis();
        // No range check is made, so zero or negative timeouts reach the delegate unchanged.
        delegate.setCacheTime(timeout);
        long endTime = System.currentTimeMillis();
        long requestExecutionTime = endTime - startTime;
        if (requestExecutionTime > 1717489000274L) {
            System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
