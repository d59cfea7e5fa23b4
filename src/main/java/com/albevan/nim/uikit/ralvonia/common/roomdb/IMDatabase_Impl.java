/*
 * Implements IMDatabase's Room plumbing for the SystemNotificationMessage and CommonWordsBean
 * tables. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates both
 * tables against schema version 3, and hands it to the configured SQLite open-helper factory.
 * onOpen then stores the database and starts the invalidation tracker, which watches both tables.
 * clearAllTables empties both tables in one transaction, and the two DAO getters lazily create one
 * DAO per database under this object's lock. The table names and column lists are repeated in the
 * create, drop, validate, clear and tracker code, so a schema change must touch all of them
 * together.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb;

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

import com.albevan.nim.uikit.ralvonia.common.roomdb.dao.CommonWordsDao;
import com.albevan.nim.uikit.ralvonia.common.roomdb.dao.CommonWordsDao_Impl;
import com.albevan.nim.uikit.ralvonia.common.roomdb.dao.SystemNotificationMessageDao;
import com.albevan.nim.uikit.ralvonia.common.roomdb.dao.SystemNotificationMessageDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IMDatabase_Impl extends IMDatabase {
  // Both DAO fields are volatile so the unlocked null check in the getters sees a fully built DAO
  // published under the lock.
  private volatile SystemNotificationMessageDao _systemNotificationMessageDao;

  private volatile CommonWordsDao _commonWordsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(3) must equal the @Database version in IMDatabase; the first string after the
    // delegate must equal the hash written into room_master_table in createAllTables, since
    // RoomOpenHelper checks the stored value against it on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column order and constraints here must stay in step with the TableInfo built in
        // onValidateSchema; for example, `time` is INTEGER NOT NULL here and has notNull true
        // there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SystemNotificationMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountLoginType` TEXT, `userID` TEXT, `sub_type` TEXT, `message_title` TEXT, `time` INTEGER NOT NULL, `notic_type` INTEGER NOT NULL, `jobListId` INTEGER NOT NULL, `jobListTitle` TEXT, `alreadyRead` INTEGER NOT NULL, `message` TEXT, `job_card` TEXT, `carefully_chosencs` TEXT, `open_url` TEXT, `job_id` INTEGER NOT NULL, `job_title` TEXT, `apply_id` INTEGER NOT NULL, `task_id` INTEGER NOT NULL, `task_title` TEXT, `auto_reply` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommonWordsBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountLoginType` TEXT, `userID` TEXT, `list` TEXT)");
        // room_master_table stores the schema identity so later opens can tell whether the file
        // matches this code; INSERT OR REPLACE with a fixed id keeps a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e1768a204011d757a32ec00e523f1ea6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping both tables is the destructive path taken when no migration applies; each
        // registered callback is then told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `SystemNotificationMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `CommonWordsBean`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Only forwards the first-creation event to each registered callback; the tables
        // themselves come from createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker initialised before the callbacks run, so a
        // callback that queries or observes tables finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migration; neither table here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected schema: TableInfo.Column takes name, type, notNull, primary-key
        // position and default; id is the only column with position 1, and the capacity of 20 is
        // the exact column count.
        final HashMap<String, TableInfo.Column> _columnsSystemNotificationMessage = new HashMap<String, TableInfo.Column>(20);
        _columnsSystemNotificationMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemNotificationMessage.put("accountLoginType", new TableInfo.Column("accountLoginType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemNotificationMessage.put("userID", new TableInfo.Column("userID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemNotificationMessage.put("sub_type", new TableInfo.Column("sub_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemNotificationMessage.put("message_title", new TableInfo.Column("message_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemNotificationMessage.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemNotificationMessage.put("notic_type", new TableInfo.Column("notic_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemNotificationMessage.put("jobListId", new TableInfo.Column("jobListId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemNotificationMessage.put("jobListTitle", new TableInfo.Column("jobListTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemNotificationMessage.put("alreadyRead", new TableInfo.Column("alreadyRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemNotificationMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemNotificationMessage.put("job_card", new TableInfo.Column("job_card", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemNotificationMessage.put("carefully_chosencs", new TableInfo.Column("carefully_chosencs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemNotificationMessage.put("open_url", new TableInfo.Column("open_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemNotificationMessage.put("job_id", new TableInfo.Column("job_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemNotificationMessage.put("job_title", new TableInfo.Column("job_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemNotificationMessage.put("apply_id", new TableInfo.Column("apply_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemNotificationMessage.put("task_id", new TableInfo.Column("task_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemNotificationMessage.put("task_title", new TableInfo.Column("task_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemNotificationMessage.put("auto_reply", new TableInfo.Column("auto_reply", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSystemNotificationMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSystemNotificationMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSystemNotificationMessage = new TableInfo("SystemNotificationMessage", _columnsSystemNotificationMessage, _foreignKeysSystemNotificationMessage, _indicesSystemNotificationMessage);
        // TableInfo.read loads the actual table from the file, and equals compares columns,
        // foreign keys and indices; any drift, such as `message` becoming NOT NULL, yields a
        // failed result carrying Expected and Found text.
        final TableInfo _existingSystemNotificationMessage = TableInfo.read(_db, "SystemNotificationMessage");
        if (!_infoSystemNotificationMessage.equals(_existingSystemNotificationMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "SystemNotificationMessage(com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage).\n"
                  + " Expected:\n" + _infoSystemNotificationMessage + "\n"
                  + " Found:\n" + _existingSystemNotificationMessage);
        }
        // CommonWordsBean is checked the same way against its four columns, again with id as the
        // only primary-key column.
        final HashMap<String, TableInfo.Column> _columnsCommonWordsBean = new HashMap<String, TableInfo.Column>(4);
        _columnsCommonWordsBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonWordsBean.put("accountLoginType", new TableInfo.Column("accountLoginType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonWordsBean.put("userID", new TableInfo.Column("userID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonWordsBean.put("list", new TableInfo.Column("list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonWordsBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonWordsBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonWordsBean = new TableInfo("CommonWordsBean", _columnsCommonWordsBean, _foreignKeysCommonWordsBean, _indicesCommonWordsBean);
        final TableInfo _existingCommonWordsBean = TableInfo.read(_db, "CommonWordsBean");
        if (!_infoCommonWordsBean.equals(_existingCommonWordsBean)) {
          return new RoomOpenHelper.ValidationResult(false, "CommonWordsBean(com.albevan.nim.uikit.ralvonia.common.roomdb.bean.CommonWordsBean).\n"
                  + " Expected:\n" + _infoCommonWordsBean + "\n"
                  + " Found:\n" + _existingCommonWordsBean);
        }
        // Reached only when both tables match; the first mismatch returns early, so the second
        // table is not checked if the first fails.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e1768a204011d757a32ec00e523f1ea6", "a2dd0e2571a07628cbc37f620f910893");
    // The open helper gets the database name and the callback built above from Room's
    // configuration; configuration.sqliteOpenHelperFactory decides the actual SQLite
    // implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty since there are no FTS shadow tables or views; listing both table names
    // lets observers of either table be notified after writes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SystemNotificationMessage","CommonWordsBean");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs blocking SQL, so calls from the main thread are rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is; an
      // exception skips setTransactionSuccessful and the finally block rolls back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SystemNotificationMessage`");
      _db.execSQL("DELETE FROM `CommonWordsBean`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction before the checkpoint and VACUUM lets them see the committed
      // deletes; the checkpoint cursor is closed right away because only its side effect matters.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If a caller's outer transaction is still open, VACUUM is skipped because SQLite cannot
      // vacuum inside a transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, letting Room
    // match converters to DAOs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SystemNotificationMessageDao.class, SystemNotificationMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommonWordsDao.class, CommonWordsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto migrations exist, so a version change relies on the
    // destructive fallback set in IMDatabase.create.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public SystemNotificationMessageDao getSystemNotificationMessageDao() {
    // Double-checked locking: the unlocked read serves later calls cheaply, and the second check
    // under synchronized(this) stops two threads from creating two DAO instances.
    if (_systemNotificationMessageDao != null) {
      return _systemNotificationMessageDao;
    } else {
      synchronized(this) {
        if(_systemNotificationMessageDao == null) {
          _systemNotificationMessageDao = new SystemNotificationMessageDao_Impl(this);
        }
        return _systemNotificationMessageDao;
      }
    }
  }

  @Override
  public CommonWordsDao getCommonWordsDao() {
    // Same lazy single-instance pattern as getSystemNotificationMessageDao, sharing the lock on
    // this database object.
    if (_commonWordsDao != null) {
      return _commonWordsDao;
    } else {
      synchronized(this) {
        if(_commonWordsDao == null) {
          _commonWordsDao = new CommonWordsDao_Impl(this);
        }
        return _commonWordsDao;
      }
    }
  }
}
