/*
 * Models a genre entry in a filter list. By default the title is "no title", the id is -99 and the
 * order equals the id. All and Divider are fixed entries, and comparator orders entries by
 * order1().
 */
package com.lorranix.ngtv.catalog.data

import com.lorranix.ngtv.R
import java.util.Comparator

interface CatalogGenreItem {
    fun title1(): String? = "no title"
    fun titleResId1(): Int? = null
    fun id1(): Int = -99
    fun order1(): Int? = id1()
    fun iconResId1(): Int = R.drawable.y
    fun getSubtitle(): String? = null

    object All : CatalogGenreItem {
        override fun iconResId1() = R.drawable.y
        override fun id1() = -1
        override fun titleResId1(): Int? = R.string.X0
    }

    object Divider : CatalogGenreItem

    companion object {
        /**
         * Sorts ascending by order1(). A null order on the second item counts as 0, and a null
         * first item or order gives -1. Example: Divider (order -99, from the default id) against
         * All (order -1) compares -99 to -1, which is negative, so Divider sorts first.
         */
        val comparator: Comparator<CatalogGenreItem> =
            Comparator { o1, o2 -> o1?.order1()?.compareTo(o2?.order1() ?: 0) ?: -1 }
    }
}
