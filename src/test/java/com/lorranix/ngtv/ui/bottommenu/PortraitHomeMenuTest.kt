/*
 * Starts the stub server and a phone host at the main screen, then works the general menu with
 * taps and the BACK key. The bottom bar must lie below the channel list, and the open menu must
 * span exactly the channel list's top and bottom. Tapping About opens AboutAppFragment in the
 * menu's area and changes its title to "About". BACK brings back the rows and the title, and the
 * activity stays in the MAIN_MENU state.
 */
package com.lorranix.ngtv.ui.bottommenu

import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.ui.homemenu.about.AboutAppFragment
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.main.PlaybackViewState
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.phoneMainScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** From the phone start, the bottom bar's Menu opens the general menu over the channel list; a tapped row opens its page over the rows, and BACK returns to the menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PortraitHomeMenuTest {
    private val server = StubServer.start(8089)

    @After
    fun tearDown() { server.stop(); dropAppStorage() }

    @Test
    fun menuOpensTheGeneralMenuWhoseRowOpensItsPage() {
        val host = Host(phone = true)
        val activity = host.phoneMainScreen()
        val menu = activity.findViewById<HomeMenuViewPortrait>(R.id.g4)
        val bar = activity.findViewById<com.lorranix.ngtv.ui.main.BottomNavMenuPort>(R.id.P)
        // isShown needs the bar and all its ancestors visible; top >= bottom places the bar below
        // the channel list.
        assertTrue(bar.isShown && bar.top >= activity.chanelMenuPortraitView.bottom)

        // The wait needs both the open flag and the rendered rows, since the menu can report open
        // before "About" is shown.
        host.tap("Menu").until("the general menu") { menu.menuIsOpen && "About" in host.texts(menu) }
        assertEquals(listOf("Menu", "Devices", "Payment", "Parental control", "About"), host.texts(menu))
        assertTrue(menu.top == activity.chanelMenuPortraitView.top && menu.bottom == activity.chanelMenuPortraitView.bottom)

        // The wait is for a resumed AboutAppFragment, not only an added one.
        host.tap("About").until("the about page") { activity.supportFragmentManager.fragments.any { it is AboutAppFragment && it.isResumed } }
        assertEquals("About", menu.findViewById<android.widget.TextView>(R.id.titleView).text.toString())
        assertTrue("the page covers the menu's rows", "Devices" !in host.texts(menu))

        host.key("BACK").until("the general menu again") { "Devices" in host.texts(menu) }
        assertEquals("Menu", menu.findViewById<android.widget.TextView>(R.id.titleView).text.toString())
        // The state is still MAIN_MENU after BACK, so BACK closed only the page and not the menu.
        assertEquals(PlaybackViewState.State.MAIN_MENU, activity.state)
    }
}
