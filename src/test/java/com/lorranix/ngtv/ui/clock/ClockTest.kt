/*
 * Opens the TV main screen against the StubServer and checks that the TextClock is hidden before
 * GUIDE, shown after it and hidden again after BACK. While it is shown, its text must match the
 * current time formatted with the clock's own 12-hour pattern.
 */
package com.lorranix.ngtv.ui.clock

import android.text.format.DateFormat
import android.widget.TextClock
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.tvMainScreen
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.time.Instant

/** On the main screen the clock shows the machine's time while the channel menu is open (GUIDE) and goes with it (BACK). */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClockTest {

    @After
    fun tearDown() = dropAppStorage()

    @Test
    fun theClockShowsWithTheChannelMenu() {
        val server = StubServer.start(8089)
        try {
            val host = Host()
            val clock = host.tvMainScreen().findViewById<TextClock>(R.id.Y1)
            assertFalse(clock.isShown)
            host.key("GUIDE").frames()
            // On failure, the message is the screen's text dump.
            assertTrue(host.screen().toString(), clock.isShown)
            val now = Instant.now().toEpochMilli()
            // Accepts the time now or one or two minutes earlier, so a check at 10:05:40 accepts
            // the texts for 10:05, 10:04 and 10:03 in that pattern; this lets a clock text set
            // just before the minute turned still pass.
            val times = (0..2).map { now - it * 60_000L }.map { DateFormat.format(clock.format12Hour, it).toString() }
            assertTrue("${clock.text} is not one of $times", clock.text.toString() in times)
            host.key("BACK")
            assertFalse(clock.isShown)
        } finally {
            server.stop()
        }
    }
}
