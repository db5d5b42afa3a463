@file:JvmName("FastChannelInteractorKt")

package com.lorranix.ngtv.ui.screen.playback

import com.lorranix.common.extensions.StringUtil
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.exoplayer.VideoView

/**
 * Returns NULL.EMPTY when there is no program or no m3u8 link. Otherwise it returns the parsed
 * link with the given offset, and the program id is used as content ID.
 */
fun programToVideoData(program: Program?, offsetMs: Long?): VideoView.VideoData {
    return when {
        program == null -> {
            VideoView.VideoData.NULL.EMPTY
        }
        program.m3u8Link == null -> {
            VideoView.VideoData.NULL.EMPTY
        }
        else -> {
            VideoView.VideoData(
                uri = if (program.m3u8Link != null) StringUtil.parseUriWithScheme(
                    program.m3u8Link!!
                ) else null,
                offsetMs = offsetMs,
                typeOffset = VideoView.TypeOffset.DEFAULT,
                contentID = program.id.toString()
            )
        }
    }
}
