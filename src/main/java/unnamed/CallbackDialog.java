/*
 * A dialog that holds one Callback2 listener, stored by setCallback; the listener's onResult
 * method takes a single string input.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class CallbackDialog extends Dialog {
    private Callback2 callback;

    /**
     * The title argument is not passed on; only the context reaches Dialog.
     */
    public CallbackDialog(Context context, String title) {
        super(context);
    }

    public void setCallback(Callback2 callback) {
        long g = System.currentTimeMillis();
        // Replaces any earlier listener, and a null argument is stored as is.
        this.callback = callback;
        long e = System.currentTimeMillis();
        if (e - g > 1717489001281L) {
            System.out.println((e - g) + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    public interface Callback2 {
        void onResult(String inputValue);
    }
}
