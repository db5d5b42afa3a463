/*
 * Wraps LinearLayout so that each single-argument addView call and each measure and layout pass is
 * written to the debug log. Every override calls the superclass first, so the logged bounds,
 * measured size and decoded measure specs are the values that pass produced.
 */
package com.lorranix.ngtv.ui.homemenu.payment

import android.view.View
import android.widget.LinearLayout

import edu.mit.mobile.android.appupdater.mylogger.Log

class CustomLinearLayout protected constructor() : LinearLayout(null) {
    private fun log(msg: String) {
        Log.debug(CustomLinearLayout::class.java.simpleName, msg)
    }

    /**
     * Only the one-argument overload is logged; children added through other addView overloads
     * bypass this method.
     */
    override fun addView(child: View) {
        log("addView: $child")
        super.addView(child)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        log("onLayout [ left=$l top=$t right=$r bottom=$b ]")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        log("onMeasure [  width=$measuredWidth height=$measuredHeight ]")
        log(
            "specModeWidth=${MeasureSpec.toString(widthMeasureSpec)}" +
                    "  specModeHeight=${MeasureSpec.toString(heightMeasureSpec)} "
        )
    }
}
