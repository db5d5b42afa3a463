/*
 * Drives a two-level drawer: the primary list holds categories and the secondary list holds the
 * channels of a category, both supplied by ChannelMenuInteractor. When a category gains focus, its
 * channels load into the secondary list and the header title and icon are updated. Selecting or
 * expanding a category activates it in the selector manager and records it through
 * resolveLastCategory. Expanding also opens and focuses the secondary list and dims the primary
 * one. When the secondary level closes, the primary list reopens with lastCategory active. The
 * suppressNextSelection flag stops the next focus gain from reloading channels the secondary list
 * already shows.
 */
package com.lorranix.ngtv.ui.channelmenu.category

import com.lorranix.ngtv.data.models.categories.Category
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import com.lorranix.ngtv.widgets.multileveldrawer.MultiLevelNavigationDrawer
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.ExpandableViewHolder
import com.lorranix.ngtv.widgets.multileveldrawer.header.HeaderDrawer
import com.lorranix.ngtv.widgets.multileveldrawer.presenter.PresenterListRelationship
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.SelectorManager

open class CategoryPresenter(
        protected val channelMenuInteractor: ChannelMenuInteractor
) : PresenterListRelationship<Category, ChannelItem>() {

    /**
     * Set by onSecondaryLevelClosed or by subclasses through setSuppressSelection. The next
     * onItemFocusGained consumes it: that call skips the channel reload and clears the flag.
     */
    private var suppressNextSelection: Boolean = false

    override fun onItemSelected(item: Any,
                                    viewHolder: ExpandableViewHolder<*>,
                                    selectorManager: SelectorManager<*>) {
        item as Category
        selectorManager.activateItem(item, viewHolder)
        channelMenuInteractor.resolveLastCategory(item)
        navigationDrawer.headerInteractor.setTitle(item.name)

        // Unlike focus gain, selection reloads the channels whatever the suppression flag holds.
        secondaryListDrawer.setData(channelMenuInteractor.getChannelsByCategory(item))
        secondaryListDrawer.setSelectedItem(channelMenuInteractor.currentChannel)

        primaryListDrawer.showAllContent()
    }

    override fun onItemKeyDown(item: Any,
                                   viewHolder: ExpandableViewHolder<*>,
                                   selectorManager: SelectorManager<*>) {
        // A key-down on a category is treated exactly as an expand.
        onItemExpand(item, viewHolder, selectorManager)
    }

    override fun onItemExpand(item: Any,
                                    viewHolder: ExpandableViewHolder<*>,
                                    selectorManager: SelectorManager<*>) {
        item as Category
        selectorManager.activateItem(item, viewHolder)
        selectorManager.setState(4)

        // Opens the secondary list only when it is closed, so repeated expands do not reopen it.
        if (!secondaryListDrawer.isOpened) {
            secondaryListDrawer.open()
        }

        channelMenuInteractor.resolveLastCategory(item)

        secondaryListDrawer.focusFirstItem()
        primaryListDrawer.dim()
        secondaryListDrawer.showAllContent()
    }

    override fun onItemFocusGained(item: Any,
                                    viewHolder: ExpandableViewHolder<*>,
                                    selectorManager: SelectorManager<*>) {
        item as Category
        // When suppressed, the header is still updated below; only the channel reload is skipped.
        if (!suppressNextSelection) {
            secondaryListDrawer.setData(channelMenuInteractor.getChannelsByCategory(item))
            secondaryListDrawer.setSelectedItem(channelMenuInteractor.currentChannel)
        } else {
            suppressNextSelection = false
        }

        navigationDrawer.headerInteractor.setTitle(item.name)
        navigationDrawer.headerInteractor.setRightIcon(item.drawableUrlSd, item.drawableResId)
        // Clearing the active item here decides what onItemFocusLost shows later. The row
        // collapses only if a select or expand reactivated it in the meantime; otherwise it is
        // deselected.
        selectorManager.clearActiveItem()
        viewHolder.onFocused()
    }

    override fun onItemFocusLost(item: Any, viewHolder: ExpandableViewHolder<*>, selectorManager: SelectorManager<*>) {
        item as Category
        // Uses Category equality, not identity, to match the selector manager's active item.
        if (item == selectorManager.activeItem) {
            viewHolder.onCollapsed()
            selectorManager.setState(4)

            channelMenuInteractor.resolveLastCategory(item)
        } else {
            viewHolder.onDeselected()
        }
    }

    override fun onLevelOneOpened() {
        navigationDrawer.headerInteractor.showNavMenuIcon()
    }

    override fun onLevelTwoOpened() {
        navigationDrawer.headerInteractor.showNavBackIcon()

        // On returning to level two, the last recorded category is made active and scrolled into
        // view.
        primaryListDrawer.selectorManager.setActiveItem(channelMenuInteractor.lastCategory)
        primaryListDrawer.selectorManager.scrollToItem(channelMenuInteractor.lastCategory)
    }

    override fun onSecondaryLevelShown() {
        primaryListDrawer.close()
    }

    override fun onSecondaryLevelClosed() {
        // Set before the primary list reopens, so that the focus gain triggered by reopening finds
        // it already set.
        suppressNextSelection = true

        if (!primaryListDrawer.isOpened) {
            primaryListDrawer.open()
        }

        primaryListDrawer.showAllContent()
        secondaryListDrawer.dim()

        /* выбираем selected айтем и переходим на primary drawer */
        if (!primaryListDrawer.isInTouchMode) {
            primaryListDrawer.selectorManager.setActiveItem(channelMenuInteractor.lastCategory)
            primaryListDrawer.requestFocus()
            primaryListDrawer.resetSelection()
        } else {
            primaryListDrawer.selectorManager.setActiveItem(channelMenuInteractor.lastCategory)
            primaryListDrawer.selectorManager.scrollToItem(channelMenuInteractor.lastCategory)
            secondaryListDrawer.clearFocus()
            // Touch mode requests no focus, so no focus gain would consume the flag, and it is
            // cleared here directly.
            suppressNextSelection = false
        }
    }

    override fun onTertiaryLevelClosed() {
        secondaryListDrawer.close()
    }

    override fun setNavigationDrawer(multiLevelNavigationDrawer: MultiLevelNavigationDrawer) {
        super.setNavigationDrawer(multiLevelNavigationDrawer)

        // If the primary list is open, the navigation icon closes it. Otherwise the click acts as
        // leaving the secondary level: the secondary list is notified first, then the same close
        // handling runs.
        multiLevelNavigationDrawer.headerInteractor.setOnHeaderViewClickListener(object : HeaderDrawer.OnHeaderViewClickListener {
            override fun onNavIconClick() {
                if (primaryListDrawer.isOpened) {
                    primaryListDrawer.close()
                } else {
                    secondaryListDrawer.notifyLevelHidden()
                    onSecondaryLevelClosed()
                }
            }

            override fun onRightIconClick() {
                multiLevelNavigationDrawer.close()
            }
        })
    }

    /**
     * Lets subclasses set the flag that onItemFocusGained consumes, and read it through
     * isSelectionSuppressed.
     */
    protected fun setSuppressSelection(suppressSelection: Boolean) {
        suppressNextSelection = suppressSelection
    }

    protected fun isSelectionSuppressed(): Boolean {
        return suppressNextSelection
    }

}
