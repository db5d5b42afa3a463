/*
 * Holds the EPG for each channel id in memory and answers lookups of a channel's current program,
 * a program by id, or a program by timestamp. handleEpgResponse replaces the main map and folds in
 * additional EPGs received earlier through addEpg. It then starts a 30-second timer that
 * recomputes a per-channel current-program cache on the main scheduler, and notifies both update
 * listeners. Each cache refresh emits true on updatesObservable. Additional EPGs for channels
 * without a main EPG wait in a separate map until replaceEpgs merges them, and clear empties
 * everything and stops the timer.
 */
package com.lorranix.ngtv.domain.epg

import android.util.SparseArray
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.common.utils.Profiler
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.epg.Epg
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.data.models.epg.getProgramByTimestamp
import com.lorranix.ngtv.data.models.epg.response.EpgResponse
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class EpgHolder (
    private val schedulerProvider: SchedulerProvider
) {

    private var primaryUpdateListener: OnEpgUpdateListener? = null
    private var secondaryUpdateListener: OnEpgUpdateListener? = null
    private var firstUpdateListener: OnFirstUpadateListener? = null
    /**
     * Snapshot of each channel's program at the last cache refresh; null before the first response
     * and after clear.
     */
    private var currentPrograms: SparseArray<Program?>? = null
    private var updatesDisposable: Disposable? = null

    var epgMode = EpgMode.CURRENT
        private set

    private val epgsByChannel = SparseArray<Epg>()
    private val additionalEpgsByChannel = SparseArray<Epg>()
    private val updatesSubject = PublishSubject.create<Boolean>()

    val updatesObservable: Observable<Boolean>
        get() = updatesSubject

    val hasEpgs: Boolean
        get() = epgsByChannel.size() != 0

    private fun startDispatchingUpdates() {
        // With no EPGs neither the cache nor the timer starts, so a list that is empty or has only
        // programless entries never begins periodic updates.
        if (!hasEpgs) return
        setCurrentProgramsForChannels(buildCurrentPrograms())
        // The timer is created only once; later responses just refresh the cache immediately, and
        // only cancelUpdates or clear let a new timer start.
        if (updatesDisposable == null) {
            // The interval ticks on RxJava's computation scheduler by default, so
            // buildCurrentPrograms runs there and only the result is applied on the main
            // scheduler; errors are ignored.
            updatesDisposable = Observable.interval(30, TimeUnit.SECONDS)
                .hide()
                .map { buildCurrentPrograms() }
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe(
                    this::setCurrentProgramsForChannels
                ) {}
        }
    }

    private fun buildCurrentPrograms(): SparseArray<Program?> {
        Profiler("EpgHolder").run {
            val currentPrograms = SparseArray<Program?>(epgsByChannel.size())
            for (i in 0 until epgsByChannel.size()) {
                val key = epgsByChannel.keyAt(i)
                val epg = epgsByChannel[key]
                epg?.apply {
                    // currentProgram is read at build time, so a cached entry can stop being
                    // current before the next tick; getCurrentProgramForChannel checks isCurrent
                    // for that reason.
                    currentPrograms.put(key, currentProgram)
                } ?: run {
                    currentPrograms.put(key, null)
                }
            }
            logElapsed("getCurrentProgram Local programs =" + currentPrograms.size())
            return currentPrograms
        }
    }

    private fun setCurrentProgramsForChannels(programSparseArray: SparseArray<Program?>?) {
        currentPrograms = programSparseArray
        programSparseArray?.also {
            updatesSubject.onNext(true)
        }
    }

    fun setPrimaryUpdateListener(listener: OnEpgUpdateListener?) {
        primaryUpdateListener = listener
    }

    fun setSecondaryUpdateListener(listener: OnEpgUpdateListener?) {
        secondaryUpdateListener = listener
    }

    fun setFirstUpdateListener(listener: OnFirstUpadateListener?) {
        firstUpdateListener = listener
    }

    fun getFirstUpdateListener(): OnFirstUpadateListener? = firstUpdateListener

    fun cancelUpdates() {
        updatesDisposable.disposeSafely()
        updatesDisposable = null
    }

    fun updateProgram(program: Program) {
        val epg = getEpgForChannel(program.channelId)
        epg?.apply {
            // A program is matched by identical start and stop times, not by id; only its film,
            // show and mediateka fields are copied, and an unmatched program is ignored.
            val programInEpg = programsList?.firstOrNull {
                it.startAt == program.startAt && it.stopAt == program.stopAt
            }
            programInEpg?.also {
                it.isFilmOnTv = program.isFilmOnTv
                it.isShows = program.isShows
                it.mediatekaProgram = program.mediatekaProgram
            }
        }
    }

    fun addEpg(additionalEpg: Epg) {
        // If the channel already has a main EPG the extra programs merge into it and the cache is
        // rebuilt at once; otherwise they are parked until replaceEpgs sees that channel.
        val epg = epgsByChannel[additionalEpg.channelId]
        if (epg != null) {
            epg.merge(additionalEpg)
            setCurrentProgramsForChannels(buildCurrentPrograms())
        } else {
            additionalEpgsByChannel.put(additionalEpg.channelId, additionalEpg)
        }
    }

    fun clear() {
        epgsByChannel.clear()
        additionalEpgsByChannel.clear()
        currentPrograms?.clear()
        currentPrograms = null
        cancelUpdates()
    }

    fun findProgramById(channelItem: ChannelItem, id: Int?): Program? {
        id?.let {
            return getEpg(channelItem)?.programsList?.find { program -> program.id == id }
        } ?: return null
    }

    fun getCurrentProgram(channelItem: ChannelItem): Program? =
        channelItem.id?.let { id ->
            when {
                // A stale or missing cached entry falls back to asking the channel's Epg directly.
                hasEpgs -> getCurrentProgramForChannel(id) ?: getEpgCurrentProgram(id)
                else -> null
            }
        }

    fun getCurrentProgramForChannel(channelId: Int): Program? =
        currentPrograms?.run {
            val pr = get(channelId)
            when {
                pr?.isCurrent == true -> pr
                else -> null
            }
        }

    fun getEpgCurrentProgram(channelItemId: Int): Program? = getEpgForChannel(channelItemId)?.currentProgram

    fun getEpg(channelItem: ChannelItem?): Epg? = channelItem?.id?.let { channelId -> getEpgForChannel(channelId) }

    fun getEpgForChannel(channelItemId: Int): Epg? = epgsByChannel[channelItemId]

    fun findProgram(channelItem: ChannelItem?, epgId: Int): Program? {
        if (channelItem == null) return null
        val epg = getEpg(channelItem) ?: return null
        val result = epg.programsList.find { it.id == epgId }
        result?.apply { return this }
        // The parked additional EPG is searched only when the main EPG exists but lacks the id; a
        // channel with no main EPG returns null earlier.
        val additionalEpg = additionalEpgsByChannel[channelItem.id!!] ?: return null
        return additionalEpg.programsList.find { it.id == epgId }
    }

    fun getProgramByTimestamp(channelItem: ChannelItem, overrideTimestamp: Long): Program? =
        getEpg(channelItem)?.let {
            return it.programsList.getProgramByTimestamp(overrideTimestamp)
        }

    fun getAdditionalProgramByTimestamp(channelItem: ChannelItem, overrideTimestamp: Long): Program? =
        additionalEpgsByChannel[channelItem.id!!]?.run {
            return programsList.getProgramByTimestamp(overrideTimestamp)
        }

    fun isExtendedEpgAvailable(channelItem: ChannelItem): Boolean {
        val id = channelItem.id
        // True only for channels with a main EPG while the mode is FULL or EXTENDED.
        return if (id == null) false else epgsByChannel[id] != null && epgMode != EpgMode.CURRENT
    }

    fun handleEpgResponse(epgResponse: EpgResponse) {
        epgMode = epgResponse.epgMode
        epgResponse.epgList?.let {
            replaceEpgs(it)
            startDispatchingUpdates()
            primaryUpdateListener?.onUpdate()
            secondaryUpdateListener?.onUpdate()
        } ?: LoggerHelper.getExceptionLogger().logNullReferenceException("EpgProgramList")
    }

    fun replaceEpgs(epgList: List<Epg>) {
        epgsByChannel.clear()
        epgList.forEach {
            // Channels whose program list is null or empty are dropped, so they count neither
            // towards hasEpgs nor in lookups, and any additional EPG for them stays parked.
            if (!it.programsList.isNullOrEmpty()) {
                val addEpg = additionalEpgsByChannel[it.channelId]
                if (addEpg != null) {
                    // The additional EPG is removed after merging so it is applied only once.
                    it.merge(addEpg)
                    additionalEpgsByChannel.remove(it.channelId)
                }
                epgsByChannel.put(it.channelId, it)
            }
        }
    }

    interface OnEpgUpdateListener {
        fun onUpdate()
    }

    interface OnFirstUpadateListener {
        fun onFirstUpdate()
    }

    companion object {
        private const val INVALID_CHANNEL_ID = -1
    }
}
