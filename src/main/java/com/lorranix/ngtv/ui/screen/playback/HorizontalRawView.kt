package com.lorranix.ngtv.ui.screen.playback

import android.view.View
import android.widget.LinearLayout

class HorizontalRawView protected constructor() : LinearLayout(null) {

    /**
     * Focus search for every direction goes to the default LinearLayout behaviour.
     */
    override fun focusSearch(focused: View, direction: Int): View? {
        indexOfChild(focusedChild)
        if (direction == View.FOCUS_UP || direction == FOCUS_DOWN) {
            return super.focusSearch(focused, direction)
        }
        return super.focusSearch(focused, direction)
    }

}
