package com.lorranix.ngtv.ui.parentalcontrol

import android.view.View
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.screen.player
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.tvMainScreen
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** By the remote from the README start: from a paid channel's notice, the Blocked category's channel asks for the PIN (the default 0000) before it plays, the notice gone; a wrong one is refused; the right one plays the channel, "Nothing to show" gone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class ParentalGateTest {

    @After
    fun tearDown() = dropAppStorage()

    @Test
    fun blockedChannelPlaysAfterThePinAndAWrongPinIsRefused() {
        val server = StubServer.start(8089)
        try {
            val host = Host()
            val activity = host.tvMainScreen()
            fun playing() = activity.player.currentMediaItem?.localConfiguration?.uri.toString()
            val paid = activity.findViewById<View>(R.id.Pa)
            host.key("3").until("Cinema One's notice") { paid.isShown }
            host.keys("GUIDE", "DPAD_LEFT", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN") // categories: All channels, News, Movies, Kids, Blocked
            assertTrue(host.screen().toString(), "  > Blocked" in host.screen())
            host.keys("DPAD_CENTER", "DPAD_CENTER")
            assertTrue(host.screen().toString(), "  Enter the PIN to watch the channel" in host.screen().dropWhile { it != "dialog:" } && !paid.isShown)
            host.type("1111")
            assertTrue(host.screen().toString(), "  Wrong PIN" in host.screen())
            assertFalse(playing().contains("/live/5/"))
            host.type("0000").until("Night Club playing") { playing().contains("/hls/live/5/") && activity.player.isPlaying }
            host.until("Night Club's picture without 'Nothing to show'") { host.screen().none { it.contains("Nothing to show") } }
            assertFalse(activity.parentalControlManager.isLocked)
        } finally {
            server.stop()
        }
    }
}
