/*
 * Text label for a numeric rating, with optional prefix and suffix text around the value, and
 * background and text colours picked by rating band. Setting rating updates the text and colours
 * for any non-null value, but the view is shown only when the value is above zero. The constructor
 * reads the prefix, the suffix, an optional labelBackground and a starting rating (6.1 when the
 * attribute is absent) from the RatingView attributes.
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

class RatingView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var suffix: String? = null
    private var prefix: String? = null
    var rating: Float? = null
        set(value) {
            value?.let {
                // A missing prefix or suffix becomes empty, but the spaces around the value stay.
                // With no prefix and a suffix of "/10", a rating of 7.5 reads " 7.5 /10".
                text = "${prefix.orEmpty()} $it ${suffix.orEmpty()}"
                (background as? GradientDrawable)?.setColor(ratingColor(it))
                setTextColor(ratingTextColor(it))
            }
            // Null, zero and negative ratings hide the view. A value of 0.0 is hidden even though
            // its text and colours were just set.
            visibility = if ((value ?: 0f) > 0f) View.VISIBLE else View.GONE
            field = value
        }

    /**
     * Below 4.0 gives ratingLow, above 5.9 gives ratingHigh, and anything else gives ratingMedium;
     * for example 3.5 is low, 4.0 is medium and 6.1 is high.
     */
    private fun ratingColor(rating: Float): Int {
        return ResourcesCompat.getColor(
            resources,
            when {
                rating < 4.0f -> R.color.ratingLow
                rating > 5.9 -> R.color.ratingHigh
                else -> R.color.ratingMedium
            }, null
        )
    }

    /**
     * Uses the same 4.0 and 5.9 thresholds as ratingColor to choose the text colour resource.
     */
    private fun ratingTextColor(rating: Float): Int {
        return ResourcesCompat.getColor(
            resources,
            when {
                rating < 4.0f -> com.lorranix.ngdialogs.R.color.textRatingRed
                rating > 5.9 -> com.lorranix.ngdialogs.R.color.textRatingRed
                else -> R.color.textRatingMedium
            }, null
        )
    }

    init {
        setBackgroundResource(R.drawable.bg_label)
        gravity = Gravity.CENTER
        context.obtainStyledAttributes(attrs, R.styleable.RatingView).apply {
            suffix = getString(R.styleable.RatingView_suffix)
            prefix = getString(R.styleable.RatingView_prefix)

            getResourceId(R.styleable.RatingView_labelBackground, -1).takeIf { it != -1 }?.let {
                setBackgroundResource(it)
            }

            // Assigned last, after the prefix, suffix and background are set, so the setter
            // formats and colours the label with them.
            rating = getFloat(R.styleable.RatingView_rating,6.1f)
        }.recycle()
    }

    override fun setBackgroundResource(backgroundResId: Int) {
        // Keeps the padding and mutates the drawable in the same way as QualityView, so tinting
        // stays per view and padding survives the background change.
        val bottom = paddingBottom
        val top = paddingTop
        val right = paddingEnd
        val left = paddingStart
        super.setBackgroundResource(backgroundResId)
        background = background.mutate().current
        setPadding(left, top, right, bottom)
    }
}
