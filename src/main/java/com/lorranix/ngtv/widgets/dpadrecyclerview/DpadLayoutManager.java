/*
 * Linear layout manager that can center the target row when scrolling and can wrap focus from one
 * end of the list to the other. When a focus search runs past an end, it posts a scroll to the
 * opposite end and stores a marker. The next layout pass reads that marker and requests focus on
 * the first or last attached child.
 */
package com.lorranix.ngtv.widgets.dpadrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DpadLayoutManager extends LinearLayoutManager {

    /**
     * -1 means nothing is pending, -2 asks the next layout to focus the first attached child, and
     * -3 asks it to focus the last one.
     */
    private int pendingFocusTarget = -1;
    private boolean centerOnFocus;
    private boolean wrapAround;
    /**
     * Row size used for centering when no row view is found; while it is -1, the centering offset
     * is 0.
     */
    private int fallbackHeight = -1;

    public DpadLayoutManager(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private int computeCenterOffset() {
        // The first visible row's height stands in for the size of the target row.
        View focused = findViewByPosition(findFirstVisibleItemPosition());
        int boundsHeight = getHeight();
        // This offset puts a row's middle at the list's middle. For example, a 1080 px list with a
        // 200 px row gives 540 - 100 = 440 px from the top.
        int padding = boundsHeight / 2;

        if (focused != null) {
            padding -= focused.getHeight() / 2;
        } else {
            if (fallbackHeight == -1) {
                return 0;
            }
            padding -= fallbackHeight / 2;
        }
        return padding;
    }

    private void scrollToPositionDeferred(int position) {
        scrollToPosition(position);
    }

    @Override
    public void scrollToPosition(int position) {
        if (centerOnFocus) {
            int offset = computeCenterOffset();
            if (offset != -1) {
                scrollToPositionWithOffset(position, offset);
            } else {
                super.scrollToPosition(position);
            }
        } else {
            super.scrollToPosition(position);
        }
    }

    @Override
    public View onFocusSearchFailed(View focused, int direction, final RecyclerView.Recycler recycler,
                                    final RecyclerView.State state) {
        View out = super.onFocusSearchFailed(focused, direction, recycler, state);

        if (out == null || out == focused) {
            if (wrapAround) {
                int focusTarget;
                // Running past the end goes to position 0 and running past the start goes to the
                // last position; any other direction does not wrap.
                if ((direction == View.FOCUS_DOWN && getOrientation() == VERTICAL) || (
                        direction == View.FOCUS_RIGHT && getOrientation() == HORIZONTAL)) {
                    focusTarget = 0;
                    pendingFocusTarget = -2;
                } else if ((direction == View.FOCUS_UP && getOrientation() == VERTICAL) || (
                        direction == View.FOCUS_LEFT && getOrientation() == HORIZONTAL)) {
                    focusTarget = getItemCount() - 1;
                    pendingFocusTarget = -3;
                } else {
                    return null;
                }

                final int finalFocusTarget = focusTarget;
                // Posted so the scroll runs after this focus search returns; the layout it causes
                // consumes pendingFocusTarget.
                focused.post(() -> scrollToPositionDeferred(finalFocusTarget));
            }
        }
        return null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);

        if (pendingFocusTarget != -1) {
            int position = -1;
            switch (pendingFocusTarget) {
                case -3:
                    position = getChildCount() - 1;
                    break;
                case -2:
                    position = 0;
                    break;
            }

            if (position >= 0 && position < getChildCount()) {
                View v = getChildAt(position);
                v.requestFocus();
            }
            pendingFocusTarget = -1;
        }
    }
}
