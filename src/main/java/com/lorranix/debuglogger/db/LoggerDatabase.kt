/*
 * Declares the Room database at version 3, with Event and TimeStamp as entities, and the table and
 * column names the DAO queries build on. Each migration rebuilds the events table in four steps:
 * create a new table with the target schema, copy the old columns into it, drop the old table, and
 * rename the new one. Columns added by a step are missing from the copy's column list, so copied
 * rows get NULL there. The one exception is the NOT NULL eventTimeStampMs, which the copy fills.
 * Both migrations must stay registered so that version 1 and 2 databases can reach version 3.
 */
package com.lorranix.debuglogger.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lorranix.debuglogger.data.Converters
import com.lorranix.debuglogger.data.Event
import com.lorranix.debuglogger.data.TimeStamp

const val DB_EVENT_TABLE = "debugLogger_events"
const val DB_TIMESTAMP_TABLE = "debugLogger_events_timestamp_success_sending"
/** rowid: the primary key of both tables (id, uid) */
const val COLUMN_ID = "rowid"
const val COLUMN_EVENT_ID = "id"
/**
 * Both the time-interval read and the time-interval delete filter on this column.
 */
const val COLUMN_TIMESTAMP = "timeStampMs"

@Database(
    entities = [Event::class, TimeStamp::class],
    version = 3,
    exportSchema = true
)
/**
 * Converters come from two classes: LoggerConverters for flag and type, and Converters for the
 * other fields.
 */
@TypeConverters(LoggerConverters::class, Converters::class)
abstract class LoggerDatabase : RoomDatabase() {
    abstract fun getLoggerDao(): LoggerDao

    companion object {
        val dbName = "logger_db"
        /**
         * Adds the nullable customLabels column. Rows carried over from version 1 have NULL there.
         */
        val Migration1To2 = object : Migration(1, 2) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("CREATE TABLE IF NOT EXISTS `debugLogger_events_new` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`flag` TEXT NOT NULL, " +
                            "`type` TEXT NOT NULL, " +
                            "`msg` TEXT, " +
                            "`timeStampMs` INTEGER NOT NULL, " +
                            "`customLabels` TEXT) ")

                    // id is copied explicitly, so existing event ids keep their values in the
                    // rebuilt table.
                    database.execSQL("INSERT INTO `debugLogger_events_new` " +
                            "(`id`, `flag`, `type`,`msg`,`timeStampMs`) " +
                            "SELECT `id`, `flag`, `type`,`msg`,`timeStampMs` " +
                            "FROM debugLogger_events"
                    )
                    // The old table is dropped first because the rename target name must be free.
                    database.execSQL("DROP TABLE debugLogger_events")
                    database.execSQL("ALTER TABLE debugLogger_events_new RENAME TO debugLogger_events")
                }
            }
        /**
         * Adds eventTimeStampMs and metadata. Copied rows keep NULL metadata.
         */
        val Migration2To3 = object : Migration(2, 3) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("CREATE TABLE IF NOT EXISTS `debugLogger_events_new` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`flag` TEXT NOT NULL, " +
                            "`type` TEXT NOT NULL, " +
                            "`msg` TEXT, " +
                            "`timeStampMs` INTEGER NOT NULL," +
                            "`eventTimeStampMs` INTEGER NOT NULL, " +
                            "`customLabels` TEXT, " +
                            "`metadata` TEXT) ")

                    // existing rows get their eventTimeStampMs from timeStampMs
                    database.execSQL("INSERT INTO `debugLogger_events_new` " +
                            "(`id`,`flag`,`type`,`msg`," +
                            "`timeStampMs`,`eventTimeStampMs`," +
                            "`customLabels` ) " +
                            "SELECT                            `id`," +
                            "`flag`,`type`,`msg`,`timeStampMs`," +
                            "`timeStampMs`,     " +
                            "`customLabels` " +
                            "FROM debugLogger_events"
                    )
                    database.execSQL("DROP TABLE debugLogger_events")
                    database.execSQL("ALTER TABLE debugLogger_events_new RENAME TO debugLogger_events")
                }
            }
    }
}
