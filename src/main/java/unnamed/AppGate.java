package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * Entry of the anti-addiction module (ActivityTracker.getInstance()): start it, sign in, and the
 * sign-in state.
 */
public interface AppGate extends ConfigStore {
    void init(Application application);

    /** 0 not signed in, 1 guest, 2 signed in. */
    int getLoginState();

    boolean tryLogin(LoginCallback2 callback);

    String getToken();

    String getChannel();

    String getDeviceId();

    Activity getCurrentActivity();

    AccountActionHandler getLoginManager();

    void registerListener(ProgressCallback callback);

    void setExitTask(ClickHandler exitTask);

    ClickHandler getExitTask();
}
