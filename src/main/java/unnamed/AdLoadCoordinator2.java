/*
 * A loader manager that only gathers ready ad loaders. It never shows ads, always refuses
 * replacement and never reports itself available. The constructor builds logPrefix once from slot
 * flags, ad type, config name and load mode, and later log lines reuse it. Invalid loaders are
 * dropped before they reach the base list.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadCoordinator2 extends BaseAdLoaderManager {

    public AdLoadCoordinator2(ConfigState adConfig) {
        super(adConfig);
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The slot flags are checked in a fixed order and the first match picks the tag. Only the
        // requested branch also replaces the prefix, and a slot with no flag gets an empty tag.
        String logTag;
        if (slot.hasFlag1()) {
            logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (slot.isCached()) {
            logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (slot.hasFlag1024()) {
            logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (slot.isRequested()) {
            logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            logTag = "";
        }
        logPrefix = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadMode
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void showAd(Activity activity, int showCount) {
    }

    @Override
    public boolean tryReplace(final AdLoader replacement) {
        // Always declines, so this manager keeps the loaders it already holds.
        return false;
    }

    @Override
    public void notifyAdReady(AdLoader loader) {
        LogUtils.logInfo(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloaded);
        // Without an observable the loader is only recorded. With one, it is also written to the
        // log buffer and inserted before the base notification runs.
        if (observable == null) {
            recordLoader(logTag, loader);
        } else {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logLoader(loader, false);
            recordLoader(logTag, loader);
            insertLoader(loader);
        }
        super.notifyAdReady(loader);
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void appendLoader(AdLoader loader) {
        // An invalid loader is logged and returned early, so it never reaches the base manager's
        // list.
        if (!loader.isValid()) {
            LogUtils.logInfoNoFile(debugTag, logPrefix
                    + loader
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        super.appendLoader(loader);
    }
}
