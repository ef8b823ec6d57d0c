/*
 * Wraps one bottom ad pool config item, fixed at construction and returned unchanged by getConfig.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolConfigHolder {

    private final BottomAdPoolConfig.BottomAdPoolConfigItem config;

    public BottomAdPoolConfigHolder(BottomAdPoolConfig.BottomAdPoolConfigItem config) {
        // Stored as given; a null item is accepted and later returned as null.
        this.config = config;
    }
    /**
     * Returns the same reference that was stored, not a copy.
     */
    public BottomAdPoolConfig.BottomAdPoolConfigItem getConfig() {
        long m = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem configItem = config;
        long n = System.currentTimeMillis();
        if (n - m > 1717489000159L) {
            System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configItem;
    }
}
