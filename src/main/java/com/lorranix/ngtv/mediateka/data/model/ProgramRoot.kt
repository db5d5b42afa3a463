/*
 * A program key reduced to programId, seasonListId, seasonId and channelId, with Room type
 * converters that store it as JSON. equals checks these four values against any MediatekaProgram.
 * For a program that is not a ProgramRoot, it takes the channel id from channel. toStr writes only
 * the four key fields, and fromStr reads them back or returns NULL when parsing fails.
 */
package com.lorranix.ngtv.mediateka.data.model

import androidx.room.TypeConverter
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder

open class ProgramRoot() : MediatekaProgram() {

    constructor(program: MediatekaProgram) : this() {
        programId = program.programId
        seasonListId = program.seasonListId
        seasonId = program.seasonId
        channelId = program.channel?.id
    }

    object NULL : ProgramRoot()

    override fun equals(other: Any?): Boolean {
        if (other is MediatekaProgram) {
            if (seasonListId != other.seasonListId) {
                return false
            }
            if (seasonId != other.seasonId) {
                return false
            }
            if (programId != other.programId) {
                return false
            }
            // A plain MediatekaProgram carries its channel as an object, so its id is read from
            // there to match the stored channelId.
            val otherChannelId = if (other is ProgramRoot) other.channelId else other.channel?.id
            if (channelId != otherChannelId) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Any Throwable from Gson, including malformed JSON, yields the NULL singleton instead of
     * propagating.
     */
    @TypeConverter
    fun fromStr(rootString: String) = try {
        Gson().fromJson(rootString, ProgramRoot::class.java) as ProgramRoot
    } catch (err: Throwable) {
        NULL
    }

    /**
     * channelId is left out, so objects that are equal still hash the same. For example, programId
     * 1, seasonListId 2 and seasonId 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = programId
        result = 31 * result + seasonListId
        result = 31 * result + seasonId
        return result
    }

    @TypeConverter
    fun toStr(root : ProgramRoot): String = GsonBuilder().addSerializationExclusionStrategy(object : ExclusionStrategy {
            // Fields are filtered by name alone, so any other field, inherited or nested, is
            // dropped from the JSON.
            val takeFieldList = listOf("seasonListId", "seasonId", "programId", "channelId")

            override fun shouldSkipField(f: FieldAttributes): Boolean {
                return !takeFieldList.contains(f.name)
            }

            override fun shouldSkipClass(clazz: Class<*>): Boolean {
                return false
            }

        })
        .create().toJson(root)

    override fun toString(): String {
        return "${this.javaClass.simpleName}(programId=$programId, seasonId=$seasonId, seasonListId=$seasonListId, channelId=$channelId)"
    }


}
