/*
 * Describes what a detail screen can read about a catalog program. Implementors must supply title,
 * subtitle, description, tags, persons, languages, seasons, rating, the series flag and
 * showTariffs. Every other member has a default, mostly null or false. The exceptions are
 * isTrailerAvailable, which defaults to true, and getDurationText, which ignores its Context and
 * returns null unless overridden.
 */
package com.lorranix.ngtv.catalog.data

import android.content.Context
import com.lorranix.ngtv.mediateka.data.model.Channel
import com.lorranix.ngtv.mediateka.data.model.Quality
import com.lorranix.ngtv.widgets.gallery.GalleryImage

interface CatalogDetailProgram {
    fun title1(): String?
    val subtitle: String?
    fun description1(): String?
    val year: Int? get() = null
    fun quality1(): Quality? = null
    val channel: Channel? get() = null
    val galleryImages: List<GalleryImage>? get() = null
    val free: Boolean? get() = null
    val isPaid: Boolean get() = false
    fun getDurationText(context: Context): String? = null
    val posterUrl: String? get() = null

    val tags: List<String?>?
    val director: CatalogPersonItem? get() = null
    val persons: List<String?>?
    val countryNames: List<String?>? get() = null

    val languages: List<CatalogPersonItem>?
    val seasonList: List<CatalogSeasonItem>?
    val ageLimit: Int? get() = null

    val ratingValue: Float
    val startTime: Long? get() = null
    val episodes: List<CatalogProgramItem>? get() = null
    val isSeries: Boolean


    val isTrailerAvailable: Boolean get() = true

    fun showTariffs(): Boolean
}
