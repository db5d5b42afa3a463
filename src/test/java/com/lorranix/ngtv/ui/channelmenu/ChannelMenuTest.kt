package com.lorranix.ngtv.ui.channelmenu

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.screen.idleUntil
import com.lorranix.ngtv.ui.screen.player
import com.lorranix.ngtv.ui.screen.tvMainScreen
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

/** The TV channel menu as PlaybackActivity joins it: the playlist's categories and their channels, a favourite channel under Favourites, a channel's programs (EPG) from the stand-in, and a channel picked in the menu plays. */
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

            activity.screenView.onFavoriteToggle() // the player's favourite toggle (PlaybackView.notifyFavoriteToggle)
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

    /** By remote, from the README start: GUIDE opens the menu over the playing video on the playing channel's row, its rows readable (number, logo, name over the program: none on another); DOWN/UP move along the channels, LEFT moves to the categories and RIGHT back, RIGHT on a channel moves into its programs (the day's header above them, over none, and whole rows below it), RIGHT on a future program opens its info (the stand-in's detail) and LEFT back, CENTER plays the focused channel (the menu stays open), a category picked lists its channels, BACK closes the menu. */
    @Test
    @Config(qualifiers = TV)
    fun remoteKeysMoveThroughTheMenuAndPickAChannel() {
        val server = StubServer.start(8089)
        try {
            val host = Host()
            val activity = host.tvMainScreen()
            val drawer = activity.multiLevelNavigationDrawer
            fun row() = drawer.findFocus()?.let { (it.parent as? RecyclerView)?.getChildAdapterPosition(it) }
            fun level() = generateSequence(drawer.findFocus()) { it.parent as? View }.filterIsInstance<ExpandableListDrawer<*>>().firstOrNull()?.id // 0 categories, 1 channels, 2 programs
            host.key("GUIDE")
            assertEquals(listOf(1, 0), listOf(level(), row()))
            val main = drawer.parent as ViewGroup
            assertTrue(main.indexOfChild(drawer) > main.indexOfChild(activity.screenView))
            fun box(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
            val first = drawer.findFocus()!!
            val (number, logo, name, program) = listOf(R.id.time_text, R.id.logo_image, R.id.title_text, R.id.subtitle_text).map { box(first.findViewById(it)) }
            assertTrue(number.right <= logo.left && logo.right <= name.left && name.bottom <= program.top && name.width() > 0)
            assertTrue(host.screen().containsAll(listOf("  News", "  > First News", "  Info 24")))

            host.keys("DPAD_DOWN", "DPAD_DOWN", "DPAD_UP")
            assertEquals(1, row())
            host.key("DPAD_LEFT")
            assertEquals(0, level())
            host.key("DPAD_RIGHT")
            assertEquals(listOf(1, 0), listOf(level(), row()))

            host.keys("DPAD_DOWN", "DPAD_RIGHT").until("the programs") { level() == 2 && row() != null }
            val program2 = row()!!
            val programs = drawer.findFocus()!!.parent as RecyclerView
            val day = LayoutInflater.from(activity).inflate(R.layout.item_header_day_program, programs, false).apply { measure(0, 0) }
            assertTrue(programs.clipToPadding && programs.paddingTop >= day.measuredHeight) // the day's header, drawn at the list's top, covers no program row
            host.key("DPAD_DOWN") // the next program's row (past a day's header row at midnight)
            assertTrue(level() == 2 && row()!! in program2 + 1..program2 + 2)
            val shown = (0 until programs.childCount).map { programs.getChildAt(it) }.first { it.bottom > programs.paddingTop }
            assertEquals(programs.paddingTop, shown.top) // the row below the header shows whole: none is cut at the header's edge
            val future = row()!!
            host.key("DPAD_RIGHT").until("the future program's info") { host.screen().any { it.endsWith(" on Info 24, 60 minutes.") } }
            host.key("DPAD_LEFT")
            assertEquals(listOf(2, future), listOf(level(), row()))
            host.key("DPAD_LEFT")
            assertEquals(listOf(1, 1), listOf(level(), row()))

            val second = activity.channelMenuInteractor.channelItems!![1]
            host.key("DPAD_CENTER").until("the second channel playing") { activity.player.currentMediaItem?.localConfiguration?.uri.toString() == second.url }
            assertTrue(activity.channelMenuPresenter.isOpen())
            host.key("DPAD_LEFT").until("the categories") { level() == 0 }
            val all = row()!!
            host.keys("DPAD_DOWN", "DPAD_CENTER").until("the channels") { level() == 1 }
            val news = activity.channelMenuInteractor.categories!![all + 1]
            assertEquals(activity.channelMenuInteractor.getChannelsByCategory(news).size, (drawer.findFocus()!!.parent as RecyclerView).adapter!!.itemCount)
            host.key("BACK")
            assertFalse(activity.channelMenuPresenter.isOpen())
        } finally {
            server.stop()
        }
    }
}
