/*
 * Opens the Room-backed SQLite database for two tables, one of logged events and one of per-uid
 * send timestamps, and hands out the DAO that works on them. createOpenHelper builds a
 * RoomOpenHelper delegate for schema version 3 that creates, drops, validates and opens these
 * tables. The invalidation tracker watches the same two tables. onOpen stores the live connection
 * in mDatabase and starts the tracker before any registered callback runs. getLoggerDao lazily
 * builds one LoggerDao_Impl per database object and shares it between threads.
 */
package com.lorranix.debuglogger.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoggerDatabase_Impl extends LoggerDatabase {
  // Volatile, so a thread that takes the unlocked path in getLoggerDao still sees a fully
  // constructed DAO.
  private volatile LoggerDao _loggerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash string after the delegate is the same one inserted into room_master_table
    // below. RoomOpenHelper checks the stored value against it when it opens an existing file, so
    // the two strings must always change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns, types and nullability here must match onValidateSchema exactly.
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `debugLogger_events` (`flag` TEXT NOT NULL, `type` TEXT NOT NULL, `msg` TEXT, `eventTimeStampMs` INTEGER NOT NULL, `customLabels` TEXT, `metadata` TEXT, `timeStampMs` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // uid is the primary key, so the table holds at most one timestamp per uid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `debugLogger_events_timestamp_success_sending` (`timeStamp` INTEGER NOT NULL, `uid` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row with id 42 each time the tables are
        // recreated.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a2a61e2a9f07fcf8ec7f07e22ff566f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `debugLogger_events`");
        _db.execSQL("DROP TABLE IF EXISTS `debugLogger_events_timestamp_success_sending`");
        // The null check covers a database built with no callbacks. Each callback is told that all
        // stored data was discarded.
        if (LoggerDatabase_Impl.this.mCallbacks != null) {
          final int _size = LoggerDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            LoggerDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (LoggerDatabase_Impl.this.mCallbacks != null) {
          final int _size = LoggerDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            LoggerDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before the tracker starts and before user callbacks run, so that anything they
        // do through the database uses this connection.
        LoggerDatabase_Impl.this.mDatabase = _db;
        LoggerDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (LoggerDatabase_Impl.this.mCallbacks != null) {
          final int _size = LoggerDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            LoggerDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Clears FTS sync triggers left over after a migration. This schema defines no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout of debugLogger_events. In each Column the boolean means NOT NULL and the
        // int is the primary-key position, so only id has 1. The capacity of 8 matches the eight
        // columns.
        final HashMap<String, TableInfo.Column> _columnsDebugLoggerEvents = new HashMap<String, TableInfo.Column>(8);
        _columnsDebugLoggerEvents.put("flag", new TableInfo.Column("flag", "TEXT", true, 0, null, 1));
        _columnsDebugLoggerEvents.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsDebugLoggerEvents.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, 1));
        _columnsDebugLoggerEvents.put("eventTimeStampMs", new TableInfo.Column("eventTimeStampMs", "INTEGER", true, 0, null, 1));
        _columnsDebugLoggerEvents.put("customLabels", new TableInfo.Column("customLabels", "TEXT", false, 0, null, 1));
        _columnsDebugLoggerEvents.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, 1));
        _columnsDebugLoggerEvents.put("timeStampMs", new TableInfo.Column("timeStampMs", "INTEGER", true, 0, null, 1));
        _columnsDebugLoggerEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDebugLoggerEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDebugLoggerEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDebugLoggerEvents = new TableInfo("debugLogger_events", _columnsDebugLoggerEvents, _foreignKeysDebugLoggerEvents, _indicesDebugLoggerEvents);
        // Reads the real layout from SQLite. Any difference in columns, types, nullability, key
        // position, foreign keys or indices fails the equals check, and the open is then rejected
        // with the Expected/Found text.
        final TableInfo _existingDebugLoggerEvents = TableInfo.read(_db, "debugLogger_events");
        if (! _infoDebugLoggerEvents.equals(_existingDebugLoggerEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "debugLogger_events(com.lorranix.debuglogger.data.Event).\n"
                  + " Expected:\n" + _infoDebugLoggerEvents + "\n"
                  + " Found:\n" + _existingDebugLoggerEvents);
        }
        // The same check for the timestamp table: two non-null INTEGER columns, with uid as the
        // only key column.
        final HashMap<String, TableInfo.Column> _columnsDebugLoggerEventsTimestampSuccessSending = new HashMap<String, TableInfo.Column>(2);
        _columnsDebugLoggerEventsTimestampSuccessSending.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        _columnsDebugLoggerEventsTimestampSuccessSending.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDebugLoggerEventsTimestampSuccessSending = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDebugLoggerEventsTimestampSuccessSending = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDebugLoggerEventsTimestampSuccessSending = new TableInfo("debugLogger_events_timestamp_success_sending", _columnsDebugLoggerEventsTimestampSuccessSending, _foreignKeysDebugLoggerEventsTimestampSuccessSending, _indicesDebugLoggerEventsTimestampSuccessSending);
        final TableInfo _existingDebugLoggerEventsTimestampSuccessSending = TableInfo.read(_db, "debugLogger_events_timestamp_success_sending");
        if (! _infoDebugLoggerEventsTimestampSuccessSending.equals(_existingDebugLoggerEventsTimestampSuccessSending)) {
          return new RoomOpenHelper.ValidationResult(false, "debugLogger_events_timestamp_success_sending(com.lorranix.debuglogger.data.TimeStamp).\n"
                  + " Expected:\n" + _infoDebugLoggerEventsTimestampSuccessSending + "\n"
                  + " Found:\n" + _existingDebugLoggerEventsTimestampSuccessSending);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8a2a61e2a9f07fcf8ec7f07e22ff566f", "2f1f9a3a5090cc2f44c6910188b913e4");
    // The file name comes from the configuration. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // false tells Room there are no foreign keys to defer. Both tables are emptied but not
    // dropped.
    performClear(false, "debugLogger_events", "debugLogger_events_timestamp_success_sending");
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    // No automatic migrations are declared, so moving to version 3 relies on whatever migration or
    // fallback settings the builder configuration supplies.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The empty maps mean no FTS shadow tables and no views. Only the two named tables are
    // watched.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "debugLogger_events","debugLogger_events_timestamp_success_sending");
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }

  @Override
  protected Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks this list against the converters supplied to the builder.
    _typeConvertersMap.put(LoggerDao.class, LoggerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LoggerDao getLoggerDao() {
    // Double-checked locking. The unlocked read serves the common case, and the second check
    // inside the lock stops two racing threads from each creating a DAO.
    if (_loggerDao != null) {
      return _loggerDao;
    } else {
      synchronized(this) {
        if(_loggerDao == null) {
          _loggerDao = new LoggerDao_Impl(this);
        }
        return _loggerDao;
      }
    }
  }
}
