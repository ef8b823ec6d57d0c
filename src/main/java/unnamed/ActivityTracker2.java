/*
 * Keeps an ordered list of weakly held activities in which the last entry counts as topmost. Start
 * appends an activity, resume moves an already tracked one to the end, and stop removes it. Every
 * public method synchronizes on the single instance. Each removal pass also drops entries whose
 * activity was garbage-collected.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the activities that the app follows (opened, resumed, destroyed) and gives the top one.
 */
public final class ActivityTracker2 {

    private static final ActivityTracker2 INSTANCE = new ActivityTracker2();

    /**
     * Weak references keep tracking from holding destroyed activities alive; entries are ordered
     * oldest first.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityTracker2() {
    }

    public static ActivityTracker2 getInstance() {
        return INSTANCE;
    }

    public synchronized void trackStart(Activity activity) {
        // Removing first keeps an activity listed only once; starting A twice leaves one A, at the
        // end.
        remove(activity);
        activities.add(new WeakReference<>(activity));
    }

    /** A followed activity came to the front: it is the top one now. */
    public synchronized void trackResume(Activity activity) {
        // Only activities that are already tracked move; resuming an untracked one adds nothing.
        if (remove(activity)) {
            activities.add(new WeakReference<>(activity));
        }
    }

    public synchronized void trackStop(Activity activity) {
        remove(activity);
    }

    public synchronized Activity getTopActivity() {
        // Scans from the newest entry, skipping collected or finishing activities, and returns
        // null when none qualify.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    private boolean remove(Activity activity) {
        boolean found = false;
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a == activity) {
                found |= a == activity;
                it.remove();
            }
        }
        return found;
    }
}
