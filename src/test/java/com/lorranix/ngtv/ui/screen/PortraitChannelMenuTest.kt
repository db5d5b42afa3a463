package com.lorranix.ngtv.ui.screen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.data.repository.stubSession
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.playback.openPlaybackScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** CORE-10 on a phone (here for ScreenView's session): the portrait main screen's channel menu (PortraitMenuChanelView, ChannelMenuPortrait from the graph) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PortraitChannelMenuTest {
    private val server = StubServer.start(8089)

    @After
    fun tearDown() { server.stop(); dropAppStorage() }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list row (a RecyclerView child) that shows [text]. */
    private fun row(v: View, text: String): View? = if (v.parent is RecyclerView && text in texts(v)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it), text) } }

    /** Lists the channels; the category tab lists categories and a tapped category its channels; a tapped channel plays; the EPG tab lists its programmes; the info tab opens the popup. */
    @Test
    fun categoriesChannelsEpgAndInfo() {
        val activity = openPlaybackScreen { it.screenView.sessionManager.session = stubSession(server, "phoneuniq", "phonetoken").session }
        val menu = activity.chanelMenuPortraitView
        val shown = { texts(menu.containerView) }
        idleUntil { "Free Movies SD" in shown() }
        assertTrue(shown().toString(), "First News" in shown())

        menu.tabCategory.performClick()
        idleUntil { "News" in shown() }
        row(menu.containerView, "News")!!.performClick()
        idleUntil { "Info 24" in shown() && "Free Movies SD" !in shown() }
        assertTrue(shown().toString(), "Info 24" in shown() && "Free Movies SD" !in shown())

        row(menu.containerView, "Info 24")!!.performClick()
        idleUntil { activity.player.currentMediaItem?.localConfiguration?.uri.toString().contains("/hls/live/2/") }
        assertEquals("Info 24", activity.channelMenuInteractor.currentChannel!!.name)

        menu.tabTelecast.performClick()
        val programmes = server.state().categories[1]!!.programs
        idleUntil { programmes.any { it in shown() } }
        assertTrue(shown().toString(), menu.tabTelecast.isSelected && "Info 24" !in shown())

        menu.tabTelecastInfo.performClick()
        assertTrue(menu.isListShown())
    }
}
