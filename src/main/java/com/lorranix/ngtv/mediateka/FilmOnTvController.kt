/*
 * Coordinates previous and next episode navigation for a program from the media library.
 * updateProgram stores the program in the shared SeasonsSeriesHolder, looks up its neighbouring
 * episodes and publishes the pair through observePrevNext. When the program is not current, it
 * clears that state either at once or after a timer. The play methods resolve a neighbour through
 * the holder and start it with CatchUpManager. While a request runs, setLoading shows a dialog if
 * loading is still on after 500 ms.
 */
package com.lorranix.ngtv.mediateka

import android.os.Handler
import android.os.Looper
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.domain.catchup.CatchUpManager
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.utils.logMessage
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class FilmOnTvController(
    private val mediatekaInteractor: MediatekaContract.MediatekaInteractor,
    private val loader: MediatekaContract.MediatekaProgramsLoader,
    val catchUpManager: CatchUpManager,
    private val watchedMeRepository: MediatekaContract.WatchedMeRepository,
    val schedulerProvider: SchedulerProvider,
    private val seasonsSeriesHolder: SeasonsSeriesHolder,
    private val dialogManager: MediatekaContract.DialogManager
) {

    /**
     * Last computed previous/next pair; it is null after a reset.
     */
    private var prevNextPair: Pair<MediatekaProgram?, MediatekaProgram?>? = null
    /**
     * A PublishSubject does not replay, so a new subscriber only receives pairs emitted after it
     * subscribes.
     */
    private val prevNextSubject = PublishSubject.create<Pair<MediatekaProgram?, MediatekaProgram?>>()

    interface Callback

    /**
     * Assigning a new request disposes the previous one, so at most one play request stays active.
     */
    private var playRequestDisposable: Disposable? = null
        set(value) {
            val previous = field
            field = value
            previous?.let { it.disposeSafely() }
        }

    /**
     * Timer from scheduleReset; while it is not disposed, a delayed reset is pending.
     */
    private var delayDisposable: Disposable? = null

    private var callback: Callback? = null

    private var isCurrent = false

    /**
     * Guards setLoading so repeated calls with the same state do nothing.
     */
    private var isLoading: Boolean = false

    private val handler: Handler

    init {
        // A cancel from the holder clears all previous/next state.
        seasonsSeriesHolder.setCancelCallback { resetPrevNextProgram() }
        // The handler runs on the creating thread's looper, or on the main looper if that thread
        // has none.
        val looper: Looper = Looper.myLooper() ?: Looper.getMainLooper()
        // Shows the loading dialog once the delayed loading message arrives
        handler = Handler(looper) { msg -> if (msg.what == loadingMessageWhat) {
            showDialog()
            true
        } else {
            // Returning false leaves other message codes to the Handler's own handling.
            false
        } }
    }

    fun scheduleReset(delaySec: Long = 300L) {
        // A pending timer is not restarted, so repeated calls keep the first deadline (300 s by
        // default).
        delayDisposable?.let { if (!it.isDisposed) return }
        delayDisposable = Completable.timer(delaySec, TimeUnit.SECONDS)
            .doOnComplete {
                resetPrevNextProgram()
            }
            .subscribeOn(schedulerProvider.mainScheduler)
            .subscribe()
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun updateProgram(isCurrent: Boolean, program: Program? = null) {
        this.isCurrent = isCurrent
        // Compares channel ids before the holder is overwritten. Previous program on channel 5 and
        // new program null gives 5 != null, which is true. Both null gives false.
        val differentChannels = seasonsSeriesHolder.currentProgram?.channel?.id != program?.mediatekaProgram?.channel?.id
        seasonsSeriesHolder.currentProgram = program?.mediatekaProgram
        seasonsSeriesHolder.currentProgram?.let { prog ->
            mediatekaInteractor.updateProgram(prog) }
        if (this.isCurrent) {
            // -1 stands in when the program has no season list id.
            seasonsSeriesHolder.seasonListId = seasonsSeriesHolder.currentProgram?.seasonListId ?: -1
        }
        updatePrevNextInfo(differentChannels)
    }


    private fun updatePrevNextInfo(differentChannels: Boolean) {
        // The body runs on subscribe; the two lookups block one after the other on the subscribing
        // thread.
        Single.create<Pair<MediatekaProgram?, MediatekaProgram?>> {
            if (isCurrent) {
                val prev = getPrevProgramSingle(seasonsSeriesHolder.currentProgram).blockingGet()
                val next = getNextProgramSingle(seasonsSeriesHolder.currentProgram).blockingGet()
                    prevNextPair = prev to next
                    prevNextPair?.let {
                        // pendingProgram keeps the program after currentProgram is cleared, so
                        // playNextProgram and playPrevProgram can still find it until a full
                        // reset.
                        seasonsSeriesHolder.pendingProgram = seasonsSeriesHolder.currentProgram
                        prevNextSubject.onNext(it)
                    }
                // The program is current again, so any delayed reset is cancelled.
                delayDisposable.disposeSafely() // reset auto reset visible info disposable
                it.onSuccess(prevNextPair!!)
            } else {
                // After a channel change the reset waits for the timer; on the same channel it
                // happens at once.
                if (differentChannels) {
                    scheduleReset()
                } else {
                    resetPrevNextProgram()
                }
                it.onSuccess(null to null)
            }
        }
            .subscribeOn(schedulerProvider.mainScheduler)
            .subscribe(
                { },
                { throwable -> logMessage("test_epg", "prev/next error  $throwable") }
            )
    }

    private fun requestPlayProgram(
        currentPlayingProgram: MediatekaProgram?,
        getterSeries: (MediatekaProgram) -> Single<MediatekaProgram>,
        requestPlayProgramSuccess: ((Boolean, MediatekaProgram?) -> Unit)?
    ) {
        // A missing program is reported as (false, null) without any lookup.
        if (currentPlayingProgram == null) {
            requestPlayProgramSuccess?.invoke(false, null)
            return
        }

        val hasSeries = currentPlayingProgram.hasPrevNext

        if (hasSeries) {
            logMessage("test_epg", "hasSeries($hasSeries)")
            val single = getterSeries(currentPlayingProgram)
            // Assigning through the setter cancels any earlier request still running.
            playRequestDisposable = single
                .doOnSubscribe { setLoading(true) }
                .doFinally { setLoading(false) }
                .observeOn(schedulerProvider.ioScheduler)
                .flatMap { nextProgram ->
                    logMessage("test_epg", "next program  -> $nextProgram")
                    // NullProgram means there is no neighbouring episode, so the callback reports
                    // failure and nothing is played.
                    if (nextProgram is MediatekaProgram.NullProgram) {
                        requestPlayProgramSuccess?.invoke(false, null)
                        logMessage("test_epg", "callback?.onEndPlaying()")
                        return@flatMap Single.just(false)
                    } else {
                        logMessage("test_epg", "catchUpManager($nextProgram)")
                        // The Boolean from playProgram is passed to the callback together with the
                        // episode that was played.
                        return@flatMap catchUpManager.playProgram(nextProgram.toProgram())
                            .observeOn(schedulerProvider.ioScheduler)
                            .doOnSuccess { requestPlayProgramSuccess?.invoke(it, nextProgram) }
                    }
                }
                .subscribe({}, {
                    logMessage("test_epg", "on error  $it")
                    it.printStackTrace()
                })
        } else {
            requestPlayProgramSuccess?.invoke(false, null)
        }
    }

    /**
     * Disposes the timer, clears the pair and the holder, and emits (null, null) so observers drop
     * the shown info.
     */
    fun resetPrevNextProgram() {
        delayDisposable.disposeSafely()

        prevNextPair = null
        seasonsSeriesHolder.pendingProgram = null
        seasonsSeriesHolder.currentProgram = null
        prevNextSubject.onNext(null to null)
    }

    fun setLoading(isLoadingState: Boolean) {
        logMessage("test_block", "isLoadingState=$isLoadingState")

        if (isLoading == isLoadingState) return

        if (isLoadingState) {
            isLoading = true
            startLoadingTimer()
            return
        }
        // On false, isLoading stays true while playRequestDisposable is still active. With no
        // request it becomes false.
        isLoading = !(playRequestDisposable?.isDisposed ?: true)
        // Removing the pending message stops the dialog from appearing after a request that
        // finished in under 500 ms.
        handler.removeMessages(loadingMessageWhat)
        dialogManager.hideDialog()

    }

    fun showDialog() {
        // When the positive click completes, the running request is cancelled and loading is
        // cleared.
        dialogManager.observePositiveClick()
            .doOnComplete {
                playRequestDisposable.disposeSafely()
                setLoading(false)
            }
            .subscribe()
    }

    fun startLoadingTimer() {
        // After 500 ms the handler callback receives this message and calls showDialog.
        handler.sendEmptyMessageDelayed(loadingMessageWhat, loadingDelayMillis)
    }

    fun getNextProgramSingle(program: MediatekaProgram?): Single<MediatekaProgram> {
        // A null program gives MediatekaProgram.NULL. map widens the holder's result to
        // MediatekaProgram.
        return program?.let { seasonsSeriesHolder.getNextSeries(program).map<MediatekaProgram> { it } } ?: Single.just(MediatekaProgram.NULL)
    }

    fun observePrevNext(): Flowable<Pair<MediatekaProgram?, MediatekaProgram?>> {
        // LATEST keeps only the newest pair for a slow consumer.
        return prevNextSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    fun getPrevProgramSingle(program: MediatekaProgram?): Single<MediatekaProgram> {
        return program?.let { seasonsSeriesHolder.getPrevEpisode(program).map<MediatekaProgram> { it } } ?: Single.just(MediatekaProgram.NULL)
    }


    fun isPlayingProgram(program: CatalogProgramItem?): Boolean {
        // If both the current program and the item are null, both ids are null and the result is
        // true.
        return seasonsSeriesHolder.currentProgram?.id == program?.id1()
    }

    fun playNextEpisode(
        playingProgram: MediatekaProgram?,
        playNextSuccess: ((Boolean, MediatekaProgram?) -> Unit)?
    ) {
        requestPlayProgram(playingProgram, ::getNextProgramSingle, playNextSuccess)
    }

    fun playNextProgram() {
        // Falls back to pendingProgram during the delayed-reset window; the result is ignored.
        playNextEpisode(seasonsSeriesHolder.currentProgram ?: seasonsSeriesHolder.pendingProgram) { _: Boolean, _: MediatekaProgram? -> }
    }

    fun playPrevEpisode(
        playingProgram: MediatekaProgram?,
        playNextSuccess: ((Boolean, MediatekaProgram?) -> Unit)?
    ) {
        requestPlayProgram(playingProgram, ::getPrevProgramSingle, playNextSuccess)
    }

    fun playPrevProgram() {
        playPrevEpisode(seasonsSeriesHolder.currentProgram ?: seasonsSeriesHolder.pendingProgram) { _: Boolean, _: MediatekaProgram? -> }
    }

    companion object {
        /**
         * Handler message code that triggers the loading dialog.
         */
        private const val loadingMessageWhat = 15
        /**
         * Delay before the loading dialog appears.
         */
        private const val loadingDelayMillis = 500L
    }
}
