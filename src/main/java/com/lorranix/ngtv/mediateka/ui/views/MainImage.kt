/*
 * Inflates the view_main_image layout, keeps the FlippableGalleryView found under id p3 and makes
 * itself clickable; clear() empties that gallery by passing it an empty list.
 */
package com.lorranix.ngtv.mediateka.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.lorranix.ngtv.R

class MainImage(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var gallery: FlippableGalleryView? = null

    init {
        gallery = inflate(context, R.layout.view_main_image, this).findViewById(R.id.p3)
        isClickable = true
    }

    fun clear() {
        gallery?.setData(arrayListOf())
    }
}
