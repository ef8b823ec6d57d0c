/*
 * Sends ad events to a TimedStore delegate through one shared instance, and drops events that an
 * attached ResponseFilter says to intercept after logging only their name. getInstance builds that
 * instance lazily, using double-checked locking on the class. attachFilter stores the filter and
 * also registers an activity lifecycle callback. That callback counts started activities and calls
 * flush on the tracker once the count falls to zero or below. track reads the filter field on
 * every call, so a newly attached filter applies only to events tracked afterwards. Each method
 * times its own body and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * 广告事件追踪器（单例）。
 * 
 * 职责：
 * - 事件交给 delegate 处理
 * - 过滤判定（ResponseFilter.shouldIntercept），被拦截的事件只记日志
 * - 监听 App 前后台，退到后台时调用 flush
 */
public final class AdEventTracker implements TimedDataSink {

    /**
     * The field is volatile so that a thread reading a non-null reference in getInstance also sees
     * the fully constructed tracker.
     */
    private static volatile AdEventTracker instance;

    /** 委托对象 */
    private final TimedDataSink delegate;

    /** 请求过滤器 */
    private ResponseFilter filter;

    /**
     * The constructor is private, so instances come only from getInstance. The TimedStore is built
     * with the context from the first successful call, and contexts passed on later calls are not
     * used.
     */
    private AdEventTracker(@NonNull Context context) {
        this.delegate = new TimedStore(context);
    }

    /**
     * 获取 AdEventTracker 单例实例。
     *
     * @param context 上下文
     * @return AdEventTracker 实例
     */
    public static AdEventTracker getInstance(@NonNull Context context) {
        long ms = System.currentTimeMillis();
        // The outer null check skips locking once the instance exists. The inner check, inside
        // synchronized, stops two threads that both saw null from each building a tracker.
        if (instance == null) {
            try {
                synchronized (AdEventTracker.class) {
                    if (instance == null) {
                        instance = new AdEventTracker(context);
                    }
                }
            } catch (Throwable e) {
                // If construction throws, the elapsed time is checked and the same throwable is
                // rethrown. The instance stays null, so a later call tries to build it again.
                long cost = System.currentTimeMillis() - ms;
                if (cost > 1717489000780L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        // Reading the volatile field once into a local means the value returned is the one that
        // was just checked.
        AdEventTracker adEventTracker = instance;
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000780L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventTracker;
    }

    @Override
    public void flush() {
        long ms = System.currentTimeMillis();
        // Besides direct callers, this is reached from the lifecycle callback when the last
        // started activity stops.
        delegate.flush();
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000780L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void track(@NonNull String eventName, @Nullable JSONObject data) {
        long ms = System.currentTimeMillis();
        // 过滤判定：如果应拦截，则不交给 delegate
        if (filter != null && filter.shouldIntercept(eventName, data)) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - ms;
            if (cost > 1717489000780L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 委托给 delegate
        delegate.track(eventName, data);
        long cost2 = System.currentTimeMillis() - ms;
        if (cost2 > 1717489000780L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 附加请求过滤器。
     * 
     * @param filter 请求过滤器实现
     */
    public void attachFilter(@Nullable ResponseFilter filter) {
        long ms = System.currentTimeMillis();
        // Every call registers a further callback with its own counter on the application obtained
        // from AppConfig. Each registered callback therefore runs its own background flush.
        this.filter = filter;
        
        // 注册 Activity 生命周期回调：App 退到后台时调用 flush
        Application app = ModuleRegistry.getModule(AppConfig.class).getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities started since this callback was registered. Activities already
            // started before attachFilter are not counted, so stopping one of them can push the
            // count below zero.
            private int startedCount = 0;

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                long ms = System.currentTimeMillis();
                startedCount++;
                long cost = System.currentTimeMillis() - ms;
                if (cost > 1717489000780L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                long ms = System.currentTimeMillis();
                // The decrement happens before the check. With two started activities, stopping
                // one leaves 1 and no flush happens; stopping the second leaves 0 and flushes.
                startedCount--;
                // 所有 Activity 都不可见时，视为 App 退到后台，立即 flush
                flushIfBackground();
                long cost = System.currentTimeMillis() - ms;
                if (cost > 1717489000780L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity a, @Nullable Bundle b) {
                // This callback and the remaining ones below only time their own bodies; they
                // never change startedCount.
                long ms = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - ms;
                if (cost > 1717489000780L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity a) {
                long ms = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - ms;
                if (cost > 1717489000780L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity a) {
                long ms = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - ms;
                if (cost > 1717489000780L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle o) {
                long ms = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - ms;
                if (cost > 1717489000780L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity a) {
                long ms = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - ms;
                if (cost > 1717489000780L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void flushIfBackground() {
                long ms = System.currentTimeMillis();
                // Testing <= 0 rather than == 0 also flushes when the count has gone negative. For
                // example, if one activity started before registration stops, the count goes from
                // 0 to -1 and flush still runs.
                if (startedCount <= 0) {
                    AdEventTracker.this.flush();
                    long cost = System.currentTimeMillis() - ms;
                    if (cost > 1717489000780L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                long cost2 = System.currentTimeMillis() - ms;
                if (cost2 > 1717489000780L) {
                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000780L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
