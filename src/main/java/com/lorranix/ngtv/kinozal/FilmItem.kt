/*
 * Models a playable film or series episode as a ChannelItem, so it can go through the same channel
 * list and player code. On top of that it carries season and episode numbers, audio tracks, a time
 * offset and the neighbour ids next and prev. The base constructor is handed a fixed "4:3" ratio,
 * which the init block then replaces with the chosen AspectRatio value. copy() and equals() both
 * rely on the same set of extra fields.
 */
package com.lorranix.ngtv.kinozal

import com.lorranix.ngtv.data.models.categories.PlaylistCategory
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.exoplayer.video.AspectRatio
import com.lorranix.ngtv.kinozal.data.model.AudioTrack
import com.lorranix.ngtv.kinozal.data.model.HierarchyTitles

class FilmItem constructor(
    id: Int?,
    var seriaId: Int? = null,
    name: String,
    names: HashMap<String, String> = HashMap(),
    url: String?,
    logo: String? = null,
    keycode: String = "-1",
    category: PlaylistCategory,
    aspect: AspectRatio = AspectRatio.HORIZONTAL,
    type: String,
    val duration: Long = 0L,
    var season: Int = 0,
    val seasons: List<Int> = listOf(),
    var seria: Int = 0,
    var series: List<Int> = listOf(),
    var audioTracks: List<AudioTrack>? = null,
    val languageSelect: String = "",
    var timeOffset: Long = 0L,
    val ageLimit: Int,
    blocked: Boolean,
    favorite: Boolean,
    val isTrailer: Boolean = false,
    var next: Int?,
    var prev: Int?,
    var hierarchyTitles: HierarchyTitles?,
) : ChannelItem(id, name, names, url, logo, keycode, category, "4:3", type) {

    /**
     * The base adult flag is always false for films; ageLimit is stored separately and is not
     * consulted here.
     */
    override val isAdultOnly: Boolean
        get() = false

    var autoStart: Boolean = true

    var isUhdQualityVideo = true

    // true when this item is an episode of a series
    val isSeria: Boolean
        get() = seriaId != null

    /**
     * This runs after the base constructor, so the value written here replaces the "4:3" passed
     * up; blocked and favorite are applied through base members because the base constructor does
     * not take them.
     */
    init {
        aspectRatio = aspect.value
        setBlocked(blocked)
        isFavorite = favorite
    }

    // copy with the time offset reset and the trailer flag cleared
    fun copy(): FilmItem {
        // keycode and category are asserted non-null, so this throws NullPointerException if
        // either is null; aspectRatio must be a value AspectRatio.fromOrdinal accepts.
        return FilmItem(
            id,
            seriaId,
            name,
            names,
            url,
            logo,
            keycode!!,
            category!!,
            AspectRatio.fromOrdinal(aspectRatio),
            type,
            duration,
            season,
            seasons,
            seria,
            series,
            audioTracks,
            languageSelect,
            0,
            ageLimit,
            blockedField,
            isFavorite,
            false,
            next,
            prev,
            hierarchyTitles
        )
    }

    /**
     * A match needs the base comparison plus equal seriaId, languageSelect, seria, season,
     * isTrailer and timeOffset; a trailer with offset 300 and its copy() differ, since the copy
     * has isTrailer false and offset 0.
     */
    override fun equals(other: Any?): Boolean {
        (other as? FilmItem)?.let {
            if (super.equals(other) && other.seriaId == seriaId && other.languageSelect == languageSelect
                && other.seria == seria && other.season == season && other.isTrailer == isTrailer
                && other.timeOffset == timeOffset
            ) {
                return true
            }
        }
        return false
    }

    override fun toString(): String {
        return "FilmItem($name " +
                " duration=$duration, season=$season, seasons=$seasons, seria=$seria, series=$series, " +
                "audioTracks=$audioTracks, languageSelect='$languageSelect', seriaId=$seriaId," +
                " timeOffset=$timeOffset, aspectRatio=$aspectRatio" +
                " isTrailer=$isTrailer" +
                ")"
    }

}
