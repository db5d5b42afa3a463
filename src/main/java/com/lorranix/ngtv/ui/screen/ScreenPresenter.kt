/*
 * Drives the full-screen player screen by subscribing to the current channel, category, channel
 * list, timeshift, parental-lock, lite-player and no-channels streams and turning each emission
 * into calls on the attached ScreenView. Each current-channel emission is recorded as lastChannel,
 * settles the seen marker of the previous film, stores catch-up playback for the outgoing channel
 * in setCurrentChannel, and then refreshChannelView picks a blocked, paid, last-film,
 * persisted-restore or normal preview through applyChannelState. FilmItem values take their own
 * paths for next/previous, favorites and blocking, and a last-film record kept as JSON in
 * AppStorage lets the film reopen after the screen is recreated. onViewAttached runs init, which
 * sets up all subscriptions. unbindView saves state, empties the channel, disposes everything and
 * detaches the view.
 */
package com.lorranix.ngtv.ui.screen

import android.util.Log
import androidx.media3.common.Format
import com.google.gson.Gson
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ext.debounceLast
import com.lorranix.common.device.DeviceConfigHolder
import com.lorranix.common.device.DeviceType
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.core.SessionManager
import com.lorranix.core.session.Session
import com.lorranix.core.session.SessionType
import com.lorranix.customtoast.ToastMessage
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.contracts.ParentalControl.ParentalControlManager
import com.lorranix.ngtv.contracts.PreferencesContract.SettingsPreferences
import com.lorranix.ngtv.contracts.TimeshiftContract
import com.lorranix.ngtv.contracts.TimeshiftContract.PlayProgramRequest
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.data.models.playback.PlaybackPersistState
import com.lorranix.ngtv.data.models.playback.ProgramPersistStateContainer
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.ngtv.domain.catchup.CatchUpManager
import com.lorranix.ngtv.domain.epg.EpgHolder
import com.lorranix.ngtv.domain.helpers.EventHelper
import com.lorranix.ngtv.domain.helpers.MediaHelper
import com.lorranix.ngtv.domain.helpers.logger.Logger
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.kinozal.FilmItem
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor
import com.lorranix.ngtv.kinozal.player.KinozalSerialController
import com.lorranix.ngtv.mediateka.FilmOnTvController
import com.lorranix.ngtv.mvp.view.Openable.OnStateChangedListener
import com.lorranix.ngtv.ui.screen.ScreenContract.Presenter
import com.lorranix.ngtv.ui.screen.ScreenContract.ScreenView
import com.lorranix.ngtv.ui.screen.ScreenContract.ScreenView.ScreenListener
import com.lorranix.ngtv.ui.screen.ScreenContract.VideoView
import com.lorranix.ngtv.ui.screen.playback.PlaybackController
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.observable.ObservableInterval
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.TimeUnit

/**
 * Implements both the screen Presenter and the view's ScreenListener, so the view reports user
 * actions such as next, favorite and block straight back to this object.
 */
class ScreenPresenter(
    private val channelsInteractor: ChannelsContract.Interactor,
    private val timeshiftInteractor: TimeshiftContract.Interactor,
    private val catchUpManager: CatchUpManager,
    private val epgHolder: EpgHolder,
    private val schedulerProvider: SchedulerProvider,
    private val parentalControlManager: ParentalControlManager,
    private val sharedPrefManager: SettingsPreferences,
    private val sessionManager: SessionManager,
    private val authConfig: AuthConfig,
    private val deviceConfig: DeviceConfigHolder,
    private val appAnalytics: AppAnalytics,
    private val playbackController: PlaybackController,
    private val kinozalInteractor: KinozalInteractor,
    private val kinozalSerialController: KinozalSerialController,
    private val filmOnTvController: FilmOnTvController,
    private val appStorage: AppStorage
) : Presenter(),
    ScreenListener {

    /**
     * Debounced permission check using DEBOUNCE_CHANNEL_MS (600 ms). The lambda reads
     * currentChannel when it runs instead of its argument, so it checks whichever channel is
     * current at that moment.
     */
    private val playChannelAfterPermissionModeChange = debounceLast(DEBOUNCE_CHANNEL_MS) { channelItem ->
        val disposable = parentalControlManager.checkBlockedChannelPlay(currentChannel)
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe(
                {
                    // The result is compared with true, so a null result counts as no permission;
                    // on true the channel is shown unlocked, but favorites stay disabled.
                    if (it == true) {
                        applyChannelState(currentChannel, false)
                        view?.setFavoriteEnabled(false)
                        updateProgramInfo()
                    }
                },
                { e ->
                    LoggerHelper.exceptionLogger.logException(e as Throwable);
                }
            )
        // refreshChannelView and clearAllDisposables dispose whatever subscription is held here.
        channelDisposable = disposable
    }

    /**
     * Debounced catch-up resume with RESUME_PLAYBACK_DEBOUNCE_MS (1000 ms); the argument is cast
     * to ChannelItem, and FAST and NOSLATE channels are filtered out by isPlayable.
     */
    private val showResumePlaybackDebounce =
        debounceLast(RESUME_PLAYBACK_DEBOUNCE_MS) { item ->
            if (isPlayable(item as ChannelItem)) {
                resumeCatchUp(item)
            }
        }

    /**
     * Holds the parental permission check started by playChannelAfterPermissionModeChange.
     */
    private var channelDisposable: Disposable? = null
    /**
     * Holds the block or unblock check; it is disposed before each new toggle and on every
     * refreshChannelView.
     */
    private var blockDisposable: Disposable? = null
    private var pendingDisposable: Disposable? = null
    /**
     * The lock-state subscription is kept out of the addDisposable group, so only
     * clearAllDisposables disposes it, not clearDisposables.
     */
    private var parentalDisposable: Disposable? = null
    /**
     * Daily promo countdown; startPeriodicPromoDayUpdates starts it only while this is null, so at
     * most one countdown runs.
     */
    private var promoDisposable: Disposable? = null

    /**
     * Stored by setOnStageChangedListener and handed to the view on every attach.
     */
    private var stateChangedListener: OnStateChangedListener? = null
    /**
     * Catch-up snapshot taken in unbindView for non-film channels; while it is set,
     * applyChannelState restores from it instead of showing the channel normally.
     */
    private var persistStateContainer: ProgramPersistStateContainer? = null
    /**
     * In-memory copy of the JSON stored under AppStorage.lastFilmItem; saveLastFilm keeps the two
     * in step.
     */
    private var lastFilmItem: FilmItem? = null

    /**
     * Coroutine from resetDelayKinozalPointForRecreate that clears the last-film record after a
     * delay; cancelled on each restart and in unbindView.
     */
    private var resetJob: Deferred<Unit>? = null
    /**
     * Polling subscription that exists only while a catch-up restore reports restoring;
     * setPersistStateContainer disposes it.
     */
    private var restoreDisposable: Disposable? = null
    /**
     * Film whose watched position is written on the next channel change, refresh event or unbind.
     */
    private var pendingSeenFilm: FilmItem? = null

    /**
     * Channel list of the current category from observeChannelList, used by nextChannel and
     * previousChannel for wrap-around stepping.
     */
    private var categoryChannels: ArrayList<ChannelItem> = arrayListOf()
    /**
     * Starts as, and is reset to, the empty channel, so the code tests isEmptyChannel instead of
     * null.
     */
    private var currentChannel: ChannelItem = ChannelItem.emptyChannel()
    /**
     * Last value from observeCurrentChannel, set before setCurrentChannel runs; it is shown after
     * a successful restore.
     */
    private var lastChannel: ChannelItem = ChannelItem.emptyChannel()

    private var resetPending = true
    private var mediaHelper: MediaHelper? = null

    /**
     * MediaHelper is only taken on Android TV; on other devices mediaHelper stays null, and every
     * mediaHelper?. call does nothing.
     */
    init {
        if (deviceConfig.deviceConfig.deviceType == DeviceType.AndroidTv) {
            mediaHelper = MediaHelper.getInstance()
        }
    }

    override fun clearSession() {
        sessionManager.clearSession()
    }

    /**
     * The listener and view callbacks are wired before init, and init first clears old
     * subscriptions, so repeated attaches do not stack subscriptions.
     */
    override fun onViewAttached(view: ScreenView) {
        view.setOnStageChangedListener(stateChangedListener)
        view.setScreenViewListener(this)
        init()
        // With isOmegaB2c the promo banner is always off; otherwise the session type decides.
        if (authConfig.isOmegaB2c) {
            view.setPromoEnabled(false)
        } else {
            updatePromoState()
        }
    }

    override fun open() {
        view?.open()
    }

    override fun clearPersistState() {
        setPersistStateContainer(null)
    }

    override fun savePlaybackState(playbackPersistState: PlaybackPersistState?) {
        catchUpManager.storePlaybackState(playbackPersistState)
    }

    /**
     * Only applies to films: it loads the stored record for the film id and applies its favorite
     * flag only if the same film is still current when the result arrives. Errors are dropped by
     * the empty handler.
     */
    override fun restorePlayback() {
        (currentChannel as? FilmItem)?.id?.let { filmId ->
            kinozalInteractor.repository.db.getPosition(filmId)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .doOnSuccess { bookPosition ->
                    (currentChannel as? FilmItem)?.let { filmItem ->
                        if (filmItem.id == bookPosition.id) {
                            filmItem.isFavorite = bookPosition.favoritesBoolean
                            view?.setFavorite(bookPosition.favoritesBoolean)
                        }
                    }
                }
                .subscribe({}, {})
        }
    }

    /**
     * Restores only when the snapshot belongs to the current channel; a snapshot for another
     * channel is discarded. The manager's callback reports success or restoring.
     */
    fun restoreAfterRecreated() {
        persistStateContainer?.let { container ->
            if (currentChannel.id == container.persistState?.channelId) {
                catchUpManager.resumeAfterRecreate(container) { success, restoring ->
                    when {
                        // Clearing the container also stops any polling, and the view is pointed
                        // back at lastChannel.
                        success -> {
                            setPersistStateContainer(null)
                            view?.setCurrentChannel(lastChannel)
                        }

                        // Restore is still running: poll every POLL_DELAY_MILLIS (200 ms) unless a
                        // poll is already active (isDisposed != false is true for null or
                        // disposed).
                        restoring -> {
                            if (restoreDisposable?.isDisposed != false) {
                                // Poll until the restored playback becomes available
                                val subject = ObservableInterval(
                                    POLL_DELAY_MILLIS,
                                    POLL_DELAY_MILLIS,
                                    TimeUnit.MILLISECONDS,
                                    schedulerProvider.ioScheduler
                                )
                                    .observeOn(schedulerProvider.ioScheduler)
                                // Each tick, or an error, calls refreshChannelView, which reaches
                                // applyChannelState and calls restoreAfterRecreated again while
                                // the container is set. The loop therefore ends once the callback
                                // reports success or failure and the container is cleared.
                                restoreDisposable = subject
                                    .subscribe({ refreshChannelView() }) { refreshChannelView() }
                            }
                        }

                        else -> {
                            // Restore failed: show the channel normally and drop the snapshot.
                            view?.showChannel(currentChannel)
                            setPersistStateContainer(null)
                        }
                    }
                }
            } else {
                setPersistStateContainer(null)
            }
        }
    }

    override fun close() {
        view?.close()
    }

    override fun onAspectRatioChanged(aspectRatio: Int) {
        channelsInteractor.setAspectRatio(aspectRatio)
        appAnalytics.trackAspectRatioChange()
    }

    /**
     * A null film is ignored; otherwise the film is opened as a channel through the interactor.
     */
    override fun onFilmChosen(filmItem: FilmItem?) {
        filmItem?.let {
            channelsInteractor.openChannel(it)
        }
    }

    override fun isOpen(): Boolean = view?.isOpen() ?: false

    override fun onAudioFormatChosen(lang: Format?) {
        // Choosing an audio language clears the last-film record, so a later attach does not
        // reopen the film through the last-film path.
        saveLastFilm(null)
        channelsInteractor.setPreferAudioLang(lang?.language)
    }

    /**
     * For films, the serial controller picks the next episode, and an error shows the R.string.A1
     * toast for 3000 ms when the view has a context. The empty subscribe handlers keep the
     * already-handled error from being thrown.
     */
    override fun onChannelNext() {
        if (currentChannel is FilmItem) {
            kinozalSerialController.playNext(currentChannel as FilmItem)
                .observeOn(schedulerProvider.mainScheduler)
                .doOnError {

                    view?.apply {
                        val context = viewContext ?: return@apply
                        ToastMessage.makeText(
                            context,
                            R.string.A1,
                            3000,
                            false
                        ).show()
                    }
                }
                .subscribe(
                    {
                    },
                    {
                    }
                )
        } else {
            // nextChannel returns null for an empty list, a channel not in the list or a
            // single-entry list. The event fires only in the single-entry case, for example list
            // [A] with A current.
            val nextChannel = nextChannel()
            if (nextChannel != null) {
                channelsInteractor.selectChannel(nextChannel)
            } else if (categoryChannels.size == 1) {
                EventHelper.handleEvent("NO_MORE_CHANNELS_IN_CATEGORY")
            }
        }
    }

    /**
     * Returning from an overlay re-checks the promo state in the same way as onViewAttached.
     */
    override fun onBackPressed() {
        if (authConfig.isOmegaB2c) {
            view?.setPromoEnabled(false)
        } else {
            updatePromoState()
        }
    }

    /**
     * For films the repository flips the stored favorite by id and the local flag is flipped to
     * match. For regular channels the view, the item, the interactor and analytics all get the
     * same new value; the empty channel is ignored.
     */
    override fun onFavoriteToggleRequested() {
        if (currentChannel is FilmItem) {
            val filmItem = currentChannel as FilmItem
            kinozalInteractor.repository.toggleFavoritesByFilmItemId(filmItem.id)
            filmItem.isFavorite = !filmItem.isFavorite
            view?.setFavorite(filmItem.isFavorite)
        } else if (!currentChannel.isEmptyChannel) {
            val value = !currentChannel.isFavorite
            view?.setFavorite(value)
            currentChannel.isFavorite = value
            channelsInteractor.setCurrentChannelFavorite(value)
            appAnalytics.trackFavoriteChannel(value)
        }
    }

    override fun onVideoFormatChosen(maxHeight: Format?) {
        // A null format passes 0 as the maximum height.
        channelsInteractor.setPreferVideoHeightMax(maxHeight?.height ?: 0)
    }

    /**
     * Mirrors onChannelNext, with previous episode and previousChannel wrapping the other way.
     */
    override fun onChannelPrevious() {
        if (currentChannel is FilmItem) {
            kinozalSerialController.playPrevious(currentChannel as FilmItem)
                .observeOn(schedulerProvider.mainScheduler)
                .doOnError {
                    view?.apply {
                        val context = viewContext ?: return@apply
                        ToastMessage.makeText(
                            context,
                            R.string.A1,
                            3000,
                            false
                        ).show()
                    }
                }
                .subscribe(
                    {
                    },
                    {
                    }
                )
        } else {
            val previousChannel = previousChannel()
            if (previousChannel != null) {
                channelsInteractor.selectChannel(previousChannel)
            } else if (categoryChannels.size == 1) {
                EventHelper.handleEvent("NO_MORE_CHANNELS_IN_CATEGORY")
            }
        }
    }

    override fun setOnStageChangedListener(onStateChangedListener: OnStateChangedListener?) {
        this.stateChangedListener = onStateChangedListener
    }

    /**
     * When the pending film is adult-only, this only starts the debounced permission check and
     * returns without toggling any block state.
     */
    override fun onBlockToggleRequested() {
        val film = pendingSeenFilm
        if ((film?.isAdultOnly == true)) {
            playChannelAfterPermissionModeChange.invoke(film)
            return
        }
        // Any earlier block check is dropped so that only the latest request updates state.
        blockDisposable.disposeSafely()
        blockDisposable = null
        if (currentChannel.isEmptyChannel) {
            return
        }
        if (currentChannel.isBlocked) {
            // Unblocking: once permission is granted and a view is attached, the film's stored
            // block flag, the item, the interactor and the view are all updated, with
            // refreshChannelView redrawing the screen.
            blockDisposable = parentalControlManager.checkUnblock(currentChannel)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(
                    {
                        val screenView: ScreenView? = view
                        if (it == true && screenView != null) {
                            (currentChannel as? FilmItem)?.let {
                                kinozalInteractor.repository.toggleBlockedByFilmItemId(it.id, false)
                            }
                            currentChannel.setBlocked(false)
                            channelsInteractor.setCurrentChannelBlocked(false)
                            refreshChannelView()
                        }
                    },
                    {
                    }
                )
        } else {
            // Blocking: once allowed, the view shows the channel as blocked with favorites
            // disabled and off, and the item and interactor are marked blocked.
            blockDisposable = parentalControlManager.checkBlock(currentChannel)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(
                    {
                        if (it == true) {
                            (currentChannel as? FilmItem)?.let {
                                kinozalInteractor.repository.toggleBlockedByFilmItemId(it.id, true)
                            }
                            view?.run {
                                setBlocked(true)
                                setFavoriteEnabled(false)
                                setFavorite(false)
                            }
                            currentChannel.setBlocked(true)
                            channelsInteractor.setCurrentChannelBlocked(true)
                        }
                    },
                    {
                    }
                )
        }
    }

    /**
     * The order matters: the snapshot, film position and seen marker all read currentChannel and
     * playbackController before clearChannel swaps in the empty channel and the serial controller
     * is released.
     */
    public override fun unbindView() {
        if (currentChannel !is FilmItem) {
            // For regular channels the container comes from the playback state; it is null when no
            // program state exists, which also clears any older snapshot.
            setPersistStateContainer(createPersistStateContainer())
        }
        playbackController.resetPrevNextProgram()
        // applyChannelState reads this flag on the next attach to decide whether to reopen the
        // last film.
        appStorage.putBoolean(
            AppStorage.isLastFilmItem,
            currentChannel is FilmItem
        )
        // Cancelling the reset job keeps the last-film record from being cleared after the screen
        // goes away.
        resetJob?.cancel()
        // A film gets its current position and playing flag before it is saved as JSON; for a
        // regular channel prevFilm is null, so the record is cleared.
        val prevFilm = (currentChannel as? FilmItem)?.also {
            it.timeOffset = playbackController.getPosition()
            it.autoStart = playbackController.isPlaying()
        }
        saveLastFilm(prevFilm)
        // Writes the pending film's seen marker and re-arms it with the current item; the next
        // line then clears it.
        updateSeenDotKinozal(currentChannel)
        pendingSeenFilm = null
        kinozalSerialController.release()
        Log.d(getClassName(), "unbindView")
        clearChannel()
        // clearDisposables releases the addDisposable group, and clearAllDisposables releases the
        // named fields and persists resume states.
        clearDisposables()
        clearAllDisposables()
        view?.setOnStageChangedListener(null)
        attachView(null)
    }

    /**
     * Looks up the EPG program that is on now for currentChannel and shows it.
     */
    private fun updateProgramInfo() {
        val program = epgHolder.getCurrentProgram(currentChannel)
        view?.setProgram(program)
    }

    /**
     * Clears the last-film record KINOZAL_RESET_DELAY_MILLIS (3000 ms) after a reopen, but only if
     * it is unchanged. For example, with F saved at t=0 and still F at 3000 ms, it is cleared; if
     * it was replaced by G or cleared earlier, it is left alone.
     */
    private fun resetDelayKinozalPointForRecreate() {
        resetJob?.cancel()

        resetJob = MainScope().async {
            val kinozalLastFilm = lastFilmItem
            delay(KINOZAL_RESET_DELAY_MILLIS)
            if(isActive){
                val currentLastFilm = lastFilmItem
                if (currentLastFilm != null && currentLastFilm == kinozalLastFilm) {
                    saveLastFilm(null)
                }
            }
        }
    }

    /**
     * Returns a container only when the playback state carries program state, bundling it with
     * whether playback is running.
     */
    private fun createPersistStateContainer(): ProgramPersistStateContainer? {
        val playbackPersistState = playbackController.getPersistState()
        if (playbackPersistState?.programPersistState != null) {
            return ProgramPersistStateContainer(
                playbackPersistState,
                playbackController.isPlaying()
            )
        }
        return null
    }

    /**
     * The parameter shadows the field, so every use here reads the parameter. A film other than
     * the recorded last film clears the record first.
     */
    private fun applyChannelState(currentChannel: ChannelItem, isBlocked: Boolean) {
        (currentChannel as? FilmItem)?.let { item ->
            if (item.id != lastFilmItem?.id) {
                saveLastFilm(null)
            }
        }
        // Blocked comes first, then paid, then the playable paths.
        if (isBlocked) {
            view?.setChannelLockedPreview(currentChannel)
        } else if (currentChannel.isPaidChannel) {
            view?.setChannelPaidPreview(currentChannel)
        } else {
            // The last-film path opens the recorded film, shows it, starts the reset timer and
            // returns early. That skips the persisted restore and the final mediaHelper update
            // with the passed channel.
            val isLastFilm = appStorage.getBoolean(AppStorage.isLastFilmItem)
            if (isLastFilm) {
                lastFilmItem?.let { lastItem ->
                    channelsInteractor.openChannel(lastItem)
                    view?.showChannel(lastItem)
                    mediaHelper?.setChannel(lastItem)
                    resetDelayKinozalPointForRecreate()
                    return
                }
            }
            // Without a snapshot the channel is shown and a debounced catch-up resume follows;
            // with one, the restore flow takes over.
            if (persistStateContainer == null) {
                view?.showChannel(currentChannel)
                showResumePlaybackDebounce(currentChannel)
            } else {
                restoreAfterRecreated()
            }
        }
        // Reached by the blocked, paid and normal paths, but not by the last-film return.
        mediaHelper?.setChannel(currentChannel)
    }

    private fun setCurrentCategoryChannelsList(currentChannels: MutableList<ChannelItem>) {
        // The cast requires an ArrayList and keeps the same list object, so clearChannel's clear()
        // empties that list as well.
        categoryChannels = currentChannels as ArrayList<ChannelItem>
    }

    private fun setCurrentChannelLast(channelItem: ChannelItem) {
        lastChannel = channelItem
    }

    /**
     * Changing the snapshot always stops restore polling, so no poll can outlive the snapshot it
     * restores.
     */
    private fun setPersistStateContainer(value: ProgramPersistStateContainer?) {
        persistStateContainer = value
        restoreDisposable.disposeSafely()
        restoreDisposable = null
    }

    private fun saveLastFilm(value: FilmItem?) {
        // Gson writes a null value as the text null, which is stored the same way as a real film
        // record.
        val json: String = Gson().toJson(value)
        appStorage.putString(AppStorage.lastFilmItem, json)
        lastFilmItem = value
    }

    /**
     * isAlwaysPromo turns the banner off. BIG_PROMO shows a day count with a daily countdown,
     * SMALL_PROMO and PAUSED show the fixed R.string.O1 message, and every other case, including a
     * null session, hides it.
     */
    private fun updatePromoState() {
        val session: Session? = sessionManager.session
        if (authConfig.isAlwaysPromo) {
            view?.setPromoEnabled(false)
            return
        }
        when (session?.sessionType) {
            SessionType.BIG_PROMO -> {
                view?.setPromoEnabled(true)
                // session cannot be null here, because the safe call only matches BIG_PROMO on a
                // non-null session.
                setDaysLeftToEndPromo(session!!.displayTimeoutDays)
                startPeriodicPromoDayUpdates()
            }

            SessionType.SMALL_PROMO, SessionType.PAUSED -> {
                view?.setPromoEnabled(true)
                view?.setPromoMessage(R.string.O1)
            }

            else -> {
                view?.setPromoEnabled(false)
            }
        }
    }

    /**
     * Triggered by observeSelectedPrograms; it shows and labels the chosen program.
     */
    private fun playProgram(program: Program) {
        Logger.logDebug(getClassName(), "playProgram() = ${program.title}")
        view?.apply {
            showProgram(program)
            setProgram(program)
        }
    }

    /**
     * Resumes stored catch-up playback unless the channel's current program is film-on-TV. The
     * channel id must be non-null for the !! to pass.
     */
    private fun resumeCatchUp(currentChannel: ChannelItem?) {
        currentChannel?.let {
            val program = timeshiftInteractor.findProgramForChannel(it)
            if (program == null || !program.isFilmOnTv) {
                catchUpManager.resumePlayback(it.id!!)
            }
        }
    }

    /**
     * Observable.interval emits 0, 1, 2 and so on, one per day, starting a day after subscribing.
     * With displayTimeoutDays 10, the first tick shows 10 and the second shows 9.
     */
    private fun startPeriodicPromoDayUpdates() {
        if (promoDisposable == null) {
            promoDisposable =
                Observable.interval(1L, TimeUnit.DAYS)
                    .observeOn(schedulerProvider.mainScheduler)
                    .subscribeOn(schedulerProvider.ioScheduler)
                    .subscribe { decrementPromoDays((it.toInt())) }
        }
    }

    /**
     * Saves the pending film's position and its duration divided by 1000, ignoring
     * IllegalStateException from the player. A null argument keeps the pending film; a non-film
     * item sets it to null.
     */
    private fun updateSeenDotKinozal(newChannelItem: ChannelItem?) {
        pendingSeenFilm?.let {
            try {
                kinozalInteractor.saveSeenDot(
                    it,
                    playbackController.getPosition(),
                    playbackController.getDuration() / 1000
                )
            } catch (e: IllegalStateException) {
            }
        }
        if (newChannelItem == null) {
            return
        }
        pendingSeenFilm = newChannelItem as? FilmItem
    }

    /**
     * Subtracts the tick count from the session's displayTimeoutDays instead of counting down a
     * stored value.
     */
    private fun decrementPromoDays(days: Int) {
        sessionManager.session?.apply {
            setDaysLeftToEndPromo(this.displayTimeoutDays - days)
        }
    }

    /**
     * FAST and NOSLATE channels never get a catch-up resume.
     */
    private fun isPlayable(channelItem: ChannelItem): Boolean =
        channelItem.channelType != ChannelItem.Type.FAST && channelItem.channelType != ChannelItem.Type.NOSLATE

    /**
     * Resets to the empty channel and shows the retry state.
     */
    private fun clearChannel() {
        categoryChannels.clear()
        currentChannel = ChannelItem.emptyChannel()
        view?.showRetry()
        resetPending = true
    }

    /**
     * An empty channel falls back to clearChannel. Otherwise earlier permission and block checks
     * are dropped before the view is redrawn, so stale results cannot apply.
     */
    private fun refreshChannelView() {
        if (currentChannel.isEmptyChannel) {
            clearChannel()
            return
        }

        channelDisposable.disposeSafely()
        channelDisposable = null
        blockDisposable.disposeSafely()
        blockDisposable = null

        view?.apply {
            setBlocked(currentChannel.isBlocked)
            if (!currentChannel.isBlocked) {
                // Unblocked: normal playback with favorites enabled; films skip EPG program info.
                applyChannelState(currentChannel, false)
                setFavoriteEnabled(true)
                setFavorite(currentChannel.isFavorite)
                if (currentChannel !is FilmItem) {
                    updateProgramInfo()
                }
            } else {
                // Blocked with parental control unlocked: it plays normally but keeps favorites
                // disabled.
                setFavoriteEnabled(false)
                setFavorite(false)
                if (!parentalControlManager.isLocked) {
                    applyChannelState(currentChannel, false)
                    updateProgramInfo()
                } else {
                    // Qualified so the presenter's setProgram runs, clearing both the view and
                    // mediaHelper. It then shows the locked preview and starts the debounced
                    // permission check.
                    this@ScreenPresenter.setProgram(null)
                    applyChannelState(currentChannel, true)
                    setFavoriteEnabled(false)
                    playChannelAfterPermissionModeChange.invoke(currentChannel)
                }
            }
        }
    }

    /**
     * Called from init and unbindView; besides disposing the named subscriptions, it asks
     * catchUpManager to persist its resume states.
     */
    private fun clearAllDisposables() {
        channelDisposable.disposeSafely()
        channelDisposable = null
        blockDisposable.disposeSafely()
        blockDisposable = null
        pendingDisposable.disposeSafely()
        pendingDisposable = null
        parentalDisposable.disposeSafely()
        parentalDisposable = null
        promoDisposable.disposeSafely()
        promoDisposable = null
        catchUpManager.persistResumeStates()
        restoreDisposable.disposeSafely()
        restoreDisposable = null
    }

    /**
     * Steps forward with wrap-around. With size 3, index 2 gives item 0 and index 0 gives item 1.
     * A single entry, an empty list or a current channel not found by indexOf give null.
     */
    private fun nextChannel(): ChannelItem? {
        if (categoryChannels.isNotEmpty()) {
            val index = categoryChannels.indexOf(currentChannel)
            if (index >= 0) {
                if (categoryChannels.size > 1) {
                    return if (index + 1 == categoryChannels.size) {
                        categoryChannels[0]
                    } else {
                        categoryChannels[index + 1]
                    }
                }
            } else {
                return null
            }
        }
        return null
    }

    /**
     * Steps backward with wrap-around. With size 3, index 0 gives item 2 and index 2 gives item 1.
     * A single entry gives null.
     */
    private fun previousChannel(): ChannelItem? {
        if (categoryChannels.isNotEmpty()) {
            val index = categoryChannels.indexOf(currentChannel)
            if (index >= 0) {
                if (index == 0 && categoryChannels.size > 1) {
                    return categoryChannels[categoryChannels.size - 1]
                }
                if (index > 0) {
                    return categoryChannels[index - 1]
                }
            } else {
                return null
            }
        }
        return null
    }

    /**
     * Shows the requested program and moves the player to its start offset, with autoStart
     * deciding whether it plays.
     */
    private fun playTimeshiftRequest(playProgramRequest: PlayProgramRequest) {
        view?.apply {
            setProgram(playProgramRequest.program)
            updateProgramPosition(
                playProgramRequest.program,
                playProgramRequest.autoStart,
                playProgramRequest.offsetFromStart
            )
        }
    }

    /**
     * Clears earlier subscriptions first so that each attach runs exactly one set.
     */
    private fun init() {
        clearAllDisposables()
        clearDisposables()
        // Order per emission: record lastChannel, settle the previous film's seen marker, store
        // playback of the outgoing channel and swap currentChannel, then redraw.
        addDisposable(
            channelsInteractor.observeCurrentChannel()
                .subscribeOn(schedulerProvider.mainScheduler)
                .doOnNext { setCurrentChannelLast(it) }
                .doOnNext { updateSeenDotKinozal(it) }
                .observeOn(schedulerProvider.ioScheduler)
                .doOnNext { setCurrentChannel(it) }
                .subscribe { refreshChannelView() }
        )
        addDisposable(
            channelsInteractor.observeCurrentCategory()
                .observeOn(schedulerProvider.ioScheduler)
                .subscribeOn(schedulerProvider.mainScheduler)
                .subscribe {
                    view?.setCategoryString(it.name)
                }
        )
        addDisposable(
            channelsInteractor.observeChannelList()
                .observeOn(schedulerProvider.mainScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .doOnNext { setCurrentCategoryChannelsList(it) }
                .subscribe()
        )
        addDisposable(
            epgHolder.updatesObservable
                .observeOn(schedulerProvider.mainScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe()
        )
        addDisposable(
            timeshiftInteractor.observeSelectedPrograms()
                .observeOn(schedulerProvider.ioScheduler)
                .subscribeOn(schedulerProvider.mainScheduler)
                .doOnNext { playProgram(it) }
                .subscribe()
        )
        addDisposable(
            timeshiftInteractor.observePlayRequests()
                .observeOn(schedulerProvider.ioScheduler)
                .subscribeOn(schedulerProvider.mainScheduler)
                .doOnNext { playTimeshiftRequest(it) }
                .subscribe()
        )
        addDisposable(
            sharedPrefManager.observeLitePlayerEnabled()
                .observeOn(schedulerProvider.mainScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe {
                    // The lite player flag picks the player: true gives Android, false gives Vxg.
                    // The player is rebuilt only for non-"hls" types whose player type actually
                    // changed.
                    val playerType = if (it == true) {
                        VideoView.PlayerType.Android
                    } else {
                        VideoView.PlayerType.Vxg
                    }
                    val refreshPlayer = "hls" != currentChannel.type
                        && view?.customPlayerType != playerType
                    view?.setCustomChannelsPlayerType(playerType)
                    // The view is stopped before refreshChannelView rebuilds playback with the new
                    // player type.
                    if (refreshPlayer) {
                        view?.onStop()
                        refreshChannelView()
                    }
                }
        )
        addDisposable(
            channelsInteractor.observeNoChannels()
                .observeOn(schedulerProvider.mainScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe {
                    clearChannel()
                }
        )
        // When parental control becomes locked while a blocked channel is current, a redraw
        // switches it to the locked preview.
        parentalDisposable = parentalControlManager.observeLocked()
            .observeOn(schedulerProvider.ioScheduler)
            .subscribeOn(schedulerProvider.mainScheduler)
            .subscribe {
                if (it == true && currentChannel.isBlocked) {
                    refreshChannelView()
                }
            }
        // A refresh event writes the pending film's seen marker and re-arms it with the current
        // item.
        addDisposable(
            channelsInteractor.observeRefresh()
                .observeOn(schedulerProvider.ioScheduler)
                .subscribeOn(schedulerProvider.mainScheduler)
                .subscribe {
                    updateSeenDotKinozal(currentChannel)
                }
        )
    }

    /**
     * Remembers the outgoing channel's playback only on a real change, except for film-to-film
     * switches or an outgoing FAST channel. For example, A to B stores A's state, while film F to
     * film G stores nothing.
     */
    private fun setCurrentChannel(channelItem: ChannelItem) {
        if (currentChannel != channelItem) {
            val isKinozalAnyStream =
                currentChannel is FilmItem && channelItem is FilmItem
            if (!isKinozalAnyStream && currentChannel.channelType != ChannelItem.Type.FAST) {
                catchUpManager.rememberPlayback(
                    currentChannel,
                    playbackController.getPersistState()
                )
            }
        }
        currentChannel = channelItem
    }

    private fun setDaysLeftToEndPromo(days: Int) {
        view?.setDaysLeftToEndPromo(days)
    }

    private fun setProgram(program: Program?) {
        view?.setProgram(program)
        mediaHelper?.setProgram(program)
    }

    companion object {
        const val KINOZAL_RESET_DELAY_MILLIS: Long = 3000
        /**
         * POLL_DELAY_MILLIS is the restore polling interval used in restoreAfterRecreated; the
         * other constants are the reset delay and the two debounce windows.
         */
        const val POLL_DELAY_MILLIS: Long = 200
        const val DEBOUNCE_CHANNEL_MS = 600L
        const val RESUME_PLAYBACK_DEBOUNCE_MS = 1000L
    }
}
