/*
 * A group header entry that holds an optional list of sub-items, created on first use. It is never
 * selected and starts disabled until setDisabled is called. Its item is a new Any on every read,
 * so it carries no value of its own.
 */
package com.lorranix.ngtv.ui.screen.playback.audioVideoSelector

import com.lorranix.common.extensions.isNull

class SelectorGroupItem(val title: String, subItems: MutableList<DialogSelectorItem<*>>? = null) :
    DialogSelectorItem<Any> {
    var subItems = subItems
        private set
    override val isSelected = false
    override val label: String get() = title
    private var disabled = true
    override val isDisabled get() = disabled
    override val item: Any get() = Any()

    /**
     * The first add creates the list, so subItems stays null until some entry is attached.
     */
    fun addSubItem(item: DialogSelectorItem<*>) {
        if (subItems.isNull()) {
            subItems = mutableListOf()
        }
        subItems?.add(item)
    }

    fun setDisabled(b: Boolean) {
        disabled = b
    }
}
