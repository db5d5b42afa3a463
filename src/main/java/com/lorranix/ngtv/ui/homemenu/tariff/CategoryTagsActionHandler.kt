/*
 * Callback through which the tag list reports the text of a clicked tag.
 */
package com.lorranix.ngtv.ui.homemenu.tariff

interface CategoryTagsActionHandler {
    fun onTagSelected(tag: String)
}
