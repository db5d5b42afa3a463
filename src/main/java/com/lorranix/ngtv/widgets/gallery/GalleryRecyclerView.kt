/*
 * A focusable RecyclerView that moves keyboard focus to a given adapter position by scrolling
 * there and waiting for a layout pass before asking that item for focus.
 */
package com.lorranix.ngtv.widgets.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import com.lorranix.ngtv.widgets.multileveldrawer.ConfigurableRecyclerView

class GalleryRecyclerView(
    context: Context,
    attrs: AttributeSet
) : ConfigurableRecyclerView(context, attrs) {
    var rememberLastFocus = false
    var lastFocus = -1
    init {
        initView(context, attrs, 0)
    }

    private fun initView(context: Context, attrs: AttributeSet, defStyle: Int) {
        setFocusable(true)
        // The list takes focus before its items. GalleryView switches this to
        // FOCUS_AFTER_DESCENDANTS once it is inflated.
        descendantFocusability = FOCUS_BEFORE_DESCENDANTS
        setWillNotDraw(false)
    }

    fun focusOnPosition(position: Int) {
        viewTreeObserver.addOnGlobalLayoutListener(OnGlobalListener(position))
    }

    // Scrolls to the position right away and focuses its item after the next layout pass.
    inner class OnGlobalListener(private val position: Int) :
        ViewTreeObserver.OnGlobalLayoutListener {

        init {
            scrollToPosition(position)
        }

        override fun onGlobalLayout() {
            findViewHolderForAdapterPosition(position)?.itemView?.requestFocus()
            // Removed after its first call, so each focusOnPosition focuses at most once. If the
            // item is not laid out by then, no focus is requested.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
