package com.lorranix.omegatv.auth.ui.activation

import com.lorranix.ngtv.ui.homemenu.devices.b2cServer
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** In the operator (B2B) build a new device without a promo (seed setting stub.promo=off) gets the partner-code page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class AuthB2BFragmentTest {
    private val server = b2cServer()
    private val host = Host(b2b = true).start()

    @After
    fun stop() { server.stop(); dropAppStorage() }

    private fun shows(text: String) = host.screen().any { it.contains(text) }

    /** The code field has the focus on entry and shows the remote's digits; a code that the account has not issued yet shows its error; once the account issues it (as its other device asks for one), Next sends the full code again and binds this TV to that account. */
    @Test
    fun aWrongCodeShowsItsErrorAndTheAccountsCodeSignsIn() {
        val customer = server.state().customers.values.first()
        host.until("the code page, its field focused") { shows("Enter the activation code") && host.front().findFocus() is EditText }
        host.type("12").until("the typed digits") { shows("> 12") }
        host.type("34").until("the wrong code's error") { shows("Unknown activation code") }
        server.state().activationCodes["1234"] = customer.id
        repeat(3) { if (!shows("> Next")) host.key(if (it == 0) "DPAD_DOWN" else "DPAD_RIGHT") }
        host.key("DPAD_CENTER").until("the signed-in TV") { host.top.javaClass.simpleName != "AuthOmegaTvActivity" }
        assertTrue(server.state().devices.values.any { it.customerId == customer.id && !it.playlist })
    }

    /** The page names the support's phone and its second contact (the build's defaults) in their own fields. */
    @Test
    fun theCodePageShowsTheSupportContacts() {
        host.until("the code page") { shows("Enter the activation code") }
        host.until("the support's phone and second contact") { shows("0800000001") && shows("0800000002") }
    }
}
