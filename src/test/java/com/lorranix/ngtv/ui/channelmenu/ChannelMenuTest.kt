package com.lorranix.ngtv.ui.channelmenu

import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.ui.screen.idleUntil
import com.lorranix.ngtv.ui.screen.player
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.signedInTvScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** CORE-9: the TV channel menu as PlaybackActivity joins it: the playlist's categories and their channels, a favourite channel under Favourites, a channel's programs (EPG) from the stand-in, and a channel picked in the menu plays. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = "land")
class ChannelMenuTest {

    @After
    fun tearDown() = dropAppStorage()

    @Test
    fun categoriesChannelsFavouritesProgramsAndAPickedChannelPlays() {
        val server = StubServer.start(8089)
        try {
            val activity = signedInTvScreen()
            val menu = activity.channelMenuInteractor
            val categories = menu.categories!!
            assertEquals("All channels", categories.first().name)
            val news = categories.first { it.name == "News" }
            val newsChannels = menu.getChannelsByCategory(news)
            assertTrue(newsChannels.all { it.category == news } && newsChannels.any { it.name == "First News" })

            activity.screenView.onClose() // the player's favourite toggle (PlaybackView.notifyFavoriteToggle)
            idleUntil { menu.categories!!.any { it.name == "Favourites" } }
            val favourites = menu.categories!!.first { it.name == "Favourites" }
            assertEquals(listOf("First News"), menu.getChannelsByCategory(favourites).map { it.name })

            val next = menu.channelItems!![1]
            val programs = menu.loadProgramsForChannel(next).test()
            idleUntil { programs.valueCount() > 0 }
            assertTrue(programs.values().single().epgListItems.isNotEmpty())

            menu.switchChannel(next)
            val player = activity.player
            idleUntil { player.isPlaying && player.currentMediaItem?.localConfiguration?.uri.toString() == next.url }
            assertEquals(next.url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
            assertTrue(player.isPlaying)
        } finally {
            server.stop()
        }
    }
}
