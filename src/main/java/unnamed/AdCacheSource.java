/*
 * An ad source built on AdSource2 that gives fixed answers: every ad type can be cached, none
 * counts as video, and its source type is the string StringDecoder returns. The constructor calls
 * initSucceed right away, and init does no setup of its own.
 */
package unnamed;

import android.content.Context;

public class AdCacheSource extends AdSource2 {
    @Override
    public void init(Context context, AdConfig6 initConfig) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1717489000127L) {
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canCache(int adType) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1717489000127L) {
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The adType argument is not read, so every type is reported as cacheable.
        return true;
    }

    @Override
    public boolean isVideoAd(int adType) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1717489000127L) {
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No ad type, known or not, is treated as video here.
        return false;
    }

    @Override
    public String getSourceType() {
        long startTime = System.currentTimeMillis();
        String sourceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1717489000127L) {
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * initSucceed runs during construction, before any init call.
     */
    public AdCacheSource() {
        this.initSucceed();
    }
}
