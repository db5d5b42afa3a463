/*
 * Draws a horizontal progress bar with an extra marker at a live position. setLiveProgress turns
 * the position into an x coordinate and redraws, and onDraw paints the normal bar and then the
 * marker, unless the position is -1.
 */
package com.lorranix.ngtv.ui.screen.playback

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar

class CustomProgressBar(context: Context, attrs: AttributeSet?=null, defStyle: Int= android.R.attr.progressBarStyleHorizontal) : android.widget.ProgressBar(context, attrs, defStyle) {

    companion object {
        private const val NO_LIVE_PROGRESS = -1
    }

    private var paint: Paint? = Paint()
    private var livePosition: Int = 0
    private var liveProgressX: Int = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (livePosition != NO_LIVE_PROGRESS) {
            // The marker is one view height wide and centred on liveProgressX. It spans from one
            // height above paddingTop to one height below it.
            canvas.drawRect(
                (liveProgressX - height / 2).toFloat(),
                (paddingTop - height).toFloat(),
                (liveProgressX + height / 2).toFloat(),
                (paddingTop + height).toFloat(),
                paint
            )
        }
    }

    fun setLiveProgress(position: Int) {
        if (livePosition!=position) {
            livePosition = position
            // x coordinate of the live marker inside the padded track
            liveProgressX = paddingLeft + (width - paddingLeft - paddingRight)*position / max
            invalidate()
        }
    }
}
