/*
 * Inflates the view_list_images layout into itself and adds no behaviour of its own.
 */
package com.lorranix.ngtv.mediateka.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.lorranix.ngtv.R

class ListImages(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    init {
        inflate(context, R.layout.view_list_images, this)
    }
}
