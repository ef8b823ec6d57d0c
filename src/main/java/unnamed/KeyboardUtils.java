/*
 * Shows and hides the soft keyboard for a view through the InputMethodManager fetched from the
 * context by service name. hideKeyboardIfActive checks the manager's active state before hiding.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    
    public static void hideKeyboardIfActive(Context context, View mView) {
        if (KeyboardUtils.isKeyboardActive(context)) {
            KeyboardUtils.hideKeyboard(context, mView);
        }
    }
    
    public static void showKeyboard(Context context, View mView) {
        ((InputMethodManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).showSoftInput(mView, 0);
    }
    
    public static void hideKeyboard(Context context, View mView) {
        ((InputMethodManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).hideSoftInputFromWindow(mView.getWindowToken(), 0);
    }
    
    public static boolean isKeyboardActive(Context context) {
        InputMethodManager mInput = (InputMethodManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null manager is reported as inactive, whereas showKeyboard and hideKeyboard use the
        // manager without a null check.
        return mInput != null && mInput.isActive();
    }
}
