/*
 * LinearLayoutManager with the same D-pad focus handling as FocusableGridLayoutManager, but its
 * stuck direction is FOCUS_LEFT whatever the orientation. Each onInterceptFocusSearch stores
 * FocusFinder's result, or the focused view, in nextFocus for onFocusSearchFailed to reuse. When
 * focus cannot move left, it scrolls by the focused item's height and registers RetryFindFocus to
 * replay the key after layout. Exit directions come from an attached BaseCatalogRecyclerView, and
 * attachedRecyclerView exposes the privately held RecyclerView.
 */
package com.lorranix.ngtv.catalog.layoutmanager

import android.content.Context
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.catalog.views.BaseCatalogRecyclerView
import edu.mit.mobile.android.appupdater.mylogger.Log

/**
 * Only the four-argument constructor exists, so code creating this manager must pass attributes
 * and style values explicitly.
 */
class FocusableLinearLayoutManager constructor(
    context: Context?, attrs: AttributeSet?,
    defStyleAttr: Int, defStyleRes: Int
) : LinearLayoutManager(
    context, attrs,
    defStyleAttr, defStyleRes
) {
    /**
     * Set on attach and cleared on detach, so focus searches and retries made while detached act
     * on null.
     */
    private var recyclerView: RecyclerView? = null
    private var nextFocus: View? = null
    /**
     * Set here and not reassigned by any code in this class, so the retry path applies to left
     * presses only.
     */
    private var exitDirection =
        View.FOCUS_LEFT

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        this.recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    override fun onFocusSearchFailed(
        focused: View, focusDirection: Int, recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): View? {
        val view =
            super.onFocusSearchFailed(focused, focusDirection, recycler, state)

        // Uses nextFocus from the last onInterceptFocusSearch call; null if onInterceptFocusSearch has not run yet.
        return if (view == null) nextFocus else view
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    /**
     * Example: with D-pad left on the first item, FocusFinder returns null, so nextFocus becomes
     * the focused view. A retry is queued, and the result is null only if FOCUS_LEFT is in
     * directionFocusForExit; otherwise focus stays.
     */
    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {

        val view =
            FocusFinder.getInstance().findNextFocus(recyclerView, focused, direction)
        // Storing the focused view rather than null is what lets the identity check below detect a
        // stuck press.
        nextFocus = view ?: focused

        // Focus cannot move left: redispatch the key after the next global layout. smoothScrollBy gets the
        // focused view's measured height.
        if (focused === nextFocus && direction == exitDirection) {
            recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(RetryFindFocus(direction))
            recyclerView?.smoothScrollBy(0, focused.measuredHeight)
        }

        // A null result hands the search back to RecyclerView's normal handling, and any other
        // case keeps focus on nextFocus.
        return if (view == null && (directionFocusForExit()?.contains(direction) == true)) view else nextFocus
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // Logged so the exception does not propagate out of onLayoutChildren.
            super.onLayoutChildren(recycler, state)
        } catch (ioobe: IndexOutOfBoundsException) {
            Log.error(
                "TAG",
                "meet a IOOBE in RecyclerView"
            )
        }
    }

    fun directionFocusForExit(): Set<Int>? {
        // Null when unattached or not a BaseCatalogRecyclerView, which onInterceptFocusSearch treats as no exit
        // direction.
        return (recyclerView as? BaseCatalogRecyclerView<*>)?.directionFocusForExit
    }

    /**
     * Lets the inner RetryFindFocus read the current RecyclerView, which is null once the view has
     * been detached.
     */
    fun attachedRecyclerView(): RecyclerView? {
        return recyclerView
    }

    // Repeats the key press once the next layout has been done
    inner class RetryFindFocus constructor(private val direction: Int) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed before dispatching so the listener runs once, even if the dispatched key
            // triggers another layout.
            attachedRecyclerView()?.viewTreeObserver?.removeGlobalOnLayoutListener(this)
            // Sends only ACTION_DOWN, and directions other than the four D-pad ones map to
            // KEYCODE_UNKNOWN.
            attachedRecyclerView()?.dispatchKeyEvent(
                KeyEvent(
                    KeyEvent.ACTION_DOWN,
                    when (direction) {
                        View.FOCUS_LEFT -> KeyEvent.KEYCODE_DPAD_LEFT
                        View.FOCUS_RIGHT -> KeyEvent.KEYCODE_DPAD_RIGHT
                        View.FOCUS_UP -> KeyEvent.KEYCODE_DPAD_UP
                        View.FOCUS_DOWN -> KeyEvent.KEYCODE_DPAD_DOWN
                        else -> KeyEvent.KEYCODE_UNKNOWN
                    }
                )
            )
        }

    }
}
