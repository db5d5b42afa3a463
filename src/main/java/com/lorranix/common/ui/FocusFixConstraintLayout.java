package com.lorranix.common.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Ignores clearFocus() while detached from any parent; attached layouts clear focus as
 * ConstraintLayout does.
 */
public class FocusFixConstraintLayout extends ConstraintLayout {
    @Override
    public void clearFocus() {
        // Clearing focus is skipped once the layout has no parent
        if (getParent() != null) {
            super.clearFocus();
        }
    }

    protected FocusFixConstraintLayout() {
        super(null, null);
    }
}
