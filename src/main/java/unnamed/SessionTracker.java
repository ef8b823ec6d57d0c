/*
 * Instantiates the named class once through its no-argument constructor and forwards the three
 * activity callbacks to it. If the class is missing, cannot be built or does not implement
 * Listener, the listener stays null and every forward becomes a no-op. A warning is logged only
 * for the failures that throw.
 */
package unnamed;

import android.app.Activity;

/**
 * Hands the activity counts of ActivityLifecycleTracker to the listener class that the SDK's
 * settings name (AdConfig6.getConfigClass()), when that class implements {@link Listener}.
 */
public class SessionTracker {

    /** What the configured class implements. */
    public interface Listener {
        void onActivityCounted(Activity activity);

        void onActivityVisible(Activity activity, int startedCount);

        void onActivityStarted(Activity activity, int startedCount);
    }

    private final Listener listener;

    public SessionTracker(String listenerClass) {
        Listener found = null;
        try {
            // Needs an accessible no-argument constructor. A null name makes Class.forName throw
            // NullPointerException, which is caught as a RuntimeException.
            Object instance = Class.forName(listenerClass).getDeclaredConstructor().newInstance();
            // A class that loads but does not implement Listener is dropped without the warning.
            if (instance instanceof Listener) {
                found = (Listener) instance;
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            LogUtils.logWarn(null, "no session listener " + listenerClass);
        }
        listener = found;
    }

    public void onActivityCounted(Activity activity) {
        if (listener != null) {
            listener.onActivityCounted(activity);
        }
    }

    public void onActivityVisible(Activity activity, int startedCount) {
        if (listener != null) {
            listener.onActivityVisible(activity, startedCount);
        }
    }

    public void onActivityStarted(Activity activity, int startedCount) {
        if (listener != null) {
            listener.onActivityStarted(activity, startedCount);
        }
    }
}
