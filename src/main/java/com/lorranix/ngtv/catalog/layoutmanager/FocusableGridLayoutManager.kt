/*
 * GridLayoutManager that steers D-pad focus inside its RecyclerView. It keeps the attached
 * RecyclerView, and on every focus search it asks FocusFinder for the next view and stores that
 * view (or the focused view) in nextFocus, which onFocusSearchFailed falls back to. When focus is
 * stuck in the exit direction, it scrolls by the focused item's height and replays the key after
 * the next layout. Directions listed by a BaseCatalogRecyclerView return null, so the normal focus
 * search can move focus out. An IndexOutOfBoundsException during layout is logged instead of
 * thrown.
 */
package com.lorranix.ngtv.catalog.layoutmanager

import android.content.Context
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.catalog.views.BaseCatalogRecyclerView
import edu.mit.mobile.android.appupdater.mylogger.Log

class FocusableGridLayoutManager(
    private val context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : GridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Non-null only between onAttachedToWindow and onDetachedFromWindow, and readable outside
     * while only this class sets it.
     */
    var recyclerView: RecyclerView? = null
        private set

    /**
     * Written by every onInterceptFocusSearch call and read by onFocusSearchFailed, so it reflects
     * the most recent key press only.
     */
    private var nextFocus: View? = null
    /**
     * Read from getOrientation() on each use: FOCUS_DOWN when it equals VERTICAL, FOCUS_RIGHT
     * otherwise.
     */
    private val exitDirection get() = if (orientation == VERTICAL) View.FOCUS_DOWN else View.FOCUS_RIGHT

    /**
     * Delegates to the primary constructor with no attributes, then applies span count,
     * orientation and reverse layout through the setters.
     */
    constructor(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) : this(context) {
        setSpanCount(spanCount)
        setOrientation(orientation)
        setReverseLayout(reverseLayout)
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        this.recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    override fun onFocusSearchFailed(focused: View, focusDirection: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): View? {
        val view = super.onFocusSearchFailed(focused, focusDirection, recycler, state)

        // Falls back to the view stored by the last onInterceptFocusSearch call when super finds none.
        return view ?: nextFocus
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    /**
     * Example, in a vertical grid with D-pad down on the last visible row: FocusFinder finds
     * nothing, so nextFocus becomes the focused view. Because that matches FOCUS_DOWN, the grid
     * scrolls and queues a retry. Focus then stays put unless FOCUS_DOWN is in
     * directionFocusForExit.
     */
    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {

        val view = FocusFinder.getInstance().findNextFocus(recyclerView, focused, direction)
        nextFocus = view ?: focused

        // Stuck in the exit direction: retry the key on the next global layout. smoothScrollBy gets the
        // focused view's measured height.
        if (focused === nextFocus && direction == exitDirection) {
            recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(RetryFindFocus(direction))
            recyclerView?.smoothScrollBy(0, focused.measuredHeight)
        }

        // Returning null lets RecyclerView's ordinary focus search continue past this manager,
        // while returning nextFocus ends the search with that view.
        return if (view == null && (directionFocusForExit?.contains(direction) == true)) {
            view
        } else {
            nextFocus
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (ioobe: IndexOutOfBoundsException) {
            Log.error("TAG", "meet a IOOBE in RecyclerView")
        }
    }

    /**
     * Null when unattached or when the RecyclerView is not a BaseCatalogRecyclerView, which counts
     * as having no exit directions.
     */
    val directionFocusForExit: Set<Int>?
        get() {
            return (recyclerView as? BaseCatalogRecyclerView<*>)?.directionFocusForExit
        }


    // Repeats the key press once the next layout has been done
    inner class RetryFindFocus constructor(private val direction: Int) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener is removed first so it fires once, and every stuck key press registers
            // its own listener.
            recyclerView?.viewTreeObserver?.removeGlobalOnLayoutListener(this)
            // Only ACTION_DOWN is sent, with no matching ACTION_UP, and a direction outside the
            // four D-pad ones becomes KEYCODE_UNKNOWN.
            recyclerView?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, when (direction) {
                View.FOCUS_LEFT -> KeyEvent.KEYCODE_DPAD_LEFT
                View.FOCUS_RIGHT -> KeyEvent.KEYCODE_DPAD_RIGHT
                View.FOCUS_UP -> KeyEvent.KEYCODE_DPAD_UP
                View.FOCUS_DOWN -> KeyEvent.KEYCODE_DPAD_DOWN
                else -> KeyEvent.KEYCODE_UNKNOWN
            }))
        }
    }
}
