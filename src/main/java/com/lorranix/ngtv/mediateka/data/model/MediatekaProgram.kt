/*
 * Holds one media-library program as parsed by Gson and stored by Room, and is also exposed as a
 * catalog item. URL fields feed the season-list and series ids, which then decide whether the
 * program has seasons or episodes. Title helpers strip quoting from the raw title, the rootProgram
 * getter lazily wraps the program in a ProgramRoot, and toProgram copies the data into an EPG
 * Program that keeps a reference back to this object. Episodes subclass it and swap in their own
 * identity.
 */
package com.lorranix.ngtv.mediateka.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.TypeConverters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.data.models.epg.Program

import java.io.Serializable

@Entity
open class MediatekaProgram : CatalogProgramItem, Serializable {

    /**
     * Sentinel singletons. NULL also carries the NullProgram marker so code can detect it by type.
     */
    object NULL : MediatekaProgram(), NullProgram
    object EndPoint : MediatekaProgram()
    object ProgramProgressItem : MediatekaProgram()

    interface NullProgram

    override fun imageSmall1(): String? = poster

    open val itemId: Int?
        get() = id
    override fun id1(): Int? = itemId

    @SerializedName("id")
    @Expose
    var id: Int = ID_NULL

    @SerializedName("prog_id")
    @Expose
    open var programId: Int = ID_NULL

    /**
     * id серий в видео [MediatekaEpisode]
     */
    @SerializedName("prog_part_id")
    @Expose
    @ColumnInfo
    var programPartId: Int = ID_NULL

    @SerializedName("seasons")
    @Expose
    var seasonsUrl: String? = null
        set(value) {
            // Only a non-null URL updates seasonListId, so assigning null leaves the old id in
            // place.
            field = value
            //parse id
            if (value != null) seasonListId = value.parseSeasonsIdFromUrl()
        }

    @SerializedName("series")
    @Expose
    var seriesUrl: String? = null
        set(value) {
            field = value
            //parse id
            if (value != null) seasonId = value.parseSeriesIdFromUrl()
        }

    /**
     * id сезонов (не серий)
     */
    @ColumnInfo
    open var seasonListId: Int = ID_NULL

    @ColumnInfo
    open var seasonId: Int = ID_NULL

    @TypeConverters
    var quality: Quality = Quality.SD
    override fun quality1(): Quality? = quality

    /**
     * время начала хранения
     */
    @SerializedName("start_at")
    @Expose
    var startAt: Long = 0

    @SerializedName("stop_at")
    @Expose
    var stopAt: Long = 0

    @SerializedName("timeAvailable")
    @Expose
    open var timeAvailableSec: Long = startAt + 3600 * 24 * 7

    @SerializedName("timeFlag")
    @Expose
    var timeFlagAddToWatchedMe: Long = 0

    @SerializedName("categoryId")
    @Expose
    var categoryId: Int = 0

    @SerializedName("poster")
    @Expose
    var poster: String? = null

    @Ignore
    var maxHeightPoster: Int = 800
        set(value) {
            // Clamps into 200..800: 1200 becomes 800, 150 becomes 200, 500 stays 500.
            field = when {
                value > 800 -> 800
                value < 200 -> 200
                value == 0 -> 300
                else -> value
            }
        }

    @SerializedName("detail")
    @Expose
    var detailUrl: String? = null
    override fun detailUrl1(): String? = detailUrl

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("title_part")
    @Expose
    var titlePart: String? = null

    @SerializedName("title_sub")
    @Expose
    var titleSub: String? = null

    @SerializedName("channel")
    @Expose
    @TypeConverters
    var channel: Channel? = null
    override fun getChannel1(): Channel? = channel

    //***************** Время хранения на сервере
    @Ignore
    var storageTimeSec: Long = 7 * 3600 * 24

    @SerializedName("ts_offset")
    @Expose
    var tsOffset: Int = 0

    @SerializedName("episode")
    @Expose
    var episode: String? = null

    @SerializedName("year")
    @Expose
    var year: String? = null

    var channelId: Int? = null
        get() = field ?: channel?.id

    @Ignore
    var isPaidContent: Boolean = false
    override fun isPaidContent1(): Boolean = isPaidContent

    /**
     * Gson writes backing fields directly, so the URL setters do not run on deserialization. This
     * derives both ids afterwards and resets each to ID_NULL when its URL is null.
     */
    fun parseSeasonsAndEpisodesId() {
        seasonListId = seasonsUrl.parseSeasonsIdFromUrl()
        seasonId = seriesUrl.parseSeriesIdFromUrl()
    }

    fun toProgram(): Program {
        val p = Program()
        p.channelId = channel?.id ?: 0
        p.startAt = startAt
        p.offsetProgress = tsOffset
        p.programId = programId
        // Falls back to titlePart and then to "". titlePart is cleared on the result, so the EPG
        // side sees a single title.
        p.title = title ?: titlePart ?: ""
        p.titlePart = null
        p.stopAt = stopAt
        p.detailUrl = detailUrl
        p.id = id
        p.isFilmOnTv = true
        // isShows follows the series id only, not the season-list id.
        p.isShows = hasEpisodes
        p.mediatekaProgram = this
        p.storageTimeSec = storageTimeSec
        return p
    }

    open val nameSeasonAndEpisode: String
        get() = title ?: fullNameWithoutType

    val hasEpisodes: Boolean
        get() = seasonId != ID_NULL

    val hasSeasons: Boolean
        get() = seasonListId != ID_NULL

    val hasPrevNext: Boolean
        get() = hasEpisodes || hasSeasons

    val fullName: String?
        get() = if (titlePart.isNullOrBlank()) title else "$title $titlePart"

    val fullNameWithoutType: String
        get() {
            val onlyName = title?.let {
                // The greedy lookaround takes the text between the first and last straight double
                // quote, so 'Film "Name"' gives Name. Guillemets are tried next, and then the
                // whole title is kept.
                val regexFull = Regex("(?<=\").*(?=\")")
                val name = regexFull.find(it)?.value
                if (name.isNullOrBlank()) {
                    val regexFull2 = Regex("(?<=«).*(?=»)")
                    val name2 = regexFull2.find(it)?.value
                    if (name2.isNullOrBlank()) it
                    else name2
                } else name
            }
            return onlyName ?: ""
        }

    @ColumnInfo
    @TypeConverters
    var rootProgram: ProgramRoot = ProgramRoot.NULL
        get() {
            // The NULL sentinel is swapped for a root built from this program on the first read,
            // so callers never see NULL here.
            if (field is ProgramRoot.NULL) {
                field = ProgramRoot(this)
            }
            return field
        }

    override fun ratingImdbFloat1() = ratingImdb ?: 0f

    @SerializedName("imdb_rate")
    @Expose
    var ratingImdb: Float? = null

    @SerializedName("kinopoisk_rate")
    @Expose
    var ratingKinopoisk: Float? = null

    override fun root(): CatalogProgramItem? = rootProgram
    override fun showTariffs(): Boolean {
        // Tariffs are offered only for paid content whose channel has an id.
        return if (isPaidContent) {
            channel?.id != null
        } else {
            false
        }
    }

    override fun title1(): String = fullNameWithoutType

    fun getStartAtMillis(): Long {
        // startAt and stopAt are in seconds. Multiplying by 1000L keeps the math in Long, so 90
        // becomes 90000 ms.
        return startAt * 1000L
    }

    fun getStopAtMillis(): Long {
        return stopAt * 1000L
    }

    override fun toString(): String {
        return "${this::class.java.simpleName}(id=$id,programId=$programId,programPartId=$programPartId, episodesId=$seasonId, seasonsId=$seasonListId  title=$title, titlePart=$titlePart startAt=$startAt, stopAt=$stopAt,  channel=$channel, tsOffset=$tsOffset, detailUrl=$detailUrl, ratingImdb=$ratingImdb, ratingKinopoisk=$ratingKinopoisk, timeAvailableSec=$timeAvailableSec, isPaidContent=$isPaidContent, maxHeightPoster=$maxHeightPoster," +
                " timeFlagAddToWatchedMe=$timeFlagAddToWatchedMe, categoryId=$categoryId, quality=$quality)"
    }

    /**
     * Compares id, start, stop, program, season-list and season ids, and requires the exact
     * runtime class. A program and an episode with equal fields are therefore never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MediatekaProgram

        if (id != other.id) return false
        if (startAt != other.startAt) return false
        if (stopAt != other.stopAt) return false
        if (programId != other.programId) return false
        if (seasonListId != other.seasonListId) return false
        if (seasonId != other.seasonId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + startAt.hashCode()
        result = 31 * result + stopAt.hashCode()
        result = 31 * result + programId
        result = 31 * result + seasonListId
        result = 31 * result + seasonId
        return result
    }

    companion object {
        const val ID_NULL: Int = -1

        /**
         * Reads the digits after "seasons/": ".../seasons/42/" gives 42. runCatching turns a
         * number too large for Int into ID_NULL instead of throwing.
         */
        fun String?.parseSeasonsIdFromUrl(): Int {
            return if (this == null) {
                ID_NULL
            } else {
                kotlin.runCatching {
                    Regex("(?<=seasons/)(\\d+)").run {
                        find(this@parseSeasonsIdFromUrl)?.value?.toInt() ?: ID_NULL
                    }
                }.getOrElse { ID_NULL }
            }
        }

        /**
         * Same as above for "series/": ".../series/7" gives 7. A missing match or a null string
         * gives ID_NULL.
         */
        fun String?.parseSeriesIdFromUrl(): Int {
            return if (this == null) {
                ID_NULL
            } else {
                kotlin.runCatching {
                    Regex("(?<=series/)(\\d+)").run {
                        find(this@parseSeriesIdFromUrl)?.value?.toInt() ?: ID_NULL
                    }
                }.getOrElse { ID_NULL }
            }
        }
    }
}
