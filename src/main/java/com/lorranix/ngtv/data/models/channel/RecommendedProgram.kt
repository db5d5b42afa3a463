/*
 * Room entity that stores a snapshot of a MediatekaProgram. By default, each column is copied from
 * the constructor's program, and the whole program is also serialised to JSON in
 * mediatekaProgramStr. homescreenChannelId is the exception: it defaults to 0 rather than coming
 * from the program.
 */
package com.lorranix.ngtv.data.models.channel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram

@Entity
class RecommendedProgram(
    mediatekaProgram: MediatekaProgram = MediatekaProgram(),
    @ColumnInfo @PrimaryKey var programId: Int = mediatekaProgram.programId,
    @ColumnInfo var homescreenChannelId: Long? = 0L,
    @ColumnInfo var title: String? = mediatekaProgram.fullNameWithoutType,
    @ColumnInfo var posterUri: String? = mediatekaProgram.poster,
    @ColumnInfo var channelLogoUri: String? = mediatekaProgram.channel?.logo,
    @ColumnInfo var startAtMs: Long? = mediatekaProgram.getStartAtMillis(),
    @ColumnInfo var stopAtMs: Long? = mediatekaProgram.getStopAtMillis(),
    @ColumnInfo var mediatekaProgramStr: String? = Gson().toJson(mediatekaProgram)
) {

    /**
     * Rebuilds the program from the stored JSON with a new Gson instance. Any throwable during
     * parsing yields null instead of propagating to the caller.
     */
    fun getProgram(): MediatekaProgram? = try {
        Gson().fromJson(mediatekaProgramStr, MediatekaProgram::class.java)
    } catch (t: Throwable) {
        null
    }

    companion object {
        val RECOMMENDED_PROGRAM_KEY = "recommended_program"
    }
}
