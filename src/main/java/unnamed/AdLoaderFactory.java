/*
 * Builds an ad loader for one position after checking its source. The source type and ad type are
 * read first, falling back to "" and -1 when the source or config is null. A source whose type
 * does not match the single expected value (compared ignoring case) is rejected and gets null.
 * Otherwise construction is delegated to ExtendedAdLoaderFactory, and the outcome is logged under
 * a tag that includes the position id.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory implements AdLoaderFactory4 {

    @Override
    public AdLoader createLoader(Context context, AdSource2 source, PositionConfigBean.PositionConfigItem adConfig, AdListener3 adListener, PageState splashStateInfo, String positionId) {
        long m = System.currentTimeMillis();
        // A null source becomes the empty string, so the equalsIgnoreCase check below never runs
        // on null.
        String sourceType = source == null ? "" : source.getSourceType();
        int adType = adConfig == null ? -1 : adConfig.getAdType();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtils.logInfoNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // A rejected source returns null before the delegate is ever called, so no loader is built
        // for it.
        if (!sourceType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils.logErrorNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            long n = System.currentTimeMillis();
            if (n - m > 1717488999786L) {
                System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader adLoader = ExtendedAdLoaderFactory.create(context, source, adConfig, adListener, splashStateInfo, positionId);
        // A null result from the delegate is only logged as a warning with the ad type, and null
        // is still returned to the caller.
        if (adLoader != null) {
            LogUtils.logInfoNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            LogUtils.logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long n2 = System.currentTimeMillis();
        if (n2 - m > 1717488999786L) {
            System.out.println(n2 - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
