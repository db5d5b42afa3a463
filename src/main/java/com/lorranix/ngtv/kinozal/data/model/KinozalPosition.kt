/*
 * Room entity, also Gson-serializable, storing per-video viewer state: favorite mark, watch
 * progress, chosen season and episode, audio language, aspect ratio and a blocked flag. The
 * primary key id is set from the video item's id inside create, and copy builds a new instance
 * through create. favorites holds a time value instead of a flag, and favoritesBoolean gives its
 * boolean view.
 */
package com.lorranix.ngtv.kinozal.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.common.utils.SystemGapTime
import com.lorranix.ngtv.exoplayer.video.AspectRatio

@Entity
class KinozalPosition {
    var favoritesBoolean: Boolean
        get() = favorites > 0
        set(value) {
            // Setting true stores the value from SystemGapTime.getElapsedSinceGap(), and the
            // getter counts any value above 0 as a favorite. Setting false stores 0.
            favorites = if (value) SystemGapTime.getElapsedSinceGap() else 0
        }

    /**
     * Returns null until seenDot reaches 5000. After that it is the integer result of seenDot /
     * (duration + 1), using 7200 when the duration is unknown; the +1 keeps a zero duration from
     * dividing by zero. Example: seenDot 360000 with duration 3599 gives 360000 / 3600 = 100.
     */
    val progress: Int?
        get() =
            if (seenDot < 5000) null
            else (seenDot / ((durationVideoSec?: 7200) + 1)).toInt()

    /** video identifier */
    @Expose
    @SerializedName("id")
    @PrimaryKey
    var id: Int = 0

    /** video item with information aboutKinozal video */
    @Expose
    @SerializedName("video_item")
    var videoItem: VideoItem = VideoItem.Null

    /** if > 0 we consider as favorites */
    @Expose
    @SerializedName("favorites")
    var favorites: Long = 0

    /** if false then not seen */
    @Expose
    @SerializedName("seen")
    var seen: Boolean = false

    /** The date when movie was seen */
    @Expose
    @SerializedName("seen_date")
    var seenDate: Long = 0

    /** how long we see the movie (video duration) */
    @Expose
    @SerializedName("seen_dot")
    var seenDot: Long = 0

    /** current season of series */
    @Expose
    @SerializedName("season")
    var season: Int = 0

    /** list of available seasons */
    @Expose
    @SerializedName("seasons")
    var seasons: ArrayList<Int> = arrayListOf()

    /** current serias */
    @Expose
    @SerializedName("seria")
    var seria: Int = 0

    /** list of available series */
    @Expose
    @SerializedName("series")
    var series: ArrayList<Int> = arrayListOf()

    /** last position in the stream */
    @Expose
    @SerializedName("last_position")
    var lastPosition: Boolean = false

    /** language of video sound */
    @Expose
    @SerializedName("language_select")
    var languageSelect: String = ""

    /** Aspect ratio of video stream */
    @Expose
    @SerializedName("aspect_ratio")
    var aspectRatio: AspectRatio = AspectRatio.HORIZONTAL

    /** Duration of movie in seconds */
    @Expose
    @SerializedName("duration_video")
    var durationVideoSec: Long? = null

    /** blocked or not */
    @Expose
    @SerializedName("blocked")
    var blocked: Boolean = false

    /**
     * Passes every field except id to create, which derives id from videoItem.id. The seasons and
     * series lists are passed by reference, so the copy shares them with this instance.
     */
    fun copy(): KinozalPosition =
        KinozalPosition().create(
            videoItem, favorites, seen, seenDate, seenDot,
            season, seasons, seria, series, lastPosition, languageSelect,
            aspectRatio, durationVideoSec, blocked
        )

    /**
     * Builds and returns a new instance and leaves the receiver unchanged. If no seenDate is
     * given, it defaults to the current elapsed time.
     */
    fun create(
        videoItem: VideoItem,
        favorites: Long = 0,
        seen: Boolean = false,
        seenDate: Long = SystemGapTime.getElapsedSinceGap(),
        seenDot: Long = 0,
        season: Int,
        seasons: ArrayList<Int>,
        seria: Int,
        series: ArrayList<Int>,
        lastPosition: Boolean = false,
        languageSelect: String?,
        aspectRatio: AspectRatio = AspectRatio.HORIZONTAL,
        durationVideoSec: Long? = null,
        blocked: Boolean
    ): KinozalPosition =
        KinozalPosition().apply {
            // Precondition: videoItem.id must be non-null, or the !! throws.
            this.id = videoItem.id!!
            this.videoItem = videoItem
            this.favorites = favorites
            this.seen = seen
            this.seenDate = seenDate
            this.seenDot = seenDot
            this.season = season
            // Stores the caller's list itself, not a copy.
            this.seasons = seasons
            this.seria = seria
            this.series = series
            this.lastPosition = lastPosition
            // A null language is stored as an empty string.
            this.languageSelect = languageSelect ?: ""
            this.aspectRatio = aspectRatio
            this.durationVideoSec = durationVideoSec
            this.blocked = blocked
        }

    /**
     * True once a real item has replaced the VideoItem.Null placeholder.
     */
    val videoItemInitialized: Boolean
        get() = videoItem != VideoItem.Null
}
