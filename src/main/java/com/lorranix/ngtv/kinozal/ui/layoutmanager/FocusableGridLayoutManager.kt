/*
 * Extends GridLayoutManager to steer D-pad focus inside the attached RecyclerView. Each focus
 * search runs FocusFinder within the list and stores the hit, or the focused view, in
 * nextFocusView, which onFocusSearchFailed falls back to. When nothing lies ahead in the forward
 * direction, the list scrolls one item height and a one-shot layout listener replays the same key
 * once new rows are laid out. The list reference is set on attach and cleared on detach.
 */
package com.lorranix.ngtv.kinozal.ui.layoutmanager

import android.content.Context
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorranix.ngtv.catalog.views.BaseCatalogRecyclerView
import com.lorranix.ngtv.kinozal.ui.views.SimpleRecyclerView

import edu.mit.mobile.android.appupdater.mylogger.Log

class FocusableGridLayoutManager(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : GridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) : this(context) {
        setSpanCount(spanCount)
        setOrientation(orientation)
        setReverseLayout(reverseLayout)
    }

    var recyclerView: RecyclerView? = null
        private set
    /**
     * Last result of onInterceptFocusSearch, returned by onFocusSearchFailed when the base class
     * finds nothing.
     */
    private var nextFocusView: View? = null
    /**
     * Read on each access, so vertical gives FOCUS_DOWN and horizontal FOCUS_RIGHT even after the
     * orientation changes.
     */
    private val forwardDirection: Int get() = if (orientation == RecyclerView.VERTICAL) View.FOCUS_DOWN else View.FOCUS_RIGHT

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
        return if (view != null) view else nextFocusView
    }

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        val found = FocusFinder.getInstance().findNextFocus(recyclerView, focused, direction)
        nextFocusView = found ?: focused
        // 1. ничего не нашли -> пытаемся пролистать чуток рисурс и сфокусироваться
        if (focused === nextFocusView && direction == forwardDirection) {
            // Registered before the scroll so the retry fires on the next layout; for a 300px tall
            // item the list scrolls 300px.
            recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(RetryFindFocus(direction))
            recyclerView?.smoothScrollBy(0, focused.measuredHeight)
        }

        // nothing found in a direction that allows leaving the list: let focus go out
        if (found == null && exitDirections?.contains(direction) == true) {
            // Returning null lets the framework continue its normal focus search outside this
            // list.
            return found
        }
        // Otherwise focus stays in the list, on the found view or on the current one.
        return nextFocusView
    }

    override fun supportsPredictiveItemAnimations() = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // An IndexOutOfBoundsException during layout is logged and swallowed, leaving that
            // pass unfinished.
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.error("TAG", "meet a IOOBE in RecyclerView")
        }
    }

    inner class RetryFindFocus(private val direction: Int) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed first, so each registration replays the key at most once; unknown directions
            // map to key code 0.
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
     * A null set means no direction lets focus leave the list when nothing is found.
     */
    val exitDirections: Set<Int>?
        get() =
            (recyclerView as? BaseCatalogRecyclerView<*>)?.directionFocusForExit
                ?: (recyclerView as SimpleRecyclerView<*>).directionFocusForExit
}
