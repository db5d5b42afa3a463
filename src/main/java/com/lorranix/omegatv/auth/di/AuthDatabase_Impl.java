/*
 * Builds the Room database that holds three tables, ApiAnswerBase, DeviceBindInfo and AuthInfo,
 * and hands out one AuthDao bound to it, created on first request. createOpenHelper wraps a schema
 * delegate at version 3 in a RoomOpenHelper. That delegate creates the tables in a new file,
 * checks the schema on disk against the expected one, and runs the registered callbacks on create,
 * open and destructive migration. The same three table names appear in the create, drop and
 * validate steps, in the invalidation tracker and in clearAllTables, so a schema change has to be
 * made in every one of these places.
 */
package com.lorranix.omegatv.auth.di;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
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
public final class AuthDatabase_Impl extends AuthDatabase {
  // Holds the DAO once it has been built. It is volatile so that a thread which sees a non-null
  // value in the unlocked check in authDao also sees a fully constructed object.
  private volatile AuthDao _authDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version. Of the two hash strings passed after the delegate, the first
    // must equal the value written into room_master_table below, and RoomOpenHelper also accepts
    // the second when it compares the stored hash on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Apart from id, event is the only NOT NULL column in ApiAnswerBase. The validation map
        // below marks exactly these two columns as notNull true, so the SQL here and that map must
        // be changed together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ApiAnswerBase` (`id` INTEGER NOT NULL, `errorCode` INTEGER, `errorMsg` TEXT, `interval` INTEGER, `uniq` TEXT, `token` TEXT, `company` TEXT, `typeError` TEXT, `isResponseSuccessful` INTEGER, `playlistUrl` TEXT, `epgBaseUrl` TEXT, `playlistToken` TEXT, `customCdn` TEXT, `event` TEXT NOT NULL, `timeshiftCdn` TEXT, `clientIP` TEXT, `promo` TEXT, PRIMARY KEY(`id`))");
        // Every column of DeviceBindInfo is NOT NULL, and the validation below expects notNull
        // true for all five.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceBindInfo` (`id` INTEGER NOT NULL, `b2c` INTEGER NOT NULL, `idCompany` INTEGER NOT NULL, `idCustomer` INTEGER NOT NULL, `newDevice` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // playlistToken is the only nullable column of AuthInfo. The other thirteen are NOT NULL,
        // matching the notNull flags checked in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AuthInfo` (`id` INTEGER NOT NULL, `uniq` TEXT NOT NULL, `playlistToken` TEXT, `hashMode` TEXT NOT NULL, `stbUniq` TEXT NOT NULL, `model` TEXT NOT NULL, `sn` TEXT NOT NULL, `macWifi` TEXT NOT NULL, `companyId` TEXT NOT NULL, `macEth` TEXT NOT NULL, `version` TEXT NOT NULL, `platform` TEXT NOT NULL, `hash` TEXT NOT NULL, `info` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single row uses key 42 and INSERT OR REPLACE, so running this again overwrites the
        // stored identity hash instead of failing on the primary key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c226034702a8d21c29f05d2344dfa69d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table stays. Its hash row is
        // overwritten when createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `ApiAnswerBase`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceBindInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `AuthInfo`");
        // mCallbacks is null when no callbacks were registered, hence the check. Callbacks are
        // told about the destructive migration only after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and before the user
        // onOpen callbacks run, so that both can already work through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops the full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is validated the same way: build the expected TableInfo, read the actual one
        // with TableInfo.read, and compare. The Column arguments are name, type, notNull, primary
        // key position (1 for id, 0 otherwise) and default value, so errorCode, for example, is an
        // INTEGER that may be null and is not part of the key. The first mismatch returns a
        // failure, and tables after it are not checked.
        final HashMap<String, TableInfo.Column> _columnsApiAnswerBase = new HashMap<String, TableInfo.Column>(17);
        _columnsApiAnswerBase.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiAnswerBase.put("errorCode", new TableInfo.Column("errorCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiAnswerBase.put("errorMsg", new TableInfo.Column("errorMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiAnswerBase.put("interval", new TableInfo.Column("interval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiAnswerBase.put("uniq", new TableInfo.Column("uniq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiAnswerBase.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiAnswerBase.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiAnswerBase.put("typeError", new TableInfo.Column("typeError", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiAnswerBase.put("isResponseSuccessful", new TableInfo.Column("isResponseSuccessful", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiAnswerBase.put("playlistUrl", new TableInfo.Column("playlistUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiAnswerBase.put("epgBaseUrl", new TableInfo.Column("epgBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiAnswerBase.put("playlistToken", new TableInfo.Column("playlistToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiAnswerBase.put("customCdn", new TableInfo.Column("customCdn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiAnswerBase.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiAnswerBase.put("timeshiftCdn", new TableInfo.Column("timeshiftCdn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiAnswerBase.put("clientIP", new TableInfo.Column("clientIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiAnswerBase.put("promo", new TableInfo.Column("promo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiAnswerBase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApiAnswerBase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiAnswerBase = new TableInfo("ApiAnswerBase", _columnsApiAnswerBase, _foreignKeysApiAnswerBase, _indicesApiAnswerBase);
        final TableInfo _existingApiAnswerBase = TableInfo.read(_db, "ApiAnswerBase");
        // Any difference in a column's type, nullability or key position, or in the sets of
        // foreign keys or indices (empty here), makes the tables unequal and fails validation.
        if (!_infoApiAnswerBase.equals(_existingApiAnswerBase)) {
          // The message prints both the expected and the found table description so the differing
          // column can be read off directly.
          return new RoomOpenHelper.ValidationResult(false, "ApiAnswerBase(com.lorranix.omegatv.auth.data.api.response.ApiAnswerBase).\n"
                  + " Expected:\n" + _infoApiAnswerBase + "\n"
                  + " Found:\n" + _existingApiAnswerBase);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceBindInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsDeviceBindInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceBindInfo.put("b2c", new TableInfo.Column("b2c", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceBindInfo.put("idCompany", new TableInfo.Column("idCompany", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceBindInfo.put("idCustomer", new TableInfo.Column("idCustomer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceBindInfo.put("newDevice", new TableInfo.Column("newDevice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceBindInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceBindInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceBindInfo = new TableInfo("DeviceBindInfo", _columnsDeviceBindInfo, _foreignKeysDeviceBindInfo, _indicesDeviceBindInfo);
        final TableInfo _existingDeviceBindInfo = TableInfo.read(_db, "DeviceBindInfo");
        if (!_infoDeviceBindInfo.equals(_existingDeviceBindInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceBindInfo(com.lorranix.omegatv.auth.data.api.response.DeviceBindInfo).\n"
                  + " Expected:\n" + _infoDeviceBindInfo + "\n"
                  + " Found:\n" + _existingDeviceBindInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsAuthInfo = new HashMap<String, TableInfo.Column>(14);
        _columnsAuthInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthInfo.put("uniq", new TableInfo.Column("uniq", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthInfo.put("playlistToken", new TableInfo.Column("playlistToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthInfo.put("hashMode", new TableInfo.Column("hashMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthInfo.put("stbUniq", new TableInfo.Column("stbUniq", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthInfo.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthInfo.put("sn", new TableInfo.Column("sn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthInfo.put("macWifi", new TableInfo.Column("macWifi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthInfo.put("companyId", new TableInfo.Column("companyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthInfo.put("macEth", new TableInfo.Column("macEth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthInfo.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthInfo.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthInfo.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthInfo.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthInfo = new TableInfo("AuthInfo", _columnsAuthInfo, _foreignKeysAuthInfo, _indicesAuthInfo);
        final TableInfo _existingAuthInfo = TableInfo.read(_db, "AuthInfo");
        if (!_infoAuthInfo.equals(_existingAuthInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "AuthInfo(com.lorranix.omegatv.auth.domain.model.AuthInfo).\n"
                  + " Expected:\n" + _infoAuthInfo + "\n"
                  + " Found:\n" + _existingAuthInfo);
        }
        // This is reached only when all three tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c226034702a8d21c29f05d2344dfa69d", "3d4e1a4f830356eaa3047d09d58a2a65");
    // The file name comes from the database configuration and the callback is the RoomOpenHelper
    // built above, which is how the create, validate and open steps get invoked.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper is built by whatever factory the configuration carries; the callback above runs
    // when that helper opens the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the list is empty. This matches the empty spec set
    // returned by getRequiredAutoMigrationSpecs.
    return Arrays.asList();
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty and only the three named
    // tables are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ApiAnswerBase","DeviceBindInfo","AuthInfo");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Reports which type converters AuthDao needs, so Room can check that they were supplied when
    // the database was built.
    _typeConvertersMap.put(AuthDao.class, AuthDao_Impl.getConverterList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public void clearAllTables() {
    // The false flag matches a schema in which no table declares a foreign key; all rows are
    // deleted from each of the three tables.
    performClear(false, "ApiAnswerBase", "DeviceBindInfo", "AuthInfo");
  }

  @Override
  public AuthDao authDao() {
    // The fast path needs no lock once the DAO exists. On the slow path a second null check inside
    // the lock ensures that two racing threads still end up with one shared instance.
    if (_authDao != null) {
      return _authDao;
    } else {
      synchronized(this) {
        if(_authDao == null) {
          _authDao = new AuthDao_Impl(this);
        }
        return _authDao;
      }
    }
  }
}
