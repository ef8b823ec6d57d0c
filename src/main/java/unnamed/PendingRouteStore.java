/*
 * Keeps one process-wide slot for a pending route and one slot for a CloseListener. The route
 * pairs a name with a WebViewHolder subclass. Setters overwrite whatever is already stored. A
 * consume call returns the current value and clears the slot, so a second consume yields null
 * until something is set again.
 */
package unnamed;

import android.util.Pair;

/**
 * Singleton holding a pending route and a callback; each is handed out once and then cleared.
 */
public class PendingRouteStore {

    private static volatile PendingRouteStore sInstance;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock stops two threads from each creating
     * one.
     */
    public static PendingRouteStore getInstance() {
        long startTime = System.currentTimeMillis();
        if (sInstance == null) {
            synchronized (PendingRouteStore.class) {
                if (sInstance == null) {
                    sInstance = new PendingRouteStore();
                }
            }
        }
        PendingRouteStore instance = sInstance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000181L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private Pair<String, Class<? extends WebViewHolder>> pendingRoute;
    private CloseListener callback;

    /**
     * Returns null if nothing was set since the last consume. Reading and clearing are two
     * unsynchronized steps.
     */
    public Pair<String, Class<? extends WebViewHolder>> consumePendingRoute() {
        long startTime = System.currentTimeMillis();
        Pair<String, Class<? extends WebViewHolder>> route = pendingRoute;
        pendingRoute = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000181L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return route;
    }

    /**
     * Replaces any route that has not yet been consumed.
     */
    public void setPendingRoute(String jsFuncName, Class<? extends WebViewHolder> clz) {
        long startTime = System.currentTimeMillis();
        pendingRoute = new Pair<>(jsFuncName, clz);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000181L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null listener simply empties the slot.
     */
    public void setCallback(CloseListener listener) {
        long startTime = System.currentTimeMillis();
        callback = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000181L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public CloseListener consumeCallback() {
        long startTime = System.currentTimeMillis();
        CloseListener listener = callback;
        callback = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000181L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
