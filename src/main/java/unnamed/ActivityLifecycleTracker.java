/*
 * Tracks the app's activities through the Application lifecycle callbacks. A static weak reference
 * follows whichever activity was last created, started or resumed, and getCurrentActivity reads it
 * without needing an instance. A counter of started-but-not-stopped activities detects foreground
 * and background transitions. Going from 0 to 1 schedules the daily refresh, posts
 * AppStateEvent(1) on the default EventBus and refreshes pending user info. Returning to 0 posts
 * AppStateEvent(2). When a session tracker was configured, create, start and stop events are also
 * forwarded to it together with the current count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Static so getCurrentActivity works from anywhere; weak so a finished activity can still be
     * collected. The reference is cleared rather than nulled, so after a clear get() returns null
     * until recordCurrentActivity replaces it.
     */
    private static WeakReference<Activity> currentActivity = null;
    private final SessionTracker lifecycleListener;
    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped, so it relies on every
     * start being matched by a stop to reach 0 when the app is in the background.
     */
    private int activityCount;
    private boolean firstActivity = true;

    /**
     * The session tracker exists only when a config is given and its config class is non-empty;
     * otherwise lifecycleListener stays null and every forwarding call below is skipped.
     */
    public ActivityLifecycleTracker(AdConfig6 adConfig6) {
        String configClass = adConfig6 == null ? null : adConfig6.getConfigClass();
        lifecycleListener = TextUtils.isEmpty(configClass) ?
                null : new SessionTracker(configClass);
    }

    /**
     * Afterwards the reference points at the given activity. If it held another live activity, it
     * is cleared first and then rebuilt by the check below. If it already held this activity,
     * nothing changes. Example: the reference holds A and B resumes, so the reference is cleared
     * and a new one to B is created.
     */
    private void recordCurrentActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (currentActivity == null) {
            // 通过弱引用来访问
            currentActivity = new WeakReference<>(activity);
        } else {
            // 再次通过弱引用获取
            Activity activity1 = currentActivity.get();
            if (activity1 != null && activity1 != activity) {
                // 比对是否是不同的 Activity 如果是则直接清空弱引用
                currentActivity.clear();
            }
        }
        // Covers both the reference just cleared above and one whose activity was already
        // garbage-collected.
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing has been recorded yet, when the held activity was destroyed and
     * cleared, or when it was collected.
     */
    public static Activity getCurrentActivity() {
        long startTime = System.currentTimeMillis();
        Activity activity = (currentActivity == null) ? null : currentActivity.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        recordCurrentActivity(activity);
        if (lifecycleListener != null) {
            lifecycleListener.onActivityCounted(activity);
        }
        if (firstActivity) {
            firstActivity = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        recordCurrentActivity(activity);
        activityCount++;
        // Only the 0-to-1 step counts as coming to the foreground. When switching from A to B, B
        // starts (count 2) before A stops (count 1), so no transition fires.
        if (activityCount == 1) {
            // app 切换到前台
            SessionManager2.getInstance().scheduleDailyRefresh();
            EventBus.getDefault().post(new AppStateEvent(1));
            ModuleRegistry.getModule(UserInfoProvider.class).refreshPendingUserInfo();
        }
        if (lifecycleListener != null) {
            // Receives the count after the increment, so the first visible activity reports 1.
            lifecycleListener.onActivityVisible(activity, activityCount);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        recordCurrentActivity(activity);
        // Runs on every resume, not only on foreground transitions, so it also fires when
        // returning from another activity of the app.
        ServiceStateManager.checkActivity(activity);
        TaskCounterSync.getInstance().persistRound();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Example: with one started activity the count drops to 0 here and the background event is
        // posted.
        activityCount--;
        if (activityCount == 0) {
            EventBus.getDefault().post(new AppStateEvent(2));
        }
        if (lifecycleListener != null) {
            // Passes the count after the decrement, so 0 means no activity of the app is still
            // started.
            lifecycleListener.onActivityStarted(activity, activityCount);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Clears only when the destroyed activity is the one held, so destroying a background
        // activity leaves the current reference intact.
        if (currentActivity != null) {
            if (currentActivity.get() == activity) {
                currentActivity.clear();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
