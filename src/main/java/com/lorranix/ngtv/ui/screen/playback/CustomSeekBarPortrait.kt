/*
 * Portrait seek bar with a live marker drawn as a plain rectangle over the track. setLiveProgress
 * stores the position and its x coordinate. onDraw paints the marker, and onTouchEvent refuses any
 * touch to the right of it, with no override. Focus is refused unless canTakeFocus is set.
 */
package com.lorranix.ngtv.ui.screen.playback

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import kotlin.math.abs

class CustomSeekBarPortrait @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = androidx.appcompat.R.style.Widget_AppCompat_SeekBar_Discrete
) : AppCompatSeekBar(context, attrs, defStyle), SeekBar.OnSeekBarChangeListener {

    companion object

    private var paint: Paint? = Paint()

    private var tracking = false
    /**
     * Starts at 0 rather than -1, so until setLiveProgress runs, the marker sits at x 0 and every
     * touch with x above 0 is consumed.
     */
    private var liveProgress  = 0
    private var liveProgressX = 0
    private lateinit var storeThumbDrawable  : Drawable
    /**
     * Public and false by default, so requestFocus returns false until a caller sets it.
     */
    var canTakeFocus = false

    init {
        // The bar is its own change listener, so a drag sets tracking and setProgress waits for it.
        setOnSeekBarChangeListener(this)
    }

    private fun log(msg: String) {
    }

    private fun drawLiveMarker(canvas: Canvas) {
        val bounds: Rect = progressDrawable.bounds
        // The marker width equals the track height. A 6 px track with liveProgressX at 200 fills x
        // 197 to 203 over the track's full height.
        val height = abs(bounds.top - bounds.bottom)
        val l = (liveProgressX - height / 2).toFloat()
        val r = (liveProgressX + height / 2).toFloat()
        val t = bounds.top.toFloat()
        val b = bounds.bottom.toFloat()
        if (liveProgress != -1) {
            canvas.drawRect(l, t, r, b, paint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLiveMarker(canvas)

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        storeThumbDrawable = thumb
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?){
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        isPressed=gainFocus  // for change thumb Drawable resource == unFocused/pressed
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        //force call onSizeChanged if API Level 22 or less
        if (Build.VERSION.SDK_INT <=Build.VERSION_CODES.LOLLIPOP_MR1)
            super.onSizeChanged(right-left,bottom-top,right-left,bottom-top)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        log("onProgressChanged  [ progress = $progress fromUser = $fromUser  dpad = ${seekBar.hasFocus()} ] ")
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        tracking =true
    }
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        tracking =false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true consumes the touch without moving the thumb, and nothing in this class
        // changes isFocusable.
        if(!isFocusable) return true
        if (liveProgress != -1){
            if(event.x>liveProgressX) return true
        }
        return super.onTouchEvent(event)
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return if (!canTakeFocus)
            false
        else
            super.requestFocus(direction, previouslyFocusedRect)
    }

    fun setLiveProgress(position: Int) {
        if (liveProgress!=position) {
            liveProgress = position

            // Paddings of 16 and 16, width 332, max 1000 and position 250 give 16 + 300 * 250 /
            // 1000 = 91. max must be above zero. Width is read now, so the value is stale after a
            // resize until the position changes.
            liveProgressX = paddingLeft + (width - paddingLeft - paddingRight)*position / max
            invalidate()
        }
    }

    override fun setProgress(progress: Int) {
        if (tracking) return

        super.setProgress(progress)
    }
}
