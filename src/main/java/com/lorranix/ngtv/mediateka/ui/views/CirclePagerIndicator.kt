/*
 * Draws a row of page dots over the bottom of a horizontal RecyclerView, with one highlighted dot
 * that slides toward the next dot as the first visible item scrolls away. onDrawOver centers the
 * row, drawDots paints the dots and records each center in centers, then drawHighlight paints a
 * filled and then a stroked circle offset by the scroll progress. handleTouch resolves a tap
 * against the centers from the latest draw, so a tap can only select a dot after at least one
 * draw. The nested GalleryLinearLayoutManager turns off predictive item animations and logs an
 * IndexOutOfBoundsException from layout instead of letting it propagate.
 */
package com.lorranix.ngtv.mediateka.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.R
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

class CirclePagerIndicator(context: Context, attrs: AttributeSet?) : RecyclerView.ItemDecoration() {

    private val paint = Paint()


    /**
     * Dot centers in adapter order, rebuilt on each drawDots call, so an index here is also an
     * adapter position for findItemAt.
     */
    private val centers = ArrayList<Pair<Float, Float>>()

    private val highlightColor: Int
    private val dotColor: Int
    private val strokeColor: Int

    private val indicatorHeight: Float
    private val strokeWidth: Float
    private val dotSize: Float
    private val spacing: Float

    private val bottomMargin: Float

    private val interpolator: Interpolator = AccelerateDecelerateInterpolator()

    init {
        // Any attribute that is missing falls back to the hard-coded color or to a 10 px
        // dimension.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CirclePagerIndicator)

        highlightColor = a.getColor(R.styleable.CirclePagerIndicator_highlightColor, Color.RED)
        dotColor = a.getColor(R.styleable.CirclePagerIndicator_dotColor, Color.GREEN)
        strokeColor = a.getColor(R.styleable.CirclePagerIndicator_strokeColor, Color.MAGENTA)
        indicatorHeight = a.getDimension(R.styleable.CirclePagerIndicator_indicatorHeight, 10f)
        strokeWidth = a.getDimension(R.styleable.CirclePagerIndicator_strokeWidth, 10f)
        spacing = a.getDimension(R.styleable.CirclePagerIndicator_spacing, 10f)
        dotSize = a.getDimension(R.styleable.CirclePagerIndicator_dotSize, 10f)
        bottomMargin = a.getDimension(R.styleable.CirclePagerIndicator_bottomMargin, 10f)

        a.recycle()

        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true


    }

    /**
     * Returns the first dot whose center lies within indicatorHeight of the touch by straight-line
     * distance, or null; e.g. a center at (100, 50) with indicatorHeight 10 matches a touch at
     * (106, 58), because the distance is exactly 10.
     */
    private fun findItemAt(touchX: Float, touchY: Float): Int? {
        centers.forEachIndexed { index, pointF ->
            val distance = sqrt((pointF.first - touchX).toDouble().pow(2.0) + (pointF.second - touchY).toDouble().pow(2.0))
            if (distance <= indicatorHeight) {
                return index
            }
        }
        return null
    }

    private fun drawIndicator(
      c: Canvas,
      indicatorStartX: Float,
      indicatorPosY: Float,
      highlightPosition: Int,
      progress: Float,
      paint: Paint) {

        // One dot pitch; progress moves the highlight by that fraction of a pitch, e.g. dotSize
        // 10, spacing 10, position 2 and progress 0.5 put the center at start + 40 + 10.
        val itemWidth = dotSize + spacing
        if (progress == 0F) {
            c.drawCircle(indicatorStartX + itemWidth * highlightPosition, indicatorPosY, dotSize / 2f, paint)
        } else {
            c.drawCircle(indicatorStartX + itemWidth * highlightPosition + (dotSize * progress + spacing * progress), indicatorPosY, dotSize / 2f, paint)
        }
    }

    /**
     * Uses the shared paint, changing its style and color, and draws the same circle twice so the
     * stroke outline lies on top of the fill.
     */
    private fun drawHighlight(
      c: Canvas,
      indicatorStartX: Float,
      indicatorPosY: Float,
      highlightPosition: Int,
      progress : Float) {
        // Draw the highlight
        paint.style = Paint.Style.FILL
        paint.color = highlightColor

        drawIndicator(c, indicatorStartX, indicatorPosY, highlightPosition, progress, paint)

        // Draw the stroke
        paint.style = Paint.Style.STROKE
        paint.color = strokeColor

        drawIndicator(c, indicatorStartX, indicatorPosY, highlightPosition, progress, paint)

    }

    /**
     * The dot radius is dotSize/2 minus strokeWidth, so the highlight drawn later at full
     * dotSize/2 is larger than these dots.
     */
    private fun drawDots(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {
        paint.color = dotColor
        paint.style = Paint.Style.FILL_AND_STROKE
        // Clearing first keeps centers the same size as itemCount for this frame.
        centers.clear()
        val itemWidth = dotSize + spacing
        var dotX = indicatorStartX
        for (i in 0 until itemCount) {

            centers.add(Pair(dotX, indicatorPosY))
            c.drawCircle(dotX, indicatorPosY, dotSize / 2f - strokeWidth, paint)

            dotX += itemWidth
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every child gets a bottom inset of indicatorHeight, which leaves room under the items
        // for the dot row.
        outRect.bottom = indicatorHeight.toInt()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val itemCount = parent.adapter!!.itemCount

        // With zero or one item nothing is drawn and centers keeps its earlier contents.
        if (itemCount <= 1) return

        val lastItem = itemCount - 1
        // Distance from the first to the last dot center; e.g. 4 items with dotSize 10 and spacing
        // 10 give 3*10 + 3*10 = 60, and a 400 px wide list starts at (400 - 60) / 2 = 170.
        val totalLength = dotSize * lastItem + spacing * max(0, lastItem)

        val indicatorStartX = (parent.width - totalLength) / 2f

        // The row's center line sits bottomMargin plus half of indicatorHeight above the list's
        // bottom edge.
        val indicatorPosY = parent.height - indicatorHeight / 2f - bottomMargin

        drawDots(c, indicatorStartX, indicatorPosY, itemCount)

        // This cast throws if the list uses a layout manager that is not a LinearLayoutManager.
        val layoutManager = parent.layoutManager as LinearLayoutManager


        val highlightPosition = layoutManager.findFirstVisibleItemPosition()
        if (highlightPosition == RecyclerView.NO_POSITION) return


        val activeChild = layoutManager.findViewByPosition(highlightPosition)

        var progress : Float = 0f
        activeChild!!.let {
            val left = it.left
            val width = it.width
            val right = it.right

            // Fraction of the first visible child that has scrolled past the left edge; e.g. left
            // -30 and width 300 give 0.1, which is then eased by the interpolator. The !! above
            // throws if no view exists at that position.
            progress = -left.toFloat() / width
        }



        drawHighlight(c, indicatorStartX, indicatorPosY, highlightPosition, interpolator.getInterpolation(progress))


    }

    /**
     * Only ACTION_DOWN is checked. The result is always false, so the event is never intercepted
     * and the list still scrolls normally.
     */
    fun handleTouch(motionEvent: MotionEvent, recyclerView: RecyclerView): Boolean {

        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            findItemAt(motionEvent.x, motionEvent.y)?.let {
                recyclerView.scrollToPosition(it)
            }
        }

        return false
    }


    class GalleryLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
      LinearLayoutManager(context, orientation, reverseLayout) {

        override fun supportsPredictiveItemAnimations(): Boolean {
            return false
        }

        /**
         * If layout throws an IndexOutOfBoundsException, it is logged and that layout pass is
         * dropped.
         */
        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                Log.e(GalleryLinearLayoutManager::class.java.simpleName, "meet a IOOBE in RecyclerView")
            }
        }
    }

}
