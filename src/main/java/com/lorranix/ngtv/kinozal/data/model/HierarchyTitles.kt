/*
 * Gson model of a video's title parts (series, season, episode, standalone video), with helpers
 * that join them into display strings using a divider.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.ngtv.kinozal.FilmItem

class HierarchyTitles {
    @Expose
    @SerializedName("SERIES")
    var series: String? = null

    @Expose
    @SerializedName("EPISODE")
    var episode: String? = null

    @Expose
    @SerializedName("SEASON")
    var season: String? = null

    @Expose
    @SerializedName("VIDEO")
    var video: String? = null

    /**
     * Uses the full " series > season > episode" form (note the leading space) only when all three
     * parts are present; otherwise it returns video, then series, and null if both are missing.
     */
    fun fullName(divider: String = DIVIDER): String? {
        val season = season
        val series = series
        val episode = episode
        return if (season != null && series != null && episode != null)
            " $series $divider $season $divider $episode"
        else video ?: this.series
    }

    companion object {
        const val DIVIDER1 = " \\ "
        const val DIVIDER2 = "\n"
        const val DIVIDER3 = " > "
        /**
         * Default divider for fullName and getHeaderForKinozal.
         */
        val DIVIDER = DIVIDER3

        fun HierarchyTitles.getName(): String? = video ?: series

        fun HierarchyTitles.infoSeasonEpisode(divider: String): String? =
            when {
                // Example: season "1 " and episode " 2" with divider " > " give "1 > 2".
                season != null && episode != null -> season?.trim() + divider + episode?.trim()
                season != null -> season?.trim().toString()
                else -> null
            }

        /**
         * Category "Movies" with name "Up" gives "Movies > Up"; a null or blank category gives
         * just the name.
         */
        fun getHeaderForKinozal(filmItem: FilmItem): String =
            if (filmItem.categoryName.isNullOrBlank()) filmItem.name
            else "${filmItem.categoryName}$DIVIDER${filmItem.name}"

    }

}
