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
     * Returns 0 when e() is null or w() is false. Otherwise it returns half of i0() minus both
     * paddings and a0(view) and g0(view), with the bottom margin subtracted and the top margin
     * added; integer division drops the remainder.
     */
    override fun u(view: View, snapPreference: Int): Int {
        val layoutManager = e() ?: return 0
        if (!layoutManager.w()) {
            return 0
        }
        val params = view.layoutParams as RecyclerView.LayoutParams
        return ((layoutManager.i0() - layoutManager.getPaddingBottom()
                - layoutManager.a0(view) - params.bottomMargin
                - layoutManager.g0(view) + params.topMargin
                - layoutManager.getPaddingTop())
                / 2)
    }

    /**
     * Result is 50 / densityDpi, for example 320 dpi gives 0.15625, so denser screens get a
     * smaller value.
     */
    override fun v(dm: DisplayMetrics): Float {
        return 50f / dm.densityDpi
    }
}
