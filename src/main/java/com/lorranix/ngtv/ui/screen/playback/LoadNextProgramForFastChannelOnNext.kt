/*
 * Builds video data for the next program, with the uri parsed from its m3u8 link (null when there
 * is no link) and the program id as text for the media id, then hands it to the controller's video
 * view.
 */
package com.lorranix.ngtv.ui.screen.playback

import com.lorranix.common.extensions.parseUriWithScheme
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.exoplayer.VideoView

internal class LoadNextProgramForFastChannelOnNext(
    private val controller: PlaybackController,
) : (Program) -> Unit {
    override fun invoke(next: Program) {
        val newVideoData = VideoView.VideoData(
            uri = next.m3u8Link?.parseUriWithScheme(),
            mediaId = next.id.toString(),
        )
        controller.videoView?.let { videoView ->
            when {
                // If the current video has ended, the data is set directly; otherwise it goes to
                // updateQueueWindow.
                videoView.currentStateIsEnded -> videoView.setVideoUri(newVideoData)
                else -> videoView.updateQueueWindow(newVideoData)
            }
        } ?: controller.videoView?.setVideoUri(newVideoData)
    }
}
