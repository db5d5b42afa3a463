package com.lorranix.ngtv.ui.screen

import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.data.repository.stubSession
import com.lorranix.ngtv.exoplayer.video.AspectRatio
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.playback.openPlaybackScreen
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Like any Android box (unlike the host) it decodes the format, into nothing; the channel tuned next gets it. */
internal fun decodes(format: MediaFormat, vararg levels: CodecProfileLevel) {
    val mime = format.getString(MediaFormat.KEY_MIME)!!
    ShadowMediaCodecList.reset()
    ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(mime).setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder
        .newBuilder().setMediaFormat(format).setProfileLevels(levels).apply { if (levels.isNotEmpty()) setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible)) }.build()).build())
    ShadowMediaCodec.addDecoder(mime, ShadowMediaCodec.CodecConfig(65536, 65536) { input, output -> input.position(input.limit()); output.position(output.limit()) })
    MediaCodecUtil.clearDecoderInfoCache()
}

/** Playback of the signed-in main screen as the graph builds it, against the stand-in on the app's port. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = "land")
class CatchUpPlaybackTest {
    private lateinit var server: StubServer
    private lateinit var activity: PlaybackActivity

    @Before
    fun setUp() {
        server = StubServer.start(8089)
        activity = openPlaybackScreen { it.screenView.sessionManager.session = stubSession(server, "tvuniq", "tvtoken").session }
    }

    @After
    fun tearDown() { server.stop(); dropAppStorage(); MediaCodecUtil.clearDecoderInfoCache() }

    private val player get() = activity.screenView.videoView.player
    private fun playing(path: String) = player.isPlaying && player.currentMediaItem?.localConfiguration?.uri.toString().contains(path)
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 400) { if (done()) break; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
    }

    /** Plays the channel-1 program of three hours ago as the channel menu's EPG item does; returns its archive path. */
    private fun playPastProgram(): String {
        val start = (System.currentTimeMillis() / 1000 - 3 * 3600) / 1800 * 1800
        val program = Program().apply { id = 1_000_000 + (start / 1800).toInt(); channelId = 1; startAt = start; stopAt = start + 1800; title = "News" }
        var played: Boolean? = null
        activity.channelMenuInteractor.playProgram(program).subscribe { ok -> played = ok }
        idleUntil { playing("/hls/archive/1/$start-${start + 1800}/") }
        assertEquals(true, played)
        return "/hls/archive/1/$start-${start + 1800}/"
    }

    /** CORE-16: the aspect button steps the playing channel's aspect ratio. */
    @Test
    fun aspectButtonStepsTheChannelsRatio() {
        playPastProgram()
        val screen = activity.screenView
        val channel = screen.playbackController.getCurrentChannel()!!
        val ratio = channel.aspectRatio
        screen.playbackView.btnAspect.performClick()
        assertEquals((ratio + 1) % AspectRatio.values().size, channel.aspectRatio)
    }
}

/** CORE-14, 15, 17 by the remote from the README start on the TV. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class TvCatchUpTest {
    @After
    fun tearDown() = dropAppStorage()

    private fun uri(activity: PlaybackActivity) = activity.player.currentMediaItem?.localConfiguration?.uri.toString()

    /** CORE-14 / CORE-17: a past program picked in the channel menu's EPG plays from the archive; back on its channel after another, the resume dialog shows the program and its place, and Continue (focused) plays it from there. */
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
            val place = dialog.single { it.matches(Regex("  00:0\\d/30:00")) }.substring(5, 7).toLong() * 1000
            host.key("DPAD_CENTER").until("the archive again") { "  Start over" !in host.screen() && "  Archive" in host.screen() && uri(activity).startsWith(archive) }
            assertEquals(place.toDouble(), activity.player.currentPosition.toDouble(), 5_000.0)
        } finally {
            server.stop()
        }
    }

    /** CORE-15: the FAST channel picked in the channel menu plays the current program's recording at its elapsed time, then the next program's. */
    @Test
    fun fastChannelPlaysTheCurrentProgramAtItsOffsetThenTheNext() {
        val server = StubServer.start(8089)
        try {
            val host = Host()
            val activity = host.tvMainScreen()
            host.keys("GUIDE", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN")
            assertTrue(host.screen().toString(), "  > Free Movies SD" in host.screen())
            host.key("DPAD_CENTER")
            val now = System.currentTimeMillis() / 1000
            val start = now / 7200 * 7200
            host.until("the FAST program") { uri(activity).contains("/hls/fast/6/$start/") && activity.player.isPlaying }
            assertEquals((now - start) * 1000.0, activity.player.currentPosition.toDouble(), 30_000.0)
            activity.player.seekTo(activity.player.duration - 3_000) // time passes to the recording's last seconds
            host.until("the next program") { uri(activity).contains("/hls/fast/6/${start + 7200}/") && activity.player.isPlaying }
        } finally {
            server.stop()
        }
    }
}

/** CORE-16 by the remote from the README start on the TV. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class TvPlaybackSettingsTest {
    @After
    fun tearDown() { dropAppStorage(); MediaCodecUtil.clearDecoderInfoCache() }

    /** CORE-16: on live channel 2 (two audio languages), OK shows the controls, DOWN reaches the settings button, and the popup's Audio group picks English. */
    @Test
    fun settingsPopupPicksTheAudioLanguageByTheRemote() {
        val server = StubServer.start(8089)
        try {
            decodes(MediaFormat.createAudioFormat(MimeTypes.AUDIO_MPEG, 44100, 2))
            val host = Host()
            val activity = host.tvMainScreen()
            fun language() = activity.player.currentTracks.groups.firstOrNull { it.type == C.TRACK_TYPE_AUDIO && it.isSelected }?.getTrackFormat(0)?.language
            host.key("DPAD_DOWN").until("channel 2 in Ukrainian") { activity.player.currentMediaItem?.localConfiguration?.uri.toString().contains("/hls/live/2/") && language() == "uk" }
            host.keys("DPAD_CENTER", "DPAD_DOWN", "DPAD_CENTER") // the controls, their settings button, the popup
            assertEquals(listOf("dialog:", "  > Video", "  Audio"), host.screen().dropWhile { it != "dialog:" })
            host.keys("DPAD_DOWN", "DPAD_CENTER")
            assertEquals(listOf("dialog:", "  Audio", "  > Ukrainian", "  English"), host.screen().dropWhile { it != "dialog:" })
            host.keys("DPAD_DOWN", "DPAD_CENTER").until("English") { language() == "en" }
        } finally {
            server.stop()
        }
    }
}
