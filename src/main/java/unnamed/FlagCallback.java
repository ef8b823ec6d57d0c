/*
 * Receives the availability answer for one parsed config, stores it on the config and posts
 * FlagApplyRunnable to the main thread.
 */
package unnamed;

public class FlagCallback implements AdSourceGroup.AvailabilityCallback {
    public final ConfigResponseHandler handler;
    public final AdConfig8 adData;

    public FlagCallback(ConfigResponseHandler handler, AdConfig8 adReportData) {
        this.handler = handler;
        this.adData = adReportData;
    }

    @Override
    public void onResult(boolean z) {
        long startTime = System.currentTimeMillis();
        // Written on the calling thread before posting, so the runnable sees the stored value when
        // it runs.
        adData.available = z;
        ThreadUtils2.postToMainThread(new FlagApplyRunnable(this, z));
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1717489000209L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
