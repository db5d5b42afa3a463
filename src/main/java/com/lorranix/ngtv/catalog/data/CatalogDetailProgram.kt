package com.lorranix.ngtv.catalog.data

import android.content.Context
import com.lorranix.ngtv.mediateka.data.model.Channel
import com.lorranix.ngtv.mediateka.data.model.Quality

/**
 * Detail-screen data for one program. Only title, subtitle, description, year, tags, persons,
 * languages, countries, rating, series flag and tariffs must be implemented; the rest default to
 * null or false.
 */
interface CatalogDetailProgram {
    fun getTitle(): String?
    fun getSubtitle(): String?
    fun getDescription(): String?
    fun getYear(): Int?
    fun getQuality(): Quality? = null
    fun getChannel(): Channel? = null
    fun getGenres(): List<CatalogGenreItem>? = null
    fun getFree(): Boolean? = null
    fun isPaid(): Boolean = false
    fun getDurationText(context: Context): String? = null
    fun getPosterUrl(): String? = null

    fun getTags(): List<Tag>?
    fun getDirector(): CatalogPersonItem? = null
    fun getPersons(): List<CatalogPersonItem>?
    fun getActors(): List<CatalogPersonItem>? = null

    fun getLanguages(): List<Language>?
    fun getCountries(): List<Country>?
    fun getAgeLimit(): Int? = null

    fun getRatingValue(): Float
    fun getStartTime(): Long? = null
    fun getEpisodes(): List<CatalogEpisodeItem>? = null
    fun isSeries(): Boolean


    /**
     * Defaults to true, unlike the other optional flags.
     */
    fun isTrailerAvailable(): Boolean = true

    fun showTariffs(): Boolean
}
