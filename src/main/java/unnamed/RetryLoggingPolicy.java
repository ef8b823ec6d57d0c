/*
 * Keeps DefaultRetryPolicy's timeout and backoff behaviour unchanged and adds a debug log of the
 * retry count after each granted retry.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

public class RetryLoggingPolicy extends DefaultRetryPolicy {
    public RetryLoggingPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {

        long startTime = System.currentTimeMillis();
        // super.retry runs first. When no attempts remain it throws the VolleyError, so no log
        // line or timing print happens for that failure.
        super.retry(error);
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCurrentRetryCount());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
