/*
 * Text label that shows a Quality's title on a background tinted with that quality's colour, and
 * hides itself when quality is null. The constructor sets the default label background, lets the
 * labelBackground attribute from the RatingView styleable replace it, then sets UHD as the
 * starting value.
 */
package com.lorranix.ngtv.mediateka.ui.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.lorranix.ngtv.R
import com.lorranix.ngtv.mediateka.data.model.Quality

class QualityView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    var quality: Quality? = null
        set(value) {
            // With null, the text and colour keep their previous values and only the visibility
            // changes, to GONE.
            value?.let {
                text = it.title
                (background as GradientDrawable?)?.setColor(ResourcesCompat.getColor(resources, value.colorId, null))
            }
            visibility = if (value != null) View.VISIBLE else View.GONE
            field = value
        }

    init {
        setBackgroundResource(R.drawable.bg_label)
        gravity = Gravity.CENTER

        context.obtainStyledAttributes(attrs, R.styleable.RatingView).apply {
            val background = getResourceId(R.styleable.RatingView_labelBackground, -1)
            if (background != -1) setBackgroundResource(background)
        }.recycle()

        quality = Quality.UHD
    }

    override fun setBackgroundResource(backgroundResId: Int) {
        // Padding is saved first because setting a background applies the drawable's own padding,
        // and it is restored after the swap.
        val bottom = paddingBottom
        val top = paddingTop
        val right = paddingEnd
        val left = paddingStart
        super.setBackgroundResource(backgroundResId)
        // mutate() gives this view its own drawable state, so changing this label's colour does
        // not recolour other views that use the same resource.
        background = background.mutate().current
        setPadding(left, top, right, bottom)
    }
}
