/*
 * Main-thread step posted by FlagCallback that applies the user info result with the availability
 * flag.
 */
package unnamed;

public class FlagApplyRunnable implements Runnable {
    public final FlagCallback flagCallback;
    public final boolean flag;

    public FlagApplyRunnable(FlagCallback flagCallback, boolean flag) {
        this.flagCallback = flagCallback;
        this.flag = flag;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        FlagCallback callback = flagCallback;
        // Passes the boxed flag, a non-null value, unlike the direct path in
        // ConfigResponseHandler, which passes null.
        SessionManager2.invokeApplyUserInfoResult(callback.handler.sessionManager, callback.adData, flag);
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1717489000209L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
