/*
 * Implements LoginCallback2 with no behaviour: none of the six callbacks reads its argument,
 * changes state or calls onward. Passing an instance where a login callback is required therefore
 * lets login, registration and cancel events arrive and be dropped.
 */
package unnamed;

import com.talratra.guang.pack.bean.GameAccountLoginResponse;

public class LoginEventListener implements LoginCallback2 {
    /**
     * The login response is accepted but never read, so code that needs account data from a
     * successful login has to override this method or supply another callback.
     */
    @Override
    public void onLoginSuccess(GameAccountLoginResponse response) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The failure message is dropped, so a failed login leads to no output or retry here.
     */
    @Override
    public void onLoginFail(String errorMsg) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRegisterSuccess() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like the other callbacks that take no argument, this one returns at once with no side
     * effects.
     */
    @Override
    public void onGoLogin() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoginCancel() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
