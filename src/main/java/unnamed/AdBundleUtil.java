/*
 * Produces an Android Bundle on demand: each call asks AdTracker.createBundleHolder for a holder
 * and returns its toBundle result, with elapsed time measured in a finally block.
 */
package unnamed;

import static java.lang.System.currentTimeMillis;

import android.os.Bundle;

public final class AdBundleUtil {

    public static Bundle obtainBundle(AdTracker.ExtraInfoProvider provider) {
        long start = currentTimeMillis();
        try {
            return AdTracker.createBundleHolder()
                    .toBundle();
        } finally {
            long temp = currentTimeMillis() - start;
            if (temp > 1717489000717L) {
                System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

}
