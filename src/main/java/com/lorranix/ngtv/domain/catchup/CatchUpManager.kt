/*
 * Keeps per-channel resume states for catch-up playback and starts catch-up playback of programs.
 * The `resumeStates` map is loaded from `playbackPreferences` on first use by `cacheResumeState`
 * or `resumePlayback`, kept in memory, and written back by `persistResumeStates` or
 * `removeResumeState`. `resumePlayback` checks catch-up availability, and then `showResumeDialog`
 * finds the program at the saved stop time in the channel's full EPG and offers to resume.
 * `resumeAfterRecreate` does the same lookup but requests playback without a dialog. `playProgram`
 * shows a loading dialog, turns some catch-up errors into false, and either opens the channel or
 * shows an error dialog; a 502 sets `timeshiftUnavailable`, which the error branch reads.
 */
package com.lorranix.ngtv.domain.catchup

import android.annotation.SuppressLint
import android.util.Log
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.extensions.isNotNull
import com.lorranix.common.utils.Profiler
import com.lorranix.common.utils.SystemGapTime
import com.lorranix.common.utils.TimeUtils
import com.lorranix.core.AuthConfig
import com.lorranix.debuglogger.LoggerManager
import com.lorranix.debuglogger.data.Event
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.contracts.EpgContract
import com.lorranix.ngtv.contracts.PreferencesContract
import com.lorranix.ngtv.contracts.TimeshiftContract
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.data.models.epg.getProgramByTimestamp
import com.lorranix.ngtv.data.models.playback.PlaybackPersistState
import com.lorranix.ngtv.data.models.playback.ProgramPersistStateContainer
import com.lorranix.ngtv.domain.catchup.exception.TimeshiftSourceException
import com.lorranix.ngtv.kinozal.FilmItem
import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import retrofit2.HttpException
import timber.log.Timber

class CatchUpManager(
    private val timeshiftInteractor: TimeshiftContract.Interactor,
    private val channelsInteractor: ChannelsContract.Interactor,
    private val epgInteractor: EpgContract.EpgInteractor,
    private val dialogManager: DialogsContract.DialogManager,
    private val playbackPreferences: PreferencesContract.PlaybackPreferences,
    private val resourceProvider: ResourceProvider,
    private val authConfig: AuthConfig,
    private val schedulerProvider: SchedulerProvider
) {

    companion object {
        private val logTag = CatchUpManager::class.java.simpleName
    }

    /**
     * Null until first loaded. After a non-empty cache call it holds only that one state, because
     * caching clears the map first.
     */
    private var resumeStates: MutableMap<Int, PlaybackPersistState?>? = null
    /**
     * Set to true only by `playProgram` on an HTTP 502. It picks the 502 or 404 code in error
     * dialogs and is reset only in the non-film error branch.
     */
    private var timeshiftUnavailable = false

    /**
     * Preferences always receive the argument, even null. Only a non-null state is also cached,
     * keyed by its own `channelId`.
     */
    fun storePlaybackState(playbackPersistState: PlaybackPersistState?) {
        playbackPreferences.savePlaybackState(playbackPersistState)
        playbackPersistState?.also { cacheResumeState(it.channelId, playbackPersistState) }
    }

    fun cacheResumeState(channelId: Int, playbackPersistState: PlaybackPersistState?) {
        if (resumeStates == null) {
            resumeStates =
                playbackPreferences.persistedStates ?: LinkedHashMap()
        }
        // Nothing changes only when both the argument and the state's `channelId` equal the empty
        // channel's id. A null state gives a null `channelId`, so it falls to the removal branch.
        if (channelId == ChannelItem.emptyChannel().id && playbackPersistState?.channelId == ChannelItem.emptyChannel().id
        ) {
            // the empty channel's state is not cached
        } else if (playbackPersistState == null || playbackPersistState.programPersistState == null) {
            // A null state, or one without a program state, removes the entry and writes the whole
            // map to preferences at once.
            removeResumeState(channelId)
        } else {
            resumeStates?.also {
                // Clearing keeps only the latest state: caching channel 5 after channel 3 leaves
                // only key 5. The key is the state's own `channelId`, not the `channelId`
                // argument.
                it.clear()
                it[playbackPersistState.channelId] = playbackPersistState
            }
        }
    }

    fun rememberPlayback(channel: ChannelItem, playbackPersistState: PlaybackPersistState?) {
        // Film items never read or write resume state.
        if (channel is FilmItem) return
        val stopTimestamp = playbackPersistState?.programPersistState?.stopTimestamp
        // For a NOSLATE channel, a state that stopped D ms before
        // `SystemGapTime.getElapsedSinceGap()` is dropped when D is less than the delay constant
        // times 1000. So a recent stop is removed instead of stored.
        if (channel.channelType === ChannelItem.Type.NOSLATE &&
            stopTimestamp != null &&
            (SystemGapTime.getElapsedSinceGap() - stopTimestamp) < (ChannelItem.NOSLATE_RESUME_WATCHING_DELAY_SEC * 1000)
        ) {
            // `channel.id!!` throws if the channel has no id.
            cacheResumeState(channel.id!!, null)
        } else {
            cacheResumeState(channel.id!!, playbackPersistState)
        }
    }

    /**
     * Does nothing if the map was never loaded, that is, if neither a cache call nor
     * `resumePlayback` has run.
     */
    fun persistResumeStates() {
        resumeStates?.also {
            playbackPreferences.setPlaybackStates(it)
        }
    }

    fun setTimeshiftUnavailable(value: Boolean) {
        timeshiftUnavailable = value
    }

    @SuppressLint("CheckResult")
    fun resumePlayback(currentChannelId: Int) {
        if (resumeStates == null) {
            resumeStates =
                playbackPreferences.persistedStates ?: LinkedHashMap()
        }
        // Returns when there is no saved state for this channel.
        val playbackStates: Map<Int, PlaybackPersistState?> = resumeStates ?: return
        val playbackState = playbackStates[currentChannelId] ?: return
        // Measures the time from here until the dialog is shown.
        val p = Profiler("resumePlaybackList")
        val programPersistState = playbackState.programPersistState
        // The state must carry a program state, and its stored `channelId` must match the key that
        // was looked up.
        if (programPersistState == null || playbackState.channelId != currentChannelId) {
            return
        }
        // The dialog appears only when the catch-up check emits true. Errors are only logged, and
        // the subscription is not kept.
        timeshiftInteractor.hasCatchUp(playbackState.channelId, programPersistState.programId)
            .observeOn(schedulerProvider.ioScheduler)
            .subscribeBy(onError = {
                Log.d(logTag, "errorResume:${it}")
            }, onSuccess = { ok ->
                if (ok) {
                    showResumeDialog(playbackState)
                    p.logElapsed("showDialog")
                }
            })
    }

    @SuppressLint("CheckResult")
    private fun showResumeDialog(playbackState: PlaybackPersistState) {
        val programPersistState = playbackState.programPersistState ?: return
        val channelItem =
            channelsInteractor.getChannelById(playbackState.channelId) ?: return
        // Offset into the program. For example, a stop 1,800,000 ms after `programStartAt` resumes
        // 30 minutes in.
        val progressMs =
            programPersistState.stopTimestamp - programPersistState.programStartAt
        val mediatekaProgram = programPersistState.mediatekaProgram
        epgInteractor.getFullEpgForChannel(channelItem)
            .subscribeOn(schedulerProvider.mainScheduler)
            .doOnSuccess {
                it.programList
            }
            .flatMap { exRepsonse ->
                exRepsonse.programList.getProgramByTimestamp(
                    programPersistState.stopTimestamp
                )?.let {
                    // Emits the program that covers the saved stop time. If there is none,
                    // `NoSuchElementException` reaches `onError` and shows the generic error
                    // dialog.
                    Single.just(it)
                }
                    ?: Single.error(NoSuchElementException())
            }
            .observeOn(schedulerProvider.ioScheduler)
            .flatMapCompletable {
                // The EPG program is always marked as not film-on-TV, while `isShows` comes from
                // the saved state.
                it?.isFilmOnTv = false
                it?.isShows = programPersistState.isShows
                // The first callback opens the channel and requests playback at `progressMs`,
                // unpaused. The second clears the saved state in preferences and removes the
                // channel's cached entry.
                dialogManager.showProgramResumeDialog(channelItem, it, progressMs, {
                    channelsInteractor.openChannel(channelItem)
                    // A saved mediateka program, when present, replaces the EPG program as the one
                    // played.
                    var selectedProgram = mediatekaProgram?.toProgram()
                        ?.also { it.isFilmOnTv = false } ?: it!!
                    timeshiftInteractor.requestPlayback(
                        TimeshiftContract.PlayProgramRequest(
                            selectedProgram,
                            progressMs,
                            false
                        )
                    )
                }, {
                    playbackPreferences.savePlaybackState(null)
                    removeResumeState(channelItem.id!!)
                })
            }
            .subscribe(object : CompletableObserver {

                override fun onSubscribe(d: Disposable) {
                    //ignored
                }

                override fun onError(e: Throwable) {
                    // Any error in the chain, including a missing program, ends in the same
                    // generic error dialog.
                    dialogManager.showErrorDialog(resourceProvider.getString(R.string.y0))
                }

                override fun onComplete() {
                    //ignored
                }
            })
    }

    /**
     * Removes the entry, then writes the whole map. If the map was never loaded, null is passed to
     * `setPlaybackStates`.
     */
    fun removeResumeState(channelId: Int) {
        resumeStates?.remove(channelId)
        playbackPreferences.setPlaybackStates(resumeStates)
    }

    fun isTimeshiftUnavailable(): Boolean {
        return timeshiftUnavailable
    }

    fun playProgram(program: Program): Single<Boolean> {
        // A loading dialog is shown before the request starts.
        dialogManager.showLoadingDialog()
        // The catch-up check result decides between opening the channel and showing an error. The
        // loading dialog is closed by `dismissAll` or replaced by an error dialog.
        return timeshiftInteractor.hasCatchUp(program)
            .observeOn(schedulerProvider.ioScheduler)
            .onErrorResumeNext { error ->

                when {
                    // `TimeshiftSourceException` and HTTP 404 become false. HTTP 502 also becomes
                    // false but first marks timeshift unavailable. Any other error passes through
                    // to the final handler.
                    error is TimeshiftSourceException -> Single.just(false)
                    (error as? HttpException)?.code() == 404 -> Single.just(false)
                    (error as? HttpException)?.code() == 502 -> {
                        timeshiftUnavailable = true
                        Single.just(false)
                    }
                    else -> Single.error(error)
                }
            }
            .doOnEvent { it, throwable ->
                if (program.isFilmOnTv && (it != true || throwable.isNotNull())) {
                    // Logged only for film-on-TV programs whose result is not true. Because known
                    // errors were already turned into false, a throwable here is one of the
                    // passed-through errors.
                    LoggerManager.logEvent(
                        "${if (throwable.isNotNull()) throwable.toString() else "timeshift unavailable"}" +
                                " program:${program.fullName}\n time:${
                                    TimeUtils.formatDate(
                                        program.startAtMillis,
                                        "dd.MM.YY HH:mm"
                                    )
                                }-${
                                    TimeUtils.formatDate(
                                        program.stopAtMillis,
                                        "HH:mm"
                                    )
                                }\n channel(${
                                    channelsInteractor.getChannelById(
                                        program.channelId
                                    )?.name
                                } id ${
                                    program.channelId
                                })\n idEpg:${program.id}\n programId:${program.mediatekaProgram?.programId}\n programPartId:${program.mediatekaProgram?.programPartId}"
                        , type = Event.Type("FILM_ON_TV")
                    )

                }
            }
            .flatMap {
                if (it) {
                    // If the channel is not found, nothing is opened or selected, yet dialogs are
                    // still dismissed and true is emitted.
                    channelsInteractor.getChannelById(program.channelId)?.also {
                        channelsInteractor.openChannel(it)
                        timeshiftInteractor.selectProgram(program)
                    }
                    dialogManager.dismissAll()
                    Single.just(true)
                } else {
                    // Film programs get the program error dialog with code 502 or 404, and the
                    // flag is not reset. Other programs get a generic error dialog with the code
                    // appended, and the flag is reset after a 502.
                    if (program.isFilmOnTv) {
                        dialogManager.dismissAll()
                        dialogManager.showProgramErrorDialog(
                            program,
                            channelsInteractor.getChannelById(program.channelId),
                            if (isTimeshiftUnavailable()) 502 else 404
                        )
                    } else {
                        if (isTimeshiftUnavailable()) {
                            setTimeshiftUnavailable(false)
                            dialogManager.showErrorDialog("${
                                resourceProvider.getFormattedString(
                                    R.string.C,
                                    program.title
                                )
                            } (502)")
                        } else
                            dialogManager.showErrorDialog("${
                                resourceProvider.getFormattedString(
                                    R.string.C,
                                    program.title
                                )
                            } (404)")
                    }
                    Single.just(false)
                }
            }.onErrorResumeNext { error ->
                dialogManager.showErrorDialog(error.message.toString())
                // Last fallback: any error that is still unhandled shows its message and emits
                // false, so upstream errors end as false rather than failing the `Single`.
                Single.just(false)
            }
    }

    fun resumeAfterRecreate(
        playbackState: ProgramPersistStateContainer?,
        callback: ((Boolean, Boolean) -> Unit)?
    ) {
        // The callback receives (true, false) when playback was requested, (false, true) when the
        // channel is not found, and (false, false) for any other failure.
        val persistState = playbackState?.persistState
        val programPersistState = persistState?.programPersistState
        if (playbackState != null &&
            persistState != null &&
            programPersistState != null
        ) {
            val channelItem =
                channelsInteractor.getChannelById(persistState.channelId)
                    ?: return callback?.invoke(false, true) ?: Unit
            // Same offset as in `showResumeDialog`: `stopTimestamp` minus `programStartAt`.
            val progressMs =
                programPersistState.stopTimestamp - programPersistState.programStartAt
            val mediatekaProgram = programPersistState.mediatekaProgram
            // On error, the saved playback state is cleared. On success, the mediateka program is
            // preferred, and playback starts paused unless `pause` is exactly false, so a null
            // `pause` counts as paused.
            epgInteractor.getFullEpgForChannel(channelItem)
                .subscribeOn(schedulerProvider.mainScheduler)
                .doOnSuccess {
                    it.programList
                }
                .flatMap {
                    it.programList.getProgramByTimestamp(
                        programPersistState.stopTimestamp
                    )?.let { program ->
                        program.isFilmOnTv = programPersistState.isFilmOnTv
                        program.isShows = programPersistState.isShows
                        Single.just(
                            program
                        )
                    }
                        ?: Single.error(NoSuchElementException())
                }
                .observeOn(schedulerProvider.ioScheduler)
                .subscribeBy(
                    onError = {
                        Timber.d(it)
                        playbackPreferences.savePlaybackState(null)
                        callback?.invoke(false, false)
                    },
                    onSuccess = {
                        channelsInteractor.openChannel(channelItem)
                        var selectedProgram = it
                        selectedProgram =
                            mediatekaProgram?.toProgram() ?: selectedProgram
                        timeshiftInteractor.requestPlayback(
                            TimeshiftContract.PlayProgramRequest(
                                selectedProgram,
                                progressMs,
                                playbackState.pause != false
                            )
                        )
                        callback?.invoke(true, false)
                    }
                )
        } else {
            // Reached when the container, its persist state or its program state is null.
            callback?.invoke(false, false)
        }
    }
}
