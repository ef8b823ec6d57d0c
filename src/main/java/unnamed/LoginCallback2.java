package unnamed;

import com.talratra.guang.pack.bean.GameAccountLoginResponse;

/**
 * Result of the game-account (anti-addiction) sign-in.
 */
public interface LoginCallback2 {

    void onLoginSuccess(GameAccountLoginResponse response);

    void onLoginFail(String message);

    void onLoginCancel();

    /** The real-name registration succeeded. */
    void onRegisterSuccess();

    /** The sign-in flow finished and the user may play. */
    void onSuccess();

    /** The user chose to sign in (again). */
    void onGoLogin();
}
