/*
 * Shows a channel's program guide in a portrait drawer and keeps the focus on the playing or live
 * program as the bundle's position stream changes. beforeShowPage picks the channel, starts the
 * load and watches for channel changes. downloadAndSetDataToChild passes a successful result to
 * setupProgramBundle. An empty or failed load goes to showEmptyState, which calls resetState.
 * Three disposables and the current bundle are shared state, and each is disposed before it is
 * replaced, so only the latest subscription drives the drawer.
 */
package com.lorranix.ngtv.ui.portraitmenu.presenters

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.extensions.isNotNull
import com.lorranix.common.extensions.isNull
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.R
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import com.lorranix.ngtv.ui.channelmenu.ListProgramBundle
import com.lorranix.ngtv.ui.channelmenu.epg.EpgPagination
import com.lorranix.ngtv.ui.channelmenu.epg.mapper.EpgListItem
import com.lorranix.ngtv.ui.portraitmenu.ChanelMenuPortraitContract
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.ExpandableViewHolder
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.SelectorManager

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

class EpgPresenterPort(
    private val interactor: ChannelMenuInteractor,
    private val actionToOpen: ChanelMenuPortraitContract.ActionToOpenListener,
    private val schedulerProvider: SchedulerProvider
) : PresenterBasePort<EpgListItem>() {

    private var downloadDisposable: Disposable? = null
    private var programBundleDisposable: Disposable? = null
    private var pageDisposable: Disposable? = null
    /**
     * Disposed when it is replaced and on reset, so an earlier bundle does not keep running behind
     * the current one.
     */
    private var programBundle: ListProgramBundle? = null

    private var currentChannel: ChannelItem? = null

    /**
     * Initial focus prefers the playing program and falls back to the live one, where -1 means
     * none. For example, playing -1 and live 5 focuses item 5.
     */
    private fun setupProgramBundle(bundle: ListProgramBundle) {
        programBundle?.dispose()

        programBundle = bundle

        drawer.setData(bundle.epgListItems)
        drawer.pagination?.let { (it as EpgPagination).setProgramBundle(bundle) }

        bundle.positionStream.value?.also { pos ->

            if (pos.playingProgramPosition != -1) {
                selectPosition(pos.playingProgramPosition)
            } else {
                selectPosition(pos.liveProgramPosition)
            }
        }

        // Only one position subscription lives at a time. Focus is moved and activated only when
        // the new position differs from the focused one, so repeated emissions of the same
        // position do nothing.
        programBundleDisposable.disposeSafely()
        programBundleDisposable = bundle.positionStream.subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .subscribeBy(onNext = { pos ->
                val newFocusPosition =
                    if (pos.playingProgramPosition != -1) {
                        pos.playingProgramPosition
                    } else {
                        pos.liveProgramPosition
                    }
                if (drawer.selectorManager.focusedPosition != newFocusPosition) {
                    drawer.selectorManager.setFocusAt(newFocusPosition)
                    drawer.selectorManager.activateFocusedHolder()
                }
            })
    }

    /**
     * Clears every subscription and the channel before the page is opened.
     */
    private fun showEmptyState() {
        resetState()
        actionToOpen.onOpenPage(1, Any())
    }

    override fun onItemTap(
        item: Any,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>,
    ) {
        item as EpgListItem
        // A tap does something only when the item has a recorded program and its program is
        // non-null.
        if (item.hasRecordProgram) {
            item.program?.also {
                tryPlayProgram(it)
                updateItem(item, false)
            }
        }
    }

    override fun onItemHold(
        item: Any,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>,
    ) {
        item as EpgListItem
        item.program?.also { actionToOpen.onOpenPage(3, it) }
    }


    /**
     * The adapter is refreshed only when the interactor reports that playback changed. This
     * subscription is not stored, so resetState does not cancel it.
     */
    private fun tryPlayProgram(program: Program) {
        interactor.playProgram(program).subscribe { isChanged -> if (isChanged) drawer.adapter.notifyDataSetChanged(); }
    }

    private fun downloadAndSetDataToChild(channel: ChannelItem) {
        // A channel without an id is ignored before the loading indicator is shown.
        channel.id?: return

        drawer.showLoading()

        // Disposing the previous load keeps a slow result for an earlier channel from overwriting
        // a newer one.
        downloadDisposable.disposeSafely()
        downloadDisposable = interactor.loadProgramsForChannel(channel).observeOn(schedulerProvider.ioScheduler)
            .subscribe({
                if (it.epgListItems.isNullOrEmpty()) showEmptyState() else {
                    setupProgramBundle(it)
                    drawer.showContent()
                    view.tabChangeListener.onTabReselectedTitle(channel.name)
                    // The tab is shown only when the loaded channel equals the last channel
                    // emitted by observeCurrentChannel.
                    view.setTabVisible(
                        2,
                        channel == currentChannel
                    )
                    // Clearing data lets later channel emissions in beforeShowPage trigger a
                    // reload.
                    data = null
                }

            }) {
                showEmptyState()
            }
    }

    /**
     * After a one-second delay, refreshes whatever bundle is set at that moment, or does nothing
     * if none is set.
     */
    fun updateCurrentPlayingProgram() {
        Single.just(true)
            .subscribeOn(schedulerProvider.mainScheduler)
            .delay(1000L, TimeUnit.MILLISECONDS)
            .observeOn(schedulerProvider.ioScheduler)
            .doOnSuccess { programBundle?.refresh() }
            .subscribe()
    }

    override fun beforeShowPage(openingByTab: Boolean) {
        // A ChannelItem passed in data takes priority over the interactor's current channel. With
        // neither, the empty state is shown and nothing is subscribed.
        val channel: ChannelItem =
            if (data.isNotNull() && data is ChannelItem) data as ChannelItem
            else interactor.currentChannel ?: run { showEmptyState(); return }

        pageDisposable.disposeSafely()
        pageDisposable = interactor.observeCurrentChannel()
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe {
                // A reload happens only while data is null, which holds after a successful load or
                // when no channel was passed in. Otherwise the emission only records
                // currentChannel.
                if (data == null) downloadAndSetDataToChild(it)
                currentChannel = it
            }
        downloadAndSetDataToChild(channel)
    }

    override fun resetState() {
        view.tabChangeListener.onTabSelectedRes(R.string.E2)
        drawer.pagination?.resetPagination()
        programBundle?.dispose()
        programBundleDisposable.disposeSafely()
        programBundleDisposable = null
        downloadDisposable.disposeSafely()
        downloadDisposable = null
        pageDisposable.disposeSafely()
        pageDisposable = null
        data = null
        // Tab visibility is computed from currentChannel before it is cleared on the next line, so
        // this order matters.
        currentChannel?.run {
            view.setTabVisible(
                2,
                interactor.epgHolder.isExtendedEpgAvailable(this)
            )
        }
        currentChannel = null
    }

    /**
     * A position of -1 leaves the focus and scroll unchanged.
     */
    private fun selectPosition(position: Int) {
        if (position != -1) {
            drawer.selectorManager.setFocusAt(position)
            drawer.selectorManager.revealFocusedItem()
            drawer.scrollToItem(drawer.selectorManager.focusedItem, true)
        }
    }
}
