/*
 * Drives the channel number selector. Typed digits go through EditorOfNumber, and each change
 * searches the full channel list for a matching keycode and shows the result. A main-thread
 * Handler message closes the selector after 3 seconds without input, first opening the clicked or
 * focused channel, and key and touch events restart that timer. Closing resets all typed and
 * cached state, and while a view is attached the current-channel stream keeps its selected item up
 * to date.
 */
package com.lorranix.ngtv.ui.selector

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import com.lorranix.common.SchedulerProvider
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.mvp.view.Openable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class SelectorOfChannelPresenter(private val interactor: ChannelsContract.Interactor,
                                 private val schedulerProvider: SchedulerProvider,
                                 private val analytics: AppAnalytics
) :
        SelectorOfChannelContract.Presenter(), EditorOfNumber.OnChangeNumberListener {

    private var pendingChannel: ChannelItem? = null
    private var focusedChannel: ChannelItem? = null
    /**
     * Message 105 is the auto-close timer. Every place that arms it uses 3000 ms, and
     * cancelAutoClose removes it.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        if (it.what == 105) {
            commitSelection()
            close()
            return@Handler true
        }
        return@Handler false
    }

    /**
     * An empty result that resetState shows to clear the list. With no items, isFound is false.
     */
    private val resultSelector = ResultSelector(-1, arrayListOf())
    private val numberEditor = EditorOfNumber()
    private var allChannels: ArrayList<ChannelItem>? = null

    private var focusedPosition = -1
    private var channelSwitched = false
    private var stateChangedListener: Openable.OnStateChangedListener? = null
    private var numberDisposable: Disposable? = null

    init {
        numberEditor.setListener(this)
    }

    /**
     * Only key-down events count. The timer is rearmed only while the selector is open, so a key
     * pressed while it is closed schedules no close. The return value is true for digit and delete
     * keys.
     */
    override fun onKeyEvent(keyEvent: KeyEvent): Boolean {
        if (keyEvent.action == KeyEvent.ACTION_DOWN) {
            cancelAutoClose()
            if (isOpen()) handler.sendEmptyMessageDelayed(105, 3000L)
            return numberEditor.onKeyDown(keyEvent.keyCode)
        }
        return false
    }

    override fun open() {
        view?.open() ?: LoggerHelper.getExceptionLogger().logNullReferenceException("selectorKeyCodeView")
        handler.sendEmptyMessageDelayed(105, 3000L)
    }

    /**
     * Touches are always reported as consumed, and they only restart the timer.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        cancelAutoClose()
        if (isOpen()) handler.sendEmptyMessageDelayed(105, 3000L)
        return true
    }

    /**
     * setNumber does not notify, so focusing an item updates the shown number without starting a
     * new search. A missing keycode shows as 0.
     */
    override fun onItemFocused(channelItem: ChannelItem, position: Int) {
        view?.showKeyCode(channelItem.keycode?.toInt() ?: 0)
        numberEditor.setNumber(channelItem.keycode?.toInt() ?: 0)
        focusedChannel = channelItem
        focusedPosition = position
    }

    override fun onItemClicked(channelItem: ChannelItem, position: Int) {
        pendingChannel = channelItem
        commitSelection()
        close()
    }

    /**
     * Each change disposes the previous search, so an older result cannot replace a newer one.
     * After the first load, later digits are matched against the cached allChannels.
     */
    override fun onNumberChanged(number: Int) {
        view?.showKeyCode(number)
        numberDisposable?.dispose()
        numberDisposable = loadChannels()
                .subscribeOn(schedulerProvider.ioScheduler)
                .flatMapSingle {
                    Single.just(ResultSelector(number, it))
                }
                .observeOn(schedulerProvider.mainScheduler)
                .doOnNext {
                    view?.showResult(it)
                }
                .subscribe({}, { log("loadChannels error: ${it.message}") })
    }

    /**
     * Analytics are sent only while the view is open, so a second close, such as the one in
     * unbindView, does not report again.
     */
    override fun close() {
        if (this.isOpen()) {
            analytics.trackKeycodeSelector(keyCodeWasSelected = channelSwitched)
            if (channelSwitched) analytics.trackKeypadSwitch()
            channelSwitched = false
        }
        cancelAutoClose()
        numberDisposable?.dispose()
        numberDisposable = null
        resetState()
        view?.close()
    }

    override fun onNumberCleared() {
        view?.showKeyCode(0)
        close()
    }

    override fun isOpen(): Boolean = view?.isOpen() == true

    override fun setOnStageChangedListener(onStateChangedListener: Openable.OnStateChangedListener?) {
        this.stateChangedListener = onStateChangedListener
    }

    /**
     * Closes first, so the timer is removed and the state reset while the view is still attached.
     */
    override fun unbindView() {
        log("unbindView")
        close()
        clearDisposables()
        view?.setOnStageChangedListener(null)
        attachView(null)
    }

    /**
     * A listener stored by setOnStageChangedListener reaches the view only here, on attach.
     */
    override fun onViewAttached(view: SelectorOfChannelContract.View) {
        subscribeOnAttach()
        view.setOnStageChangedListener(stateChangedListener)
    }


    private fun resetState() {
        view?.showResult(resultSelector)
        numberEditor.clear()
        allChannels = null
        pendingChannel = null
        channelSwitched = false
        focusedChannel = null
        focusedPosition = -1
    }

    private fun subscribeOnAttach() {
        subscribeCurrentChannel()
    }

    private fun subscribeCurrentChannel() {
        clearDisposables()
        addDisposable(interactor.observeCurrentChannel()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .doOnCancel { log("Dispose: from currentChannel") }
                .subscribe {
                    view?.setSelectedItem(it)
                })
    }

    private fun cancelAutoClose() {
        handler.removeMessages(105)
    }

    /**
     * A clicked channel always wins. Otherwise the focused channel opens only when the entry at
     * focusedPosition in allChannels has a keycode equal to the typed number as text. For example,
     * typed 12 matches "12" but not "012", and an empty editor gives "-1". Without a loaded list,
     * nothing opens.
     */
    private fun commitSelection() {
        if (pendingChannel != null) {
            interactor.openChannel(pendingChannel!!)
            LoggerHelper.getEventLogger().logChannelSelect(pendingChannel!!.keycode)
            channelSwitched = true
        } else {
            if (focusedPosition == -1) return
            allChannels
                    ?.run {
                        if (isNotEmpty() && size > focusedPosition) {
                            if (this[focusedPosition].keycode != numberEditor.getNumber().toString()) {
                                return
                            }
                            if (focusedChannel != null) {
                                interactor.openChannel(focusedChannel!!)
                                LoggerHelper.getEventLogger().logChannelSelect(focusedChannel!!.keycode)
                                channelSwitched = true
                            }
                        }
                    }
        }
    }

    /**
     * Caches the first emitted list in allChannels until resetState clears it. While the source
     * subscription lives, each later emission also replaces the cache.
     */
    private fun loadChannels(): Observable<ArrayList<ChannelItem>> {
        return if (allChannels != null) {
            Observable.just(allChannels!!)
        } else {
            interactor.observeAllChannels()
                    .doOnNext { allChannels = it }
        }
    }

    companion object
}
