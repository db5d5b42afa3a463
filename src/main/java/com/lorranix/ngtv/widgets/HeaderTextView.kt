/*
 * Builds a header label by inflating a layout into this LinearLayout and styling its tv_header
 * text from XML attributes. Text, color, size and bold are each applied only when set, and the
 * bold flag also forces a fixed larger size.
 */
package com.lorranix.ngtv.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lorranix.ngtv.R

class HeaderTextView(
    ctx: Context,
    attrs: AttributeSet
) : LinearLayout(ctx, attrs) {

    /**
     * Resolved lazily on first use, which comes after inflation in applyAttributes.
     */
    private val tvHeader: TextView by lazy { findViewById<TextView>(R.id.tv_header) }

    init {
        applyAttributes(ctx, attrs)
    }

    private fun applyAttributes(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) {
        // Inflation must come first, because every attribute below writes to tvHeader, a child
        // that inflation creates.
        View.inflate(ctx, R.layout.layout_header_text_view, this)

        attrs?.let { styleAttributes ->
            val styles = context.obtainStyledAttributes(
                styleAttributes, R.styleable.HeaderTextView, defStyleAttr, 0
            )
            if (styles.hasValue(R.styleable.HeaderTextView_android_text)) {
                tvHeader.text = styles.getText(R.styleable.HeaderTextView_android_text)
            }
            if (styles.hasValue(R.styleable.HeaderTextView_TextColor)) {
                tvHeader.setTextColor(
                    styles.getColor(
                        R.styleable.HeaderTextView_TextColor,
                        tvHeader.textColors.defaultColor
                    )
                )
            }
            if (styles.hasValue(R.styleable.HeaderTextView_TextSize)) {
                // getDimension already yields pixels, so the size is set in PX to avoid scaling it
                // twice.
                tvHeader.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    styles.getDimension(R.styleable.HeaderTextView_TextSize, 18f)
                )
            }
            // Checked after TextSize, so the header_big size wins when both are set.
            if (styles.hasValue(R.styleable.HeaderTextView_TextBold)) {
                tvHeader.setTypeface(null, Typeface.BOLD)
                tvHeader.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.header_big)
                )
            }
            // The TypedArray is released once all its values are read.
            styles.recycle()
        }
    }

    fun setText(text: String) {
        tvHeader.text = text
    }
}
