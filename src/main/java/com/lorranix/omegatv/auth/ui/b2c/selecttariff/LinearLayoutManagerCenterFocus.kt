/*
 * Lays out a list that smooth-scrolls to each newly focused item. Attaching to a window stores the
 * RecyclerView and, when centring is on, adds the padding decoration. Detaching undoes both. Focus
 * searches look for the next view from the list's parent and start a scroll to that view's
 * position.
 */
package com.lorranix.omegatv.auth.ui.b2c.selecttariff

import android.content.Context
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class LinearLayoutManagerCenterFocus(
    private val context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    private val centerPosition: Boolean = true
) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * The last requested scroll target. A repeated request for the same position starts no new
     * scroll.
     */
    private var lastPosition = RecyclerView.NO_POSITION
    private var recyclerView: RecyclerView? = null
    private val itemsDecoration: CenterItemsDecoration by lazy {
        CenterItemsDecoration()
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        recyclerView = view
        if (centerPosition) {
            recyclerView?.addItemDecoration(itemsDecoration)
        }
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        recyclerView = null
        if (centerPosition) {
            view?.removeItemDecoration(itemsDecoration)
        }
        super.onDetachedFromWindow(view, recycler)
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        // NO_POSITION is ignored and does not update lastPosition.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val smoothScroller: RecyclerView.SmoothScroller
        if (lastPosition != position) {
            smoothScroller = LinearSmoothScrollerCenterSnapHorizontal(context).apply {
                targetPosition = position
            }
            startSmoothScroll(smoothScroller)
        }
        lastPosition = position
    }

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        // Searching from the parent lets focus leave the list. With no attached list or parent,
        // returning null leaves the default focus search in place.
        val parent = recyclerView?.parent as? ViewGroup ?: return null
        val view = FocusFinder.getInstance().findNextFocus(parent, focused, direction) ?: return null
        try {
            // A view outside this list can make getPosition throw. The exception is caught, so no
            // scroll starts, but the view is still returned as the focus target.
            recyclerView?.smoothScrollToPosition(
                getPosition(view)
            )
        } catch (e: RuntimeException) {
        }
        return view
    }
}
