package com.lorranix.ngtv.ui.selector

import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.screen.player
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.tvMainScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** By the remote from the README start: a typed channel number opens the selector on the channel found, and when it closes that channel plays, also when its row lies further down on a later open; a number with no channel shows no row and leaves the channel playing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class SelectorOfChannelPresenterTest {

    @After
    fun tearDown() = dropAppStorage()

    @Test
    fun aTypedNumberPlaysItsChannelAndANumberWithNoChannelChangesNothing() {
        val server = StubServer.start(8089)
        try {
            val host = Host()
            val activity = host.tvMainScreen()
            val channels = activity.channelMenuInteractor.channelItems!!
            fun playing() = activity.player.currentMediaItem?.localConfiguration?.uri.toString()
            val first = playing()

            host.key("9")
            assertTrue(host.screen().contains("  9"))
            assertEquals(false, activity.selectorOfChannelView.recyclerView.isShown)
            host.until("the selector to close") { !activity.selectorOfChannelView.isOpen() }
            assertEquals(first, playing())

            val second = channels.first { it.keycode == "2" }
            host.key("2")
            assertTrue(host.screen().containsAll(listOf("  2", "  > ${second.name}")))
            host.until("channel 2 playing") { playing() == second.url }

            // Channel 6's row lies further down, and the list still holds the rows of the last open.
            val sixth = channels.first { it.keycode == "6" }
            host.key("6")
            assertTrue(host.screen().toString(), host.screen().containsAll(listOf("  6", "  > ${sixth.name}")))
            host.until("channel 6 playing") { "/${sixth.id}/" in playing() }
        } finally {
            server.stop()
        }
    }
}
