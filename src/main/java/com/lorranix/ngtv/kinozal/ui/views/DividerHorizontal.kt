/*
 * A RecyclerView item decoration that reserves a fixed gap, in pixels, on the right edge of every
 * item, the last one included, through both getItemOffsets overloads.
 */
package com.lorranix.ngtv.kinozal.ui.views

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerHorizontal(context: Context, dividerHorizontalSize: Int) : RecyclerView.ItemDecoration() {

    private val size: Int = dividerHorizontalSize

    override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        outRect.set(0, 0, size, 0)
    }

    /**
     * The offset is on the right only: a size of 8 gives 8 px between neighbours and 8 px after
     * the last item.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, size, 0)
    }
}
