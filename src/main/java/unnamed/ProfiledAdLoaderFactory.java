/*
 * Decides whether an ad source and position item get a ProfiledAdLoader, and returns null for
 * every other combination, so callers must check the result.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ProfiledAdLoaderFactory {
    public static AdLoader createAdLoader(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, PageState pageState, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null inputs become values that fail the test below: an empty source type and an ad type
        // of -1. A null item therefore never yields a loader. getSourceType must not return null,
        // or the equals call throws.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // Only one source type with ad type 1 gets a loader
        boolean equals = sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // All six arguments are passed through to ProfiledAdLoader unchanged.
        ProfiledAdLoader profiledAdLoader = (equals && adType == 1) ? new ProfiledAdLoader(context, adSource, positionConfigItem, listener, pageState, str) : null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return profiledAdLoader;
    }
}
