/*
 * Shows the channels of one category in a drawer and keeps the list current while the page is
 * open. beforeShowPage takes the category from the page data or from the interactor's last
 * category and shows the loading view. It then polls every 200 ms until that category returns
 * channels. When they arrive, it fills the drawer, marks the current channel and starts the EPG,
 * parental-lock and current-channel subscriptions. Favorite and block changes reach the list after
 * a 200 ms delay. dispose releases every subscription and clears the shared state, so
 * beforeShowPage must run again before the page is reused.
 */
package com.lorranix.ngtv.ui.portraitmenu.presenters

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.extensions.isNotNull
import com.lorranix.common.extensions.isNull
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.ParentalControl
import com.lorranix.ngtv.data.models.categories.BlockedCategory
import com.lorranix.ngtv.data.models.categories.Category
import com.lorranix.ngtv.data.models.categories.FavoritesCategory
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.domain.epg.EpgHolder
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import com.lorranix.ngtv.ui.portraitmenu.ChanelMenuPortraitContract
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.UpdatePayload
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.ExpandableViewHolder
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.SelectorManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Each constructor argument is copied into a private field; the generic argument binds the base
 * presenter to ChannelItem rows.
 */
class ChannelPresenterPort constructor(
    mainInteractor: ChannelMenuInteractor,
    parentalControlManager: ParentalControl.ParentalControlManager,
    actionToOpen: ChanelMenuPortraitContract.ActionToOpenListener,
    schedulerProvider: SchedulerProvider
) : PresenterBasePort<ChannelItem>() {
    val className = ChannelPresenterPort::class.simpleName
    private val interactor: ChannelMenuInteractor = mainInteractor
    private val parentalControl: ParentalControl.ParentalControlManager = parentalControlManager
    private val actionListener: ChanelMenuPortraitContract.ActionToOpenListener = actionToOpen
    private val schedulers: SchedulerProvider = schedulerProvider
    private var epgUpdates: Disposable? = null
    private var parentalUpdates: Disposable? = null
    private var periodicUpdates: Disposable? = null
    /**
     * Last channel marked in the list, set both by taps and by the current-channel stream;
     * comparing against it stops the same channel from being marked again on every emission.
     */
    private var selectedChannel: ChannelItem? = null
    /**
     * Category whose channels are shown; it decides whether favorite and block changes add or
     * remove rows, and it stays null until beforeShowPage resolves it.
     */
    private var currentCategory: Category? = null
    private var favoritesUpdates: Disposable? = null
    private var blockedUpdates: Disposable? = null
    /**
     * Polling subscription from beforeShowPage; it disposes itself as soon as the category's
     * channels are loaded.
     */
    private var tabTimer: Disposable? = null

    /**
     * Called only from the polling tick after the drawer has data. EPG and parental-lock emissions
     * redraw every row, passing an UpdatePayload with the range change.
     */
    private fun subscribeOnPeriodicChannelListUpdates() {
        epgUpdates = interactor.epgHolder.updatesObservable
            .observeOn(schedulers.ioScheduler)
            .subscribeOn(schedulers.mainScheduler)
            .subscribe {
                drawer.getAdapter()
                    .notifyItemRangeChanged(0, drawer.getAdapter().getItemCount(), UpdatePayload())
            }
        parentalUpdates = parentalControl.observeLocked()
            .observeOn(schedulers.ioScheduler)
            .subscribeOn(schedulers.mainScheduler)
            .subscribe {
                drawer.getAdapter()
                    .notifyItemRangeChanged(0, drawer.getAdapter().getItemCount(), UpdatePayload())
            }
        periodicUpdates = interactor.observeCurrentChannel()
            .observeOn(schedulers.ioScheduler)
            .subscribeOn(schedulers.mainScheduler)
            .subscribe {
                // onItemTap sets selectedChannel before switching, so when the interactor reports
                // that same channel back here, the equality check skips it.
                if (it != selectedChannel) {
                    selectedChannel = it
                    updateItem(it, true)
                }
            }
    }

    /**
     * The cast throws ClassCastException for anything but a ChannelItem. Tap-driven marking passes
     * false to updateItem, while stream-driven and initial marking pass true.
     */
    override fun onItemTap(item: Any, viewHolder: ExpandableViewHolder<*>, selectorManager: SelectorManager<*>) {
        item as ChannelItem
        selectedChannel = item
        interactor.switchChannel(item)
        updateItem(item, false)
    }

    /**
     * Opens page 2 with the held item, then tears down this page's subscriptions and state.
     */
    override fun onItemHold(item: Any, viewHolder: ExpandableViewHolder<*>, selectorManager: SelectorManager<*>) {
        actionListener.onOpenPage(2, item)
        dispose()
    }

    /**
     * Tab 2 is visible only for a channel with an id that either has extended EPG or is paid; for
     * example, a free channel with an id but without extended EPG hides it.
     */
    fun updateChannelAccess(channelItem: ChannelItem) {
        view.setTabVisible(
            2, (channelItem.id != null
                    && (interactor.epgHolder.isExtendedEpgAvailable(channelItem) || channelItem.isPaidChannel))
        )
    }

    /**
     * Every call creates new subscriptions and overwrites the fields, so dispose must run between
     * two calls.
     */
    override fun beforeShowPage(openingByTab: Boolean) {
        super.beforeShowPage(openingByTab)
        // Page data wins when it is a Category; otherwise the interactor's last category is used,
        // which may still be null and is retried by the poll.
        currentCategory = if (data.isNotNull() && data is Category) data as Category else interactor.lastCategory
        drawer.showLoading()
        // On the first EPG update, all rows are rebound and tab 2's visibility is recomputed for
        // the selected channel, if there is one.
        interactor.epgHolder.setFirstUpdateListener(object : EpgHolder.OnFirstUpadateListener {
            override fun onFirstUpdate() {
                drawer.getAdapter().notifyDataSetChanged()
                val channel = selectedChannel
                if (channel != null) {
                    updateChannelAccess(channel)
                }
            }

        })
        // Poll until the category's channels are available, then fill the drawer and stop polling
        tabTimer = Observable.interval(0, 200, TimeUnit.MILLISECONDS)
            .observeOn(schedulers.ioScheduler)
            .subscribeOn(schedulers.mainScheduler)
            .subscribe(Consumer<Long> {
                // The initial delay is 0, so the first check runs at once; if channels first
                // appear on the third tick, setup happens about 400 ms after the page opens.
                if (currentCategory != null) {
                    val channelItems = interactor.getChannelsByCategory(
                        currentCategory!!
                    )
                    // A null or empty list keeps polling, so an empty category stays on the
                    // loading view.
                    if (channelItems != null && !channelItems.isEmpty()) {
                        view.tabChangeListener
                            .onTabReselectedTitle(currentCategory!!.name)
                        drawer.setData(
                            interactor.getChannelsByCategory(currentCategory!!)
                        )
                        val currentChannel = interactor.currentChannel
                        if (currentChannel != null) {
                            updateItem(currentChannel, true)
                        }

                        subscribeOnPeriodicChannelListUpdates()
                        drawer.showContent()
                        // Stopping the timer here keeps later ticks from resetting the data and
                        // starting the subscriptions a second time.
                        tabTimer.disposeSafely()
                    }
                }
                // Runs on every tick while no category is known yet, so a category passed as page
                // data is kept and a null one is retried from interactor.lastCategory.
                if (currentCategory == null) currentCategory = interactor.lastCategory
            }, Consumer<Throwable>() {
                Timber.e(className + "+" + it)
            })

        // Each emission pairs a channel with a flag. In FavoritesCategory, false removes the row
        // and true adds it; in any other category, the row is just rebound at its current
        // position.
        favoritesUpdates = interactor.observeFavoriteChanges()
            .subscribeOn(schedulers.mainScheduler)
            .delay(200, TimeUnit.MILLISECONDS)
            .observeOn(schedulers.ioScheduler)
            .subscribe(Consumer<Pair<ChannelItem, Boolean>> {
                if (!it.second && currentCategory is FavoritesCategory) {
                    drawer.getAdapter().removeItem(it.first)
                    // Once the favorites list becomes empty, page 0 opens and this page releases
                    // itself.
                    if (drawer.getAdapter().getItemCount() == 0) {
                        actionListener.onOpenPage(0, Any())
                        dispose()
                    }
                } else if (it.second && currentCategory is FavoritesCategory) {
                    drawer.getAdapter().addItem(it.first)
                } else {
                    drawer.getAdapter().notifyItemChanged(drawer.getAdapter().findItemPosition(it.first))
                }
            }, Consumer<Throwable>() {
                Timber.e(className + "+" + it)
            })
        // Same handling as favorites, applied when the shown category is BlockedCategory.
        blockedUpdates = interactor.observeBlockChanges()
            .subscribeOn(schedulers.mainScheduler)
            .delay(200, TimeUnit.MILLISECONDS)
            .observeOn(schedulers.ioScheduler)
            .subscribe(Consumer<Pair<ChannelItem, Boolean>> {
                if (!it.second && currentCategory is BlockedCategory) {
                    drawer.getAdapter().removeItem(it.first)
                    if (drawer.getAdapter().getItemCount() == 0) {
                        actionListener.onOpenPage(0, Any())
                        dispose()
                    }
                } else if (it.second && currentCategory is BlockedCategory) {
                    drawer.getAdapter().addItem(it.first)
                } else {
                    drawer.getAdapter().notifyItemChanged(drawer.getAdapter().findItemPosition(it.first))
                }
            }, Consumer<Throwable>() {
                Timber.e(className + "+" + it)
            })
    }

    /**
     * Hides the tab titled by R.string.C2 and nulls each subscription after disposing it, so a
     * later beforeShowPage starts fresh. Detaching the first-update listener stops a late EPG
     * update from touching the drawer after the page closes.
     */
    override fun dispose() {
        view
            .tabChangeListener
            .onTabHiddenRes(R.string.C2)
        epgUpdates.disposeSafely()
        epgUpdates = null
        parentalUpdates.disposeSafely()
        parentalUpdates = null
        periodicUpdates.disposeSafely()
        periodicUpdates = null
        tabTimer.disposeSafely()
        tabTimer = null
        data = null
        selectedChannel = null
        favoritesUpdates.disposeSafely()
        favoritesUpdates = null
        blockedUpdates.disposeSafely()
        blockedUpdates = null
        currentCategory = null
        interactor.epgHolder.setFirstUpdateListener(null)
    }
}
