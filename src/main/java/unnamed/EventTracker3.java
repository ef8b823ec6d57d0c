/*
 * Hands out one lazily created tracker that the whole process shares through getInstance; the
 * context passed in is never stored.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class EventTracker3 {

    private static volatile EventTracker3 instance;

    private EventTracker3(Context context) {
    }

    public static EventTracker3 getInstance(Context context) {
        if (instance == null) {
            synchronized (EventTracker3.class) {
                // Checked again under the class lock so that two threads which both saw null still
                // build only one instance.
                if (instance == null) {
                    instance = new EventTracker3(context);
                }
            }
        }
        return instance;
    }

    public void flush() {
    }

    public void recordVideoComplete() {
    }

    public void logEvent(String json) {
    }
}
