/*
 * Holds one programme-guide entry that Gson fills from JSON and that Room annotations map to
 * columns. Start and stop times are kept in seconds, and millisecond variants are derived from
 * them. The checks for playability, availability and whether the programme is on now all compare
 * these times with SystemGapTime.getElapsedSinceGap(). That value is read as milliseconds, so it
 * is divided by 1000 when compared with second fields. Two entries count as equal only when both
 * id and startAt match.
 */
package com.lorranix.ngtv.data.models.epg

import android.content.Context
import androidx.room.ColumnInfo
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.common.utils.SystemGapTime
import com.lorranix.common.utils.TimeUtils
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram

open class Program {
    @Expose
    @SerializedName("id")
    @PrimaryKey
    open var id: Int = 0

    @Expose
    @SerializedName("start_at")
    @ColumnInfo
    open var startAt: Long = 0

    @Expose
    @SerializedName("stop_at")
    @ColumnInfo
    open var stopAt: Long = 0

    @Expose
    @SerializedName("detail")
    @ColumnInfo
    open var detailUrl: String? = null

    @Expose
    @SerializedName("m3u8")
    @ColumnInfo
    open var m3u8Link: String? = null

    @Expose
    @SerializedName("title")
    @ColumnInfo
    open var title: String = ""

    @Expose
    @SerializedName("title_part")
    @ColumnInfo
    open var titlePart: String? = null

    @Expose
    @SerializedName("prog_id")
    open var programId: Int = 0

    @Ignore
    open var isFilmOnTv: Boolean = false

    @Ignore
    open var isShows: Boolean = false

    @Ignore
    open var offsetProgress: Int = 0

    open var mediatekaProgram: MediatekaProgram? = null

    /**
     * Seven days in seconds (604800), which limits how far back a non-fast-channel recording can
     * be played.
     */
    var storageTimeSec = 7 * 24 * 60 * 60L

    @ColumnInfo
    open var channelId: Int = 0

    @ColumnInfo
    open var isCanHasRecordProgram: Boolean = false

    /**
     * Length in seconds. For example, startAt 1000 and stopAt 4600 give 3600, so durationMs is
     * 3,600,000.
     */
    val duration: Long
        @Ignore get() = stopAt - startAt

    val durationMs: Long
        get() = duration * 1000L

    val offsetProgressMs: Int
        get() {
            return offsetProgress * 1000
        }

    val startAtMillis: Long
        get() = startAt * 1000L

    val stopAtMillis: Long
        get() = stopAt * 1000L

    /**
     * Adds 2 s past the end so that a lookup by this timestamp falls after this programme rather
     * than on its boundary.
     */
    open val timeStampMsToFindNextProgram: Long
        get() = stopAtMillis + 2000

    open val timeStampMsToFindPrevProgram: Long
        get() = startAtMillis - 2000

    /**
     * Returns the title alone when titlePart is null or blank, or when isFilmOnTv is set.
     * Otherwise it joins the two with a space.
     */
    val fullName: String?
        get() = if (titlePart.isNullOrBlank() || isFilmOnTv) {
            title
        } else "$title $titlePart"

    /**
     * A fast channel needs only the flag. Any other programme must also have started before now
     * and within the last storageTimeSec. For example, if now is 1,000,000 s, startAt must exceed
     * 395,200.
     */
    fun canPlayRecordProgram(): Boolean {
        return if (isFastChannelProgram()) {
            isCanHasRecordProgram
        } else {
            isCanHasRecordProgram
                    && startAtMillis < SystemGapTime.getElapsedSinceGap()
                    && startAt > SystemGapTime.getElapsedSinceGap() / 1000 - storageTimeSec
        }
    }

    fun isUnavailable(): Boolean {
        return SystemGapTime.getElapsedSinceGap() / 1000 < startAt
    }

    /**
     * Both ends are inclusive, so at exactly stopAt this programme and one starting then can both
     * report current.
     */
    val isCurrent: Boolean
        get() {
            val realCurrentTime = SystemGapTime.getElapsedSinceGap() / 1000

            return realCurrentTime in startAt..stopAt
        }

    /**
     * Compares only id and startAt, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is Program) return false

        val program = other

        return if (id != program.id)
            false
        else startAt == program.startAt

    }

    override fun hashCode(): Int {
        return 31 * id + startAt.hashCode()
    }


    /**
     * Produces text such as "dd.MM weekday start-stop", with both clock times formatted for the
     * given context.
     */
    fun timeRecord(context: Context): String {
        return TimeUtils.formatDate(startAtMillis, "dd.MM") + " " +
                TimeUtils.getWeekdayName(startAtMillis) + " " +
                TimeUtils.formatClock(startAtMillis, context) + "-" + TimeUtils.formatClock(stopAtMillis, context)
    }

    override fun toString(): String {
        return "${this.javaClass.simpleName}   {" +
                "id=" + id +
                ", programId=" + programId +
                ", title='" + title + '\''.toString() +
                ", startAt=" + startAt +
                ", stopAt=" + stopAt +
                ", duration=" + duration +
                '}'.toString()
    }
}

/**
 * A programme counts as a fast-channel one whenever it carries an m3u8 link.
 */
fun Program.isFastChannelProgram() = m3u8Link != null
