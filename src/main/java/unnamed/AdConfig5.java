/*
 * Holds six string settings for one ad setup (app key, ad unit, placement, channel, version and
 * region) as a mutable bean with getters and setters. Each accessor wraps its one field read or
 * write in a millisecond timing check that prints only when the elapsed time exceeds a fixed
 * limit. equals compares the fields through their getters in a fixed order and returns false at
 * the first mismatch, and canEqual lets a subclass refuse equality. hashCode folds the same six
 * getter values with multiplier 59, so objects that equals treats as equal get equal hash codes.
 */
package unnamed;

public class AdConfig5 {
    /**
     * All six fields start as null and stay null until their setter runs; equals, hashCode and
     * toString all accept null as a normal value.
     */
    private String adUnitId;
    private String placementId;
    private String appKey;
    private String channel;
    private String version;
    private String region;

    /**
     * Stores the value as given, including null, with no validation or trimming; the timing lines
     * after the assignment do not touch any field.
     */
    public void setAdUnitId(String adUnitId) {
        long jTooStartTime = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long jTooEndTime = System.currentTimeMillis();
        // jMaxTime is a limit in milliseconds; the println below runs only when the time between
        // the two clock reads is larger than it, and prints the elapsed count followed by
        // StringDecoder output.
        long jMaxTime = 1717489000140L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setPlacementId(String placementId) {
        long jTooStartTime = System.currentTimeMillis();
        this.placementId = placementId;
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000140L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns the stored version, or null if setVersion was never called or was called with null.
     */
    public String getVersion() {
        long jTooStartTime = System.currentTimeMillis();
        String str = this.version;
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000140L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return str;
    }

    /**
     * Same store-as-given rule as the other setters; a null channel is kept and compared as null
     * by equals.
     */
    public void setChannel(String channel) {
        long jTooStartTime = System.currentTimeMillis();
        this.channel = channel;
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000140L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns the placement id as last set, or null if it was never set.
     */
    public String getPlacementId() {
        long jTooStartTime = System.currentTimeMillis();
        String str = this.placementId;
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000140L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return str;
    }

    /**
     * Returns the region as last set, or null if it was never set.
     */
    public String getRegion() {
        long jTooStartTime = System.currentTimeMillis();
        String str = this.region;
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000140L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return str;
    }

    /**
     * Checks run in this order: identity, then type, then canEqual on the other object, then field
     * by field as appKey, adUnitId, version, placementId, region, channel. Each exit path repeats
     * the timing check against the one start time taken at entry before returning.
     */
    @Override
    public boolean equals(Object o) {
        long jTooStartTime = System.currentTimeMillis();
        if (o == this) {
            long jTooEndTime = System.currentTimeMillis();
            long jMaxTime = 1717489000140L;
            if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            return true;
        }
        if (!(o instanceof AdConfig5)) {
            long jTooEndTime2 = System.currentTimeMillis();
            long jMaxTime2 = 1717489000140L;
            if (jTooEndTime2-jTooStartTime > jMaxTime2) System.out.println(jTooEndTime2-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            return false;
        }
        AdConfig5 other = (AdConfig5) o;
        // Asking the other object rather than this one lets a subclass that overrides canEqual
        // reject comparison with a plain AdConfig5, so a.equals(b) and b.equals(a) agree.
        if (!other.canEqual(this)) {
            long jTooEndTime3 = System.currentTimeMillis();
            long jMaxTime3 = 1717489000140L;
            if (jTooEndTime3-jTooStartTime > jMaxTime3) System.out.println(jTooEndTime3-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            return false;
        }
        String this$appKey = getAppKey();
        String other$appKey = other.getAppKey();
        // Null-safe comparison: two nulls match, null against a non-null value fails, and
        // otherwise String.equals decides. For example, appKey null on both sides passes, while
        // null against "k1" returns false here.
        if (this$appKey == null ? other$appKey != null : !this$appKey.equals(other$appKey)) {
            long jTooEndTime4 = System.currentTimeMillis();
            long jMaxTime4 = 1717489000140L;
            if (jTooEndTime4-jTooStartTime > jMaxTime4) System.out.println(jTooEndTime4-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            return false;
        }
        String this$adUnitId = getAdUnitId();
        String other$adUnitId = other.getAdUnitId();
        if (this$adUnitId == null ? other$adUnitId != null : !this$adUnitId.equals(other$adUnitId)) {
            long jTooEndTime5 = System.currentTimeMillis();
            long jMaxTime5 = 1717489000140L;
            if (jTooEndTime5-jTooStartTime > jMaxTime5) System.out.println(jTooEndTime5-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            return false;
        }
        String this$version = getVersion();
        String other$version = other.getVersion();
        if (this$version == null ? other$version != null : !this$version.equals(other$version)) {
            long jTooEndTime6 = System.currentTimeMillis();
            long jMaxTime6 = 1717489000140L;
            if (jTooEndTime6-jTooStartTime > jMaxTime6) System.out.println(jTooEndTime6-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            return false;
        }
        String this$placementId = getPlacementId();
        String other$placementId = other.getPlacementId();
        if (this$placementId == null ? other$placementId != null : !this$placementId.equals(other$placementId)) {
            long jTooEndTime7 = System.currentTimeMillis();
            long jMaxTime7 = 1717489000140L;
            if (jTooEndTime7-jTooStartTime > jMaxTime7) System.out.println(jTooEndTime7-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            return false;
        }
        String this$region = getRegion();
        String other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) {
            long jTooEndTime8 = System.currentTimeMillis();
            long jMaxTime8 = 1717489000140L;
            if (jTooEndTime8-jTooStartTime > jMaxTime8) System.out.println(jTooEndTime8-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            return false;
        }
        String this$channel = getChannel();
        String other$channel = other.getChannel();
        if (this$channel == null ? other$channel != null : !this$channel.equals(other$channel)) {
            long jTooEndTime9 = System.currentTimeMillis();
            long jMaxTime9 = 1717489000140L;
            if (jTooEndTime9-jTooStartTime > jMaxTime9) System.out.println(jTooEndTime9-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            return false;
        }
        // Reached only when all six field comparisons matched.
        long jTooEndTime10 = System.currentTimeMillis();
        long jMaxTime10 = 1717489000140L;
        if (jTooEndTime10-jTooStartTime > jMaxTime10) System.out.println(jTooEndTime10-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return true;
    }

    /**
     * Builds the hash as result = result * 59 + fieldHash, starting from 1, in the same field
     * order as equals, with 43 used for a null field. With all fields null: 1*59+43 = 102, then
     * 102*59+43 = 6061, and so on for the remaining four fields. Integer overflow wraps silently,
     * which does not harm a hash value.
     */
    @Override
    public int hashCode() {
        long jTooStartTime = System.currentTimeMillis();
        String $appKey = getAppKey();
        int result2 = (1 * 59) + ($appKey == null ? 43 : $appKey.hashCode());
        String $adUnitId = getAdUnitId();
        int result3 = (result2 * 59) + ($adUnitId == null ? 43 : $adUnitId.hashCode());
        String $version = getVersion();
        int result4 = (result3 * 59) + ($version == null ? 43 : $version.hashCode());
        String $placementId = getPlacementId();
        int result5 = (result4 * 59) + ($placementId == null ? 43 : $placementId.hashCode());
        String $region = getRegion();
        int result6 = (result5 * 59) + ($region == null ? 43 : $region.hashCode());
        String $channel = getChannel();
        int result7 = (result6 * 59) + ($channel == null ? 43 : $channel.hashCode());
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000140L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result7;
    }

    public void setAppKey(String appKey) {
        long jTooStartTime = System.currentTimeMillis();
        this.appKey = appKey;
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000140L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns true for any AdConfig5 or subclass instance and false for null, because instanceof
     * is false for null.
     */
    public boolean canEqual(Object other) {
        long jTooStartTime = System.currentTimeMillis();
        boolean z = other instanceof AdConfig5;
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000140L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return z;
    }

    public String getAppKey() {
        long jTooStartTime = System.currentTimeMillis();
        String str = this.appKey;
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000140L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return str;
    }

    public String getChannel() {
        long jTooStartTime = System.currentTimeMillis();
        String str = this.channel;
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000140L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return str;
    }

    public String getAdUnitId() {
        long jTooStartTime = System.currentTimeMillis();
        String str = this.adUnitId;
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000140L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return str;
    }

    public void setVersion(String version) {
        long jTooStartTime = System.currentTimeMillis();
        this.version = version;
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000140L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setRegion(String region) {
        long jTooStartTime = System.currentTimeMillis();
        this.region = region;
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000140L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Concatenates the six getter values in the same order as equals, each preceded by a
     * StringDecoder piece and with one more piece at the end; a null field appears as the text
     * null through string concatenation.
     */
    @Override
    public String toString() {
        long jTooStartTime = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{},new byte[]{}) + getAppKey() + StringDecoder.decode(new byte[]{},new byte[]{}) + getAdUnitId() + StringDecoder.decode(new byte[]{},new byte[]{}) + getVersion() + StringDecoder.decode(new byte[]{},new byte[]{}) + getPlacementId() + StringDecoder.decode(new byte[]{},new byte[]{}) + getRegion() + StringDecoder.decode(new byte[]{},new byte[]{}) + getChannel() + StringDecoder.decode(new byte[]{},new byte[]{});
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000140L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return str;
    }
}
