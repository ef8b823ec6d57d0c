/*
 * Reports a fixed source type and answers the AdSource2 hooks with inert results. The type string
 * given to the constructor is returned unchanged, caching and video queries answer false for every
 * age, and init ignores its context and config. Nothing changes after construction, so these calls
 * can come in any order.
 */
package unnamed;

import android.content.Context;

public class AdSourceAdapter extends AdSource2 {
    /**
     * Set once by the constructor and only read afterwards; a null passed in is stored and later
     * returned as is.
     */
    private String sourceType;

    public AdSourceAdapter(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String getSourceType() {
        long beforeTime = System.currentTimeMillis();
        String sourceType = this.sourceType;
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        // Elapsed-time check; the threshold is far beyond any real call duration
        if (CALL_INTERFACE > 1717489000127L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
        // Returns the value read from the field before the clock readings, which do not change it.
        return sourceType;
    }

    @Override
    public boolean canCache(int age) {
        long beforeTime = System.currentTimeMillis();
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717489000127L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
        // Returns false whatever age is passed, including zero or negative values.
        return false;
    }

    @Override
    public void init(Context context, AdConfig6 config) {
        long beforeTime = System.currentTimeMillis();
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717489000127L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
    }

    @Override
    public boolean isVideoAd(int age) {
        long beforeTime = System.currentTimeMillis();
        long afterTime = System.currentTimeMillis();
        long CALL_INTERFACE = afterTime - beforeTime;
        if (CALL_INTERFACE > 1717489000127L) {
                System.out.println(CALL_INTERFACE + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
        }
        // Like canCache, answers false for every age.
        return false;
    }
}
