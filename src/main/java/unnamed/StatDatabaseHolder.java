/*
 * Lazily builds one Room database for statistics, named after the current process, and hands out
 * the database and its stat DAO. The first call to getDatabase or getStatDao runs the private
 * constructor under a class lock, using double-checked locking. Later calls read the volatile
 * instance without locking.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

/**
 * @Description 统计数据库持有者
 */
public class StatDatabaseHolder {
    /**
     * volatile, so a thread that sees a non-null instance also sees its fully built database
     * field.
     */
    private static volatile StatDatabaseHolder instance;
    private final StatDatabase database;

    private StatDatabaseHolder() {
        // The first getDatabase call needs AppConfig to be available from ModuleRegistry, because
        // its context is used directly with no null check.
        AppConfig appConfig = ModuleRegistry.getModule(AppConfig.class);
        Context context = appConfig.getAppContext();
        // 数据库名称由前缀与进程名（取不到进程名时用包名）组成
        String databaseName = PackageUtils.getProcessName(context);
        String tail = databaseName != null
                ? databaseName
                : context.getPackageName();
        // Both patterns go to replaceAll, so they are treated as regular expressions and every
        // match is replaced before the prefix is added.
        databaseName = tail
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        databaseName = prefix + databaseName;
        // The name depends on the process, so each process opens its own database file.
        database = Room.databaseBuilder(context, StatDatabase.class, databaseName).
                build();
    }

    public static StatDatabase getDatabase() {
    long startTime = System.currentTimeMillis();

        if (instance == null) {
            // If construction throws, instance stays null and the throwable is rethrown after the
            // timing check, so the next call tries again.
            try {
                synchronized (StatDatabaseHolder.class) {
                    if (instance == null) {
                        instance = new StatDatabaseHolder();
                    }
                }
            } catch (Throwable e) {
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1717489000786L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }

        // instance is non-null here, because a failed construction has already rethrown above.
        StatDatabase result = instance.database;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717489000786L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static StatDao getStatDao() {
    long startTime = System.currentTimeMillis();

        // Every call goes through getDatabase, so asking for the DAO first also triggers building
        // the database.
        StatDatabase database = getDatabase();
        StatDao result = database.statDao();

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717489000786L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
