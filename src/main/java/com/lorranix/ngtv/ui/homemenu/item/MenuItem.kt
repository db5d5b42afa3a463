/*
 * Describes one menu entry: an icon and a title given as resource ids, an optional target class
 * and page, and whether the entry is a header row.
 */
package com.lorranix.ngtv.ui.homemenu.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lorranix.ngtv.ui.homemenu.HomeMenuContract

open class MenuItem(
    @param:DrawableRes @field:DrawableRes val drawableResId: Int,
    @param:StringRes val title: Int,
    val clazz: Class<*>?,
    val isHeader: Boolean = false,
    val page: HomeMenuContract.View.Page?
) {
    // Items are the same when they open the same class
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // The exact runtime class must match, so a plain MenuItem never equals a MenuItemHeader.
        // Two header items both have a null clazz, so they compare equal and hash to 0.
        if (o == null || this.javaClass != o.javaClass) return false

        val menuItem = o as MenuItem
        return clazz === menuItem.clazz
    }

    override fun hashCode(): Int {
        return if (clazz != null) clazz.hashCode() else 0
    }
}
