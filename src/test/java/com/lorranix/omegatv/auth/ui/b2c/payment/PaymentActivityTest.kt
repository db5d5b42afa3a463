package com.lorranix.omegatv.auth.ui.b2c.payment

import android.app.Application
import android.widget.ImageView
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.homemenu.devices.b2cServer
import com.lorranix.ngtv.ui.homemenu.devices.shows
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.tariffsPage
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Test host: hands the members the Dagger graph would inject to a fragment (AuthViewModelTest, TutorialFragmentTest). */
class PaymentTestApp : Application(), HasAndroidInjector {
    var inject: (Any) -> Unit = {}
    override fun androidInjector() = AndroidInjector<Any> { inject(it) }
}

/**
 * By the remote: with an empty balance Basic opens its payment; the card page opens and BACK returns to the
 * choice; the QR shows the order's code and queues its check; once the order is paid (the billing stand-in answers unpaid,
 * so the test marks it) the check takes it, and BACK leaves for the main screen, which names the order's tariff.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class PaymentActivityTest {
    private val server = b2cServer()
    private val host = Host()

    @After
    fun tearDown() { server.stop(); dropAppStorage() }

    @Test
    fun aShortBalancePaysTheTariffByQrAndTheCheckNamesIt() {
        host.tariffsPage(server, 380500000002L).keys("DPAD_RIGHT", "DPAD_CENTER") // from Maximum, focused on entry, to Basic
            .until("the payment's choice") { host.top is PaymentActivity && host.screen().any { it.trim() == "> Pay by card" } }
        assertTrue(host.shows("Basic") && host.shows("To pay: 99"))
        host.key("DPAD_CENTER").until("the card page") { host.shows("Opening the card payment page…") }
        host.key("BACK").until("the choice again, the card page's message gone") { host.screen().any { it.trim() == "> Pay by card" } && !host.shows("Opening the card payment page…") }
        host.keys("DPAD_DOWN", "DPAD_CENTER").until("the QR") { host.top.findViewById<ImageView>(R.id.g3).drawable != null }
        val orders = server.state().orders.values // the card's and the QR's
        assertEquals(listOf(99 to 2, 99 to 2), orders.map { it.amount to it.tariffId })
        orders.forEach { it.paid = true }
        host.until("the check that the QR queued") { server.state().customers.getValue(orders.last().customerId).tariff == 2 }
        host.key("BACK").until("the main screen") { host.top is PlaybackActivity }
        host.until("the order's check") { host.shows("Paid 99. The tariff Basic is connected") }
    }
}
