/*
 * A Program copy whose start and stop seconds can be overridden while the original EPG bounds are
 * kept privately. All fields are copied once at construction, so later changes to the source are
 * not reflected.
 */
package com.lorranix.ngtv.data.models.epg

import androidx.room.Ignore
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram

class FastProgram(program: Program, newStartAtSec : Long? = null, newStopAtSec : Long? = null) : Program() {

    private val startAtEpg: Long = program.startAt
    private val stopAtEpg: Long = program.stopAt

    override var startAt: Long = newStartAtSec ?: program.startAt
    override var stopAt: Long = newStopAtSec ?: program.stopAt

    override var id: Int = program.id

    override var programId: Int = program.programId

    override var channelId: Int = program.channelId

    override var title: String = program.title

    override var titlePart: String? = program.titlePart

    override var detailUrl: String? = program.detailUrl

    override var m3u8Link: String? = program.m3u8Link

    override var isCanHasRecordProgram: Boolean = program.isCanHasRecordProgram

    override var offsetProgress: Int = program.offsetProgress

    override var isFilmOnTv: Boolean = program.isFilmOnTv

    override var isShows: Boolean = program.isShows

    override var mediatekaProgram: MediatekaProgram? = program.mediatekaProgram

    @Ignore
    val idString = program.id.toString()

    /**
     * Uses the original EPG bounds, not overrides, pushed 2 s outside the programme. For example,
     * stopAt 100 s gives 102000 ms, and startAt 50 s gives 48000 ms for the previous programme.
     */
    override val timeStampMsToFindNextProgram get() = stopAtEpg * 1000 + 2000

    override val timeStampMsToFindPrevProgram get() = startAtEpg * 1000 - 2000
}
