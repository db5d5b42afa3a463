package com.lorranix.ngtv.widgets.multileveldrawer.recyclerview;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager that can place a target item at a fixed fraction of the view. It measures
 * one item to work out the offset.
 */
public class SnapLayoutManager extends LinearLayoutManager {
    private int anchorPosition = RecyclerView.NO_POSITION;
    private int pendingScrollPosition =
            RecyclerView.NO_POSITION;
    private int anchorOffset; // anchor offset
    private int previousOffset;
    /**
     * 0 until setSnapRatio, which also turns snapping on.
     */
    private float snapRatio = 0;
    private boolean snapEnabled = false;
    private int viewHeight;
    private int itemHeight;
    private int viewWidth;
    private int itemWidth;
    private boolean needsMeasure;
    private RecyclerViewProxy layoutProxy = new RecyclerViewProxy(this);

    public SnapLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    private boolean hasMeasuredSizes() {
        // Any zero size means measuring has not happened yet, so snapping scrolls are deferred.
        return viewHeight != 0 && viewWidth != 0 && itemHeight != 0 && itemWidth != 0;
    }

    private int computeSnapOffset() {
        // Offset = (view - item) * ratio. Example: view 1000, item 200, ratio 0.5 gives 400,
        // putting the item at 400-600, centered.
        return getOrientation() == VERTICAL
                ? (int) (viewHeight * snapRatio - itemHeight * snapRatio)
                : (int) (viewWidth * snapRatio - itemWidth * snapRatio);
    }

    @Override
    public void scrollToPosition(int position) {
        if (!snapEnabled) {
            super.scrollToPosition(position);
            return;
        }

        // Without sizes the target is kept and requestLayout is called; onLayoutChildren replays it once layout runs.
        if (hasMeasuredSizes()) {
            scrollToPositionWithOffset(position, computeSnapOffset());
        } else {
            pendingScrollPosition = position;
            requestLayout();
        }
    }

    protected void measureItemSize(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Measures index 1 when getItemCount() exceeds 1, otherwise index 0.
        int itemIdx = state.getItemCount() > 1 ? 1 : 0;
        View childView = layoutProxy.obtainMeasuredView(itemIdx, recycler);

        itemWidth = layoutProxy.getOuterWidth(childView);
        itemHeight = layoutProxy.getOuterHeight(childView);

        // In case this child exactly fit in recyclerview, and consume all the item remain view.
        // We must remove it before next step.
        layoutProxy.removeAndRecycle(childView, recycler);
    }

    protected void storeViewSize(RecyclerView.Recycler recycler, RecyclerView.State state, int wSpec, int hSpec) {
        viewWidth = View.MeasureSpec.getSize(wSpec);
        viewHeight = View.MeasureSpec.getSize(hSpec);
    }

    public void setSnapRatio(float snapRatio) {
        this.snapRatio = snapRatio;
        this.snapEnabled = true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With getItemCount() at 0, all views are scrapped and the anchor and pending state reset.
        if (state.getItemCount() == 0) {
            layoutProxy.detachAndScrapViews(recycler);

            // reset pending position and scroll position here
            pendingScrollPosition = RecyclerView.NO_POSITION;
            anchorPosition = RecyclerView.NO_POSITION;
            previousOffset = 0;
            anchorOffset = 0;
            return;
        }

        if (!needsMeasure) {
            // Measures only when there are no children; onLayoutCompleted resets needsMeasure after layout
            // completes.
            needsMeasure = layoutProxy.getChildCount() == 0;
            if (needsMeasure) {
                measureItemSize(recycler, state);
            }
        }

        if (anchorPosition == RecyclerView.NO_POSITION) {
            anchorPosition = 0;
        }

        // The deferred scroll is replayed only while isPreLayout() is false and cleared after one attempt.
        if (pendingScrollPosition != RecyclerView.NO_POSITION && !state.isPreLayout()) {
            scrollToPosition(pendingScrollPosition);
            pendingScrollPosition = RecyclerView.NO_POSITION;
        }

        // An IndexOutOfBoundsException from the base layout is logged and the pass dropped instead
        // of crashing.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(getClass().getSimpleName(), "meet a IOOBE in RecyclerView");
        }
        // Under a top padding (the EPG's day header) the snapped rows begin at its edge, so no
        // row shows only its lower part below the header: the cut row above is scrolled in whole.
        if (snapEnabled && getOrientation() == VERTICAL && getPaddingTop() > 0 && !state.isPreLayout()) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (getDecoratedBottom(child) > getPaddingTop()) {
                    if (getDecoratedTop(child) < getPaddingTop()) {
                        scrollVerticallyBy(getDecoratedTop(child) - getPaddingTop(), recycler, state);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        needsMeasure = false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // The spec sizes are stored before the base measure so computeSnapOffset sees them.
        storeViewSize(recycler, state, widthSpec, heightSpec);
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }
}
