/*
 * Builds a progress dialog from the project's ProgressDialog view that the user cannot cancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class ProgressDialogFactory {

    public static AlertDialog createProgressDialog(Context context) {
        long s0 = System.currentTimeMillis();
        // The dialog is only created, not shown; the caller has to show it and later dismiss it.
        AlertDialog dialog1 = new ProgressDialog(context);
        dialog1.setCancelable(false);
        long cost = System.currentTimeMillis() - s0;
        if (cost > 1717489000802L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dialog1;
    }
}
