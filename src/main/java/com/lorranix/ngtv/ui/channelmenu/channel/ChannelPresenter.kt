/*
 * Drives a TV channel menu inside a multi-level navigation drawer, with the channel list as the
 * primary drawer, a program-guide (EPG) list as the secondary drawer and a content drawer for paid
 * channels. The drawer framework calls the override hooks as focus moves, items are picked or
 * expanded and levels open or close. Expanding a channel loads its programs through the interactor
 * and binds them with setupChild, which also follows the bundle's position stream. Opening level
 * two starts three list-refresh subscriptions, and opening level one disposes them; resetState
 * clears all per-channel state in between.
 */
package com.lorranix.ngtv.ui.channelmenu.channel

import android.os.Bundle
import android.view.ViewGroup
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.common.utils.Profiler
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.ParentalControl.ParentalControlManager
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.ngtv.mediateka.data.model.GenreChannelAdapter
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import com.lorranix.ngtv.ui.channelmenu.ListProgramBundle
import com.lorranix.ngtv.ui.channelmenu.epg.EpgPagination
import com.lorranix.ngtv.ui.channelmenu.epg.mapper.EpgListItem
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.UpdatePayload
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.ExpandableViewHolder
import com.lorranix.ngtv.widgets.multileveldrawer.content.ExpandableListDrawer
import com.lorranix.ngtv.widgets.multileveldrawer.content.TypeVisibleContent
import com.lorranix.ngtv.widgets.multileveldrawer.presenter.PresenterListRelationship
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.SelectorManager
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Items passed to the hooks are cast to ChannelItem, so the primary list is expected to hold only
 * channel items, genre entries included.
 */
class ChannelPresenter(private val mainInteractor: ChannelMenuInteractor,
                       private val parentalControlManager: ParentalControlManager,
                       private val schedulerProvider: SchedulerProvider,
                       private val appAnalytics: AppAnalytics) : PresenterListRelationship<ChannelItem, EpgListItem>() {

    /**
     * Called with a genre entry's genre by every item hook before any channel handling; it stays
     * null unless assigned elsewhere, and then genre entries only close the drawer.
     */
    private var onGenreSelected: ((Any?) -> Unit)? = null

    /**
     * The first three subscriptions live for level two and are disposed in onLevelOneOpened; the
     * rest belong to one expanded channel and are disposed in resetState.
     */
    private var parentalControlDisposable: Disposable? = null
    private var stateDisposable: Disposable? = null
    private var epgDisposable: Disposable? = null
    private var periodicUpdateDisposable: Disposable? = null
    private var downloadDisposable: Disposable? = null
    private var extraDisposable: Disposable? = null

    /**
     * Bundle currently bound to the secondary list; it is disposed before a new one replaces it
     * and in resetState.
     */
    private var currentBundle: ListProgramBundle? = null
    private var currentItem: ChannelItem? = null
    

    /**
     * Used while the channel list is fully shown; resetHeaderMargin clears it when the list
     * narrows for an EPG list or paid content.
     */
    private fun applyHeaderMargin() {
        navigationDrawer.headerInteractor.setRightMargin(navigationDrawer.resources.getDimensionPixelOffset(R.dimen.c))
    }

    private fun resetHeaderMargin() {
        navigationDrawer.headerInteractor.setRightMargin(0)
    }

    /**
     * Called on each expand, so a new channel replaces the earlier subscription.
     */
    private fun loadEpgList(channelItem: ChannelItem) {
        // A channel without an id is skipped before the loading indicator is shown, so the
        // secondary list keeps whatever it showed before.
        if (channelItem.id == null) {
            return
        }
        secondaryListDrawer.showLoading()
        val profiler = Profiler(TAG)

        // Programs arrive asynchronously and are handed to setupChild on the main thread (the
        // graph's ioScheduler), because setupChild changes views. A failed load ends the loading
        // state with an empty list.
        downloadDisposable = mainInteractor.loadProgramsForChannel(channelItem)
                .observeOn(schedulerProvider.ioScheduler)
                .subscribe({
                    setupChild(it)
                    profiler.logElapsed("Download EpgList")
                }, {
                    secondaryListDrawer.setData(emptyList<Any>())
                    secondaryListDrawer.showContent()
                })
    }

    private fun openSecondaryList() {
        secondaryListDrawer.open()
    }

    /**
     * Binds one channel's programs: it sets the rows, hands the bundle to the paginator, picks a
     * starting row and then follows position changes.
     */
    private fun setupChild(listProgramBundle: ListProgramBundle) {
        // The old bundle is disposed first, so two bundles never stay alive for one list.
        currentBundle?.dispose()
        currentBundle = listProgramBundle

        secondaryListDrawer.setData(listProgramBundle.epgListItems)
        // The paginator must be an EpgPagination, since it is cast without a check.
        secondaryListDrawer.pagination?.let {
            (it as EpgPagination)
                    .setProgramBundle(listProgramBundle)
        }

        // The playing program wins over the live one; for example playing -1 and live 7 selects
        // row 7, while playing 3 selects row 3 whatever live is.
        listProgramBundle.positionStream.value
                ?.let {
                    if (it.playingProgramPosition == -1) {
                        selectProgramPosition(it.liveProgramPosition)
                    } else {
                        selectProgramPosition(it.playingProgramPosition)
                    }
                }


        // If the secondary list was closed while programs loaded, it is left without content or
        // focus.
        if (secondaryListDrawer.isOpened) {
            secondaryListDrawer.showContent()
            secondaryListDrawer.requestFocus()
        }

        // Later emissions use the same playing-before-live rule as the first selection.
        epgDisposable = listProgramBundle.positionStream
                .subscribeOn(schedulerProvider.mainScheduler)
                .observeOn(schedulerProvider.ioScheduler)
                .subscribeBy(
                        onNext = {
                            var index = it.liveProgramPosition
                            if (it.playingProgramPosition != -1) {
                                index = it.playingProgramPosition
                            }

                            if (secondaryListDrawer.selectorManager.focusedPosition != index) {
                                secondaryListDrawer.selectorManager.setFocusAt(index)
                                secondaryListDrawer.selectorManager.activateFocusedHolder()
                            }
                        }
                )
    }

    /**
     * State 5 is set in both branches; a valid position then gets focus and state 2, and -1 leaves
     * the list in state 5 with focus unchanged.
     */
    private fun selectProgramPosition(position: Int) {
        secondaryListDrawer.selectorManager.setState(5)
        if (position == -1) {
            secondaryListDrawer.selectorManager.setState(5)
        } else {
            secondaryListDrawer.selectorManager.setFocusAt(position)
            secondaryListDrawer.selectorManager.setState(2)
        }
    }

    /**
     * Shows paid-channel content in place of an EPG list: the channel list goes to its SHORT
     * layout and the channel becomes the active item in state 4, as an expanded channel does.
     */
    private fun showPaidChannelContent(item: ChannelItem, viewHolder: ExpandableViewHolder<*>, selectorManager: SelectorManager<*>) {
        primaryListDrawer.type = TypeVisibleContent.Type.SHORT

        // Only a view found under id 0 that is an open ExpandableListDrawer gets closed; anything
        // else is ignored.
        navigationDrawer.findViewById<ViewGroup>(0)?.let {
            if (it is ExpandableListDrawer<*>) if (it.isOpened) it.close()
        }

        contentDrawer.open()
        contentDrawer.clearContent()
        // The content drawer gets the channel id as "channel_id"; a null id throws here.
        contentDrawer.setData(
                Bundle().apply { putInt("channel_id", item.id!!) }
        )

        selectorManager.activeItem = item
        selectorManager.setState(4)
        currentItem = item
        resetHeaderMargin()

        viewHolder.onCollapsed()
    }

    /**
     * Each assignment replaces the stored disposable without disposing the old one, so this should
     * run once per opening of level two.
     */
    private fun subscribeOnPeriodicChannelListUpdates() {
        stateDisposable = mainInteractor.epgHolder.updatesObservable
                .subscribeOn(schedulerProvider.mainScheduler)
                .observeOn(schedulerProvider.ioScheduler)
                .subscribe {
                    // Both EPG updates and parental-lock changes rebind every row with an
                    // UpdatePayload instead of rebuilding the adapter.
                    primaryListDrawer.adapter.notifyItemRangeChanged(
                            0, primaryListDrawer.adapter.itemCount, UpdatePayload())
                }

        parentalControlDisposable = parentalControlManager.observeLocked()
                .subscribeOn(schedulerProvider.mainScheduler)
                .observeOn(schedulerProvider.ioScheduler)
                .subscribe {
                    primaryListDrawer.adapter.notifyItemRangeChanged(
                            0, primaryListDrawer.adapter.itemCount, UpdatePayload())
                }


        // A new current channel moves the list only while it is open; otherwise the emission is
        // dropped.
        periodicUpdateDisposable = mainInteractor.observeCurrentChannel()
                .subscribeOn(schedulerProvider.mainScheduler)
                .observeOn(schedulerProvider.ioScheduler)
                .subscribe {
                    if (primaryListDrawer.isOpened) {
                        primaryListDrawer.setSelectedItem(it)
                        primaryListDrawer.scrollToItem(it, true)
                    }
                }
    }

    /**
     * Returns the drawers to the plain channel list: full layout, content and program drawers
     * closed, paging reset.
     */
    fun resetState() {
        primaryListDrawer.type = TypeVisibleContent.Type.FULL
        contentDrawer?.close()
        secondaryListDrawer.pagination?.resetPagination()
        secondaryListDrawer.close()

        // The bundle is disposed but the reference stays, so setupChild will dispose it again
        // before replacing it.
        currentBundle?.dispose()
        epgDisposable.disposeSafely()
        epgDisposable = null
        downloadDisposable.disposeSafely()
        downloadDisposable = null
        extraDisposable.disposeSafely()
        extraDisposable = null
    }

    /**
     * Picking a channel tunes to it at once; only picking the already focused channel a second
     * time also closes the drawer.
     */
    override fun onItemSelected(item: Any, viewHolder: ExpandableViewHolder<*>, selectorManager: SelectorManager<*>) {
        item as ChannelItem
        (item as? GenreChannelAdapter)?.let { genreItem ->
            navigationDrawer.close()
            onGenreSelected?.invoke(genreItem.genre)
            return
        } ?: run {
            // An open program list belongs to the previous channel, so it is torn down before the
            // new channel is handled.
            if (secondaryListDrawer.isOpened) {
                resetState()
            }

            if (item.isPaidChannel) {
                showPaidChannelContent(item, viewHolder, selectorManager)
            } else {
                viewHolder.setSelected(true)
                // Example: first pick of channel B while A is focused makes B focused and
                // switches; a second pick of B switches again and closes the drawer.
                if (item == selectorManager.focusedItem) {
                    mainInteractor.switchChannel(item)
                    navigationDrawer.close()
                } else {
                    selectorManager.focusedItem = item
                    mainInteractor.switchChannel(item)
                }
            }
        }
    }

    /**
     * Unlike onItemSelected, the check below compares with the interactor's current channel rather
     * than the focused item.
     */
    override fun onItemKeyDown(item: Any, viewHolder: ExpandableViewHolder<*>, selectorManager: SelectorManager<*>) {
        item as ChannelItem
        val callback = {
            if (item.isPaidChannel) {
                showPaidChannelContent(item, viewHolder, selectorManager)
            } else {
                // The current channel is switched to again and both drawers close; any other
                // channel gets focus, is marked selected and is switched to with the drawer left
                // open.
                if (item == mainInteractor.currentChannel) {
                    mainInteractor.switchChannel(item)
                    primaryListDrawer.close()
                    navigationDrawer.close()
                } else {
                    selectorManager.focusedItem = item
                    viewHolder.setSelected(true)
                    mainInteractor.switchChannel(item)
                }
            }
        }

        (item as? GenreChannelAdapter)?.let { genreItem ->
            navigationDrawer.close()
            onGenreSelected?.invoke(genreItem.genre)
            return
        } ?: run { callback.invoke() }

    }

    /**
     * Expanding a channel makes it the active item and shows its programs beside the dimmed
     * channel list.
     */
    override fun onItemExpand(item: Any, viewHolder: ExpandableViewHolder<*>, selectorManager: SelectorManager<*>) {
        item as ChannelItem
        val callback = {
            selectorManager.activeItem = item
            selectorManager.setState(4)
            currentItem = item
            if (!secondaryListDrawer.isOpened) {
                // Counted only when the program list opens, not when another channel is expanded
                // while it is already open.
                appAnalytics.trackEpgListView()
                openSecondaryList()
            }
            primaryListDrawer.dim()
            secondaryListDrawer.requestFocus()
            loadEpgList(item)
            resetHeaderMargin()
        }

        (item as? GenreChannelAdapter)?.let { genreItem ->
            navigationDrawer.close()
            onGenreSelected?.invoke(genreItem.genre)
            return
        } ?: run { callback.invoke() }
    }

    /**
     * Moving focus within the channel list collapses any expanded channel and restores the full
     * list.
     */
    override fun onItemFocusGained(item: Any, viewHolder: ExpandableViewHolder<*>, selectorManager: SelectorManager<*>) {
        // Both the active holder and the focused item are deactivated before the per-channel state
        // is cleared.
        if (selectorManager.hasActiveItem()) {
            selectorManager.deactivateActiveHolder()
            selectorManager.focusedItem?.let { selectorManager.deactivateItem(it) }
            resetState()
        }
        selectorManager.activeItem = null
        viewHolder.onFocused()
        applyHeaderMargin()
        primaryListDrawer.showAllContent()
    }

    /**
     * Picks the look a row keeps after losing focus.
     */
    override fun onItemFocusLost(item: Any, viewHolder: ExpandableViewHolder<*>, selectorManager: SelectorManager<*>) {
        // Branches are tried in order, so an item that is both active and focused shows as
        // collapsed.
        when (item) {
            selectorManager.activeItem -> {
                viewHolder.onCollapsed()
            }

            selectorManager.focusedItem -> viewHolder.onSelected()
            else -> viewHolder.onDeselected()
        }
    }

    /**
     * Leaving for the top level ends all channel-list work, including the level-two subscriptions
     * that resetState keeps.
     */
    override fun onLevelOneOpened() {
        resetState()

        stateDisposable.disposeSafely()
        stateDisposable = null

        parentalControlDisposable.disposeSafely()
        parentalControlDisposable = null

        periodicUpdateDisposable.disposeSafely()
        periodicUpdateDisposable = null
    }

    /**
     * The current channel is selected before the subscriptions start, so the first list shown
     * already marks it.
     */
    override fun onLevelTwoOpened() {
        applyHeaderMargin()
        primaryListDrawer.showAllContent()
        primaryListDrawer.setSelectedItem(mainInteractor.currentChannel)
        primaryListDrawer.selectorManager.setState(2)

        subscribeOnPeriodicChannelListUpdates()
    }

    override fun onSecondaryLevelShown() {

    }

    /**
     * Closing the program list clears the selection, while closing the third level in
     * onTertiaryLevelClosed returns focus to the channel list.
     */
    override fun onSecondaryLevelClosed() {
        resetState()
        primaryListDrawer.selectorManager.setState(4)
        primaryListDrawer.resetSelection()
    }

    override fun onTertiaryLevelClosed() {
        resetState()
        primaryListDrawer.selectorManager.setState(4)
        primaryListDrawer.focusList()
    }

    /**
     * TAG labels the Profiler timing of program loads.
     */
    companion object {
        private val TAG = ChannelPresenter::class.java.simpleName
    }

}
