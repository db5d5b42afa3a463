package com.lorranix.ngtv.mediateka.ui.programs.grid

import android.content.Context
import android.util.Log
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.R
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.RecyclerViewProxy

class FocusableGridLayoutManager(private val context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
    private var lastScrollY = 0

    private var lastScrollX = 0

    private var childWidth = 0
    private var childHeight = 0
    private var parentWidth = 0
    private var parentHeight = 0

    private val padding = context.resources.getDimension(R.dimen.g).toInt()

    private val noPosition = RecyclerView.NO_POSITION
    private var lastPosition = noPosition
    private var pendingPosition = noPosition
    private val recyclerProxy = RecyclerViewProxy(this)

    private var measuredOnce = false

    private var snapFraction = 0f
    private var centerSnapEnabled = false
    private var lastFocusedView: View? = null

    private val childViewHeightLazy = lazy {
        getChildAt(0)?.let { getDecoratedMeasuredHeight(it) } ?: 0
    }
    private val childViewWidthLazy = lazy {
        getChildAt(0)?.let { getDecoratedMeasuredWidth(it) } ?: 0
    }


    private val childViewHeight by childViewHeightLazy


    private val childViewWidth by childViewWidthLazy

    /**
     * Offset is (parent - child) * snapFraction. Example: vertical, parent 1080, child 200,
     * fraction 0.5 gives 540 - 100 = 440.
     */
    private val computeScrollOffset: Int
        get() = if (getOrientation() == RecyclerView.VERTICAL) {
            (parentHeight * snapFraction - childViewHeight * snapFraction).toInt()
        } else {
            (parentWidth * snapFraction - childViewWidth * snapFraction).toInt()
        }

    /**
     * Until all four sizes are nonzero, scroll requests are stored in pendingPosition instead of
     * run.
     */
    private val isMeasured: Boolean
        get() = parentHeight != 0 && parentWidth != 0 && childHeight != 0 && childWidth != 0

    /**
     * With snapping on, it scrolls at once only if position / getSpanCount() differs from lastPosition /
     * getSpanCount(). Example: getSpanCount() = 4, last 5, new 6 gives 1 and 1, so the position is deferred to onLayoutChildren.
     * lastPosition is updated on every path.
     */
    override fun scrollToPosition(position: Int) {
        if (centerSnapEnabled) {
            if (isMeasured && lastPosition / getSpanCount() != position / getSpanCount()) {
                scrollToPositionWithOffset(position, computeScrollOffset)
            } else {
                pendingPosition = position
                requestLayout()
            }
        } else {
            super.scrollToPosition(position)
        }
        lastPosition = position
    }


    override fun onAttachedToWindow(view: RecyclerView) {
        view.clipToPadding = false
        super.onAttachedToWindow(view)
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        // NO_POSITION is ignored and lastPosition stays unchanged.
        if (position == noPosition) {
            return
        }
        // The centering scroller is used only when the fraction is exactly 0.5; any other fraction
        // goes to super.
        if (centerSnapEnabled && snapFraction == 0.5f) {
            if (isMeasured && lastPosition / getSpanCount() != position / getSpanCount()) {
                val scroller = LinearSmoothScrollerCenterSnap(context)
                scroller.targetPosition = position
                startSmoothScroll(scroller)
            } else {
                pendingPosition = position
                requestLayout()
            }
        } else {
            super.smoothScrollToPosition(recyclerView, state, position)
        }
        lastPosition = position
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        val nextFoucs = FocusFinder.getInstance()?.findNextFocus(focused.parent as ViewGroup, focused, direction)
        // Without a next view, left, up and right give no focus; other directions reuse the last found view.
        val result = when {
            nextFoucs == null && direction == View.FOCUS_LEFT -> null
            nextFoucs == null && direction == View.FOCUS_UP -> null
            nextFoucs == null && direction == View.FOCUS_RIGHT -> null
            nextFoucs == null -> lastFocusedView
            else -> nextFoucs
        }
        // A blocked left, up or right move stores null here, so a later fallback in another
        // direction also yields null.
        lastFocusedView = result
        return result ?: nextFoucs
    }

    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State
    ) {
        // When state.itemCount is 0, every view is scrapped and all tracking is reset, and no layout
        // runs.
        if (state.itemCount == 0) {
            recyclerProxy.detachAndScrapViews(recycler)
            lastPosition = noPosition
            pendingPosition = lastPosition
            lastScrollX = 0
            lastScrollY = 0
            return
        }
        // Child size is taken only when no children are attached; onLayoutCompleted clears the flag after each
        // pass.
        if (!measuredOnce) {
            measuredOnce = recyclerProxy.childCount == 0
            if (measuredOnce) {
                initChildSizes(recycler, state)
            }
        }
        if (lastPosition == noPosition) {
            lastPosition = 0
        }
        // The stored position is replayed before super.onLayoutChildren lays out, and only when state.isPreLayout is
        // false.
        if (pendingPosition != noPosition && !state.isPreLayout) {
            scrollToPosition(pendingPosition)
            pendingPosition = noPosition
        }

        // An IndexOutOfBoundsException from the layout pass is logged and not rethrown.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e(FocusableGridLayoutManager::class.java.simpleName, "meet a IOOBE in RecyclerView")
        }
    }

    /**
     * All padding getters return one dimension and ignore the view's own padding. onAttachedToWindow turns
     * clipToPadding off, so children can draw into it.
     */
    override fun getPaddingBottom(): Int = padding

    override fun getPaddingEnd(): Int = padding

    override fun getPaddingLeft(): Int = padding

    override fun getPaddingRight(): Int = padding

    override fun getPaddingTop(): Int = padding

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        measuredOnce = false
    }

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        // Parent sizes must be stored before super measures so computeScrollOffset can use them.
        measureParent(recycler, state, widthSpec, heightSpec)
        super.onMeasure(recycler, state, widthSpec, heightSpec)
    }

    protected fun initChildSizes(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        // Uses adapter position 1 when there is more than one item, else 0. The view is recycled
        // right away and only its outer size is kept.
        val position = if (state.itemCount > 1) 1 else 0
        val view = recyclerProxy.obtainMeasuredView(position, recycler)
        childWidth = recyclerProxy.getOuterWidth(view)
        childHeight = recyclerProxy.getOuterHeight(view)
        recyclerProxy.removeAndRecycle(view, recycler)
    }

    protected fun measureParent(
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?,
        measuredWidthSpec: Int,
        measuredHeightSpec: Int
    ) {
        parentWidth = View.MeasureSpec.getSize(measuredWidthSpec)
        parentHeight = View.MeasureSpec.getSize(measuredHeightSpec)
    }

    /**
     * Any call turns snapping on, even with fraction 0. Then scrollToPosition uses offset 0, and smoothScrollToPosition falls back
     * to super unless the fraction is 0.5.
     */
    fun setSnapFraction(fraction: Float) {
        snapFraction = fraction
        centerSnapEnabled = true
    }
}
