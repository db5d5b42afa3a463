package com.lorranix.ngtv.contracts

import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.epg.Program

import io.reactivex.Flowable
import io.reactivex.Single

interface TimeshiftContract {
    interface Interactor {
        /**
         * Delivers the outcome twice: through the callback, which may receive null, and through
         * the returned Single.
         */
        fun requestTimeshift(
            channel: ChannelItem,
            timestamp: Long,
            timeshiftResponseCallback: (TimeshiftResponse?) -> Unit
        ): Single<TimeshiftResponse>

        fun stopTimeshift()
        /**
         * Non-null, so an implementation has to supply a program even before one is selected.
         */
        val currentProgram: Program
        fun getChannelForProgram(program: Program): ChannelItem
        fun findProgramForChannel(channel: ChannelItem): Program?
        fun selectProgram(program: Program?)
        fun startPlayback(channel: ChannelItem, program: Program)
        fun fetchProgramInfo(program: Program): Single<Program>
        fun fetchProgram(channelId: Int, programId: Int): Single<Program>
        fun requestPlayback(playProgramRequest: PlayProgramRequest)
        fun observePlayerState(): Flowable<PlaybackState>
        fun observeTimeshiftState(): Flowable<TimeshiftState>
    }

    /**
     * offsetFromStart is measured from the program's start rather than being a wall-clock time.
     */
    data class PlayProgramRequest(val program: Program, val offsetFromStart: Long, val autoStart: Boolean)
}
