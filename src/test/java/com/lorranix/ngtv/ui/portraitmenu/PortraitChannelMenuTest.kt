package com.lorranix.ngtv.ui.portraitmenu

import android.graphics.Rect
import android.widget.TextView
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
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
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/** From the phone start, by taps: the portrait channel menu under the video. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PortraitChannelMenuTest {
    private val server = StubServer.start(8089)

    @After
    fun tearDown() { server.stop(); dropAppStorage() }

    /** The video sits above the menu; a tapped category lists its channels, a tapped channel plays and its banner names it whole, the Info tab opens the info of its program on air, the programs tab lists its programs and a held program opens its info popup. */
    @Test
    fun categoriesChannelsProgramsAndInfoByTaps() {
        val host = Host(phone = true)
        val activity = host.phoneMainScreen()
        val menu = activity.chanelMenuPortraitView
        assertTrue(activity.screenView.height > 300 && activity.screenView.bottom <= menu.top)

        host.tap("Categories").tap("News").until("the news channels") { "Info 24" in host.texts(menu) && "Free Movies SD" !in host.texts(menu) }
        host.tap("Info 24").until("Info 24 playing") { activity.player.currentMediaItem?.localConfiguration?.uri.toString().contains("/hls/live/2/") }
        val banner = activity.findViewById<android.view.View>(R.id.H4)
        assertTrue("the banner cuts the channel or its category", wholeText(banner.findViewById(R.id.U4)) && wholeText(banner.findViewById(R.id.T4)))
        // The Info tab opens the info popup of the program on air on the chosen channel, as its row names it (the popup was once empty).
        val onAir = host.texts(menu.containerView).let { it[it.indexOf("Info 24") + 1] }
        host.tap("Info").until("the info of $onAir") { menu.isListShown() && host.texts(host.windows().last()).any { it.startsWith("$onAir on Info 24, ") } }
        assertEquals(onAir, host.texts(host.windows().last()).first())
        host.key("BACK").until("the popup closed") { !menu.isListShown() }
        val programs = server.state().categories[1]!!.programs
        host.tap("Programs").until("the programs of Info 24") { menu.tabTelecast.isSelected && programs.any { it in host.texts(menu.containerView) } }
        assertEquals("Categories", menu.tabCategory.text.toString())

        // Rows take no focus on a phone: a finger held on a program opens the info popup with its details.
        val row = programs.first { it in host.texts(menu.containerView) }
        host.hold(row).until("the info of $row") { menu.isListShown() && host.texts(host.windows().last()).any { it.startsWith("$row on Info 24, ") } }
        assertEquals(row, host.texts(host.windows().last()).first())
    }
}

/**
 * Whether [view] is shown with its whole text: no line cut to "…", the text as wide as the view's room at most (in a test with
 * NATIVE graphics, as the host draws: legacy graphics measure a glyph as 1 px), and the view not clipped by its parents or the screen.
 */
internal fun wholeText(view: TextView): Boolean = view.isShown && view.layout != null &&
    (0 until view.layout.lineCount).none { view.layout.getEllipsisCount(it) > 0 } &&
    view.paint.measureText(view.text.toString()) <= view.width - view.totalPaddingLeft - view.totalPaddingRight &&
    Rect().let { view.getGlobalVisibleRect(it) && it.width() == view.width && it.height() == view.height }
