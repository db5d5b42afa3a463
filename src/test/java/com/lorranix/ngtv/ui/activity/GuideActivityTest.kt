/*
 * Starts the stub server on port 8089 and an English TV host, then presses the remote until the
 * guide is in front. The guide's pages are walked by key presses. After the skip question is
 * confirmed, the signed-in main screen is checked. A second Host start must then reach
 * PlaybackActivity without the guide coming back. dropAppStorage after the test clears what the
 * run stored.
 */
package com.lorranix.ngtv.ui.activity

import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.screen.englishTv
import com.lorranix.ngtv.ui.screen.signedInTvScreen
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** A new TV shows the first-run guide once; the remote steps through its pages and skips it, and the next start goes straight to the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class GuideActivityTest {

    @After
    fun tearDown() = dropAppStorage()

    @Test
    fun aNewTvShowsTheGuideOnceStepByStep() {
        val server = StubServer.start(8089)
        try {
            val host = englishTv()
            // While the guide is not on top and an extra window such as a dialog is open, CENTER
            // confirms that window; the block's value is whether the guide is on top, so the wait
            // ends there.
            host.until("the guide") { (host.top is GuideActivity).also { if (!it && host.windows().size > 1) host.key("DPAD_CENTER") } }
            assertTrue(host.screen().toString(), "  > Favourites on all devices" in host.screen())
            // Two DOWN presses move from the first page's entry to the "Channel menu" entry.
            host.keys("DPAD_DOWN", "DPAD_DOWN")
            assertTrue(host.screen().toString(), "  > Channel menu" in host.screen() && host.screen().any { it.startsWith("  In the channel menu") })

            // RIGHT then CENTER lead to the skip question, and the next CENTER answers it.
            host.keys("DPAD_RIGHT", "DPAD_CENTER").until("the skip question") { "  Skip the guide?" in host.screen() }
            host.key("DPAD_CENTER")
            signedInTvScreen(host)

            val next = Host().start()
            next.until("the main screen at the next start") {
                // check throws at once if the guide reappears, instead of letting the wait run
                // out.
                check(next.top !is GuideActivity) { "the guide came back" }
                if (next.windows().size > 1) next.key("DPAD_CENTER")
                next.top is PlaybackActivity
            }
            signedInTvScreen(next)
        } finally {
            server.stop()
        }
    }
}
