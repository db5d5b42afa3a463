/*
 * Window and display helpers that switch the system bars between immersive and normal modes and
 * read density, bar heights, rotation and real screen size. Sizes come from the default display of
 * WindowManager or from framework dimension resources, all in pixels.
 */
package com.lorranix.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager

object ScreenUtil {


    @JvmStatic
    fun setFullscreen(window: Window, fullScreen: Boolean) {
        // FLAG_FULLSCREEN is added in both branches; fullScreen only picks which
        // systemUiVisibility set is written, and each write replaces all earlier visibility flags.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (fullScreen) {
            setImmersiveMode(window)
        } else {
            setNormalMode(window)
        }
    }

    private fun setImmersiveMode(window: Window) {
        // Hides the status and navigation bars and lays the content out beneath them.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    private fun setNormalMode(window: Window) {
        // The bars stay visible while the layout still extends under them, with stable insets, so
        // content does not jump when leaving immersive mode.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    }

    fun getDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }

     fun Context.getNavigationBarHeight(): Int {
        // getIdentifier returns 0 when the framework has no such dimension, and the height is then
        // 0.
        val resourceId =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    fun Context.getDisplayRotation(): Int {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Returns one of the Surface.ROTATION_* constants, not degrees.
        return windowManager.defaultDisplay.rotation
    }

    fun getRealScreenHeight(context: Context): Int {
        // The real size includes the system bar areas. The displayMetrics fallback gives the
        // usable area, which can be smaller.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        if (wm == null) return context.resources.displayMetrics.heightPixels

        val size = Point()
        wm.defaultDisplay.getRealSize(size)
        return size.y
    }
    fun getRealScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        if (wm == null) return context.resources.displayMetrics.widthPixels

        val size = Point()
        wm.defaultDisplay.getRealSize(size)
        return size.x
    }

    fun Context.getStatusBarHeight(): Int {
        var result = 0
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    fun hasNavigationBar(activity: Activity): Boolean {
        var hasNavigationBar = false
        val display = activity.windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getRealMetrics(displayMetrics)
        val realHeight = displayMetrics.heightPixels
        val realWidth = displayMetrics.widthPixels
        val usableDisplayMetrics = DisplayMetrics()
        display.getMetrics(usableDisplayMetrics)
        val displayHeight = usableDisplayMetrics.heightPixels
        val displayWidth = usableDisplayMetrics.widthPixels
        // True when the real size exceeds the usable size in either direction. For example, real
        // 1080x1920 against usable 1080x1794 leaves 126 px and returns true.
        hasNavigationBar = realWidth - displayWidth > 0 || realHeight - displayHeight > 0
        return hasNavigationBar
    }
}
