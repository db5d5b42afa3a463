/*
 * Room type converters that store Quality as its enum ordinal and Channel as Gson JSON.
 */
package com.lorranix.ngtv.mediateka.data.model

import androidx.room.TypeConverter
import com.google.gson.Gson

class Converters {
    @TypeConverter
    fun to(ord: Int): Quality {
        // Stored ordinals depend on the declaration order of Quality. An out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        return Quality.values()[ord]
    }

    @TypeConverter
    fun from(quality: Quality): Int {
        return quality.ordinal
    }

    @TypeConverter
    fun fromChannel(channel: Channel): String {
        return Gson().toJson(channel)
    }

    @TypeConverter
    fun toChannel(channel: String): Channel {
        return  Gson().fromJson(channel, Channel::class.java)
    }
}
