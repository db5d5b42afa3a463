package com.lorranix.ngtv.ui.homemenu.devices

import android.widget.EditText
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.signedInTvScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The stand-in with the seed setting stub.promo=off, so that a new device gets the B2C sign-in page. */
internal fun b2cServer(): StubServer = run { System.setProperty("stub.promo", "off"); StubServer.start(8089).also { System.clearProperty("stub.promo") } }

internal fun Host.shows(text: String) = screen().any { it.trim().removePrefix("> ") == text }

/** A new TV signed in by the remote as the B2C customer [phone] (phone number, then the SMS code the stand-in sent), on the main screen. */
internal fun Host.b2cMainScreen(server: StubServer, phone: Long = 380500000001L): PlaybackActivity {
    start().until("the sign-in methods") { shows("By phone number") }
    key("DPAD_CENTER").until("the phone page") { shows("Enter your phone number") }
    for (input in listOf({ phone.toString().removePrefix("380") }, { server.state().smsOutbox[phone]!!.toString().padStart(4, '0') })) {
        repeat(3) { if (front().findFocus() !is EditText) key("DPAD_DOWN") }
        type(input())
        until("the next step") { server.state().smsOutbox[phone] != null }
    }
    return signedInTvScreen(this)
}

/** By the remote: the devices page of a B2C customer lists the account's devices, shows a pairing code, unbinds another device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class DevicesPageTest {
    private val server = b2cServer()
    private val host = Host()

    @After
    fun tearDown() { server.stop(); dropAppStorage() }

    private fun devicesPage() = host.apply { b2cMainScreen(server) }.keys("DPAD_RIGHT", "DPAD_RIGHT")
        .until("the devices") { host.shows("M3U player") }

    /** The page shows a 4-digit code that the stand-in takes as this customer's. */
    @Test
    fun pairingCodeIsOneTheServerTakesForThisAccount() {
        devicesPage()
        val code = server.state().activationCodes.keys.last()
        assertTrue(host.shows(code))
        assertEquals(server.state().customers.values.first { it.phone == 380500000001L }.id, server.state().activationCodes[code])
    }

    /** The rows name this TV and the playlist; the playlist's opened row takes a comment, and its Unbind asks first: Cancel keeps it, Unbind removes it; this device's Unbind signs the app out. */
    @Test
    fun anotherDeviceTakesACommentAndIsUnboundAfterACancelledTry() {
        devicesPage()
        assertTrue(host.shows("This device"))
        assertTrue(host.shows("M3U player"))
        host.keys("DPAD_RIGHT", "DPAD_DOWN", "DPAD_CENTER").until("the opened row") { host.screen().any { it.trim() == "> Unbind" } }
        // Edit comment opens the comment field; the same button saves what was typed.
        host.keys("DPAD_RIGHT", "DPAD_CENTER").keys(*Array(13) { "DEL" }).type("Kitchen").keys("DPAD_DOWN", "DPAD_RIGHT", "DPAD_CENTER")
            .until("the comment saved") { server.state().devices.values.any { it.playlist && it.comment == "Kitchen" } }
        host.keys("DPAD_LEFT", "DPAD_CENTER").until("the question") { host.shows("Cancel") }
        host.keys("DPAD_RIGHT", "DPAD_CENTER")
        assertEquals(1, host.windows().size)
        assertTrue(host.shows("M3U player"))
        host.key("DPAD_CENTER").until("the question") { host.shows("Cancel") }
        host.key("DPAD_CENTER").until("the playlist gone") { !host.shows("M3U player") }
        assertTrue(server.state().devices.values.none { it.playlist })
        // The list, hidden while it reloaded, takes the focus back: the remote goes on in the menu.
        host.until("the focus back in the list") { (host.top as PlaybackActivity).homeMenu.hasFocus() }
        // This device's Unbind signs the app out (it stayed signed in, the list hidden): the sign-in comes again.
        host.key("DPAD_CENTER").until("this device's row opened") { host.screen().any { it.trim() == "> Unbind" } }
        host.key("DPAD_CENTER").until("the question") { host.shows("Cancel") }
        host.key("DPAD_CENTER").until("the sign-in") { host.shows("By phone number") }
    }
}
