/*
 * Horizontal LinearLayout whose focusSearch hands every direction, including up and down, to the
 * default LinearLayout search.
 */
package com.lorranix.ngtv.ui.screen.playback

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class HorizontalRawView : LinearLayout {

    /**
     * Passes a null context to LinearLayout.
     */
    protected constructor() : super(null)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun focusSearch(focused: View, direction: Int): View? {
        indexOfChild(focusedChild)
        if (direction == View.FOCUS_UP || direction == FOCUS_DOWN) {
            return super.focusSearch(focused, direction)
        }
        return super.focusSearch(focused, direction)
    }

}
