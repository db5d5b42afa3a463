/*
 * Wraps a RecyclerView.LayoutManager so layout code can fetch, measure, size, recycle and scrap
 * child views through one object; SnapLayoutManager uses it to measure a sample item.
 */
package com.lorranix.ngtv.widgets.multileveldrawer.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewProxy {

    private RecyclerView.LayoutManager layoutManager;

    public RecyclerViewProxy(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void removeAndRecycle(View view, RecyclerView.Recycler recycler) {
        layoutManager.removeAndRecycleView(view, recycler);
    }

    public int getChildCount() {
        return layoutManager.getChildCount();
    }

    /**
     * Attaches the view and measures it with no used space; the caller must remove and recycle it
     * afterwards if it should not stay in the layout.
     */
    public View obtainMeasuredView(int index, RecyclerView.Recycler recycler) {
        View view = recycler.getViewForPosition(index);

        layoutManager.addView(view);

        layoutManager.measureChildWithMargins(view, 0, 0);

        return view;
    }

    public int getOuterHeight(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Needs MarginLayoutParams or the cast throws. Example: getDecoratedMeasuredHeight of 40 with margins 4 and 6
        // gives 50.
        return layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    /**
     * Same as getOuterHeight along the horizontal axis, with the same MarginLayoutParams
     * requirement.
     */
    public int getOuterWidth(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        return layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    public void detachAndScrapViews(RecyclerView.Recycler recycler) {
        layoutManager.detachAndScrapAttachedViews(recycler);
    }
}
