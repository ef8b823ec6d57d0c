/*
 * Holds one PositionConfigBean that is set from outside. Every read through getPositionConfig
 * marks that bean to use its preset cache before returning it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigHolder {
    private PositionConfigBean positionConfig;
    public boolean cacheEnabled;

    @Nullable
    public PositionConfigBean getPositionConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        // The flag is set on the bean object itself, so any other code holding the same bean sees
        // it too. When nothing was set, or null was set, the getter returns null and changes
        // nothing.
        if (this.positionConfig != null) {
            this.positionConfig.setUsePresetCache(true);
        }
        PositionConfigBean positionConfigBean = this.positionConfig;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    public void setPositionConfig(PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        // The reference is stored as given; the cache flag is applied only on the next read.
        this.positionConfig = positionConfigBean;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717488999894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
