/*
 * Implements MaterialInfoDatabase for Room. createOpenHelper builds the SQLite helper whose
 * delegate creates, drops and checks the material_info table and shares the opened database
 * through mDatabase and the registered mCallbacks. createInvalidationTracker tells Room which
 * table to watch for changes. materialInfoDao lazily builds one DAO per database instance.
 * clearAllTables empties the table off the main thread.
 */
package com.talratra.guang.adcore.ad.material.repo.db;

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

import unnamed.MaterialDao;
import unnamed.MaterialDaoImpl;

/**
 * MaterialInfoDatabase 的实现，按 Room 2.6 生成代码的形式写成（注解处理器未运行）
 */
public final class MaterialInfoDatabase_Impl extends MaterialInfoDatabase {
  /**
   * volatile so that the double-checked creation in materialInfoDao hands other threads a fully
   * built DAO.
   */
  private volatile MaterialDao _materialDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 here must match version = 1 on MaterialInfoDatabase; RoomOpenHelper compares it and
    // the stored identity hash with the hashes passed below to choose create, migrate or validate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Primitive int and long fields become NOT NULL INTEGER columns and String fields nullable
        // TEXT; this statement and onValidateSchema must describe the same table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `material_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT, `sourceId` TEXT, `requestId` TEXT, `placementId` TEXT, `insertTime` INTEGER NOT NULL, `insertDayInYear` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash, which must equal both hash arguments handed to
        // RoomOpenHelper, or the schema counts as changed on the next open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3157861db56ea2492cc41e9264a342b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs on a destructive migration, so existing materials are lost; callbacks are told only
        // after the table is dropped.
        db.execSQL("DROP TABLE IF EXISTS `material_info`");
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
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // callbacks may already query through Room.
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
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected shape of the table: the third argument marks NOT NULL and the fourth is the
        // primary-key position, 1 for id and 0 for other columns.
        final HashMap<String, TableInfo.Column> _columnsMaterialInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsMaterialInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaterialInfo.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaterialInfo.put("sourceId", new TableInfo.Column("sourceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaterialInfo.put("requestId", new TableInfo.Column("requestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaterialInfo.put("placementId", new TableInfo.Column("placementId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaterialInfo.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaterialInfo.put("insertDayInYear", new TableInfo.Column("insertDayInYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaterialInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaterialInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaterialInfo = new TableInfo("material_info", _columnsMaterialInfo, _foreignKeysMaterialInfo, _indicesMaterialInfo);
        final TableInfo _existingMaterialInfo = TableInfo.read(db, "material_info");
        // Any difference from the table read from disk, for example an entity field added without
        // a migration, gives a failed result that lists the expected and found definitions.
        if (!_infoMaterialInfo.equals(_existingMaterialInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "material_info(com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo).\n"
                  + " Expected:\n" + _infoMaterialInfo + "\n"
                  + " Found:\n" + _existingMaterialInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a3157861db56ea2492cc41e9264a342b", "a3157861db56ea2492cc41e9264a342b");
    // The helper opens the file named in the Room configuration and runs the callback above on
    // create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, changes are tracked only on material_info.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "material_info");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, unless the builder allowed main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `material_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run only after the transaction ends, and VACUUM is skipped
      // inside an outer transaction because SQLite does not allow it there.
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
    // Gives Room the classes to require for this DAO, taken from MaterialDaoImpl.getEntityClasses.
    _typeConvertersMap.put(MaterialDao.class, MaterialDaoImpl.getEntityClasses());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations exist, so both methods return empty, modifiable
    // collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public MaterialDao materialInfoDao() {
    // Fast path without a lock once the DAO exists.
    if (_materialDao != null) {
      return _materialDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads racing on the first call still share
        // one MaterialDaoImpl.
        if(_materialDao == null) {
          _materialDao = new MaterialDaoImpl(this);
        }
        return _materialDao;
      }
    }
  }
}
