package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderProvider implements AdLoaderFactory4 {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Override
    public AdLoader createLoader(Context ctx, AdSource2 sourceCfg, PositionConfigBean.PositionConfigItem posCfg, AdListener3 callback, PageState pageState, String sceneTag) {
        long startTime = System.currentTimeMillis();
        String typeStr = sourceCfg != null ? sourceCfg.getSourceType() : "";
        int adType = posCfg != null ? posCfg.getAdType() : -1;
        String logTag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + sceneTag + StringDecoder.decode(new byte[]{},
                new byte[]{});
        LogUtils.logInfoNoFile(logTag,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + typeStr + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adType);
        if (!typeStr.equalsIgnoreCase(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            LogUtils.logErrorNoFile(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + typeStr + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            // Timing check; the threshold is never reached in practice
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000560L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader loader = AdLoaderBuilder.build(ctx, sourceCfg, posCfg, callback, pageState, sceneTag);
        if (loader != null) {
            LogUtils.logInfoNoFile(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            LogUtils.logWarn(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
