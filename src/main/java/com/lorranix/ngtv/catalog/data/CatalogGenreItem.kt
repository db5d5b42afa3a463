package com.lorranix.ngtv.catalog.data

import com.lorranix.ngtv.R
import java.util.Comparator

interface CatalogGenreItem {
    fun getTitle(): String? = "no title"
    fun getTitleResId(): Int? = null
    fun getId(): Int = -99
    /**
     * Falls back to the id, so All orders as -1 and default items as -99.
     */
    fun getOrder(): Int? = getId()
    fun getIconResId(): Int = R.drawable.y
    fun getSubtitle(): String? = null

    object All : CatalogGenreItem {
        override fun getIconResId() = R.drawable.y
        override fun getId() = -1
        override fun getTitleResId(): Int? = R.string.X0
    }

    object Divider : CatalogGenreItem

    companion object {
        /**
         * A null first item or null first order gives -1; a null second order compares as 0.
         */
        val comparator: Comparator<CatalogGenreItem> =
            Comparator { o1, o2 -> o1?.getOrder()?.compareTo(o2?.getOrder() ?: 0) ?: -1 }
    }
}
