/*
 * Contract for gallery views: loading, clearing and resetting data, registering click and focus
 * listeners, and setting visibility, plus the selection callbacks of
 * GalleryAdapter.OnSelectListener.
 */
package com.lorranix.ngtv.mediateka.ui.views

import com.lorranix.ngtv.widgets.gallery.GalleryAdapter
import com.lorranix.ngtv.widgets.gallery.GalleryImage

interface GalleryMediateka : GalleryAdapter.OnSelectListener {

    fun loadDemoData()
    fun clearData()
    fun reset()
    fun setData(newData: ArrayList<GalleryImage>)
    fun setOnClickImageListener(listener: () -> Unit)
    fun setOnHasFocusListener(listener: (Boolean) -> Unit)
    fun setVisibilityViews(value: Int)

}
