/*
 * A series episode, stored as a MediatekaProgram row and shown as a catalog episode item. It is
 * keyed by programPartId and fills its gaps from a higher program through copyDataFromTree.
 */
package com.lorranix.ngtv.mediateka.data.model

import androidx.room.Entity

import com.lorranix.ngtv.catalog.data.CatalogEpisodeItem

@Entity
open class MediatekaEpisode : MediatekaProgram(), CatalogEpisodeItem {
    object NULL : MediatekaEpisode(), MediatekaProgram.NullProgram

    /**
     * id1() in the parent reads itemId, so here episodes are identified by their part id rather
     * than id.
     */
    override val itemId: Int?
        get() = programPartId

    override fun progress1(): Int? = null

    override fun title1(): String = titlePart ?: ""

    override val nameSeasonAndEpisode: String
        get() = titlePart ?: fullNameWithoutType

    val seasonTitle: String?
        get() = parseSeasonTitleIfCan(title)

    /**
     * Poster, link and ratings are filled only where missing, but categoryId and rootProgram take
     * highestProgram's values whenever it is non-null, since the rootProgram getter never yields
     * the NULL sentinel.
     */
    fun copyDataFromTree(highestProgram: MediatekaProgram?) {
        poster = poster ?: highestProgram?.poster
        detailUrl = detailUrl ?: highestProgram?.detailUrl
        categoryId = highestProgram?.categoryId ?: categoryId
        ratingImdb = ratingImdb ?: highestProgram?.ratingImdb
        ratingKinopoisk = ratingKinopoisk ?: highestProgram?.ratingKinopoisk
        rootProgram = highestProgram?.rootProgram ?: rootProgram
    }

    private fun parseSeasonTitleIfCan(title: String?): String? {
        // Matches the first digits-then-non-digits run ending right before a comma: "2 season,
        // episode 5" gives "2 season", and no such comma gives null.
        val regexFull = Regex("(\\d+\\D+)(?=,)")
        val name = regexFull.find(title ?: "")?.value ?: return null
        if (name.isBlank()) {
            return null
        } else return name
    }

    /**
     * Equality ignores id and times: only program, season list, season and part ids plus the exact
     * class count.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MediatekaEpisode

        if (programId != other.programId) return false
        if (seasonListId != other.seasonListId) return false
        if (seasonId != other.seasonId) return false
        if (programPartId != other.programPartId) return false


        return true
    }

    override fun hashCode(): Int {
        var result = programId
        result = 31 * result + seasonListId
        result = 31 * result + seasonId
        result = 31 * result + programPartId
        return result
    }

}
