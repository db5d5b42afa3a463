/*
 * Draws a divider drawable below each RecyclerView child in vertical mode, or to its right in
 * horizontal mode, and reserves the same space through item offsets. The drawable starts as the
 * theme's listDivider and is replaced by R.drawable.n when that resource resolves. Both onDraw and
 * getItemOffsets go through shouldDrawDivider, so painting and spacing agree. It asks a
 * SettingsAdapter whether two neighbouring rows want a divider; with any other adapter it allows a
 * divider after every child but the last.
 */
package com.lorranix.ngtv.ui.homemenu.settings.items

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.R

class SettingsItemDivider(context: Context, orientation: Int = RecyclerView.VERTICAL) : RecyclerView.ItemDecoration() {

    /**
     * While null, nothing is drawn and no offsets are added.
     */
    private var divider: Drawable? = null
    private var orientation: Int = 0

    private val tempRect = Rect()

    init {
        // Reads the theme attribute first and recycles the TypedArray straight away; the app
        // drawable below overrides it only when resolution returns non-null.
        val a = context.obtainStyledAttributes(ATTRS)
        divider = a.getDrawable(0)
        a.recycle()
        // Validates the constructor argument, so any orientation other than HORIZONTAL or VERTICAL
        // throws here during construction.
        setOrientation(orientation)
        ResourcesCompat.getDrawable(context.resources, R.drawable.n, null)?.let {
            setDivider(it)
        }
    }

    /**
     * Sets the orientation for this divider. This should be called if
     * [RecyclerView.LayoutManager] changes orientation.
     *
     * @param orientation [RecyclerView.HORIZONTAL] or [RecyclerView.VERTICAL]
     */
    fun setOrientation(orientation: Int) {
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL")
        }
        this.orientation = orientation
    }

    /**
     * Sets the [Drawable] for this divider.
     *
     * @param drawable Drawable that should be used as a divider.
     */
    fun setDivider(drawable: Drawable) {
        this.divider = drawable
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager there are no laid-out children to decorate.
        if (parent.layoutManager == null || divider == null) {
            return
        }
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int

        // When the list clips to padding, the divider spans only the padded width and drawing is
        // clipped to the padded area; otherwise it spans the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (shouldDrawDivider(parent, child)) {
                parent.getDecoratedBoundsWithMargins(child, tempRect)
                // The bottom edge follows the child's translationY, so dividers move with
                // animating rows. The top sits the drawable's intrinsic height above it; for
                // example, a bottom of 200 and a height of 2 give bounds from 198 to 200.
                val bottom = tempRect.bottom + Math.round(child.translationY)
                val top = bottom - (divider?.intrinsicHeight ?: 0)
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(canvas)
            }
        }
        canvas.restore()
    }

    private fun shouldDrawDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // With a SettingsAdapter the answer comes from hasDividerAfter. With another adapter,
        // position 4 of 5 items gives false, because 5 is not less than 5. With no adapter the
        // count is taken as 1.
        return (parent.adapter as? SettingsAdapter)?.hasDividerAfter(parent.getChildAdapterPosition(view))
            ?: (position + 1 < (parent.adapter?.itemCount ?: 1))
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int

        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (shouldDrawDivider(parent, child)) {
                parent.layoutManager?.getDecoratedBoundsWithMargins(child, tempRect)
                // Mirrors the vertical case along x: the right edge follows translationX and the
                // divider extends its intrinsic width to the left of it.
                val right = tempRect.right + Math.round(child.translationX)
                val left = right - (divider?.intrinsicWidth ?: 0)
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(canvas)
            }
        }
        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Rows that get no divider get zero offsets, so they take no extra space.
        if (divider == null || !shouldDrawDivider(parent, view)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == RecyclerView.VERTICAL) {
            // Reserves space below the child equal to the drawable's intrinsic height, the same
            // band that drawVertical paints.
            outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
        } else {
            outRect.set(0, 0, divider?.intrinsicWidth ?: 0, 0)
        }
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
