/*
 * Linear layout manager that, while measuring, can replace the offered height with the width of
 * one page of items.
 */
package com.lorranix.ngtv.ui.homemenu.tariff;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

public class TariffLayoutManager extends LinearLayoutManager {
    /**
     * Any value of zero or below makes computePageWidth return 0, and measurement then keeps the
     * offered height.
     */
    private int itemsPerPage = -1;

    public TariffLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Uses only the first child's width and margins, so the result is exact only when every item
     * matches it. That child's layout params must be LinearLayout.LayoutParams, or the cast throws
     * ClassCastException.
     */
    private int computePageWidth() {
        final int childCount = getChildCount();
        if (0 == childCount || itemsPerPage <= 0) {
            return 0;
        }
        final View child = getChildAt(0);
        final int childWidth = child.getWidth();
        final ViewGroup.LayoutParams childLayoutParams = child.getLayoutParams();

        // Example: width 200, margins 10 and 10, three items and padding 20 on each side give (200
        // + 10 + 10) * 3 + 20 + 20 = 700.
        return (childWidth +
                ((LinearLayout.LayoutParams) childLayoutParams).leftMargin +
                ((LinearLayout.LayoutParams) childLayoutParams).rightMargin) * itemsPerPage +
                getPaddingLeft() +
                getPaddingRight();
    }

    @Override
    public void setMeasuredDimension(int widthSize, int heightSize) {
        final int pageWidth = computePageWidth();
        // With a 700 page in a slot 1000 wide, the height becomes 700. A result of 0, or one at
        // least as wide as the slot, keeps heightSize.
        if (0 < pageWidth && pageWidth < widthSize) {
            super.setMeasuredDimension(widthSize, pageWidth);
        } else {
            super.setMeasuredDimension(widthSize, heightSize);
        }

    }

}
