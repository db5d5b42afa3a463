/*
 * Text view that reads a corner radius from XML attributes in its constructor, defaulting to 100,
 * and passes only that radius to setRoundedCorners.
 */
package com.lorranix.common.android.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.lorranix.common.android.R
import com.lorranix.common.android.ext.setRoundedCorners

/**
 * [TextView] со скруглёнными углами, радиус задаётся через атрибуты
 * */
class RoundedCornersTextView : AppCompatTextView {

    private var cornerRadius: Float = 100f
    private var cornerSize: Float = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val ta: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.attributes
        )
        // getDimension returns pixels, converting dp or sp values from XML. The field's current
        // value is returned when the attribute is absent.
        cornerRadius = ta.getDimension(R.styleable.unsetValue, cornerRadius)
        cornerSize = ta.getDimension(R.styleable.modeTwo, cornerSize)

        ta.recycle()
        setRoundedCorners(cornerRadius)
    }

}
