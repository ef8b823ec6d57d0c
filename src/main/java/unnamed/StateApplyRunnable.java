/*
 * Main-thread step posted by StateCallback that applies the login result with the availability
 * flag.
 */
package unnamed;

public class StateApplyRunnable implements Runnable {
    public final StateCallback stateCallback;
    public final boolean flag;

    public StateApplyRunnable(StateCallback stateCallback, boolean flag) {
        this.stateCallback = stateCallback;
        this.flag = flag;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        StateCallback callback = stateCallback;
        // The same config and flag given to StateCallback.onResult reach the session manager here.
        SessionManager2.invokeApplyLoginResult(callback.sessionManager, callback.adConfig, flag);
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1717489000208L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
