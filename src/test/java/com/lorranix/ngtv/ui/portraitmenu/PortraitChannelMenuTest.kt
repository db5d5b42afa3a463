package com.lorranix.ngtv.ui.portraitmenu

import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.player
import com.lorranix.ngtv.ui.screen.phoneMainScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** CORE-10 from the phone start, by taps: the portrait channel menu under the video. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PortraitChannelMenuTest {
    private val server = StubServer.start(8089)

    @After
    fun tearDown() { server.stop(); dropAppStorage() }

    /** The video sits above the menu; a tapped category lists its channels, a tapped channel plays, the programs tab lists its programs and a held program opens its info popup. */
    @Test
    fun categoriesChannelsProgramsAndInfoByTaps() {
        val host = Host(phone = true)
        val activity = host.phoneMainScreen()
        val menu = activity.chanelMenuPortraitView
        assertTrue(activity.screenView.height > 300 && activity.screenView.bottom <= menu.top)

        host.tap("Categories").tap("News").until("the news channels") { "Info 24" in host.texts(menu) && "Free Movies SD" !in host.texts(menu) }
        host.tap("Info 24").until("Info 24 playing") { activity.player.currentMediaItem?.localConfiguration?.uri.toString().contains("/hls/live/2/") }
        val programs = server.state().categories[1]!!.programs
        host.tap("Programs").until("the programs of Info 24") { menu.tabTelecast.isSelected && programs.any { it in host.texts(menu.containerView) } }
        assertEquals("Categories", menu.tabCategory.text.toString())

        // Rows take no focus on a phone: a finger held on a program opens the info popup with its details.
        val row = programs.first { it in host.texts(menu.containerView) }
        host.hold(row).until("the info of $row") { menu.isListShown() && host.texts(host.windows().last()).any { it.startsWith("$row on Info 24, ") } }
        assertEquals(row, host.texts(host.windows().last()).first())
    }
}
