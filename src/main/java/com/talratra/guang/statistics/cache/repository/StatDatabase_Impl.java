/*
 * Implements StatDatabase on Room's runtime. createOpenHelper wires a RoomOpenHelper delegate that
 * creates the stat table, checks its shape on open and passes lifecycle events to any registered
 * callbacks. The invalidation tracker watches only the stat table. clearAllTables deletes rows
 * inside a transaction, then checkpoints and vacuums. statDao builds one StatDaoImpl lazily and
 * returns that same instance afterwards, guarded by double-checked locking on a volatile field.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.StatDao;
import unnamed.StatDaoImpl;

/**
 * StatDatabase 的实现，按 Room 2.6 生成代码的形式写成（注解处理器未运行）
 */
public final class StatDatabase_Impl extends StatDatabase {
  /**
   * Volatile so that the unlocked read in statDao sees a fully built instance once another thread
   * has stored it.
   */
  private volatile StatDao _statDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 given to the Delegate is the schema version and must match the version on
    // StatDatabase. Both hash arguments must equal the hash written in createAllTables, because
    // Room compares the stored hash with them on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // This column list must stay in step with onValidateSchema. AUTOINCREMENT makes SQLite
        // never reuse the id of a deleted row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT, `eventName` TEXT, `content` TEXT, `statCacheTime` INTEGER NOT NULL, `uploadEnable` INTEGER NOT NULL, `uploadSuccess` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row, so running creation again overwrites the
        // stored hash instead of adding a row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b60861e13995281cbf6f889ea04a5eed')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only stat is dropped; the callbacks are then told that the migration was destructive.
        db.execSQL("DROP TABLE IF EXISTS `stat`");
        // The field is read once into a local and the loop uses that local; null means no
        // callbacks were added.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open connection, starts table-change tracking on it, and only then runs user
        // callbacks, so they see a tracked database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops Room's FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected shape of stat. Each Column gives the name, type, NOT NULL flag and primary-key
        // position (1 for id, 0 for all others), with no defaults. The sets that follow declare no
        // foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsStat = new HashMap<String, TableInfo.Column>(7);
        _columnsStat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStat.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStat.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStat.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStat.put("statCacheTime", new TableInfo.Column("statCacheTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStat.put("uploadEnable", new TableInfo.Column("uploadEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStat.put("uploadSuccess", new TableInfo.Column("uploadSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStat = new TableInfo("stat", _columnsStat, _foreignKeysStat, _indicesStat);
        // Reads the live table's shape and compares it with the expected one. Any difference fails
        // validation with a message showing both; for example, a database lacking uploadSuccess
        // fails here.
        final TableInfo _existingStat = TableInfo.read(db, "stat");
        if (!_infoStat.equals(_existingStat)) {
          return new RoomOpenHelper.ValidationResult(false, "stat(com.talratra.guang.statistics.cache.repository.Stat).\n"
                  + " Expected:\n" + _infoStat + "\n"
                  + " Found:\n" + _existingStat);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b60861e13995281cbf6f889ea04a5eed", "b60861e13995281cbf6f889ea04a5eed");
    // The SQLite helper gets the configured file name and the callback above; the configuration's
    // factory decides which helper is built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the stat table is tracked; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "stat");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If execSQL throws before setTransactionSuccessful, endTransaction in finally rolls the
      // delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `stat`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pending pages into the main file.
      // VACUUM then shrinks the file, but only when no outer transaction is still open, because
      // SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the DAO class; the DAO implementation reports which converters it needs.
    _typeConvertersMap.put(StatDao.class, StatDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so version changes rely on whatever migrations the builder
    // supplies.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public StatDao statDao() {
    // Once built, the fast path skips the lock. The second check inside the lock stops two racing
    // threads from both creating a StatDaoImpl.
    if (_statDao != null) {
      return _statDao;
    } else {
      synchronized(this) {
        if(_statDao == null) {
          _statDao = new StatDaoImpl(this);
        }
        return _statDao;
      }
    }
  }
}
