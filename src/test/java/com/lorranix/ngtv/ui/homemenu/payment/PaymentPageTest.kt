package com.lorranix.ngtv.ui.homemenu.payment

import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.homemenu.devices.b2cMainScreen
import com.lorranix.ngtv.ui.homemenu.devices.b2cServer
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** By the remote: a B2C customer's payment page shows the tariff, balance and days left, pays for the tariff and takes a promo code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class PaymentPageTest {
    private val server = b2cServer()
    private val host = Host()
    private val customer get() = server.state().customers.values.first { it.phone == 380500000001L }

    @After
    fun tearDown() { server.stop(); dropAppStorage() }

    private fun shows(text: String) = host.screen().any { it.contains(text) }

    private fun paymentPage() = host.apply { b2cMainScreen(server) }.keys("DPAD_RIGHT", "DPAD_DOWN", "DPAD_RIGHT")
        .until("the account") { shows("Days left") }.key("DPAD_RIGHT")

    /** The seeded account's tariff, balance and days left; its pay button opens the payment of that tariff. */
    @Test
    fun pageShowsTheAccountAndPayOpensTheTariffsPayment() {
        paymentPage()
        assertTrue(shows("Basic"))
        assertTrue(shows("150"))
        assertTrue(shows("12 "))
        host.key("DPAD_CENTER").until("the payment screen") { host.top is PaymentActivity }
    }

    /** An empty code is not sent, a wrong one is refused with the balance kept, a good one tops it up. */
    @Test
    fun promoCodeEmptyAndWrongRefusedGoodOneTopsUp() {
        paymentPage().keys("DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER")
        assertEquals(1, host.windows().size)
        host.key("DPAD_UP").type("12345678").keys("DPAD_DOWN", "DPAD_CENTER").until("the refusal") { shows("Wrong promo code") }
        assertEquals(150f, customer.balance)
        host.keys("DPAD_CENTER", "DPAD_UP").keys(*Array(8) { "DEL" }).type("11111111").keys("DPAD_DOWN", "DPAD_CENTER")
            .until("the top-up") { shows("Promo code applied") }
        assertEquals(250f, customer.balance)
        // It is told as a success, whose OK closes the home menu.
        host.key("DPAD_CENTER")
        assertFalse(host.screen().toString(), (host.top as PlaybackActivity).homeMenu.isOpen())
    }
}
