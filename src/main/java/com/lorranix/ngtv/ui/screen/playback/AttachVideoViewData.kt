/*
 * Consumer that passes each received video data to the wrapped VideoView through setVideoUri.
 */
package com.lorranix.ngtv.ui.screen.playback

import com.lorranix.ngtv.exoplayer.VideoView

internal class AttachVideoViewData(private val receiver: VideoView) : (VideoView.VideoData) -> Unit {
    override fun invoke(videoData: VideoView.VideoData) {
        receiver.setVideoUri(videoData)
    }
}
