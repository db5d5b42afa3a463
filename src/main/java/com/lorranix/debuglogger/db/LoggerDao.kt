/*
 * Room queries over the events table and the table of successful-send timestamps. Most reads order
 * by rowid, newest first. The interval read filters on timeStampMs and orders by id, oldest first.
 */
package com.lorranix.debuglogger.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorranix.debuglogger.data.Event
import com.lorranix.debuglogger.data.TimeStamp

@Dao
interface LoggerDao {

    /**
     * Returns at most limit rows, the ones with the highest rowid.
     */
    @Query("SELECT * FROM $DB_EVENT_TABLE ORDER BY $COLUMN_ID DESC LIMIT :limit")
    fun getLimited(limit: Int): List<Event>

    @Query("SELECT * FROM $DB_TIMESTAMP_TABLE ORDER BY $COLUMN_ID DESC LIMIT 1")
    fun getLatestEventTime(): Long?

    @Query("SELECT * FROM $DB_EVENT_TABLE ORDER BY $COLUMN_ID DESC LIMIT 1")
    fun getLatestEventId(): Long

    /**
     * BETWEEN includes both ends, so the range 100..200 returns events stamped exactly 100 and
     * 200.
     */
    @Query("SELECT * FROM $DB_EVENT_TABLE WHERE $COLUMN_TIMESTAMP BETWEEN :startTime AND :endTime ORDER BY $COLUMN_EVENT_ID ASC")
    fun getByTimeInterval(startTime: Long, endTime: Long): List<Event>

    @Query("SELECT * FROM $DB_EVENT_TABLE ORDER BY $COLUMN_ID DESC")
    fun getAll(): List<Event>

    /**
     * REPLACE means inserting an event whose primary key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(event: Event)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTimeStamp(timeStamp: TimeStamp)

    /**
     * Deletes rows with rowid strictly below minId, so the row at minId itself is kept.
     */
    @Query("DELETE FROM $DB_EVENT_TABLE where $COLUMN_ID < :minId")
    fun removeEventsBeforeId(minId: Long)

    /**
     * Called without arguments, this deletes every event stamped from 0 up to the moment of the
     * call.
     */
    @Query("DELETE FROM $DB_EVENT_TABLE WHERE $COLUMN_TIMESTAMP BETWEEN :startTime AND :endTime")
    fun removeEventsByTimeInterval(
        startTime: Long = 0,
        endTime: Long = System.currentTimeMillis()
    )
}
