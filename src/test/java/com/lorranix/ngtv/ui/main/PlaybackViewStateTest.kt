package com.lorranix.ngtv.ui.main

import android.view.View
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.stateview.shownTexts
import com.lorranix.ngtv.ui.screen.tvMainScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** On the TV from the README start: CHANNEL_UP switches the channel (from the first to the last and back up the list), and the program line (shown with the controls) follows it: Free Movies HD's own program, then Free Movies SD's, never First News' program. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class PlaybackViewStateTest {
    @After
    fun tearDown() = dropAppStorage()

    @Test
    fun theProgramLineFollowsTheChannel() {
        val server = StubServer.start(8089)
        try {
            val host = Host()
            val activity = host.tvMainScreen()
            val line = activity.findViewById<View>(R.id.a8)
            val bar = activity.findViewById<View>(R.id.u7)
            fun program(): List<String> { if (!bar.isShown) host.key("DPAD_CENTER"); return shownTexts(line).map { it.first } }
            fun next(name: String) { if (bar.isShown) host.key("BACK"); host.key("CHANNEL_UP").until(name) { host.screen().any { it.endsWith(". $name") } } }

            val first = program()
            assertEquals(first.toString(), 2, first.size)
            listOf("Concert Hall", "Kids Planet", "Sport News", "Movie House", "News Now", "Cinema Premium", "Free Movies HD").forEach(::next)
            host.until("Free Movies HD's program") { program().size == 2 }
            assertFalse(program().toString(), program()[1] == first[1])
            next("Free Movies SD")
            host.until("Free Movies SD's program") { program().size == 2 }
            assertFalse(program().toString(), program()[1] == first[1])
        } finally {
            server.stop()
        }
    }
}
