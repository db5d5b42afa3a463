package com.lorranix.ngtv.ui.screen

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.Player
import com.lorranix.ngtv.R
import com.lorranix.ngtv.exoplayer.VideoView
import com.lorranix.ngtv.exoplayer.listeners.OnPreparedListener
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** CORE-7: a live channel's HLS stream from the stand-in server loads and plays in the app's VideoView. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveChannelPlaybackTest {

    @Test
    fun liveHlsStreamLoadsAndPlays() {
        val server = StubServer.start(0)
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            activity.setTheme(R.style.Theme_MaterialComponents_NoActionBar)
            val videoView = VideoView(activity, null)
            activity.setContentView(videoView)
            var prepared = false
            videoView.onPreparedListener = OnPreparedListener { prepared = true }

            videoView.setVideoUri(VideoView.VideoData(Uri.parse(server.baseUrl() + "/hls/live/1/index.m3u8")))
            videoView.startPlayback()
            val player = videoView.player
            for (i in 0 until 200) {
                if (player.isPlaying) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
            assertTrue(prepared)
            assertEquals(Player.STATE_READY, player.playbackState)
            assertTrue(player.isPlaying)
            assertTrue("a live window", player.isCurrentMediaItemLive)
        } finally {
            server.stop()
        }
    }
}
