/*
 * A RecyclerView item decoration that reserves a fixed gap, in pixels, below every item, the last
 * one included, through both getItemOffsets overloads.
 */
package com.lorranix.ngtv.kinozal.ui.views

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerVertical(context: Context, dividerVerticalSize: Int) : RecyclerView.ItemDecoration() {

    private val size: Int = dividerVerticalSize

    override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        outRect.set(0, 0, 0, size)
    }

    /**
     * The offset is at the bottom only: a size of 12 gives 12 px between rows and 12 px under the
     * last row.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, size)
    }
}
