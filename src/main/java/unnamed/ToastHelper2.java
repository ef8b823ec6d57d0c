/*
 * Shows short toasts, and silently does nothing when the context is missing or the text is null or
 * empty.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public final class ToastHelper2 {

    private ToastHelper2() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        // Uses the application context, so the toast keeps no reference to the calling activity.
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static void showToast(Context context, CharSequence text) {
        // An empty message shows no blank toast, so callers may pass text that can be empty.
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
