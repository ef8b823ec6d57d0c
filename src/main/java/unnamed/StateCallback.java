/*
 * Receives an availability answer for a login config, stores it as enabledOverride and posts
 * StateApplyRunnable to the main thread.
 */
package unnamed;

public class StateCallback implements AdSourceGroup.AvailabilityCallback {
    public final SessionManager2 sessionManager;
    public final AdConfig8 adConfig;

    public StateCallback(SessionManager2 sessionManager, AdConfig8 adConfig) {
        this.sessionManager = sessionManager;
        this.adConfig = adConfig;
    }

    @Override
    public void onResult(boolean z) {
        long startTime = System.currentTimeMillis();
        // Set before posting so the override is already on the config when the main-thread step
        // applies it.
        adConfig.enabledOverride = z;
        ThreadUtils2.postToMainThread(new StateApplyRunnable(this, z));
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1717489000209L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
