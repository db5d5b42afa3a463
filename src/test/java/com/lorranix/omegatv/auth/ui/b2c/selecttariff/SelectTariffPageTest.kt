package com.lorranix.omegatv.auth.ui.b2c.selecttariff

import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.homemenu.devices.b2cMainScreen
import com.lorranix.ngtv.ui.homemenu.devices.b2cServer
import com.lorranix.ngtv.ui.homemenu.devices.shows
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity
import com.lorranix.omegatv.auth.ui.b2c.auth.signInByPhone
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The tariffs page of a Free customer [phone], opened by the remote from the home menu's payment page (its pay button on a free tariff). */
internal fun Host.tariffsPage(server: StubServer, phone: Long): Host = apply { b2cMainScreen(server, phone) }
    .keys("DPAD_RIGHT", "DPAD_DOWN", "DPAD_RIGHT").until("the account") { shows("Days left") }
    .keys("DPAD_RIGHT", "DPAD_CENTER").until("the tariffs") { top is AuthOmegaTvActivity && shows("Available tariffs") }

/** By the remote: a tariff whose day the balance covers is changed at the stand-in, paid from the balance in whole kopecks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class SelectTariffPageTest {
    private val server = b2cServer()
    private val host = Host()
    private val customer = server.state().customers.values.first { it.phone == 380500000002L }

    @After
    fun tearDown() { server.stop(); dropAppStorage() }

    @Test
    fun aCoveredTariffIsChanged() {
        customer.balance = 100f
        host.tariffsPage(server, customer.phone).until("Maximum focused on entry") { host.screen().any { it.trim() == "> Maximum" } }
        host.key("DPAD_CENTER").until("the change") { host.shows("Tariff Maximum is connected") }
        assertEquals(1, customer.tariff)
        // 15 days of Maximum at 6.63 are paid: the payment page shows the rest in whole kopecks
        host.key("DPAD_CENTER").until("the main screen") { host.top is PlaybackActivity }.keys("DPAD_RIGHT", "DPAD_DOWN", "DPAD_RIGHT")
            .until("the account on Maximum") { host.shows("15 days") }
        assertTrue(host.screen().toString(), host.shows("0.55 UAH"))
    }

    private fun focused(text: String) = host.screen().any { it.trim() == "> $text" }

    /** From the device limit (seed: 380500000003, Free tariff, its one device taken): the device manager's "Choose a tariff with more devices" opens the tariffs with more devices, the first card focused on entry, whose cards the remote moves through and picks; the short balance opens the pick's payment, and BACK comes back. */
    @Test
    fun aTariffWithMoreDevicesIsPickedFromTheDeviceManager() {
        host.start().signInByPhone(server, 380500000003)
        host.until("the device manager") { host.shows("Too many devices") }
        host.keys("DPAD_RIGHT", "DPAD_DOWN").until("its tariffs button") { focused("Choose a tariff with more devices") }
        host.key("DPAD_CENTER").until("the tariffs with more devices") { host.shows("Devices") && host.shows("Maximum") && host.shows("Basic") }
        host.until("the first card focused on entry") { focused("Maximum") }
        host.key("DPAD_RIGHT").until("the next card focused") { focused("Basic") }
        host.key("DPAD_CENTER").until("the pick's payment") { host.top is PaymentActivity && host.shows("Basic") && host.shows("To pay: 99") }
        // BACK leaves the payment for the device limit's tariffs, the device still signed out (it went on to the main screen)
        host.key("BACK").until("the tariffs again") { host.top is AuthOmegaTvActivity && host.shows("Account 3 has 1 of 1 devices connected.") && host.shows("Basic") }
    }
}
