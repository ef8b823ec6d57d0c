/*
 * Shows a permission tip screen after a short delay and can cancel it. showTip first cancels any
 * pending or open tip, then stores the text and posts a message to a main-looper handler for 500
 * ms later. When that message fires, TipHandler starts PermissionTipActivity from the application
 * context and passes the text as an extra. cancelTip removes the pending message and posts a
 * sticky close event on the default EventBus. The text field is read only when the message fires,
 * so the most recent showTip text is the one shown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipManager {
    private final int messageWhat = 1;
    private String text;
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread called
     * showTip.
     */
    private Handler handler = new PermissionTipManager.TipHandler(Looper.getMainLooper());

    public static String getText(PermissionTipManager manager) {
        long startTime = System.currentTimeMillis();
        String text = manager.text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public void cancelTip() {
        long startTime = System.currentTimeMillis();
        handler.removeMessages(messageWhat);
        // A sticky post keeps the event so that subscribers registering after the post still
        // receive it.
        EventBus.getDefault().postSticky(new PermissionTipActivity.CloseEvent());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showTip(String text) {
        long startTime = System.currentTimeMillis();
        // Cancelling first means two quick calls produce a single tip showing the second text, and
        // each call also posts a close event.
        cancelTip();
        this.text = text;
        Message message = handler.obtainMessage(messageWhat);
        handler.sendMessageDelayed(message, 500);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public class TipHandler extends Handler {

        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            if (msg.what == messageWhat) {
                Context context = AppBootstrap.getApplication();
                Intent intent = new Intent();
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), PermissionTipManager.getText(PermissionTipManager.this));
                context.startActivity(intent);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000348L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
