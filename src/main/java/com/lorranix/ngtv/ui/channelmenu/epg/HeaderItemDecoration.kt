package com.lorranix.ngtv.ui.channelmenu.epg

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.R

/**
 * Draws a sticky header for the topmost item over the list and swallows touches that land on it.
 */
class HeaderItemDecoration(
    recyclerView: RecyclerView,
    private val mListener: StickyHeaderInterface
)
    : RecyclerView.ItemDecoration() {

    /**
     * Height of the last measured header; it stays 0 until a header is first measured, and touch
     * interception uses this value.
     */
    private var headerHeight = 0
    private val paint: Paint

    init {
        paint = Paint()
        paint.color = (
                ResourcesCompat.getColor(
                    recyclerView.context.resources,
                    R.color.a,
                    null
                )
                )
        // CLEAR wipes the rectangle under the header before the header draws, so rows scrolling
        // beneath it do not show through.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // The list's top padding is the header's height, where the header is drawn: the rows begin
        // below it and scroll out under its bottom edge, so it covers none of them.
        val header = LayoutInflater.from(recyclerView.context).inflate(mListener.getHeaderLayoutId(0), recyclerView, false)
        header.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        recyclerView.setPadding(recyclerView.paddingLeft, header.measuredHeight, recyclerView.paddingRight, recyclerView.paddingBottom)
        recyclerView.addOnItemTouchListener( object : RecyclerView.OnItemTouchListener {
            // Touches over the sticky header are intercepted so they don't reach the items below it
            override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
                return motionEvent.y <= headerHeight
            }

            override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }
        })
    }

    /**
     * Draws the header onto the Canvas.
     *
     * @param c The canvas on which we draw.
     * @param header The header view.
     * @param recyclerView The RecyclerView.
     */
    private fun drawHeader(c: Canvas, header: View, recyclerView: RecyclerView) {
        c.save()
        c.translate(0f, 0f)
        // Clears the header's area to transparent pixels so only the header view shows there.
        c.drawRect(0f, 0f, header.width.toFloat(), header.height.toFloat(), paint)
        header.draw(c)
        c.restore()
    }

    /**
     * Sets up the layout parameters of the header.
     * It determines the width and height of the header view as needed.
     * @param recyclerView The recycler view the item decoration is attached to.
     * @param header The view whose width and height will be determined.
     */
    private fun measureHeader(recyclerView: ViewGroup, header: View) {
        // The width is forced to the list's width, and the height is left unspecified so the
        // header takes its own natural height.
        val widthSpec =
            View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(recyclerView.height, View.MeasureSpec.UNSPECIFIED)

        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
            recyclerView.paddingLeft + recyclerView.paddingRight,
            header.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            recyclerView.paddingTop + recyclerView.paddingBottom,
            header.layoutParams.height
        )
        header.measure(childWidthSpec, childHeightSpec)
        val width = header.measuredWidth
        headerHeight = header.measuredHeight
        // The header is laid out at the origin, so its bottom equals headerHeight and serves as
        // the contact point in onDrawOver.
        header.layout(0, 0, width, headerHeight)
    }

    /**
     *     Looks for the child which is currently at the vertical position y
     *     in the recycler view's coordinate
     *
     *     @param rv The recyclerview
     *     @param y The y position we are looking for
     *     @return The child, if found. Null otherwise
     */
    private fun findChildAtContactPoint(rv: RecyclerView, y: Int): View? {
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)
            // Top is inclusive and bottom exclusive, so a boundary row belongs to the lower child.
            // With rows 0..40 and 40..80, y = 40 returns the second row.
            if (child.bottom > y && child.top <= y) return child
        }
        return null
    }

    /**
     * Inflates and binds the header view for the given item.
     * @param itemViewPos adapter position of the item
     * @return the header view, or null if the item has no header
     */
    private fun createHeaderView(itemViewPos: Int, recyclerView: RecyclerView): View? {
        // A new view is inflated and bound on every call, which means once per frame. Null means
        // this item has no header.
        val headerPosition = mListener.getHeaderPositionForItem(itemViewPos) ?: return null
        val layoutResId = mListener.getHeaderLayoutId(headerPosition)
        val header = LayoutInflater.from(recyclerView.context)
            .inflate(layoutResId, recyclerView, false)
        mListener.bindHeader(header, headerPosition)
        return header
    }

    /**
     * Draws the header of a day's own header row where that row stands, whole, as the row
     * scrolls out under the list's top padding.
     * @param canvas Canvas onto which we draw the header
     * @param currentHeader The header of the row
     * @param nextHeader The header row at the top of the list
     */
    private fun drawPushingHeader(canvas: Canvas, currentHeader: View, nextHeader: View) {
        canvas.save()
        canvas.translate(0f, nextHeader.top.toFloat())
        canvas.drawRect(
            0f,
            0f,
            currentHeader.width.toFloat(),
            currentHeader.height.toFloat(),
            paint
        )
        currentHeader.draw(canvas)
        canvas.restore()
    }

    //Overrides
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // The header is the day of the row at the list's top edge, not of a row scrolled out of
        // sight above it under the padding (which would name the day before over a day's own row).
        val topChild = findChildAtContactPoint(parent, parent.paddingTop) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        // NO_POSITION occurs while the adapter is changing, and the frame then draws no header.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }
        val currentHeader = createHeaderView(topChildPosition, parent) ?: return
        measureHeader(parent, currentHeader)
        // With no row under the header's bottom edge, nothing is drawn.
        val childInContact = findChildAtContactPoint(parent, currentHeader.bottom) ?: return
        // The row at the header's bottom edge is the top row. If it is itself a header, the header
        // moves with it instead of being drawn fixed.
        if (mListener.isHeaderPosition(parent.getChildAdapterPosition(childInContact))) {
            drawPushingHeader(c, currentHeader, childInContact)
            return
        }
        drawHeader(c, currentHeader, parent)
    }

    interface StickyHeaderInterface {
        /**
         * Returns null when the item has no header above it.
         */
        fun getHeaderPositionForItem(itemPosition: Int): Int?
        fun getHeaderLayoutId(headerPosition: Int): Int
        fun bindHeader(header: View, headerPosition: Int)
        fun isHeaderPosition(itemPosition: Int): Boolean
    }
}
