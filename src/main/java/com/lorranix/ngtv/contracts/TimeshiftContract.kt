/*
 * Declares the timeshift and catch-up interactor: it requests a timeshift stream for a channel at
 * a timestamp, tracks the selected program, resolves programs and channels against each other, and
 * carries play requests as PlayProgramRequest values. Selection and play requests each have a push
 * method and a Flowable to observe them: selectProgram goes with observeSelectedPrograms, and
 * requestPlayback goes with observePlayRequests.
 */
package com.lorranix.ngtv.contracts

import com.lorranix.ngtv.api.timeshift.response.TimeshiftResponse
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.epg.Program

import io.reactivex.Flowable
import io.reactivex.Single

interface TimeshiftContract {
    interface Interactor {
        /**
         * Delivers the outcome twice: the server's answer through the callback, and the playable
         * URL through the returned Single.
         */
        fun requestTimeshift(
            channel: ChannelItem,
            timestamp: Long,
            timeshiftResponseCallback: (TimeshiftResponse) -> Unit
        ): Single<String>

        fun stopTimeshift()
        /**
         * Null until a program is selected for playback.
         */
        fun getCurrentProgram(): Program?
        fun getChannelForProgram(program: Program): ChannelItem?
        fun findProgramForChannel(channel: ChannelItem): Program?
        fun selectProgram(program: Program)
        fun startPlayback(channel: ChannelItem, program: Program)
        /**
         * Catch-up can be checked from a Program or from a channel id and program id pair, and
         * both overloads answer asynchronously as a Single.
         */
        fun hasCatchUp(program: Program): Single<Boolean>
        fun hasCatchUp(channelId: Int, programId: Int): Single<Boolean>
        fun requestPlayback(playProgramRequest: PlayProgramRequest)
        fun observePlayRequests(): Flowable<PlayProgramRequest>
        fun observeSelectedPrograms(): Flowable<Program>
    }

    data class PlayProgramRequest(val program: Program, val offsetFromStart: Long, val autoStart: Boolean)
}
