/*
 * Holds one name and value pair, with an optional color int that defaults to zero.
 */
package com.lorranix.ngtv.ui.homemenu.settings.items

import androidx.annotation.ColorInt

data class ItemSet(val name: String, val value: String, @ColorInt val color: Int = 0)
