/*
 * Listens for a system broadcast and turns two of its reason values into callbacks: one for a
 * home-key press and one for a recent-apps press. The owner calls register to start listening on
 * the held context and unregister to stop. A home-reason broadcast that arrives within 500 ms of
 * the last accepted one is ignored. The callback is read on every broadcast, so it can be set or
 * replaced at any time, and a null callback simply skips notification.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.alibaba.android.arouter.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class HomeKeyMonitor {

    private static final String SYSTEM_DIALOG_ACTION = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String EXTRA_REASON = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String REASON_HOME_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});

    private HomeKeyCallback callback;

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        // Holds an elapsedRealtime timestamp. The value -1 means no home press has been accepted
        // yet, so the first press is never suppressed.
        private long lastPressTime = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes the broadcast to the analytics auto-track helper before any handling.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(action)) {
                String reason = intent.getStringExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Broadcasts without a reason extra are ignored.
                if (TextUtils.isEmpty(reason)) {
                    return;
                }
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(reason)) {
                    // Example: an accepted press at 10,000 ms and another at 10,300 ms differ by
                    // 300, which is less than 500. The second press is dropped and the timestamp
                    // stays at 10,000.
                    if (lastPressTime != -1
                        && SystemClock.elapsedRealtime() - lastPressTime < 500) {
                        // 两次点击时间小于500ms视为同一次点击
                        return;
                    }
                    if (getCallback(HomeKeyMonitor.this) != null) {
                        getCallback(HomeKeyMonitor.this).onHomeKeyPressed();
                    }
                    // Updated only for presses that pass the gap check, even when no callback is
                    // set, so the 500 ms window is measured from the last accepted press.
                    lastPressTime = SystemClock.elapsedRealtime();
                } else if (reason.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    if (getCallback(HomeKeyMonitor.this) != null) {
                        getCallback(HomeKeyMonitor.this).onRecentAppsPressed();
                    }
                }
            }
        }
    };
    private Context context;
    private IntentFilter filter = null;

    public HomeKeyMonitor(Context context) {
        this.context = context;
        filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static HomeKeyCallback getCallback(HomeKeyMonitor monitor) {
        return monitor.callback;
    }

    public void setCallback(HomeKeyCallback callback) {
        this.callback = callback;
    }

    /**
     * 取消监听
     */
    public void unregister() {
        // Does nothing when no context was given. Calling this without a prior register makes the
        // platform's unregisterReceiver throw.
        if (context != null) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            StringDecoder.decode(new byte[] {}, new byte[] {});
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * 注册监听
     */
    public void register() {
        if (context != null) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            StringDecoder.decode(new byte[] {}, new byte[] {});
            // Registers with the filter built in the constructor. Pair it with unregister on the
            // same instance to release the receiver.
            context.registerReceiver(receiver, filter);
        }
    }

    public interface HomeKeyCallback {

        void onRecentAppsPressed();

        void onHomeKeyPressed();
    }
}
