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
     * Events go out in insertion order. Duplicates are kept, so a listener added twice hears every
     * event twice.
     */
    private val listeners: MutableList<PlaybackNavigatorListener> = ArrayList()
    /**
     * Written only through setMuted and read back by isFullscreen.
     */
    private var actionOpened: Boolean = false

    init {
        filmOnTvController.setCallback(object : FilmOnTvController.Callback{

        })
    }

    override fun isPlaying(): Boolean {
        return channelMenuPresenter.isOpen()
    }

    /**
     * Closes only the first open view in this priority order. onPlaybackStopped then always fires,
     * even when nothing was open.
     */
    override fun play() {
        if (kinozalPresenter.isOpen()) {
            kinozalPresenter.close()
        } else if (mediatekaPresenter.isOpen()) {
            // Mediateka is asked to handle back instead of being closed outright.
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
            // The clock closes here only when the selector is not open.
            if (selectorOfChannelPresenter.isOpen()) {
                LoggerHelper.uiEventLogger.logClose("SELECTOR")
                selectorOfChannelPresenter.close()
            } else if (clockPresenter.isOpen()) {
                clockPresenter.close()
            }
        }
        for (listener in listeners) {
            listener.onPlaybackStopped()
        }
    }

    override fun pause() {
        LoggerHelper.uiEventLogger.logOpenView("SELECTOR")
        selectorOfChannelPresenter.open()
        notifyListenersOpened()
    }

    override fun isLive(): Boolean {
        return selectorOfChannelPresenter.isOpen()
    }

    override fun canSeek(): Boolean {
        return playbackPresenter.isOpen()
    }

    /**
     * True while any of these presenters is open. Both notify helpers below depend on it.
     */
    override fun isPaused(): Boolean {
        return isPlaying() || isReady() || isBuffering() || isLive() || isMediatekaOpen() || isKinozalOpen()
    }

    fun isKinozalOpen() = kinozalPresenter.isOpen()

    fun isMediatekaOpen() = mediatekaPresenter.isOpen()

    override fun isBuffering(): Boolean {
        return screenPresenter.isOpen()
    }

    override fun isReady(): Boolean {
        return homeMenuPresenter.isOpen()
    }

    override fun addListener(listener: PlaybackNavigatorListener) {
        listeners.add(listener)
    }

    override fun isFullscreen() = actionOpened

    override fun toggleFullscreen() {
        homeMenuPresenter.close()
    }

    override fun hasNext(): Boolean {
        return playbackPresenter.isLocked()
    }

    override fun next() {
        channelMenuPresenter.close()
    }

    override fun rewind() {
        channelMenuPresenter.showChannelList()
    }

    override fun skip() {
        channelMenuPresenter.refresh()
    }

    override fun reset() {
        LoggerHelper.uiEventLogger.logOpenView("CHANNEL_MENU")
        screenPresenter.close()
        channelMenuPresenter.open()
        notifyListenersOpened()
    }

    override fun setMuted(actionOpened: Boolean) {
        this.actionOpened = actionOpened
    }

    /**
     * Opens the home menu as prepare does (the screen's banner closed, the user card loaded), then
     * forwards both values to it unchanged for its tariff page.
     */
    override fun setTracks(list: IntArray, paidChannelId: Int) {
        prepare()
        homeMenuPresenter.updatePaidChannels(list, paidChannelId)
    }

    override fun prepare() {
        LoggerHelper.uiEventLogger.logOpenView("HOME_MENU")
        screenPresenter.close()
        homeMenuPresenter.open()
        notifyListenersOpened()
    }

    /**
     * Wires state listeners: the clock opens and closes with the channel menu and the home menu.
     * Closing the selector may report onPlaybackStopped.
     */
    override fun stop() {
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
                if (!opened) notifyListenersClosed()
            }
        })
    }

    override fun fastForward() {
        LoggerHelper.uiEventLogger.logOpenView("PLAYBACK_VIEW")
        screenPresenter.open()
        notifyListenersOpened()
    }

    override fun removeListener(listener: PlaybackNavigatorListener?) {
        listeners.remove(listener)
    }

    private fun notifyListenersClosed() {
        // Reports stopped only once none of the views counted by isPaused is open.
        if (!isPaused()) {
            for (listener in listeners) listener.onPlaybackStopped()
        }
    }

    private fun notifyListenersOpened() {
        // Runs after the view's open(), so started is reported only if some counted view now reads
        // as open. Each call can fire again, even if nothing changed.
        if (isPaused()) {
            for (listener in listeners) listener.onPlaybackStarted()
        }
    }
}
