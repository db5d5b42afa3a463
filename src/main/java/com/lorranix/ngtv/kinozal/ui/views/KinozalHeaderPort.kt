/*
 * Inflates the kinozal_header_port layout into this frame and keeps a reference to its title text
 * view; it has no methods of its own.
 */
package com.lorranix.ngtv.kinozal.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lorranix.ngtv.R

class KinozalHeaderPort(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val titleView: TextView

    init {
        View.inflate(context, R.layout.kinozal_header_port, this)
        titleView = findViewById(R.id.tv_title)
    }
}
