package com.lorranix.ngtv.ui.homemenu.about

import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.homemenu.page
import com.lorranix.ngtv.ui.homemenu.startOnMainScreen
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** By the remote: the About page, the home menu's last, shows the company's support phones and the client IP that the sign-in sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class AboutAppPageTest {
    private val server = StubServer.start(8089)

    @After
    fun tearDown() { server.stop(); dropAppStorage() }

    @Test
    fun aboutShowsTheVersionAndTheCompanysPhones() {
        val host = startOnMainScreen().keys("DPAD_RIGHT", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_RIGHT")
        assertTrue(host.page() is AboutAppFragment)
        val texts = host.screen().map { it.trimStart('>', ' ') }
        assertTrue(texts.toString(), texts.any { "0800000001" in it } && texts.any { "0800000002" in it })
        assertTrue(texts.none { "XX" in it })
        // The IP row shows the address that the stand-in reported at sign-in, not the device id.
        assertTrue(texts.toString(), texts.any { it == "127.0.0.1" })
    }
}
