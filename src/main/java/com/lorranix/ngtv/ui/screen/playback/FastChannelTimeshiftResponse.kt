/*
 * Timeshift response for a FAST channel that carries the chosen program along with its start, link
 * and offset, with no m3u8 or error.
 */
package com.lorranix.ngtv.ui.screen.playback

import com.lorranix.ngtv.api.timeshift.response.TimeshiftResponse
import com.lorranix.ngtv.data.models.epg.Program

class FastChannelTimeshiftResponse(
    start: Long?,
    sourceUrl: String?,
    offset: Long?,
    val program: Program,
) : TimeshiftResponse(
    start = start,
    sourceUrl = sourceUrl,
    m3u8 = null,
    offset = offset,
    error = null,
)
