/*
 * Resolves playable stream data for FAST channels from the EPG in EpgHolder, and asks
 * EpgInteractor to load more EPG when a program is missing. getUrlForLive waits until the holder
 * reports EPG, then picks the current program and its offset. On a first NO_PROGRAM_LIVE it loads
 * a ten-hour window and tries once more, and on any error it resubscribes with growing delays.
 * programAsSingle finds the program following a given one, and getTimeshiftUrl maps a timestamp in
 * seconds to a program's m3u8 link and start offset. The retried flag and the delay counter are
 * instance state that each getUrlForLive call resets.
 */
package com.lorranix.ngtv.ui.screen.playback

import com.lorranix.common.utils.SystemGapTime
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.data.models.epg.isFastChannelProgram
import com.lorranix.ngtv.domain.catchup.exception.TimeshiftSourceException
import com.lorranix.ngtv.domain.epg.EpgHolder
import com.lorranix.ngtv.domain.interactors.EpgInteractor
import com.lorranix.ngtv.exoplayer.VideoView
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class FastChannelInteractor(
    private val epgInteractor: EpgInteractor,
    private val epgHolder: EpgHolder,
) {
    private val initialDelayMs = 1 * 1000L
    /**
     * The first resubscription waits initialDelayMs and each later one waits this much longer,
     * giving 1000, 2500, 4000 ms and so on.
     */
    private val delayStepMs = 1500L

    /**
     * Marks that retryOnNoProgram has already made its one EPG load. It is cleared at each
     * getUrlForLive call and after every attempt ends, so each resubscription may load once again.
     */
    private var retried = false

    /**
     * Keeps the last hasEpgs value so that new subscribers get it at once. LATEST drops all but
     * the newest value for a slow consumer.
     */
    private val epgUpdates: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val epgUpdateFlow: Flowable<Boolean> = epgUpdates.toFlowable(BackpressureStrategy.LATEST)

    init {
        // The listener removes itself after the first update that has EPG, so updates are pushed
        // until then. The BehaviorSubject replays the latest one to later subscribers.
        epgHolder.setSecondaryUpdateListener(object : EpgHolder.OnEpgUpdateListener {
            override fun onUpdate() {
                val hasEpgs = epgHolder.hasEpgs
                epgUpdates.onNext(hasEpgs)
                if (hasEpgs) {
                    epgHolder.setSecondaryUpdateListener(null)
                }
            }
        })
    }

    private val currentDelayMs = AtomicLong(initialDelayMs)

    // On the first missing live program, loads the EPG around the current time once and tries again
    private fun retryOnNoProgram(
        throwable: Throwable,
        channelItem: ChannelItem
    ): Single<VideoView.VideoData> {
        // Only a NO_PROGRAM_LIVE error, and only once per attempt, triggers the load. Every other
        // error is passed on unchanged.
        if (throwable is FastChannelsError
            && throwable.code == FastChannelsError.Type.NO_PROGRAM_LIVE &&
            !retried
        ) {
            retried = true
            return Completable.fromCallable {
                val now = SystemGapTime.getElapsedSinceGap()
                // Five hours each way. For example, now = 20,000,000 loads 2,000,000 to
                // 38,000,000.
                val loadRangeMs = 5 * 60 * 60 * 1000L
                val viewed = now - loadRangeMs
                val notViewed = now + loadRangeMs
                epgInteractor.loadAdditionalEpgForTimeInterval(
                    channelItem,
                    viewed,
                    notViewed
                )
            }
                .toSingle {
                    // This can yield VideoData.NULL again. The flatMap in getUrlForLive turns that
                    // into NO_PROGRAM_LIVE.
                    programWithOffset(channelItem).run {
                        programToVideoData(first, second)
                    }
                }
        } else {
            return Single.error(throwable)
        }
    }

    private fun findProgramAt(channelItem: ChannelItem, id: Int): Program? {
        return epgHolder.findProgramById(
            channelItem,
            id
        )
    }

    private fun programWithOffset(channelItem: ChannelItem): Pair<Program?, Long> {
        val program = epgHolder.getCurrentProgram(channelItem)
        val now = SystemGapTime.getElapsedSinceGap()
        // Milliseconds since the current program started, for example start 1,000,000 and now
        // 1,250,000 give 250,000. With no current program, both clock reads give an offset of
        // about zero.
        val offset = now - (program?.startAtMillis ?: SystemGapTime.getElapsedSinceGap())
        return Pair(program, offset)
    }

    private fun epgInitCompletable(): Completable {
        // Completes on the first true value. Because the subject replays, it completes at once if
        // EPG is already present, and it stays pending while only false has arrived.
        return epgUpdateFlow.filter { it }.firstOrError().ignoreElement()
    }

    fun updateProgram(channelItem: ChannelItem, program: Program) {
        epgInteractor.loadEpgAroundProgram(
            program,
            channelItem
        )
    }

    fun findNextProgram(channelItem: ChannelItem?, program: Program?): Program? {
        if (channelItem == null) {
            return null
        }
        if (program == null) {
            return null
        }
        // Only FAST channels have a next program here. It is the program airing at the source
        // program's timeStampMsToFindNextProgram.
        return if (channelItem.channelType == ChannelItem.Type.FAST) {
            epgHolder.getProgramByTimestamp(
                channelItem,
                program.timeStampMsToFindNextProgram
            )
        } else {
            null
        }
    }

    fun programAsSingle(
        channelItem: ChannelItem?,
        program: Program?,
        mediaItemId: Int?
    ): Single<Program> {
        // All lookups and any EPG load run inside the emitter, so they happen on subscription, on
        // whatever scheduler the caller uses.
        return Single.create<Program> { emitter ->

            if (channelItem == null) {
                emitter.onError(FastChannelsError(FastChannelsError.Type.CHANNEL_NULL))
                return@create
            }

            var newProgram: Program? = program

            // mediaItemId takes precedence when it differs from the given program's id, and the
            // given program is kept if the lookup finds nothing. If both are null, the ids match,
            // so the result is PROGRAM_NULL.
            if (newProgram?.programId != mediaItemId) {
                if (mediaItemId != null) {
                    val findProgramAt = findProgramAt(
                        channelItem,
                        mediaItemId
                    )
                    if (findProgramAt != null) {
                        newProgram = findProgramAt
                    }
                }
            }

            if (newProgram == null) {
                emitter.onError(FastChannelsError(FastChannelsError.Type.PROGRAM_NULL))
                return@create
            }

            try {
                // When the next program is not yet known, EPG around the current program is loaded
                // and the lookup is repeated once.
                if (findNextProgram(channelItem, newProgram) == null) {
                    updateProgram(channelItem, newProgram)
                }
                val nextProgram = findNextProgram(channelItem, newProgram)
                if (nextProgram != null && nextProgram.m3u8Link == null) {
                    emitter.onError(FastChannelsError(FastChannelsError.Type.PROGRAM_NULL))
                    return@create
                }
                nextProgram?.let { emitter.onSuccess(it) }
                    ?: emitter.onError(
                        FastChannelsError(FastChannelsError.Type.NEXT_PROGRAM_NOT_FOUND)
                    )
            } catch (e: RuntimeException) {
                // Runtime failures from the holder or the loader are wrapped as UNKNOWN with the
                // original exception as cause.
                emitter.onError(FastChannelsError(FastChannelsError.Type.UNKNOWN, e))
            }
        }
    }

    fun getTimeshiftUrl(
        channelItem: ChannelItem,
        timestampSec: Long,
        timeshiftResponseCallback: ((FastChannelTimeshiftResponse) -> Unit)?,
    ): Single<String> {
        // Unlike programAsSingle, the lookups, the EPG load and the callback run at call time, not
        // on subscription.
        val timestampMs = (timestampSec) * 1000L

        var program = epgHolder.getProgramByTimestamp(channelItem, timestampMs)

        // Order of lookup: the main EPG first, then the additional EPG after loading two hours
        // each side, then the main EPG once more.
        if (program == null) {
            try {
                val loadEpgWidthMs = 2 * 60 * 60 * 1000L
                epgInteractor.loadAdditionalEpgForTimeInterval(
                    channelItem,
                    fromTimeMs = timestampMs - loadEpgWidthMs,
                    toTimeMs = timestampMs + loadEpgWidthMs
                )
            } catch (e: RuntimeException) {
                return Single.error(FastChannelsError(FastChannelsError.Type.UNKNOWN, e))
            }

            program = epgHolder.getAdditionalProgramByTimestamp(channelItem, timestampMs)
        }

        if (program == null) {
            program = epgHolder.getProgramByTimestamp(channelItem, timestampMs)
        }

        // The 404 status marks a timestamp with no program. Status 0 below marks a program that is
        // not a FAST program.
        if (program == null) {
            val e = FastChannelsError(FastChannelsError.Type.PROGRAM_NOT_FOUND)
            return Single.error(
                TimeshiftSourceException(
                    404, e.code.msg, e
                )
            )
        }
        if (!program.isFastChannelProgram()) {
            val e = FastChannelsError(FastChannelsError.Type.PROGRAM_NULL)
            return Single.error(TimeshiftSourceException(0, e.code.msg, e))
        }

        // Seconds from program start, so startAt is compared in seconds here. For example,
        // timestampSec 10,000 and startAt 9,400 give 600.
        val streamStartOffset = timestampSec - program.startAt

        timeshiftResponseCallback?.invoke(
            FastChannelTimeshiftResponse(
                start = program.startAt,
                sourceUrl = program.m3u8Link,
                offset = streamStartOffset,
                program = program,
            )
        )

        return Single.just(program.m3u8Link)
    }

    fun getUrlForLive(channelItem: ChannelItem): Single<VideoView.VideoData> {
        // Each live request starts with a fresh delay sequence and a fresh one-time EPG load.
        currentDelayMs.set(initialDelayMs)
        retried = false

        return epgInitCompletable().andThen(
            Single.create<VideoView.VideoData> { emitter ->
                val dataWithOffset = programWithOffset(channelItem)
                val converted = programToVideoData(
                    dataWithOffset.first,
                    dataWithOffset.second
                )
                // NULL means either no current program or a program without an m3u8 link.
                if (converted is VideoView.VideoData.NULL) {
                    emitter.onError(FastChannelsError(FastChannelsError.Type.NO_PROGRAM_LIVE))
                } else {
                    emitter.onSuccess(converted)
                }
            }
        )
            .onErrorResumeNext { retryOnNoProgram(it, channelItem) }
            .flatMap {
                if (it is VideoView.VideoData.NULL) {
                    Single.error(FastChannelsError(FastChannelsError.Type.NO_PROGRAM_LIVE))
                } else {
                    Single.just(it)
                }
            }
            .doOnEvent { _, _ ->
                retried = false
            }
            // retries with a delay that grows on every attempt
            .retryWhen { errors ->
                errors.flatMap {
                    // getAndAdd returns the old value before adding, so the waits are 1000, then
                    // 2500, then 4000 ms.
                    val safeDelay = currentDelayMs.getAndAdd(delayStepMs)
                    return@flatMap Flowable.timer(safeDelay, TimeUnit.MILLISECONDS)
                }
            }.doOnEvent { _, _ ->
                currentDelayMs.set(initialDelayMs)
            }
    }
}
