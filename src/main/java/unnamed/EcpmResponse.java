/*
 * Maps a JSON eCPM payload onto two public lists through fastjson's JSONField names. One list is
 * keyed by ad type, the other by ad platform plus code id. Each nested entry type defines its own
 * ordering, so sorting a list groups entries by key and puts the largest execTime first within
 * each group. In both types compareTo only casts and delegates to compareWith, which does the real
 * comparison.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmResponse {
    /**
     * Filled from the "seriesEcpmList" key. It stays null when the payload lacks that key, because
     * nothing else assigns it.
     */
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    /**
     * Filled from the "adIdEcpmList" key, with the same null behavior as seriesEcpmList when the
     * key is absent.
     */
    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;


    /**
     * Entries sort by ad type; same type sorts newest execTime first.
     */
    public static class SeriesEcpm implements Comparable {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "execTime")
        public long execTime;
        /**
         * The ecpm value is kept as text and plays no part in ordering. Callers needing a number
         * must parse it themselves.
         */
        @JSONField(name = "ecpm")
        public String ecpm;

        /**
         * The raw Comparable type makes the parameter an Object. Passing anything other than a
         * SeriesEcpm throws ClassCastException at the cast.
         */
        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            int result = compareWith((SeriesEcpm) o);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717488999897L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns 0 for the same instance, then orders by adType with Integer.compare, which
         * cannot overflow the way subtraction can. Only for equal types does it fall through to
         * execTime. Example: adType 3 against 5 gives a negative result, so type 3 sorts first
         * whatever the times are.
         */
        public int compareWith(SeriesEcpm seriesEcpm) {
            long startTime = System.currentTimeMillis();
            if (this == seriesEcpm) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999897L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            if (this.adType != seriesEcpm.adType) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999897L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return Integer.compare(this.adType, seriesEcpm.adType);
            }
            // The arguments are swapped on purpose. With this.execTime 200 and the other 100,
            // Long.compare(100, 200) is -1, so the newer entry sorts first.
            int result = Long.compare(seriesEcpm.execTime, this.execTime);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717488999897L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Entries sort by platform, then code id; otherwise newest execTime first.
     */
    public static class AdIdEcpm implements Comparable {
        @JSONField(name = "adPlatform")
        public String adPlatform;
        @JSONField(name = "execTime")
        public long execTime;
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "codeId")
        public String codeId;

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            int result = compareWith((AdIdEcpm) o);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717488999896L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Orders by adPlatform, then codeId, using String's case-sensitive natural order. Both
         * strings must be non-null on both sides. A null on this side throws in equals. A null on
         * the other side passes equals as unequal and then throws in compareTo. Example: platform
         * "a" against "b" returns negative before codeId is read.
         */
        public int compareWith(AdIdEcpm adIdEcpm) {
            long startTime = System.currentTimeMillis();
            if (this == adIdEcpm) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999896L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            if (!this.adPlatform.equals(adIdEcpm.adPlatform)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999896L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this.adPlatform.compareTo(adIdEcpm.adPlatform);
            }
            if (!this.codeId.equals(adIdEcpm.codeId)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999896L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this.codeId.compareTo(adIdEcpm.codeId);
            }
            // Same swapped order as SeriesEcpm. An execTime of 300 sorts ahead of 100 when
            // platform and code id match.
            int result = Long.compare(adIdEcpm.execTime, this.execTime);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717488999896L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
