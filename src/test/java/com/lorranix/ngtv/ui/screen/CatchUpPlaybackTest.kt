package com.lorranix.ngtv.ui.screen

import android.view.View
import androidx.media3.common.C
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
import androidx.media3.ui.PlayerView
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** By the remote from the README start on the TV. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class TvCatchUpTest {
    @After
    fun tearDown() = dropAppStorage()

    private fun uri(activity: PlaybackActivity) = activity.player.currentMediaItem?.localConfiguration?.uri.toString()

    /** A past program picked in the channel menu's EPG plays from the archive; back on its channel after another, the resume dialog shows the program and its place, and Continue (focused) opens it there, paused, and Play plays on with the state gone. */
    @Test
    fun aPastProgramLeftPartWayIsOfferedAgainAndContinueResumesIt() {
        val server = StubServer.start(8089)
        try {
            val host = Host()
            val activity = host.tvMainScreen()
            host.keys("GUIDE", "DPAD_RIGHT", "DPAD_UP", "DPAD_UP", "DPAD_UP", "DPAD_CENTER") // the program of an hour and a half ago
            host.until("the archive playing") { uri(activity).contains("/hls/archive/1/") && activity.player.currentPosition > 3_000 }
            val archive = uri(activity).substringBeforeLast("/")
            host.key("CHANNEL_DOWN").until("channel 2") { uri(activity).contains("/hls/live/2/") }
            host.key("CHANNEL_UP").until("the resume dialog") { "  Start over" in host.screen() }
            val dialog = host.screen().dropWhile { it != "dialog:" }
            assertTrue(dialog.toString(), dialog.containsAll(listOf("  First News", "  > Continue", "  Start over")))
            val place = dialog.single { it.matches(Regex("  \\d\\d:\\d\\d/30:00")) }.let { it.substring(2, 4).toLong() * 60 + it.substring(5, 7).toLong() } * 1000
            host.key("DPAD_CENTER").until("the archive again") { "  Start over" !in host.screen() && "  Archive" in host.screen() && uri(activity).startsWith(archive) }
            assertEquals(place.toDouble(), activity.player.currentPosition.toDouble(), 5_000.0)
            val state = activity.findViewById<View>(R.id.n7)
            host.key("DPAD_CENTER").until("playing on without the paused state") { activity.player.isPlaying && host.texts(state).isEmpty() }
        } finally {
            server.stop()
        }
    }

    /** The FAST channel picked in the channel menu plays the current program's recording at its elapsed time, and so does Free Movies HD, its second transcoder's copy (id 100006) picked next; when a program ends, the next program's recording follows, live, and the bar names it, at each hand-over; so it does after Forward in a recording's last seconds past its slot. */
    @Test
    fun fastChannelPlaysTheCurrentProgramAtItsOffsetThenTheNext() {
        val server = StubServer.start(8089)
        server.state().channels[6]!!.slot = 1 // one-minute programs, so one ends while the test runs
        try {
            val host = Host()
            val activity = host.tvMainScreen()
            host.keys("GUIDE", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN")
            assertTrue(host.screen().toString(), "  > Free Movies SD" in host.screen())
            host.key("DPAD_CENTER").until("the FAST program") { uri(activity).contains("/hls/fast/6/") && activity.player.isPlaying }
            val sd = activity.player.currentMediaItem
            host.keys("DPAD_DOWN", "DPAD_CENTER").until("Free Movies HD's FAST program") { activity.player.currentMediaItem !== sd && uri(activity).contains("/hls/fast/6/") && activity.player.isPlaying }
            val start = uri(activity).substringAfter("/hls/fast/6/").substringBefore("/").toLong()
            assertEquals((System.currentTimeMillis() / 1000 - start) * 1000.0, activity.player.currentPosition.toDouble(), 30_000.0)
            while (System.currentTimeMillis() / 1000 <= start + 61) host.settle(8)
            activity.player.seekTo(0) // the recording falls behind: the live program moves on twice while it plays
            while (System.currentTimeMillis() / 1000 <= start + 121) host.settle(8)
            activity.player.seekTo(activity.player.duration - 3_000)
            host.until("the next program") { uri(activity).contains("/hls/fast/6/${start + 60}/") && activity.player.isPlaying }
            host.keys("BACK", "DPAD_CENTER") // the channel menu closed, the bar shown
            fun title(at: Long) = listOf("Classic Cinema", "Premiere", "Night Thriller", "Comedy Club")[((at / 60) % 4).toInt()] // the seed's Movies titles, a slot each
            assertTrue(host.screen().toString(), "  6. Free Movies HD" in host.screen() && "  ${title(start + 120)}" in host.screen() && "  Archive" !in host.screen())
            activity.player.seekTo(activity.player.duration - 5_000) // its last seconds, past its slot: Forward takes it to its end, then the next (live) one follows
            host.key("MEDIA_FAST_FORWARD").until("the next program after Forward") {
                uri(activity).contains("/hls/fast/6/${start + 120}/") && activity.player.isPlaying && "  ${title(start + 60)}" !in host.screen()
            }
        } finally {
            server.stop()
        }
    }
}

/** By the remote from the README start on the TV. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class TvPlaybackSettingsTest {
    @After
    fun tearDown() = dropAppStorage()

    /**
     * On live channel 1 (two video variants, two audio languages), OK shows the controls and DOWN reaches the
     * settings button; its popup's Video group holds the picture to 360 (badged), its Audio group picks English; then
     * UP and RIGHT from play/pause reach the aspect button, and each OK steps the picture's mode, saying so.
     */
    @Test
    fun qualityAudioAndAspectAreChosenByTheRemote() {
        val server = StubServer.start(8089)
        try {
            val host = Host()
            val activity = host.tvMainScreen()
            val player = activity.player
            fun language() = player.currentTracks.groups.firstOrNull { it.type == C.TRACK_TYPE_AUDIO && it.isSelected }?.getTrackFormat(0)?.language
            host.until("channel 1's 720p picture in Ukrainian") { player.videoFormat?.height == 720 && language() == "uk" }
            host.keys("DPAD_CENTER", "DPAD_DOWN", "DPAD_CENTER") // the controls, their settings button, the popup
            assertEquals(listOf("dialog:", "  Settings", "  Close", "  > Video", "  Audio"), host.screen().dropWhile { it != "dialog:" })
            host.key("DPAD_CENTER")
            assertEquals(listOf("dialog:", "  Back", "  Video", "  Close", "  > Auto", "  720", "  360"), host.screen().dropWhile { it != "dialog:" })
            host.keys("DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER").until("360p, badged") { player.videoFormat?.height == 360 && "  360p" in host.screen() }
            host.keys("DPAD_CENTER", "DPAD_DOWN", "DPAD_CENTER")
            assertEquals(listOf("dialog:", "  Back", "  Audio", "  Close", "  > Ukrainian", "  English"), host.screen().dropWhile { it != "dialog:" })
            host.keys("DPAD_DOWN", "DPAD_CENTER").until("English") { language() == "en" }
            host.keys("DPAD_UP", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT").until("the aspect button's name") { "  Aspect ratio" in host.screen() }
            val picture = activity.screenView.videoView.getChildAt(0) as PlayerView
            for ((mode, said) in listOf(RESIZE_MODE_FIXED_HEIGHT to "Picture: 4:3", RESIZE_MODE_FIXED_WIDTH to "Picture: fit horizontally", RESIZE_MODE_FIXED_HEIGHT to "Picture: fit vertically")) {
                host.key("DPAD_CENTER")
                assertEquals(mode, picture.resizeMode)
                assertEquals(listOf("toast:", "  $said"), host.screen().dropWhile { it != "toast:" })
            }
        } finally {
            server.stop()
        }
    }
}
