/*
 * Stores a viewer's place in a series as a Room entity and works out watch progress from it. Room
 * keys the rows on idSeries, so one series id holds one saved position.
 */
package com.lorranix.ngtv.kinozal.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.common.utils.SystemGapTime

@Entity
class SeriesPosition {

    @SerializedName("id_series")
    @PrimaryKey
    @Expose
    var idSeries: Int = 0

    @SerializedName("id_video")
    @Expose
    var idVideo: Int = 0

    @SerializedName("language_select")
    @Expose
    var languageSelect: String? = null

    @SerializedName("season")
    @Expose
    var season: Int = 0

    @SerializedName("series")
    @Expose
    var series: Int = 0

    @SerializedName("seen_date")
    @Expose
    var seenDate: Long = 0

    @SerializedName("seen_dot")
    @Expose
    var seenDot: Long = 0

    @SerializedName("duration_video")
    @Expose
    var durationVideoSec: Long? = null

    /**
     * Builds a new instance from the arguments and leaves the receiver unchanged; the seenDate
     * default is read again at each call.
     */
    fun create(
        idSeries: Int,
        idVideo: Int,
        languageSelect: String? = null,
        season: Int = 0,
        series: Int = 0,
        seenDate: Long = SystemGapTime.getElapsedSinceGap(),
        seenDot: Long = 0L,
        liveDurationSec: Long? = null
    ): SeriesPosition {
        return SeriesPosition().also {
            it.idSeries = idSeries
            it.idVideo = idVideo
            it.languageSelect = languageSelect
            it.season = season
            it.series = series
            it.seenDate = seenDate
            it.seenDot = seenDot
            it.durationVideoSec = liveDurationSec
        }
    }

    // Positions under five seconds report no progress; unknown durations count as two hours
    fun getProgress(): Int? {
        // Divides seenDot by the duration plus one, and the added one keeps a zero duration from
        // dividing by zero. For example, seenDot 3600000 with no duration gives 3600000 / 7201 =
        // 499.
        return if (seenDot < 5 * 1000) {
            null
        } else {
            (seenDot / ((durationVideoSec ?: (2 * 60 * 60L)) + 1)).toInt()
        }
    }

}
