/*
 * Reacts to whether one app package is installed. runWhenActivityResumed hooks the Application
 * lifecycle once. At the next activity resume it removes that hook and, if the package is missing,
 * starts a download through AppHelper. scheduleRepeatingTask polls for the package, using
 * java.util.Timer when both targetSdk and the device are at API 31 or higher, and an
 * AlarmScheduler store otherwise. The first poll that finds the package sends a timing report with
 * the caller's start time and the current time. Polling also stops once the run cap is reached.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 任务调度工具类
 * 包含Activity恢复回调和定时任务等调度机制
 */
public class TaskScheduler {

    /**
     * Only registers the callback and returns; the work happens later, on the main thread, when an
     * activity resumes. Each call adds its own callback, so two calls before a resume both run the
     * check and can start two downloads.
     */
    public static void runWhenActivityResumed(int serviceManager, String packageName, TimedRecord GM, int timingFlag) {
        long functionStartTime = System.currentTimeMillis();
        Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            // Lifecycle events other than resume do nothing apart from timing.
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                long startTime = System.currentTimeMillis();
                {
                    long endTime = System.currentTimeMillis();
                    long __duration = endTime - startTime;
                    if (__duration > 1717489000736L) {
                        System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                long startTime = System.currentTimeMillis();
                {
                    long endTime = System.currentTimeMillis();
                    long __duration = endTime - startTime;
                    if (__duration > 1717489000736L) {
                        System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                long startTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The callback unregisters before the install check and the download. It therefore
                // acts on one resume only, even if the later steps throw.
                AppBootstrap.getApplication().unregisterActivityLifecycleCallbacks(this);

                // 已安装，不管了。
                if (AppHelper.isPackageInstalled(AppHelper.getApplicationContext(), packageName)) {
                    // The elapsed-time check is repeated here because the early return skips the
                    // block at the end of the method.
                    long endTime = System.currentTimeMillis();
                    long __duration = endTime - startTime;
                    if (__duration > 1717489000736L) {
                        System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // The download receives SystemClock.elapsedRealtime (milliseconds since boot,
                // counting deep sleep) as its start time, so later durations are not affected by
                // wall-clock changes.
                AppHelper.startDownload(GM, SystemClock.elapsedRealtime(), true, timingFlag);
                {
                    long endTime = System.currentTimeMillis();
                    long __duration = endTime - startTime;
                    if (__duration > 1717489000736L) {
                        System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                long startTime = System.currentTimeMillis();
                {
                    long endTime = System.currentTimeMillis();
                    long __duration = endTime - startTime;
                    if (__duration > 1717489000736L) {
                        System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                long startTime = System.currentTimeMillis();
                {
                    long endTime = System.currentTimeMillis();
                    long __duration = endTime - startTime;
                    if (__duration > 1717489000736L) {
                        System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                long startTime = System.currentTimeMillis();
                {
                    long endTime = System.currentTimeMillis();
                    long __duration = endTime - startTime;
                    if (__duration > 1717489000736L) {
                        System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                long startTime = System.currentTimeMillis();
                {
                    long endTime = System.currentTimeMillis();
                    long __duration = endTime - startTime;
                    if (__duration > 1717489000736L) {
                        System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        };
        // Registration uses the same AppBootstrap Application instance that the callback later
        // unregisters from.
        AppBootstrap.getApplication().registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        {
            long endTime = System.currentTimeMillis();
            long __duration = endTime - functionStartTime;
            if (__duration > 1717489000737L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * initialDelay and interval are passed unchanged to the chosen scheduler. startTime goes
     * unchanged into the timing report; it is separate from functionStartTime, which only times
     * this method.
     */
    public static void scheduleRepeatingTask(int serviceManager, long initialDelay, long interval, int maxRuns, String packageName, TimedRecord GM, long startTime, int timingFlag) {
        long functionStartTime = System.currentTimeMillis();
        // targetSdk 与系统版本都不低于 31 时用 Timer，否则用闹钟调度
        if (AppHelper.getApplicationContext().getApplicationInfo() != null && AppHelper.getApplicationContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Each call creates its own Timer and background thread. run() therefore executes off
            // the main thread, with a fixed delay between runs.
            Timer timer = new Timer();
            // Anything Timer.schedule throws is swallowed, leaving nothing scheduled and the
            // caller unaware. Examples are an IllegalArgumentException for a negative initialDelay
            // or an interval of 0.
            try {
                timer.schedule(new TimerTask() {
                    // The counter starts at 1 and is incremented before the cap check. With
                    // maxRuns = 3, the task runs twice: the first run makes it 2 and the second
                    // makes it 3, which cancels. A maxRuns of 2 or less stops after the first run.
                    private int nIntervals = 1;

                    @Override
                    public void run() {
                        long callStartTime = System.currentTimeMillis();
                        boolean appInstalled = AppHelper.isPackageInstalled(null, packageName);
                        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appInstalled + StringDecoder.decode(new byte[]{}, new byte[]{}) + nIntervals);
                        if (appInstalled) {
                            // Once the package is seen, the report pairs the caller's startTime
                            // with the current elapsedRealtime.
                            EventReporter3.sendTimingWithCode(GM, startTime, SystemClock.elapsedRealtime(), timingFlag);
                            try {
                                // Cancelling from inside run() lets this run finish and then ends
                                // the Timer thread; failures here are ignored.
                                cancel();
                                if (null != timer) {
                                    timer.cancel();
                                }
                            } catch (Throwable e) {
                            }
                        }
                        // The counter still advances after an install is found; cancelling a
                        // second time has no further effect.
                        if (++nIntervals >= maxRuns) {
                            try {
                                cancel();
                                if (null != timer) {
                                    timer.cancel();
                                }
                            } catch (Throwable e) {
                            }
                            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        {
                            long endTime = System.currentTimeMillis();
                            long __duration = endTime - callStartTime;
                            if (__duration > 1717489000736L) {
                                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                }, initialDelay, interval);
            } catch (Throwable e) {
            }
        } else {
            // The request code comes from packageName.hashCode(), so the same package always maps
            // to the same code. A null packageName throws here, before anything is scheduled.
            int requestCode = packageName.hashCode();
            AlarmScheduler alarmStore = StoreRegistry.getInstance(AppHelper.getApplicationContext()).getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
            alarmStore.scheduleRepeatingAlarm(requestCode, initialDelay, interval, true, new AlarmScheduler.AlarmListener() {
                // This counter starts at 0, unlike the Timer counter. With maxRuns = 3, the alarm
                // fires three times, reaching 1, 2 and then 3, which cancels it. A maxRuns of 1 or
                // less stops after the first alarm.
                private int nIntervals = 0;

                @Override
                public void onAlarm(int rc) {
                    long callStartTime = System.currentTimeMillis();
                    boolean appInstalled = AppHelper.isPackageInstalled(null, packageName);
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appInstalled + StringDecoder.decode(new byte[]{}, new byte[]{}) + nIntervals + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppUtils.isAppForeground());
                    if (appInstalled) {
                        EventReporter3.sendTimingWithCode(GM, startTime, SystemClock.elapsedRealtime(), timingFlag);
                        // The alarm is cancelled by the request code delivered to this listener,
                        // right after the report is sent.
                        alarmStore.cancel(rc);
                    }
                    if (++nIntervals >= maxRuns) {
                        // This runs even when the install branch has already cancelled the alarm,
                        // so the same code can be cancelled twice in one call.
                        alarmStore.cancel(rc);
                        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    {
                        long endTime = System.currentTimeMillis();
                        long __duration = endTime - callStartTime;
                        if (__duration > 1717489000736L) {
                            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        }
        {
            long endTime = System.currentTimeMillis();
            long __duration = endTime - functionStartTime;
            if (__duration > 1717489000737L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
