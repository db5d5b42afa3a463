/*
 * Turns touch streams on a view into four directional swipe callbacks that subclasses override.
 * onTouch stores the view's size and passes each event to a gesture detector. The detector's
 * onFling picks the dominant axis, checks distance and velocity thresholds, and calls the matching
 * hook. Flings that start in a strip along the top, or in full-screen mode in a strip beside the
 * navigation bar, are consumed without any callback.
 */
package com.lorranix.ngtv.ui.screen

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import androidx.core.view.GestureDetectorCompat
import com.lorranix.common.utils.ScreenUtil
import com.lorranix.ngtv.contracts.PreferencesContract
import timber.log.Timber
import kotlin.math.abs

open class OnSwipeTouchListener(context: Context,
                                settingsPreferences: PreferencesContract.SettingsPreferences) : View.OnTouchListener {


    private val gestureDetector: GestureDetectorCompat
    private var viewWidth = 0
    private var viewHeight = 0

    init {
        gestureDetector = GestureDetectorCompat(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                // The top strip is 1.5 status-bar heights, so a 24 px status bar gives 36 px.
                private val topZone = ScreenUtil.run { context.getStatusBarHeight() } * 1.5f
                // The side strip is 0.75 navigation-bar heights, so a 48 px bar gives 36 px.
                private val sideZone = ScreenUtil.run { context.getNavigationBarHeight() } * .75f

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float,
                ): Boolean {
                    try {
                        val diffY = if (e1 != null) e2.y - e1.y else e2.y
                        val diffX = if (e1 != null) e2.x - e1.x else e2.x

                        if(e1 == null) return false
                        // Returning true consumes a fling from an ignored zone, so it triggers no
                        // swipe.
                        if (isIgnoredStart(e1)) return true

                        // The larger displacement decides the axis, and ties go vertical. For
                        // example, diffX 150 and diffY -40 with velocityX 500 calls onSwipeRight,
                        // while diffX 80 returns false because it is below the distance threshold.
                        if (Math.abs(diffX) > Math.abs(diffY)) {
                            if (exceedsThresholds(diffX, velocityX)) {
                                if (diffX > 0) onSwipeRight() else onSwipeLeft()
                            } else return false
                        } else {
                            if (exceedsThresholds(diffY, velocityY)) {
                                if (diffY > 0) onSwipeDown() else onSwipeUp()
                            } else return false
                        }
                    } catch (ex: Exception) {
                        // Any exception, including one thrown by a swipe hook, is printed and the
                        // fling is reported as unhandled.
                        ex.printStackTrace()
                        return false
                    }

                    return true
                }

                private fun exceedsThresholds(diffSwipe: Float, velocitySwipe: Float): Boolean {
                    // Distance in pixels and velocity in pixels per second must both be strictly
                    // above 100.
                    return abs(diffSwipe) > minDistance && abs(velocitySwipe) > minVelocity
                }

                private fun isIgnoredStart(startMotionEvent: MotionEvent): Boolean {
                    val eventX = startMotionEvent.x
                    val eventY = startMotionEvent.y
                    if (settingsPreferences.isFullScreenEnabled()) {
                        // Ignore swipes starting in the side zone next to the navigation bar
                        when (ScreenUtil.run { context.getDisplayRotation() }) {
                            Surface.ROTATION_90 -> {
                                if ((viewWidth - eventX) < sideZone) return true
                            }
                            Surface.ROTATION_270 -> {
                                if (eventX < sideZone) return true
                            }
                        }
                    }
                    if (eventY < topZone){
                        Timber.d("ignore swipe: $eventY")
                        return true
                    }
                    return false
                }


                private val minDistance = 100
                private val minVelocity = 100
            })
    }

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onSwipeUp() {}

    open fun onSwipeDown() {}

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The size is refreshed on every event because isIgnoredStart needs the current width.
        viewWidth = v.width
        viewHeight = v.height
        return gestureDetector.onTouchEvent(event)
    }
}
