package com.lorranix.ngtv.catalog.data

import com.lorranix.ngtv.mediateka.data.model.Channel
import com.lorranix.ngtv.mediateka.data.model.Quality

interface CatalogProgramItem {

    fun getTitle(): String? = "no title"
    fun getId(): Int? = null  // id program

    val imageSmall: String? get() = null

    val quality: Quality? get() = null
    fun getChannel(): Channel? = null

    val progress: Int? get() = null

    val ratingImdbFloat: Float get() = 0.0f // rating on imdb

    val isPaidContent: Boolean get() = false

    val detailUrl: String? get() = null

    fun showTariffs(): Boolean = false

    /**
     * Returns this item unless an implementation overrides it.
     */
    fun root(): CatalogProgramItem {
        return this
    }

    /**
     * Progress and More hold no program data, so every member returns the defaults above.
     */
    object Progress : CatalogProgramItem

    class More(val menuItem: CatalogMenuItem) : CatalogProgramItem
}
