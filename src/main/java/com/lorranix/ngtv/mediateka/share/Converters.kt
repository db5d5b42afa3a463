/*
 * Schedules focus on an expandable list drawer. A selection still present in the adapter becomes
 * focused and active; otherwise the first item gets focus.
 */
package com.lorranix.ngtv.mediateka.share

import com.lorranix.ngtv.widgets.multileveldrawer.content.ExpandableListDrawer

fun ExpandableListDrawer<*>.requestFocusOnSelectedOrFirst(selected: Any?, delay: Long = 0L) {
    this.postDelayed({
        if (selected != null && this.adapter.items.contains(selected)) {
            this.selectorManager.focusedItem = selected
            this.selectorManager.activeItem = selected
            this.focusNearestItem()
        } else {
            this.focusFirstItem()
        }
    }, delay)
}
