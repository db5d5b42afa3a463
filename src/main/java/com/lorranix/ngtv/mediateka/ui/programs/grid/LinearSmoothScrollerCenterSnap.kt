package com.lorranix.ngtv.mediateka.ui.programs.grid

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * An implementation of [LinearSmoothScroller] that snaps to center always.
 */
class LinearSmoothScrollerCenterSnap(context: Context) : LinearSmoothScroller(context) {
    /**
     * Returns 0 when getLayoutManager() is null or canScrollVertically() is false. Otherwise it returns half of getHeight() minus the bottom
     * padding and getDecoratedBottom(view) and getDecoratedTop(view), plus the top padding, with the bottom margin subtracted and the top margin
     * added; integer division drops the remainder.
     */
    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
        val layoutManager = layoutManager ?: return 0
        if (!layoutManager.canScrollVertically()) {
            return 0
        }
        val params = view.layoutParams as RecyclerView.LayoutParams
        return ((layoutManager.height - layoutManager.getPaddingBottom()
                - layoutManager.getDecoratedBottom(view) - params.bottomMargin
                - layoutManager.getDecoratedTop(view) + params.topMargin
                + layoutManager.getPaddingTop())
                / 2)
    }

    /**
     * Result is 50 / densityDpi, for example 320 dpi gives 0.15625, so denser screens get a
     * smaller value.
     */
    override fun calculateSpeedPerPixel(dm: DisplayMetrics): Float {
        return 50f / dm.densityDpi
    }
}
