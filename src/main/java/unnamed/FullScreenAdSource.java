/*
 * Implements a full-screen ad source on top of AbstractAdLoader. Showing is handed entirely to
 * CascadeAdLoader.runShowFlow. isAvailable inspects the next queued ad loader: if that loader is
 * still usable, or cannot be replaced, it reports true. Otherwise it swaps in a replacement from
 * takeLoader and checks again, and when there is no next loader it defers to the parent chain.
 * Each method reads the clock before and after its work and prints the elapsed time only when it
 * exceeds a fixed constant.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FullScreenAdSource extends AbstractAdLoader {
    public FullScreenAdSource(ConfigState configState, PositionConfigBean positionConfig) {
        super(configState, positionConfig);
        // Built once from the ad type, the config name and the load mode. It prefixes the log line
        // written when isAvailable swaps loaders.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + configState.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadMode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Passes this source, the activity and the caller's int to the shared show flow unchanged.
     */
    @Override
    public void showAd(Activity activity, int i) {
        long jCurrentTimeMillis = java.lang.System.currentTimeMillis();
        CascadeAdLoader.runShowFlow(this, activity, i);
        long jCurrentTimeMillis2 = java.lang.System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1717489000073L) {
            java.lang.System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when a usable or unreplaceable loader is next. Returns false when the next
     * loader is spent and no replacement exists, or when there is no next loader and no parent. In
     * the remaining case the answer comes from the parent chain.
     */
    @Override
    public boolean isAvailable() {
        long jCurrentTimeMillis = java.lang.System.currentTimeMillis();
        AdLoader nextAd = getNextAd(true);
        if (nextAd != null) {
            // the current loader is still usable, or it cannot be replaced
            if (!nextAd.isLoadFailed() && !nextAd.isLoadTimeout() && !nextAd.isExpired() || !nextAd.isRetryEnabled() && !PrioritizedAdLoader.canLoad(nextAd)) {
                long jCurrentTimeMillis2 = java.lang.System.currentTimeMillis();
                if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1717489000073L) {
                    java.lang.System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // The expiry state of the current loader is passed on to takeLoader. A null result
            // means no replacement is available, so the method falls through and returns false.
            AdLoader adLoaderTakeLoader = takeLoader(nextAd.isExpired());
            if (adLoaderTakeLoader != null) {
                LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderTakeLoader.getAdSourceName(), this.preloaded);
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The success log is written for nextAd, the loader being replaced, not for the
                // new one.
                logLoaderSuccess(nextAd);
                // After the replacement is inserted, isAvailable calls itself, so the answer comes
                // from re-checking with the new loader in place.
                insertLoader(adLoaderTakeLoader);
                boolean zIsAvailable = isAvailable();
                long jCurrentTimeMillis2 = java.lang.System.currentTimeMillis();
                if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1717489000073L) {
                    java.lang.System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return zIsAvailable;
            }
            long jCurrentTimeMillis3 = java.lang.System.currentTimeMillis();
            if (jCurrentTimeMillis3 - jCurrentTimeMillis > 1717489000073L) {
                java.lang.System.out.println(jCurrentTimeMillis3 - jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only when getNextAd returned null.
        AdLoaderChain adLoaderChain = this.parent;
        if (adLoaderChain != null) {
            boolean zIsAvailable3 = adLoaderChain.isAvailable();
            long jCurrentTimeMillis5 = java.lang.System.currentTimeMillis();
            if (jCurrentTimeMillis5 - jCurrentTimeMillis > 1717489000073L) {
                java.lang.System.out.println(jCurrentTimeMillis5 - jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return zIsAvailable3;
        }
        long jCurrentTimeMillis6 = java.lang.System.currentTimeMillis();
        if (jCurrentTimeMillis6 - jCurrentTimeMillis > 1717489000073L) {
            java.lang.System.out.println(jCurrentTimeMillis6 - jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns false on every call, whatever state the loaders are in; the two clock reads surround
     * no work.
     */
    @Override
    public boolean isAdReady() {
        long jCurrentTimeMillis = java.lang.System.currentTimeMillis();
        long jCurrentTimeMillis2 = java.lang.System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1717489000073L) {
            java.lang.System.out.println(jCurrentTimeMillis2 - jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
