/*
 * Runs playback of live TV channels, archived programs and films on one screen. It keeps a
 * playback mode (ON_AIR, TIMESHIFT, CATCH_UP, FILM), a stopwatch whose elapsed time is the
 * wall-clock moment being watched, and the live and playback programs taken from the EPG. User
 * input from the control bar and player events from the VideoView change the mode and program, and
 * most paths end in startPlayback. startPlayback asks the timeshift interactor for a stream and
 * pushes VideoData into a BehaviorSubject, which attachVideoView feeds to the player, so a video
 * view must be attached before sources can play. TelecastProgressHandler turns the clock and
 * program bounds into per-mille seek-bar positions and calls back when a program's time span is
 * passed.
 */
package com.lorranix.ngtv.ui.screen.playback

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.decoder.DecoderException
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.source.BehindLiveWindowException
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ConnectionChecker
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.android.ext.debounceFirst
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.common.utils.SystemGapTime
import com.lorranix.customtoast.ToastMessage
import com.lorranix.debuglogger.LoggerManager
import com.lorranix.ngtv.R
import com.lorranix.ngtv.api.timeshift.response.TimeshiftResponse
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.contracts.TimeshiftContract
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.epg.FastProgram
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.data.models.epg.wrapFast
import com.lorranix.ngtv.data.models.playback.PlaybackPersistState
import com.lorranix.ngtv.data.models.playback.ProgramPersistState
import com.lorranix.ngtv.domain.catchup.exception.TimeshiftSourceException
import com.lorranix.ngtv.domain.epg.EpgHolder
import com.lorranix.ngtv.domain.helpers.EventHelper
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.exoplayer.VideoView
import com.lorranix.ngtv.exoplayer.listeners.MediaItemChangeListener
import com.lorranix.ngtv.exoplayer.listeners.OnEndMediaListener
import com.lorranix.ngtv.exoplayer.listeners.OnErrorListener
import com.lorranix.ngtv.exoplayer.listeners.OnExceedsCapabilitiesVideoCallback
import com.lorranix.ngtv.exoplayer.listeners.OnPreparedListener
import com.lorranix.ngtv.exoplayer.listeners.TimelineChangeListener
import com.lorranix.ngtv.exoplayer.multi_language.AudioChangeManager
import com.lorranix.ngtv.exoplayer.multi_language.AudioTrackItem
import com.lorranix.ngtv.exoplayer.multi_resolution.VideoResolutionChangeManager
import com.lorranix.ngtv.exoplayer.multi_resolution.VideoTrackItem
import com.lorranix.ngtv.exoplayer.util.Repeater
import com.lorranix.ngtv.exoplayer.util.StopWatch
import com.lorranix.ngtv.exoplayer.util.TimeFormatUtil
import com.lorranix.ngtv.exoplayer.video.AspectRatio
import com.lorranix.ngtv.kinozal.FilmItem
import com.lorranix.ngtv.kinozal.data.model.AudioTrackItemKinozal
import com.lorranix.ngtv.kinozal.player.KinozalSerialController
import com.lorranix.ngtv.mediateka.FilmOnTvController
import com.lorranix.ngtv.ui.main.PlaybackViewState
import com.lorranix.ngtv.ui.screen.ScreenContract
import com.lorranix.ngtv.ui.screen.ScreenView
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import retrofit2.HttpException

/**
 * Serves as the control-bar listener, the audio-change callback and the provider of player
 * parameters for the screen. All of its state is plain mutable fields with no synchronization,
 * shared by view callbacks, player listeners, the seek Handler and Rx subscribers.
 */
@SuppressLint("UnsafeOptInUsageError")
class PlaybackController(
    private val schedulerProvider: SchedulerProvider,
    private val epgHolder: EpgHolder,
    private val timeshiftInteractor: TimeshiftContract.Interactor,
    private val connectionChecker: ConnectionChecker,
    private val audioChangeManager: AudioChangeManager,
    private val videoResolutionChangeManager: VideoResolutionChangeManager,
    private val kinozalSerialController: KinozalSerialController,
    private val filmOnTvController: FilmOnTvController,
    private val viewStateInteractor: PlaybackViewState.Interactor,
    private val dialogManager: DialogsContract.DialogManager,
    private val fastChannelInteractor: FastChannelInteractor,
    private val resourceProvider: ResourceProvider
) : ScreenContract.PlaybackControlView.PlaybackControlsListener,
    AudioChangeManager.Callback,
    ScreenContract.PlaybackControlView.PlaybackPlayerParameters {

    // region Constants

    private val logTag: String
        get() = javaClass.simpleName

    /**
     * Formats wall-clock milliseconds in the device locale for log text and for the TIMESHIFT time
     * label shown in updateProgressFromLive.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    /**
     * Used only to build log messages that include a date as well as a time.
     */
    private val dateTimeFormat = SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault())

    // endregion

    // region Disposables

    private var attachDisposable: Disposable? = null

    /**
     * Holds the timeshift request in flight. startPlayback disposes it before sending a new
     * request, so a late reply to an older request cannot replace the newer source.
     */
    private var playbackSubscription: Disposable? = null

    /**
     * Holds the request for the next program of a fast channel, started from
     * loadNextProgramForFastChannel.
     */
    private var nextProgramDisposable: Disposable? = null

    /**
     * Treats a null or disposed request as not pending. loadNextProgramForFastChannel uses it to
     * ignore calls while a request is still pending, because checkFastChannelEnd calls it on every
     * progress tick near the end of an item.
     */
    private val hasActiveNextRequest: Boolean
        get() = nextProgramDisposable?.isDisposed == false

    // endregion

    // region Fields

    private var needsStartNotify = false

    /**
     * Holds the channel, old format and new format from onAudioFormatChanged. onPlayerPrepared
     * shows the error toast and clears the value only if the prepared channel is still that same
     * channel.
     */
    private var pendingFormatChange: Triple<ChannelItem?, Format, Format>? = null

    /**
     * Program on air right now for the current channel, taken from the EPG. It sets the live
     * telecast location that the live seek-bar position is measured against.
     */
    private var liveProgram: Program? = null

    /**
     * Program being watched outside live mode. setPlaybackProgram keeps the playback telecast
     * location in step with it; ON_AIR clears it to null.
     */
    private var playbackProgram: Program? = null

    /**
     * Last non-null program passed to setNextProgram. Because setPlaybackProgram also writes it,
     * it holds the latest playback program unless a fast next-program request stored a later one.
     * onFastProgramFinished plays it.
     */
    private var nextProgram: Program? = null

    /**
     * Moment of the last pause: the gap-adjusted system time when paused in ON_AIR, otherwise the
     * stopwatch time. resumePlayback compares it with the current time to decide whether the
     * buffered window still covers the gap.
     */
    private var pausedTimestamp = 0L

    /**
     * Number of seek presses that arrived while a WHAT_SEEK message was still pending. It resets
     * to 0 when a press comes after the 1 s delay has run out, and it grows the seek step for long
     * key holds.
     */
    private var seekRepeatCount = 0

    /**
     * Last response handed to setTimeshiftResponse. startPlayback reads its offset and checks
     * whether it is a fast-channel response after the request succeeds.
     */
    private var timeshiftResponse: TimeshiftResponse? = null

    /**
     * Set when a seek jumps to the previous or next program. The next resumePlaybackOnSeek then
     * skips the in-window seek and sends a new stream request instead, since the player still
     * holds the old program.
     */
    private var skipNextSeek = false

    private var screenView: ScreenContract.ScreenView? = null

    /**
     * Player view set by attachVideoView and cleared by detachVideoView. Every use goes through a
     * null-safe call, so playback calls made while detached do nothing.
     */
    internal var videoView: VideoView? = null

    private var playbackView: PlaybackView? = null

    private var playbackStateListener: ScreenContract.IPlaybackState.PlaybackStateListener? = null

    private var controllerListener: PlaybackControllerListener? = null

    /**
     * Текущий выбранный канал
     */
    private var currentChannel: ChannelItem? = null

    /**
     * Последняя программа для Fast channel
     */
    private var lastFastProgram: FastProgram? = null

    /**
     * Текущая программа для Fast channel, которая на самом деле воспроизводтся
     */
    private var currentFastProgram: FastProgram? = null

    /**
     * Текущая программа, которую хотим воспроизводить, но она ещё не началась
     */
    private var queuedFastProgram: FastProgram? = null

    // endregion

    /**
     * поток с запросами на воспроизведение
     */
    private val playbackSubject = BehaviorSubject.create<Single<VideoView.VideoData>>()
    /**
     * Flowable view of the source requests. LATEST keeps only the newest pending request when the
     * consumer falls behind.
     */
    private val playbackFlowable = playbackSubject.toFlowable(BackpressureStrategy.LATEST)

    // region Initialize

    init {
        // Whenever the EPG refreshes, recomputes the live program for the current channel. With no
        // channel the update is ignored.
        epgHolder.setPrimaryUpdateListener(object : EpgHolder.OnEpgUpdateListener {
            override fun onUpdate() {
                currentChannel?.let {
                    setLiveProgram(epgHolder.getCurrentProgram(it))
                }
            }
        })

        // Passes the previous and next episode availability for mediateka programs to the screen
        // on the main scheduler.
        filmOnTvController.observePrevNext()
            .observeOn(schedulerProvider.mainScheduler)
            .subscribe {
                screenView?.setPrevNextEpisodeMediateka(it)
            }

        // Passes the previous and next episode availability for the kinozal series to the screen.
        kinozalSerialController.nextPrevUpdates
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe {
                screenView?.setPrevNextEpisodeKinozal(it)
            }
    }

    // endregion

    // region Variables

    /**
     * Позиция для пролистки
     */
    private var initialProgress: Int = -1

    /**
     * Признак авто старта воспроизведения
     */
    private var autoStart = true

    /**
     * Текущие действие
     */
    private var playbackAction: PlaybackAction = PlaybackAction.None

    // endregion

    // region Events

    /**
     * Обработчик создания видео плеера
     */
    private var preparedListener: OnPreparedListener? = OnPreparedListener {
        // Runs when the player reports that a source is prepared.
        onPlayerPrepared()
    }

    /**
     * Forwards every player error to handlePlayerError, which decides between reloading, retrying
     * and reporting.
     */
    private var errorListener: OnErrorListener? = OnErrorListener { exception ->
        handlePlayerError(exception!!)
    }

    private val endMediaListener = object : OnEndMediaListener {
        override fun onEndMediaItem(mediaItemId: String?) {
            // At the end of an item, a fast channel asks for its next program, and if that request
            // fails it falls back to onFastProgramFinished. A film either plays its next episode
            // or rewinds.
            when {
                currentChannel?.channelType == ChannelItem.Type.FAST -> {
                    loadNextProgramForFastChannel(mediaItemId, onError = { onFastProgramFinished() })
                }

                currentChannel is FilmItem -> {
                    endFilmPlayback()
                }
            }
        }
    }

    private val mediaItemChangeListener = object : MediaItemChangeListener {
        override fun onMediaItemChanged(mediaItemId: String?, durationMs: Long?, currentPositionMs: Long?) {
            // For fast channels the media item id is the numeric program id. A non-numeric id, or
            // any channel that isn't fast, clears the current fast program.
            val mediaItemNumber = mediaItemId?.toLongOrNull()
            if (!isFastChannel || mediaItemNumber == null) {
                setCurrentFastProgram(null)
                return
            }

            val programId = mediaItemNumber.toInt()
            val program = epgHolder.findProgram(currentChannel, programId)
            // Works out the program's stop time in seconds from the real item length. For example,
            // startAt 1000 with a 1 800 000 ms item gives a stop of 1000 + 1800 = 2800.
            val stopAtSec = if (durationMs == null || program == null) null else durationMs / 1000 + program.startAt
            setCurrentFastProgram(program?.wrapFast(overrideStopAtSec = stopAtSec))

            // When the EPG no longer has the program but the one saved by resetPrevNextProgram has
            // the same id, the saved one is restored as the playing program.
            if (program == null && lastFastProgram != null && lastFastProgram?.id == programId) {
                setCurrentFastProgram(lastFastProgram)
            }
        }
    }

    private val timelineChangeListener = object : TimelineChangeListener {
        override fun onTimelineChanged(mediaItemId: String?, durationMs: Long) {
            // Acts only when the timeline belongs to the fast item already marked as playing.
            if (isFastChannel && currentFastProgram?.idString == mediaItemId) {

                // If the player's length in seconds differs from the program's duration, the
                // program is wrapped again with a stop of start plus the real length. For example,
                // start 1000 and 1 500 000 ms gives a stop of 2500.
                if (currentFastProgram?.duration != durationMs / 1000) {
                    setCurrentFastProgram(currentFastProgram?.wrapFast(overrideStopAtSec = currentFastProgram?.startAt?.plus(durationMs / 1000)))
                }
            }
        }

    }

    /**
     * Hands the player's request for approval of a format above the device's capabilities to the
     * warning dialog.
     */
    private val exceedsCapabilitiesListener = object : OnExceedsCapabilitiesVideoCallback {
        override fun onExceedsCapabilitiesVideo(userApprove: () -> Unit, userCancel: () -> Unit) {
            showExceedCapabilitiesWarning(userApprove, userCancel)
        }
    }

    /**
     * Keeps the seek-bar positions and seek target, and reports when the live or playback program
     * has been passed.
     */
    private val telecastProgressHandler = TelecastProgressHandler()

    init {
        // These callbacks fire from inside getLivePositionPermille and getPlaybackPositionPermille
        // during a progress update, so they can change mode in the middle of updateProgressUi.
        telecastProgressHandler.setTelecastListener(object : TelecastListener {
            // The live program has ended: the current program is fetched again. A viewer in
            // TIMESHIFT on the old live program is now watching the past, so the mode moves to
            // CATCH_UP.
            override fun onLiveTelecastEnded() {
                logDebug("onLiveTelecastEnded")
                setLiveProgram(epgHolder.getCurrentProgram(currentChannel!!))
                if (playbackMode == PlaybackMode.TIMESHIFT && playbackProgram != liveProgram) {
                    playbackView?.resetSeekBar()
                    changeMode(PlaybackMode.CATCH_UP)
                }
            }

            // The stopwatch has run past the end of the playback program. The program at the clock
            // time becomes the playback program, and the mode is TIMESHIFT if it is the live one,
            // otherwise CATCH_UP.
            override fun onPlaybackTelecastEnded() {
                logDebug(
                    "onPlaybackTelecastEnded [ playbackPosition = ${telecastProgressHandler.getPlaybackPosition()}  time= ${
                        dateTimeFormat.format(playbackClock.elapsedTime)
                    } ]"
                )
                // Both callbacks unwrap currentChannel with !!, so they need a channel to be set.
                val time = playbackClock.elapsedTime
                setPlaybackProgram(epgHolder.getProgramByTimestamp(currentChannel!!, time))
                if (playbackProgram == liveProgram) {
                    changeMode(PlaybackMode.TIMESHIFT)
                } else {
                    changeMode(PlaybackMode.CATCH_UP)
                }
                filmOnTvController.updateProgram(false, null)
            }
        })
    }

    private var seekPositionHint: Int = -1

    /**
     * Текущий режим воспроизведения
     */
    private var playbackMode: PlaybackMode = PlaybackMode.ON_AIR

    /**
     * Handler bound to the looper of the thread that builds the controller. WHAT_SEEK applies the
     * seek built up by the seek keys or seek bar after 1 s without input. WHAT_PLAYBACK_ERROR
     * resends a Resume request at the stopwatch time after a network failure.
     */
    private val seekHandler: Handler = Handler { message ->
        when (message.what) {
            WHAT_SEEK -> resumePlaybackOnSeek()
            WHAT_PLAYBACK_ERROR -> {
                startPlayback(PlaybackRequest.Resume(playbackClock.elapsedTime))
                true
            }
            else -> false
        }
    }

    /**
     * Calls updateProgressUi with forceUpdate every second while started. resumePlayer starts it
     * and stopPlayback stops it.
     */
    private val progressRepeater: Repeater = Repeater().apply {
        intervalMs = 1000
        callback = { updateProgressUi(true) }
    }

    /**
     * Таймер для получения времени воспроизведения
     */
    private val playbackClock = StopWatch().apply { setIntervalMs(60) }

    /**
     * Признак разрешен ли Noslate timeshift
     */
    private var noslateTimeshiftEnabled = true

    /**
     * Shows info messages through debounceFirst with a 2000 ms window, since seekForward can hit
     * the same limit on every repeated key press.
     */
    private val showMessageTimeshiftUnavailableDebounceFirst = debounceFirst(2000L) { message ->
        playbackView?.showInfoMessage(message as String)
    }

    // endregion

    // region Checks

    /**
     * Включен ли сейчас онаир режим
     */
    private fun isOnAir(): Boolean {
        return playbackMode == PlaybackMode.ON_AIR
    }

    /**
     * Сейчас быстрый канал или нет
     */
    private val isFastChannel: Boolean
        get() = currentChannel?.channelType == ChannelItem.Type.FAST

    /**
     * Films are never blocked, and neither is a missing channel. Any other channel without
     * timeshift blocks play, pause and seek, and fires the TIMESHIFT_UNAVAILABLE event when a
     * warning is requested.
     */
    private fun isTimeshiftBlocked(showWarning: Boolean): Boolean {
        val channel = currentChannel
        if (channel !is FilmItem && channel != null && !channel.hasTimeshift()) {
            if (showWarning) {
                EventHelper.handleEvent("TIMESHIFT_UNAVAILABLE")
            }
            return true
        }
        return false
    }

    // endregion

    // region Play/Pause/Stop

    /**
     * Проиграть требуемую программу
     */
    fun onPlayProgram(program: Program, progressMs: Long = 0L, autoStart: Boolean = true) {
        // Order matters here. changeProgram sets the mode, playback program and stopwatch before
        // the request is built, and the request targets program start plus progress. For example,
        // 20:00 with 300000 ms targets 20:05.
        filmOnTvController.updateProgram(program.isFilmOnTv, program)
        if (program.isFilmOnTv) {
            epgHolder.updateProgram(program)
            viewStateInteractor.postState(PlaybackViewState.State.FILM_ON_TV_PLAYBACK)
        }
        playbackView?.showPortControls()
        logDebug("PlayProgram [  name = ${program.fullName} startAt = ${dateTimeFormat.format(program.startAtMillis)} ] ")
        toggleLiveStream(false)
        changeProgram(
            program = program,
            progressMs = progressMs
        )
        setPausedTimestamp(0L)
        updateProgressUi(forceUpdate = true)
        screenView?.setProgram(program)
        playbackStateListener?.onPlaybackReset()

        val request = PlaybackRequest.PlayProgram(program, progressMs).apply { setAutoStart(autoStart) }
        startPlayback(request = request)
    }

    /**
     * Возобновить воспроизведение
     */
    fun onPlayRequested() {
        // Does nothing on channels without timeshift, and does nothing if the player is already
        // playing.
        if (isTimeshiftBlocked(true)) return
        if (videoView?.isPlaying == false) {
            resumePlayback()
        }
    }

    /**
     * Запроса на паузу воспроизведения
     */
    fun onPauseRequested() {
        // Mirrors onPlayRequested: pauses only a playing player on a channel that allows
        // timeshift.
        if (isTimeshiftBlocked(true)) return
        if (videoView?.isPlaying == true) {
            pausePlayback()
        }
    }

    /**
     * Проверка текущего состояния воспроизведения плеера
     */
    fun isPlaying(): Boolean {
        // Reports false while no video view is attached.
        return videoView?.isPlaying ?: false
    }

    // endregion

    // region States

    private fun pausePlayback() {
        // Stops the stopwatch and records the pause moment before any mode change. This order
        // matters because isOnAir is read to choose the clock source.
        screenView?.setLoading(false)
        playbackStateListener?.onPause()
        playbackAction = PlaybackAction.Pause
        playbackClock.stop()
        setPausedTimestamp(if (isOnAir()) SystemGapTime.getElapsedSinceGap() else playbackClock.elapsedTime)
        // A live pause turns into TIMESHIFT, and changeMode then places the stopwatch at the
        // current gap-adjusted time, so a later resume continues from the paused moment.
        if (playbackMode == PlaybackMode.ON_AIR) {
            changeMode(PlaybackMode.TIMESHIFT)
        }
        videoView?.pausePlayback()
        playbackView?.setCurrentlyPlaying(false)
        toggleLiveStream(false)
    }

    /**
     * Runs on every prepared source, including reloads and retries.
     */
    private fun onPlayerPrepared() {
        logDebug("onPrepared [ $playbackMode ]")

        // Set when a seek needed a new stream. The seek is reported as ended only once the new
        // source is ready.
        if (needsStartNotify) {
            playbackStateListener?.onSeekEnded()
            needsStartNotify = false
        }

        // Reapplies the channel's stored aspect ratio to each new source.
        currentChannel?.let {
            videoView?.setAspectRatio(AspectRatio.fromOrdinal(it.aspectRatio))
            if (pendingFormatChange?.first == it) {
                playbackView?.showErrorToast()
                pendingFormatChange = null
            }
        }

        // In ON_AIR the stopwatch is not used, because live time comes from SystemGapTime. Other
        // modes start the clock so the watched moment moves forward with playback.
        if (autoStart) {
            if (isOnAir()) {
                controllerListener?.onChannelStarted()
            } else {
                playbackClock.start()
                controllerListener?.onProgramStarted()
            }
            playbackStateListener?.onPlaybackStarted()
        }

    }

    /**
     * Обработчик ошибки плеера
     */
    private fun handlePlayerError(exception: Exception): Boolean {
        // HLS playlist stuck or reset errors only reload the video in every mode. Other live
        // errors are reported to both listeners. Other errors outside live mode are either fatal
        // film decoder errors or lead to a Retry request at the stopwatch time. The method returns
        // true in every case.
        logDebug("onError [ $playbackMode ] ")

        logPlayerException(exception)

        if (isOnAir()) {
            if (exception.cause is HlsPlaylistTracker.PlaylistStuckException
                || exception.cause is HlsPlaylistTracker.PlaylistResetException
            ) {
                videoView?.reloadVideo()
            } else {
                playbackStateListener?.onPlaybackError(exception)
                currentChannel?.let { controllerListener?.onChannelError(it, exception) }

            }
        } else {
            if (exception.cause is HlsPlaylistTracker.PlaylistStuckException
                || exception.cause is HlsPlaylistTracker.PlaylistResetException
            ) {
                videoView?.reloadVideo()
            } else {
                if (playbackErrorOfFilm(exception, currentChannel as? FilmItem)) return true
                playbackStateListener?.onPlaybackError(exception)
                playbackProgram?.let { controllerListener?.onProgramError(it, exception) }

                // Online, the stopwatch keeps running so the retry targets a moment that moves on
                // with real time. Offline it is stopped, so the retry asks for the moment where
                // playback failed.
                if (connectionChecker.isOnline()) {
                    if (!playbackClock.isRunning()) {
                        playbackClock.start()
                    }
                    startPlayback(PlaybackRequest.Retry(playbackClock.elapsedTime, exception))
                } else {
                    playbackClock.stop()
                    startPlayback(PlaybackRequest.Retry(playbackClock.elapsedTime, exception))
                }
            }
        }
        return true
    }

    /**
     * Only for films: a decoder failure or decoder init failure, thrown directly or wrapped in a
     * PlaybackException, is passed on as fatal. Returning true stops the caller from retrying.
     */
    private fun playbackErrorOfFilm(exception: Exception, filmItem: FilmItem?): Boolean {
        filmItem ?: return false
        return when {
            (exception is DecoderException)
                    || (exception is PlaybackException && exception.cause is DecoderException)
                    || exception is MediaCodecRenderer.DecoderInitializationException
                    || (exception is PlaybackException && exception.cause is MediaCodecRenderer.DecoderInitializationException)
            -> {
                playbackStateListener?.onFatalError(exception)
                true
            }
            else -> false
        }

    }

    //endregion

    // region EPG-Helper

    private fun checkFastChannelEnd(isFastChannel: Boolean, durationMs: Long?, currentPositionMs: Long?) {
        // Acts only on known positions and on a fast item with a real, positive length. The last
        // 10 s count as the end, and for items shorter than that max makes the whole item count.
        // For example, with a duration of 1 800 000 the window starts at 1 790 000.
        if (durationMs == null ||
            currentPositionMs == null
        ) return
        if (isFastChannel &&
            durationMs != C.TIME_UNSET &&
            durationMs > 0L &&
            currentPositionMs >= max(0L, durationMs - 10000)
        ) {
            // Requests the next program only while actually playing and not buffering.
            // hasActiveNextRequest inside the call drops the repeat calls from later ticks.
            if (videoView?.player?.playbackState != Player.STATE_BUFFERING && videoView?.isPlaying == true) {
                loadNextProgramForFastChannel(videoView?.currentMediaItemId)
            }
        }
    }

    // endregion

    // region Control

    /**
     * Продолжить воспроизведение с места паузы
     */
    private fun resumePlayback() {
        // Resumes the existing player when the time since the pause is less than the window
        // remaining after the current position. For example, ON_AIR paused at 20:00:00, resumed at
        // 20:03:00 with 60 s remaining: 180000 is not below 60000, so a Resume request for
        // 20:00:00 is sent. With no view (0) or a negative position (-1) a request is always sent.
        screenView?.setLoading(true)
        playbackAction = PlaybackAction.Pause
        if ((if (isOnAir()) SystemGapTime.getElapsedSinceGap() else playbackClock.elapsedTime) - pausedTimestamp < getRemainingDurationMs()) {
            resumePlayer()
            if (isOnAir()) {
                toggleLiveStream(false)
            }
            playbackStateListener?.onPlaybackStarted()
        } else {
            startPlayback(PlaybackRequest.Resume(pausedTimestamp))
            playbackView?.setCurrentlyPlaying(true)
        }
    }

    /**
     * Возобновить воспроизведение плеера
     */
    private fun resumePlayer() {
        // Starts the player, the one-second progress ticks and, if needed, the stopwatch.
        videoView?.startPlayback()
        playbackView?.setCurrentlyPlaying(true)
        progressRepeater.start2()
        if (!playbackClock.isRunning()) {
            playbackClock.start()
        }
    }

    /**
     * Остановить воспроизведение плеера
     */
    fun stopPlayback() {
        // Also drops any pending seek or retry message, so neither can restart playback after the
        // stop.
        playbackClock.stop()
        progressRepeater.stop()
        playbackView?.setCurrentlyPlaying(false)
        videoView?.stopPlayback()

        seekHandler.removeMessages(WHAT_SEEK)
        seekHandler.removeMessages(WHAT_PLAYBACK_ERROR)
    }

    /**
     * Запуск воспроизведения канала
     */
    fun playChannel(channelItem: ChannelItem) {
        // The channel must be set first because changeMode reads it. Films enter FILM mode, which
        // loads their URL, with a playback location from 0 to the film's duration. Other channels
        // enter ON_AIR, which starts the live source.
        logDebug("PlayChannel [ ${channelItem.name} ]")
        setCurrentChannel(channelItem)

        if (channelItem is FilmItem) {
            playbackView?.setUIToFilm(channelItem.isSeria)
            changeMode(PlaybackMode.FILM)
            telecastProgressHandler.setPlaybackTelecastLocation(TelecastLocation(0L, (currentChannel as FilmItem).duration))
        } else {
            playbackView?.showPortControls()
            changeMode(PlaybackMode.ON_AIR)
            filmOnTvController.updateProgram(false, null)
        }
    }

    /**
     * Оставшаяся длительность окна воспроизведения
     */
    private fun getRemainingDurationMs(): Long {
        // Returns 0 with no view and -1 when the position is negative, otherwise duration minus
        // position. For example, 3 600 000 − 3 000 000 = 600 000.
        val view = videoView ?: return 0L
        val currentPosition = view.currentPosition
        val duration = view.duration
        if (currentPosition < 0L) {
            return -1L
        }
        return duration - currentPosition
    }

    // endregion

    // region Util

    private fun logDebug(msg: String) {}

    /**
     * Сохранить позицию с которой был поставлен на паузу плеер
     */
    private fun setPausedTimestamp(value: Long) {
        // Only stores the value; the log call has an empty body.
        pausedTimestamp = value
        logDebug("pausedTimestamp [ ${timeFormat.format(value)} ]")
    }

    // endregion

    /**
     * Воспроизведение следующей программы.
     */
    internal fun onFastProgramFinished() {
        // onPlayProgram already sends a PlayProgram request. The second request disposes that
        // subscription through startPlayback, so only its own success runs and reports
        // onPlaybackPrepared. Both requests keep the item paused. Without a stored next program,
        // the method only stops playback.
        stopPlayback()
        nextProgram?.let {
            onPlayProgram(it, autoStart = false)

            val request = PlaybackRequest.PlayProgram(it, 0)
            request.setAutoStart(false)

            startPlayback(request) {
                playbackStateListener?.onPlaybackPrepared()
            }
        }
    }

    /**
     * Обработчик изменения качества воспроизведения видео
     */
    private fun onVideoResolutionChanged(
        selectedHeight: Int,
        isAutoSelect: Boolean,
        isAutoSelectApplyCancel: Boolean
    ) {
        // Passes the chosen height and auto-selection flags from the resolution manager to the
        // control bar.
        playbackView?.updateVideoResolution(selectedHeight, isAutoSelect, isAutoSelectApplyCancel)
    }

    /**
     * Обработчик отображения диалога о сверхвысоких требованиях
     *
     * @param userApprove - контенинуировать
     * @param userCancel - отменить
     */
    private fun showExceedCapabilitiesWarning(userApprove: () -> Unit, userCancel: () -> Unit) {
        // Cancel also re-enables kinozal playback and refreshes the description, and it runs the
        // player's cancel action in between.
        val type = DialogType.WARNING_VIDEO_EXCEED_CAPABILITIES

        dialogManager.showBundleDialog(
            DialogBundle(
                positiveButton = "accept" to { userApprove() },
                negativeButton = "cancel" to {
                    kinozalSerialController.setPlaybackEnabled(true)
                    userCancel()
                    updateDescriptionUi()
                },
                type = type
            )
        )
    }

    /**
     * Only accept switches to the 5.1 track; cancel leaves the current track as it is.
     */
    private fun showWarning5_1Sound(audioTrackItem: AudioTrackItemKinozal) {
        val type = DialogType.WARNING_SURROUND_SOUND_5_1

        dialogManager.showBundleDialog(
            DialogBundle(
                positiveButton = "accept" to { switchAudioTrack(audioTrackItem) },
                negativeButton = "cancel" to { },
                type = type
            )
        )

    }

    private fun logPlayerState() {
        // Logs what the viewer sees: in ON_AIR the live program and gap-adjusted time, otherwise
        // the playback program and the stopwatch time.
        val program = if (isOnAir())
            liveProgram
        else
            playbackProgram

        val time = if (isOnAir())
            SystemGapTime.getElapsedSinceGap()
        else
            playbackClock.elapsedTime

        LoggerHelper.newBuilder().setCategory("Player")
            .setDetail(
                "PlaybackMode = $playbackMode\n" +
                        " CurrentChannel = $currentChannel\n" +
                        " CurrentProgram = $program\n" +
                        " Time = $time"
            )
            .log()
    }

    private fun logKinozalError(exception: Exception) {

        // Logs only while a film is current. For films, the error text is the first non-null value
        // among the cause's message, the message, the localized messages and the class name.
        val currentItem = currentChannel as? FilmItem ?: return

        val errorText = exception.cause?.message
            ?: exception.message
            ?: exception.cause?.localizedMessage
            ?: exception.localizedMessage
            ?: (exception.cause?.javaClass ?: exception.javaClass).simpleName


        val id = currentItem.id
        val title = currentItem.hierarchyTitles?.fullName()

        // Position and length are sent in seconds; without a view both are 0.
        val duration = (videoView?.currentPosition ?: 0L) / 1000
        val fullDuration = (videoView?.durationOrNull ?: 0L) / 1000
        val cause = exception.stackTraceToString()

        // Label that files these events under kinozal detection.
        val currentModeParamName = "job"
        val currentModeParamValue = "kinozal_detect"

        val errorMessage =
            "$errorText -> KinozalVideoItem( id: $id ,  name: $title, $duration/${fullDuration}sec ) ->  $cause"
        val exceptionName =
            exception.cause?.javaClass?.simpleName ?: exception.javaClass.simpleName

        LoggerManager.logEvent(
            errorMessage,
            errorCode = exceptionName,
            customLabels = mapOf(currentModeParamName to currentModeParamValue)
        )
    }


    private fun logPlayerException(exception: Exception) {
        logPlayerState()
        logDebug("logPlayerException: $exception")
        // BehindLiveWindow, HLS playlist and HTTP errors also go to the exception logger. Every
        // exception is passed to logKinozalError, which ignores everything except films.
        when (exception) {

            is BehindLiveWindowException -> {
                LoggerHelper.getExceptionLogger().logException(exception)
            }
            is HlsPlaylistTracker.PlaylistStuckException, is HlsPlaylistTracker.PlaylistResetException -> {
                LoggerHelper.getExceptionLogger().logException(exception)
            }

            is HttpException -> {
                LoggerHelper.getExceptionLogger().logException(exception)
            }
        }
        logKinozalError(exception)
    }

    /**
     * Окончание воспроизведения фильма
     */
    private fun endFilmPlayback() {

        // The last episode rewinds: its offset is set to 0, it is reloaded through playChannel and
        // then paused. An episode with a next one asks the series controller to play it, and on
        // failure shows a toast and replays the current item. The empty error consumer keeps the
        // error from going further.
        val item = currentChannel as? FilmItem
        item ?: return

        if (item.next == null) {
            stopPlayback()
            item.timeOffset = 0L
            playChannel(item)
            pausePlayback()
            updateDescriptionUi()
            return
        }
        kinozalSerialController.playNext(currentChannel as FilmItem)
            .observeOn(schedulerProvider.mainScheduler)
            .doOnError {
                screenView?.viewContext?.let { ctx ->
                    ToastMessage.makeText(ctx, R.string.film_next_episode_error, 3_000, false).show()
                }
                playChannel(item)
            }
            .subscribe({ }, { })
    }

    // region Helpers

    /**
     * Проиграть определенную программу
     */
    private fun changeProgram(
        program: Program,
        progressMs: Long = 0L
    ) {
        // Playing the live program means TIMESHIFT, in which changeMode sets the playback program
        // to the live one. Any other program means CATCH_UP with that program.
        logDebug("ChangeProgram [  name = ${program.fullName} startAt = ${dateTimeFormat.format(program.startAtMillis)} ] ")
        if (liveProgram == program) {
            changeMode(PlaybackMode.TIMESHIFT)
        } else {
            changeMode(PlaybackMode.CATCH_UP)
            setPlaybackProgram(program)
        }
        // A fast program is first queued and becomes the playback program until the player reports
        // its media item, and setCurrentFastProgram then clears the queue.
        if (isFastChannel) {
            setQueuedFastProgram(program.wrapFast())
            setPlaybackProgram(queuedFastProgram)
        }

        // The stopwatch is stopped and placed at program start plus progress, but not restarted;
        // onPlayerPrepared or resumePlayer start it.
        val timestamp = program.startAtMillis.plus(progressMs)
        playbackClock.stop()
        playbackClock.reset()
        playbackClock.setPosition(timestamp)
        updateProgressUi(forceUpdate = true)

        // The timeshift interactor may map the program to another channel item; otherwise the
        // current channel is used and must not be null.
        val channel = timeshiftInteractor.getChannelForProgram(program) ?: currentChannel!!
        screenView?.setProgram(program)
        screenView?.setInfoView(channel)
        filmOnTvController.updateProgram(program.isFilmOnTv, program)
    }

    /**
     * Поиск следующей программы для программы
     */
    private fun loadNextProgramForFastChannel(
        mediaItemId: String?,
        onNextSuccess: (Program) -> Unit = { setNextProgram(it); LoadNextProgramForFastChannelOnNext(this)(it) },
        onError: (Throwable) -> Unit = { }
    ) {

        // Only one next-program request can be pending at a time.
        if (hasActiveNextRequest) return

        nextProgramDisposable.disposeSafely()

        // The lookup uses the channel, the fast program now playing and the numeric item id, which
        // is null when the id is not a number.
        nextProgramDisposable = fastChannelInteractor.programAsSingle(
            currentChannel,
            currentFastProgram,
            mediaItemId?.toIntOrNull()
        )
            .observeOn(schedulerProvider.ioScheduler)
            .doOnSuccess { onNextSuccess(it) }
            .doOnError { onError(it) }
            .subscribe(
                {},
                { e ->
                    Log.e(
                        logTag,
                        "getNextFastProgram error " + (e.message ?: e.cause ?: e.javaClass.simpleName)
                    )
                }
            )
    }

    /**
     * Обновить UI прогресса воспроизведения
     */
    private fun updateProgressUi(forceUpdate: Boolean = false) {
        // Runs every second from progressRepeater and right after user actions. The live and
        // playback positions are always recomputed, which can fire the telecast-ended callbacks.
        // The view is only updated when forced or when the control panel is open.
        logDebug("CurrentMode [ $playbackMode ]")
        logDebug("Duration [ ${videoView?.duration} ]")
        logDebug("TruePosition [ ${videoView?.currentPosition} ]")

        // Films have no live edge, so the live position is set to -1.
        if (currentChannel is FilmItem) {
            telecastProgressHandler.setLivePosition(-1)
        } else {
            telecastProgressHandler.updateLiveProgress()
        }
        telecastProgressHandler.updatePlaybackProgress()
        if (forceUpdate || playbackView?.isOpen() == true) {
            updateProgressFromMode()

            if (telecastProgressHandler.getPlaybackPosition() != -1) {
                updateProgressFromLive()
            }

            // Near the end of a fast item in any mode other than FILM, the next program is
            // requested in advance.
            when (playbackMode) {
                PlaybackMode.ON_AIR, PlaybackMode.CATCH_UP, PlaybackMode.TIMESHIFT -> {
                    if (currentChannel?.channelType == ChannelItem.Type.FAST) {
                        checkFastChannelEnd(
                            currentChannel?.channelType == ChannelItem.Type.FAST,
                            videoView?.duration,
                            videoView?.currentPosition
                        )
                    }
                }
                else -> {}
            }
        }

        // While seek keys are held and a target exists, reports the target's distance from the
        // program start and the offset from where the seek began.
        if (playbackAction == PlaybackAction.SeekBackward || playbackAction == PlaybackAction.SeekFastForward) {
            if (telecastProgressHandler.getSeekPosition() != -1) {
                playbackStateListener?.onProgressUpdate(
                    telecastProgressHandler.getPlaybackDurationDiff(),
                    telecastProgressHandler.getSeekOffsetMs(),
                    playbackAction == PlaybackAction.SeekBackward
                )
            }
        }
    }

    /**
     * With a known live position: ON_AIR shows the seek or live position, FILM shows the player
     * time and duration, and TIMESHIFT on the live program marks the live edge. CATCH_UP resets
     * the bar. Without a live position only FILM is updated.
     */
    private fun updateProgressFromMode() {
        if (telecastProgressHandler.getLivePosition() != -1) {
            when (playbackMode) {
                PlaybackMode.ON_AIR -> {
                    val progress = if (telecastProgressHandler.getSeekPosition() != -1)
                        telecastProgressHandler.getSeekPosition()
                    else
                        telecastProgressHandler.getLivePosition()

                    playbackView?.setProgress(progress)

                    playbackView?.resetSeekBar()
                }
                PlaybackMode.FILM -> {
                    val position = videoView?.currentPosition?.toInt()!!
                    playbackView?.setProgress(position)
                    playbackView?.setTimeString(formatSeconds(position / 1000L))
                    playbackView?.setDurationString(formatSeconds(videoView?.duration!! / 1000L))
                    telecastProgressHandler.setPlaybackPosition(position)
                }
                PlaybackMode.TIMESHIFT -> {
                    if (playbackProgram == liveProgram) {
                        playbackView?.setLiveProgress(telecastProgressHandler.getLivePosition())
                    }
                }
                else -> {
                    playbackView?.resetSeekBar()
                }
            }
        } else {
            if (playbackMode == PlaybackMode.FILM) {
                val position = videoView?.currentPosition?.toInt()!!
                playbackView?.setTimeString(formatSeconds(position / 1000L))
                playbackView?.setDurationString(formatSeconds(videoView?.duration!! / 1000L))
                playbackView?.setProgress(telecastProgressHandler.getPlaybackPosition())
            }
        }
    }

    /**
     * The bar follows the seek target while a seek is pending, otherwise the playback position.
     * TIMESHIFT shows a wall-clock time. CATCH_UP shows the time elapsed in the program and the
     * program length.
     */
    private fun updateProgressFromLive() {
        if (telecastProgressHandler.getSeekPosition() != -1) {
            playbackView?.setProgress(telecastProgressHandler.getSeekPosition())
        } else {
            playbackView?.setProgress(telecastProgressHandler.getPlaybackPosition())
        }

        if (playbackMode == PlaybackMode.TIMESHIFT) {
            val timeString = if (telecastProgressHandler.getSeekPosition() != -1)
                timeFormat.format(telecastProgressHandler.getSeekTimestampMs())
            else timeFormat.format(playbackClock.elapsedTime)

            playbackView?.setTimeString(timeString)
        }

        if (playbackMode == PlaybackMode.CATCH_UP) {
            val timeString = if (telecastProgressHandler.getSeekPosition() != -1)
                TimeFormatUtil.formatTime(telecastProgressHandler.getPlaybackDurationDiff())
            else TimeFormatUtil.formatTime(telecastProgressHandler.getPlaybackElapsedMs())

            playbackView?.setTimeString(timeString)

            val location = telecastProgressHandler.getPlaybackTelecastLocation()
            // The duration comes from the playback location, then the playback program, then the
            // live program, and -1 if none is known.
            val duration = location?.durationMs ?: playbackProgram?.durationMs ?: liveProgram?.durationMs
            ?: -1L
            playbackView?.setDurationString(
                TimeFormatUtil.formatTime(duration)
            )
        }
    }

    /**
     * Only a concrete ScreenView has updateDescription; other screen implementations are skipped.
     */
    private fun updateDescriptionUi() {
        when (val view = screenView) {
            is ScreenView -> {
                view.updateDescription()
            }
        }
    }

    /**
     * An unset player time (C.TIME_UNSET / 1000) is shown as "00:00". Otherwise the format is
     * hh:mm:ss; for example, 3725 gives 01:02:05.
     */
    private fun formatSeconds(second: Long): String {
        if (second == C.TIME_UNSET / 1000) return "00:00"
        val hours = second / 3600
        val minutes: Long = second / 60 % 60
        val seconds: Long = second / 1 % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Применить накопленную перемотку
     */
    private fun resumePlaybackOnSeek(): Boolean {
        // Runs 1 s after the last seek input. A seek within reach of the player's loaded window
        // moves the player. Otherwise a new Backward or FastForward request is sent for the seek
        // target, and the seek end is reported from onPlayerPrepared. Films were already moved
        // while seeking, so they just resume. The stopwatch is then placed at the target and the
        // seek state is cleared.
        val handler = telecastProgressHandler
        playbackStateListener?.onSeekStarted()
        var seekInWindow = false
        if (currentChannel !is FilmItem) {
            // The window check is used for non-fast channels, for fast channels whose program is
            // still queued, and when no playback location exists.
            if (!isFastChannel || queuedFastProgram != null || handler.getPlaybackTelecastLocation() == null) {
                if (skipNextSeek) {
                    skipNextSeek = false
                } else if (handler.getSeekOffsetMs() != 0L) {
                    if (handler.getSeekOffsetMs() < 0L) {
                        val position = videoView?.currentPosition ?: -1L
                        if (abs(handler.getSeekOffsetMs()) < position) {
                            val seekPosition = position - abs(handler.getSeekOffsetMs())
                            logDebug("Seek in windows [ $seekPosition ]")
                            videoView?.seekToPosition(seekPosition)
                            seekInWindow = true
                        }
                    } else {
                        val remainingMs = getRemainingDurationMs()
                        if (handler.getSeekOffsetMs() < remainingMs) {
                            val seekPosition = (videoView?.currentPosition ?: -1L) + handler.getSeekOffsetMs()
                            logDebug("Seek in windows [ $seekPosition ]")
                            videoView?.seekToPosition(seekPosition)
                            seekInWindow = true
                        }
                    }
                }
            } else {
                // For a fast channel whose item is already playing, the target is a position
                // inside the media item: the seek timestamp minus the start of the playing program, on which
                // the seek keys set the target (live just after a hand-over, the playback program is already the next).
                videoView?.seekToPosition(handler.getSeekTimestampMs() - (currentFastProgram?.startAtMillis ?: handler.getPlaybackTelecastLocation()!!.startAt))
                seekInWindow = true
            }
        } else {
            seekInWindow = true
        }
        if (seekInWindow) {
            resumePlayer()
            playbackStateListener?.onSeekEnded()
        } else {
            playbackClock.stop()
            startPlayback(
                if (handler.getSeekOffsetMs() < 0L) PlaybackRequest.Backward(handler.getSeekTimestampMs())
                else PlaybackRequest.FastForward(handler.getSeekTimestampMs())
            )
            needsStartNotify = true
        }
        playbackClock.setPosition(handler.getSeekTimestampMs())
        handler.resetSeek()
        seekRepeatCount = 0
        return true
    }

    /**
     * Перемотка
     */
    private fun seekBackward() {

        // For films each press moves the player at once. The step is 2 s for items up to 4 minutes
        // long, otherwise 10 s, multiplied by max(1, repeats/40). For example, 80 repeats give 20
        // s per press on a long film. The position is clamped at 0, and WHAT_SEEK resumes playback
        // 1 s later.
        if (currentChannel is FilmItem) {
            val shortPlaybackWindow = (videoView?.duration ?: 0L) <= 240_000
            val seekStep = if (shortPlaybackWindow) 2000 else 10_000
            val multiplier = max(1, seekRepeatCount / 40)
            if (seekHandler.hasMessages(WHAT_SEEK)) {
                seekRepeatCount += multiplier
                seekHandler.removeMessages(WHAT_SEEK)
            } else {
                seekRepeatCount = 0
            }
            // At the very start a press has no effect.
            if ((videoView?.currentPosition ?: 0L) <= 0L) return
            var seekPosition = videoView?.currentPosition?.minus(multiplier * seekStep)
            if (seekPosition != null) {
                if (seekPosition <= 0) seekPosition = 0
                videoView?.seekToPosition(seekPosition)
            }
            val timeDiff = (seekStep * seekRepeatCount).toLong()
            playbackAction = PlaybackAction.SeekBackward
            playbackStateListener?.onProgressUpdate(seekPosition!!, timeDiff, playbackAction == PlaybackAction.SeekBackward)
            seekHandler.sendEmptyMessageDelayed(WHAT_SEEK, 1000L)
            updateProgressUi(forceUpdate = true)

        } else {
            // A live channel drops to TIMESHIFT first, which places the stopwatch at now, so the
            // offset below comes from the clock.
            if (isOnAir()) {
                changeMode(PlaybackMode.TIMESHIFT)
            }

            var program = if (isOnAir()) liveProgram else playbackProgram
            var programOffset: Long
            program ?: return
            screenView?.showControls()
            programOffset = (if (isOnAir()) SystemGapTime.getElapsedSinceGap() else playbackClock.elapsedTime) - program.startAtMillis
            // For a fast channel with a confirmed playing item, the offset is the player position
            // inside that item.
            if (isFastChannel && queuedFastProgram == null) {
                val fastProgram = currentFastProgram
                if (fastProgram != null) {
                    programOffset = videoView?.currentPosition ?: 0L
                    program = fastProgram
                }
            }
            if (seekHandler.hasMessages(WHAT_SEEK)) {
                seekRepeatCount += 1
                seekHandler.removeMessages(WHAT_SEEK)
            } else {
                seekRepeatCount = 0
            }
            // The first press of a run starts the target at the current moment; later presses move
            // it further back.
            if (seekRepeatCount == 0) {
                telecastProgressHandler.setSeekTimestampMs(program.startAtMillis + programOffset)
                logDebug("setSeekPosition [ $seekPositionHint ]")
            }

            // Each press moves 10 s back, or more once 20 or more presses run together, and never
            // before the program start. For example, a 20:00 program with the clock at 20:10:00
            // gives 20:09:50, offset −10000 and position 590000·1000/3600000 = 163 for a one-hour
            // program.
            val countMultiple = max(1, seekRepeatCount / 20)
            telecastProgressHandler.setSeekTimestampMs(telecastProgressHandler.getSeekTimestampMs() - countMultiple * 10000)
            if (telecastProgressHandler.getSeekTimestampMs() < program.startAtMillis) {
                telecastProgressHandler.setSeekTimestampMs(program.startAtMillis)
            }
            telecastProgressHandler.setSeekOffsetMs(telecastProgressHandler.getSeekTimestampMs() - (program.startAtMillis + programOffset))
            telecastProgressHandler.setSeekPosition(
                (((telecastProgressHandler.getSeekTimestampMs() - program.startAtMillis) * 1000) / program.durationMs).toInt()
            )
            // Holding the key at the program start for more than 5 repeats moves to the previous
            // program 10 s before its end. The seek state is then cleared and seeking starts again
            // there, with skipNextSeek forcing a new stream.
            if (telecastProgressHandler.getSeekPosition() == 0 && seekRepeatCount > 5) {
                val prevProgram = epgHolder.getProgramByTimestamp(currentChannel!!, program.timeStampMsToFindPrevProgram)
                logDebug("prevProgram [ program = $prevProgram ]")
                if (prevProgram != null) {
                    changeProgram(prevProgram, prevProgram.durationMs - 10000)
                    seekRepeatCount = 0
                    telecastProgressHandler.setSeekPosition(-1)
                    telecastProgressHandler.setSeekTimestampMs(-1)
                    telecastProgressHandler.setSeekOffsetMs(0)
                    skipNextSeek = true
                    seekBackward()
                }
                return
            }
            logDebug("seekBackward [ seekTimestamp=${timeFormat.format(telecastProgressHandler.getSeekTimestampMs())} seekPosition = ${telecastProgressHandler.getSeekPosition()} seekRepeatCount =  $seekRepeatCount ]")
            playbackAction = PlaybackAction.SeekBackward
            seekHandler.sendEmptyMessageDelayed(
                WHAT_SEEK, 1000L
            )
            updateProgressUi(forceUpdate = true)
        }
    }

    fun seekForward() {
        // Film forward seek uses the same steps as seekBackward. Stepping past the end ends the
        // film through endFilmPlayback, while still scheduling WHAT_SEEK.
        if (currentChannel is FilmItem) {
            val shortPlaybackWindow = (videoView?.duration ?: 0L) <= 240_000
            val seekStep = if (shortPlaybackWindow) 2000 else 10_000
            val multiplier = max(1, seekRepeatCount / 40)

            if (seekHandler.hasMessages(WHAT_SEEK)) {
                seekRepeatCount += multiplier
                seekHandler.removeMessages(WHAT_SEEK)
            } else {
                seekRepeatCount = 0
            }

            // At or past the end a press has no effect; an unknown duration counts as −1.
            if ((videoView?.currentPosition ?: 0L) >= (videoView?.duration ?: -1L)) return

            val seekPosition = videoView?.currentPosition?.plus(multiplier * seekStep)
            if (seekPosition != null) {
                if (seekPosition > videoView?.duration!!) {
                    endFilmPlayback()
                    seekHandler.sendEmptyMessageDelayed(
                        WHAT_SEEK,
                        1000L
                    )
                    return
                }
                videoView?.seekToPosition(seekPosition)
            }
            val timeDiff = (seekStep * seekRepeatCount).toLong()
            playbackAction = PlaybackAction.SeekFastForward
            playbackStateListener?.onProgressUpdate(seekPosition!!, timeDiff, playbackAction == PlaybackAction.SeekBackward)

            seekHandler.sendEmptyMessageDelayed(
                WHAT_SEEK,
                1000L
            )

            updateProgressUi(true)
        } else {

            // A regular live channel cannot move ahead of live, so only a debounced message is
            // shown.
            if (isOnAir() && !isFastChannel) {
                showMessageTimeshiftUnavailableDebounceFirst(resourceProvider.getString(R.string.timeshift_unavailable))
                return
            }
            if (isOnAir() && isFastChannel) {
                changeMode(PlaybackMode.TIMESHIFT)
            }

            screenView?.showControls()

            var program = if (isOnAir()) liveProgram else playbackProgram
            var programOffset: Long
            program ?: return
            // The mode is no longer ON_AIR here, so the offset always comes from the stopwatch.
            programOffset = playbackClock.elapsedTime - program.startAtMillis

            if (isFastChannel && queuedFastProgram == null) {
                val fastProgram = currentFastProgram
                if (fastProgram != null) {
                    programOffset = videoView?.currentPosition ?: 0L
                    program = fastProgram
                }
            }
            // Presses only act while the current moment lies inside the program.
            if (programOffset < program.durationMs) {
                if (seekHandler.hasMessages(WHAT_SEEK)) {
                    seekRepeatCount += 1
                    seekHandler.removeMessages(WHAT_SEEK)
                } else {
                    seekRepeatCount = 0
                }
                if (seekRepeatCount == 0) {
                    telecastProgressHandler.setSeekTimestampMs(program.startAtMillis + programOffset)
                    logDebug("setSeekPosition [ $seekPositionHint ]")
                }
                // Each press moves 10 s forward, or more once 30 or more presses run together.
                // Near the end of a fast program with no next program known, the target stops 5 s
                // before the end and a message is shown.
                val countMultiple = max(1, seekRepeatCount / 30)
                if ((isFastChannel
                            && program.stopAtMillis - telecastProgressHandler.getSeekTimestampMs() <= countMultiple * 10_000)
                ) {
                    val nextProgram = epgHolder.getProgramByTimestamp(currentChannel!!, program.timeStampMsToFindNextProgram)
                    if (nextProgram == null) {
                        telecastProgressHandler.setSeekTimestampMs(program.stopAtMillis - 5000L)
                        showMessageTimeshiftUnavailableDebounceFirst(resourceProvider.getString(R.string.fast_channel_no_next_program))
                    } else {
                        telecastProgressHandler.setSeekTimestampMs(
                            telecastProgressHandler.getSeekTimestampMs() + countMultiple * 10_000
                        )
                    }
                } else {
                    telecastProgressHandler.setSeekTimestampMs(
                        telecastProgressHandler.getSeekTimestampMs() + countMultiple * 10_000
                    )
                }
                // The target never goes past the program end.
                if (telecastProgressHandler.getSeekTimestampMs() > program.stopAtMillis) {
                    telecastProgressHandler.setSeekTimestampMs(program.stopAtMillis)
                }
                telecastProgressHandler.setSeekOffsetMs(telecastProgressHandler.getSeekTimestampMs() - (program.startAtMillis + programOffset))
                telecastProgressHandler.setSeekPosition(
                    (((telecastProgressHandler.getSeekTimestampMs() - program.startAtMillis) * 1000) / program.durationMs).toInt()
                )
                // On a regular channel outside CATCH_UP, reaching the live position returns to
                // ON_AIR and drops the pending seek. For example, with live at 500‰ a target at
                // 500‰ goes live.
                if (playbackMode != PlaybackMode.CATCH_UP
                    && telecastProgressHandler.getLivePosition() != -1
                    && telecastProgressHandler.getSeekPosition() >= telecastProgressHandler.getLivePosition()
                    && !isFastChannel
                ) {
                    seekRepeatCount = 0
                    telecastProgressHandler.setSeekPosition(-1)
                    changeMode(PlaybackMode.ON_AIR)
                    if (seekHandler.hasMessages(
                            WHAT_SEEK
                        )
                    ) {
                        seekHandler.removeMessages(WHAT_SEEK)
                    }
                    return
                }
                logDebug("seekForward [ seekTimestamp=${timeFormat.format(telecastProgressHandler.getSeekTimestampMs())} seekPosition = ${telecastProgressHandler.getSeekPosition()} seekRepeatCount =  $seekRepeatCount ]")


                // Holding the key at the end for more than 5 repeats moves to the next program
                // from its start and restarts the seek there, with skipNextSeek forcing a new
                // stream.
                if (telecastProgressHandler.getSeekPosition() == 1000 && seekRepeatCount > 5) {
                    val nextProgram = epgHolder.getProgramByTimestamp(currentChannel!!, program.timeStampMsToFindNextProgram)
                    logDebug("nextProgram [ program = $nextProgram ]")
                    if (nextProgram != null) {
                        changeProgram(nextProgram)
                        seekRepeatCount = 0
                        telecastProgressHandler.setSeekPosition(-1)
                        telecastProgressHandler.setSeekTimestampMs(-1)
                        telecastProgressHandler.setSeekOffsetMs(0)
                        skipNextSeek = true
                        seekForward()
                    }
                    return
                }

                playbackAction = PlaybackAction.SeekFastForward
                seekHandler.sendEmptyMessageDelayed(
                    WHAT_SEEK, 1000L
                )
                updateProgressUi(forceUpdate = true)
            }
        }
    }

    /**
     * Изменить текущий мод воспроизведения
     */
    private fun changeMode(newMode: PlaybackMode) {
        logDebug("ChangeMode [  newMode = $newMode  prevMode = $playbackMode ]")
        // valueOf(toString()) gives back the same enum constant, so prevMode is simply the mode
        // before the change.
        val prevMode = PlaybackMode.valueOf(playbackMode.toString())
        playbackMode = newMode
        when (newMode) {
            PlaybackMode.ON_AIR -> {
                playbackClock.stop()
                playbackClock.reset()
                // NOSLATE live means a timeshift request a fixed gap behind now, then TIMESHIFT.
                // NOSLATE_TIME_GAP_SEC is in seconds, hence the ×1000. The recursive call informs
                // the screen before returning.
                if (currentChannel?.channelType == ChannelItem.Type.NOSLATE
                    && noslateTimeshiftEnabled
                ) {
                    setLiveProgram(epgHolder.getCurrentProgram(currentChannel!!)?.also {
                        screenView?.setProgram(it)
                    })
                    startPlayback(PlaybackRequest.Backward(SystemGapTime.getElapsedSinceGap() - ChannelItem.NOSLATE_TIME_GAP_SEC * 1000))
                    changeMode(PlaybackMode.TIMESHIFT)
                    return
                }

                // Plain live: the playback program is cleared, the channel source is started and
                // played, and the live program is refreshed. The timeshift session and film-on-TV
                // state are reset.
                setPlaybackProgram(null)
                startChannelPlayback(currentChannel)
                autoStart = true
                resumePlayer()
                toggleLiveStream(true)
                setLiveProgram(epgHolder.getCurrentProgram(currentChannel!!)?.also {
                    screenView?.setProgram(it)
                })
                updateProgressUi(forceUpdate = true)
                timeshiftInteractor.stopTimeshift()
                filmOnTvController.updateProgram(false)
                filmOnTvController.resetPrevNextProgram()
            }
            PlaybackMode.TIMESHIFT -> {
                // TIMESHIFT always watches the live program. Coming from ON_AIR, the stopwatch is
                // placed at the current gap-adjusted time, so it continues from the live moment.
                setPlaybackProgram(liveProgram)
                if (prevMode == PlaybackMode.ON_AIR) {
                    playbackClock.stop()
                    playbackClock.reset()
                    playbackClock.setPosition(SystemGapTime.getElapsedSinceGap())
                    toggleLiveStream(false)
                }
            }
            // Callers of CATCH_UP set the program and stopwatch themselves; here only the seek bar
            // is reset.
            PlaybackMode.CATCH_UP -> {
                playbackView?.resetSeekBar()
            }
            // Loads the film URL with its saved offset as a DEFAULT offset. UHD films are marked
            // so the player can ask for approval. A film whose autoStart is false is loaded
            // paused.
            PlaybackMode.FILM -> {
                playbackClock.stop()
                playbackClock.reset()

                if (videoView != null) {
                    var uri: Uri? = null
                    try {
                        uri = currentChannel?.url?.let { Uri.parse(it) }
                    } catch (e: RuntimeException) {
                        // a malformed url leaves the uri empty
                    }
                    setVideoUri(
                        uri = uri,
                        liveOffsetMs = null,
                        offsetMs = (currentChannel as? FilmItem)?.timeOffset
                    ) {
                        it.capabilityExceeded = (currentChannel as? FilmItem)?.isUhdQualityVideo == true
                    }
                }

                autoStart = true
                if ((currentChannel as? FilmItem)?.autoStart != false) {
                    resumePlayer()
                } else {
                    pausePlayback()
                }
                updateProgressUi(forceUpdate = true)
                timeshiftInteractor.stopTimeshift()
            }
            else -> {}
        }
        // Every path informs the screen of the final mode; the NOSLATE branch does so through its
        // recursive call.
        screenView?.setPlaybackMode(playbackMode)
    }

    /**
     * Переключить плеер в режим эфира.
     */
    private fun toggleLiveStream(live: Boolean) {
        // Live: the bar and live state are reset. Forward stays enabled only for fast channels
        // with timeshift; other channels cannot go past live. Not live: channels show the live
        // button and enable forward, while films only reset the live state.
        logDebug("toggleLiveStream  [ $live ]")
        if (live) {
            playbackView?.resetSeekBar()
            playbackView?.resetLiveState()
            if (currentChannel?.channelType == ChannelItem.Type.FAST && currentChannel?.hasTimeshift() == true) {
                playbackView?.enableForward()
                playbackView?.setPlaybackControlsVisibility(View.VISIBLE)
            } else {
                playbackView?.disableForward()
                playbackView?.resetLiveState()
            }
        } else {
            if (playbackMode != PlaybackMode.FILM) {
                playbackView?.showLiveButton()
                playbackView?.enableForward()
            } else {
                playbackView?.resetLiveState()
            }
        }
    }

    // endregion

    // region Video Start

    /**
     * Установить источник видео URI
     */
    private fun startChannelPlayback(channelItem: ChannelItem?) {

        // Fast channels get their live source as a Single from the fast-channel interactor. Others
        // use the channel URL, which gives a null uri when there is no channel or URL.
        when (channelItem?.channelType) {
            ChannelItem.Type.FAST -> {
                emitVideoSource(fastChannelInteractor.getUrlForLive(channelItem))
            }

            else -> {
                setVideoUri(uri = channelItem?.url?.let { Uri.parse(it) })
            }
        }
    }

    /**
     * Выбрать видео файл по uri
     * @param uri - ссылка
     * @param liveOffsetMs - смещение от эфира
     * @param offsetMs - смещение начала воспроизведения
     * @param apply - настройка данных о видео
     */
    private fun setVideoUri(
        uri: Uri?,
        liveOffsetMs: Long? = null,
        offsetMs: Long? = null,
        apply: (VideoView.VideoData) -> Unit = {}
    ) {
        // A new source always clears any seek-bar seek position.
        telecastProgressHandler.setSeekPosition(-1)

        // Without a start offset the data is typed LIVE and carries the live offset, otherwise it
        // is typed DEFAULT with the start offset. apply can change the data before it is pushed.
        if (offsetMs == null) {
            val result = VideoView.VideoData(uri, liveOffsetMs, VideoView.TypeOffset.LIVE)
            apply(result)
            pushVideoData(result)

        } else {
            val result = VideoView.VideoData(uri, offsetMs, VideoView.TypeOffset.DEFAULT)
            apply(result)
            pushVideoData(result)

        }

        // Each new source also re-applies the channel's preferred audio language and maximum video
        // height.
        currentChannel?.let {
            audioChangeManager.setPreferredLanguage(it.preferAudioLang)
            videoResolutionChangeManager.setPreferredHeight(it.preferVideoHeightMax)
        }
    }

    /**
     * Установить источник видео из VideoData
     */
    private fun pushVideoData(result: VideoView.VideoData) {
        // Wraps ready data in a Single so it goes through the same path as sources resolved later.
        emitVideoSource(Single.just(result))
    }

    private fun emitVideoSource(result: Single<VideoView.VideoData>) {
        // The BehaviorSubject keeps the latest source, so a video view attached later still
        // receives it, and switchMapSingle in attachVideoView drops older ones that have not
        // resolved.
        playbackSubject.onNext(
            result
        )
    }

    /**
     * Начать воспроизведение канала
     */
    private fun startPlayback(request: PlaybackRequest, onSuccess: () -> Unit = {}) {
        // Requests are timestamps in wall-clock milliseconds; the interactor receives seconds.
        // Films send no request here.
        val requestTimestamp = request.getTimestamp()
        logDebug("Request Play = ${dateTimeFormat.format(requestTimestamp)}")
        logDebug("Reason = $request")

        if (isOnAir()) {
            toggleLiveStream(false)
        }

        currentChannel ?: return

        if (currentChannel !is FilmItem) {
            playbackSubscription.disposeSafely()
            // A program mapped to another channel item is requested through that item.
            val channelItem = playbackProgram?.let { timeshiftInteractor.getChannelForProgram(it) }
                ?: currentChannel!!
            val requestObservable = timeshiftInteractor.requestTimeshift(
                channelItem,
                requestTimestamp / 1000L
            ) {
                setTimeshiftResponse(it)
            }.subscribeOn(schedulerProvider.mainScheduler)
                .observeOn(schedulerProvider.ioScheduler)

            // On success the old stream stops and a new source is built. A response offset in
            // seconds becomes milliseconds, and 0 becomes null. For example, 90 gives 90000. A
            // fast-channel response plays its program directly. The request's auto-start flag then
            // decides between resuming and pausing.
            playbackSubscription = requestObservable.subscribeBy(
                onSuccess = {
                    videoView?.stopPlayback()
                    val uri = Uri.parse(it)
                    val offset = timeshiftResponse?.offset?.toLong()
                        .takeIf { it != 0L }
                        .let { it?.times(1000L) }
                    if (timeshiftResponse is FastChannelTimeshiftResponse) {
                        (timeshiftResponse as FastChannelTimeshiftResponse).program.run {
                            pushVideoData(programToVideoData(this, offset))
                        }
                    } else {
                        setVideoUri(
                            uri = uri,
                            liveOffsetMs = offset
                        )
                    }
                    autoStart = request.isAutoStart()

                    if (request.isAutoStart()) {
                        resumePlayer()
                    } else {
                        pausePlayback()
                    }

                    onSuccess()
                },
                onError = {
                    if (connectionChecker.isOnline()) {
                        // Request errors are logged only while online.
                        logRequestError(Exception(it), request)
                    }

                    when {
                        // timeshift unavailable
                        (it is HttpException
                                || it is TimeshiftSourceException) -> when {
                            // fast channel error
                            it.cause is FastChannelsError -> {
                                onFastProgramFinished()
                            }

                            // no timeshift in noslate, disable noslate timeshift
                            currentChannel?.channelType == ChannelItem.Type.NOSLATE
                                    && noslateTimeshiftEnabled -> {
                                noslateTimeshiftEnabled = false
                                changeMode(PlaybackMode.ON_AIR)
                            }

                            // no timeshift
                            else -> {
                                EventHelper.handleEvent("TIMESHIFT_UNAVAILABLE")
                                changeMode(PlaybackMode.ON_AIR)
                            }
                        }
                        // network problems
                        (it is SocketTimeoutException
                                || it is UnknownHostException) -> {
                            playbackStateListener?.onPlaybackError(Exception(it))

                            seekHandler.removeMessages(WHAT_PLAYBACK_ERROR)
                            seekHandler.sendEmptyMessageDelayed(
                                WHAT_PLAYBACK_ERROR,
                                REPEAT_REQUEST_CHECK_TIMEOUT_MS
                            )
                        }
                        // other error
                        else -> {
                            // Any other error stops playback and clears the player's source.
                            playbackStateListener?.onPlaybackError(Exception(it))
                            stopPlayback()
                            videoView?.setVideoUri(null)
                        }
                    }
                }
            )
        }
    }

    /**
     * Обработчик успешной загрузки таймшифта
     */
    fun setTimeshiftResponse(response: TimeshiftResponse?) {
        // Also called from the request callback in startPlayback with each response.
        timeshiftResponse = response
    }

    fun getTimeshiftResponse(): TimeshiftResponse? {
        return timeshiftResponse
    }

    /**
     * Обработчик ошибки воспроизведения
     */
    private fun logRequestError(e: Exception, request: PlaybackRequest) {
        // Records the player state next to the exception; the request itself is not logged.
        logPlayerState()

        LoggerHelper.getExceptionLogger().logException(e)
    }

    // endregion

    // region Listeners

    /**
     * Установить слушателя состояния воспроизведения
     */
    fun setPlaybackStateListener(listener: ScreenContract.IPlaybackState.PlaybackStateListener?) {
        // The state listener receives start, pause, seek, progress and error events from every
        // playback path.
        playbackStateListener = listener
    }

    fun getPlaybackStateListener(): ScreenContract.IPlaybackState.PlaybackStateListener? {
        return playbackStateListener
    }

    /**
     * Установить слушателя контроллера
     */
    fun setControllerListener(listener: PlaybackControllerListener?) {
        // The controller listener receives channel and program start and error events.
        controllerListener = listener
    }

    // endregion

    // region Implement callbacks

    override fun onAudioFormatChanged(new: Format, old: Format) {
        // Notifies the channel action listener of the new format and remembers the change. The
        // next prepared source on the same channel shows an error toast.
        playbackView?.getChannelActionListener()?.onAudioFormatSelected(new)
        pendingFormatChange = Triple(currentChannel, old, new)
    }

    /**
     * Toggles playback on channels that allow timeshift; without a video view it does nothing.
     */
    override fun onPlayPauseClick() {
        if (isTimeshiftBlocked(true)) return
        videoView?.let {
            if (it.isPlaying) {
                pausePlayback()
            } else {
                resumePlayback()
            }
        }
    }

    /**
     * Films build their label from their own track list; other channels show the manager's label
     * as given.
     */
    override fun onAudioLabelChanged(label: String, enable: Boolean) {
        currentChannel.let {
            when (it) {
                is FilmItem -> updateAudioLabel(it)
                else -> playbackView?.updateAudioSelector(label, enable)
            }
        }
    }

    /**
     * Shows audio and video tracks together. Film audio is filtered for surround support, and
     * video choices go to the resolution manager.
     */
    override fun onTracksClick() {
        playbackView?.let { view ->
            val audioTracks = getAvailableAudioTracks()
            val videoTracks = videoResolutionChangeManager.trackItems as List<VideoTrackItem>
            view.showVideoAndAudioTrackSelector(
                audioTracks,
                videoTracks,
                ScreenContract.PlaybackControlView.ChannelAudioListener { item -> onAudioItemSelected(item) },
                { videoResolutionChangeManager.selectTrack(it) }
            )
        }
    }

    /**
     * For regular channels, progress is per-mille of the playback program. For example, a 20:00
     * start, a one-hour program and progress 250 give 20:15. A performed seek restarts the 1 s
     * WHAT_SEEK delay.
     */
    override fun onSeekProgressChanged(progress: Int, performSeek: Boolean) {
        val isFilmOnTv = (currentChannel is FilmItem)
        if (!isFilmOnTv && !isFastChannel) {
            if (isOnAir()) {
                changeMode(PlaybackMode.TIMESHIFT)
            }
            telecastProgressHandler.getPlaybackTelecastLocation()?.let { telecastLocation ->
                telecastProgressHandler.setSeekPosition(progress)
                val durationMs = telecastLocation.durationMs
                telecastProgressHandler.setSeekTimestampMs(
                    telecastLocation.startAt + (progress / 1000.0f * durationMs).toInt()
                )
            }
            logDebug(
                " onProgressChanged [ progress $progress seekTimestamp ${
                    timeFormat.format(
                        telecastProgressHandler.getSeekTimestampMs()
                    )
                }"
            )
            if (performSeek) {
                if (seekHandler.hasMessages(WHAT_SEEK)) {
                    seekHandler.removeMessages(WHAT_SEEK)
                }
                seekHandler.sendEmptyMessageDelayed(WHAT_SEEK, 1000L)
            }
            updateProgressUi(forceUpdate = false)
            return
        }
        // For films and fast channels, progress is per-mille of the player length, and the player
        // seeks at once. For example, with 3 600 000 ms, 500 seeks to 1 800 000, and a drag that
        // began at 400 reports +360000.
        if (initialProgress == -1) {
            initialProgress = progress
        }
        val seekPosition = progress.toLong() * videoView?.duration!! / 1000L
        val timeDiff = (progress - initialProgress).toLong() * videoView?.duration!! / 1000L
        playbackAction = PlaybackAction.SeekFastForward
        playbackStateListener?.onProgressUpdate(seekPosition, timeDiff, timeDiff < 0)
        videoView?.seekToPosition(seekPosition)
        // A fast channel also sets its mode: TIMESHIFT on the live program, otherwise CATCH_UP.
        if (isFastChannel) {
            if (playbackProgram == liveProgram) {
                changeMode(
                    PlaybackMode.TIMESHIFT
                )
            } else {
                changeMode(
                    PlaybackMode.CATCH_UP
                )
            }
        }
        updateProgressUi(forceUpdate = true)
    }

    override fun onLiveClick() {
        // On NOSLATE channels the live button turns off delayed live, so ON_AIR plays the direct
        // stream.
        if (currentChannel?.channelType == ChannelItem.Type.NOSLATE) {
            noslateTimeshiftEnabled = false
        }
        changeMode(PlaybackMode.ON_AIR)
    }

    /**
     * Removes the out-of-service format from the given list before offering it. Only a non-null
     * choice is applied.
     */
    override fun onAudioItemsReady(
        allTracks: List<AudioTrackItem>,
        outOfServiceFormat: AudioTrackItem?
    ) {
        (allTracks as MutableCollection<AudioTrackItem?>).remove(outOfServiceFormat)
        playbackView?.showAudioTrackSelectorByError(allTracks) { item ->
            if (item != null) {
                audioChangeManager.selectAudioTrack(item)
            }
        }
    }

    override fun getCurrentPosition(): Long? {
        // Offset into the program shown, from the stopwatch. For example, clock 20:12 and start
        // 20:00 give 720000; with no program it gives 0.
        val program = if (isOnAir()) {
            liveProgram
        } else {
            playbackProgram
        }
        val time = playbackClock.elapsedTime
        return if (program != null) {
            time - program.startAtMillis
        } else 0L
    }

    /**
     * Both key handlers are refused on channels without timeshift; the step size is chosen inside
     * seekForward and seekBackward.
     */
    override fun onFastForward(millis: Int) {
        if (isTimeshiftBlocked(true)) return
        seekForward()
    }

    override fun onRewind(millis: Int) {
        if (isTimeshiftBlocked(true)) return
        seekBackward()
    }

    override fun onSeekStopped() {
        // The next drag measures its time difference from its own first progress.
        initialProgress = -1
    }

    // endregion

    // region Public

    fun handleCatchUpBack() {
        // Back is handled by the screen only in CATCH_UP mode.
        if (playbackMode == PlaybackMode.CATCH_UP) {
            screenView?.onCatchUpBack()
        }
    }

    fun resetPrevNextProgram() {
        // Saves the playing fast program so mediaItemChangeListener can restore it when the EPG
        // lacks that id.
        lastFastProgram = currentFastProgram
    }

    /**
     * Films, and channels without an id, give null. For a fast channel with a confirmed item, the
     * time is the item start plus the player position; for example, 20:00 plus 300000 gives 20:05.
     * Otherwise it is the stopwatch time.
     */
    fun getPersistState(): PlaybackPersistState? {
        if (currentChannel is FilmItem) return null
        val program = playbackProgram
        val programState = if (program != null) {
            var time = playbackClock.elapsedTime
            if (isFastChannel) {
                currentFastProgram?.let {
                    time = it.startAtMillis + (videoView?.currentPosition ?: 0L)
                }
            }
            ProgramPersistState(
                program.fullName,
                program.id,
                program.startAtMillis,
                program.stopAtMillis,
                time,
                program.isFilmOnTv,
                program.isShows,
                program.mediatekaProgram
            )
        } else {
            null
        }
        val channel = currentChannel ?: return null
        return channel.id?.let { id ->
            PlaybackPersistState(id, channel.name, programState)
        }
    }

    fun getCurrentChannel(): ChannelItem? {
        return currentChannel
    }

    fun getPlaybackMode(): PlaybackMode {
        return playbackMode
    }

    /**
     * Player values in milliseconds, 0 without a video view.
     */
    fun getDuration(): Long {
        return videoView?.duration ?: 0L
    }

    fun getPosition(): Long {
        return videoView?.currentPosition ?: 0L
    }

    fun getPlaybackTime(): Long {
        return playbackClock.elapsedTime
    }

    fun playPrevFilmOnTv() {
        filmOnTvController.playPrevProgram()
    }

    fun playNextFilmOnTv() {
        filmOnTvController.playNextProgram()
    }

    // endregion

    // region View

    fun attachPlaybackView(playbackView: PlaybackView) {
        // The view sends control events back to this controller until it is detached.
        playbackView.setPlaybackControlListener(this)
        this.playbackView = playbackView
    }

    fun detachPlaybackView(playbackView: PlaybackView) {
        playbackView.setPlaybackControlListener(null)
        this.playbackView = null

    }

    fun attachScreenView(screenView: ScreenView) {
        this.screenView = screenView
    }

    /**
     * Clears the screen no matter which instance is passed.
     */
    fun detachScreenView(screenView: ScreenView) {
        this.screenView = null
    }

    /**
     * Installs all player listeners and the track managers, then subscribes to the source stream.
     * switchMapSingle keeps only the newest source, and each one reaches the player through
     * setVideoUri on the io scheduler.
     */
    fun attachVideoView(videoView: VideoView) {
        this.videoView = videoView
        videoView.onPreparedListener = preparedListener
        videoView.onErrorListener = errorListener
        videoView.onEndMediaListener = endMediaListener
        videoView.onMediaItemChangeListener = mediaItemChangeListener
        videoView.onTimelineChangeListener = timelineChangeListener
        videoView.onExceedsCapabilitiesFormatsCallback = exceedsCapabilitiesListener
        videoResolutionChangeManager.attach(videoView)
        audioChangeManager.attach(videoView)
        videoResolutionChangeManager.setCallback { selectedHeight: Int, isAutoSelect: Boolean, isAutoSelectApplyCancel: Boolean ->
            onVideoResolutionChanged(
                selectedHeight,
                isAutoSelect,
                isAutoSelectApplyCancel
            )
        }
        audioChangeManager.setCallback(this)

        setAttachDisposable(
            playbackFlowable
                .switchMapSingle { it }
                .subscribeOn(schedulerProvider.mainScheduler)
                .concatMap { Flowable.just(it) }
                .observeOn(schedulerProvider.ioScheduler)
                .subscribe(
                    { videoData ->
                        videoView.setVideoUri(videoData)
                    },
                    { }
                )
        )

    }

    /**
     * Removes the listeners and managers and ends the source subscription. The subject still holds
     * the last source, so attaching again replays it.
     */
    fun detachVideoView(videoView: VideoView) {
        videoView.onErrorListener = null
        videoView.onPreparedListener = null
        videoView.onEndMediaListener = null
        videoView.onMediaItemChangeListener = null
        videoView.onTimelineChangeListener = null
        videoView.onExceedsCapabilitiesFormatsCallback = null
        audioChangeManager.release()
        videoResolutionChangeManager.release()
        attachDisposable.disposeSafely()
        this.videoView = null
    }

    /**
     * Disposes any earlier subscription, so attaching twice leaves one subscriber.
     */
    private fun setAttachDisposable(value: Disposable?) {
        attachDisposable?.let { it.disposeSafely() }
        attachDisposable = value
    }

    // endregion

    // region Fast Channel

    /**
     * Текущая программа
     */
    private fun setCurrentFastProgram(value: FastProgram?) {
        // The player confirmed this item, so nothing is queued any more. Playing the live item
        // while in CATCH_UP moves to TIMESHIFT, the program becomes the playback program and the
        // mode is synced.
        currentFastProgram = value

        setQueuedFastProgram(null)

        if (currentFastProgram == liveProgram
            && playbackMode == PlaybackMode.CATCH_UP
        ) {
            changeMode(PlaybackMode.TIMESHIFT)
        }
        if (value != null) {
            setPlaybackProgram(value)
        }

        if (currentFastProgram != null) {
            playbackView?.setPlaybackControlsVisibility(View.VISIBLE)
        }

        syncFastProgramMode(currentFastProgram, liveProgram)
    }

    /**
     * A queued program becomes the playback program at once; clearing it leaves the playback
     * program as it was.
     */
    private fun setQueuedFastProgram(value: FastProgram?) {
        queuedFastProgram = value
        value?.let { setPlaybackProgram(it) }
    }

    private fun setNextProgram(value: Program?) {
        // Null is ignored, so the last known program is kept.
        value ?: return
        nextProgram = value
    }

    /**
     * Every playback program is also stored as nextProgram and sets the playback telecast
     * location. Outside ON_AIR it updates the screen and starts the timeshift session, which needs
     * a current channel. Null clears the location and the screen's program.
     */
    private fun setPlaybackProgram(value: Program?) {
        setNextProgram(value)
        playbackProgram = value
        if (value != null) {
            telecastProgressHandler.setPlaybackTelecastLocation(TelecastLocation(value.startAtMillis, value.stopAtMillis))
            if (!isOnAir()) {
                screenView?.setProgram(playbackProgram)
                timeshiftInteractor.startPlayback(currentChannel!!, playbackProgram!!)
                if (isFastChannel) {
                    currentFastProgram?.let { program ->
                        screenView?.setProgram(program)
                    }
                }
            }
        } else {
            telecastProgressHandler.setPlaybackTelecastLocation(null)
            screenView?.setProgram(null)
        }
    }

    /**
     * Установить текущую программу эфира
     */
    private fun setLiveProgram(value: Program?) {
        // Sets the live telecast location. On a NOSLATE channel in TIMESHIFT the playback program
        // follows the live one, since playback there runs a fixed gap behind live.
        liveProgram = value
        if (value != null) {
            telecastProgressHandler.setLiveTelecastLocation(TelecastLocation(value.startAtMillis, value.stopAtMillis))
            if (isOnAir()) {
                screenView?.setProgram(liveProgram)
            }

            if (currentChannel?.channelType == ChannelItem.Type.NOSLATE
                && playbackMode == PlaybackMode.TIMESHIFT
            ) {
                setPlaybackProgram(value)
                screenView?.setProgram(value)
            }
            syncFastProgramMode(currentFastProgram, value)
        } else {
            telecastProgressHandler.setLiveTelecastLocation(null)

        }
    }

    /**
     * Re-enables NOSLATE delayed live only when entering a NOSLATE channel from another type;
     * staying on NOSLATE channels keeps a user's choice to turn it off.
     */
    fun setCurrentChannel(value: ChannelItem?) {
        if (currentChannel?.channelType != ChannelItem.Type.NOSLATE
            && value?.channelType == ChannelItem.Type.NOSLATE
        ) {
            noslateTimeshiftEnabled = true
        }
        currentChannel = value
        if (value?.channelType == ChannelItem.Type.FAST) {
            playbackView?.setPlaybackControlsVisibility(View.VISIBLE)
        }
    }

    /**
     * Runs only for fast channels with both programs known. Playing an item after the live one in
     * ON_AIR, or a non-live item in TIMESHIFT, moves to CATCH_UP; playing the live item in CATCH_UP
     * moves to TIMESHIFT.
     */
    private fun syncFastProgramMode(playingFastProgram: FastProgram?, liveProgram: Program?) {
        if (!isFastChannel) return
        playingFastProgram ?: return
        liveProgram ?: return
        when {
            playbackMode == PlaybackMode.ON_AIR
                && liveProgram != playingFastProgram
                // The live program moves on while the recordings play on behind it (each runs past its slot); they follow it in turn.
                && liveProgram.startAt < playingFastProgram.startAt -> {
                changeMode(PlaybackMode.CATCH_UP)
                toggleLiveStream(false)
            }
            playbackMode == PlaybackMode.TIMESHIFT
                && liveProgram != playingFastProgram -> {
                changeMode(PlaybackMode.CATCH_UP)
                toggleLiveStream(false)
            }
            playbackMode == PlaybackMode.CATCH_UP
                && liveProgram == playingFastProgram -> {
                changeMode(PlaybackMode.TIMESHIFT)
                toggleLiveStream(false)
            }
            else -> {

            }
        }
    }

    // endregion

    //region Util

    private fun updateAudioLabel(filmItem: FilmItem) {

        // The first active track's name gives the label, upper-cased; for example, "English" gives
        // "ENG", and "Unk" is used when none is active. The selector is enabled when tracks exist.
        val label = filmItem
            .audioTracks
            ?.firstOrNull { it.isActive == true }
            ?.displayName
            ?.take(3) ?: "Unk"

        playbackView?.updateAudioSelector(label.uppercase(Locale.getDefault()), !filmItem.audioTracks.isNullOrEmpty())
    }

    /**
     * Wraps the film's own tracks as selector items; a film without tracks gives null.
     */
    private fun getAudioTrackItems(filmItem: FilmItem): List<AudioTrackItem>? = filmItem
        .audioTracks
        ?.map { AudioTrackItemKinozal(it) }
        ?.toMutableList()

    /**
     * Drops 5.1 tracks when the player does not support surround encoding.
     */
    private fun filterAudioTracksForFilm(filmItem: FilmItem): List<AudioTrackItem>? {
        return getAudioTrackItems(filmItem).let { audioTrackItems ->
            if (videoView?.supportsSurroundEncoding() == true)
                audioTrackItems
            else {
                audioTrackItems
                    ?.filter { (it as? AudioTrackItemKinozal)?.isSurroundSound5_1() != true }
                    ?.toMutableList()
            }
        }
    }

    /**
     * A film offers its filtered tracks, other channels the manager's tracks, and no channel gives
     * an empty list.
     */
    private fun getAvailableAudioTracks(): List<AudioTrackItem> {
        return currentChannel?.let {
            if (it is FilmItem) filterAudioTracksForFilm(it) else audioChangeManager.audioTrackItems
        } ?: ArrayList()
    }

    /**
     * Film items must be kinozal tracks; a 5.1 choice asks for confirmation first.
     */
    private fun onAudioItemSelected(item: AudioTrackItem?) {
        if (currentChannel is FilmItem) {
            val audioTrackItem = item as AudioTrackItemKinozal
            if (audioTrackItem.isSurroundSound5_1()) {
                showWarning5_1Sound(audioTrackItem)
            } else {
                switchAudioTrack(audioTrackItem)
            }
        } else {
            audioChangeManager.selectAudioTrack(item)
        }
    }

    //endregion

    /**
     * Сменить аудио дорожку
     *
     * @param audioTrackItem - выбранная аудио дорожка
     */
    private fun switchAudioTrack(audioTrackItem: AudioTrackItemKinozal) {
        // Marks only the chosen track active in the film's own list. It then builds a new FilmItem
        // that plays the track's source with language "lang,langTag" and the current position as
        // offset, and hands it to onFilmSelected to restart at the same point.
        val filmItem = currentChannel as? FilmItem ?: return

        val audios = filmItem
            .audioTracks
            ?.onEach { audioTrack -> audioTrack.isActive = audioTrack == audioTrackItem.audioTrack }
            ?.let { ArrayList(it) }
        val audioTrack = audioTrackItem.audioTrack
        val item = FilmItem(
            filmItem.id,
            filmItem.seriaId,
            filmItem.name,
            filmItem.names,
            audioTrackItem.audioTrack.src,
            filmItem.logo,
            filmItem.keycode!!,
            filmItem.category!!,
            AspectRatio.fromOrdinal(filmItem.aspectRatio),
            filmItem.type,
            filmItem.duration,
            filmItem.season,
            filmItem.seasons,
            filmItem.seria,
            filmItem.series,
            audios,
            audioTrack?.let { "${it.lang},${it.langTag}" } ?: "",
            videoView?.currentPosition ?: 0L,
            filmItem.ageLimit,
            filmItem.blockedField,
            filmItem.isFavorite,
            next = filmItem.next,
            prev = filmItem.prev,
            hierarchyTitles = filmItem.hierarchyTitles
        )
        playbackView?.getChannelActionListener()?.onFilmSelected(item)
    }

    // region Types

    sealed class PlaybackRequest(timestamp: Long, autoStart: Boolean = true) {
        private val timestamp: Long
        private var autoStart = false

        init {
            this.timestamp = timestamp
            this.autoStart = autoStart
        }

        fun isAutoStart(): Boolean {
            return autoStart
        }

        fun getTimestamp(): Long {
            return timestamp
        }

        fun setAutoStart(autoStart: Boolean) {
            this.autoStart = autoStart
        }

        class Backward(timestamp: Long) : PlaybackRequest(timestamp)
        class FastForward(timestamp: Long) : PlaybackRequest(timestamp)
        /**
         * Targets program start plus progress.
         */
        class PlayProgram(private val program: Program, private val progressMs: Long) : PlaybackRequest(
            program.startAtMillis + progressMs
        )
        class Resume(timestamp: Long) : PlaybackRequest(timestamp)
        class Retry(timestamp: Long, private val throwable: Throwable) : PlaybackRequest(timestamp)
    }

    /**
     * Last user action; updateProgressUi reads the two seek values.
     */
    enum class PlaybackAction {
        None, Play, Pause, SeekFastForward, SeekBackward
    }

    /**
     * Called from the per-mille getters when the clock leaves the live or playback program.
     */
    interface TelecastListener {
        fun onLiveTelecastEnded()
        fun onPlaybackTelecastEnded()
    }

    /**
     * Program bounds in milliseconds; durationMs is computed once when the location is built.
     */
    data class TelecastLocation(
        val startAt: Long,
        val stopAt: Long
    ) {
        val durationMs: Long = stopAt - startAt
    }

    /**
     * Inner class, so it reads the controller's stopwatch, channel, player and fast programs.
     * Positions are per-mille from 0 to 1000, and −1 means unknown.
     */
    inner class TelecastProgressHandler {

        /**
         * Программа эфира
         */
        private var liveTelecastLocation: TelecastLocation? = null
        private var playbackTelecastLocation: TelecastLocation? = null
        private var telecastListener: TelecastListener? = null

        /**
         * Время перемотки
         */
        private var seekTimestampMs: Long = 0L

        /**
         * Смещение времени переметки
         */
        private var seekOffsetMs: Long = 0L

        /**
         * Позиция эфира в промилле
         */
        private var livePosition: Int = -1

        /**
         * Позиция переметки
         */
        private var seekPosition: Int = -1

        /**
         * Позиция воспроизведения в промилле
         */
        private var playbackPosition: Int = -1

        /**
         * Пересчитать прогресс эфира для Fast channel
         */
        private fun updateLiveProgressForFast() {
            // When the live item of a fast channel plays, the live position is rescaled from the
            // EPG slot to the item's real length. For example, 500‰ of a one-hour slot over a
            // half-hour item gives 1000.
            if (isFastChannel && currentFastProgram != null && liveProgram == currentFastProgram) {
                val position = livePosition
                if (position != -1) {
                    liveTelecastLocation?.let { location ->
                        livePosition = (position * location.durationMs / currentFastProgram!!.durationMs).toInt()
                    }
                }
            }
        }

        /**
         * Stopwatch time since the program start, or 0 with no playback location.
         */
        fun getPlaybackElapsedMs(): Long {
            return playbackTelecastLocation?.let {
                playbackClock.elapsedTime - it.startAt
            } ?: 0L
        }

        /**
         * Обновить состояние эфира и уведомить если он вышел за пределы эфира
         */
        fun getLivePositionPermille(): Int {
            // For example, a 20:00 one-hour program at 20:15 gives 900000·1000/3600000 = 250. A
            // value outside the program notifies onLiveTelecastEnded, which may replace this
            // location, and returns −1.
            liveTelecastLocation?.let { location ->
                val elapsedMs = SystemGapTime.getElapsedSinceGap() - location.startAt
                val position = (1000 * elapsedMs / location.durationMs).toInt()
                if (elapsedMs <= location.durationMs && position >= 0 && position <= 1000) {
                    return position
                }
                telecastListener?.onLiveTelecastEnded()
            }
            return -1
        }

        /**
         * Обновить состояние воспроизведения и уведомить если он вышел за пределы эфира
         */
        fun getPlaybackPositionPermille(): Int {
            // Adding 1 to the duration avoids dividing by zero and keeps the result below 1000
            // inside the program. For example, 900000 ms into an hour gives 249. Outside the
            // program it notifies onPlaybackTelecastEnded and returns −1.
            playbackTelecastLocation?.let { location ->
                val elapsedMs = playbackClock.elapsedTime - location.startAt
                val position = (1000 * elapsedMs / (location.durationMs + 1L)).toInt()
                if (elapsedMs <= location.durationMs && position >= 0 && position <= 1000) {
                    return position
                }
                telecastListener?.onPlaybackTelecastEnded()
            }
            return -1
        }

        /**
         * Distance of the seek target from the program start; for example, 20:09:50 in a 20:00
         * program gives 590000.
         */
        fun getPlaybackDurationDiff(): Long {
            return playbackTelecastLocation?.let { programInterval ->
                abs(programInterval.startAt - seekTimestampMs)
            } ?: 0L
        }

        fun getLivePosition() = livePosition

        fun getPlaybackPosition() = playbackPosition

        fun getPlaybackTelecastLocation() = playbackTelecastLocation

        fun getSeekOffsetMs() = seekOffsetMs

        fun getSeekPosition() = seekPosition

        fun getSeekTimestampMs() = seekTimestampMs

        /**
         * Returns every seek field to its "no seek" value.
         */
        fun resetSeek() {
            seekPosition = -1
            seekTimestampMs = -1
            seekOffsetMs = 0
        }

        fun setLivePosition(position: Int) {
            livePosition = position
        }

        fun setLiveTelecastLocation(value: TelecastLocation?) {
            liveTelecastLocation = value
            Log.i(logTag, "Set liveTelecastLocation = $liveTelecastLocation")
        }

        fun setPlaybackPosition(position: Int) {
            playbackPosition = position
        }

        fun setPlaybackTelecastLocation(value: TelecastLocation?) {
            playbackTelecastLocation = value
            Log.i(logTag, "Set playbackTelecastLocation = $playbackTelecastLocation")
        }

        fun setSeekOffsetMs(offsetMs: Long) {
            seekOffsetMs = offsetMs
        }

        fun setSeekPosition(position: Int) {
            seekPosition = position
        }

        fun setSeekTimestampMs(timestampMs: Long) {
            seekTimestampMs = timestampMs
        }

        fun setTelecastListener(listener: TelecastListener?) {
            telecastListener = listener
        }

        /**
         * обновить прогресс эфира и уведомить если он вышел за пределы
         */
        fun updateLiveProgress() {
            // Rescales for fast channels after computing the live position.
            livePosition = getLivePositionPermille()
            updateLiveProgressForFast()

            logDebug("updateProgress [ livePosition = $livePosition ]")
        }

        /**
         * Обновить прогресс воспроизведения
         */
        fun updatePlaybackProgress() {
            // Films use the player position against its length and skip a zero length. A fast
            // channel with a known item uses the player position and item length. Others use the
            // stopwatch through getPlaybackPositionPermille, which can fire
            // onPlaybackTelecastEnded.
            if (currentChannel is FilmItem) {
                if (videoView?.duration != 0L) {
                    playbackPosition = ((videoView?.currentPosition ?: 0L) * 1000 /
                            (videoView?.duration ?: Long.MAX_VALUE)).toInt()
                }
            } else if (currentFastProgram != null) {
                playbackPosition = ((videoView?.currentPosition ?: 0L) /
                        (currentFastProgram?.duration ?: Long.MAX_VALUE)).toInt()
            } else {
                playbackPosition = getPlaybackPositionPermille()
            }
            logDebug("updateProgress [ playbackPosition = $playbackPosition  time= ${dateTimeFormat.format(playbackClock.elapsedTime)} ]")
        }

    }

    // endregion

    companion object {
        /**
         * Message codes that tell the two delayed tasks on seekHandler apart, so each can be
         * removed on its own.
         */
        private const val WHAT_SEEK = 15

        private const val WHAT_PLAYBACK_ERROR = 16

        /**
         * Delay before retrying a request that failed with a timeout or unknown host.
         */
        private const val REPEAT_REQUEST_CHECK_TIMEOUT_MS = 3_000L
    }
}
