/*
 * Recognizes swipe flings over a FrameLayout and reports them through overridable hooks, while
 * keeping its MotionLayout child measured correctly. Each touch event seen in
 * onInterceptTouchEvent is fed to a GestureDetectorCompat, and whenever the detector reports an
 * event as handled, the layout intercepts the stream from its children. GestureListener classifies
 * each fling by its dominant axis, distance and velocity, then calls onSwipeLeft, onSwipeRight,
 * onSwipeUp or onSwipeDown. Flings that start in a band at the top, or too far right of the anchor
 * view, are consumed without any callback.
 */
package com.lorranix.ngtv.catalog.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.children

import com.lorranix.common.utils.ScreenUtil

import kotlin.math.abs

class FrameLayoutGesture(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var gestureListener: OnSwipeTouchListener? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true intercepts: children receive ACTION_CANCEL and the rest of the gesture
        // stops reaching them, which happens on any event the detector reports as handled.
        return (gestureListener?.onTouch(this, ev) ?: false) || super.onInterceptTouchEvent(ev)
    }

    /**
     * The child MotionLayout measures its children only when its hierarchy is dirty, yet lays them out on each
     * measure, and a child laid out unmeasured drops its layout request with those of the views below it. A shown
     * child's request made while the MotionLayout still held its own (mid-traversal) never reached it to mark it
     * dirty, so that is done here, as ConstraintLayout.onMeasure does for such a child.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        (getChildAt(0) as? MotionLayout)?.run { if (children.any { it.visibility != GONE && it.isLayoutRequested }) forceLayout() }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setGestureDetector(onSwipeTouchListener: OnSwipeTouchListener) {
        gestureListener = onSwipeTouchListener
    }

    /**
     * The anchor's current width is read on each fling to place the right-hand cut-off for
     * accepted starts.
     */
    open class OnSwipeTouchListener(context: Context, val anchor: LeftMenuCatalogView) : View.OnTouchListener {
        private var viewWidth = 0
        private var viewHeight = 0

        private val gestureDetector: GestureDetectorCompat
        /**
         * Distance is measured in pixels and velocity in pixels per second, as GestureDetector
         * reports them; both must exceed 100.
         */
        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100

        open fun onSwipeLeft() {}
        open fun onSwipeRight() {}
        open fun onSwipeUp() {}
        open fun onSwipeDown() {}

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            viewWidth = v.width
            viewHeight = v.height
            return gestureDetector.onTouchEvent(event)
        }

        init {
            gestureDetector = GestureDetectorCompat(context, GestureListener(context))
        }

        @Suppress("SpellCheckingInspection")
        private inner class GestureListener(context: Context) : GestureDetector.SimpleOnGestureListener() {
            /**
             * Both limits are computed once, from the screen at creation time: a 24px status bar
             * gives a 36px top band, and a 1920px-wide screen gives an anchorRightLimit of 288.
             */
            private val verticalEdgeLimit = with(ScreenUtil) { context.getStatusBarHeight() } * 1.5f
            private val horizontalEdgeLimit = with(ScreenUtil) { context.getNavigationBarHeight() } * 0.75f
            private val anchorRightLimit = context.resources.displayMetrics.widthPixels * 0.15

            private fun isFastSwipe(diffSwipe: Float, velocitySwipe: Float): Boolean {
                return abs(diffSwipe) > SWIPE_THRESHOLD &&
                        abs(velocitySwipe) > SWIPE_VELOCITY_THRESHOLD
            }

            private fun isEdgeStart(startMotionEvent: MotionEvent): Boolean {
                val xStart = startMotionEvent.x
                // A start counts as excluded above the top band or right of anchor width plus the
                // margin; with a 400px anchor on that 1920px screen, starts beyond x = 688 are
                // excluded.
                return startMotionEvent.y < verticalEdgeLimit ||
                        xStart > anchorRightLimit + anchor.width
            }

            override fun onFling(
                    startMotionEvent: MotionEvent?,
                    endMotionEvent: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
            ): Boolean {
                // Without the start event no direction can be computed, so the fling is reported
                // handled with no callback.
                if (startMotionEvent == null) return true
                try {
                    if (isEdgeStart(startMotionEvent)) {
                        // Excluded starts still return true, which makes the parent intercept even
                        // though no swipe hook runs.
                        return true
                    }
                    val diffY = endMotionEvent.y - startMotionEvent.y
                    val diffX = endMotionEvent.x - startMotionEvent.x
                    // The larger displacement picks the axis, and ties go vertical; for dx = -150,
                    // dy = 40 and vx = -800, the fling becomes onSwipeLeft.
                    if (abs(diffX) > abs(diffY)) {
                        if (isFastSwipe(diffX, velocityX)) {
                            if (diffX > 0) {
                                onSwipeRight()
                            } else {
                                onSwipeLeft()
                            }
                            return true
                        }
                    } else {
                        if (isFastSwipe(diffY, velocityY)) {
                            if (diffY > 0) {
                                onSwipeDown()
                            } else {
                                onSwipeUp()
                            }
                            return true
                        }
                    }
                } catch (exception: Exception) {
                    // Any exception, including one thrown from a swipe hook, is printed and the
                    // fling falls through to return false.
                    exception.printStackTrace()
                }
                // Reached when the fling is too short or too slow on its dominant axis, so the
                // event is left for children.
                return false
            }
        }
    }
}
