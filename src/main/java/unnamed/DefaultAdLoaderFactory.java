/*
 * Builds an ad loader for one ad position. It first checks the config's source type against a
 * single accepted value, then hands the work to AdLoaderFactory2.createAdLoader. A rejected source
 * and a null loader are both logged under a tag built from the position, and in both cases the
 * caller gets null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderFactory implements AdLoaderFactory4 {

    @Override
    public AdLoader createLoader(Context context, AdSource2 config, PositionConfigBean.PositionConfigItem item, AdListener3 listener, PageState callback, String adPosition) {
        long startTime = System.currentTimeMillis();

        // A null config gives an empty source type and a null item gives ad type -1, so the
        // logging and the check below never dereference null.
        String sourceType = config != null ? config.getSourceType() : "";
        final int adType = item != null ? item.getAdType() : -1;

        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtils.logInfoNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // The match ignores case. Any other source type returns null before AdLoaderFactory2 is
        // called.
        if (!sourceType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils.logErrorNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Context, config, item, listener and callback pass through unchanged. A null result is
        // logged as a warning with the ad type and still returned.
        AdLoader loader = AdLoaderFactory2.createAdLoader(context, config, item, listener, callback, adPosition);
        if (loader != null) {
            LogUtils.logInfoNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            LogUtils.logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
