/*
 * Coordinates the overlay views of the playback screen by calling their presenters: opening them,
 * closing the topmost by a fixed priority, and reporting which are open. Each open method logs the
 * view, calls the presenter's open and then notifyListenersOpened, while closeTopView calls
 * onViewClosed on every listener itself. setupStateListeners must run for the clock to follow the
 * channel and home menus and for a selector close to reach listeners. The actionOpened flag is
 * only stored and returned here; no decision in this class reads it.
 */
package com.lorranix.ngtv.mvp.navigation

import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract.PlaybackNavigatorListener
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalPresenter
import com.lorranix.ngtv.mediateka.FilmOnTvController
import com.lorranix.ngtv.mediateka.ui.MediatekaPresenter
import com.lorranix.ngtv.mvp.view.Openable
import com.lorranix.ngtv.mvp.view.Openable.OnStateChangedListener
import com.lorranix.ngtv.ui.clock.ClockContract
import com.lorranix.ngtv.ui.homemenu.HomeMenuContract
import com.lorranix.ngtv.ui.main.PlaybackContract
import com.lorranix.ngtv.ui.screen.ScreenContract
import com.lorranix.ngtv.ui.selector.SelectorOfChannelContract

class PlaybackNavigator(
    private val channelMenuPresenter: ChannelsContract.ChannelMenuPresenter,
    private val screenPresenter: ScreenContract.Presenter,
    private val homeMenuPresenter: HomeMenuContract.Presenter,
    private val selectorOfChannelPresenter: SelectorOfChannelContract.Presenter,
    private val playbackPresenter: PlaybackContract.Presenter,
    private val clockPresenter: ClockContract.Presenter,
    private val mediatekaPresenter: MediatekaPresenter,
    private val kinozalPresenter: KinozalPresenter,
    private val filmOnTvController: FilmOnTvController,
) : PlaybackNavigatorContract {
    /**
     * Notified in insertion order. A listener added twice receives every event twice, and
     * removeListener drops only its first occurrence.
     */
    private val listeners: MutableList<PlaybackNavigatorListener> = ArrayList()
    /**
     * Written only through setActionOpened and read back by isActionOpened.
     */
    private var actionOpened: Boolean = false

    init {
        filmOnTvController.setCallback(object : FilmOnTvController.Callback{

        })
    }

    override fun isChannelMenuOpen(): Boolean {
        return channelMenuPresenter.isOpen()
    }

    /**
     * Closes only the first open view in this priority order. onViewClosed then always fires,
     * even when nothing was open.
     */
    override fun closeTopView() {
        // Kinozal is checked first, so with kinozal and the channel menu both open, one call
        // closes only kinozal and a second call is needed for the menu.
        if (kinozalPresenter.isOpen()) {
            kinozalPresenter.close()
        } else if (mediatekaPresenter.isOpen()) {
            // The mediateka gets handleBack instead of close. The selector and the clock are
            // checked only when none of the first five views is open.
            mediatekaPresenter.handleBack()
        } else if (channelMenuPresenter.isOpen()) {
            LoggerHelper.uiEventLogger.logClose("CHANNEL_MENU")
            channelMenuPresenter.close()
        } else if (screenPresenter.isOpen()) {
            LoggerHelper.uiEventLogger.logClose("SCREEN_VIEW")
            screenPresenter.close()
        } else if (homeMenuPresenter.isOpen()) {
            LoggerHelper.uiEventLogger.logClose("HOME_MENU")
            homeMenuPresenter.close()
        } else {
            if (selectorOfChannelPresenter.isOpen()) {
                LoggerHelper.uiEventLogger.logClose("SELECTOR")
                selectorOfChannelPresenter.close()
            } else if (clockPresenter.isOpen()) {
                clockPresenter.close()
            }
        }
        for (listener in listeners) {
            listener.onViewClosed()
        }
    }

    override fun openSelector() {
        LoggerHelper.uiEventLogger.logOpenView("SELECTOR")
        // Unlike the two menus, opening the selector leaves the screen view as it is.
        selectorOfChannelPresenter.open()
        notifyListenersOpened()
    }

    override fun isSelectorOpen(): Boolean {
        return selectorOfChannelPresenter.isOpen()
    }

    override fun isPlaybackOpen(): Boolean {
        return playbackPresenter.isOpen()
    }

    override fun isAnyViewOpen(): Boolean {
        // Playback and the clock are not counted, so with only the clock showing this returns
        // false and notifyListenersOpened reports nothing.
        return isChannelMenuOpen() || isHomeMenuOpen() || isScreenOpen() || isSelectorOpen() || isMediatekaOpen() || isKinozalOpen()
    }

    fun isKinozalOpen() = kinozalPresenter.isOpen()

    fun isMediatekaOpen() = mediatekaPresenter.isOpen()

    override fun isScreenOpen(): Boolean {
        return screenPresenter.isOpen()
    }

    override fun isHomeMenuOpen(): Boolean {
        return homeMenuPresenter.isOpen()
    }

    override fun addListener(listener: PlaybackNavigatorListener) {
        listeners.add(listener)
    }

    override fun isActionOpened() = actionOpened

    override fun closeHomeMenu() {
        // Closes directly, with no close log and no listener notice, unlike the home-menu branch
        // of closeTopView.
        homeMenuPresenter.close()
    }

    override fun isPlaybackLocked(): Boolean {
        return playbackPresenter.isLocked()
    }

    override fun closeChannelMenu() {
        // Like closeHomeMenu, this closes with no logging and no onViewClosed.
        channelMenuPresenter.close()
    }

    override fun showChannelList() {
        channelMenuPresenter.showChannelList()
    }

    override fun refreshChannelMenu() {
        channelMenuPresenter.refresh()
    }

    override fun openChannelMenu() {
        LoggerHelper.uiEventLogger.logOpenView("CHANNEL_MENU")
        // The screen closes before the channel menu opens, so the two are not shown together;
        // openHomeMenu follows the same order.
        screenPresenter.close()
        channelMenuPresenter.open()
        notifyListenersOpened()
    }

    override fun setActionOpened(actionOpened: Boolean) {
        this.actionOpened = actionOpened
    }

    /**
     * Opens the home menu as openHomeMenu does (the screen's banner closed, the user card loaded), then
     * forwards both values to it unchanged for its tariff page.
     */
    override fun openHomeMenuWithPaidChannels(list: IntArray, paidChannelId: Int) {
        openHomeMenu()
        homeMenuPresenter.updatePaidChannels(list, paidChannelId)
    }

    override fun openHomeMenu() {
        LoggerHelper.uiEventLogger.logOpenView("HOME_MENU")
        screenPresenter.close()
        homeMenuPresenter.open()
        notifyListenersOpened()
    }

    /**
     * Wires state listeners: the clock opens and closes with the channel menu and the home menu.
     * Closing the selector may report onViewClosed.
     */
    override fun setupStateListeners() {
        // Both menus drive one clock, so closing either menu closes the clock even while the other
        // menu is still open.
        channelMenuPresenter.setOnStageChangedListener(object : OnStateChangedListener {
            override fun onStateChanged(opened: Boolean) {
                if (opened) clockPresenter.open()
                else clockPresenter.close()
            }
        })
        homeMenuPresenter.setOnStageChangedListener(object : OnStateChangedListener {
            override fun onStateChanged(opened: Boolean) {
                if (opened) clockPresenter.open()
                else clockPresenter.close()
            }
        })
        selectorOfChannelPresenter.setOnStageChangedListener(object : OnStateChangedListener {
            override fun onStateChanged(opened: Boolean) {
                // Routed through notifyListenersClosed, so closing the selector while, for
                // example, the channel menu stays open reports nothing.
                if (!opened) notifyListenersClosed()
            }
        })
    }

    override fun openScreen() {
        LoggerHelper.uiEventLogger.logOpenView("PLAYBACK_VIEW")
        screenPresenter.open()
        notifyListenersOpened()
    }

    override fun removeListener(listener: PlaybackNavigatorListener?) {
        // A null or unregistered listener leaves the list unchanged.
        listeners.remove(listener)
    }

    private fun notifyListenersClosed() {
        // Reports closed only once none of the views counted by isAnyViewOpen is open.
        if (!isAnyViewOpen()) {
            for (listener in listeners) listener.onViewClosed()
        }
    }

    private fun notifyListenersOpened() {
        // Runs after the view's open(), so opened is reported only if some counted view now reads
        // as open. Each call can fire again, even if nothing changed.
        if (isAnyViewOpen()) {
            for (listener in listeners) listener.onViewOpened()
        }
    }
}
