/*
 * Turns an exception or a message into a short Toast. showErrorMessage picks the text, and the
 * other two methods call it without a message of their own. Volley errors map to fixed string
 * resources. Any other input falls back to the given message, or to a generic network error text
 * if that message is blank. The Toast is shown at once on the main thread and otherwise posted
 * there through ThreadUtils2. The boolean result tells whether the exception was a VolleyError,
 * not whether a Toast appeared.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class ErrorToaster {
    public static boolean showErrorMessage(final Context context, Exception exc, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a context no string can be resolved, so nothing is shown and the method returns
        // false.
        if (context == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717489000823L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // z both chooses the branch and is the return value; a null exc gives false.
        boolean z = exc != null && (exc instanceof VolleyError);
        if (z) {
            // YGServerError is tested first and keeps its own message. The other types get string
            // resources, and NetworkError, AuthFailureError and any other VolleyError share the
            // generic network error text. For a VolleyError, the caller's str is discarded.
            String string = exc instanceof YGServerError ? exc.getMessage() : exc instanceof TimeoutError ? context.getString(R.string.yg_sdk_network_error_timeout_tips) : exc instanceof ServerError ? context.getString(R.string.yg_sdk_network_error_server_error_tips) : exc instanceof ParseError ? context.getString(R.string.yg_sdk_network_error_parse_error_tips) : exc instanceof NetworkError ? context.getString(R.string.yg_sdk_net_work_error) : exc instanceof AuthFailureError ? context.getString(R.string.yg_sdk_net_work_error) : context.getString(R.string.yg_sdk_net_work_error);
            // A blank result, such as a YGServerError whose message is null or only spaces, falls
            // back to the generic text.
            if (TextUtils.isEmpty(string != null ? string.trim() : null)) {
                str = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                str = string;
            }
        } else if (TextUtils.isEmpty(str != null ? str.trim() : null)) {
            // For a non-Volley exception or a null one, the caller's str is shown unless it is
            // null or blank after trimming.
            str = context.getString(R.string.yg_sdk_net_work_error);
        }
        // Toasts must be shown on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The literal 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, str, 0).show();
        } else {
            // The message chosen above is copied into a final local so the Runnable can capture
            // it.
            final String str2 = str;
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    Context context2 = context;
                    if (context2 != null) {
                        Toast.makeText(context2, str2, 0).show();
                    }
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis4 > 1717489000823L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1717489000823L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static boolean showNetworkError(Context context, Exception exc) {
        long currentTimeMillis = System.currentTimeMillis();
        // Because no message is passed, a non-Volley exception or a null one shows the generic
        // network error text.
        boolean showErrorMessage = showErrorMessage(context, exc, null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000823L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showErrorMessage;
    }

    public static boolean showErrorObject(Context context, Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        // Anything that is not an Exception, including null, is passed on as null. It therefore
        // shows the generic network error text and returns false.
        boolean showErrorMessage = showErrorMessage(context, (obj == null || !(obj instanceof Exception)) ? null : (Exception) obj, null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000823L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showErrorMessage;
    }
}
