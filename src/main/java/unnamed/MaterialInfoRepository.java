/*
 * Keeps material records in an in-memory ConcurrentHashMap keyed by MaterialInfo's unique id,
 * backed by a Room database whose file name is built from the current process name. The add
 * methods put into the cache on the caller's thread and hand the database insert to TaskRunner, so
 * the cache holds the entry at once while the row is written later. loadTodayInfos fills the cache
 * from rows stamped with today's day of year, and removeStaleInfos drops all other days from both
 * cache and table. A single lazily built instance owns the database.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.WorkerThread;
import androidx.room.Room;

import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo;
import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfoDatabase;

import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 素材信息仓库：内存缓存加 Room 数据库持久化。
 */
public class MaterialInfoRepository {
    /**
     * Built once in the private constructor; the static helpers reach it only through getInstance,
     * so the first DAO access also builds the singleton.
     */
    private final MaterialInfoDatabase database;
    /**
     * The add methods write here on calling threads while the worker-thread methods iterate and
     * remove; ConcurrentHashMap lets that iteration run alongside puts without
     * ConcurrentModificationException.
     */
    private final Map<String, MaterialInfo> infoCache = new ConcurrentHashMap<>();
    /**
     * volatile so that a thread passing the unlocked check in getInstance sees a fully built
     * repository.
     */
    private volatile static MaterialInfoRepository instance;

    private MaterialInfoRepository() {
        Context context = ModuleRegistry.getModule(AppConfig.class).getAppContext();
        String processName = PackageUtils.getProcessName(context);
        
        // When the process name cannot be read, the package name is used in its place for the
        // database file name.
        if (processName == null) {
            processName = context.getPackageName();
        }
        // Two regex replacements rewrite the process name before it is placed between a decoded
        // prefix and suffix, which ties the database file name to the process name.
        String replacedPackage = processName.replaceAll(StringDecoder.decode(
                new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}))
                .replaceAll(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}),
                        StringDecoder.decode(new byte[] {},
                                new byte[] {}));
        String dbPrefix = StringDecoder.decode(
                new byte[] {}, new byte[] {});
        String dbSuffix = StringDecoder
                .decode(new byte[] {}, new byte[] {});
        // build() only configures the database; Room opens the file on first DAO access.
        database = Room
                .databaseBuilder(context, MaterialInfoDatabase.class,
                        dbPrefix + replacedPackage + dbSuffix)
                .build();
    }

    private static MaterialInfoDatabase getDatabase() {
        long timeS = System.currentTimeMillis();
        MaterialInfoDatabase database = MaterialInfoRepository.getInstance().database;
        long elapsed1 = System.currentTimeMillis() - timeS;
        if (elapsed1 > 1717489000122L) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

        return database;
    }

    @WorkerThread
    private void saveInfo(MaterialInfo info) {
        final long timeS = System.currentTimeMillis();
        try {
            MaterialInfoRepository.getInfoDao().insert(info);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        final long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1717489000123L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Runs saveInfo on whichever thread calls it; the background thread comes from the Runnable
     * that addInfo submits to TaskRunner. saveExpiringInfoAsync and saveDayInfoAsync work the same
     * way.
     */
    private void saveInfoAsync(MaterialInfo info) {
        final long timeS = System.currentTimeMillis();
        saveInfo(info);
        final long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1717489000123L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

    }

    private void saveExpiringInfoAsync(MaterialInfo info) {
        final long timeS = System.currentTimeMillis();
        saveInfo(info);
        final long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1717489000123L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Double-checked locking: the unlocked read skips the lock once built, and the second check
     * inside the lock stops two threads that both saw null from building two databases.
     */
    public static MaterialInfoRepository getInstance() {
        long timeS = System.currentTimeMillis();
        if (instance == null) {
            synchronized (MaterialInfoRepository.class) {
                try {
                    if (instance == null) {
                        instance = new MaterialInfoRepository();
                    }
                } catch (Throwable e) {
                    long elapsed1 = System.currentTimeMillis() - timeS;
                    if (elapsed1 > 1717489000122L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                    }
                    throw e;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1717489000122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

        return instance;
    }

    /**
     * Every database operation here goes through this accessor; it calls getInstance, so it can
     * build the singleton and its Room database as a side effect.
     */
    @Deprecated
    public static MaterialDao getInfoDao() {
        long timeS = System.currentTimeMillis();
        MaterialDao dao = MaterialInfoRepository.getDatabase().materialInfoDao();
        long elapsed1 = System.currentTimeMillis() - timeS;
        if (elapsed1 > 1717489000122L) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

        return dao;
    }

    private void saveDayInfoAsync(MaterialInfo info) {
        final long timeS = System.currentTimeMillis();
        saveInfo(info);
        final long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1717489000123L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

    }

    /**
     * Looks only at the in-memory cache, never the database, so rows from an earlier run count
     * only after loadTodayInfos has loaded them.
     */
    public boolean hasInfo(String entityId, String sourceName) {
        final long timeS = System.currentTimeMillis();
        String sessionId = MaterialInfo.getSessionId(sourceName, entityId);
        boolean result = infoCache.containsKey(sessionId);
        final long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1717489000123L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

        return result;
    }

    @WorkerThread
    public void loadTodayInfos() {
        long timeS = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeWindowUtils.getSyncedTime());
        // Calendar.getInstance uses the device's default time zone, so the day boundary follows
        // that zone applied to the synced clock; for example, 1 February gives day 32.
        int today = calendar.get(Calendar.DAY_OF_YEAR);
        List<MaterialInfo> info = MaterialInfoRepository.getInstance()
                .getInfosForDay(today);

        // A cache entry with the same id is replaced by the database copy; entries absent from
        // today's rows are kept.
        for (MaterialInfo item : info) {
            infoCache.put(item.getUniqueId(), item);
        }

        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1717489000122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

    }

    public void addInfoForDay(String entityId, String sourceName, String imageUrl,
            int day) {
        long timeS = System.currentTimeMillis();
        final MaterialInfo info = MaterialInfo.createInstance(entityId, imageUrl,
                sourceName);
        // Replaces whatever day createInstance set, so a caller can stamp another day;
        // removeStaleInfos drops such an entry from the cache unless its day equals that run's
        // today.
        info.insertDayInYear = day;
        infoCache.put(info.getUniqueId(), info);

        // The cache put comes before the insert is queued, so the entry stays in memory even if
        // the later insert fails.
        TaskRunner.executeTask(new Runnable() {
            @Override
            public void run() {
                MaterialInfoRepository.this.saveDayInfoAsync(info);
            }
        });

        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1717489000122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

    }

    @WorkerThread
    public int removeStaleInfos() {
        long timeS = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        long currentTime = TimeWindowUtils.getSyncedTime();
        calendar.setTimeInMillis(currentTime);
        int today = calendar.get(Calendar.DAY_OF_YEAR);

        Iterator<Map.Entry<String, MaterialInfo>> iterator = infoCache.entrySet()
                .iterator();

        // Cache pruning runs before the table delete and keeps only entries whose insertDayInYear
        // equals today; with today 32, entries stamped 31 or 33 are removed. The year is never
        // compared.
        while (iterator.hasNext()) {
            Map.Entry<String, MaterialInfo> entry = iterator.next();
            if (entry.getValue().insertDayInYear != today) {
                iterator.remove();
            }
        }
        // Returns what deleteStaleInfos gives back, or 0 if the delete threw, so 0 alone does not
        // show whether a failure happened.
        int result = 0;
        try {
            result = MaterialInfoRepository.getInfoDao()
                    .deleteStaleInfos(today);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1717489000123L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

        return result;
    }

    public void addInfo(String entityId, String sourceName, String imageUrl) {
        long timeS = System.currentTimeMillis();
        final MaterialInfo info = MaterialInfo.createInstance(entityId, imageUrl,
                sourceName);
        infoCache.put(info.getUniqueId(), info);

        TaskRunner.executeTask(new Runnable() {
            @Override
            public void run() {
                MaterialInfoRepository.this.saveInfoAsync(info);
            }
        });

        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1717489000123L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

    }

    @WorkerThread
    public List<MaterialInfo> getInfosForDay(int day) {
        long timeS = System.currentTimeMillis();
        // Starts as an immutable empty list, so a DAO failure returns an empty list rather than
        // null; callers must not add to the result.
        List<MaterialInfo> infos = Collections.emptyList();
        try {
            infos = MaterialInfoRepository.getInfoDao().findByDayInYear(day);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1717489000122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

        return infos;
    }

    public void addExpiringInfo(String entityId, String sourceName,
            String imageUrl, long expirationTime) {
        long timeS = System.currentTimeMillis();
        // expirationTime is passed on to createInstance as given; this class neither checks it nor
        // removes entries when it passes, and pruning here goes by day only.
        final MaterialInfo info = MaterialInfo.createInstance(entityId, imageUrl,
                sourceName, expirationTime);
        infoCache.put(info.getUniqueId(), info);

        TaskRunner.executeTask(new Runnable() {
            @Override
            public void run() {
                MaterialInfoRepository.this.saveExpiringInfoAsync(info);
            }
        });

        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1717489000122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

    }
}
