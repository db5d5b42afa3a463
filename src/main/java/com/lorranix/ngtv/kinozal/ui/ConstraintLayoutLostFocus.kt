/*
 * ConstraintLayout whose clearFocus does nothing while the view is detached from any parent, and
 * otherwise clears focus normally.
 */
package com.lorranix.ngtv.kinozal.ui

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class ConstraintLayoutLostFocus : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun clearFocus() {
        if (parent == null) return
        super.clearFocus()
    }
}
