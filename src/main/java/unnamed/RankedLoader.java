/*
 * Wraps an AdLoader so a list of loaders can be sorted with the highest eCPM first. compareTo
 * casts its argument and delegates to compareEcpm. compareEcpm returns 0 for the same loader
 * instance, orders by getEcpm in descending order, and breaks ties with the loaders' hash codes.
 * Because of that tie-break, distinct loaders with equal eCPM compare as 0 only when their hash
 * codes collide. toString joins ad id, position id, priority, source type and index into one
 * string for logging.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器，可以根据 {@link AdLoader#getEcpm()} 进行排序
 */
public class RankedLoader implements Comparable {

    public final AdLoader loader;

    public RankedLoader(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(Object other) {
        long startTime = System.currentTimeMillis();
        // Because the raw Comparable takes Object, anything other than a RankedLoader throws
        // ClassCastException here.
        RankedLoader rankedLoader = (RankedLoader) other;
        int result = compareEcpm(rankedLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareEcpm(RankedLoader other) {
        long startTime = System.currentTimeMillis();
        // This is an identity check, not equals, so two wrappers around the same loader compare as
        // 0.
        if (this.loader == other.loader) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000109L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        double ecpm1 = this.loader.getEcpm();
        double ecpm2 = other.loader.getEcpm();
        // Returning -1 for the larger eCPM makes ascending sorts put it first. For example, 3.5
        // against 2.0 gives -1, so the 3.5 loader comes before the 2.0 one.
        if (ecpm1 > ecpm2) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000109L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else if (ecpm1 < ecpm2) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000109L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000109L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // This branch also catches NaN: if either eCPM is NaN, both comparisons above are
            // false and the hash codes decide the order.
            return Integer.compare(this.loader.hashCode(), other.loader.hashCode());
        }
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // A null source from loader.getAdSource() would throw here, since getSourceType is called
        // on it directly.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getIndex()
                + "}";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
