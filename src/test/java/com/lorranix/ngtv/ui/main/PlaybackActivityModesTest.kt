package com.lorranix.ngtv.ui.main

import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.kinozal.catalogMenuCovers
import com.lorranix.ngtv.ui.bottommenu.HomeMenuViewPortrait
import com.lorranix.ngtv.ui.portraitmenu.wholeText
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.phoneMainScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/** On a phone: the bottom bar's items switch the main screen's mode; Tariffs and Menu open the portrait home menu and TV closes it; a catalog fills the screen, a film's detail fits it, its Series list reads whole, until Back to TV; a film played from it is named whole. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaybackActivityModesTest {
    private val server = StubServer.start(8089)

    @After
    fun tearDown() { server.stop(); dropAppStorage() }

    @Test
    fun bottomBarSwitchesModesAndTvClosesTheHomeMenu() {
        val host = Host(phone = true)
        val activity = host.phoneMainScreen()
        val menu = activity.findViewById<HomeMenuViewPortrait>(R.id.g4)
        assertTrue(activity.hasPortraitMenu())

        host.tap("Tariffs")
        assertEquals(PlaybackViewState.State.TARRIFS, activity.state)
        assertTrue(menu.menuIsOpen)

        host.tap("Menu")
        assertEquals(PlaybackViewState.State.MAIN_MENU, activity.state)
        assertTrue(menu.menuIsOpen && "About" in host.texts(menu))

        host.tap("TV")
        assertEquals(PlaybackViewState.State.TV, activity.state)
        assertFalse(menu.menuIsOpen)
        assertTrue(activity.chanelMenuPortraitView.isShown)

        // A catalog takes the whole screen, bar and channel list hidden, its left menu out of the rows' way until
        // the header's Menu opens it; its Back to TV returns.
        host.tap("Kinozal").until("the catalog") { "Show all" in host.texts(host.windows().last()) }
        assertEquals(PlaybackViewState.State.KINOPZAL, activity.state)
        assertFalse(activity.chanelMenuPortraitView.isShown)
        // A film's detail fits the phone: its Watch button is as wide as the screen's column, not 0 px or off the screen.
        host.tap("The Quiet River").until("the film's detail") { "Watch" in host.texts(host.windows().last()) }
        val watch = host.windows().last().findViewById<android.view.View>(R.id.s0)
        val at = IntArray(2).also { watch.getLocationOnScreen(it) }
        assertTrue(watch.width > 0 && at[0] + watch.width <= activity.window.decorView.width)
        host.tap("Back").until("the catalog") { "Show all" in host.texts(host.windows().last()) }
        assertFalse("the left menu covers the rows", host.catalogMenuCovers(R.id.A1))
        // The Series list: its genre chips stand apart, and the header's Menu keeps its whole word beside the title.
        host.tap("Show all").until("the series list") { "Detective" in host.texts(host.windows().last()) }.frames()
        val catalog = host.windows().last()
        val chips = catalog.findViewById<android.view.ViewGroup>(R.id.z1).let { row -> (0 until row.childCount).map { row.getChildAt(it).findViewById<android.widget.TextView>(R.id.T9) } }
        val lefts = chips.map { IntArray(2).also { at -> it.getLocationOnScreen(at) }[0] }
        assertTrue("the genres run together", chips.size == 2 && lefts[1] - lefts[0] - chips[0].width >= 8 * activity.resources.displayMetrics.density)
        assertTrue("the header cuts Menu", wholeText(catalog.findViewById(R.id.Z3)))
        host.tap("Menu").frames().tap("Back to TV").until("the TV mode") { activity.state == PlaybackViewState.State.TV && activity.chanelMenuPortraitView.isShown }

        // A film played from the catalog: the banner over the player names it whole (once cut to "The Qui...").
        host.tap("Kinozal").until("the catalog") { "Show all" in host.texts(host.windows().last()) }
        host.tap("The Quiet River").until("the film's detail") { "Watch" in host.texts(host.windows().last()) }
        val banner = activity.findViewById<android.view.View>(R.id.H4)
        host.tap("Watch").until("the film's banner") { banner.findViewById<android.widget.TextView>(R.id.T4).let { it.isShown && it.text.toString() == "The Quiet River" } }
        assertTrue("the banner cuts the film's title", wholeText(banner.findViewById(R.id.T4)))
    }
}
