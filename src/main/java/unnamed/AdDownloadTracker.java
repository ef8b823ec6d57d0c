/*
 * Receives app-download lifecycle callbacks through the ad SDK's TTAppDownloadListener interface.
 * Only the installed callback produces output of its own, logging the file and app names through
 * LogUtils. The other callbacks just time their own body and print the elapsed milliseconds past a
 * fixed threshold. The class has no fields, so nothing is shared between callbacks and their order
 * does not matter.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdDownloadTracker implements TTAppDownloadListener {
    /**
     * The AdLoader argument is not stored, so an instance holds no state at all.
     */
    public AdDownloadTracker(AdLoader adLoader) {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Each callback records its start time and prints the elapsed milliseconds, followed by a
        // decoded suffix, only when the difference exceeds the constant threshold.
        long _parseStart = System.currentTimeMillis();
        long _parseEnd = System.currentTimeMillis() - _parseStart;
        if (_parseEnd > 1717489000459L) {
            System.out.println(_parseEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        long _parseStart = System.currentTimeMillis();
        long _parseEnd = System.currentTimeMillis() - _parseStart;
        if (_parseEnd > 1717489000459L) {
            System.out.println(_parseEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long _parseStart = System.currentTimeMillis();
        long _parseEnd = System.currentTimeMillis() - _parseStart;
        if (_parseEnd > 1717489000459L) {
            System.out.println(_parseEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        long _parseStart = System.currentTimeMillis();
        long _parseEnd = System.currentTimeMillis() - _parseStart;
        if (_parseEnd > 1717489000459L) {
            System.out.println(_parseEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onIdle() {
        long _parseStart = System.currentTimeMillis();
        long _parseEnd = System.currentTimeMillis() - _parseStart;
        if (_parseEnd > 1717489000459L) {
            System.out.println(_parseEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        long _parseStart = System.currentTimeMillis();
        // Joins fileName and appName around a decoded separator; by Java string concatenation a
        // null name appears as the text null rather than throwing.
        LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName);
        long _parseEnd = System.currentTimeMillis() - _parseStart;
        if (_parseEnd > 1717489000459L) {
            System.out.println(_parseEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
