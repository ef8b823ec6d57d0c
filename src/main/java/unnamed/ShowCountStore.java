/*
 * Keeps per-type display counts, for the current day and for all time, in one process-wide
 * instance backed by a JSON string in MMKV storage. The data is loaded lazily, and every record or
 * read first passes through getCurrentData. That method clears the day's counts when the stored
 * creation time is not on the same adjusted day as now. recordShow increments both maps in memory
 * and queues a write of the whole object on one background thread, so writes apply in call order
 * but after recordShow returns.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 展示数管理
 */
public class ShowCountStore {

    /**
     * 存储文件名称
     */
    private static final String STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 存储文件通道
     */
    private static final String STORE_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 存储KEY
     */
    private static final String STORE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 存储数据
     */
    private ShowCountData cachedData;

    /**
     * 内部单例，饿汉
     */
    public static class ShowCountStoreHolder {
        /**
         * Created when the holder class is first initialized, which happens on the first
         * getInstance call; JVM class initialization runs this once.
         */
        private static final ShowCountStore INSTANCE = new ShowCountStore();

        private ShowCountStoreHolder() {
        }

        public static ShowCountStore getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 私有构造方法
     */
    private ShowCountStore() {

    }

    /**
     * 单例
     */
    public static ShowCountStore getInstance() {
        return ShowCountStoreHolder.getInstance();
    }

    /**
     * 获取当前状态
     */
    private ShowCountData getCurrentData() {
        // The first call loads from storage; later calls reuse the cached object, so changes
        // written to storage by other code are not picked up.
        if (null == cachedData) {
            cachedData = loadData();
        }
        long lastDate = cachedData.creationTime;
        long currDate = System.currentTimeMillis();
        // On a day change, creationTime moves to now and only todayCounts is replaced, while
        // totalCounts is kept. The reset stays in memory until the next recordShow saves.
        if (!TimeWindowUtils.isSameAdjustedDay(currDate, lastDate)) {
            cachedData.creationTime = System.currentTimeMillis();
            cachedData.todayCounts = new ConcurrentHashMap<>();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return cachedData;
    }

    /**
     * 加载所有数据
     */
    private ShowCountData loadData() {
        // Any read or parse failure is swallowed and handled the same as missing data.
        ShowCountData data = null;
        try {
            String json = MmkvManager.getInstance().getMmkv(STORE_CHANNEL).decodeString(STORE_KEY);
            data = JSON.parseObject(json, ShowCountData.class);
        } catch (Exception e) {
        }
        // Missing or unparsable data starts from empty maps. Maps absent from the stored JSON are
        // filled in below, so callers never see a null map.
        if (data == null) {
            data = new ShowCountData();
            data.creationTime = System.currentTimeMillis();
            data.todayCounts = new ConcurrentHashMap<>();
            data.totalCounts = new ConcurrentHashMap<>();
        }

        if (data.todayCounts == null) {
            data.todayCounts = new ConcurrentHashMap<>();
        }

        if (data.totalCounts == null) {
            data.totalCounts = new ConcurrentHashMap<>();
        }
        return data;
    }

    /**
     * 存储
     */
    private void save(ShowCountData data) {
        // The task holds the live cached object, so the JSON written reflects its state when the
        // task runs, which may include increments made after this call.
        saveExecutor.execute(() -> {
            try {
                MmkvManager.getInstance().getMmkv(STORE_CHANNEL).encode(STORE_KEY, JSON.toJSONString(data));
            } catch (Exception e) {
            }
        });
    }

    /**
     * 存储线程
     */
    private final ExecutorService saveExecutor = Executors.newSingleThreadExecutor();

    /**
     * 记录一次展示
     */
    public void recordShow(String typeKey) {
        // Example: with todayCounts {"a"=2} and totalCounts {"a"=9}, recordShow("a") stores 3 and
        // 10; a key not yet present starts at 1 in each map.
        ShowCountData data = getCurrentData();
        // 今日
        ConcurrentHashMap<String, Integer> todayCounts = data.todayCounts;
        int todayCount = 1;
        if (!todayCounts.isEmpty()) {
            if (todayCounts.containsKey(typeKey)) {
                Integer todayCountTemp = todayCounts.get(typeKey);
                if (todayCountTemp != null) {
                    todayCount = todayCountTemp + 1;
                }
            }
        }
        todayCounts.put(typeKey, todayCount);

        // 总计
        ConcurrentHashMap<String, Integer> totalCounts = data.totalCounts;
        int totalCount = 1;
        if (!totalCounts.isEmpty()) {
            if (totalCounts.containsKey(typeKey)) {
                Integer totalCountTemp = totalCounts.get(typeKey);
                if (totalCountTemp != null) {
                    totalCount = totalCountTemp + 1;
                }
            }
        }
        totalCounts.put(typeKey, totalCount);

        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayCount;

        msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount;


        // Saving only after both maps are updated keeps the stored day and total counts consistent
        // with each other.
        save(data);
    }

    /**
     * 获取总展示数
     */
    public int getTotalCount(final String typeKey) {
        // An absent key or null value reads as 0. Going through getCurrentData means this read can
        // also trigger the daily reset.
        ShowCountData data = getCurrentData();
        ConcurrentHashMap<String, Integer> totalCounts = data.totalCounts;
        int totalCount = 0;
        if (!totalCounts.isEmpty()) {
            if (totalCounts.containsKey(typeKey)) {
                Integer totalCountTemp = totalCounts.get(typeKey);
                if (null != totalCountTemp) {
                    totalCount = totalCountTemp;
                }
            }
        }
        return totalCount;
    }

    /**
     * 获取今日展示数
     */
    public int getTodayCount(final String typeKey) {
        // Right after a day change, the reset in getCurrentData makes this return 0 for every key.
        ShowCountData data = getCurrentData();
        ConcurrentHashMap<String, Integer> todayCounts = data.todayCounts;
        int todayCount = 0;
        if (!todayCounts.isEmpty()) {
            if (todayCounts.containsKey(typeKey)) {
                Integer todayCountTemp = todayCounts.get(typeKey);
                if (null != todayCountTemp) {
                    todayCount = todayCountTemp;
                }
            }
        }
        return todayCount;
    }

    /**
     * 展示计数
     */
    public static class ShowCountData {
        /**
         * 今日展示 Map
         */
        @JSONField(name = "todayTypeShowCountMap")
        public java.util.concurrent.ConcurrentHashMap<String, Integer> todayCounts;

        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;

        /**
         * 总展示Map
         */
        @JSONField(name = "totalTypeShowCountMap")
        public java.util.concurrent.ConcurrentHashMap<String, Integer> totalCounts;
    }

}
