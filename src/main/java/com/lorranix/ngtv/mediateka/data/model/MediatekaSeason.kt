/*
 * A season or film entry that can be built by copying a fixed set of fields from another
 * MediatekaProgram, then filled in from a program higher in the tree through copyDataFromTree. Its
 * availability time is computed from timeFlagAddToWatchedMe instead of being stored.
 */
package com.lorranix.ngtv.mediateka.data.model

import com.lorranix.common.utils.SystemGapTime

open class MediatekaSeason() : MediatekaProgram() {

    override val nameSeasonAndEpisode: String get() = fullName ?: ""
    // 90 days counted from timeFlagAddToWatchedMe
    override var timeAvailableSec: Long
        get() = timeFlagAddToWatchedMe + 90 * 24 * 60 * 60
        set(value) {
            timeAvailableSecValue = value
        }

    private var timeAvailableSecValue: Long = SystemGapTime.getElapsedSinceGap()

    constructor(mediatekaProgram: MediatekaProgram) : this() {
        channel = mediatekaProgram.channel
        programId = mediatekaProgram.programId
        rootProgram = mediatekaProgram.rootProgram
        titlePart = mediatekaProgram.titlePart
        title = mediatekaProgram.title
        seasonsUrl = mediatekaProgram.seasonsUrl
        seriesUrl = mediatekaProgram.seriesUrl
        seasonId = mediatekaProgram.seasonId
        seasonListId = mediatekaProgram.seasonListId
        detailUrl = mediatekaProgram.detailUrl
        id = mediatekaProgram.id
        ratingKinopoisk = mediatekaProgram.ratingKinopoisk
        ratingImdb = mediatekaProgram.ratingImdb
        programPartId = mediatekaProgram.programPartId
        poster = mediatekaProgram.poster
        categoryId = mediatekaProgram.categoryId
        quality = mediatekaProgram.quality
        tsOffset = mediatekaProgram.tsOffset
        isPaidContent = mediatekaProgram.isPaidContent
        startAt = mediatekaProgram.startAt
        stopAt = mediatekaProgram.stopAt
    }

    /**
     * The lookbehind matches everything after the first comma, so "Show, Part 2, Extra" gives "
     * Part 2, Extra" with the leading space kept; with no comma the whole title is returned, and a
     * null title stays null.
     */
    val onlyPartName: String? get() = """(?<=,)(.+)""".toRegex().find(title ?: "")?.value ?: title

    /**
     * A seasonId of -1 marks a film, which copyDataFromTree leaves without inherited details.
     */
    val isFilm: Boolean get() = seasonId == -1

    /**
     * rootProgram is taken from highestProgram whenever that program is non-null. For non-films,
     * poster, detailUrl and the ratings keep their own values and only fill gaps from the parent,
     * while categoryId works the other way: the parent's non-null value overrides.
     */
    fun copyDataFromTree(highestProgram: MediatekaProgram?) {
        this.rootProgram = highestProgram?.rootProgram ?: this.rootProgram

        if (!isFilm) {
            poster = poster ?: highestProgram?.poster
            detailUrl = detailUrl ?: highestProgram?.detailUrl
            categoryId = highestProgram?.categoryId ?: this.categoryId
            ratingImdb = ratingImdb ?: highestProgram?.ratingImdb
            ratingKinopoisk = ratingKinopoisk ?: highestProgram?.ratingKinopoisk
        }
    }

    object NULL : MediatekaSeason(), MediatekaProgram.NullProgram
}
