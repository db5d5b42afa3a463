package com.lorranix.ngtv.ui.screen

import android.os.Looper
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.data.repository.stubSession
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.playback.openPlaybackScreen
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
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
    fun tearDown() { server.stop(); dropAppStorage() }

    private val player get() = activity.screenView.videoView.player
    private fun playing(path: String) = player.isPlaying && player.currentMediaItem?.localConfiguration?.uri.toString().contains(path)
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 400) { if (done()) break; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
    }

    /** CORE-14: a past program chosen in the channel menu's EPG plays from the archive of the session's timeshift CDN. */
    @Test
    fun pastProgramPlaysFromTheArchive() {
        val start = (System.currentTimeMillis() / 1000 - 3 * 3600) / 1800 * 1800
        val program = Program().apply { id = 1_000_000 + (start / 1800).toInt(); channelId = 1; startAt = start; stopAt = start + 1800; title = "News" }
        var played: Boolean? = null
        activity.channelMenuInteractor.playProgram(program).subscribe { ok -> played = ok }
        idleUntil { playing("/hls/archive/1/$start-${start + 1800}/") }
        assertEquals(true, played)
        assertTrue(playing("/hls/archive/1/$start-${start + 1800}/"))
    }
}
