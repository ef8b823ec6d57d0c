/*
 * Replaces the Handler inside a Toast's internal TN object with a DelegatingHandler that wraps the
 * original, reaching both through two private fields whose names are looked up by reflection when
 * the class loads.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHandlerHook extends Toast {
  /**
   * Both fields stay null if the static lookup throws, because that exception is swallowed.
   * replaceHandler then fails inside its own try, and the catch prints the trace.
   */
  private static Field toastTnField;
  private static Field tnHandlerField;

  static {
    try {
      toastTnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
      toastTnField.setAccessible(true);
      tnHandlerField = toastTnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
      tnHandlerField.setAccessible(true);
    } catch (Exception e) {
    }
  }

  public ToastHandlerHook(Context context) {
    super(context);
  }

  public static void replaceHandler(final Toast toast) {
    final long start = System.currentTimeMillis();
    try {
      Object localTn = toastTnField.get(toast);
      Handler handler = (Handler) tnHandlerField.get(localTn);
      // Calling this twice on the same toast wraps the earlier DelegatingHandler inside a new one.
      tnHandlerField.set(localTn, new DelegatingHandler(handler));
    } catch (Exception e) {
      e.printStackTrace();
    }
    final long elapsed = (System.currentTimeMillis() - start);
    if (elapsed > 1717489000849L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
