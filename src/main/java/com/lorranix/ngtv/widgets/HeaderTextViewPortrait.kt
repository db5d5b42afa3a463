/*
 * A header label in a ConstraintLayout whose tv_header text view is looked up on first use; unlike
 * HeaderTextView, it reads no XML attributes.
 */
package com.lorranix.ngtv.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.ngtv.R

class HeaderTextViewPortrait(ctx: Context, attrs: AttributeSet) : ConstraintLayout(ctx, attrs) {
    private val tvHeader: TextView by lazy { findViewById<TextView>(R.id.tv_header) }

    fun setText(text: String) {
        tvHeader.text = text
    }
}
