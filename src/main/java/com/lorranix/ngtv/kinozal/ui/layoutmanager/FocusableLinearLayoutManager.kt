/*
 * Extends LinearLayoutManager with D-pad focus steering along its axis in both directions. Each
 * focus search stores FocusFinder's hit, or the focused view, in nextFocusView for
 * onFocusSearchFailed. When nothing is found forward or backward, the list scrolls one item width
 * or height toward the key and replays that key after the next layout. scrollToPosition leaves a
 * margin of twice the start padding.
 */
package com.lorranix.ngtv.kinozal.ui.layoutmanager

import android.content.Context
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorranix.ngtv.catalog.views.BaseCatalogRecyclerView
import com.lorranix.ngtv.kinozal.ui.views.SimpleRecyclerView

import edu.mit.mobile.android.appupdater.mylogger.Log

class FocusableLinearLayoutManager(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Only this constructor derives the forward and backward focus directions from the
     * orientation.
     */
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : this(context) {
        setOrientation(orientation)
        forwardDirection = if (orientation == RecyclerView.VERTICAL) View.FOCUS_DOWN else View.FOCUS_RIGHT
        backwardDirection = if (orientation == RecyclerView.VERTICAL) View.FOCUS_UP else View.FOCUS_LEFT

        setReverseLayout(reverseLayout)
    }

    var recyclerView: RecyclerView? = null
        private set
    private var nextFocusView: View? = null
    /**
     * These initial values are kept when the primary constructor is used.
     */
    private var forwardDirection = View.FOCUS_LEFT
    private var backwardDirection: Int = View.FOCUS_RIGHT

    override fun scrollToPosition(position: Int) {
        // Example: a paddingStart of 24 places the item 48px from the start edge; without an
        // attached list the offset is 0.
        super.scrollToPositionWithOffset(position, 2 * (recyclerView?.paddingStart ?: 0))
    }

    override fun onAttachedToWindow(recyclerView: RecyclerView?) {
        super.onAttachedToWindow(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    override fun onFocusSearchFailed(
        focused: View,
        focusDirection: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): View? {
        val view = super.onFocusSearchFailed(focused, focusDirection, recycler, state)
        // Falls back to the stored view only when the base class has no candidate.
        return if (view != null) view else nextFocusView
    }

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        // Only children of this list are searched; null means nothing focusable lies that way.
        val found = FocusFinder.getInstance().findNextFocus(recyclerView, focused, direction)
        nextFocusView = found ?: focused

        // 1. ничего не нашли -> пытаемся пролистать чуток ресурс и сфокусироваться
        if (focused === nextFocusView && direction == forwardDirection) {
            // Registered before the scroll so the retry fires on the following layout; for a 200px
            // wide item in a horizontal list the list scrolls 200px right.
            recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(RetryFindFocus(direction))
            if (orientation == RecyclerView.HORIZONTAL) recyclerView?.smoothScrollBy(focused.measuredWidth, 0) else recyclerView?.smoothScrollBy(0, focused.measuredHeight)
        }

        // Same as the forward case, but for the backward direction, with the distance negated.
        if (nextFocusView === focused && direction == backwardDirection) {
            recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(RetryFindFocus(direction))
            if (orientation == RecyclerView.HORIZONTAL) recyclerView?.smoothScrollBy(-focused.measuredWidth, 0) else recyclerView?.smoothScrollBy(0, -focused.measuredHeight)
        }

        // nothing found in a direction that allows leaving the list: let focus go out
        if (found == null && exitDirections?.contains(direction) == true) {
            // Null hands the search back to the framework so focus can leave the list.
            return found
        }
        // Otherwise focus stays on the found view or on the current one.
        return nextFocusView
    }

    /**
     * RecyclerView then skips the pre-layout pass used by predictive animations.
     */
    override fun supportsPredictiveItemAnimations() = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // An IndexOutOfBoundsException from layout is logged and swallowed, abandoning that
            // pass.
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.error("TAG", "meet a IOOBE in RecyclerView")
        }
    }

    inner class RetryFindFocus(private val direction: Int) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Detaches before replaying, so each registration sends at most one ACTION_DOWN;
            // unknown directions become key code 0.
            recyclerView?.viewTreeObserver?.removeGlobalOnLayoutListener(this)
            recyclerView?.let {
                val keyCode = when (direction) {
                    View.FOCUS_LEFT -> KeyEvent.KEYCODE_DPAD_LEFT
                    View.FOCUS_UP -> KeyEvent.KEYCODE_DPAD_UP
                    View.FOCUS_RIGHT -> KeyEvent.KEYCODE_DPAD_RIGHT
                    View.FOCUS_DOWN -> KeyEvent.KEYCODE_DPAD_DOWN
                    else -> 0
                }
                it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            }
        }
    }

    /**
     * Taken from the hosting list, BaseCatalogRecyclerView first and SimpleRecyclerView otherwise;
     * a null set allows no exit.
     */
    val exitDirections: Set<Int>?
        get() =
            (recyclerView as? BaseCatalogRecyclerView<*>)?.directionFocusForExit
                ?: (recyclerView as SimpleRecyclerView<*>).directionFocusForExit

}
