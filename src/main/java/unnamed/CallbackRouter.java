/*
 * Routes server-config results and platform responses (BaseResp) to lists of ResponseCallback2
 * listeners, using one of two dispatch strategies. Both strategies handle a ServerConfig the same
 * way. A null result, a non-zero-level result or an active result is dispatched at once. Any other
 * result is first passed to the UserInfoProvider module's authenticate, and its success or error
 * callback does the dispatch. Dispatch hands the result to each non-null listener and then clears
 * the list, so a list receives only one config result. The chained strategy also calls a fallback
 * callback before its list, both for results and for onResp.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

/**
 * Builds one instance of each strategy in the constructor, and getListener hands out those same
 * instances, so every caller asking for the same type shares one listener list.
 */
public class CallbackRouter {


    /**
     * Delivers only to the constructor's listeners list.
     */
    private final ResponseCallback2 broadcastListener;
    /**
     * Delivers to finalCallback first, then to the chainedListeners list.
     */
    private final ResponseCallback2 chainedListener;

    /**
     * The lists are stored as given, not copied, so the caller's later additions are seen at
     * dispatch time and dispatchResponse's clear() empties the caller's own lists; a null list
     * fails with NullPointerException on the first dispatch or onResp.
     */
    public CallbackRouter(List<ResponseCallback2> chainedListeners,
                          List<ResponseCallback2> listeners,
                          ResponseCallback2 finalCallback) {
        broadcastListener = new BroadcastListener(listeners);
        chainedListener = new ChainedListener(finalCallback, chainedListeners);
    }

    // 1 selects the broadcast listener, 2 the chained one; anything else falls back to broadcast
    public ResponseCallback2 getListener(int type) {
        long startTime = System.currentTimeMillis();
        {
            if (type == 1) {
                ResponseCallback2 responseCallback2 = broadcastListener;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717488999684L)
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return responseCallback2;
            }
            if (type == 2) {
                ResponseCallback2 responseCallback2 = chainedListener;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717488999684L)
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return responseCallback2;
            }
            // Any type other than 1 or 2, for example 0 or -1, ends up here.
            ResponseCallback2 responseCallback2 = broadcastListener;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717488999684L)
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return responseCallback2;
        }
    }

    /**
     * Same result handling as BroadcastListener, plus a fallback callback that is served before
     * the list and survives the list being cleared.
     */
    public static final class ChainedListener implements ResponseCallback2 {
        private final List<ResponseCallback2> listeners;
        /**
         * May be null; every use checks it first.
         */
        private ResponseCallback2 fallback;

        public ChainedListener(ResponseCallback2 fallback, List<ResponseCallback2> listeners) {
            this.listeners = listeners;
            this.fallback = fallback;

        }

        @Override
        public void handle(ServerConfig result) {
            long startTime = System.currentTimeMillis();
            {
                // isZeroLevel false means the result goes out unchanged; a null result is replaced
                // by a new config with level -1, so listeners never receive null.
                if (result == null || !result.isZeroLevel()) {
                    if (result == null) {
                        result = new ServerConfig();
                        result.setLevel(-1);
                        result.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    dispatchResponse(result);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1717488999683L)
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // A zero-level result that is already active needs no authentication step.
                if (result.isActive()) {
                    dispatchResponse(result);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1717488999683L)
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Needed because result may have been reassigned above, so it is not effectively
                // final and cannot be captured by the lambdas directly.
                final ServerConfig currentResult = result;
                // handle returns before any listener is notified; delivery happens only when
                // authenticate invokes one of the two callbacks.
                ModuleRegistry
                        .getModule(UserInfoProvider.class)
                        .authenticate(result, userInfo -> handleUserInfo(currentResult, userInfo),
                                error -> handleError(error));
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717488999683L)
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Has no effect in this strategy. User info reaches the listeners only indirectly, through
         * the authenticate success path started in handle.
         */
        @Override
        public void onUserInfo(UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717488999683L)
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Unlike dispatchResponse, this does not clear the list, so repeated responses keep
         * reaching the same listeners until a config result is dispatched.
         */
        @Override
        public void onResp(BaseResp resp) {
            long startTime = System.currentTimeMillis();
            {
                if (fallback != null) {
                    fallback.onResp(resp);
                }
                for (ResponseCallback2 listener : listeners) {
                    if (listener != null) {
                        listener.onResp(resp);
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717488999683L)
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * 获取用户信息成功时dispatchResponse
         *
         * @param currentResult 当前请求结果
         * @param userInfo      服务器返回的用户信息
         */
        private void handleUserInfo(ServerConfig currentResult, UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            {
                // userInfo is only logged; listeners receive the pending currentResult, not the
                // user data.
                LogUtils.logInfoNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
                dispatchResponse(currentResult);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717488999683L)
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * 获取用户信息失败时dispatchResponse
         *
         * @param error 现在请求结果错误
         */
        private void handleError(VolleyError error) {
            long startTime = System.currentTimeMillis();
            {
                // A fresh config is built rather than reusing the pending result, so listeners see
                // only the error.
                ServerConfig errConfig = new ServerConfig();
                // A YGServerError carries the server's own error code as the level. Any other
                // VolleyError gets level -1, the same level used for a null result in handle.
                if (error instanceof YGServerError) {
                    errConfig.setLevel(((YGServerError) error).getErrorCode());
                } else {
                    errConfig.setLevel(-1);
                }
                // getMessage may return null, so the description can be null.
                errConfig.setDescription(error.getMessage());
                dispatchResponse(errConfig);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717488999683L)
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * 理论上在最后只会调用这一个函数
         */
        private void dispatchResponse(ServerConfig result) {
            long startTime = System.currentTimeMillis();
            {
                // The fallback is notified on every dispatch. The list is not, because after the
                // clear() below a second dispatch reaches only the fallback.
                if (fallback != null) {
                    fallback.handle(result);
                }
                for (ResponseCallback2 listener : listeners) {
                    if (listener != null) {
                        listener.handle(result);
                    }
                }
                // This makes the list one-shot, and it needs a mutable list (an immutable one
                // throws UnsupportedOperationException). If a listener's handle throws, the clear
                // is skipped.
                listeners.clear();
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717488999683L)
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same handling as ChainedListener but without a fallback, so results and responses go only to
     * the listeners list.
     */
    public static final class BroadcastListener implements ResponseCallback2 {
        private final List<ResponseCallback2> listeners;

        public BroadcastListener(List<ResponseCallback2> listeners) {
            this.listeners = listeners;
        }

        @Override
        public void handle(ServerConfig result) {
            long startTime = System.currentTimeMillis();
            {
                // Same decision as ChainedListener.handle: a null or non-zero-level result is
                // dispatched at once, with null replaced by a level -1 config.
                if (result == null || !result.isZeroLevel()) {
                    if (result == null) {
                        result = new ServerConfig();
                        result.setLevel(-1);
                        result.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    dispatchResponse(result);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1717488999683L)
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                if (result.isActive()) {
                    dispatchResponse(result);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1717488999683L)
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Copied into a final local for lambda capture, because result may have been
                // reassigned above.
                final ServerConfig currentResult = result;
                // Delivery is deferred until authenticate calls back with either user info or a
                // VolleyError.
                ModuleRegistry
                        .getModule(UserInfoProvider.class)
                        .authenticate(result, userInfo -> handleUserInfo(currentResult, userInfo),
                                error -> handleError(error));
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717488999683L)
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717488999683L)
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Does not clear the list, so every response reaches all current non-null listeners.
         */
        @Override
        public void onResp(BaseResp resp) {
            long startTime = System.currentTimeMillis();
            {
                for (ResponseCallback2 listener : listeners) {
                    if (listener != null) {
                        listener.onResp(resp);
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717488999683L)
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Logs the user info, then dispatches the pending result unchanged.
         */
        private void handleUserInfo(ServerConfig currentResult, UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            {
                LogUtils.logInfoNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
                dispatchResponse(currentResult);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717488999683L)
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * 获取用户信息失败时dispatchResponse
         *
         * @param error 现在请求结果错误
         */
        private void handleError(VolleyError error) {
            long startTime = System.currentTimeMillis();
            {
                // The level is the server error code for a YGServerError and -1 otherwise; the
                // description comes from getMessage.
                ServerConfig errConfig = new ServerConfig();
                if (error instanceof YGServerError) {
                    errConfig.setLevel(((YGServerError) error).getErrorCode());
                } else {
                    errConfig.setLevel(-1);
                }
                errConfig.setDescription(error.getMessage());
                dispatchResponse(errConfig);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717488999683L)
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Because there is no fallback, once the first dispatch clears the list, later results
         * reach no one.
         */
        private void dispatchResponse(ServerConfig result) {
            long startTime = System.currentTimeMillis();
            {
                for (ResponseCallback2 listener : listeners) {
                    if (listener != null) {
                        listener.handle(result);
                    }
                }
                listeners.clear();
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717488999683L)
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
