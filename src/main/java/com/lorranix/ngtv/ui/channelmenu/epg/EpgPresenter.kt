/*
 * Reacts to events on EPG list items and drives the drawers inherited from
 * PresenterListRelationship. Selecting an item, or a key press on it, plays its program when
 * hasRecordProgram is set, and closes the navigation drawer only if the interactor emits true.
 * Expanding an item makes it the selector's active item and shows its program in the content
 * drawer. Gaining focus on any item undoes that, and losing focus restores the row's look from the
 * selector state. Closing the secondary level closes the content drawer and resets the primary
 * list.
 */
package com.lorranix.ngtv.ui.channelmenu.epg

import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.ngtv.domain.helpers.logger.Logger
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import com.lorranix.ngtv.ui.channelmenu.epg.mapper.EpgListItem
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.ExpandableViewHolder
import com.lorranix.ngtv.widgets.multileveldrawer.presenter.PresenterListRelationship
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.SelectorManager

class EpgPresenter(
    private val interactor: ChannelMenuInteractor,
    private val analytics: AppAnalytics
) : PresenterListRelationship<EpgListItem, Program>() {

    private val tag = EpgPresenter::class.java.simpleName

    private fun tryPlayProgram(program: Program) {
        interactor.playProgram(program)
            .subscribe { if (it) navigationDrawer.close() }
    }

    override fun onItemKeyDown(
        item: Any,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>
    ) {
        // The cast throws ClassCastException for any item that is not an EpgListItem, and the
        // other callbacks cast the same way.
        item as EpgListItem
        if (item.hasRecordProgram) {
            item.program?.let { tryPlayProgram(it) }
        }
    }

    override fun onItemExpand(
        item: Any,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>
    ) {
        item as EpgListItem
        Logger.logDebug(tag, String.format("onExpandItem [%s]", item.program?.title))
        primaryListDrawer.findFocus()?.clearFocus()
        // Expanding an item equal to the active one does nothing, so the detail view and the
        // analytics event fire once per newly expanded item.
        if (item != selectorManager.activeItem) {
            selectorManager.clearActiveItem()
            viewHolder.onCollapsed()
            selectorManager.activeItem = item
            selectorManager.setState(4)
            contentDrawer.setData(item.program)
            primaryListDrawer.dim()
            contentDrawer.open()
            analytics.trackEpgDetailView()
        }
    }

    override fun onItemFocusGained(
        item: Any,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>
    ) {
        item as EpgListItem
        Logger.logDebug(tag, String.format("onFocusItem [%s]", item.program?.title))
        // Moving focus within the list ends any expanded detail: the active holder and focused
        // item are deactivated and the content drawer closes before the row shows as focused.
        if (selectorManager.hasActiveItem()) {
            selectorManager.deactivateActiveHolder()
            if (selectorManager.focusedItem != null) {
                selectorManager.deactivateItem(selectorManager.focusedItem)
            }
            contentDrawer.close()
        }
        primaryListDrawer.showAllContent()
        viewHolder.onFocused()
    }

    override fun onItemFocusLost(
        item: Any,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>
    ) {
        item as EpgListItem
        Logger.logDebug(tag, String.format("onLoseFocusItem [%s]", item.program?.title))
        // The active item keeps its collapsed look. For any other item, the holder's selection
        // flag decides between selected and deselected styling.
        when {
            item == selectorManager.activeItem -> viewHolder.onCollapsed()
            viewHolder.isSelected -> viewHolder.onSelected()
            else -> viewHolder.onDeselected()
        }
    }

    override fun onItemSelected(
        item: Any,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>
    ) {
        item as EpgListItem
        if (item.hasRecordProgram) {
            item.program?.let { tryPlayProgram(it) }
        }
    }

    fun playProgram(program: Program) {
        interactor.playProgram(program)
            .subscribe { if (it) navigationDrawer.close() }
    }

    override fun onLevelOneOpened() {
        contentDrawer.close()
    }

    override fun onLevelTwoOpened() {
        LoggerHelper.getUiEventLogger().logOpenView("LIST_EPG")
    }

    override fun onSecondaryLevelShown() {}

    override fun onSecondaryLevelClosed() {
        contentDrawer.close()
        primaryListDrawer.selectorManager.setState(4)
        primaryListDrawer.resetSelection()
        primaryListDrawer.showAllContent()
    }

    /**
     * Closing the third level also closes the second one.
     */
    override fun onTertiaryLevelClosed() {
        secondaryListDrawer.close()
    }
}
