/*
 * Drives ad loading in reaction to Observable notifications. update acts only on ApiConfig objects
 * and branches on their key: it triggers a load (scheduled or posted, by debugEnabled), passes the
 * config's handler to appendLog and onResponse, or runs handleEvent on the main thread. loadAd
 * prepares and shows a loader, then hands it to onLoaderStateChanged or handleLoaderEvent, again
 * chosen by debugEnabled. destroy tears down the superclass and parent2, then drops all queued
 * work on both handlers. Subclasses supply swapLoader.
 */
package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observable;
import java.util.Observer;

/**
 * <p>观察广告加载事件并驱动AdLoader加载流程</p>
 */
public abstract class AbstractAdChain extends AdLoaderChain implements Observer {

    private static final int DEFAULT_RETRY_COUNT = 25;
    public static final int NONE = -1;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread; destroy clears all
     * of it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean canShow;
    public boolean adShown;

    private AdLoader currentLoader;
    public AdLoader currentLoader2;
    public AdLoaderChain parent2;

    public boolean asyncLoad;

    /**
     * <p>根据不同的具体实例化继承类实现不同的适配方案</p>
     */
    public abstract void swapLoader(AdLoader baseAd, AdLoader currentLoader);

    /**
     * The same debugEnabled flag that picks the load path in update also picks how the prepared
     * loader is dispatched here.
     */
    public void loadAd(AdLoader currentLoader) {
        long s = System.currentTimeMillis();
        if (canShow) {
            // With canShow set, the score is reset to 0.0 before preparing, and the state is set
            // to 2 only after dispatch finishes.
            currentLoader.setScore(0.0d);
        }
        currentLoader.prepareLoad();
        showLoader(currentLoader);
        if (this.debugEnabled) {
            onLoaderStateChanged(currentLoader);
        } else {
            handleLoaderEvent(currentLoader);
        }
        if (canShow) {
            currentLoader.setState(2);
        }
        // Elapsed time is printed only when it passes the fixed threshold.
        long endTimeMillis = System.currentTimeMillis() - s;
        if (endTimeMillis > 1717489000055L) {
            System.out.println(endTimeMillis + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 处理被观察者发出的加载事件
     */
    @Override
    public void update(Observable adLoaderIObserver, Object state) {
        long startTime = System.currentTimeMillis();
        // Notifications that are not ApiConfig are ignored apart from the timing check.
        if (!(state instanceof ApiConfig)) {
            // 计算时间
            long endTimeMillis = System.currentTimeMillis() - startTime;
            if (endTimeMillis > 1717489000056L) {
                System.out.println(endTimeMillis + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        ApiConfig iesConfig = (ApiConfig) state;
        String key = iesConfig.key;
        // Keys are checked in order and only the first match runs; an unmatched key does nothing.
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(key)) {
            LogUtils.logDebug(TAG, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (debugEnabled) {
                scheduleLoad();
            } else {
                postLoadTask();
            }
            // Only this branch calls onFinish, after the load has been triggered.
            onFinish();
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(key)) {
            appendLog(iesConfig.handler);
            onResponse(iesConfig.handler);
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(key)) {
            LogUtils.logDebug(TAG, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + iesConfig.ratio);
            // The event is handed to the main thread instead of being handled on the notifying
            // thread.
            ThreadUtils2.postToMainThread(() -> {
                handleEvent(iesConfig);
            });
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(key)) {
            LogUtils.logDebug(TAG, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (debugEnabled) {
                scheduleLoad();
            } else {
                postLoadTask();
            }
        }
        // 计算时间
        long endTimeMillis2 = System.currentTimeMillis() - startTime;
        if (endTimeMillis2 > 1717489000056L) {

            System.out.println(endTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        // 计算时间
        long startTime = System.currentTimeMillis();
        // Passing null to removeCallbacksAndMessages removes every pending callback and message,
        // so no queued load runs after teardown.
        super.destroy();
        AdLoaderChain parent2 = this.parent2;
        if (parent2 != null) {
            parent2.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        // 计算时间
        long endTimeMillis = System.currentTimeMillis() - startTime;
        if (endTimeMillis > 1717489000056L) {

            System.out.println(endTimeMillis + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
