/*
 * Video data consumer that takes no action on what it receives.
 */
package com.lorranix.ngtv.ui.screen.playback

import com.lorranix.ngtv.exoplayer.VideoView

internal object IgnoreVideoData : (VideoView.VideoData) -> Unit {
    override fun invoke(videoData: VideoView.VideoData) {
    }
}
