/*
 * Tracks ad eCPM values for the current day and turns their running sum into a derived value that
 * callers treat as ARPU, keeping both in an MMKV store so they survive restarts. Callers use the
 * single instance from getInstance; requestPrice pulls the source id and eCPM from an AdLoader and
 * routes them through recordEcpm and withDecimal into accumulate. accumulate runs under the write
 * lock. It resets the counters when the last update was not today, adds the new eCPM, derives the
 * new value and may report it through the PriceCallback. It then saves a JSON ECPMRecord, and the
 * constructor reads a stored record back to restore the fields.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 基于 MMKV 本地存储的 ECPM/ARPU 统计实现。<br/>
 * 累计计算在写锁内进行，结果按天缓存。<br/>
 * */
public class EcpmTracker implements AdEcpmReporter {

    private static final String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String SNAPSHOT_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Key for the day string that isShownToday writes when none is stored yet.
     */
    private static final String DATE_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Key under which accumulate saves the serialized ECPMRecord after each update.
     */
    private static final String RECORD_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Formats millisecond times into day strings; day checks compare these strings for equality,
     * so all of them must come from this one formatter.
     */
    private final SimpleDateFormat dateFormat;
    private final MMKV store;

    /**
     * Guards the counters below; accumulate takes the write lock for the whole read-modify-persist
     * sequence.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Number of eCPM values added since the last day reset.
     */
    private int showCount = 0;
    /**
     * Sum of the raw eCPM values added since the last day reset; never null once the constructor
     * finishes.
     */
    private BigDecimal accumulatedEcpm;
    /**
     * Holds the derived value last computed by accumulate, not the last raw eCPM; it is stored in
     * the record's accumulativeArpu field.
     */
    private BigDecimal lastEcpm;
    /**
     * Day string of the last accumulate call; null or empty makes the next accumulate reset the
     * counters.
     */
    private String lastUpdateTime;

    {
        dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}), Locale.getDefault());
        store = MmkvProvider.openMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Reachable only through InstanceHolder, so this restore from the store runs when the holder
     * class is first initialized.
     */
    private EcpmTracker() {
        String jsonRecord = store.getString(StringDecoder.decode(new byte[] {}, new byte[] {}), null);
        if (!TextUtils.isEmpty(jsonRecord)) {
            ECPMRecord ecpmRecord = JSON.parseObject(jsonRecord, ECPMRecord.class);
            if (ecpmRecord != null) {
                showCount = ecpmRecord.currentAdShowCount;
                accumulatedEcpm = new BigDecimal(ecpmRecord.accumulativeEcpm);
                lastEcpm = new BigDecimal(ecpmRecord.accumulativeArpu);
                lastUpdateTime = ecpmRecord.cacheDayArpu;
            }
        }
        // A missing or empty record leaves both sums null, so they default to zero here;
        // accumulate calls add and compareTo on them without null checks.
        if (accumulatedEcpm == null) {
            accumulatedEcpm = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    /**
     * 给定的日期是否为今天
     * */
    private boolean isDateToday(String cacheTime) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(cacheTime)) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000159L) {
                System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }

        boolean isToday = cacheTime.equals(dateFormat.format(System.currentTimeMillis()));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000159L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isToday;
    }

    /**
     * 本地记录的日期是否为今天，没有记录时写入今天并返回 true
     * */
    private boolean isShownToday() {
        long startTime = System.currentTimeMillis();
        String preDate = store.getString(DATE_KEY, null);

        if (TextUtils.isEmpty(preDate)) {
            store.putString(DATE_KEY, dateFormat.format(System.currentTimeMillis()));
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000159L) {
                System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        boolean isToday = preDate.equals(dateFormat.format(System.currentTimeMillis()));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000159L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isToday;
    }

    /**
     * 记录 ECPM 并进行累计求值<br/>
     */
    private void recordEcpm(String adSource, double rawEcpm, PriceCallback callback) {
        long startTime = System.currentTimeMillis();
        withDecimal(rawEcpm, ecpm -> this.accumulate(adSource, callback, ecpm));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000158L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The JVM initializes this holder class once, on first use, so the private constructor runs a
     * single time, without explicit locking.
     */
    public static class InstanceHolder {
        private final static EcpmTracker defaultInstance = new EcpmTracker();

        private InstanceHolder() {
        }

        public static EcpmTracker getInstance() {
            long startTime = System.currentTimeMillis();
            EcpmTracker tracker = defaultInstance;
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000158L) {
                System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return tracker;
        }
    }

    /**
     * Delegates to the holder, which defers creating the instance until the first call.
     */
    public static EcpmTracker getInstance() {
        long startTime = System.currentTimeMillis();
        EcpmTracker tracker = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000159L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tracker;
    }

    /**
     * 写锁内的 ECPM/ARPU 核心计算逻辑<br/>
     * 跨天时清零累计值，计算新的 ARPU 并持久化。<br/>
     * */
    private void accumulate(String adSource, PriceCallback callback, BigDecimal ecpm) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + adSource);
            LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + ecpm);

            // Runs on the first update of a new day and on the first update of a tracker with no
            // restored date. lastEcpm becomes zero, so the first non-zero value of the day differs
            // from it.
            if (!isDateToday(lastUpdateTime)) {
                showCount = 0;
                accumulatedEcpm = new BigDecimal(0);
                lastEcpm = new BigDecimal(0);
            }

            LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + showCount);
            LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + accumulatedEcpm.toString());
            LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + lastEcpm.toString());

            showCount += 1;
            accumulatedEcpm = accumulatedEcpm.add(ecpm);
            LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + showCount);
            LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + accumulatedEcpm.toString());

            // Multiplies by 100, then divides by 1000 to scale 3 with RoundingMode.UP, which
            // rounds away from zero. A sum of 0.00123 becomes 0.000123 and is then rounded up to
            // 0.001.
            BigDecimal newArpuEcpm = accumulatedEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + newArpuEcpm.toString());

            // 仅当本地记录日期为今天且 ARPU 有变化时回调
            if (isShownToday()) {
                LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // compareTo ignores scale, so 2.000 and 2.00 count as equal and trigger no
                // callback.
                if (newArpuEcpm.compareTo(lastEcpm) != 0) {
                    LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (callback != null) {
                        callback.onPrice(newArpuEcpm.toString());
                    }
                }
            } else {
                LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            LogUtils.logDebug(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            // Updated whether or not the callback fired, so the next comparison uses this value.
            lastEcpm = newArpuEcpm;
            lastUpdateTime = dateFormat.format(System.currentTimeMillis());

            // Saves the count, the sum and the derived value as strings, which the constructor
            // parses back with new BigDecimal.
            String newRecord = ECPMRecord.toJson(showCount, accumulatedEcpm.toString(), lastEcpm.toString(), lastUpdateTime);
            store.putString(RECORD_KEY, newRecord);
        }  finally {
            // The unlock is in finally, so an exception from the callback, the formatter or the
            // store still releases the write lock.
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000159L) {
                System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

        }
    }

    /**
     * 回调 ECPM 的 big decimal 值
     * */
    public void withDecimal(double originEcpm, DecimalConsumer decimalConsumer) {
        long startTime = System.currentTimeMillis();
        decimalConsumer.accept(BigDecimal.valueOf(originEcpm));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000159L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Has a single method, so recordEcpm can pass a lambda for it.
     */
    public interface DecimalConsumer {
        void accept(BigDecimal rawEcpm);
    }

    @Override
    public void prepare(PriceCallback callback) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000158L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000158L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return 10;
    }

    @Override
    public void requestPrice(AdLoader loader, PriceCallback callback) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000158L) {
                System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        recordEcpm(loader.getSourceId(), loader.getEcpm(), callback);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000158L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the derived value from the most recent accumulate, not a raw eCPM. BigDecimal is
     * immutable, so callers cannot change the tracker through it.
     */
    public BigDecimal getLastEcpm() {
        long startTime = System.currentTimeMillis();

        BigDecimal result = lastEcpm;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000159L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Serialized form saved by accumulate and read by the constructor; the JSONField names fix the
     * keys in the stored JSON.
     */
    public static class ECPMRecord {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        /**
         * 记录缓存时的日期，用于按天刷新
         * */
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private ECPMRecord() {
        }

        /**
         * Packs the four values into a new record and serializes it with fastjson; the strings are
         * stored as given and are not parsed here.
         */
        public static String toJson(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            long startTime = System.currentTimeMillis();
            ECPMRecord estimateCache = new ECPMRecord();
            estimateCache.currentAdShowCount = currentAdShowCount;
            estimateCache.accumulativeEcpm = accumulativeEcpm;
            estimateCache.accumulativeArpu = accumulativeArpu;
            estimateCache.cacheDayArpu = cacheDayArpu;
            String result = JSON.toJSONString(estimateCache);
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000158L) {
                System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }
    }
}
