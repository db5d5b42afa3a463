/*
 * Defines the logged event row that Room stores in the event table, plus open Type and Flag
 * classes whose equality depends on their values, not on identity. Flag has three preset objects
 * and a Custom subclass that shares one id. Its companion turns a stored id or a name back into a
 * flag, and unknown ids fall back to debug. toString renders a one-line readable record with a
 * formatted timestamp.
 */
package com.lorranix.debuglogger.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.lorranix.debuglogger.db.COLUMN_ID
import com.lorranix.debuglogger.db.COLUMN_TIMESTAMP
import com.lorranix.debuglogger.db.DB_EVENT_TABLE
import java.text.SimpleDateFormat
import java.util.Locale

@Entity(tableName = DB_EVENT_TABLE)
@TypeConverters
class Event(
        val flag: Flag = Flag.debugFlag,
        val type: Type = Type.DEFAULT,
        val msg: String?,
        val eventTimeStampMs: Long = System.currentTimeMillis(),
        val customLabels: Map<String, String>? = null,
        val metadata: Map<String, String>? = null) {

    /**
     * Zero marks the row as unsaved, so Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    var rowId: Long = 0

    /**
     * Set when the object is built, apart from eventTimeStampMs, which callers may pass in.
     */
    @ColumnInfo(name = COLUMN_TIMESTAMP)
    var creationTimeMs: Long = System.currentTimeMillis()

    val isValid: Boolean
        get() = true

    fun summary(): String {
        return "$flag $type $msg"
    }

    open class Type(val name: String) {

        object DEFAULT : Type("DEFAULT")
        object AUTH : Type("AUTH")
        object BILLING : Type("BILLING")
        object TV : Type("TV")

        /**
         * Only the name is compared, so a new Type("AUTH") equals the AUTH object.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Type) return false
            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String {
            return name
        }

    }

    /**
     * Equality needs both id and name to match. Every Custom has id 4, so customs differ only by
     * their upper-cased name, and hashCode puts them all in one bucket.
     */
    open class Flag private constructor(val id: Int, val name: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Flag) return false
            if (id != other.id) return false
            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            return id
        }

        override fun toString(): String {
            return name
        }

        //Preset
        object Debug : Flag(1, "DEBUG")
        object Warning : Flag(2, "WARNING")
        object Critical : Flag(3, "CRITICAL")

        //Custom
        class Custom(flagName: String) : Flag(customBaseId, flagName.uppercase())

        companion object {
            val customBaseId = 4

            /** Custom flags go out whatever sentOnlyByFlags holds. */
            fun alwaysSendId() = customBaseId

            @JvmField
            val debugFlag: Flag = Debug
            @JvmField
            val warningFlag: Flag = Warning
            @JvmField
            val criticalFlag: Flag = Critical

            /**
             * Any id other than 2 or 3 gives debug, so fromId(4) returns Debug rather than a
             * custom flag.
             */
            fun fromId(id: Int) = when (id) {
                warningFlag.id -> warningFlag
                criticalFlag.id -> criticalFlag
                else -> debugFlag
            }

            /**
             * A numeric string goes through fromId and anything else through fromName: "3" gives
             * Critical, and "audit" gives a Custom named AUDIT.
             */
            fun parse(flag: String) = try {
                fromId(flag.toInt())
            } catch (e: NumberFormatException) {
                fromName(flag)
            }

            /**
             * Matching is case-sensitive against the upper-case preset names, so "warning" becomes
             * a Custom with id 4.
             */
            fun fromName(name: String): Flag = when (name) {
                warningFlag.name -> warningFlag
                criticalFlag.name -> criticalFlag
                debugFlag.name -> debugFlag
                else -> Custom(name)
            }
        }
    }

    /**
     * The pattern uses a two-digit year and millisecond precision in the device's default locale.
     */
    override fun toString(): String {
        return "${flag.name} ${type.name}    " +
                SimpleDateFormat("dd-MM-yy HH:mm:ss.SSS", Locale.getDefault())
                        .format(eventTimeStampMs) +
                "     -> $msg \n----------------------------------"
    }

}
