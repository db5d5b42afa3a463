/*
 * Coordinates EPG loading for the guide cache held in EpgHolder. updateEpg first calls release,
 * which clears the holder and disposes every stored subscription. It then downloads the full
 * guide, hands it to the holder, starts a 12-hour interval that calls updateEpg again, and
 * notifies the first-update listener. The per-channel loaders turn times into day offsets relative
 * to today, request that range, stamp each program with the storage time and add the result to the
 * holder. The download manager calls updateEpg for its repeat action, receives download errors and
 * has its retry cancelled by release.
 */
package com.lorranix.ngtv.domain.interactors

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.common.utils.Profiler
import com.lorranix.common.utils.SystemGapTime
import com.lorranix.ngtv.contracts.EpgContract
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.epg.Epg
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.data.models.epg.response.EpgResponse
import com.lorranix.ngtv.data.models.epg.response.ProgramResponse
import com.lorranix.ngtv.domain.epg.DownloadEpgManager
import com.lorranix.ngtv.domain.epg.EpgHolder
import com.lorranix.ngtv.domain.helpers.logger.Logger
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver

import java.security.InvalidParameterException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.min

class EpgInteractor(
    private val repository: EpgContract.EpgRepository,
    private val holder: EpgHolder,
    private val schedulers: SchedulerProvider,
    private val downloadManager: DownloadEpgManager
) :
    EpgContract.EpgInteractor {

    /**
     * Each handle is disposed and nulled in release, and a null periodicDisposable is what lets
     * startPeriodicEpgUpdates subscribe again.
     */
    private var updateDisposable: Disposable? = null
    private var periodicDisposable: Disposable? = null
    private var pendingDisposable: Disposable? = null
    private var loadDisposable: Disposable? = null

    init {
        LoggerHelper.getEventLogger().logInitialize(this)
        downloadManager.setEpgRepeatDownloadAction { updateEpg() }
    }

    override fun initialize() {
    }

    private fun startPeriodicEpgUpdates() {
        // A tick calls updateEpg, whose release disposes this interval, so after each success the
        // next refresh comes 12 hours later.
        if (periodicDisposable == null) {
            Observable.interval(12L, TimeUnit.HOURS, schedulers.mainScheduler)
                .subscribe { updateEpg() }.apply { periodicDisposable = this }
        }
    }

    /**
     * Mutates each program in the response in place and passes the same response on.
     */
    private fun Single<ProgramResponse>.addStorageTime(
        storageTimeSec: Long
    ): Single<ProgramResponse> {
        return map { response ->
            response.programList.forEach { it.storageTimeSec = storageTimeSec }
            response
        }
    }

    /**
     * Pads the program by five hours on each side, so a 20:00–22:00 program requests 15:00 to
     * 03:00 and can span two days.
     */
    fun loadEpgAroundProgram(program: Program, channelItem: ChannelItem) {
        loadAdditionalEpgForTimeInterval(
            channelItem,
            program.startAtMillis - FIVE_HOURS,
            program.stopAtMillis + FIVE_HOURS
        )
    }

    /**
     * The channel id must be non-null because it is force-unwrapped.
     */
    fun loadAdditionalEpgForTimeInterval(channelItem: ChannelItem, fromTimeMs: Long, toTimeMs: Long) {
        val calendar = Calendar.getInstance()
        calendar.time = Date(SystemGapTime.getElapsedSinceGap())
        val today = calendar[Calendar.DAY_OF_YEAR]
        calendar.time = Date(fromTimeMs)
        val from = calendar[Calendar.DAY_OF_YEAR]
        calendar.time = Date(toTimeMs)
        val to = calendar[Calendar.DAY_OF_YEAR]

        // Offsets are in days from today, taken from SystemGapTime, and are clamped to the
        // channel's limits. With today at day 100, from at 98, to at 101, storageTimeDay -3 and
        // forwardTimeDay 1, the request is -2..1.
        val offsetFrom = max(from - today, channelItem.storageTimeDay)
        val offsetTo = min(to - today, channelItem.forwardTimeDay)
        // If clamping pushed the start past the end, the start is moved to the end, so 3..1
        // becomes 1..1.
        val offsetFromFinal = if (offsetFrom > offsetTo) offsetTo else offsetFrom
        repository.getEpgRange(channelItem.id!!, offsetFromFinal, offsetTo)
            .addStorageTime(channelItem.storageTimeSec)
            .subscribeOn(schedulers.mainScheduler)
            .doOnSuccess { programResponse ->
                holder.addEpg(
                    Epg(programResponse.programList, channelItem.id!!)
                )
            }
            .subscribe({}, { Logger.logErrorWithCause(TAG, "loadAdditionalEpgForTimeInterval error: ", it) })

    }

    /**
     * Only programs flagged isFilmOnTv trigger a request, padded by two hours on each side.
     */
    fun loadAdditionalEpgIfNeed(program: Program, channelByProgram: ChannelItem?) {
        if (program.isFilmOnTv) {
            val calendar = Calendar.getInstance()
            calendar.time = Date(SystemGapTime.getElapsedSinceGap())
            val today = calendar[Calendar.DAY_OF_YEAR]
            calendar.time = Date(program.startAtMillis - TWO_HOURS)
            val from = calendar[Calendar.DAY_OF_YEAR] - today
            calendar.time = Date(program.stopAtMillis + TWO_HOURS)
            val to = calendar[Calendar.DAY_OF_YEAR] - today

            // When both padded ends fall on today, no request is made.
            if (from == 0 && to == 0) {
                return
            }

            val offsetFrom: Int
            val offsetTo: Int
            // Otherwise load the whole archive window up to yesterday
            if (from > to || to > 0) {
                // Storage seconds are cut to whole days, so 259200 gives -3 and the request is
                // -3..-1. For a program from yesterday 23:00 to 01:00 today, the offsets are -1
                // and 0, which takes the else branch and requests -1..0.
                offsetFrom = -(program.storageTimeSec / 24 / 3600).toInt()
                offsetTo = -1
            } else {
                offsetFrom = from
                offsetTo = to
            }
            // The channel's storage time is preferred, and the program's own value is used when no
            // channel is given.
            repository.getEpgRange(program.channelId, offsetFrom, offsetTo)
                .addStorageTime(channelByProgram?.storageTimeSec ?: program.storageTimeSec)
                .subscribeOn(schedulers.mainScheduler)
                .doOnSuccess { programResponse ->
                    holder.addEpg(
                        Epg(
                            programResponse.programList,
                            program.channelId
                        )
                    )
                }
                .subscribe({}, {})
        }
    }

    /**
     * Adds the response to the holder as a side effect. A channel without an id yields an
     * InvalidParameterException error instead of a request.
     */
    override fun getFullEpgForChannel(channelItem: ChannelItem): Single<ProgramResponse> {
        return if (channelItem.id != null) {
            repository.getEpgFor(channelItem)
                .subscribeOn(schedulers.mainScheduler)
                .addStorageTime(channelItem.storageTimeSec)
                .doOnSuccess {
                    holder.addEpg(Epg(it.programList, channelItem.id!!))
                }
                .doOnError { Logger.logErrorWithCause(TAG, "getFullEpgForChannel error: ", it) }
        } else {
            Single.error(InvalidParameterException())
        }
    }

    /**
     * Errors are passed to the download manager instead of being logged here.
     */
    override fun getPrograms(channel: ChannelItem, from: Int, to: Int): Single<ProgramResponse> {
        return repository.getEpgRange(channel.id!!, from, to)
            .subscribeOn(schedulers.mainScheduler)
            .addStorageTime(channel.storageTimeSec)
            .doOnSuccess {
                holder.addEpg(Epg(it.programList, channel.id!!))
            }
            .doOnError(downloadManager::onDownloadError)
    }

    /**
     * release runs first, so any running download, interval and pending retry are dropped and the
     * holder is empty until this download succeeds.
     */
    override fun updateEpg() {
        release()
        val profiler = Profiler(TAG)
        updateDisposable = repository.getEpg()
            .subscribeOn(schedulers.mainScheduler)
            .observeOn(schedulers.ioScheduler)
            .doOnError { downloadManager.onDownloadError(it) }
            .subscribeWith(object : DisposableSingleObserver<EpgResponse>() {
                override fun onSuccess(epgResponse: EpgResponse) {
                    profiler.logElapsed("download EPG success")
                    holder.handleEpgResponse(epgResponse)
                    LoggerHelper.getEventLogger().logEpgDownloadSuccess()
                    startPeriodicEpgUpdates()
                    // This runs after every successful update, not only the first, whenever the
                    // holder supplies a listener.
                    holder.getFirstUpdateListener()?.onFirstUpdate()
                }

                override fun onError(e: Throwable) {
                    Logger.logError(TAG, "Error download EPG: ${e.message}")
                }
            })
    }

    /**
     * Besides cancelling work, this clears the cached guide data in the holder.
     */
    override fun release() {
        holder.clear()
        loadDisposable.disposeSafely()
        loadDisposable = null
        updateDisposable.disposeSafely()
        updateDisposable = null
        periodicDisposable.disposeSafely()
        periodicDisposable = null
        pendingDisposable.disposeSafely()
        pendingDisposable = null
        downloadManager.cancelRetry()
    }

    companion object {
        private val TAG = EpgInteractor::class.java.simpleName
        private const val FIVE_HOURS = 18_000_000L
        private const val TWO_HOURS = 7_200_000L
    }
}
