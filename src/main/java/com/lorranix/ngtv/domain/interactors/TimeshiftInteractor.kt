/*
 * Answers catch-up questions, relays program selections and play requests, and remembers which
 * channel and program are playing in timeshift. Availability is decided by resolving a timeshift
 * source URL and passing it through NonBlankCheck. FAST channels and FAST programs skip the
 * repository and get their answer or URL another way. startPlayback sets currentPlayback and
 * stopTimeshift clears it; findProgramForChannel and getCurrentProgram read it. Selections and
 * play requests pass through hot subjects, so observers only receive items emitted after they
 * subscribe.
 */
package com.lorranix.ngtv.domain.interactors

import com.lorranix.common.SchedulerProvider
import com.lorranix.ngtv.api.timeshift.response.TimeshiftResponse
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.contracts.TimeshiftContract
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.data.models.epg.isFastChannelProgram
import com.lorranix.ngtv.data.repository.timeshift.DefaultTimeshiftRepository
import com.lorranix.ngtv.ui.screen.playback.FastChannelInteractor
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class TimeshiftInteractor(
    private val timeshiftRepository: DefaultTimeshiftRepository,
    private val channelsInteractor: ChannelsContract.Interactor,
    private val epgInteractor: EpgInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val fastChannelInteractor: FastChannelInteractor
) : TimeshiftContract.Interactor {

    /**
     * Hot subject: programs selected before observeSelectedPrograms is subscribed are not replayed
     * to later observers.
     */
    private val programSubject = PublishSubject.create<Program>()
    private val playRequestSubject = PublishSubject.create<TimeshiftContract.PlayProgramRequest>()

    /**
     * Null means no timeshift playback is active.
     */
    private var currentPlayback: Pair<ChannelItem, Program>? = null

    /**
     * Gives the program only when the channel equals the one stored by startPlayback, otherwise
     * null.
     */
    override fun findProgramForChannel(channelItem: ChannelItem): Program? =
        currentPlayback
            ?.takeIf { it.first == channelItem }
            ?.second

    override fun selectProgram(program: Program) {
        programSubject.onNext(program)
    }

    override fun getChannelForProgram(program: Program): ChannelItem? =
        channelsInteractor.getChannelById(program.channelId)

    /**
     * Resolves false when no channel has that id; fails with NoSuchElementException when the
     * loaded EPG holds no program with programId.
     */
    override fun hasCatchUp(channelId: Int, programId: Int): Single<Boolean> =
        channelsInteractor.getChannelById(channelId)?.let { channelItem ->
            epgInteractor.getFullEpgForChannel(channelItem)
                .flattenAsFlowable { it.programList }
                .filter { it.id == programId }
                .firstOrError()
                .flatMap { program ->
                    // Programs of FAST channels need no timeshift lookup, any non-blank value marks them available
                    if (channelItem.channelType == ChannelItem.Type.FAST && program.isFastChannelProgram()) {
                        Single.just("some_uri")
                    } else {
                        // The program start time serves as the timestamp for the source lookup.
                        timeshiftRepository.getSource(channelId, program.startAt)
                    }
                }
                .map(NonBlankCheck)
        } ?: Single.just(false)

    /**
     * FAST programs resolve true at once; other programs need a source lookup for their channel
     * and start time.
     */
    override fun hasCatchUp(program: Program): Single<Boolean> =
        if (program.isFastChannelProgram()) Single.just(true)
        else {
            timeshiftRepository.getSource(program.channelId, program.startAt)
                .subscribeOn(schedulerProvider.mainScheduler)
                .doOnSuccess { programInfo ->
                    epgInteractor.loadAdditionalEpgIfNeed(program, getChannelForProgram(program))
                }
                .map(NonBlankCheck)
        }

    override fun startPlayback(channelItem: ChannelItem, program: Program) {
        // Replaces any earlier pair, so only one playback is tracked at a time.
        currentPlayback = Pair(channelItem, program)
    }

    override fun observeSelectedPrograms(): Flowable<Program> =
        programSubject.toFlowable(BackpressureStrategy.LATEST)

    override fun requestPlayback(playProgramRequest: TimeshiftContract.PlayProgramRequest) {
        playRequestSubject.onNext(playProgramRequest)
    }

    override fun requestTimeshift(channelItem: ChannelItem, timestamp: Long, timeshiftResponseCallback: (TimeshiftResponse) -> Unit): Single<String> {
        // FAST channels get their URL from fastChannelInteractor, all others from the repository;
        // both forward the callback.
        return if (channelItem.channelType == ChannelItem.Type.FAST) {
            fastChannelInteractor.getTimeshiftUrl(channelItem, timestamp, timeshiftResponseCallback)
        } else {
            // A channel without an id is looked up as -1.
            timeshiftRepository.getSource(channelItem.id ?: -1, timestamp, timeshiftResponseCallback)
        }
    }

    override fun stopTimeshift() {
        // After this, findProgramForChannel and getCurrentProgram return null until startPlayback
        // runs again.
        currentPlayback = null
    }

    override fun observePlayRequests(): Flowable<TimeshiftContract.PlayProgramRequest> =
        playRequestSubject.toFlowable(BackpressureStrategy.LATEST)

    override fun getCurrentProgram(): Program? =
        currentPlayback?.second
}
