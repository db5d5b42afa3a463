/*
 * A focusable, touchable popup that hosts a selector view under the h style. It uses the given
 * width, caps the height at the display height in pixels, and sets a high elevation.
 */
package com.lorranix.ngtv.ui.screen.playback.audioVideoSelector

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.PopupWindow

import com.lorranix.ngtv.R

class SelectorPopupWindow(
    context: Context,
    private val selectorView: View,
    width: Int,
    height: Int
) : PopupWindow(ContextThemeWrapper(context, R.style.h), null, 0) {

    private val ownerContext = context

    init {
        isTouchable = true
        isFocusable = true
        setWidth(width)
        // Only y is read later, as the display height. For example, a requested height of 2000 on
        // a 1080-pixel-tall display becomes 1080.
        val size = Point().let {
            ownerContext.resources.displayMetrics.apply {
                it.x = 0
                it.y = heightPixels
            }
            return@let it
        }
        setHeight(if (height >= size.y) size.y else height)
        setContentView(selectorView)
        elevation = 100f
        // This setter exists only from API 22, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            isAttachedInDecor = false
        }
    }
}
