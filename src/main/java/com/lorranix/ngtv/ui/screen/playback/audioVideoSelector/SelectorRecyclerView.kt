/*
 * A RecyclerView for selector lists that turns D-pad moves off its edge into a dismiss request.
 * Left always dismisses, while down with no target dismisses only after repeated presses. Where
 * focus should stay put, the focusSearch overrides return the focused view.
 */
package com.lorranix.ngtv.ui.screen.playback.audioVideoSelector

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SelectorRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    var dismissCallback: (() -> Unit)? = null

    /**
     * The count of consecutive down presses that found no target, with the flag turning true once
     * that count passes 10.
     */
    private var secondFocusDown = false
    private var secondFocusDownCount = 0

    /**
     * Passing true increments the count and passing false resets both fields. The count reaches 11
     * on the eleventh failed down press, and that sets the flag.
     */
    private fun setSecondFocusDown(value: Boolean) {
        if (value) {
            secondFocusDownCount++
            secondFocusDown = secondFocusDownCount > 10
        } else {
            secondFocusDown = false
            secondFocusDownCount = 0
        }
    }

    /**
     * When this single-argument search finds nothing, it asks for a dismiss but still returns
     * null.
     */
    override fun focusSearch(direction: Int): View? {
        return super.focusSearch(direction).also {
            if (it == null) {
                dismissCallback?.invoke()
            }
        }
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        val v: View? = super.focusSearch(focused, direction)

        when (direction) {
            // Left dismisses whatever the target, and returning null keeps focus from moving.
            View.FOCUS_LEFT -> {
                dismissCallback?.invoke()
                return null
            }
            // Up leaves the down-press count untouched.
            View.FOCUS_UP -> {
                // do nothing
            }
            // Right with no target keeps focus on the current view and leaves the count as it is.
            View.FOCUS_RIGHT -> {
                if (v == null) {
                    return focused
                }
                setSecondFocusDown(false)
            }
            // At the bottom edge, presses one through eleven return the focused view and add to
            // the count, and the twelfth press dismisses and resets. Any down press that finds a
            // target resets the count.
            View.FOCUS_DOWN -> {
                if (v == null && secondFocusDown) {
                    dismissCallback?.invoke()
                    setSecondFocusDown(false)
                    return null
                }
                if (v == null && !secondFocusDown) {
                    setSecondFocusDown(true)
                    return focused
                }
                setSecondFocusDown(false)
            }
            else -> {
                setSecondFocusDown(false)
            }
        }
        return v
    }
}
