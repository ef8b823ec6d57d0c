/*
 * Acts as an ad loader node that accepts only loaders in bidding mode and otherwise answers with
 * fixed values. appendLoader filters loaders before they reach the AbstractAdLoader append logic.
 * notifyAdReady records each ready loader; when an observable is attached it also logs and inserts
 * the loader, and then it hands readiness on to the superclass. tryReplace and isAvailable always
 * return false and isAdReady always returns true, whatever loaders the node holds.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 自定义节点，专用于自动竞价
 * <p>
 * Custom node used for automatic bidding
 */
public class AutoBiddingNode extends AbstractAdLoader {

    public AutoBiddingNode(ConfigState configState, PositionConfigBean bean) {
        super(configState, bean);
        // logPrefix is built once from adType, the config state's name and loadMode, and is put in
        // front of the LogUtils messages this node writes.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + configState.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadMode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void showAd(Activity activity, int freeTime) {
        long
                startTime = System.currentTimeMillis();
        // Elapsed time since startTime is printed only when it is above the fixed threshold; the
        // same check closes every method here.
        long time = System.currentTimeMillis() - startTime;
        if (time > 1717489000073L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void notifyAdReady(AdLoader adLoader) {
        long
                startTime = System.currentTimeMillis();
        LogUtils.logInfo(debugTag, logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}), preloaded);
        // The loader is recorded under logTag in both branches; only when an observable exists is
        // it also written to logBuffer, passed to logLoader with false and inserted.
        if (observable == null) {
            recordLoader(logTag, adLoader);
        } else {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logLoader(adLoader, false);
            recordLoader(logTag, adLoader);
            insertLoader(adLoader);
        }
        // Delegation comes last, so the superclass runs after the loader has been recorded, and
        // also inserted when an observable exists.
        super.notifyAdReady(adLoader);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1717489000073L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public boolean tryReplace(AdLoader adLoader) {
        long
                startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1717489000073L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Always false, so this node never takes another loader's place through tryReplace.
        return false;
    }

    @Override
    public boolean isAvailable() {
        long
                startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1717489000073L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Always false, even after bidding loaders have been appended.
        return false;
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long
                startTime = System.currentTimeMillis();
        // loaders that are not auto bidding are only logged, not appended
        if (!adLoader.isBiddingMode()) {
            LogUtils.logInfoNoFile(debugTag, logPrefix + adLoader + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long time = System.currentTimeMillis() - startTime;
            if (time > 1717489000073L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // Only bidding-mode loaders reach the superclass's append logic.
        super.appendLoader(adLoader);

        long time = System.currentTimeMillis() - startTime;
        if (time > 1717489000073L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public boolean isAdReady() {
        long
                startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1717489000073L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Always true, even when no loader has been appended or reported ready.
        return true;
    }
}
