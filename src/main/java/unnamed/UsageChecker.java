/*
 * Runs as a periodic task that, while the login state is 1, adds 10000 to a stored running total
 * on each run and reads a stored count. When the count reaches 15 or the total reaches one hour in
 * milliseconds, it asks the host to show a confirm dialog and stops itself. Any other login state
 * stops it at once.
 */
package unnamed;

public class UsageChecker extends PeriodicTask {

    /**
     * 1.0f * 60 * 60 * 1000 is 3,600,000, which fits in an int; at 10000 added per run the total
     * reaches it on the 360th run.
     */
    private static final int ONE_HOUR_MS = (int)(1.0f * 60 * 60 * 1000);
    private static final int MAX_COUNT = 15;

    private void checkNetworkState() {
        long startTime = System.currentTimeMillis();
        // Only login state 1 adds to the stored values; any other state stops the task without
        // touching them.
        if (ActivityTracker.getInstance().getLoginState() == 1) {
            enforceLimit();
        } else {
            AppLog.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            stop();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000771L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void enforceLimit() {
        long startTime = System.currentTimeMillis();
        long storeMillis = SettingsManager.getInstance().addLongValue(10000);
        int numberOfFetch = SettingsManager.getInstance().getCount();
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + storeMillis + StringDecoder.decode(new byte[]{},
                new byte[]{}) + numberOfFetch);
        // Either limit alone triggers the dialog; a count of 15 does so even when the total is
        // only 10,000.
        if (numberOfFetch >= MAX_COUNT || storeMillis >= ONE_HOUR_MS) {
            UpdateManager.getInstance().getListener().showConfirmDialog();
            AppLog.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            stop();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000771L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        checkNetworkState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000771L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
