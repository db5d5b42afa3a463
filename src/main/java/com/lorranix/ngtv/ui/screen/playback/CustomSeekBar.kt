/*
 * Seek bar that marks a live position with a red rounded bar and with the secondary progress
 * colour. setLiveProgress stores the position and its x coordinate. onDraw paints the marker over
 * the normal bar. onTouchEvent uses the same x to refuse touches ahead of the marker unless
 * canSeekForwardAlways is set. tracking only changes through the listener callbacks, so
 * setProgress is held during a drag only if this bar is registered as its own listener.
 */
package com.lorranix.ngtv.ui.screen.playback

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import kotlin.math.abs

class CustomSeekBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : AppCompatSeekBar(context, attrs, defStyle), SeekBar.OnSeekBarChangeListener {

    companion object

    private val paint: Paint = Paint().apply { color = Color.RED}

    private var tracking = false

    private var canSeekForwardAlways =false
    /**
     * -1 means there is no live position: no marker is drawn and touches are not limited.
     */
    private var liveProgress  = -1
    private var liveProgressX = 0
    /**
     * Set in onFinishInflate and read by setThumbVisible, so setThumbVisible must not be called
     * before inflation completes.
     */
    private lateinit var storeThumbDrawable  : Drawable
    private var canTakeFocus = true


    fun getCanTakeFocus(): Boolean {return canTakeFocus}
    fun setCanTakeFocus(value : Boolean) { canTakeFocus= value}

    fun getCanSeekForwardAlways(): Boolean {return canSeekForwardAlways}
    fun setCanSeekForwardAlways(value : Boolean) { canSeekForwardAlways= value}

    private fun log(msg: String) {
    }

    private fun drawLiveMarker(canvas: Canvas) {
        val bounds: Rect = progressDrawable.bounds
        // The marker is as wide as the progress drawable is tall, with corners of half that. A 4
        // px track gives a 4 px pill from liveProgressX - 2 to liveProgressX + 2.
        val height = abs(bounds.top - bounds.bottom)
        val l = (liveProgressX - height / 2).toFloat()
        val r = (liveProgressX + height / 2).toFloat()
        val t = bounds.top.toFloat()
        val b = bounds.bottom.toFloat()
        if (liveProgress != -1) {
            canvas.drawRoundRect(l, t, r, b, height / 2f, height / 2f, paint)
        }
    }

    /**
     * Hiding keeps the same drawable at alpha 0 and makes the bar unfocusable, which also makes
     * onTouchEvent consume every touch.
     */
    fun setThumbVisible(enable:Boolean){
        if (enable){
            thumb = storeThumbDrawable
            thumb.alpha =255
            isFocusable     =true
            clearFocus()
        } else{
            thumb = storeThumbDrawable
            thumb.alpha =0
            isFocusable     =false
        }
        requestLayout()
    }

    fun clearLiveProgress(){
        liveProgress = -1
        secondaryProgress = 0
        invalidate()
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
        if(!isFocusable) return true
        // With liveProgressX at 110, a touch at x 150 is consumed without seeking, while a touch
        // at x 90 reaches the normal handler.
        if (liveProgress != -1 && !canSeekForwardAlways){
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
        // The x is only recomputed when the position changes, and it uses the current width. A
        // call before layout, or a later resize, leaves it out of step until the next new
        // position.
        if (liveProgress!=position) {
            liveProgress = position
            secondaryProgress = position        // show seek bar position by second color

            liveProgressX = paddingLeft + (width - paddingLeft - paddingRight)*position / max
            invalidate()
        }
    }

    override fun setProgress(progress: Int) {
        // Programmatic updates are dropped while a drag is in progress, so the thumb stays where
        // the user holds it.
        if (tracking) return

        super.setProgress(progress)
    }
}
