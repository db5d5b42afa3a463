/*
 * Specializes the Mediateka split gallery with a thumbnail adapter that uses this module's item
 * layout, full opacity for the focused thumb and 0.9 for the rest. Focus is reported through
 * onHasFocusListener: true after an item click, and false when focus leaves.
 */
package com.lorranix.ngtv.kinozal.ui.views

import android.content.Context
import android.util.AttributeSet
import com.lorranix.ngtv.R
import com.lorranix.ngtv.mediateka.ui.views.GalleryViewMediatekaSplit
import com.lorranix.ngtv.mediateka.ui.views.ListImages
import com.lorranix.ngtv.mediateka.ui.views.MainImage
import com.lorranix.ngtv.widgets.gallery.GalleryAdapter
import com.lorranix.ngtv.widgets.gallery.GalleryImage

class GalleryViewKinozalSplit(
    mainImage: MainImage?,
    listImages: ListImages?,
    context: Context,
    attrs: AttributeSet? = null
) : GalleryViewMediatekaSplit(mainImage, listImages, context, attrs) {

    override fun getAdapterThumbsList(): GalleryAdapter {
        return object : GalleryAdapter(this) {
            override val focusedAlpha: Float get() {
                return 1f
            }

            override val unfocusedAlpha: Float get() {
                return 0.9f
            }

            override val itemLayoutId: Int get() {
                return R.layout.H0
            }
        }
    }

    override fun onItemClicked(position: Int, image: GalleryImage) {
        super.onItemClicked(position, image)
        onHasFocusListener.invoke(true)
    }

    override fun notifyFocusChanged(hasFocus: Boolean) {
        // Only focus loss is forwarded here. Gaining focus alone reports nothing, because true
        // comes from onItemClicked.
        if (!hasFocus)
            onHasFocusListener.invoke(false)
    }

}
