/*
 * Image view that reads a corner radius (default 100) and a corner pixel size (default 0) from XML
 * attributes. It does this only once, in its constructor, and passes both to setRoundedCorners.
 * Corners are not reapplied later.
 */
package com.lorranix.common.android.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lorranix.common.android.R
import com.lorranix.common.android.ext.setRoundedCorners

/**
 * [ImageView] со скруглёнными углами, параметры скругления задаются через атрибуты
 * */
class RoundedCornersImageView : AppCompatImageView {

    private var cornerRadius: Float = 100f
    private var cornerPixelSize: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val ta: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.attributes
        )
        cornerRadius = ta.getDimension(R.styleable.unsetValue, cornerRadius)
        cornerPixelSize = ta.getDimensionPixelSize(R.styleable.modeTwo, cornerPixelSize)

        // Recycle only after both values are read, because the TypedArray must not be used
        // afterwards.
        ta.recycle()
        setRoundedCorners(cornerRadius, cornerPixelSize)
    }

}
