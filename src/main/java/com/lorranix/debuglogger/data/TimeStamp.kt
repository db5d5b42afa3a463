/*
 * A Room row in the timestamp table that holds one time value under a primary key defaulting to 0,
 * with equality and hashing over both fields.
 */
package com.lorranix.debuglogger.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorranix.debuglogger.db.DB_TIMESTAMP_TABLE

@Entity(tableName = DB_TIMESTAMP_TABLE)
class TimeStamp(
    @ColumnInfo(name = "timeStamp") val time: Long = System.currentTimeMillis(),
    @PrimaryKey @ColumnInfo(name = "uid") val id: Long = 0L
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeStamp) return false

        if (time != other.time) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "TimeStamp(time=$time, id=$id)"
    }

    companion object {
        /**
         * Extension on a nullable Long: null gives a TimeStamp with the current time, and any
         * other value gives one with that time. Both keep id 0.
         */
        fun Long?.fromNullable(): TimeStamp = this?.let { TimeStamp(it) } ?: TimeStamp()
    }
}
