/*
 * Forwards each message to a wrapped Handler's handleMessage and catches any Exception it throws,
 * printing the stack trace so the message is not passed on to this handler's caller.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class DelegatingHandler extends Handler {
    private Handler delegate;

    public DelegatingHandler(Handler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handleMessage(Message msg) {
        long t = System.currentTimeMillis();
        // A null delegate also ends up in the catch, since its NullPointerException is an
        // Exception; Errors are not caught and still propagate.
        try {
            delegate.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
