/*
 * Links an AdLoader to a follow-up loader, but only when that loader reports an ad ready;
 * otherwise it only logs. loadWithFallback picks the preferred loader over the fallback and calls
 * setNextLoader, while load calls setTargetLoader. A null loader makes either method return early
 * without touching any loader. Both methods time themselves with System.currentTimeMillis and
 * print the elapsed time only when it exceeds a fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadHelper {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EXTRA_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void loadWithFallback(AdLoader loader, AdLoader fallbackLoader, AdLoader preferredLoader) {
        long startTime = System.currentTimeMillis();
        LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Null loader: a second log line is written and the method returns, so neither candidate
        // loader is linked.
        if (loader == null) {
            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000087L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // an explicitly supplied loader takes precedence over the fallback
        AdLoader target = preferredLoader != null ? preferredLoader : fallbackLoader;
        // A loader whose ad is not ready stays unlinked. The two branches otherwise differ only in
        // the log text around the source type, loader id and description.
        if (loader.isAdReady()) {
            loader.setNextLoader(target);

            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long totalElapsed = System.currentTimeMillis() - startTime;

        // The elapsed time is printed with a suffix string only when it is above the constant
        // threshold, so ordinary runs print nothing.
        if (totalElapsed > 1717489000087L) {
            System.out.println(totalElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void load(AdLoader loader, AdLoader targetLoader) {
        long startTime = System.currentTimeMillis();
        LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike loadWithFallback, the null case here writes no extra log line before returning.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000087L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // without a target the loader is linked to itself
        AdLoader target = targetLoader == null ? loader : targetLoader;
        // Because target falls back to loader itself, setTargetLoader never receives null on this
        // path.
        if (loader.isAdReady()) {
            loader.setTargetLoader(target);
            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long totalElapsed = System.currentTimeMillis() - startTime;

        if (totalElapsed > 1717489000087L) {
            System.out.println(totalElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
