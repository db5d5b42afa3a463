package com.lorranix.ngtv.ui.screen

import android.media.MediaFormat
import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.data.repository.stubSession
import com.lorranix.ngtv.exoplayer.video.AspectRatio
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.playback.openPlaybackScreen
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment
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

    /** CORE-14: a past program chosen in the channel menu's EPG plays from the archive of the session's timeshift CDN. */
    @Test
    fun pastProgramPlaysFromTheArchive() = assertTrue(playing(playPastProgram()))

    /** CORE-14: back on a channel whose past program was left part-way, the resume dialog offers its stored position; Continue loads that program's archive again at that position. */
    @Test
    fun resumeDialogOffersThePastProgramAgain() {
        val archive = playPastProgram()
        idleUntil { player.currentPosition > 20_000 }
        val menu = activity.channelMenuInteractor
        menu.switchChannel(menu.channelItems!!.first { it.id == 2 })
        idleUntil { playing("/hls/live/2/") }
        menu.switchChannel(menu.channelItems!!.first { it.id == 1 })
        val fragments = activity.supportFragmentManager
        idleUntil { fragments.findFragmentByTag("MESSAGE") != null }
        val dialog = (fragments.findFragmentByTag("MESSAGE") as MessageFragment).dialogView
        assertTrue(dialog.continueProgramTime.text.matches(Regex("00:(0[1-9]|[1-5]\\d)/30:00")))
        val stored = dialog.continueProgramTime.text.substring(3, 5).toLong() * 1000
        dialog.positiveButton.performClick()
        idleUntil { player.currentMediaItem?.localConfiguration?.uri.toString().contains(archive) && player.currentPosition > 0 }
        assertTrue(player.currentMediaItem?.localConfiguration?.uri.toString().contains(archive))
        assertEquals(stored.toDouble(), player.currentPosition.toDouble(), 5_000.0)
    }

    /** CORE-15: a FAST channel picked in the channel menu plays the current program's recording from the EPG, at the program's elapsed time, then the next program's. */
    @Test
    fun fastChannelPlaysTheCurrentProgramAtItsOffsetThenTheNext() {
        idleUntil { playing("/hls/live/1/") }
        activity.channelMenuInteractor.switchChannel(activity.channelMenuInteractor.channelItems!!.first { it.channelType == ChannelItem.Type.FAST })
        val now = System.currentTimeMillis() / 1000
        val start = now / 7200 * 7200
        idleUntil { playing("/hls/fast/6/$start/") }
        assertTrue(playing("/hls/fast/6/$start/"))
        assertEquals((now - start) * 1000.0, player.currentPosition.toDouble(), 30_000.0)
        player.seekTo(player.duration - 3_000) // the last seconds of the recording
        idleUntil { playing("/hls/fast/6/${start + 7200}/") }
        assertTrue(playing("/hls/fast/6/${start + 7200}/"))
    }

    /** CORE-16: the aspect button steps the playing channel's aspect ratio (video quality needs a video track, which the stand-in's audio streams lack). */
    @Test
    fun aspectButtonStepsTheChannelsRatio() {
        playPastProgram()
        val screen = activity.screenView
        val channel = screen.playbackController.getCurrentChannel()!!
        val ratio = channel.aspectRatio
        screen.playbackView.btnAspect.performClick()
        assertEquals((ratio + 1) % AspectRatio.values().size, channel.aspectRatio)
    }

    /** CORE-16: on a live channel with two audio languages, the settings popup lists them; picking English switches the player's sound to it. */
    @Test
    fun settingsPopupSwitchesTheAudioLanguage() {
        idleUntil { playing("/hls/live/1/") }
        // Like any Android box (unlike the host) it decodes MP3, here into silence; the channel tuned next gets it.
        ShadowMediaCodecList.reset()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("mp3").setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder
            .newBuilder().setMediaFormat(MediaFormat.createAudioFormat(MimeTypes.AUDIO_MPEG, 44100, 2)).build()).build())
        ShadowMediaCodec.addDecoder("mp3", ShadowMediaCodec.CodecConfig(4096, 4608) { input, output -> input.position(input.limit()); output.position(output.limit()) })
        MediaCodecUtil.clearDecoderInfoCache()
        activity.channelMenuInteractor.run { switchChannel(channelItems!!.first { it.id == 2 }) }
        idleUntil { playing("/hls/live/2/") && player.audioFormat != null && audioLanguage() != null }
        assertEquals("uk", audioLanguage())
        activity.screenView.playbackView.btSettingsPlayback.performClick()
        val list = shadowOf(activity.application).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.w8)
        // The audio tracks' group (headed t1), then the English track.
        listOf(activity.getString(R.string.t1), "English").forEach { label ->
            list.measure(MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY))
            list.layout(0, 0, 1280, 720)
            (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.Q8)?.text == label }.performClick()
        }
        idleUntil { audioLanguage() == "en" }
        assertEquals("en", audioLanguage())
    }

    private fun audioLanguage() = player.currentTracks.groups.firstOrNull { it.type == C.TRACK_TYPE_AUDIO && it.isSelected }?.getTrackFormat(0)?.language
}
