package com.lorranix.omegatv.auth.ui.b2c.selecttariff

import android.content.Context
import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class LinearSmoothScrollerCenterSnapHorizontal(context: Context) : LinearSmoothScroller(context) {

    /**
     * A pixel takes 50 ms divided by densityDpi, so one inch of travel takes 50 ms. At 320 dpi
     * each pixel takes about 0.156 ms.
     */
    override fun calculateSpeedPerPixel(dm: DisplayMetrics): Float = 50f / dm.densityDpi

    /** A vertical list scrolls the target card to its top, so no part of the card before it stays in view. */
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun calculateDxToMakeVisible(
        view: View,
        snapPreference: Int
    ): Int {
        val layoutManager = layoutManager ?: return 0
        // A vertical layout gets no horizontal movement.
        if (!layoutManager.canScrollHorizontally()) return 0
        val params: RecyclerView.LayoutParams = view.layoutParams as RecyclerView.LayoutParams


        // subtract out margin, padding, and divider to get the remaining visible area
        val visibleWidth = layoutManager.width - layoutManager.paddingEnd -
                layoutManager.getDecoratedLeft(view) - params.rightMargin -
                layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin

        // snapPreference is ignored. Every target gets the same half-space offset, whichever side
        // it comes from.
        return (visibleWidth + layoutManager.paddingLeft) / 2
    }
}
