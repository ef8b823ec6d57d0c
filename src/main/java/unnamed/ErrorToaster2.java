/*
 * Turns an exception into a toast message and shows it on the main thread. showErrorObject and
 * showError both call showToast with no caller message, so a non-Volley error there shows only the
 * fallback text. The boolean result tells the caller whether the error was recognized as a Volley
 * error.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.StarbabaServerError;

public class ErrorToaster2 {
    public static boolean showErrorObject(final Context context, Object error) {
        // Objects that are not Exceptions, and null, become null, which gives the fallback text
        // and a false result.
        return showToast(context, error instanceof Exception ? (Exception) error : null, null);
    }

    // Shows a toast for the error; returns true only when the error was a Volley error.
    public static boolean showToast(final Context context, final Exception error, final String message) {
        if (context == null) {
            return false;
        }
        String toastMsg = message;
        boolean result;
        if (error instanceof VolleyError) {
            // Checked before the generic Volley subtypes, so this error's own message is used. For
            // every Volley error, any caller message is replaced.
            if (error instanceof StarbabaServerError) {
                toastMsg = error.getMessage();
            } else if (error instanceof TimeoutError) {
                toastMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof ServerError) {
                toastMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof ParseError) {
                toastMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof NetworkError) {
                toastMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof AuthFailureError) {
                toastMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                toastMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            result = true;
        } else {
            result = false;
        }
        // Null, empty or whitespace-only text, such as a server message of "  ", falls back to the
        // default message.
        if (toastMsg == null || TextUtils.isEmpty(toastMsg.trim())) {
            toastMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // An effectively final copy is needed so the Runnable can capture it.
        final String finalToastMsg = toastMsg;
        // Toasts must be shown on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper2.makeText(context, toastMsg, 0).show();
        } else {
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastHelper2.makeText(context, finalToastMsg, 0).show();
                    }
                }
            });
        }
        // Off the main thread this returns once the toast is posted, before it appears.
        return result;
    }

    public static boolean showError(Context context, Exception error) {
        return showToast(context, error, null);
    }
}
