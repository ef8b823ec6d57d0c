/*
 * Holds process-wide app state in a lazily created singleton. It records the most recent Activity
 * reported by lifecycle callbacks, works out a three-level login state from SettingsManager, and
 * starts login or progress flows through a GameLoginController created on first use. Unless
 * bindActivity is called directly, currentActivity stays null until init has registered the
 * callbacks and an activity is created, started or resumed. The token, channel and device-id
 * getters all depend on getLoginState returning 2 and otherwise yield null. The splash, check,
 * debug and fallback flags are plain fields set and read through the AppGate and ConfigStore
 * interfaces.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.pack.AntiHelper;

/**
 * One object serves as both AppGate and ConfigStore. The constructor is private, so getInstance is
 * the only way for other classes to obtain it.
 */
public class ActivityTracker implements AppGate, ConfigStore {
    /**
     * Exit routine handed out by getExitTask. getInstance sets it to exitAction before publishing
     * the singleton, and setExitTask can later replace it with any value, including null.
     */
    private ClickHandler exitTask;
    /**
     * Last activity passed to bindActivity. The paused, stopped and destroyed callbacks leave it
     * unchanged, so after a destroy it still refers to that activity until another one is bound.
     */
    private Activity currentActivity;
    /**
     * Default exit routine: it logs a warning and then asks AppUtils to exit the app. It runs only
     * when a caller takes it from getExitTask and invokes it.
     */
    private final ClickHandler exitAction = () -> {
        long startTime = System.currentTimeMillis();
        AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppUtils.exitApp();
        long endTime = System.currentTimeMillis();
        // Every method here reads the clock before and after its work and prints the difference
        // only when it exceeds this constant. Methods that return a value take it from their try
        // block, not from this branch.
        if (endTime - startTime > 1717489000757L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    };

    /**
     * Created on first use by tryLogin or registerListener, and both reuse it afterwards.
     * getLoginManager and loginManagerOf return null until one of those two has run.
     */
    private AccountActionHandler loginManager;
    /**
     * Private so that getInstance is the only creator. The field initializers below therefore set
     * the starting state of that single object.
     */
    private ActivityTracker() {

    }

    /**
     * Volatile, so the unsynchronized read in getInstance cannot see a reference to an object
     * whose construction and exit-task setup have not finished.
     */
    private static volatile AppGate instance;
    private static final String EMPTY_STRING = "";

    /**
     * Static setter that stores the activity and returns it, letting the anonymous lifecycle
     * callbacks update this tracker through ActivityTracker.this. There is no null check, so
     * passing null clears the tracked activity.
     */
    public static Activity bindActivity(ActivityTracker instance, Activity activity) {
        long startTime = System.currentTimeMillis();
        instance.currentActivity = activity;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000757L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }


    /**
     * Double-checked locking. The first null test skips the lock once the singleton exists. The
     * second test, inside the lock, stops two racing threads from each building one.
     */
    public static AppGate getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (ActivityTracker.class) {
                    if (instance == null) {
                        ActivityTracker inst = new ActivityTracker();
                        // The exit task is installed before the assignment to instance, so no
                        // caller can obtain the singleton without its default exit routine already
                        // set.
                        inst.setExitTask(inst.exitAction);
                        instance = inst;
                    }
                }
            }
            return instance;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000757L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * True only when getLoginState reports 2. A login in progress (state 1) counts as not ready,
     * just like state 0.
     */
    private boolean isReady() {
        long startTime = System.currentTimeMillis();
        try {
            return getLoginState() == 2;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000757L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Defaults: splash and check on, debug and fallback off. This class only stores these flags.
     * The only one it reads for its own decisions is debugMode, which tryLogin checks.
     */
    private boolean splashEnabled = true;
    private boolean checkEnabled = true;
    private boolean debugMode = false;
    private boolean fallbackMode = false;

    /**
     * Static accessor used from the dialog listener in tryLogin. It reads the field when the
     * result arrives, so it returns whichever controller is current at that moment.
     */
    public static AccountActionHandler loginManagerOf(ActivityTracker instance) {
        long startTime = System.currentTimeMillis();
        try {
            return instance.loginManager;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000757L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getToken() {
        long startTime = System.currentTimeMillis();
        try {
            // Returns the stored text only after login. For example, if only a timestamp is
            // stored, getLoginState returns 1, isReady is false and the result is null.
            return isReady() ? SettingsManager.getInstance().readText() : null;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000757L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isDebugMode() {
        long startTime = System.currentTimeMillis();
        try {
            return debugMode;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000757L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getChannel() {
        long startTime = System.currentTimeMillis();
        try {
            // Same login check as getToken, but returns the stored summary instead.
            return isReady() ? SettingsManager.getInstance().readSummary() : null;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000757L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    @Override
    public void setSplashEnabled(boolean splashEnabled) {
        long startTime = System.currentTimeMillis();
        this.splashEnabled = splashEnabled;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000757L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCheckEnabled() {
        long startTime = System.currentTimeMillis();
        try {
            return checkEnabled;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000757L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean isFallbackMode() {
        long startTime = System.currentTimeMillis();
        try {
            return fallbackMode;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000757L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        try {
            // Same login check again. The value comes from SettingsManager, not from DeviceInfo4,
            // which tryLogin passes to its dialog.
            return isReady() ? SettingsManager.getInstance().readLabel() : null;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000757L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void init(Application application) {
        long startTime = System.currentTimeMillis();
        // Privacy mode follows AppBootstrap's readiness flag as it stands when init runs. Any
        // later change needs an explicit setPrivacyMode call.
        setPrivacyMode(AppBootstrap.isConfigReady());

        // 生命周期监听: 应用前后台切换
        ProcessLifecycleOwner.get().getLifecycle().addObserver(AntiHelper.getInstance());
        // Each init call registers a new callbacks object, so calling init twice delivers every
        // lifecycle event twice. Only the created, started and resumed events rebind the current
        // activity.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                long startTime1 = System.currentTimeMillis();
                // Binding on create tracks an activity from its earliest point, before it has been
                // started or resumed.
                bindActivity(ActivityTracker.this, activity);
                long endTime1 = System.currentTimeMillis();
                if (endTime1 - startTime1 > 1717489000757L) {
                    System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717489000757L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717489000757L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long startTime2 = System.currentTimeMillis();
                // Rebinding on resume handles a return to an earlier activity. If B was on top and
                // finishes, A resumes and currentActivity moves from B back to A.
                bindActivity(ActivityTracker.this, activity);
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - startTime2 > 1717489000757L) {
                    System.out.println(endTime2 - startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717489000757L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long startTime4 = System.currentTimeMillis();
                bindActivity(ActivityTracker.this, activity);
                long endTime4 = System.currentTimeMillis();
                if (endTime4 - startTime4 > 1717489000757L) {
                    System.out.println(endTime4 - startTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717489000757L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000757L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 0: 未登录，1：登录中，2：登录成功
     * @return 登录状态值
     */
    @Override
    public int getLoginState() {
        // Stored text takes priority over a timestamp: if both exist the state is 2, not 1. With
        // neither stored, the result is 0.
        long startTime = System.currentTimeMillis();
        try {
            if (SettingsManager.getInstance().hasStoredText()) {
                return 2;
            }
            if (SettingsManager.getInstance().hasTimestamp()) {
                return 1;
            }
            return 0;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000757L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns null until some activity has been bound.
     */
    @Override
    public Activity getCurrentActivity() {
        long startTime = System.currentTimeMillis();
        try {
            return currentActivity;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000757L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns true only when stored text exists and loadAccount has been started. Every other path
     * returns false, including the early return while a dialog is open. In those paths the
     * callback may still be attached later through setListener.
     */
    @Override
    public boolean tryLogin(final LoginCallback2 callback) {
        long startTime = System.currentTimeMillis();
        try {
            if (loginManager == null) {
                loginManager = new GameLoginController();
            }
            // Returns early while any login dialog is already open, so a repeated request neither
            // opens another dialog nor replaces the listener.
            if (loginManager.isAnyDialogShowing()) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            if (SettingsManager.getInstance().hasStoredText()) {
                loginManager.loadAccount(callback);
                return true;
            } else {
                // Reads the singleton's debug flag. Because the constructor is private, the
                // singleton is this same object, so this is equivalent to reading debugMode
                // directly.
                if (getInstance().isDebugMode()) {
                    // In debug mode a dialog is shown, with the same device id passed as both of
                    // its last two arguments. The callback is attached only if onResult delivers
                    // the expected decoded value. The show, dismiss, cancel and close events do
                    // nothing here.
                    loginManager.showDialog(new LoginCheckListener() {
                        @Override
                        public void onShow() {
                            long startTime3 = System.currentTimeMillis();
                            long endTime3 = System.currentTimeMillis();
                            if (endTime3 - startTime3 > 1717489000757L) {
                                System.out.println(endTime3 - startTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onResult(String stringValue) {
                            long startTime5 = System.currentTimeMillis();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(stringValue)) {
                                loginManagerOf(ActivityTracker.this).setListener(callback);
                            }
                            long endTime5 = System.currentTimeMillis();
                            if (endTime5 - startTime5 > 1717489000757L) {
                                System.out.println(endTime5 - startTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDismiss() {
                            long startTime6 = System.currentTimeMillis();
                            long endTime6 = System.currentTimeMillis();
                            if (endTime6 - startTime6 > 1717489000757L) {
                                System.out.println(endTime6 - startTime6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onCancel() {
                            long startTime7 = System.currentTimeMillis();
                            long endTime7 = System.currentTimeMillis();
                            if (endTime7 - startTime7 > 1717489000757L) {
                                System.out.println(endTime7 - startTime7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onClose() {
                            long startTime8 = System.currentTimeMillis();
                            long endTime8 = System.currentTimeMillis();
                            if (endTime8 - startTime8 > 1717489000757L) {
                                System.out.println(endTime8 - startTime8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }, DeviceInfo4.getDeviceId(Utils.getApp()), DeviceInfo4.getDeviceId(Utils.getApp()));
                } else {
                    // Outside debug mode, the callback is attached to the controller directly,
                    // without showing a dialog.
                    loginManager.setListener(callback);
                }
            }
            // Both branches without stored text end here. So false can mean that login has not
            // happened yet, not only that it failed.
            return false;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000757L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Replaces the routine returned by getExitTask. This class never runs the exit task itself;
     * callers invoke what they fetch.
     */
    @Override
    public void setExitTask(ClickHandler exitTask) {
        long startTime = System.currentTimeMillis();
        this.exitTask = exitTask;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000757L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AccountActionHandler getLoginManager() {
        long startTime = System.currentTimeMillis();
        try {
            return loginManager;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000757L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setCheckEnabled(boolean checkEnabled) {
        long startTime = System.currentTimeMillis();
        this.checkEnabled = checkEnabled;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000757L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setFallbackMode(boolean enabled) {
        long startTime = System.currentTimeMillis();
        fallbackMode = enabled;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000757L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the controller lazily, the same way tryLogin does, so progress work and login share
     * one GameLoginController.
     */
    @Override
    public void registerListener(ProgressCallback callback) {
        long startTime = System.currentTimeMillis();
        if (loginManager == null) {
            loginManager = new GameLoginController();
        }
        loginManager.executeWithProgress(callback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000757L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only forwards the flag to UpdateManager. This class keeps no copy of it, so it cannot report
     * the current privacy mode.
     */
    @Override
    public void setPrivacyMode(boolean enable) {
        long startTime = System.currentTimeMillis();
        UpdateManager.setEnabled(enable);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000757L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSplashEnabled() {
        long startTime = System.currentTimeMillis();
        try {
            return splashEnabled;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000757L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns exitAction unless setExitTask has replaced it. The caller decides when to run it.
     */
    @Override
    public ClickHandler getExitTask() {
        long startTime = System.currentTimeMillis();
        try {
            return exitTask;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000757L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * tryLogin reads this flag through getInstance to choose between the dialog path and the
     * direct listener path when no stored text exists.
     */
    @Override
    public void setDebugMode(boolean debug) {
        long startTime = System.currentTimeMillis();
        this.debugMode = debug;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000757L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
