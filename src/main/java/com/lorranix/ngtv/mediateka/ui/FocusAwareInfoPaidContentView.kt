/*
 * A paid-content info panel that keeps focus inside itself: a focus search that would leave it
 * stays on the current view, except a leftward one.
 */
package com.lorranix.ngtv.mediateka.ui

import android.content.Context
import android.view.View
import com.lorranix.ngtv.mediateka.share.isContainerFor
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentViewNew

class FocusAwareInfoPaidContentView(context: Context) : InfoPaidContentViewNew(context, null, 0) {
    override fun focusSearch(focused: View, direction: Int): View {
        val new = super.focusSearch(focused, direction)
        return if (isContainerFor(new)) new!! else when (direction) {
            // Moving left out of the panel closes it, then returns the found view, or the current
            // one when the search found nothing.
            View.FOCUS_LEFT   -> { close(); new ?: focused }
            else              -> focused
        }
    }
}
