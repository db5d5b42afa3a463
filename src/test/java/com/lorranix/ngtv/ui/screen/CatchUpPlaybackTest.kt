package com.lorranix.ngtv.ui.screen

import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.exoplayer.video.AspectRatio
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Like any Android box (unlike the host) it decodes the formats, into nothing (video to the levels given); the channel tuned next gets them. */
internal fun decodes(vararg formats: MediaFormat, levels: Array<CodecProfileLevel> = emptyArray()) {
    ShadowMediaCodecList.reset()
    for (format in formats) {
        val mime = format.getString(MediaFormat.KEY_MIME)!!
        val video = MimeTypes.isVideo(mime)
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(mime).setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder
            .newBuilder().setMediaFormat(format).setProfileLevels(if (video) levels else emptyArray()).apply { if (video) setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible)) }.build()).build())
        ShadowMediaCodec.addDecoder(mime, ShadowMediaCodec.CodecConfig(65536, 65536) { input, output -> input.position(input.limit()); output.position(output.limit()) })
    }
    MediaCodecUtil.clearDecoderInfoCache()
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
            assertEquals(listOf("dialog:", "  Settings", "  Close", "  Video", "  > Audio"), host.screen().dropWhile { it != "dialog:" }) // no video decoder: Video is locked
            host.key("DPAD_CENTER")
            assertEquals(listOf("dialog:", "  Back", "  Audio", "  Close", "  > Ukrainian", "  English"), host.screen().dropWhile { it != "dialog:" })
            host.keys("DPAD_DOWN", "DPAD_CENTER").until("English") { language() == "en" }
        } finally {
            server.stop()
        }
    }

    /** CORE-16: on live channel 1, RIGHT from play/pause passes channel +, block and favourite to the aspect button (its name shown), and OK steps the channel's picture to the next ratio, saying so. */
    @Test
    fun aspectButtonStepsThePictureByTheRemote() {
        val server = StubServer.start(8089)
        try {
            val host = Host()
            val activity = host.tvMainScreen()
            val channel = activity.screenView.playbackController.getCurrentChannel()!!
            val ratio = channel.aspectRatio
            host.keys("DPAD_CENTER", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT").until("the aspect button's name") { "  Aspect ratio" in host.screen() }
            host.key("DPAD_CENTER")
            assertEquals((ratio + 1) % AspectRatio.values().size, channel.aspectRatio)
            assertEquals("Picture: 4:3", (ShadowToast.getLatestToast().view as TextView).text.toString())
        } finally {
            server.stop()
        }
    }

    /** CORE-16: a live channel's two video variants are offered in the popup's Video group after Auto; picking 360 holds the picture to it, and the settings button's badge says so. */
    @Test
    fun settingsPopupPicksTheVideoQualityByTheRemote() {
        val server = StubServer.start(8089)
        try {
            decodes(MediaFormat.createAudioFormat(MimeTypes.AUDIO_MPEG, 44100, 2), MediaFormat.createVideoFormat(MimeTypes.VIDEO_H264, 1280, 720),
                levels = arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileBaseline; level = CodecProfileLevel.AVCLevel31 }))
            val host = Host()
            val activity = host.tvMainScreen()
            host.key("DPAD_DOWN").until("channel 2 with its video") { activity.player.currentMediaItem?.localConfiguration?.uri.toString().contains("/hls/live/2/") && activity.player.videoFormat != null }
            host.keys("DPAD_CENTER", "DPAD_DOWN", "DPAD_CENTER", "DPAD_CENTER")
            assertEquals(listOf("dialog:", "  Back", "  Video", "  Close", "  > Auto", "  720", "  360"), host.screen().dropWhile { it != "dialog:" })
            host.keys("DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER").until("360p, badged") { activity.player.videoFormat?.height == 360 && "  360p" in host.screen() }
        } finally {
            server.stop()
        }
    }
}
