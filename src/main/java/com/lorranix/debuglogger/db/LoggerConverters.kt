/*
 * Room type converters that store Event.Flag and Event.Type as their names and rebuild them when
 * rows are read.
 */
package com.lorranix.debuglogger.db

import androidx.room.TypeConverter
import com.lorranix.debuglogger.data.Event

class LoggerConverters {
    @TypeConverter
    fun toFlag(flag : String ): Event.Flag {
        return Event.Flag.fromName(flag)
    }

    @TypeConverter
    fun fromFlag(flag :Event.Flag ):  String {
        return flag.name
    }

    @TypeConverter
    fun typeToString(type: Event.Type): String {
        return type.name
    }

    @TypeConverter
    fun toType(type: String): Event.Type {
        // Known names map back to the shared DEFAULT, AUTH, BILLING and TV constants. Any other
        // string becomes a new Event.Type with that name, so custom types survive a round trip.
        return when (type) {
            Event.Type.DEFAULT.name -> Event.Type.DEFAULT
            Event.Type.AUTH.name -> Event.Type.AUTH
            Event.Type.BILLING.name -> Event.Type.BILLING
            Event.Type.TV.name -> Event.Type.TV
            else -> Event.Type(type)
        }
    }
}
