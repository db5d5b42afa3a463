/*
 * Room database for cached channels and their metadata, home-screen recommendations, Mediateka
 * watched programs and episodes, and Kinozal and series playback positions, with one abstract DAO
 * getter per area that Room implements. The companion holds one Migration per version step from 2
 * up to 14. Registered on the builder, they run in sequence, so a version-5 file goes through 5→6,
 * then 6→7, and on to 13→14. Several steps rebuild the channel table by creating channel_new,
 * copying, dropping and renaming, because SQLite's ALTER TABLE cannot change an existing column's
 * constraints or primary key.
 */
package com.lorranix.ngtv.data.database.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.lorranix.ngtv.data.database.dao.ChannelDao
import com.lorranix.ngtv.data.database.dao.KinozalDao
import com.lorranix.ngtv.data.database.dao.MediatekaWatchedMeDao
import com.lorranix.ngtv.data.database.dao.MetadataChannelDao
import com.lorranix.ngtv.data.database.dao.RecommendChannelDao
import com.lorranix.ngtv.data.database.dao.SeriesDao
import com.lorranix.ngtv.data.models.MetadataChannel
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.channel.RecommendChannel
import com.lorranix.ngtv.data.models.channel.RecommendedProgram
import com.lorranix.ngtv.kinozal.data.model.KinozalPosition
import com.lorranix.ngtv.kinozal.data.model.SeriesPosition
import com.lorranix.ngtv.mediateka.data.model.MediatekaEpisode
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram

/**
 * The channel category and the Mediateka quality and program fields are stored through these converters.
 */
@TypeConverters(Converters::class, com.lorranix.ngtv.mediateka.data.model.Converters::class)
/**
 * Version 14 is the target of the last migration. Raising it needs a Migration(14, 15) added to
 * the builder, or Room cannot open existing databases.
 */
@Database(
    entities = [ChannelItem::class, MetadataChannel::class, RecommendChannel::class, MediatekaProgram::class,
        KinozalPosition::class, SeriesPosition::class, MediatekaEpisode::class, RecommendedProgram::class
               ],
    version = 14, exportSchema = false
)

/**
 * Room generates the concrete subclass, so get instances through Room's database builder rather
 * than by subclassing.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each getter returns the Room-generated DAO bound to this database instance.
     */
    abstract val channelDao: ChannelDao
    abstract val metadataChannelDao: MetadataChannelDao
    abstract val recommendChannelDao: RecommendChannelDao
    abstract val mediatekaWatchedMeDao: MediatekaWatchedMeDao
    abstract val kinozalDao: KinozalDao
    abstract val seriesDao: SeriesDao
    companion object {
        /**
         * Each migration is named by the two versions it joins and may assume the exact schema its
         * start version left.
         */
        val migration2To3: Migration
            = object : Migration(2, 3) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // NOT NULL with DEFAULT 0 lets SQLite add the column to a filled table, and
                    // every existing row reads 0.
                    database.execSQL("ALTER TABLE metadata_channel ADD COLUMN unblocked_adult INTEGER NOT NULL DEFAULT 0")
                    // The rebuilt table gets an autoincrement uid as primary key, while id becomes
                    // a plain nullable column.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `channel_new` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `category` TEXT, `keycode` TEXT, `name` TEXT, `url` TEXT, `logo` TEXT, `type` TEXT, `aspectRatio` INTEGER NOT NULL, `number` INTEGER NOT NULL)")
                    // uid is left out of the column list, so SQLite assigns each copied row a new
                    // uid.
                    database.execSQL("INSERT INTO `channel_new` (`id`, `category`, `keycode`,`name`,`url`,`logo`,`type`,`aspectRatio`,`number`) SELECT `id`, `category`, `keycode`,`name`,`url`,`logo`,`type`,`aspectRatio`,`number` FROM channel")
                    // The drop comes after the copy and the rename after the drop, which frees the
                    // name channel for the rename.
                    database.execSQL("DROP TABLE channel")
                    database.execSQL("ALTER TABLE channel_new RENAME TO channel")
                    // The unique index is built after the copy, so duplicate non-null id values
                    // among the old rows make this statement fail and abort the migration. SQLite
                    // still allows several NULL ids under a unique index.
                    database.execSQL("CREATE UNIQUE INDEX `index_channel_id` ON `channel` (`id`)")
                }
            }


        val migration3To4: Migration
            = object : Migration(3, 4) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // This is the same rebuild as version 3, now with name and type NOT NULL, so
                    // any old row holding NULL in either column makes the following INSERT fail.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `channel_new` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `category` TEXT, `keycode` TEXT, `name` TEXT NOT NULL, `url` TEXT, `logo` TEXT, `type` TEXT NOT NULL, `aspectRatio` INTEGER NOT NULL, `number` INTEGER NOT NULL)")
                    database.execSQL("INSERT INTO `channel_new` (`id`, `category`, `keycode`,`name`,`url`,`logo`,`type`,`aspectRatio`,`number`) SELECT `id`, `category`, `keycode`,`name`,`url`,`logo`,`type`,`aspectRatio`,`number` FROM channel")
                    database.execSQL("DROP TABLE channel")
                    database.execSQL("ALTER TABLE channel_new RENAME TO channel")
                    database.execSQL("CREATE UNIQUE INDEX `index_channel_id` ON `channel` (`id`)")
                }
            }

        val migration4To5: Migration
            = object : Migration(4, 5) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Repeats the 3→4 channel rebuild unchanged, then adds the recommendation
                    // table.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `channel_new` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `category` TEXT, `keycode` TEXT, `name` TEXT NOT NULL, `url` TEXT, `logo` TEXT, `type` TEXT NOT NULL, `aspectRatio` INTEGER NOT NULL, `number` INTEGER NOT NULL)")
                    database.execSQL("INSERT INTO `channel_new` (`id`, `category`, `keycode`,`name`,`url`,`logo`,`type`,`aspectRatio`,`number`) SELECT `id`, `category`, `keycode`,`name`,`url`,`logo`,`type`,`aspectRatio`,`number` FROM channel")
                    database.execSQL("DROP TABLE channel")
                    database.execSQL("ALTER TABLE channel_new RENAME TO channel")
                    database.execSQL("CREATE UNIQUE INDEX `index_channel_id` ON `channel` (`id`)")
                    // channel_id INTEGER PRIMARY KEY aliases SQLite's rowid, and AUTOINCREMENT
                    // keeps the ids of deleted rows from being reused.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `recommend_channels` (`channel_id` INTEGER PRIMARY KEY AUTOINCREMENT, `homescreen_channel_id` INTEGER , `title` TEXT, `description` TEXT, `programm_id` INTEGER , `programm_uri` TEXT, `poster_art_uri` TEXT)")
                }
            }

        val migration5To6: Migration
            = object : Migration(5, 6) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Creates the first watched-me table, keyed by id; migration 10→11 later
                    // replaces it.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `watched_me_table` (`id` INTEGER NOT NULL, `title` TEXT, `titlePart` TEXT, `poster` TEXT, `startAt` INTEGER NOT NULL, `stopAt` INTEGER NOT NULL, `progId` INTEGER, `channel` TEXT, `tsOffset` INTEGER NOT NULL, `detail` TEXT, `timeFlagAddToWatchedMe` INTEGER NOT NULL, `quality` INTEGER NOT NULL, `ratingImdb` REAL NOT NULL, PRIMARY KEY(`id`))")
                }
            }

        val migration6To7: Migration
            = object : Migration(6, 7) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // A new table, so nothing is copied. The integer id primary key holds one row
                    // per video, and every other listed column except durationVideoSec is NOT
                    // NULL.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `kinozal_positions` (`id` INTEGER PRIMARY KEY NOT NULL, 'videoItem' TEXT NOT NULL, 'blocked' INTEGER NOT NULL, 'aspectRatio' INTEGER NOT NULL, 'durationVideoSec' INTEGER, 'favorites' INTEGER NOT NULL, 'seen' INTEGER NOT NULL, 'seenDate' INTEGER NOT NULL,'seenDot' INTEGER NOT NULL, 'season' INTEGER NOT NULL, 'seasons' TEXT NOT NULL, 'seria' INTEGER NOT NULL, 'series' TEXT NOT NULL, 'languageSelect' TEXT NOT NULL, 'lastPosition' INTEGER NOT NULL)")
                }
            }

        val migration7To8: Migration
            = object : Migration(7, 8) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Keyed by idSeries, with idVideo left non-unique, so one video can own many
                    // rows, as SeriesDao.getSeriesPosition reads them.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `series_positions` (`idSeries` INTEGER PRIMARY KEY NOT NULL, `idVideo` INTEGER NOT NULL, 'languageSelect' TEXT, `season` INTEGER NOT NULL, `series` INTEGER NOT NULL, `durationVideoSec` INTEGER, `seenDot` INTEGER NOT NULL, `seenDate` INTEGER NOT NULL)")
                }
            }

        val migration8To9: Migration
            = object : Migration(8, 9) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // The same two columns are added to metadata_channel and to channel:
                    // preferVideoHeightMax reads 0 on existing rows and preferAudioLang reads
                    // NULL.
                    database.execSQL("ALTER TABLE metadata_channel ADD COLUMN preferVideoHeightMax INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE metadata_channel ADD COLUMN preferAudioLang TEXT ")
                    database.execSQL("ALTER TABLE channel ADD COLUMN preferVideoHeightMax INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE channel ADD COLUMN preferAudioLang TEXT")
                }
            }

        val migration9To10: Migration
            = object : Migration(9, 10) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Existing watched rows receive categoryId 0.
                    database.execSQL("ALTER TABLE watched_me_table ADD COLUMN categoryId INTEGER NOT NULL DEFAULT 0")
                }
            }

        val migration10To11: Migration
            = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Episodes are keyed by four columns together, so a REPLACE insert overwrites an
                // episode only when programPartId, seasonListId, seasonId and programId all match.
                // Three of those key columns default to -1.
                database.execSQL("CREATE TABLE IF NOT EXISTS `watched_me_table_episode` (`id` INTEGER NOT NULL, `title` TEXT, `titlePart` TEXT, `poster` TEXT, `startAt` INTEGER NOT NULL, `stopAt` INTEGER NOT NULL, `programId` INTEGER NOT NULL, `channel` TEXT, `channelId` INTEGER, `tsOffset` INTEGER NOT NULL, `detailUrl` TEXT, `seriesUrl` TEXT, `seasonsUrl` TEXT, `seasonListId` INTEGER NOT NULL DEFAULT -1, `seasonId` INTEGER NOT NULL DEFAULT -1, `ratingImdb` REAL, `ratingKinopoisk` REAL, `programPartId` INTEGER NOT NULL DEFAULT -1, `timeAvailableSec` INTEGER NOT NULL, `timeFlagAddToWatchedMe` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `quality` INTEGER NOT NULL, `root_program` TEXT NOT NULL, `episode` TEXT, `titleSub` TEXT, `year` TEXT, PRIMARY KEY(`programPartId`, `seasonListId`, `seasonId`, `programId`))")


                // The replacement table is keyed by programId rather than id, and no statement
                // copies the old rows into it.
                database.execSQL("CREATE TABLE IF NOT EXISTS `watched_me_table_new` (`id` INTEGER NOT NULL, `title` TEXT, `titlePart` TEXT, `poster` TEXT, `startAt` INTEGER NOT NULL, `stopAt` INTEGER NOT NULL, `programId` INTEGER NOT NULL, `channel` TEXT, `channelId` INTEGER, `tsOffset` INTEGER NOT NULL, `detailUrl` TEXT, `seasonListId` INTEGER NOT NULL DEFAULT -1, `seasonId` INTEGER NOT NULL DEFAULT -1, `ratingImdb` REAL, `ratingKinopoisk` REAL, `programPartId` INTEGER NOT NULL DEFAULT -1, `timeAvailableSec` INTEGER NOT NULL DEFAULT 604800, `timeFlagAddToWatchedMe` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `quality` INTEGER NOT NULL, `root_program` TEXT NOT NULL, `episode` TEXT, `titleSub` TEXT, `year` TEXT, PRIMARY KEY(`programId`))")
                // Dropping the old table therefore discards every previously stored watched-me
                // program.
                database.execSQL("DROP TABLE watched_me_table")
                database.execSQL("ALTER TABLE watched_me_table_new RENAME TO watched_me_table")
                // The channel table is emptied before its columns are added, so upgraded installs
                // start version 11 with no cached channels.
                database.execSQL("DELETE FROM channel")
                database.execSQL("ALTER TABLE channel ADD COLUMN storageTimeSec INTEGER NOT NULL DEFAULT 604800")
                // hd has no default, so it reads NULL until a row is written with a value.
                database.execSQL("ALTER TABLE channel ADD COLUMN hd INTEGER")
            }
        }

        val migration11To12: Migration
            = object : Migration(11, 12) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // programId is the primary key, so RecommendChannelDao.getProgramsById returns
                    // at most one row.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `recommend_program` (`programId` INTEGER NOT NULL, `homescreen_channel_id` INTEGER, `title` TEXT, `poster_uri` TEXT, `channwl_logo_uri` TEXT, `startAt` INTEGER, `stopAt` INTEGER, `program_json` TEXT, PRIMARY KEY(`programId`))")
                }
            }

        val migration12To13: Migration
            = object : Migration(12, 13) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // The column is nullable with DEFAULT 0, so existing rows read 0, but an
                    // insert that supplies NULL stores NULL.
                    database.execSQL("ALTER TABLE channel ADD COLUMN newChannel INTEGER DEFAULT 0")
                }
            }

        /** The cached list keeps its adult-only and paid marks: the parental and paid gates of a fallback list. */
        val migration13To14: Migration
            = object : Migration(13, 14) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Both columns default to 0, so every channel cached before this step reads as
                    // neither adult-only nor paid until its row is written again.
                    database.execSQL("ALTER TABLE channel ADD COLUMN adultOnly INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE channel ADD COLUMN isPaidChannel INTEGER NOT NULL DEFAULT 0")
                }
            }
    }
}
