package com.lorranix.omegatv.auth.ui.b2c.devicemanager

import com.lorranix.ngtv.ui.homemenu.devices.b2cServer
import android.view.View
import android.widget.TextView
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.omegatv.auth.ui.b2c.auth.signInByPhone
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A customer at the device limit (seed: 380500000003, Free tariff, one TV bound) signs in by phone on a new device (seed setting stub.promo=off). */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class DeviceManagerFragmentTest {
    private val server = b2cServer()
    private val host = Host().start()

    @After
    fun stop() { server.stop(); dropAppStorage() }

    private fun shows(text: String) = host.screen().any { it.contains(text) }

    /** The device manager lists the bound TV; the remote unbinds it, and this TV is bound to the account and signs in. */
    @Test
    fun unbindingTheOtherTvSignsThisOneIn() {
        val other = server.state().devices.values.single { it.model == "Living room TV" }
        val customer = other.customerId
        host.signInByPhone(server, 380500000003)
        host.until("the bound TV in the list") { shows("Too many devices") && shows("> Living room TV") }
        host.key("DPAD_CENTER").until("the question") { shows("Unbind the device ${other.uniq}?") }
        host.key("DPAD_CENTER").until("this TV signed in") { host.top.javaClass.simpleName != "AuthOmegaTvActivity" }
        assertNull(other.customerId)
        assertTrue(server.state().devices.values.any { it !== other && it.customerId == customer && !it.playlist })
    }

    /** "Sign in with another account" returns to the sign-in page, whose "Device ID:" caption comes only with the id, as on the first one. */
    @Test
    fun anotherAccountReturnsToTheSignInPageWithNoBareIdCaption() {
        host.signInByPhone(server, 380500000003)
        host.until("the device manager") { shows("Too many devices") && shows("> Living room TV") }
        host.key("DPAD_RIGHT").until("its other-account button") { shows("> Sign in with another account") }
        host.key("DPAD_CENTER").until("the sign-in page") { shows("Choose how to sign in") }
        val caption = host.top.findViewById<View>(R.id.authSerialIdPair)
        assertTrue("\"Device ID:\" without the id", !caption.isShown || caption.findViewById<TextView>(R.id.textView4).text.isNotEmpty())
    }
}
