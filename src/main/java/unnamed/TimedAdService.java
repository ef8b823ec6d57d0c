/*
 * Wraps a DailyStatusCache and forwards initialize and queryStatus to it, timing each call. It
 * prints the elapsed time when a fixed threshold is exceeded. init must run first because it
 * creates the delegate. Until then, the other two methods would hit a null field.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class TimedAdService extends BaseAdInit implements SdkConstants3 {

    /**
     * Null until init runs, and replaced with a fresh instance each time init is called.
     */
    private DailyStatusCache delegate;

    @Override
    public void initialize(Context context) {
        long startTime = System.currentTimeMillis();
        // There is no try/finally here, so if the delegate throws, the timing check is skipped and
        // the exception propagates.
        delegate.initialize(context);
        long endTime = System.currentTimeMillis();
        long requestExecutionTime = endTime - startTime;
        if (requestExecutionTime > 1717488999677L) {
            System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryStatus(ResultCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        // The measured time covers only the delegate call's return, not any later invocation of
        // the callback.
        delegate.queryStatus(callback);
        long endTime = System.currentTimeMillis();
        long requestExecutionTime = endTime - startTime;
        if (requestExecutionTime > 1717488999677L) {
            System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void init(Application context) {
        long startTime = System.currentTimeMillis();
        // The base class is initialised before the delegate exists, so anything super.init
        // triggers cannot reach delegate.
        super.init(context);
        delegate = new DailyStatusCache();
        long endTime = System.currentTimeMillis();
        long requestExecutionTime = endTime - startTime;
        if (requestExecutionTime > 1717488999677L) {
            System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
