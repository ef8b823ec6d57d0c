/*
 * Launches an activity by class from any Context and forwards two device-report requests to
 * DeviceReporter. Each method reads the clock before and after its work and compares the
 * difference with a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ActivityStarter extends BaseAdInit implements ServiceDelta {
    private void startActivity(Context context, Class<?> target, Intent intent) {
        long startTime = System.currentTimeMillis();
        // A null intent is replaced with an empty one, so callers may pass null when they have no
        // extras to send.
        if (intent == null) {
            intent = new Intent();
        }

        intent.setClass(context, target);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is
        // not an Activity. setFlags replaces any flags the caller had already set on the intent.
        intent.setFlags(268435456);
        PackageUtils.startActivitySafely(context, intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportOptionalKey(Context context) {
        long startTime = System.currentTimeMillis();
        // Delegates entirely to DeviceReporter; this class adds no state or checks of its own.
        DeviceReporter.reportWithOptionalKey(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportFallback(Context context) {
        long startTime = System.currentTimeMillis();
        DeviceReporter.reportWithFallback(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
