/*
 * Plays channel 1 live on the TV main screen, then presses DPAD_CENTER and checks the buttons by
 * what is drawn: each listed button's text is read from inside its screen rectangle, the focused
 * D7's background differs from B7's, and a8 sits above u7. The server on port 8089 lives only for
 * the test body.
 */
package com.lorranix.ngtv.ui.screen

import android.view.View
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.stateview.screenRect
import com.lorranix.ngtv.ui.screen.stateview.shownTexts
import com.lorranix.ngtv.ui.screen.stateview.textsNotApart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/** From the README start on the TV: channel 1's live HLS stream from the stand-in plays; OK shows the controls, each button with its word, the focused one framed apart from the others, and the program line above the control bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveChannelPlaybackTest {
    @After
    fun tearDown() = dropAppStorage()

    @Test
    fun liveChannelPlaysAndItsControlsShowTheirWords() {
        val server = StubServer.start(8089)
        try {
            val host = Host()
            val activity = host.tvMainScreen()
            assertTrue("a live window", activity.player.isPlaying && activity.player.isCurrentMediaItemLive)

            host.key("DPAD_CENTER")
            val texts = shownTexts(activity.window.decorView)
            // Joins with ", " every text whose rectangle lies wholly inside the button's. A text
            // spilling past the edge drops out, and two texts give e.g. "A, B", so either case
            // fails the equality below.
            fun word(id: Int) = screenRect(activity.findViewById(id)).let { button -> texts.filter { button.contains(it.second) }.joinToString { it.first } }
            val buttons = listOf(R.id.E7, R.id.G7, R.id.D7, R.id.y7, R.id.B7, R.id.w7, R.id.x7, R.id.v7, R.id.f7)
            // Expected words are paired by position with buttons, so reordering either list breaks
            // the check.
            assertEquals(listOf(R.string.e0, R.string.f0, R.string.d0, R.string.b0, R.string.c0, R.string.Z, R.string.a0, R.string.Y, R.string.g0).map { activity.getString(it) }, buttons.map(::word))
            assertEquals(emptyList<String>(), textsNotApart(activity.window.decorView))

            val play = activity.findViewById<View>(R.id.D7)
            assertTrue(play.isFocused)
            // Compares the current drawable instances by identity, so the two views must resolve
            // to different Drawable objects.
            assertNotSame("the focused button is framed apart", play.background.current, activity.findViewById<View>(R.id.B7).background.current)
            val line = screenRect(activity.findViewById(R.id.a8))
            assertTrue("the program line $line over the control bar", activity.findViewById<View>(R.id.a8).isShown && line.bottom <= screenRect(activity.findViewById(R.id.u7)).top)
        } finally {
            // Stopped in finally so the port is free for the next test even after a failed
            // assertion.
            server.stop()
        }
    }
}
