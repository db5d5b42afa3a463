package com.lorranix.omegatv.auth.ui.b2c.dialog

import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.os.Build
import stubserver.StubServer

/** A paused device (the stand-in pauses this device's serial, as its seed does PAUSED0001) gets the suspended-service page with its device id in groups of four and the company's support phones and web address after their one label, each contact once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class SuspendMessageFragmentTest {
    private val server = StubServer.start(8089)

    @After
    fun stop() = server.stop()

    @Test
    fun aPausedDeviceSeesTheSuspendedPageWithItsIdAndTheSupportPhone() {
        server.state().hls.paused = listOf(Build.SERIAL.uppercase())
        val host = Host().start()
        host.key("DPAD_CENTER")
        host.until("the suspended page") { host.top.javaClass.simpleName == "AuthOmegaTvActivity" && host.screen().size > 2 }
        val uniq = server.state().devices.values.single { it.paused }.uniq
        val shown = host.screen()
        assertTrue(shown.toString(), shown.any { it.contains(uniq.chunked(4).joinToString("-")) })
        // the support phones and web address after their one label, as it reads; each contact and the label once on the page
        val label = shown.indexOfFirst { it.trim() == "Support:" }
        assertEquals(shown.toString(), listOf("0800000001, 0800000002", "http://support.invalid"), shown.subList(label + 1, label + 3).map { it.trim() })
        listOf("Support:", "0800000001", "http://support.invalid").forEach { c -> assertEquals(shown.toString(), 1, shown.count { it.contains(c) }) }
    }
}
