/*
 * FrameLayout that reads a corner radius, a corner pixel size and an optional aspect ratio from
 * XML attributes in its constructor. It passes the corner values to setRoundedCorners once. Later,
 * onMeasure uses the ratio to derive the width from the height. Without a ratio attribute,
 * measuring goes through the normal FrameLayout path.
 */
package com.lorranix.common.android.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.res.getFloatOrThrow
import com.lorranix.common.android.R
import com.lorranix.common.android.ext.setRoundedCorners
import kotlin.math.roundToInt

/**
 * [FrameLayout] со скруглёнными углами, параметры скругления задаются через атрибуты
 * Позволяет указывать [aspectRatio] для лейаута
 * */
class RoundedCornersFrameLayout : FrameLayout {

    /**
     * These defaults (radius 100, pixel size 0) are used when the matching attribute is absent.
     */
    private var cornerRadius: Float = 100f
    private var cornerPixelSize = 0
    private var aspectRatio: Float? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val ta: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.attributes
        )
        cornerRadius = ta.getDimension(R.styleable.unsetValue, cornerRadius)
        cornerPixelSize = ta.getDimensionPixelSize(R.styleable.modeTwo, cornerPixelSize)
        // getFloatOrThrow throws when the attribute has no value. Catching that and storing null
        // is what makes onMeasure keep normal sizing.
        aspectRatio = try {
            ta.getFloatOrThrow(R.styleable.modeOne)
        } catch (e: RuntimeException) {
            //значение не задано в атрибутах
            null
        }

        // The TypedArray must not be read after recycle, so every value is copied into fields
        // before this line.
        ta.recycle()
        setRoundedCorners(cornerRadius, cornerPixelSize)
    }

    /**
     * Применяет aspectRatio из xml: ширина вычисляется из высоты
     * */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        aspectRatio?.let {
            // Example: with ratio 0.5 and a height spec of 400 px, the width spec is rebuilt with
            // size 200. The height spec is passed on unchanged.
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                    (MeasureSpec.getSize(heightMeasureSpec) * it).roundToInt(),
                    MeasureSpec.getMode(MeasureSpec.getMode(widthMeasureSpec))
                ),
                heightMeasureSpec
            );
        } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
