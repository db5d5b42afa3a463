/*
 * Expandable list drawer that stops focus from moving right: it reports the search to each drawer
 * listener and returns no view. Other directions use the default search.
 */
package com.lorranix.ngtv.mediateka.ui.programs.grid

import android.content.Context
import android.view.View
import com.lorranix.ngtv.widgets.multileveldrawer.content.ExpandableListDrawer

/**
 * A null builder throws before the parent drawer is built.
 */
class ExpandableListGridDrawer<T> protected constructor(builder: Builder<T>?) :
    ExpandableListDrawer<T>(builder!!.context) {
    class Builder<T>(val context: Context)
    override fun focusSearch(focused: View?, direction: Int): View? {
        if (direction == View.FOCUS_RIGHT) {
            for (listener in drawerListeners) {
                listener.onFocusSearch(direction, focused)
            }
            return null
        }
        return super.focusSearch(focused, direction)
    }
}
