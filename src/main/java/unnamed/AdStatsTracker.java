/*
 * Keeps per-day ad counters in memory, backed by AdLocalCache, for one shared tracker. Three
 * lazily loaded records hold the counts. One is keyed by ad type and holds today's requests,
 * today's requests minus one source type, and an all-time total. One is keyed by source type plus
 * an aggregate entry, and one is keyed by caller-supplied strings. Each access goes through a
 * private getter that loads its record on first use and clears the day-scoped maps once the
 * adjusted day of creationTime has passed. Writers then increment in place and hand the record to
 * an async save.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class AdStatsTracker {
    /**
     * Record behind getSourceCounts, recordSource and dumpCounts. It is null until the first of
     * those loads it, and recordSource saves this field directly.
     */
    private AdLocalCache.PositionShowCounts sourceCounter = null;
    /**
     * Record of per-source counts plus the aggregate entry. It is written by recordLoad, read by
     * getSourceImpressions and getTotalCount, and loaded lazily by getSourceCache.
     */
    private AdLocalCache.SourceShowCounts sourceCache;
    /**
     * Record of per-type counts, loaded lazily by getLoaderCache. That getter clears the two today
     * maps on a new day but leaves totalTypeShowCounts alone, so that map keeps counting across
     * days.
     */
    private AdLocalCache.TypeShowCounts loaderCache;

    /**
     * Private, so that SingletonHolder.INSTANCE is the only instance.
     */
    private AdStatsTracker() {
    }

    /**
     * Returns the live map rather than a copy, so a put from recordSource changes the record that
     * is later saved. The reset on a new day only changes memory; the cleared state reaches
     * storage the next time recordSource saves.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getSourceCounts() {
        long startTime = System.currentTimeMillis();
        if (sourceCounter == null) {
            sourceCounter = AdLocalCache.getPositionShowCount();
        }
        long creationTime = sourceCounter.creationTime;
        // Counters start over once the stored day has passed
        if (!TimeWindowUtils.isSameAdjustedDay(System.currentTimeMillis(), creationTime)) {
            sourceCounter.creationTime = System.currentTimeMillis();
            sourceCounter.positionShowCounts = new ConcurrentHashMap<>();
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        ConcurrentHashMap<String, Integer> aDefault;
        AdLocalCache.PositionShowCounts positionShowCounts = this.sourceCounter;
        // A freshly loaded record may carry no map, so one is created here; on a new day the reset
        // above has already supplied one.
        if (positionShowCounts.positionShowCounts == null) {
            positionShowCounts.positionShowCounts = new ConcurrentHashMap<>();
        }
        aDefault = this.sourceCounter.positionShowCounts;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000083L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aDefault;
    }

    /**
     * Example: with a creationTime from the previous adjusted day, both today maps become empty
     * while totalTypeShowCounts keeps its values. So getRequestCount then returns 0 for a type
     * while getLoadCount still returns its earlier total.
     */
    private AdLocalCache.TypeShowCounts getLoaderCache() {
        long startTime = System.currentTimeMillis();
        if (loaderCache == null) {
            loaderCache = AdLocalCache.getTypeShowCount();
        }
        if (!TimeWindowUtils.isSameAdjustedDay(System.currentTimeMillis(), loaderCache.creationTime)) {
            loaderCache.creationTime = System.currentTimeMillis();
            loaderCache.todayTypeShowCounts = new ConcurrentHashMap<>();
            loaderCache.todayTypeExcludeBingoShowCounts = new ConcurrentHashMap<>();
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long costTime = System.currentTimeMillis() - startTime;

        if (costTime > 1717489000082L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderCache;
    }

    /**
     * Same lazy load and daily reset as the other getters. Clearing sourceShowCounts also drops
     * the aggregate entry that getTotalCount reads.
     */
    private AdLocalCache.SourceShowCounts getSourceCache() {
        long startTime = System.currentTimeMillis();
        if (sourceCache == null) {
            sourceCache = AdLocalCache.getSourceShowCount();
        }
        long creationTime = sourceCache.creationTime;
        if (!TimeWindowUtils.isSameAdjustedDay(System.currentTimeMillis(), creationTime)) {
            sourceCache.creationTime = System.currentTimeMillis();
            sourceCache.sourceShowCounts = new ConcurrentHashMap<>();
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        AdLocalCache.SourceShowCounts aDefault;
        aDefault = sourceCache;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000082L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aDefault;
    }


    /**
     * SingletonHolder is initialized on its first access, so the JVM's class initialization
     * constructs the instance once, lazily, even across threads.
     */
    public static AdStatsTracker getInstance() {
        long startTime = System.currentTimeMillis();
        AdStatsTracker aDefault = SingletonHolder.getInstance();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000082L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aDefault;
    }

    /**
     * Reads totalTypeShowCounts, the map not cleared on a new day; a type never recorded yields 0.
     * Example: after three recordLoad calls for type 2 spread over two days, this returns 3, while
     * getRequestCount(2) counts only the current day's calls.
     */
    public int getLoadCount(int type) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = getLoaderCache().totalTypeShowCounts;
        int aDefault = 0;
        // containsKey alone decides the result. ConcurrentHashMap holds no null values, so the
        // null branch only covers a key removed between containsKey and get.
        if (!totalTypeShowCounts.isEmpty() && totalTypeShowCounts.containsKey(type)) {
            Integer integer = totalTypeShowCounts.get(type);
            if (integer == null) {
                integer = 0;
            }
            aDefault = integer;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000082L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aDefault;
    }


    /**
     * Reads the today count that recordLoad skips for one excluded source type, so it can be lower
     * than getRequestCount for the same type.
     */
    public int getImpressionCount(int type) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> todayTypeExcludeBingoShowCounts = getLoaderCache().todayTypeExcludeBingoShowCounts;
        int aDefault = 0;
        if (!todayTypeExcludeBingoShowCounts.isEmpty() && todayTypeExcludeBingoShowCounts.containsKey(type)) {
            Integer integer = todayTypeExcludeBingoShowCounts.get(type);
            if (integer == null) {
                integer = 0;
            }
            aDefault = integer;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000082L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aDefault;
    }


    /**
     * Today's count of every recordLoad call for the type, whatever its source.
     */
    public int getRequestCount(int type) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = getLoaderCache().todayTypeShowCounts;
        int aDefault = 0;
        if (!todayTypeShowCounts.isEmpty() && todayTypeShowCounts.containsKey(type)) {
            Integer integer = todayTypeShowCounts.get(type);
            if (integer == null) {
                integer = 0;
            }
            aDefault = integer;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000082L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aDefault;
    }

    /**
     * Reads the position map through getSourceCounts, so it sees the daily reset; this map is
     * separate from the per-source map that getSourceImpressions reads.
     */
    public int getSourceCount(String str) {
        long startTime = System.currentTimeMillis();
        int aDefault = 0;
        ConcurrentHashMap<String, Integer> sourceCounts = getSourceCounts();
        if (!sourceCounts.isEmpty() && sourceCounts.containsKey(str)) {
            Integer integer = sourceCounts.get(str);
            if (integer == null) {
                integer = 0;
            }
            aDefault = integer;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000082L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aDefault;
    }

    /**
     * Updates three type counters and saves them. Then, only when the loader has a source, it
     * updates two source counters and saves them separately. Each counter starts at 1 when absent,
     * so the first call for type 5 writes 1 into every map it touches.
     */
    public void recordLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        int type = loader.getAdType();
        AdLocalCache.TypeShowCounts typeShowCounts = getLoaderCache();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = typeShowCounts.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> todayTypeExcludeBingoShowCounts = typeShowCounts.todayTypeExcludeBingoShowCounts;
        int requestCount = 1;
        if (!todayTypeShowCounts.isEmpty() && todayTypeShowCounts.containsKey(type)) {
            Integer integer = todayTypeShowCounts.get(type);
            requestCount = (integer == null) ? 1 : integer + 1;
        }
        todayTypeShowCounts.put(type, requestCount);
        AdSource2 adSource = loader.getAdSource();
        // A null source leaves adSourceType null, which never equals the decoded string, so such
        // loads are counted in the exclude map.
        String adSourceType = adSource != null ? adSource.getSourceType() : null;
        int impressionCount = 1;
        // Only loads whose source type differs from this decoded constant raise the exclude-map
        // count.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(adSourceType)) {
            if (!todayTypeExcludeBingoShowCounts.isEmpty() && todayTypeExcludeBingoShowCounts.containsKey(type)) {
                Integer integer = todayTypeExcludeBingoShowCounts.get(type);
                impressionCount = (integer == null) ? 1 : integer + 1;
            }
            todayTypeExcludeBingoShowCounts.put(type, impressionCount);
        }
        int totalTypeShowCount = 1;
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = typeShowCounts.totalTypeShowCounts;
        if (!totalTypeShowCounts.isEmpty() && totalTypeShowCounts.containsKey(type)) {
            Integer integer = totalTypeShowCounts.get(type);
            totalTypeShowCount = (integer == null) ? 1 : integer + 1;
        }
        totalTypeShowCounts.put(type, totalTypeShowCount);
        int exType = type;

        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + exType + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestCount);

        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + exType + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalTypeShowCount);
        // Saved before the source step, so the type counts persist even when the method returns
        // early for a null source.
        AdLocalCache.saveTypeShowCountsAsync(typeShowCounts);

        AdSource2 source = loader.getAdSource();
        if (source == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1717489000082L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String sourceType = source.getSourceType();
        AdLocalCache.SourceShowCounts sourceCache = getSourceCache();
        ConcurrentHashMap<String, Integer> sourceCounts = sourceCache.sourceShowCounts;
        int sourceCount = 1;
        int totalCount = 1;
        // On an empty map both counters stay at 1, which covers the first load of the day after a
        // reset.
        if (!sourceCounts.isEmpty()) {
            if (sourceCounts.containsKey(sourceType)) {
                Integer integer = sourceCounts.get(sourceType);
                sourceCount = (integer == null) ? 1 : integer + 1;
            }


            // This decoded key holds the running total across all source types, and getTotalCount
            // reads it back.
            if (sourceCounts.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Integer integer = sourceCounts.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (integer != null) {
                    totalCount = integer + 1;
                }
            }
        }
        // The aggregate is written before the per-source entry. If sourceType equals the aggregate
        // key, the second put leaves sourceCount in that slot.
        sourceCounts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalCount);
        sourceCounts.put(sourceType, sourceCount);
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + totalCount);
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceCount);
        AdLocalCache.saveSourceShowCountAsync(sourceCache);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000082L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Lists the position counts as key, separator and count, followed by two newlines, for each
     * entry. Order follows ConcurrentHashMap iteration, which is unspecified, and an empty map
     * yields an empty string.
     */
    public String dumpCounts() {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> sourceCounts = getSourceCounts();
        Iterator<String> iterator = sourceCounts.keySet().iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            Integer integer = sourceCounts.get(next);
            // The weakly consistent iterator can return a key that was removed before get; get
            // then returns null and the key is skipped.
            if (integer != null) {
                sb.append(next).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(integer).append("\n").append("\n");
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000083L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }


    /**
     * Counts one occurrence of str in the position map and saves the whole record asynchronously.
     */
    public void recordSource(String str) {
        long startTime = System.currentTimeMillis();
        // ConcurrentHashMap rejects null keys, so a null str returns before touching the map, and
        // nothing is saved.
        if (str == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1717489000082L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ConcurrentHashMap<String, Integer> sourceCounts = getSourceCounts();
        int count = 1;
        if (!sourceCounts.isEmpty() && sourceCounts.containsKey(str)) {
            Integer integer = sourceCounts.get(str);
            count = integer == null ? 1 : integer + 1;
        }
        sourceCounts.put(str, count);
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), str + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        // sourceCounter is non-null here because getSourceCounts loaded it above.
        AdLocalCache.savePositionShowCountAsync(sourceCounter);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000082L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the per-source map that recordLoad fills. It returns 0 for an unknown key or after the
     * daily reset.
     */
    public int getSourceImpressions(String aDefault) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> sourceShowCounts = getSourceCache().sourceShowCounts;
        int aDefault2 = 0;
        if (!sourceShowCounts.isEmpty() && sourceShowCounts.containsKey(aDefault)) {
            Integer integer = sourceShowCounts.get(aDefault);
            aDefault2 = (integer == null) ? 0 : integer;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000082L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aDefault2;
    }


    /**
     * Passes the same decoded aggregate key that recordLoad increments. So this counts the current
     * day's recordLoad calls that had a source.
     */
    public int getTotalCount() {
        long startTime = System.currentTimeMillis();
        int sourceImpressions = getSourceImpressions(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000082L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceImpressions;
    }

    /**
     * Initialization-on-demand holder: INSTANCE is built when this class is initialized, which
     * happens on the first getInstance call.
     */
    public static class SingletonHolder {
        private static final AdStatsTracker INSTANCE = new AdStatsTracker();

        private SingletonHolder() {
        }

        public static AdStatsTracker getInstance() {
            long startTime = System.currentTimeMillis();
            AdStatsTracker aDefault = INSTANCE;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1717489000082L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aDefault;
        }
    }
}
