package com.lorranix.omegatv.auth.ui.b2c.auth

import com.lorranix.ngtv.ui.homemenu.devices.b2cServer
import android.net.Uri
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.lorranix.ngtv.R
import com.lorranix.ngtv.ui.main.PlaybackActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL

/** A phone signed in by phone and SMS opens the link of a TV's QR code; the TV's QR sign-in is confirmed at the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class QrLinkOnPhoneTest {
    private val server = b2cServer()

    @After
    fun stop() { server.stop(); dropAppStorage() }

    @Test
    fun aSignedInPhoneOpeningTheQrLinkSignsTheTvIn() {
        val host = Host(phone = true).start()
        val shows = { text: String -> host.screen().any { it.contains(text) } }
        val field = { fields(host.front()).first() }
        // on the phone the sign-in page opens at the phone field: a tap on it, the number, Next, then the SMS code
        host.until("the phone page") { shows("Enter your phone number") }
        host.tap(field()).type("500000001")
        if (!shows("The SMS code was sent")) host.tap("Next")
        host.until("the SMS page") { shows("The SMS code was sent") }
        host.tap(field()).type(server.state().smsOutbox[380500000001]!!.toString().padStart(4, '0'))
        host.until("the age rating") { shows("OK") }.tap("OK").until("the main screen") { host.top is PlaybackActivity }
        // the TV asks for its QR sign-in, as the TV's sign-in page does; the phone opens the link of its QR code
        val tv = URL(server.baseUrl() + "/v3/hlsclient/qr/get?sn=TV0001&model=TV").readText().substringAfter("\"qr_code\":\"").substringBefore('"')
        host.view(Uri.parse("http://127.0.0.1:8089/qr/$tv"))
        host.until("the approval") { if (host.windows().size > 1 && shows("This content is for adults only")) host.tap("OK"); shows(host.app.getString(R.string.qr_auth_success)) }
        val customer = server.state().customers.values.single { it.phone == 380500000001 }
        assertEquals(customer.id, server.state().devices[tv]!!.customerId)
        assertTrue(URL(server.baseUrl() + "/v3/hlsclient/qr/check/$tv").readText().contains("The device is bound"))
    }

    private fun fields(v: android.view.View): List<android.widget.EditText> = when {
        !v.isShown -> emptyList()
        v is android.widget.EditText -> listOf(v)
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { fields(v.getChildAt(it)) }
        else -> emptyList()
    }
}
