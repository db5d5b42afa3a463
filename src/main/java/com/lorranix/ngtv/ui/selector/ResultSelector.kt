/*
 * Finds, in a channel list, the first channel whose keycode parses to the given number, and keeps
 * its index and whether a match was found.
 */
package com.lorranix.ngtv.ui.selector

import com.lorranix.ngtv.data.models.channel.ChannelItem

class ResultSelector(selectedKeyCode: Int, val items: ArrayList<ChannelItem>) {

    /**
     * Declared before isFound so its 0 initializer runs first and findIndex's assignment is not
     * overwritten. It stays 0 when nothing matches.
     */
    var selectedIndex: Int = 0
        private set

    val isFound = findIndex(selectedKeyCode)

    private fun findIndex(keyCode: Int): Boolean {
        for (i in 0 until items.size) {
            // Throws if a keycode is null or not numeric.
            if (items[i].keycode!!.toInt() == keyCode) {
                selectedIndex = i
                return true
            }
        }
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is ResultSelector) return false
        return items == other.items && selectedIndex == other.selectedIndex || super.equals(other)
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = (selectedIndex + result) * 31
        return result
    }
}
