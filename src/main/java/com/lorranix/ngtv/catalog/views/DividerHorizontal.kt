/*
 * Reserves a fixed gap to the right of each RecyclerView item and, when a drawable is given,
 * paints it as a full-height vertical divider in that gap. The gap comes from the size argument
 * alone, so it is reserved even for items that get no divider and even when no drawable exists.
 * Which items get a divider is decided by hasDividerAfter when the adapter is a SettingsAdapter,
 * otherwise every item except the last.
 */
package com.lorranix.ngtv.catalog.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorranix.ngtv.ui.homemenu.settings.items.SettingsAdapter

class DividerHorizontal(context: Context, private val dividerHorizontalSize: Int) : RecyclerView.ItemDecoration() {
    private val tmpRect = Rect()
    private var divider: Drawable? = null

    /**
     * Only this constructor sets a drawable; with the primary one both onDraw overloads skip
     * drawing and only the spacing remains.
     */
    constructor(context: Context, drawable: Drawable?, dividerHorizontalSize: Int) : this(context, dividerHorizontalSize) {
        this.divider = drawable
    }

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        // Indexed-assignment form of Rect.set(left, top, right, bottom): only the right side gets
        // the gap.
        outRect[0, 0, dividerHorizontalSize] = 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, dividerHorizontalSize, 0)
    }

    private fun drawDividers(canvas: Canvas, parent: RecyclerView) {
        // The save/restore pair keeps the padding clip from leaking into later drawing on the same
        // canvas.
        canvas.save()
        val bottom: Int
        val top: Int
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
        } else {
            top = 0
            bottom = parent.height
        }
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (shouldDrawDivider(parent, child)) {
                parent.layoutManager?.getDecoratedBoundsWithMargins(child, tmpRect)
                // Decorated bounds already include the reserved gap, and translationX makes the
                // divider follow animating items; with right 300, translation 12.4 and a 2px-wide
                // drawable, the divider spans 310 to 312.
                val right = tmpRect.right + Math.round(child.translationX)
                val left = right - (divider?.intrinsicWidth ?: 0)
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(canvas)
            }
        }
        canvas.restore()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView) {
        super.onDrawOver(c, parent)
        if (divider != null) {
            drawDividers(c, parent)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (divider != null) {
            drawDividers(c, parent)
        }
    }

    private fun shouldDrawDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as? SettingsAdapter
        return if (adapter != null) {
            adapter.hasDividerAfter(parent.getChildAdapterPosition(view))
        } else {
            // Fallback for other adapters: with 5 items, positions 0 to 3 get a divider and
            // position 4 does not.
            position + 1 < (parent.adapter?.itemCount ?: 1)
        }
    }
}
