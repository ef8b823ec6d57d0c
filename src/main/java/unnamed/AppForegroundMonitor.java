/*
 * Tracks whether the app is in the foreground by counting activities between onStart and onStop,
 * through callbacks that registerLifecycle installs. When the count goes from 0 to 1, it resumes
 * the usage timers, and it may reopen the splash route if the app was in the background longer
 * than a configured interval. It then cancels the delayed stop task, starts the poll task and, for
 * activities that are not excluded, notifies the lifecycle provider. When the count falls back to
 * 0, it pauses the timers, records the background time, may schedule the delayed stop and poll
 * tasks, and runs a throttled sync. The counter, timestamps and tasks are fields of one shared
 * singleton, and Android calls these lifecycle callbacks on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppForegroundMonitor {

    /**
     * Reading the holder here builds the monitor while this class is still being initialized, so
     * the constructor must not touch excludedActivities, which is filled later.
     */
    private static final AppForegroundMonitor instance = InstanceHolder.getInstance();

    /**
     * Local class names that count as excluded; List.contains matches them by exact string
     * equality.
     */
    private static final List<String> excludedActivities = new ArrayList<>();

    static {
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Number of activities that are started but not yet stopped; a change from 0 to 1 means
     * foreground, and a change from 1 to 0 means background.
     */
    private int startedActivityCount;
    /**
     * Wall-clock milliseconds at the latest move to the foreground, first set when the monitor is
     * built.
     */
    private long foregroundStartTime;
    /**
     * Wall-clock milliseconds at the latest move to the background; -1 means there is no
     * background period waiting to be checked.
     */
    private long backgroundTime;

    /**
     * Raised by 10 on every poll run.
     */
    private int retryCount;

    /**
     * The same Runnable instance is posted and removed, because the main-thread handler can only
     * cancel a task by that exact instance.
     */
    private Runnable delayedStopTask = () -> {};

    /**
     * Kept as one instance so it can be posted and rescheduled; each run calls pollStatus, which
     * posts it again.
     */
    private Runnable pollTask = () -> pollStatus();

    /**
     * elapsedRealtime of the last foreground refresh; 0 means none has run yet.
     */
    private long lastRefreshTime;

    /**
     * elapsedRealtime of the last background sync; 0 means none has run yet.
     */
    private long lastSyncTime;

    public static AppForegroundMonitor getInstance() {
        return instance;
    }

    private AppForegroundMonitor() {
        this.foregroundStartTime = System.currentTimeMillis();
        this.backgroundTime = -1;
        this.retryCount = 0;
    }

    /**
     * First checks the name against the exclusion list. If the class name contains configText66,
     * it then calls, by reflection, a static method on the class named configText63 that takes an
     * Activity, and uses its Boolean result. Any exception falls through to false: a missing class
     * or method, a failed invoke, or a null result that fails when unboxed.
     */
    private boolean isExcludedActivity(Activity activity) {
        boolean excluded;
        List<String> list = excludedActivities;
        boolean contains = list.contains(activity.getLocalClassName());
        if (contains) {
            return true;
        }
        if (activity.getClass().getName().contains(AdConfigConstants.configText66)) {
            try {
                Class clazz = Class.forName(AdConfigConstants.configText63);

                Method method = clazz.getMethod(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), Activity.class);

                excluded = (Boolean) method.invoke(null, activity);

                return excluded;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Call once per process, because each call adds another callback that updates the same
     * counter.
     */
    public void registerLifecycle(Application application) {

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStarted(Activity activity) {
                // Log tag and message are built but not written anywhere
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                // The post-increment's return value is ignored; the new count is read on the next
                // line.
                incrementStartedCount(AppForegroundMonitor.this);

                // When moving from activity A to B, B starts before A stops, so the count goes
                // 1→2→1 and this block runs only on a real return to the foreground.
                if (getStartedCount(AppForegroundMonitor.this) == 1) {

                    UsageTimer.getInstance().resume();
                    DurationReporter.getInstance().checkpoint();
                    setForegroundStartTime(AppForegroundMonitor.this, System.currentTimeMillis());
                    long backgroundTime = getBackgroundTime(AppForegroundMonitor.this);
                    // -1 here means a cold start, or a background period that MainActivity
                    // creation or an earlier start has already cleared.
                    if (backgroundTime != -1) {
                        String appInfo = StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + isActivityExcluded(AppForegroundMonitor.this, activity);
                        boolean activityExcluded = isActivityExcluded(AppForegroundMonitor.this, activity);
                        if (!activityExcluded) {
                            // The setting is in seconds: 30 gives 30000 ms. A negative product
                            // falls back to configLong01, while 0 lets any positive gap through.
                            long memoryMillis = AppSettings.getInstance().getMemoryInt() * 1000L;
                            long intervalLong = memoryMillis;
                            if (memoryMillis < 0) {
                                intervalLong = AdConfigConstants.configLong01;
                            }
                            long foregroundStartTime = getForegroundStartTime(AppForegroundMonitor.this);
                            // The gap is the new foreground time minus the stored background time.
                            // For example, backgroundTime 100000 and foregroundStartTime 145000
                            // give 45000, which exceeds a 30000 interval, so the splash route can
                            // open.
                            long backgroundTimeDifferenceLong = foregroundStartTime - getBackgroundTime(AppForegroundMonitor.this);
                            if (backgroundTimeDifferenceLong > intervalLong) {
                                boolean trueFlag = AppSettings.getInstance().getPrefTrueFlag();
                                if (trueFlag) {
                                    boolean enableFlag = AppSettings.getInstance().isMarkerSet();
                                    if (enableFlag) {
                                        StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        );
                                        StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        );
                                        // The splash opens only when both preference flags are set
                                        // and the provider does not suppress it; navigation uses
                                        // 0, 0 transitions, so no animation plays.
                                        boolean shouldSuppressAd = ComponentManager.Companion.getInstance().getLifecycleProvider().shouldSuppressSplash();
                                        if (!shouldSuppressAd) {
                                            // Back from background long enough: open the splash route again
                                            ARouter.getInstance()
                                                    .build(StringDecoder.decode(new byte[]{},
                                                            new byte[]{}))
                                                    .withTransition(0, 0).navigation(activity);
                                        }

                                    }
                                }
                            }
                        }
                        // Clearing the value stops a later start in this foreground period from
                        // checking the gap again.
                        setBackgroundTime(AppForegroundMonitor.this, -1);
                    }
                    // Cancels a stop scheduled by onActivityStopped, if it has not run yet.
                    ThreadUtils2.removeFromMainThread(getDelayedStopTask(AppForegroundMonitor.this));
                    ThreadUtils2.postToMainThread(AppForegroundMonitor.getPollTask(AppForegroundMonitor.this));
                    // Excluded activities still resume the timers and the poll task, but they do
                    // not send the foreground callback or the refresh.
                    boolean isExcluded = isActivityExcluded(AppForegroundMonitor.this, activity);
                    if (!isExcluded) {
                        ComponentManager.Companion.getInstance().getLifecycleProvider().onAppForeground();

                        AppForegroundMonitor.triggerRefresh(AppForegroundMonitor.this);
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();

                decrementStartedCount(AppForegroundMonitor.this);
                // Only the stop of the last started activity counts as going to the background.
                if (getStartedCount(AppForegroundMonitor.this) == 0) {
                    UsageTimer.getInstance().pause();
                    DurationReporter.getInstance().stop();
                    setBackgroundTime(AppForegroundMonitor.this, System.currentTimeMillis());
                    AppPreferences userPrefs = AppPreferences.getUserPrefs(CommonHelper.getApplication());

                    // Both values come from user preferences; when missing, they default to false
                    // and 0, and 0 turns off the delayed tasks below.
                    boolean finishOnExit = userPrefs.getBoolean(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), false);

                    int pID = userPrefs.getInt(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), 0);
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );

                    String appInfo = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + finishOnExit + pID;

                    // Scheduling happens only when finishOnExit is false, resolveBooleanFlag is
                    // false and pID is positive. For example, pID 5 posts the stop task 5000 ms
                    // later and the poll task 10000 ms later.
                    if (!finishOnExit) {
                        boolean resolveBoolean = AppSettings.getInstance().resolveBooleanFlag();
                        if (!resolveBoolean && pID > 0) {
                            ThreadUtils2.postDelayedOnMainThread(getDelayedStopTask(AppForegroundMonitor.this), pID * 1000);
                            ThreadUtils2.postDelayedOnMainThread(getPollTask(AppForegroundMonitor.this), 10000);
                        }

                    }
                    ComponentManager.Companion.getInstance().getLifecycleProvider().onAppBackground();

                    // Runs after the provider's background callback, and syncComponents throttles
                    // it.
                    triggerSync(AppForegroundMonitor.this);
                }

            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();

                String localClassName = activity.getLocalClassName();
                // Only activities whose local name contains one of the two decoded substrings are
                // tracked. The provider's splash class returns early here, which also skips the
                // MainActivity step and the AdQueue push below.
                if (localClassName.contains(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )) || localClassName.contains(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ))) {
                    String vivoSplash = ComponentManager.Companion.getInstance().getSplashProvider().getSplashClassName();

                    if (TextUtils.equals(vivoSplash, localClassName)) {
                        return;
                    }

                    ActivityTracker2.getInstance().trackStart(activity);
                }

                // Creating MainActivity clears any recorded background time, so the next
                // foreground start skips the splash check. It also turns on data collection when
                // the marker flag is not set.
                if (activity instanceof MainActivity) {
                    AppForegroundMonitor.setBackgroundTime(AppForegroundMonitor.this, -1);
                    boolean enabled = AppSettings.getInstance().isMarkerSet();
                    if(!enabled) {
                        AppInitializer.getInstance().enableDataCollection();
                    }
                }

                // Queues a holder whose detail text is the activity's local class name;
                // onActivityDestroyed removes one built from the same text.
                ResponseHolder.Detail item = new ResponseHolder.Detail();
                item.text = activity.getLocalClassName();
                ResponseHolder holder = ResponseHolder.ofDetail(item);
                AdQueue.getInstance().pushAd(holder);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + activity
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();

                ActivityTracker2.getInstance().trackStop(activity);

                // A new holder with the same text is built here, not the instance pushed in
                // onActivityCreated.
                ResponseHolder.Detail detail = new ResponseHolder.Detail();
                detail.text = activity.getLocalClassName();
                ResponseHolder ad = ResponseHolder.ofDetail(detail);
                AdQueue.getInstance().removeAd(ad);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();

                ActivityTracker2.getInstance().trackResume(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {


            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {


            }
        });

    }

    /**
     * The callbacks reach instance state through these static accessors; each setter returns the
     * value it stored.
     */
    public static long setForegroundStartTime(AppForegroundMonitor instance, long foregroundStartTime) {
        instance.foregroundStartTime = foregroundStartTime;
        return foregroundStartTime;
    }

    public static void triggerSync(AppForegroundMonitor appForegroundMonitor) {
        appForegroundMonitor.syncComponents();
    }

    public static void triggerRefresh(AppForegroundMonitor appForegroundMonitor) {
        appForegroundMonitor.throttledRefresh();
    }

    /**
     * Returns the count from before the increment.
     */
    public static int incrementStartedCount(AppForegroundMonitor appForegroundMonitor) {
        return appForegroundMonitor.startedActivityCount++;
    }

    public static long getBackgroundTime(AppForegroundMonitor appForegroundMonitor) {
        return appForegroundMonitor.backgroundTime;
    }

    public static long getForegroundStartTime(AppForegroundMonitor appForegroundMonitor) {
        return appForegroundMonitor.foregroundStartTime;
    }

    public static boolean isActivityExcluded(AppForegroundMonitor appForegroundMonitor, Activity activity) {
        return appForegroundMonitor.isExcludedActivity(activity);
    }

    public static long setBackgroundTime(AppForegroundMonitor appForegroundMonitor, long backgroundTime) {
        appForegroundMonitor.backgroundTime = backgroundTime;
        return backgroundTime;
    }

    public static Runnable getPollTask(AppForegroundMonitor appForegroundMonitor) {
        return appForegroundMonitor.pollTask;
    }

    public static int getStartedCount(AppForegroundMonitor appForegroundMonitor) {
        return appForegroundMonitor.startedActivityCount;
    }

    /**
     * Returns the count from before the decrement.
     */
    public static int decrementStartedCount(AppForegroundMonitor appForegroundMonitor) {
        return appForegroundMonitor.startedActivityCount--;
    }

    public static Runnable getDelayedStopTask(AppForegroundMonitor appForegroundMonitor) {
        return appForegroundMonitor.delayedStopTask;
    }

    /**
     * Runs at most once per 1000 ms of elapsedRealtime. For example, after a sync at 5000, a call
     * at 5600 is skipped and a call at 6000 runs, showing the current queued ad and then sending
     * the provider's background sync.
     */
    private void syncComponents() {
        if (lastSyncTime == 0 || SystemClock.elapsedRealtime() - lastSyncTime >= 1000) {
            lastSyncTime = SystemClock.elapsedRealtime();
            AdQueue.getInstance().showCurrentAd();
            ComponentManager.Companion.getInstance().getLifecycleProvider().onBackgroundSync();

        } else {
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
    }

    /**
     * The JVM initializes this holder class once, so exactly one monitor is built, even when
     * threads race.
     */
    public static class InstanceHolder {

        private static final AppForegroundMonitor instance = new AppForegroundMonitor();

        private InstanceHolder() {
        }

        public static AppForegroundMonitor getInstance() {
            return instance;
        }
    }

    /**
     * Each run reposts the same task, so once posted it repeats every 10000 ms, and retryCount
     * goes 10, 20, 30 and so on.
     */
    private void pollStatus() {
        retryCount += 10;

        StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String appInfo = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + retryCount;


        ThreadUtils2.postDelayedOnMainThread(pollTask, 10000);
    }

    /**
     * Uses the same one-second throttle as syncComponents, but with its own timestamp, so refresh
     * and sync do not block each other.
     */
    private void throttledRefresh() {
        if (lastRefreshTime == 0 || SystemClock.elapsedRealtime() - lastRefreshTime >= 1000) {
            lastRefreshTime = SystemClock.elapsedRealtime();
            ComponentManager.Companion.getInstance().getLifecycleProvider().onForegroundRefresh();
        } else {
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
    }
}
