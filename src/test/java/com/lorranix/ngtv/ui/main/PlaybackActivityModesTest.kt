package com.lorranix.ngtv.ui.main

import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.kinozal.catalogMenuCovers
import com.lorranix.ngtv.ui.bottommenu.HomeMenuViewPortrait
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
import stubserver.StubServer

/** CORE-8 on a phone: the bottom bar's items switch the main screen's mode; Tariffs and Menu open the portrait home menu and TV closes it; a catalog fills the screen, a film's detail fits it, until Back to TV. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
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
        // A film's detail fits the phone (issue 20): its Watch button is as wide as the screen's column, not 0 px or off the screen.
        host.tap("The Quiet River").until("the film's detail") { "Watch" in host.texts(host.windows().last()) }
        val watch = host.windows().last().findViewById<android.view.View>(R.id.s0)
        val at = IntArray(2).also { watch.getLocationOnScreen(it) }
        assertTrue(watch.width > 0 && at[0] + watch.width <= activity.window.decorView.width)
        host.tap("Back").until("the catalog") { "Show all" in host.texts(host.windows().last()) }
        assertFalse("the left menu covers the rows", host.catalogMenuCovers(R.id.A1))
        host.tap("Menu").frames().tap("Back to TV").until("the TV mode") { activity.state == PlaybackViewState.State.TV && activity.chanelMenuPortraitView.isShown }
    }
}
