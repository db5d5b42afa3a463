package com.lorranix.ngtv.ui.channelmenu

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.ui.screen.idleUntil
import com.lorranix.ngtv.ui.screen.player
import com.lorranix.ngtv.ui.screen.press
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.signedInTvScreen
import com.lorranix.ngtv.widgets.multileveldrawer.content.ExpandableListDrawer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /** CORE-9 by remote: GUIDE opens the menu on the playing channel's row, DOWN/UP move along the channels, LEFT moves to the categories and RIGHT back to the playing channel, a category picked there lists its channels, RIGHT on a channel moves into its programs (on the live one) and LEFT back, CENTER plays the focused channel (the menu stays open), BACK closes the menu. */
    @Test
    fun remoteKeysMoveThroughTheMenuAndPickAChannel() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false) // a remote control, as on a TV
        val server = StubServer.start(8089)
        try {
            val activity = signedInTvScreen()
            idleUntil { !activity.playbackNavigator.isPaused() }
            val menu = activity.channelMenuPresenter
            val drawer = activity.multiLevelNavigationDrawer
            fun row() = drawer.findFocus()?.let { (it.parent as? RecyclerView)?.getChildAdapterPosition(it) }
            fun level() = generateSequence(drawer.findFocus()) { it.parent as? View }.filterIsInstance<ExpandableListDrawer<*>>().firstOrNull()?.id // 0 categories, 1 channels, 2 programs
            fun keys(vararg codes: Int) = codes.forEach { press(activity, it) }
            keys(KeyEvent.KEYCODE_GUIDE)
            assertEquals(0, row())
            keys(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP)
            assertEquals(1, row())
            keys(KeyEvent.KEYCODE_DPAD_LEFT)
            assertEquals(0, level())
            keys(KeyEvent.KEYCODE_DPAD_RIGHT)
            assertEquals(listOf(1, 0), listOf(level(), row()))

            keys(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)
            idleUntil { level() == 2 && row() != null }
            val program = row()!!
            keys(KeyEvent.KEYCODE_DPAD_DOWN)
            assertEquals(listOf(2, program + 1), listOf(level(), row()))
            keys(KeyEvent.KEYCODE_DPAD_LEFT)
            assertEquals(listOf(1, 1), listOf(level(), row()))

            val second = activity.channelMenuInteractor.channelItems!![1]
            keys(KeyEvent.KEYCODE_DPAD_CENTER)
            idleUntil { activity.player.currentMediaItem?.localConfiguration?.uri.toString() == second.url }
            assertEquals(second.url, activity.player.currentMediaItem!!.localConfiguration!!.uri.toString())
            assertTrue(menu.isOpen())
            keys(KeyEvent.KEYCODE_DPAD_LEFT)
            idleUntil { row() == 0 }
            keys(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
            idleUntil { level() == 1 }
            val news = activity.channelMenuInteractor.categories!![1]
            assertEquals(activity.channelMenuInteractor.getChannelsByCategory(news).size, (drawer.findFocus()!!.parent as RecyclerView).adapter!!.itemCount)
            keys(KeyEvent.KEYCODE_BACK)
            assertFalse(menu.isOpen())
        } finally {
            InstrumentationRegistry.getInstrumentation().setInTouchMode(true) // the default, for the tests after
            server.stop()
        }
    }
}
