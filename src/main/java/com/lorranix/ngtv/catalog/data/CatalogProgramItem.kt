/*
 * Describes a catalog program, where every member except root has a default. The nested Progress
 * and More types are list items without program data.
 */
package com.lorranix.ngtv.catalog.data

import com.lorranix.ngtv.mediateka.data.model.Channel
import com.lorranix.ngtv.mediateka.data.model.Quality

interface CatalogProgramItem {

    fun title1(): String? = "no title"
    fun id1(): Int? = null  // id program

    fun imageSmall1(): String? = null

    fun quality1(): Quality? = null
    fun getChannel1(): Channel? = null

    fun progress1(): Int? = null

    fun ratingImdbFloat1(): Float = 0.0f // rating on imdb

    fun isPaidContent1(): Boolean = false

    fun detailUrl1(): String? = null

    fun showTariffs(): Boolean = false

    fun root(): CatalogProgramItem? {
        return this
    }

    object Progress : CatalogProgramItem

    /**
     * Carries the menu entry whose further items it stands for.
     */
    class More(val menuItem: CatalogMenuItem) : CatalogProgramItem
}
