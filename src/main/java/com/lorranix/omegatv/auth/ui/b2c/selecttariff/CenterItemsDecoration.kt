/*
 * Centres a list of up to three cards by setting the list's left padding while the offsets for the
 * first adapter item are computed.
 */
package com.lorranix.omegatv.auth.ui.b2c.selecttariff

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CenterItemsDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemCount: Int = parent.adapter?.itemCount ?: 0

        // For 1 to 3 items the left padding is (0.5 − n/3.8/2) × width, so 2 items in a 1000 px
        // list give 236 px. Any other count, including an empty adapter, copies the right padding.
        if (parent.getChildAdapterPosition(view) == 0) {
            parent.setPadding(
                // padding for first element only if we have less than 4 items
                if (itemCount in 1..3) {
                    ((0.5 - (itemCount / 3.8) / 2) * parent.width).toInt()
                } else {
                    parent.paddingRight
                },
                parent.paddingTop,
                parent.paddingRight,
                parent.paddingBottom
            )
        }
    }
}
