/*
 * Reserves a fixed gap below each RecyclerView item and, when a drawable is given, paints it as a
 * full-width horizontal line in that gap. Every item gets the gap from the size argument, whether
 * or not a divider is drawn for it. The SettingsAdapter's hasDividerAfter picks the items, or, for
 * any other adapter, all items except the last.
 */
package com.lorranix.ngtv.catalog.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorranix.ngtv.ui.homemenu.settings.items.SettingsAdapter

class DividerVertical(context: Context, private val dividerVerticalSize: Int) : RecyclerView.ItemDecoration() {
    private val tmpRect = Rect()
    private var divider: Drawable? = null

    /**
     * Without this constructor the divider stays null, so nothing is drawn and only the bottom
     * spacing is applied.
     */
    constructor(context: Context, drawable: Drawable?, dividerVerticalSize: Int) : this(context, dividerVerticalSize) {
        this.divider = drawable
    }

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        // Indexed-assignment form of Rect.set(left, top, right, bottom), putting the gap on the
        // bottom side only.
        outRect[0, 0, 0] = dividerVerticalSize
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, dividerVerticalSize)
    }

    /**
     * The parameter named itemView is the RecyclerView itself, not a child.
     */
    private fun drawDividers(canvas: Canvas, itemView: RecyclerView) {
        canvas.save()
        val right: Int
        val left: Int
        if (itemView.clipToPadding) {
            left = itemView.paddingLeft
            right = itemView.width - itemView.paddingRight
            canvas.clipRect(left, itemView.paddingTop, right, itemView.height - itemView.paddingBottom)
        } else {
            left = 0
            right = itemView.width
        }
        for (index in 0 until itemView.childCount) {
            val child = itemView.getChildAt(index)
            if (shouldDrawDivider(itemView, child)) {
                itemView.getDecoratedBoundsWithMargins(child, tmpRect)
                // Bottom of the decorated bounds plus translationY; with bottom 500, translation
                // 3.6 and a 1px-tall drawable, the line covers 503 to 504.
                val bottom = tmpRect.bottom + Math.round(child.translationY)
                val top = bottom - (divider?.intrinsicHeight ?: 0)
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(canvas)
            }
        }
        // Restores the canvas saved above, dropping the padding clip.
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
            // Position + 1 < itemCount excludes only the last item, e.g. position 9 of 10.
            position + 1 < (parent.adapter?.itemCount ?: 1)
        }
    }
}
