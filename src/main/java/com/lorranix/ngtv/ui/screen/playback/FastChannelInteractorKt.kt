@file:JvmName("FastChannelInteractorKt")

package com.lorranix.ngtv.ui.screen.playback

import com.lorranix.common.extensions.parseUriWithScheme
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.exoplayer.VideoView

/**
 * Returns NULL when there is no program or no m3u8 link. Otherwise it returns the parsed
 * link with the given offset, and the program id is used as content ID.
 */
fun programToVideoData(program: Program?, offsetMs: Long?): VideoView.VideoData {
    return when {
        program == null -> {
            VideoView.VideoData.NULL
        }
        program.m3u8Link == null -> {
            VideoView.VideoData.NULL
        }
        else -> {
            VideoView.VideoData(
                uri = if (program.m3u8Link != null) (
                    program.m3u8Link!!.parseUriWithScheme()
                ) else null,
                offsetMs = offsetMs,
                type = VideoView.TypeOffset.DEFAULT,
                mediaId = program.id.toString()
            )
        }
    }
}
