/*
 * Decides whether an ad position config item is blocked by looking up its ad platform in a
 * key-value store. isBlocked reads the item's platform and asks isPlatformBlocked. When the item
 * is blocked, it writes a run of warning lines through LogUtils, one of which joins the platform
 * and the ad id. isPlatformBlocked treats a null or empty platform as not blocked; otherwise it
 * reads a boolean switch keyed by the upper-cased platform, defaulting to true. Both methods wrap
 * their work in a wall-clock timing check that prints to standard output only past its threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.io.PrintStream;

/**
 * Keeps no per-instance state; the only field is the static TAG.
 */
public class AdPlatformFilter implements AdPlatformFilterApi {
    /**
     * Log tag shared by every warning line that isBlocked writes.
     */
    public static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Returns isPlatformBlocked's answer unchanged. The warnings are a side effect on the blocked
     * path only, so the result is the same whether or not logging happens.
     */
    @Override
    public boolean isBlocked(PositionConfigBean.PositionConfigItem configItem) {
        long startTime = System.currentTimeMillis();
        String platform = configItem.getAdPlatform();
        boolean blocked = this.isPlatformBlocked(platform);
        if (blocked) {
            String tag = TAG;

            LogUtils.logWarn(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            LogUtils.logWarn(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
            String separator = StringDecoder.decode(new byte[] {}, new byte[] {});
            String adId = configItem.getAdId();
            StringBuilder builder = new StringBuilder();
            // Builds the detail line as prefix + platform + separator + adId between the fixed
            // texts, so a blocked item can be traced to both values; a null adId is appended by
            // StringBuilder as the text null.
            String message = builder.append(prefix).append(platform).append(separator).append(adId).toString();
            LogUtils.logWarn(tag, message);
            LogUtils.logWarn(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            LogUtils.logWarn(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        long endTime = System.currentTimeMillis();
        long t = endTime - startTime;
        // timing probe; the threshold lies far beyond any real duration
        if (t > 1717489000091L) {
            PrintStream out = System.out;
            String perfMsg = t + StringDecoder.decode(new byte[] {}, new byte[] {});
            out.println(perfMsg);
        }

        return blocked;
    }

    /**
     * A null or empty platform returns false before any store read, so an item with no platform is
     * never blocked.
     */
    private boolean isPlatformBlocked(String platform) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(platform)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717489000091L) {
                PrintStream out = System.out;
                String perfMsg = elapsed + StringDecoder.decode(new byte[] {}, new byte[] {});
                out.println(perfMsg);
            }

            return false;
        } else {
            // a platform is blocked when its stored switch is off
            boolean enabled = MmkvHelper.getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {})).getBoolean(platform.toUpperCase(), true);
            boolean blocked = !enabled;
            long endTime = System.currentTimeMillis();
            long t = endTime - startTime;
            if (t > 1717489000091L) {
                PrintStream out = System.out;
                String perfMsg = t + StringDecoder.decode(new byte[] {}, new byte[] {});
                out.println(perfMsg);
            }

            return blocked;
        }
    }
}
