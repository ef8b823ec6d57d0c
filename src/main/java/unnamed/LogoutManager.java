/*
 * Keeps an account logout state in a preferences store and asks a config client for that state
 * when the stored flag is false. logout first asks AdDisplayManager, and only an unlocked onCheck
 * goes on to checkLogout, which answers from a stored boolean or fetches a response that
 * handleLogoutResponse parses, saves through saveLogoutState and passes to the callback. A true
 * outcome opens the tip activity for the Activity given to logout. A single lazily built instance
 * owns one CachedConfigClient made from the application context, and each method times itself in a
 * finally block.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 注销管理器（单例模式）
 * 负责处理应用的注销逻辑，包括状态的保存、状态请求以及注销提示页的展示
 */
public class LogoutManager {

    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 单例实例
    private static volatile LogoutManager instance;
    // 注销配置客户端
    private final CachedConfigClient logoutApi;

    /**
     * 注销结果回调接口
     */
    public interface ResultCallback {
        
        /**
         * 注销结果返回
         * @param logged true表示已注销，false表示未注销
         */
        void onResult(boolean logged);
    }

    /**
     * 私有构造函数，传入Context进行初始化
     * @param context 上下文，内部使用其Application Context
     */
    private LogoutManager(Context context) {
        // The application context is used so that the long-lived singleton does not keep the
        // Activity or other short-lived context it was given.
        logoutApi = new CachedConfigClient(context.getApplicationContext());
    }

    /**
     * 获取单例实例（双重检查锁定）
     * @param context 上下文
     * @return LogoutManager实例
     */
    public static LogoutManager getInstance(Context context) {
        // The context only matters on the first call that builds the instance; later calls ignore
        // it.
        long time = System.currentTimeMillis();
        try {
            // Double-checked locking: the volatile field lets other threads see the finished
            // instance, and the second null check inside the lock stops two threads that both saw
            // null from each building one.
            if (instance == null) {
                synchronized (LogoutManager.class) {
                    if (instance == null) {
                        instance = new LogoutManager(context);
                    }
                }
            }
            return instance;

        } 
        finally {
            // 调试费时
            time = System.currentTimeMillis() - time;
            // The elapsed milliseconds are printed only when they exceed this fixed constant;
            // otherwise the timing has no effect.
            if (time > 1717488999878L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 处理注销API响应
     * @param listener 回调监听器
     * @param responseObj 后端返回的JSON结果
     */
    private void handleLogoutResponse(ResultCallback listener, JSONObject responseObj) {
        long time = System.currentTimeMillis();
        try {
            // optBoolean yields the false fallback when the field is missing or not a boolean, so
            // an incomplete response counts as not logged out.
            boolean logged = responseObj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            
            boolean blocked = responseObj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            
            long blockExpire = 0;
            // The expiry is read only when logged is true; for a not-logged response it is saved
            // as 0 whatever the response holds, e.g. logged false with an expiry present still
            // stores 0.
            if (logged) {
                // 若已注销，获取过期时间（默认0）
                blockExpire = responseObj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            }
            
            // 保存注销状态
            saveLogoutState(logged, blocked, blockExpire);
            // 回调结果
            listener.onResult(logged);
        } 
        finally {
            // 调试费时
            time = System.currentTimeMillis() - time;
            if (time > 1717488999878L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 保存注销状态
     * @param logged 是否已注销
     * @param abnormal 是否异常
     * @param expireAt 过期时间
     */
    public void saveLogoutState(boolean logged, boolean abnormal, long expireAt) {
        // Builds a new PrefsStore on each call and writes the three values one after another;
        // handleLogoutResponse calls it before notifying its listener, so the values are stored by
        // the time onResult runs.
        long time = System.currentTimeMillis();
        try {
            PrefsStore prefs = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), logged);
            
            prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), abnormal);
            
            prefs.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), expireAt);
        } 
        finally {
            // 记录方法耗时
            time = System.currentTimeMillis() - time;
            if (time > 1717488999878L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 调用后端接口获取注销状态
     * @param success 成功回调
     * @param error 错误回调
     */
    public void requestLogout(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long time = System.currentTimeMillis();
        try {
            // Hands both listeners straight to the client's cached fetch; unlike checkLogout,
            // nothing here parses or saves the response.
            logoutApi.fetchCached(success, error);
        } 
        finally {
            // 调试费时
            time = System.currentTimeMillis() - time;
            if (time > 1717488999878L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查注销状态，若本地未记录已注销则调用接口
     * @param listener 结果回调
     */
    public void checkLogout(ResultCallback listener) {
        long time = System.currentTimeMillis();
        try {
            PrefsStore prefs = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A missing flag reads as false, so the first check on a fresh install goes to the
            // network.
            if (prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {

                // 已注销状态，直接回调
                listener.onResult(true);
                
            } else {

                // The error listener is null, so the callback is reached only through
                // handleLogoutResponse when a response arrives.
                logoutApi.fetch(response -> {
                    // 处理响应
                    handleLogoutResponse(listener, response);
                }, null);
                
            }
        } 
        finally {
            // 调试费时
            time = System.currentTimeMillis() - time;
            if (time > 1717488999878L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 触发注销流程（先经过前置检查，未被拦截时检查注销状态并跳转页面）
     * @param activity 发起注销的Activity
     */
    public void logout(final Activity activity) {
        long time = System.currentTimeMillis();
        // logout itself only registers the callback; the state check and page start happen inside
        // onCheck when AdDisplayManager calls it.
        try {
            // 发起前置检查
            AdDisplayManager.getInstance().requestDisplay(new PendingCallback() {
                @Override
                public void onCheck(boolean locked) {
                    long callbackTime = System.currentTimeMillis();
                    try {
                        // A locked result ends the flow here: no state check is made and no page
                        // is opened.
                        if (locked) {
                            return;
                        }

                        // 检查注销状态
                        checkLogout(isLogged -> {
                            long checkTime = System.currentTimeMillis();
                            try {
                                // 已注销则跳转提示页
                                if (isLogged) {
                                    // Only a true result opens the tip page; false leaves the user
                                    // where they are.
                                    LogoutTipActivity.start(activity);
                                }
                            } finally {
                                // 调试费时
                                checkTime = System.currentTimeMillis() - checkTime;
                                if (checkTime > 1717488999878L) {
                                    System.out.println(checkTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    } 
                    finally {
                        // 调试费时
                        callbackTime = System.currentTimeMillis() - callbackTime;
                        if (callbackTime > 1717488999878L) {
                            System.out.println(callbackTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onDone() {
                    long doneTime = System.currentTimeMillis();
                    // Nothing happens on completion; all work is driven from onCheck.
                    try {
                    // 无操作
                    } 
                    finally {
                        // 调试费时
                        doneTime = System.currentTimeMillis() - doneTime;
                        if (doneTime > 1717488999878L) {
                            System.out.println(doneTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });

        } 
        finally {
            // 调试费时
            time = System.currentTimeMillis() - time;
            if (time > 1717488999878L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 判断当前账号是否已注销
     * @return true表示已注销，false表示未注销
     */
    public boolean isLoggedOut() {
        long time = System.currentTimeMillis();
        try {
            // Reads only the local store and never calls the network, so it returns false until
            // some earlier call has saved a true flag.
            PrefsStore prefs = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        } 
        finally {
            // 调试费时
            time = System.currentTimeMillis() - time;
            if (time > 1717488999878L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
