/*
 * Triggers page loads for a list with a LinearLayoutManager from both scroll events and D-pad key
 * presses. Each event refreshes the cached item count, edge positions and orientation from the
 * layout manager. The check that matches the direction then calls loadNextPage or loadPreviousPage
 * near an end. Subclasses supply the loaders and the loading flags, which stop a new request while
 * one is in flight or once no more next items exist.
 */
package com.lorranix.ngtv.widgets.multileveldrawer.recyclerview

import android.view.KeyEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * triggerItemLeft is the distance, in items, from either end at which a load begins.
 */
abstract class PaginationRecyclerView(protected val triggerItemLeft: Int) : RecyclerView.OnScrollListener(), KeyEventRecyclerManager.OnKeyEventListener {
    var totalItemCount = 0
    private var firstCompletelyVisibleItem = -1
    private var lastVisibleItem = -1
    private var orientation = RecyclerView.VERTICAL

    /**
     * Removes the item animator on every refresh. A null view or a layout manager that is not a
     * LinearLayoutManager makes the cast throw.
     */
    private fun updateLayoutState(recyclerView: RecyclerView?) {
        recyclerView?.itemAnimator = null
        val layoutManager: LinearLayoutManager = recyclerView?.layoutManager as LinearLayoutManager
        totalItemCount = layoutManager.itemCount
        firstCompletelyVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
        lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        orientation = layoutManager.orientation
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // The cached orientation starts as VERTICAL. For a horizontal list, this block's update
        // switches it to HORIZONTAL, so the block below can run in the same call.
        if (orientation == RecyclerView.VERTICAL && isPaginationEnabled) {
            updateLayoutState(recyclerView)
            when {
                dy > 0 -> {
                    checkLoadNextVertical()
                }
                dy < 0 -> {
                    checkLoadPreviousVertical()
                }
            }
        }

        if (orientation == RecyclerView.HORIZONTAL && isPaginationEnabled) {
            updateLayoutState(recyclerView)
            when {
                dx > 0 -> {
                    checkLoadNextHorizontal()
                }
                dx < 0 -> {
                    checkLoadPreviousHorizontal()
                }
            }
        }

    }

    /**
     * Always returns null after passing the key code on.
     */
    override fun onDpadKeyEvent(keyEvent: KeyEvent, recyclerView: RecyclerView): Boolean? {
        handleKeyCode(keyEvent.keyCode, recyclerView)
        return null
    }

    abstract val isPaginationEnabled: Boolean

    abstract val isPreviousPageLoading: Boolean

    abstract val isNextPageLoading: Boolean

    abstract val isLoading: Boolean

    abstract val hasNoMoreNextItems: Boolean

    abstract fun resetPagination()

    abstract fun loadNextPage()

    abstract fun loadPreviousPage()

    fun checkLoadNextVertical() {
        if (orientation == RecyclerView.VERTICAL && !isLoading && !isNextPageLoading && !hasNoMoreNextItems) {
            val lastIndex = lastVisibleItem
            // Example: with totalItemCount 40 and triggerItemLeft 5, a load starts once the last
            // visible index is 35 or more.
            if (lastIndex >= totalItemCount - triggerItemLeft && firstCompletelyVisibleItem >= -1) {
                loadNextPage()
            }
        }
    }

    protected fun checkLoadPreviousHorizontal() {
        if (orientation == RecyclerView.HORIZONTAL && !isLoading && !isPreviousPageLoading) {
            // With triggerItemLeft 5, indices 0 to 5 trigger a load. So does -1, returned when no
            // item is fully visible.
            if (firstCompletelyVisibleItem <= triggerItemLeft) {
                loadPreviousPage()
            }
        }
    }

    protected fun checkLoadNextHorizontal() {
        if (orientation == RecyclerView.HORIZONTAL && !isLoading && !isNextPageLoading && !hasNoMoreNextItems) {
            val lastIndex = lastVisibleItem
            // Uses the same threshold as the vertical case. For example, 20 items with a trigger
            // of 3 loads once the last visible index reaches 17.
            if (lastIndex >= totalItemCount - triggerItemLeft && firstCompletelyVisibleItem >= -1) {
                loadNextPage()
            }
        }
    }

    protected fun checkLoadPreviousVertical() {
        if (orientation == RecyclerView.VERTICAL && !isLoading && !isPreviousPageLoading) {
            if (firstCompletelyVisibleItem <= triggerItemLeft) {
                loadPreviousPage()
            }
        }
    }

    /**
     * Other key codes are ignored. Because each check also tests orientation, UP or DOWN on a
     * horizontal list loads nothing.
     */
    fun handleKeyCode(keyEvent: Int, recyclerView: RecyclerView) {
        if (isPaginationEnabled) {
            updateLayoutState(recyclerView)
            when (keyEvent) {
                KeyEvent.KEYCODE_DPAD_UP -> checkLoadPreviousVertical()
                KeyEvent.KEYCODE_DPAD_DOWN -> checkLoadNextVertical()
                KeyEvent.KEYCODE_DPAD_LEFT -> checkLoadPreviousHorizontal()
                KeyEvent.KEYCODE_DPAD_RIGHT -> checkLoadNextHorizontal()
            }
        }
    }
}
