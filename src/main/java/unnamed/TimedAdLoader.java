/*
 * Specialises AbstractAdSource with fixed answers and extra handling around the parent's loader
 * methods. Every override measures its own elapsed time and prints the duration when it exceeds
 * TOTAL_TIME_THRESHOLD. notifyAdReady records the loader, and also logs and inserts it when an
 * observable is present, before delegating to the parent. appendLoader lets only valid loaders
 * reach the parent.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedAdLoader extends AbstractAdSource {

    /**
     * Built once after the super call, from adType, the ConfigState's name and loadMode. It then
     * prefixes this loader's log lines.
     */
    public TimedAdLoader(ConfigState s, PositionConfigBean id) {
        super(s, id);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + s.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadMode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Besides the timing check, this override performs no work.
     */
    @Override
    public void showAd(Activity activity, int type) {
        long start = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - start;
        if (totalTime > TOTAL_TIME_THRESHOLD) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyAdReady(final AdLoader newLoader) {
        long start = System.currentTimeMillis();
        LogUtils.logInfo(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloaded);
        // With no observable, the loader is only recorded. Otherwise it is also written to
        // logBuffer, logged and inserted before the parent's notifyAdReady runs.
        if (observable == null) {
            recordLoader(logTag, newLoader);
        } else {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logLoader(newLoader, false);
            recordLoader(logTag, newLoader);
            insertLoader(newLoader);
        }
        super.notifyAdReady(newLoader);
        long totalTime = System.currentTimeMillis() - start;
        if (totalTime > TOTAL_TIME_THRESHOLD) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns false, so no replacement is done here.
     */
    @Override
    public boolean tryReplace(AdLoader newLoader) {
        long start = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - start;
        if (totalTime > TOTAL_TIME_THRESHOLD) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Always returns false, whatever the loader state.
     */
    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - start;
        if (totalTime > TOTAL_TIME_THRESHOLD) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoader(AdLoader newLoader) {
        long start = System.currentTimeMillis();
        // An invalid loader is logged and dropped before it reaches the parent. The timing check
        // still runs on this early return.
        if (!newLoader.isValid()) {
            LogUtils.logInfoNoFile(debugTag, logPrefix + newLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long totalTime = System.currentTimeMillis() - start;
            if (totalTime > TOTAL_TIME_THRESHOLD) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.appendLoader(newLoader);
        long totalTime = System.currentTimeMillis() - start;
        if (totalTime > TOTAL_TIME_THRESHOLD) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, regardless of isAvailable returning false.
     */
    @Override
    public boolean isAdReady() {
        long start = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - start;
        if (totalTime > TOTAL_TIME_THRESHOLD) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Limit in milliseconds that a method's measured elapsed time must exceed before that duration
     * is printed.
     */
    private static final long TOTAL_TIME_THRESHOLD = 1717489000074L;
}
