/*
 * Connects the abstract AppDatabase to Room. It defines eight SQLite tables, checks their shape
 * after a create or a migration, and hands out one lazily built DAO object per DAO interface.
 * Room's RoomOpenHelper drives the file lifecycle through the delegate built in createOpenHelper:
 * createAllTables for a new file, dropAllTables for a destructive migration, onValidateSchema to
 * compare the tables on disk with the expected columns and indices, and onOpen to publish the
 * database and start change tracking. The same eight table names appear in the CREATE and DROP
 * statements, in clearAllTables and in the invalidation tracker. Adding or renaming a table means
 * changing all of these and its validation block together.
 */
package com.lorranix.ngtv.data.database.db;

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

import com.lorranix.ngtv.data.database.dao.ChannelDao;
import com.lorranix.ngtv.data.database.dao.ChannelDao_Impl;
import com.lorranix.ngtv.data.database.dao.KinozalDao;
import com.lorranix.ngtv.data.database.dao.KinozalDao_Impl;
import com.lorranix.ngtv.data.database.dao.MediatekaWatchedMeDao;
import com.lorranix.ngtv.data.database.dao.MediatekaWatchedMeDao_Impl;
import com.lorranix.ngtv.data.database.dao.MetadataChannelDao;
import com.lorranix.ngtv.data.database.dao.MetadataChannelDao_Impl;
import com.lorranix.ngtv.data.database.dao.RecommendChannelDao;
import com.lorranix.ngtv.data.database.dao.RecommendChannelDao_Impl;
import com.lorranix.ngtv.data.database.dao.SeriesDao;
import com.lorranix.ngtv.data.database.dao.SeriesDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @noinspection unchecked
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Each DAO field starts null and is filled at most once by its getter. It is volatile so that
    // a thread reading it outside the lock sees a fully constructed object written by another
    // thread.
    private volatile ChannelDao _channelDao;

    // Filled only by getRecommendChannelDao; it stays null until that getter is first called.
    private volatile RecommendChannelDao _recommendChannelDao;

    // Filled only by getKinozalDao; it stays null until that getter is first called.
    private volatile KinozalDao _kinozalDao;

    // Filled only by getSeriesDao; it stays null until that getter is first called.
    private volatile SeriesDao _seriesDao;

    // Filled only by getMetadataChannelDao; it stays null until that getter is first called.
    private volatile MetadataChannelDao _metadataChannelDao;

    // Filled only by getMediatekaWatchedMeDao; it stays null until that getter is first called.
    private volatile MediatekaWatchedMeDao _mediatekaWatchedMeDao;

    // Uses double-checked locking to get its result. The fast path returns the cached DAO with no
    // lock. On a miss it locks this instance and checks again, so two threads racing on the first
    // call build only one ChannelDao_Impl, and both get that one.
    @Override
    public ChannelDao getChannelDao() {
        // The unlocked read is valid only because the field is volatile. Without volatile, another
        // thread could see a reference before the object it points to is fully built.
        if (_channelDao != null) {
            return _channelDao;
        } else {
            // All six getters lock the same monitor, this. Creating one DAO therefore briefly
            // blocks the first-time creation of the others, but not the fast path of any getter
            // that has already been filled.
            synchronized (this) {
                // The second check is needed because another thread may have filled the field
                // while this thread waited for the lock. Skipping it would build a second DAO and
                // overwrite the first.
                if (_channelDao == null) {
                    // The DAO is given this database instance, so all its queries go through the
                    // open helper and invalidation tracker set up below.
                    _channelDao = new ChannelDao_Impl(this);
                }
                // The value is returned from inside the lock, so a caller that reaches here always
                // receives the instance that is stored in the field.
                return _channelDao;
            }
        }
    }

    // Follows the same lazy, locked pattern as getChannelDao. The first call builds
    // KinozalDao_Impl on this database, and later calls return that same object.
    @Override
    public KinozalDao getKinozalDao() {
        // The fast path is taken once the field is set, so after the first call this getter never
        // takes the lock.
        if (_kinozalDao != null) {
            return _kinozalDao;
        } else {
            synchronized (this) {
                if (_kinozalDao == null) {
                    _kinozalDao = new KinozalDao_Impl(this);
                }
                return _kinozalDao;
            }
        }
    }

    // Follows the same double-checked pattern. The DAO returned here serves the watched_me_table
    // and watched_me_table_episode data only if its own implementation queries them, which this
    // document does not show.
    @Override
    public MediatekaWatchedMeDao getMediatekaWatchedMeDao() {
        if (_mediatekaWatchedMeDao != null) {
            return _mediatekaWatchedMeDao;
        } else {
            synchronized (this) {
                if (_mediatekaWatchedMeDao == null) {
                    _mediatekaWatchedMeDao = new MediatekaWatchedMeDao_Impl(this);
                }
                return _mediatekaWatchedMeDao;
            }
        }
    }

    // Follows the same double-checked pattern. A MetadataChannelDao_Impl is created once per
    // database instance and reused by every later caller.
    @Override
    public MetadataChannelDao getMetadataChannelDao() {
        if (_metadataChannelDao != null) {
            return _metadataChannelDao;
        } else {
            synchronized (this) {
                if (_metadataChannelDao == null) {
                    _metadataChannelDao = new MetadataChannelDao_Impl(this);
                }
                return _metadataChannelDao;
            }
        }
    }

    // Follows the same double-checked pattern. Only the first caller, or the one that wins the
    // lock, constructs RecommendChannelDao_Impl.
    @Override
    public RecommendChannelDao getRecommendChannelDao() {
        if (_recommendChannelDao != null) {
            return _recommendChannelDao;
        } else {
            synchronized (this) {
                if (_recommendChannelDao == null) {
                    _recommendChannelDao = new RecommendChannelDao_Impl(this);
                }
                return _recommendChannelDao;
            }
        }
    }

    // Follows the same double-checked pattern, for SeriesDao_Impl. After the first successful call
    // the result does not change for the life of this instance.
    @Override
    public SeriesDao getSeriesDao() {
        if (_seriesDao != null) {
            return _seriesDao;
        } else {
            synchronized (this) {
                if (_seriesDao == null) {
                    _seriesDao = new SeriesDao_Impl(this);
                }
                return _seriesDao;
            }
        }
    }

    // Deletes the rows of all eight tables but keeps the tables themselves, their indices and
    // room_master_table. The schema and identity hash therefore survive a clear.
    @Override
    public void clearAllTables() {
        // The false flag tells the base class that no table here has foreign keys. This matches
        // the empty foreign-key sets built in onValidateSchema. The name list has to match the
        // CREATE statements: a table missing from it would keep its rows after a clear.
        super.performClear(false, "channel", "metadata_channel", "recommend_channels", "watched_me_table",
                "kinozal_positions", "series_positions", "watched_me_table_episode", "recommend_program");
    }

    // Builds the tracker that records which tables a write touched, so that observed queries on
    // those tables can be rerun. Only the tables named here can be observed.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The shadow-table map is empty because no table in this schema is a full-text-search
        // table with content kept in separate shadow tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // The view map is empty because the schema defines no database views, so no view has to be
        // resolved to the tables behind it.
        final HashMap<String, Set<String>> _viewTablesMap = new HashMap<String, Set<String>>(0);
        // The name order has no effect on behaviour, but a name that does not match a real table
        // would break tracking when it is initialised in onOpen.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTablesMap, "channel",
                "metadata_channel", "recommend_channels", "watched_me_table", "kinozal_positions",
                "series_positions", "watched_me_table_episode", "recommend_program");
    }

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // The version 14 here and the two hash strings passed after this delegate travel with the
        // schema. When the hash stored in the file differs from the first string, opening throws,
        // so changing a CREATE statement, a check below or an entity without updating these breaks
        // every existing install.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
            // Runs on a brand-new file. The CREATE statements use IF NOT EXISTS, so running them
            // again after dropAllTables, or over a partly built file, does not fail on tables that
            // already exist.
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // uid is the row key and gets a fresh, never-reused value from AUTOINCREMENT.
                // name, type and the numeric settings columns reject NULL, while id, url, logo and
                // category may be empty.
                db.execSQL("CREATE TABLE IF NOT EXISTS `channel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `hd` INTEGER, `newChannel` INTEGER, `category` TEXT, `keycode` TEXT, `name` TEXT NOT NULL, `url` TEXT, `logo` TEXT, `type` TEXT NOT NULL, `storageTimeSec` INTEGER NOT NULL, `aspectRatio` INTEGER NOT NULL, `number` INTEGER NOT NULL, `preferAudioLang` TEXT, `preferVideoHeightMax` INTEGER NOT NULL, `adultOnly` INTEGER NOT NULL, `isPaidChannel` INTEGER NOT NULL)");
                // The unique index makes id a second natural key. Under SQLite rules, many rows
                // may still have a NULL id, but two rows with the same non-null id cannot both be
                // stored.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_channel_id` ON `channel` (`id`)");
                // Each row is looked up by channel_id or channel_url, not by uid. Both lookup
                // columns are nullable, so a row can be keyed by either one alone.
                db.execSQL("CREATE TABLE IF NOT EXISTS `metadata_channel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER, `channel_url` TEXT, `favorite` INTEGER NOT NULL, `blocked` INTEGER NOT NULL, `aspectRatio` INTEGER NOT NULL, `preferAudioLang` TEXT, `preferVideoHeightMax` INTEGER NOT NULL, `unblocked_adult` INTEGER NOT NULL)");
                // Two rows cannot share a non-null channel_id. Rows whose channel_id is NULL do
                // not clash with each other.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_metadata_channel_channel_id` ON `metadata_channel` (`channel_id`)");
                // The same uniqueness rule holds separately for channel_url. A row that matches
                // another row on either column is rejected, even if the other column differs.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_metadata_channel_channel_url` ON `metadata_channel` (`channel_url`)");
                // channel_id is the table's single INTEGER PRIMARY KEY and has no NOT NULL. In
                // SQLite this makes it the rowid, so inserting NULL there stores an automatically
                // chosen integer instead of NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recommend_channels` (`channel_id` INTEGER, `homescreen_channel_id` INTEGER, `title` TEXT, `description` TEXT, `programm_id` INTEGER, `programm_uri` TEXT, `poster_art_uri` TEXT, PRIMARY KEY(`channel_id`))");
                // programId is the key here; id is NOT NULL but is not unique. seasonListId,
                // seasonId and programPartId default to -1 when an insert leaves them out, and
                // that default text must match the validation map exactly.
                db.execSQL("CREATE TABLE IF NOT EXISTS `watched_me_table` (`id` INTEGER NOT NULL, `title` TEXT, `titlePart` TEXT, `poster` TEXT, `startAt` INTEGER NOT NULL, `stopAt` INTEGER NOT NULL, `programId` INTEGER NOT NULL, `channel` TEXT, `channelId` INTEGER, `tsOffset` INTEGER NOT NULL, `detailUrl` TEXT, `seasonListId` INTEGER NOT NULL DEFAULT -1, `seasonId` INTEGER NOT NULL DEFAULT -1, `ratingImdb` REAL, `ratingKinopoisk` REAL, `programPartId` INTEGER NOT NULL DEFAULT -1, `episode` TEXT, `titleSub` TEXT, `year` TEXT, `timeAvailableSec` INTEGER NOT NULL, `timeFlagAddToWatchedMe` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `quality` INTEGER NOT NULL, `root_program` TEXT NOT NULL, PRIMARY KEY(`programId`))");
                // One row per id. Every column except durationVideoSec is NOT NULL, so every
                // insert must supply videoItem, seasons, series and languageSelect text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `kinozal_positions` (`id` INTEGER NOT NULL, `videoItem` TEXT NOT NULL, `season` INTEGER NOT NULL, `seasons` TEXT NOT NULL, `seria` INTEGER NOT NULL, `series` TEXT NOT NULL, `favorites` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `seenDate` INTEGER NOT NULL, `seenDot` INTEGER NOT NULL, `languageSelect` TEXT NOT NULL, `lastPosition` INTEGER NOT NULL, `aspectRatio` INTEGER NOT NULL, `durationVideoSec` INTEGER, `blocked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // idSeries is the key, so each series keeps a single row. Writing a second row
                // with the same idSeries conflicts with the first instead of adding a history
                // entry.
                db.execSQL("CREATE TABLE IF NOT EXISTS `series_positions` (`idSeries` INTEGER NOT NULL, `idVideo` INTEGER NOT NULL, `season` INTEGER NOT NULL, `series` INTEGER NOT NULL, `seenDate` INTEGER NOT NULL, `languageSelect` TEXT, `seenDot` INTEGER NOT NULL, `durationVideoSec` INTEGER, PRIMARY KEY(`idSeries`))");
                // The four-column key lets one programId hold many rows. For example,
                // (programPartId 1, seasonListId -1, seasonId 5, programId 10) and the same row
                // with seasonId 6 both fit, while repeating all four values conflicts.
                db.execSQL("CREATE TABLE IF NOT EXISTS `watched_me_table_episode` (`id` INTEGER NOT NULL, `title` TEXT, `titlePart` TEXT, `poster` TEXT, `startAt` INTEGER NOT NULL, `stopAt` INTEGER NOT NULL, `programId` INTEGER NOT NULL, `channel` TEXT, `channelId` INTEGER, `tsOffset` INTEGER NOT NULL, `detailUrl` TEXT, `seriesUrl` TEXT, `seasonsUrl` TEXT, `seasonListId` INTEGER NOT NULL DEFAULT -1, `seasonId` INTEGER NOT NULL DEFAULT -1, `ratingImdb` REAL, `ratingKinopoisk` REAL, `programPartId` INTEGER NOT NULL DEFAULT -1, `episode` TEXT, `titleSub` TEXT, `year` TEXT, `timeAvailableSec` INTEGER NOT NULL, `timeFlagAddToWatchedMe` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `quality` INTEGER NOT NULL, `root_program` TEXT NOT NULL, PRIMARY KEY(`programPartId`, `seasonListId`, `seasonId`, `programId`))");
                // Keyed by programId. Unlike the watched tables, startAt and stopAt may be NULL
                // here, and program_json holds a whole program as text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recommend_program` (`programId` INTEGER NOT NULL, `homescreen_channel_id` INTEGER, `title` TEXT, `poster_uri` TEXT, `channwl_logo_uri` TEXT, `startAt` INTEGER, `stopAt` INTEGER, `program_json` TEXT, PRIMARY KEY(`programId`))");
                // room_master_table is not one of the eight entity tables. It holds the schema
                // identity hash that Room compares when the file is opened later.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps one row under the fixed id. Because dropAllTables leaves
                // this table in place, createAllTables can run again over it without a uniqueness
                // error.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c71a75c5fef0eaaf2b80b9ee3192fa9d')");
            }

            // Called for a destructive migration. It removes the eight entity tables and all their
            // rows, and then lets registered callbacks react. room_master_table is left in place.
            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // The DROP list has to stay in line with the CREATE list. A table left out would
                // survive a destructive migration with its old shape and then fail validation.
                db.execSQL("DROP TABLE IF EXISTS `channel`");
                db.execSQL("DROP TABLE IF EXISTS `metadata_channel`");
                db.execSQL("DROP TABLE IF EXISTS `recommend_channels`");
                db.execSQL("DROP TABLE IF EXISTS `watched_me_table`");
                db.execSQL("DROP TABLE IF EXISTS `kinozal_positions`");
                db.execSQL("DROP TABLE IF EXISTS `series_positions`");
                db.execSQL("DROP TABLE IF EXISTS `watched_me_table_episode`");
                db.execSQL("DROP TABLE IF EXISTS `recommend_program`");
                // mCallbacks is null when no callbacks were registered. Without this check the
                // loop would throw on a database built without callbacks.
                if (mCallbacks != null) {
                    // The size is read once before the loop. Callbacks are called by index in the
                    // order they were registered, and each receives the same db handle.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // The callbacks run only after every drop has finished, so they see a
                        // database with the entity tables already gone.
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            // Runs once for a new file, after the tables exist. It only forwards to the registered
            // callbacks, so any seeding of data belongs in one of those callbacks.
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                // The same null guard as in dropAllTables. Without registered callbacks, creating
                // a new file needs no further action here.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            // The order matters. mDatabase is set first so the base class has a handle, then
            // tracking is installed, and only then are callbacks run, so that queries they make
            // are already tracked.
            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                mDatabase = db;
                // This is where the table names from createInvalidationTracker are bound to the
                // open connection. If a callback ran before this, its writes would not notify
                // observers.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Before any migration step runs, Room removes its full-text-search sync triggers so
            // that migrations can change tables freely. With no FTS tables in this schema, there
            // are none of this database's own to remove.
            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Left empty because there are no FTS tables or views whose triggers or definitions
            // would need rebuilding after a migration.
            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            // Gets its result by building the expected TableInfo for each table, reading the real
            // one from the file with TableInfo.read, and comparing the two. The first mismatch
            // returns a failure with both descriptions, and later tables are then not checked.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull SupportSQLiteDatabase db) {
                // The number passed to the HashMap constructor is only a starting capacity. The
                // map grows as needed, so it does not limit how many columns can be checked.
                final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(15);
                // The arguments are the column name, the declared type, NOT NULL, the position in
                // the primary key (0 means not part of it) and the default value. For uid that is
                // INTEGER, not null, first key column, no default.
                _columnsChannel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("hd", new TableInfo.Column("hd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("newChannel", new TableInfo.Column("newChannel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("keycode", new TableInfo.Column("keycode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // true here mirrors NOT NULL on name in the CREATE statement. If the two differ,
                // validation fails with an Expected/Found message.
                _columnsChannel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("storageTimeSec", new TableInfo.Column("storageTimeSec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("aspectRatio", new TableInfo.Column("aspectRatio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("preferAudioLang", new TableInfo.Column("preferAudioLang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("preferVideoHeightMax", new TableInfo.Column("preferVideoHeightMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("adultOnly", new TableInfo.Column("adultOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("isPaidChannel", new TableInfo.Column("isPaidChannel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty, because no table in this schema declares a foreign key. This is the
                // reason clearAllTables passes false.
                final HashSet<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChannel = new HashSet<TableInfo.Index>(1);
                // It expects a unique index named index_channel_id on id in ascending order. An
                // index with another name or without UNIQUE counts as a mismatch.
                _indicesChannel.add(new TableInfo.Index("index_channel_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                final TableInfo _infoChannel = new TableInfo("channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
                // If the table is missing from the file, the TableInfo read back has no columns,
                // so the comparison below fails instead of throwing.
                final TableInfo _existingChannel = TableInfo.read(db, "channel");
                // Two TableInfo objects are equal when their names, columns, foreign keys and
                // indices agree. The class shown in the message is text only and plays no part in
                // the comparison.
                if (!_infoChannel.equals(_existingChannel)) {
                    // The message names the table and its entity class and prints the expected and
                    // found shapes, which tells a maintainer which column or index drifted.
                    return new RoomOpenHelper.ValidationResult(false, "channel(com.lorranix.ngtv.data.models.channel.ChannelItem).\n"
                            + " Expected:\n" + _infoChannel + "\n"
                            + " Found:\n" + _existingChannel);
                }
                // metadata_channel is checked only after channel has passed. A failure in channel
                // hides any problems in this table and in the ones after it.
                final HashMap<String, TableInfo.Column> _columnsMetadataChannel = new HashMap<String, TableInfo.Column>(9);
                _columnsMetadataChannel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMetadataChannel.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMetadataChannel.put("channel_url", new TableInfo.Column("channel_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMetadataChannel.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMetadataChannel.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMetadataChannel.put("aspectRatio", new TableInfo.Column("aspectRatio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMetadataChannel.put("preferAudioLang", new TableInfo.Column("preferAudioLang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMetadataChannel.put("preferVideoHeightMax", new TableInfo.Column("preferVideoHeightMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMetadataChannel.put("unblocked_adult", new TableInfo.Column("unblocked_adult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMetadataChannel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMetadataChannel = new HashSet<TableInfo.Index>(2);
                // Both unique indices must be present under their exact names. Losing either one
                // fails validation, even if the columns are correct.
                _indicesMetadataChannel.add(new TableInfo.Index("index_metadata_channel_channel_id", true, Arrays.asList("channel_id"), Arrays.asList("ASC")));
                _indicesMetadataChannel.add(new TableInfo.Index("index_metadata_channel_channel_url", true, Arrays.asList("channel_url"), Arrays.asList("ASC")));
                final TableInfo _infoMetadataChannel = new TableInfo("metadata_channel", _columnsMetadataChannel, _foreignKeysMetadataChannel, _indicesMetadataChannel);
                final TableInfo _existingMetadataChannel = TableInfo.read(db, "metadata_channel");
                if (!_infoMetadataChannel.equals(_existingMetadataChannel)) {
                    return new RoomOpenHelper.ValidationResult(false, "metadata_channel(com.lorranix.ngtv.data.models.MetadataChannel).\n"
                            + " Expected:\n" + _infoMetadataChannel + "\n"
                            + " Found:\n" + _existingMetadataChannel);
                }
                final HashMap<String, TableInfo.Column> _columnsRecommendChannels = new HashMap<String, TableInfo.Column>(7);
                // channel_id is expected as nullable, even though it is key position 1. This
                // matches the CREATE statement, where the key column has no NOT NULL.
                _columnsRecommendChannels.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecommendChannels.put("homescreen_channel_id", new TableInfo.Column("homescreen_channel_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecommendChannels.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecommendChannels.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecommendChannels.put("programm_id", new TableInfo.Column("programm_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecommendChannels.put("programm_uri", new TableInfo.Column("programm_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecommendChannels.put("poster_art_uri", new TableInfo.Column("poster_art_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendChannels = new HashSet<TableInfo.ForeignKey>(0);
                // recommend_channels expects no secondary indices. An extra index added by hand to
                // the file would make the comparison fail.
                final HashSet<TableInfo.Index> _indicesRecommendChannels = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecommendChannels = new TableInfo("recommend_channels", _columnsRecommendChannels, _foreignKeysRecommendChannels, _indicesRecommendChannels);
                final TableInfo _existingRecommendChannels = TableInfo.read(db, "recommend_channels");
                if (!_infoRecommendChannels.equals(_existingRecommendChannels)) {
                    return new RoomOpenHelper.ValidationResult(false, "recommend_channels(com.lorranix.ngtv.data.models.channel.RecommendChannel).\n"
                            + " Expected:\n" + _infoRecommendChannels + "\n"
                            + " Found:\n" + _existingRecommendChannels);
                }
                // The watched_me_table map lists 24 columns, matching the CREATE statement, and
                // programId is its only key column.
                final HashMap<String, TableInfo.Column> _columnsWatchedMe = new HashMap<String, TableInfo.Column>(24);
                _columnsWatchedMe.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMe.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMe.put("titlePart", new TableInfo.Column("titlePart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMe.put("poster", new TableInfo.Column("poster", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMe.put("startAt", new TableInfo.Column("startAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMe.put("stopAt", new TableInfo.Column("stopAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Position 1 marks programId as the whole primary key. id is expected NOT NULL
                // with position 0, so it is an ordinary column.
                _columnsWatchedMe.put("programId", new TableInfo.Column("programId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMe.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMe.put("channelId", new TableInfo.Column("channelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMe.put("tsOffset", new TableInfo.Column("tsOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMe.put("detailUrl", new TableInfo.Column("detailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The default is compared as the text "-1". It must stay identical to DEFAULT -1
                // in the CREATE statement, or validation fails.
                _columnsWatchedMe.put("seasonListId", new TableInfo.Column("seasonListId", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMe.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
                // REAL columns may be NULL. A rating left out on insert stays NULL instead of
                // taking a numeric default.
                _columnsWatchedMe.put("ratingImdb", new TableInfo.Column("ratingImdb", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMe.put("ratingKinopoisk", new TableInfo.Column("ratingKinopoisk", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMe.put("programPartId", new TableInfo.Column("programPartId", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMe.put("episode", new TableInfo.Column("episode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMe.put("titleSub", new TableInfo.Column("titleSub", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMe.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMe.put("timeAvailableSec", new TableInfo.Column("timeAvailableSec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMe.put("timeFlagAddToWatchedMe", new TableInfo.Column("timeFlagAddToWatchedMe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMe.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMe.put("quality", new TableInfo.Column("quality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // root_program is required text. Older files that lack it, or allow NULL in it,
                // fail here.
                _columnsWatchedMe.put("root_program", new TableInfo.Column("root_program", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWatchedMe = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWatchedMe = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWatchedMe = new TableInfo("watched_me_table", _columnsWatchedMe, _foreignKeysWatchedMe, _indicesWatchedMe);
                final TableInfo _existingWatchedMe = TableInfo.read(db, "watched_me_table");
                if (!_infoWatchedMe.equals(_existingWatchedMe)) {
                    return new RoomOpenHelper.ValidationResult(false, "watched_me_table(com.lorranix.ngtv.mediateka.data.model.MediatekaProgram).\n"
                            + " Expected:\n" + _infoWatchedMe + "\n"
                            + " Found:\n" + _existingWatchedMe);
                }
                // kinozal_positions is keyed by id, at position 1. All 15 columns are listed and
                // must match the CREATE statement exactly, including their nullability.
                final HashMap<String, TableInfo.Column> _columnsKinozalPositions = new HashMap<String, TableInfo.Column>(15);
                _columnsKinozalPositions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKinozalPositions.put("videoItem", new TableInfo.Column("videoItem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKinozalPositions.put("season", new TableInfo.Column("season", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKinozalPositions.put("seasons", new TableInfo.Column("seasons", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKinozalPositions.put("seria", new TableInfo.Column("seria", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKinozalPositions.put("series", new TableInfo.Column("series", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKinozalPositions.put("favorites", new TableInfo.Column("favorites", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKinozalPositions.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKinozalPositions.put("seenDate", new TableInfo.Column("seenDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKinozalPositions.put("seenDot", new TableInfo.Column("seenDot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKinozalPositions.put("languageSelect", new TableInfo.Column("languageSelect", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKinozalPositions.put("lastPosition", new TableInfo.Column("lastPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKinozalPositions.put("aspectRatio", new TableInfo.Column("aspectRatio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // durationVideoSec is the only nullable column in this table, matching INTEGER
                // with no NOT NULL in the CREATE statement.
                _columnsKinozalPositions.put("durationVideoSec", new TableInfo.Column("durationVideoSec", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKinozalPositions.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysKinozalPositions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesKinozalPositions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoKinozalPositions = new TableInfo("kinozal_positions", _columnsKinozalPositions, _foreignKeysKinozalPositions, _indicesKinozalPositions);
                final TableInfo _existingKinozalPositions = TableInfo.read(db, "kinozal_positions");
                if (!_infoKinozalPositions.equals(_existingKinozalPositions)) {
                    return new RoomOpenHelper.ValidationResult(false, "kinozal_positions(com.lorranix.ngtv.kinozal.data.model.KinozalPosition).\n"
                            + " Expected:\n" + _infoKinozalPositions + "\n"
                            + " Found:\n" + _existingKinozalPositions);
                }
                // series_positions expects idSeries as its only key column, with eight columns in
                // total.
                final HashMap<String, TableInfo.Column> _columnsSeriesPositions = new HashMap<String, TableInfo.Column>(8);
                _columnsSeriesPositions.put("idSeries", new TableInfo.Column("idSeries", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSeriesPositions.put("idVideo", new TableInfo.Column("idVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSeriesPositions.put("season", new TableInfo.Column("season", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSeriesPositions.put("series", new TableInfo.Column("series", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSeriesPositions.put("seenDate", new TableInfo.Column("seenDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Unlike in kinozal_positions, languageSelect is nullable here. The two tables
                // must not be brought into line without changing both the SQL and this check.
                _columnsSeriesPositions.put("languageSelect", new TableInfo.Column("languageSelect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSeriesPositions.put("seenDot", new TableInfo.Column("seenDot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSeriesPositions.put("durationVideoSec", new TableInfo.Column("durationVideoSec", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSeriesPositions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSeriesPositions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSeriesPositions = new TableInfo("series_positions", _columnsSeriesPositions, _foreignKeysSeriesPositions, _indicesSeriesPositions);
                final TableInfo _existingSeriesPositions = TableInfo.read(db, "series_positions");
                if (!_infoSeriesPositions.equals(_existingSeriesPositions)) {
                    return new RoomOpenHelper.ValidationResult(false, "series_positions(com.lorranix.ngtv.kinozal.data.model.SeriesPosition).\n"
                            + " Expected:\n" + _infoSeriesPositions + "\n"
                            + " Found:\n" + _existingSeriesPositions);
                }
                // The episode table adds seriesUrl and seasonsUrl to the watched_me_table columns
                // and uses a four-part key, giving 26 columns in total.
                final HashMap<String, TableInfo.Column> _columnsWatchedMeEpisode = new HashMap<String, TableInfo.Column>(26);
                _columnsWatchedMeEpisode.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMeEpisode.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMeEpisode.put("titlePart", new TableInfo.Column("titlePart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMeEpisode.put("poster", new TableInfo.Column("poster", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMeEpisode.put("startAt", new TableInfo.Column("startAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMeEpisode.put("stopAt", new TableInfo.Column("stopAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // programId has key position 4, the last entry in the PRIMARY KEY clause. The
                // positions must follow the order of that clause, not the order of the columns.
                _columnsWatchedMeEpisode.put("programId", new TableInfo.Column("programId", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMeEpisode.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMeEpisode.put("channelId", new TableInfo.Column("channelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMeEpisode.put("tsOffset", new TableInfo.Column("tsOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMeEpisode.put("detailUrl", new TableInfo.Column("detailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMeEpisode.put("seriesUrl", new TableInfo.Column("seriesUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMeEpisode.put("seasonsUrl", new TableInfo.Column("seasonsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // seasonListId is key position 2. Like the other key parts with a default, it has
                // to keep the "-1" default.
                _columnsWatchedMeEpisode.put("seasonListId", new TableInfo.Column("seasonListId", "INTEGER", true, 2, "-1", TableInfo.CREATED_FROM_ENTITY));
                // seasonId is key position 3, between seasonListId and programId.
                _columnsWatchedMeEpisode.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", true, 3, "-1", TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMeEpisode.put("ratingImdb", new TableInfo.Column("ratingImdb", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMeEpisode.put("ratingKinopoisk", new TableInfo.Column("ratingKinopoisk", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // programPartId is key position 1, because it comes first in the PRIMARY KEY
                // clause of the episode table.
                _columnsWatchedMeEpisode.put("programPartId", new TableInfo.Column("programPartId", "INTEGER", true, 1, "-1", TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMeEpisode.put("episode", new TableInfo.Column("episode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMeEpisode.put("titleSub", new TableInfo.Column("titleSub", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMeEpisode.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMeEpisode.put("timeAvailableSec", new TableInfo.Column("timeAvailableSec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMeEpisode.put("timeFlagAddToWatchedMe", new TableInfo.Column("timeFlagAddToWatchedMe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMeEpisode.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMeEpisode.put("quality", new TableInfo.Column("quality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchedMeEpisode.put("root_program", new TableInfo.Column("root_program", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWatchedMeEpisode = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWatchedMeEpisode = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWatchedMeEpisode = new TableInfo("watched_me_table_episode", _columnsWatchedMeEpisode, _foreignKeysWatchedMeEpisode, _indicesWatchedMeEpisode);
                final TableInfo _existingWatchedMeEpisode = TableInfo.read(db, "watched_me_table_episode");
                if (!_infoWatchedMeEpisode.equals(_existingWatchedMeEpisode)) {
                    return new RoomOpenHelper.ValidationResult(false, "watched_me_table_episode(com.lorranix.ngtv.mediateka.data.model.MediatekaEpisode).\n"
                            + " Expected:\n" + _infoWatchedMeEpisode + "\n"
                            + " Found:\n" + _existingWatchedMeEpisode);
                }
                // recommend_program is the last table checked. It is keyed by programId and is the
                // only entity column set here that has no NOT NULL besides the key.
                final HashMap<String, TableInfo.Column> _columnsRecommendProgram = new HashMap<String, TableInfo.Column>(8);
                _columnsRecommendProgram.put("programId", new TableInfo.Column("programId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecommendProgram.put("homescreen_channel_id", new TableInfo.Column("homescreen_channel_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecommendProgram.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecommendProgram.put("poster_uri", new TableInfo.Column("poster_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The column name is used exactly as it is spelled in the CREATE statement. Any
                // change to it has to be made in both places and in the entity.
                _columnsRecommendProgram.put("channwl_logo_uri", new TableInfo.Column("channwl_logo_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // startAt and stopAt are expected nullable in this table, unlike the NOT NULL
                // columns of the same names in the watched tables.
                _columnsRecommendProgram.put("startAt", new TableInfo.Column("startAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecommendProgram.put("stopAt", new TableInfo.Column("stopAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecommendProgram.put("program_json", new TableInfo.Column("program_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendProgram = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecommendProgram = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecommendProgram = new TableInfo("recommend_program", _columnsRecommendProgram, _foreignKeysRecommendProgram, _indicesRecommendProgram);
                final TableInfo _existingRecommendProgram = TableInfo.read(db, "recommend_program");
                if (!_infoRecommendProgram.equals(_existingRecommendProgram)) {
                    return new RoomOpenHelper.ValidationResult(false, "recommend_program(com.lorranix.ngtv.data.models.channel.RecommendedProgram).\n"
                            + " Expected:\n" + _infoRecommendProgram + "\n"
                            + " Found:\n" + _existingRecommendProgram);
                }
                // Success is returned only after all eight tables have passed. A null message
                // means there is nothing to report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c71a75c5fef0eaaf2b80b9ee3192fa9d", "6f658a34f68c6ec25551f9c5fda4dc06");
        // The open-helper configuration takes the context and file name from the Room
        // configuration unchanged and adds the callback built above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The configured factory builds the helper. The file is not touched until the base class
        // first asks the helper for a database, and only then do the callbacks above run.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // No automatic migrations are declared, so the list is empty. Moving from an older schema
    // version relies on migrations or fallback settings supplied through the configuration.
    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The list is empty, so the specs map is not read at all.
        return Arrays.asList();
    }

    // The set is empty because no automatic migration needs a spec class, which matches the empty
    // list above.
    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // Gives, for each of the six DAO interfaces, the type-converter classes its implementation
    // needs. This lets the base class check that matching converter instances were supplied to the
    // database.
    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each key is a DAO interface and each value comes from a static method on its
        // implementation. Adding a DAO without an entry here leaves its converters out of that
        // check.
        _typeConvertersMap.put(ChannelDao.class, ChannelDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RecommendChannelDao.class, RecommendChannelDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(KinozalDao.class, KinozalDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SeriesDao.class, SeriesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MetadataChannelDao.class, MetadataChannelDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MediatekaWatchedMeDao.class, MediatekaWatchedMeDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
